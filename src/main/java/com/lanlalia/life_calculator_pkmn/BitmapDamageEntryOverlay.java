/*
 * Saves the plus, minus and confirm button images used by the damage entry overlay to internal
 * storage.
 */
package com.lanlalia.life_calculator_pkmn;

import android.content.Context;
import android.content.res.Resources;

public class BitmapDamageEntryOverlay extends BitmapCompendium {
	/**
	 * Hides the inherited tag, so the filenames of these three labels use this lowercase prefix
	 * instead of the shared one.
	 */
	static String app_tag = "damage_calculator_pkmn";

	static BitmapLabel plus_button = new BitmapLabel(
			app_tag + "plus_button");
	static BitmapLabel minus_button = new BitmapLabel(
			app_tag + "minus_button");
	static BitmapLabel confirm_button = new BitmapLabel(
			app_tag + "confirm_button");

	public static void initialiseAllBitmaps(Resources res, Context context) {
		plus_button.saveBitmap(context,
				BitmapScaler.decodeSampledBitmapFromResource(res,
						R.drawable.plus_button, 100, 100));
		minus_button.saveBitmap(context,
				BitmapScaler.decodeSampledBitmapFromResource(res,
						R.drawable.minus_button, 100, 100));
		confirm_button.saveBitmap(context,
				BitmapScaler.decodeSampledBitmapFromResource(res,
						R.drawable.confirm_button, 100, 100));
	}

}
