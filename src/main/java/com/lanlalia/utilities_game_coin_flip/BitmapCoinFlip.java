/*
 * Decodes the 24 coin animation frames plus a heads face and a tails face from drawable resources,
 * and hands each bitmap to its own static BitmapLabel for later reading. Each label is named
 * DEV_TAG followed by the frame name, and every resource is decoded against the same 100 by 100
 * pixel slot. CoinFlip.initialiseCoinFlip calls initialiseAllBitmaps once. CoinFlip then reads the
 * frames back through retrieveBitmap, when it sets up a view and again on every flip.
 */
package com.lanlalia.utilities_game_coin_flip;

import android.content.Context;
import android.content.res.Resources;

import com.lanlalia.life_calculator_pkmn.BitmapLabel;
import com.lanlalia.life_calculator_pkmn.BitmapScaler;
import com.lanlalia.life_calculator_pkmn.R;

public class BitmapCoinFlip {


    /**
     * Shared prefix for every label name below, so the 26 names differ only in their suffix;
     * changing it changes the name of every label at once.
     */
    static String DEV_TAG = "T_K_O_BACKROW_";

    /**
     * Animation frames in playback order: CoinFlip.getCoinFlipImageBitmap maps frame index 0 to
     * coin_1 through index 23 to coin_24, so one full turn of the coin is exactly these 24 labels.
     * Adding or removing a frame means changing that switch and the literal 24 in flipCoin as
     * well.
     */
    static BitmapLabel coin_1 = new BitmapLabel(DEV_TAG + "coin_1");
    static BitmapLabel coin_2 = new BitmapLabel(DEV_TAG + "coin_2");
    static BitmapLabel coin_3 = new BitmapLabel(DEV_TAG + "coin_3");
    static BitmapLabel coin_4 = new BitmapLabel(DEV_TAG + "coin_4");
    static BitmapLabel coin_5 = new BitmapLabel(DEV_TAG + "coin_5");
    static BitmapLabel coin_6 = new BitmapLabel(DEV_TAG + "coin_6");
    static BitmapLabel coin_7 = new BitmapLabel(DEV_TAG + "coin_7");
    static BitmapLabel coin_8 = new BitmapLabel(DEV_TAG + "coin_8");
    static BitmapLabel coin_9 = new BitmapLabel(DEV_TAG + "coin_9");
    static BitmapLabel coin_10 = new BitmapLabel(DEV_TAG + "coin_10");
    static BitmapLabel coin_11 = new BitmapLabel(DEV_TAG + "coin_11");
    static BitmapLabel coin_12 = new BitmapLabel(DEV_TAG + "coin_12");
    static BitmapLabel coin_13 = new BitmapLabel(DEV_TAG + "coin_13");
    static BitmapLabel coin_14 = new BitmapLabel(DEV_TAG + "coin_14");
    static BitmapLabel coin_15 = new BitmapLabel(DEV_TAG + "coin_15");
    static BitmapLabel coin_16 = new BitmapLabel(DEV_TAG + "coin_16");
    static BitmapLabel coin_17 = new BitmapLabel(DEV_TAG + "coin_17");
    static BitmapLabel coin_18 = new BitmapLabel(DEV_TAG + "coin_18");
    static BitmapLabel coin_19 = new BitmapLabel(DEV_TAG + "coin_19");
    static BitmapLabel coin_20 = new BitmapLabel(DEV_TAG + "coin_20");
    static BitmapLabel coin_21 = new BitmapLabel(DEV_TAG + "coin_21");
    static BitmapLabel coin_22 = new BitmapLabel(DEV_TAG + "coin_22");
    static BitmapLabel coin_23 = new BitmapLabel(DEV_TAG + "coin_23");
    static BitmapLabel coin_24 = new BitmapLabel(DEV_TAG + "coin_24");

    /**
     * The two face images are saved in the same pass as the frames. Their labels are separate from
     * the 24-frame cycle and are not part of the index mapping.
     */
    static BitmapLabel coin_heads = new BitmapLabel(DEV_TAG + "coin_heads");
    static BitmapLabel coin_tails = new BitmapLabel(DEV_TAG + "coin_tails");

    /**
     * Decodes and saves all 26 bitmaps in sequence on the calling thread. The context is passed
     * through to each saveBitmap call, and res is used to look up every drawable id. There is no
     * loop or guard, so any decode or save failure surfaces at the step that raised it.
     */
    public static void initialiseAllBitmaps(Context context, Resources res){

        // Requested target size handed to BitmapScaler for every image. It is in pixels, with the
        // same value for width and height, so all frames are decoded against one square slot.
        int slotWidth = 100; // pixels
        int slotHeight = 100;

        // Each line pairs a label with the drawable of the same name. Keeping the pairs aligned
        // matters because CoinFlip reads the frames back purely by label.
        coin_1.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_1, slotWidth, slotHeight));
        coin_2.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_2, slotWidth, slotHeight));
        coin_3.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_3, slotWidth, slotHeight));
        coin_4.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_4, slotWidth, slotHeight));
        coin_5.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_5, slotWidth, slotHeight));
        coin_6.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_6, slotWidth, slotHeight));
        coin_7.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_7, slotWidth, slotHeight));
        coin_8.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_8, slotWidth, slotHeight));
        coin_9.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_9, slotWidth, slotHeight));
        coin_10.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_10, slotWidth, slotHeight));
        coin_11.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_11, slotWidth, slotHeight));
        coin_12.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_12, slotWidth, slotHeight));
        coin_13.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_13, slotWidth, slotHeight));
        coin_14.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_14, slotWidth, slotHeight));
        coin_15.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_15, slotWidth, slotHeight));
        coin_16.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_16, slotWidth, slotHeight));
        coin_17.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_17, slotWidth, slotHeight));
        coin_18.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_18, slotWidth, slotHeight));
        coin_19.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_19, slotWidth, slotHeight));
        coin_20.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_20, slotWidth, slotHeight));
        coin_21.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_21, slotWidth, slotHeight));
        coin_22.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_22, slotWidth, slotHeight));
        coin_23.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_23, slotWidth, slotHeight));
        coin_24.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_24, slotWidth, slotHeight));

        // Faces are decoded with the same slot size as the animation frames.
        coin_heads.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_heads, slotWidth, slotHeight));
        coin_tails.saveBitmap(context,BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.coin_tails, slotWidth, slotHeight));

    }

}
