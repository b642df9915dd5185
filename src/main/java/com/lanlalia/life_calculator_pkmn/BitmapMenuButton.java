/*
 * Saves the menu button drawable, decoded with size arguments of 50 by 50, to internal storage;
 * this initialiser takes the context before the resources.
 */
package com.lanlalia.life_calculator_pkmn;

import android.content.Context;
import android.content.res.Resources;

public class BitmapMenuButton extends BitmapCompendium {
	static BitmapLabel menu_button = new BitmapLabel(app_tag + "menu_button");

	public static void initialiseAllBitmaps(Context context, Resources res) {
		menu_button.saveBitmap(context,
				BitmapScaler.decodeSampledBitmapFromResource(res,
						R.drawable.menu_button, 50, 50));

	}

}
