/*
 * Decodes the player background drawable and writes it to internal storage under a tagged
 * filename, so later screens can reload it from that file.
 */
package com.lanlalia.life_calculator_pkmn;

import android.content.Context;
import android.content.res.Resources;

public class BitmapBackground extends BitmapCompendium {

	static BitmapLabel player_background = new BitmapLabel(app_tag + "player_background");

	public static void initialiseAllBitmaps(Resources res, Context context) {
		player_background.saveBitmap(context,
				BitmapScaler.decodeSampledBitmapFromResource(res,
						R.drawable.damage_calculator_background, 1920, 1080));
	}


}
