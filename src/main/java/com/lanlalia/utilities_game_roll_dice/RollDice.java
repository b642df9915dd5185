/*
 * Animates a six-sided die roll on up to two ImageViews and plays a roll sound. initialiseRollDice
 * fills the bitmap labels first. Each set-up method binds one view, shows the yellow default face,
 * attaches a click handler and rebuilds the shared sound pool. A click plays the sound and calls
 * displayDiceRollResult, which posts every frame up front through Handlers: random yellow faces
 * with a sideways jitter, then a final frame that restores the position and shows the green face
 * of a pre-drawn result. The static isSetUp flag and soundPool are shared by both views.
 */
package com.lanlalia.utilities_game_roll_dice;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.lanlalia.life_calculator_pkmn.R;
import com.lanlalia.life_calculator_pkmn.SoundApi21Plus;

import java.util.Random;

public class RollDice {

    private static boolean isInitialised = false;
    /**
     * Either set-up method sets this. Until then, play and display do nothing, which also keeps
     * soundPool from being used before it exists.
     */
    private static boolean isSetUp = false;


    /**
     * Each view is paired with the context used to fetch its bitmaps, and each set-up method
     * overwrites only its own pair.
     */
    private static Context mContext;
    private static ImageView mDiceImage;
    private static Context mContext2;
    private static ImageView mDiceImage2;


    /**
     * Milliseconds between animation frames: frame n is posted at diceDelay * n.
     */
    private static int diceDelay = 50;
    /**
     * The frame count is dicelengthBase plus nextInt(diceLengthVariation), so 40 to 43 frames with
     * these values.
     */
    private static int dicelengthBase = 40;
    private static int diceLengthVariation = 4;
    /**
     * Caps a frame's delay in milliseconds. With 43 frames the last delay is 2150 ms, so the cap
     * only takes effect if the constants above grow.
     */
    private final static int DICETIMELIMIT = 3000;



    //*********************************************************
    // sound fields
    private static final int MAX_SOUND_POOL_STREAMS = 4;
    private static final int DICE_ROLL_LOAD_PRIORITY = 1;
    static SoundPool soundPool;
    private static int diceRollSoundId;

    // extra sound fields
    private final static int NORMAL_PRIORITY = 10;

    /**
     * Must run before either set-up method, because they read d6_default_yellow from the labels
     * filled here.
     */
    public static void initialiseRollDice(Context context, Resources resources) {
        BitmapRollDiceD6.initialiseAllBitmaps(context, resources);

        isInitialised = true;
    }

    public static void setUpRollDice(Context context, ImageView mImage) {
        mContext = context;
        mDiceImage = mImage;

        // placeholder image - default yellow dice
        mDiceImage.setImageBitmap(BitmapRollDiceD6.d6_default_yellow.retrieveBitmap(mContext));

        // The sound starts before the animation. displayDiceRollResult makes the view unclickable,
        // so taps during a roll are ignored until the final frame re-enables clicks.
        mDiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playDiceRollSoundEffect();
                displayDiceRollResult(mDiceImage, mContext);
            }
        });

        // prepare sound
        setupSoundPoolContent(mContext);

        isSetUp = true;
    }

    /**
     * Works like setUpRollDice for the second view. Calling it after the first replaces the shared
     * sound pool, so both views then play through this one.
     */
    public static void setUpRollDice2(Context context, ImageView mImage) {
        mContext2 = context;
        mDiceImage2 = mImage;

        // placeholder image - default yellow dice
        mDiceImage2.setImageBitmap(BitmapRollDiceD6.d6_default_yellow.retrieveBitmap(mContext2));

        mDiceImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playDiceRollSoundEffect();
                displayDiceRollResult(mDiceImage2, mContext2);
            }
        });

        // prepare sound
        setupSoundPoolContent(mContext2);

        isSetUp = true;
    }

    @TargetApi(21)
    private static SoundPool initialiseSoundForApi21Plus(SoundPool soundPool, int maxStreams) {
        return new SoundApi21Plus().initialiseSoundPool21Plus(soundPool, MAX_SOUND_POOL_STREAMS);
    }

    private static SoundPool initialiseSoundForDeprecatedApi(SoundPool soundPool, int maxStreams) {
        // Builds a pool with one stream on the music stream and source quality 0.
        return new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * soundPool and diceRollSoundId are shared by both views. Each call releases and replaces
     * them, so the pool from the last set-up is the one played.
     */
    public static void setupSoundPoolContent(Context context) {
        if (soundPool != null) {
            soundPool.release();
        }
        // sound
        if (Build.VERSION.SDK_INT >= 21) {
            soundPool = initialiseSoundForApi21Plus(soundPool, MAX_SOUND_POOL_STREAMS);
        } else {
            soundPool = initialiseSoundForDeprecatedApi(soundPool, MAX_SOUND_POOL_STREAMS);
        }

        // The returned id is what playDiceRollSoundEffect plays.
        diceRollSoundId = soundPool.load(context, R.raw.dice_roll_sound_effect, DICE_ROLL_LOAD_PRIORITY);
    }

    public static void playDiceRollSoundEffect() {
        if (isSetUp) {
            // Full left and right volume, priority 10, loop 0 so the clip plays once, and normal
            // rate 1.
            soundPool.play(diceRollSoundId, 1.0f, 1.0f, NORMAL_PRIORITY, 0, 1f);
        }
    }

    /**
     * Schedules the whole roll at once and returns immediately. It returns true when the frames
     * were posted, and false when set-up has not run and nothing changed.
     */
    public static boolean displayDiceRollResult(final ImageView mImageView, Context context) {
        boolean rolled = false;

        if (isSetUp) {
            mImageView.setClickable(false);

            // Saved so the final frame can undo the sideways jitter exactly.
            final int startLocationX = (int) mImageView.getX();
            final int startLocationY = (int) mImageView.getY();

            Random lengthGenerator = new Random();
            Random resultGenerator = new Random();

            // The final face is drawn here, up front, and does not depend on the faces flashed
            // during the animation.
            final int result = resultGenerator.nextInt(6) +1;
            final int length = lengthGenerator.nextInt(diceLengthVariation) + dicelengthBase;

            final Bitmap d6_default_yellow = BitmapRollDiceD6.d6_default_yellow.retrieveBitmap(context);
            final Bitmap d6_default_red = BitmapRollDiceD6.d6_default_red.retrieveBitmap(context);
            final Bitmap d6_1_yellow = BitmapRollDiceD6.d6_1_yellow.retrieveBitmap(context);
            final Bitmap d6_2_yellow = BitmapRollDiceD6.d6_2_yellow.retrieveBitmap(context);
            final Bitmap d6_3_yellow = BitmapRollDiceD6.d6_3_yellow.retrieveBitmap(context);
            final Bitmap d6_4_yellow = BitmapRollDiceD6.d6_4_yellow.retrieveBitmap(context);
            final Bitmap d6_5_yellow = BitmapRollDiceD6.d6_5_yellow.retrieveBitmap(context);
            final Bitmap d6_6_yellow = BitmapRollDiceD6.d6_6_yellow.retrieveBitmap(context);
            final Bitmap d6_1_green = BitmapRollDiceD6.d6_1_green.retrieveBitmap(context);
            final Bitmap d6_2_green = BitmapRollDiceD6.d6_2_green.retrieveBitmap(context);
            final Bitmap d6_3_green = BitmapRollDiceD6.d6_3_green.retrieveBitmap(context);
            final Bitmap d6_4_green = BitmapRollDiceD6.d6_4_green.retrieveBitmap(context);
            final Bitmap d6_5_green = BitmapRollDiceD6.d6_5_green.retrieveBitmap(context);
            final Bitmap d6_6_green = BitmapRollDiceD6.d6_6_green.retrieveBitmap(context);

            int loopCounter = 1;
            int previousResult = 0;
            // Rounds length down to even, then halves it. For example, length 41 gives 20, so
            // frames 0 to 19 move left 10 px and frames 20 to 40 move right 10 px.
            int halfLength = (length - (length % 2)) / 2;

            for (int i = 0; i < length; i++) {

                // Setting i to length ends the loop after this frame, which is still posted.
                if (diceDelay * loopCounter > DICETIMELIMIT) {
                    i = length;
                }

                int move_distance;
                if (i < halfLength) {
                    move_distance = -10;
                } else {
                    move_distance = 10;
                }

                // A Handler built with no arguments posts to the calling thread's Looper, so this
                // needs a thread that has one, such as the UI thread handling the click.
                Handler handler = new Handler();

                int tempResult = resultGenerator.nextInt(6) +1;

                // Avoids showing the same face twice in a row by showing the opposite face.
                if (tempResult == previousResult) {
                    // Opposite faces of a d6 sum to 7, so a repeated 2 is shown as 5.
                    // previousResult starts at 0, so the first frame is never changed.
                    tempResult = 7 - previousResult;
                }
                previousResult = tempResult;

                final int actualResult = tempResult;

                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Moves relative to the current X, so each frame's shift adds up until the
                        // final frame restores the saved position.
                        mImageView.setX(mImageView.getX() + move_distance);
                        switch (actualResult) {
                            case 1: mImageView.setImageBitmap(d6_1_yellow); break;
                            case 2: mImageView.setImageBitmap(d6_2_yellow); break;
                            case 3: mImageView.setImageBitmap(d6_3_yellow); break;
                            case 4: mImageView.setImageBitmap(d6_4_yellow); break;
                            case 5: mImageView.setImageBitmap(d6_5_yellow); break;
                            case 6: mImageView.setImageBitmap(d6_6_yellow); break;
                            default: mImageView.setImageBitmap(d6_default_yellow);
                        }
                    }
                }, diceDelay * loopCounter);

                loopCounter++;
            }

            // Posted one step after the last animation frame. With 41 frames, loopCounter ends at
            // 42, so this fires at 2100 ms, after frame 41 at 2050 ms.
            Handler handlerLast = new Handler();

            handlerLast.postDelayed(new Runnable() {
                public void run() {
                    mImageView.setX(startLocationX);
                    mImageView.setY(startLocationY);
                    mImageView.setClickable(true);
                    // result comes from nextInt(6) + 1 and is always 1 to 6, so a green face is
                    // shown here.
                    switch (result) {
                        case 1: mImageView.setImageBitmap(d6_1_green); break;
                        case 2: mImageView.setImageBitmap(d6_2_green); break;
                        case 3: mImageView.setImageBitmap(d6_3_green); break;
                        case 4: mImageView.setImageBitmap(d6_4_green); break;
                        case 5: mImageView.setImageBitmap(d6_5_green); break;
                        case 6: mImageView.setImageBitmap(d6_6_green); break;
                        default: mImageView.setImageBitmap(d6_default_red);
                    }
                }
            }, diceDelay * loopCounter);

            rolled = true;
        }

        return rolled;
    }
}
