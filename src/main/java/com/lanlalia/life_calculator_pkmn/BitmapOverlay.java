/*
 * Saves the instructions image, decoded with size arguments of 1440 by 810, to internal storage
 * for the main activity's dismissable overlay.
 */
package com.lanlalia.life_calculator_pkmn;

import android.content.Context;
import android.content.res.Resources;

public class BitmapOverlay extends BitmapCompendium {

	static BitmapLabel instructions = new BitmapLabel(app_tag + "instructions");

	public static void initialiseAllBitmaps(Resources res, Context context) {
		instructions.saveBitmap(context,
				BitmapScaler.decodeSampledBitmapFromResource(res,
						R.drawable.instructions, 1440, 810));
	}

}
