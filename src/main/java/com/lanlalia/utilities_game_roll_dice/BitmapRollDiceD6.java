/*
 * Decodes fourteen six-sided-die drawables into static BitmapLabel holders so the dice code can
 * fetch them later by label: a yellow and a red default face, then faces one to six in yellow and
 * in green. initialiseAllBitmaps must run before any retrieveBitmap call on these labels.
 * RollDice.initialiseRollDice runs it, and RollDice then reads the yellow faces while animating
 * and the green ones for the final result.
 */
package com.lanlalia.utilities_game_roll_dice;

import android.content.Context;
import android.content.res.Resources;

import com.lanlalia.life_calculator_pkmn.BitmapLabel;
import com.lanlalia.life_calculator_pkmn.BitmapScaler;
import com.lanlalia.life_calculator_pkmn.R;

public class BitmapRollDiceD6 {

    //*********************************************************
    // prefix for bitmap label keys
    static String DEV_TAG = "T_K_O_BACKROW_";

    //*********************************************************
    // bitmap labels
    static BitmapLabel d6_default_yellow = new BitmapLabel(DEV_TAG + "d6_default_yellow");
    /**
     * RollDice fetches the red default only as the fallback branch for a final result outside one
     * to six.
     */
    static BitmapLabel d6_default_red = new BitmapLabel(DEV_TAG + "d6_default_red");
    /**
     * Yellow faces one to six are the frames flashed during a roll.
     */
    static BitmapLabel d6_1_yellow = new BitmapLabel(DEV_TAG + "d6_1_yellow");
    static BitmapLabel d6_2_yellow = new BitmapLabel(DEV_TAG + "d6_2_yellow");
    static BitmapLabel d6_3_yellow = new BitmapLabel(DEV_TAG + "d6_3_yellow");
    static BitmapLabel d6_4_yellow = new BitmapLabel(DEV_TAG + "d6_4_yellow");
    static BitmapLabel d6_5_yellow = new BitmapLabel(DEV_TAG + "d6_5_yellow");
    static BitmapLabel d6_6_yellow = new BitmapLabel(DEV_TAG + "d6_6_yellow");
    /**
     * Green faces one to six show the settled result once a roll ends.
     */
    static BitmapLabel d6_1_green = new BitmapLabel(DEV_TAG + "d6_1_green");
    static BitmapLabel d6_2_green = new BitmapLabel(DEV_TAG + "d6_2_green");
    static BitmapLabel d6_3_green = new BitmapLabel(DEV_TAG + "d6_3_green");
    static BitmapLabel d6_4_green = new BitmapLabel(DEV_TAG + "d6_4_green");
    static BitmapLabel d6_5_green = new BitmapLabel(DEV_TAG + "d6_5_green");
    static BitmapLabel d6_6_green = new BitmapLabel(DEV_TAG + "d6_6_green");

    /**
     * Decodes each drawable through BitmapScaler and hands the bitmap to its label, in a fixed
     * order. If any call throws, the labels after it stay unfilled, since nothing here catches it.
     */
    public static void initialiseAllBitmaps(Context context, Resources resources) {
        // The same 50 by 50 request is passed to the scaler for every image.
        final int mapWidth = 50;
        final int mapHeight = 50;

        d6_default_yellow.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_default_glow_yellow, mapWidth, mapHeight));
        d6_default_red.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_default_glow_red, mapWidth, mapHeight));
        d6_1_yellow.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_1_glow_yellow, mapWidth, mapHeight));
        d6_2_yellow.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_2_glow_yellow, mapWidth, mapHeight));
        d6_3_yellow.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_3_glow_yellow, mapWidth, mapHeight));
        d6_4_yellow.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_4_glow_yellow, mapWidth, mapHeight));
        d6_5_yellow.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_5_glow_yellow, mapWidth, mapHeight));
        d6_6_yellow.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_6_glow_yellow, mapWidth, mapHeight));
        d6_1_green.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_1_glow_green, mapWidth, mapHeight));
        d6_2_green.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_2_glow_green, mapWidth, mapHeight));
        d6_3_green.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_3_glow_green, mapWidth, mapHeight));
        d6_4_green.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_4_glow_green, mapWidth, mapHeight));
        d6_5_green.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_5_glow_green, mapWidth, mapHeight));
        d6_6_green.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.d6_6_glow_green, mapWidth, mapHeight));
    }
}
