/*
 * Animates a coin image on tap by stepping through the 24 frame bitmaps while moving the view up
 * and then down. initialiseCoinFlip must run first so the frames have been given to their labels;
 * one of the setUpCoinFlip methods then shows frame one on an ImageView and wires its click to
 * flipCoin. flipCoin schedules one delayed Handler task per frame plus a final task that restores
 * the start position and re-enables clicks. The state is held in static fields, so one set of
 * fields serves every caller, and both setup methods set the same isSetUp flag.
 */
package com.lanlalia.utilities_game_coin_flip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

public class CoinFlip {

    /**
     * Context used by getCoinFlipImageBitmap for every frame lookup, including frames shown on the
     * second view.
     */
    private static Context mContext;
    private static Context mContext2;

    private static ImageView mCoinImage;
    private static ImageView mCoinImage2;

    /**
     * Set by initialiseCoinFlip once all bitmaps have been handed to their labels.
     */
    private static boolean isInitialised = false;
    /**
     * Gate for flipCoin: until either setup method runs, flipCoin does nothing and returns false.
     */
    private static boolean isSetUp = false;

    //************* SETUP METHODS ***************

    public static void initialiseCoinFlip(Context c, Resources r){
        // Must come before setUpCoinFlip, which immediately reads coin_1.
        BitmapCoinFlip.initialiseAllBitmaps(c,r);
        isInitialised = true;
    }

    public static void setUpCoinFlip(Context c, ImageView coinFlipImageView){

        mContext = c;

        mCoinImage = coinFlipImageView;

        // The view starts on the first frame, which is also index 0 of the flip cycle.
        Bitmap displayedCoin = BitmapCoinFlip.coin_1.retrieveBitmap(mContext);

        mCoinImage.setImageBitmap(displayedCoin);

        // The listener always flips the stored view, mCoinImage.
        mCoinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            flipCoin(mCoinImage);
            }
        });

        isSetUp = true;

    }

    /**
     * Same wiring as setUpCoinFlip, but for a second view held in separate fields, so two coins
     * can be set up independently.
     */
    public static void setUpCoinFlip2(Context c, ImageView coinFlipImageView){

        mContext2 = c;

        mCoinImage2 = coinFlipImageView;

        Bitmap displayedCoin2 = BitmapCoinFlip.coin_1.retrieveBitmap(mContext2);

        mCoinImage2.setImageBitmap(displayedCoin2);

        mCoinImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipCoin(mCoinImage2);
            }
        });

        isSetUp = true;

    }

    // **** Methods **********

    public static boolean flipCoin(final ImageView mImageView){

        // Stays false when setup has not happened; no animation is scheduled in that case.
        boolean isSuccessful = false;

        if(isSetUp == true){

            // Blocks further taps until the final task re-enables the view, so a second flip
            // cannot interleave its frames with this one.
            mImageView.setClickable(false);

            // determine total number of images
            Random resultGenerator = new Random();

            int nImages = 0;
            int rand = 0;

            // The frame count decides the last frame shown. Full turns give 72 or 96 frames, and
            // the last index is 71 % 24 = 23, which is coin_24. The other branch gives 84 or 108
            // frames, and the last index is 83 % 24 = 11, which is coin_12.
            if(resultGenerator.nextBoolean()){
                rand = resultGenerator.nextInt(2) + 3; // random between 3 and 4
                nImages = rand * 24;
            } else {
                rand = resultGenerator.nextInt(2) + 3; // random between 3 and 4, plus half a turn
                nImages = (rand * 24) + 12;
            }

            // Each frame is shown 10 ms after the previous one. Frame i fires at 10 * (i + 1) ms,
            // for example 10, 20, … 840 ms for 84 frames.
            int delay = 10; // in milliseconds
            int totalDelay = 1;

            // starting co-ordinates for the coin

            final int startX = (int) mImageView.getX();


            // Start position is captured before any task moves the view, so the final task can
            // restore it exactly.
            final int startY = (int) mImageView.getY();

            // break image set in half for up - down motion
            int halfNImages = (nImages - (nImages % 2)) / 2;

            // flip through all the images with a small time delay
            for(int i = 0; i < nImages; i++){

                // Wraps the running frame number onto the 24-frame cycle, so that frame 25 shows
                // coin_2 again. The range is therefore 0 to 23.
                final int index = i % 24;
                final Bitmap coinImage = getCoinFlipImageBitmap(index);

                int move_distance; // The coin when flipping moves up for half image set and down for the other half

                // nImages is always even (72, 84, 96 or 108), so the halves are equal. For 84
                // frames, 42 steps of -10 px lift the view 420 px and 42 steps of +10 px bring it
                // back.
                if(i < halfNImages) {
                    move_distance = -10;
                } else {
                    move_distance = 10;
                }

                // Each Handler is bound to the calling thread's looper, so the tasks run there in
                // time order.
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mImageView.setY(mImageView.getY() + move_distance);
                        mImageView.setImageBitmap(coinImage);
                    }
                }, delay * totalDelay);

                // After the loop, totalDelay equals nImages + 1. For 84 frames the final task
                // therefore fires at 850 ms, one step after the last frame at 840 ms.
                totalDelay = totalDelay + 1; // increase total delay time for next item

            }

            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Resets to the captured position rather than relying on the steps to cancel
                    // out, then re-enables taps.
                    mImageView.setX(startX);
                    mImageView.setY(startY);
                    mImageView.setClickable(true);
                }
            }, delay * totalDelay);

            // True only means the animation was scheduled; the frames play afterwards.
            isSuccessful = true;


        }

        return isSuccessful;


    }

    /**
     * Returns the bitmap for a frame index by reading the matching label with mContext.
     */
    private static Bitmap getCoinFlipImageBitmap(int i){

        Bitmap bitmap = null;

        switch (i){
            case 0 : bitmap = BitmapCoinFlip.coin_1.retrieveBitmap(mContext); break;
            case 1 : bitmap = BitmapCoinFlip.coin_2.retrieveBitmap(mContext); break;
            case 2 : bitmap = BitmapCoinFlip.coin_3.retrieveBitmap(mContext); break;
            case 3 : bitmap = BitmapCoinFlip.coin_4.retrieveBitmap(mContext); break;
            case 4 : bitmap = BitmapCoinFlip.coin_5.retrieveBitmap(mContext); break;
            case 5 : bitmap = BitmapCoinFlip.coin_6.retrieveBitmap(mContext); break;
            case 6 : bitmap = BitmapCoinFlip.coin_7.retrieveBitmap(mContext); break;
            case 7 : bitmap = BitmapCoinFlip.coin_8.retrieveBitmap(mContext); break;
            case 8 : bitmap = BitmapCoinFlip.coin_9.retrieveBitmap(mContext); break;
            case 9 : bitmap = BitmapCoinFlip.coin_10.retrieveBitmap(mContext); break;
            case 10 : bitmap = BitmapCoinFlip.coin_11.retrieveBitmap(mContext); break;
            case 11 : bitmap = BitmapCoinFlip.coin_12.retrieveBitmap(mContext); break;
            case 12 : bitmap = BitmapCoinFlip.coin_13.retrieveBitmap(mContext); break;
            case 13 : bitmap = BitmapCoinFlip.coin_14.retrieveBitmap(mContext); break;
            case 14 : bitmap = BitmapCoinFlip.coin_15.retrieveBitmap(mContext); break;
            case 15 : bitmap = BitmapCoinFlip.coin_16.retrieveBitmap(mContext); break;
            case 16 : bitmap = BitmapCoinFlip.coin_17.retrieveBitmap(mContext); break;
            case 17 : bitmap = BitmapCoinFlip.coin_18.retrieveBitmap(mContext); break;
            case 18 : bitmap = BitmapCoinFlip.coin_19.retrieveBitmap(mContext); break;
            case 19 : bitmap = BitmapCoinFlip.coin_20.retrieveBitmap(mContext); break;
            case 20 : bitmap = BitmapCoinFlip.coin_21.retrieveBitmap(mContext); break;
            case 21 : bitmap = BitmapCoinFlip.coin_22.retrieveBitmap(mContext); break;
            case 22 : bitmap = BitmapCoinFlip.coin_23.retrieveBitmap(mContext); break;
            case 23 : bitmap = BitmapCoinFlip.coin_24.retrieveBitmap(mContext); break;
            // Any index outside 0 to 23 falls back to the first frame. flipCoin only passes i %
            // 24, which stays in range.
            default: bitmap = BitmapCoinFlip.coin_1.retrieveBitmap(mContext);
        }

        return bitmap;



    }


}
