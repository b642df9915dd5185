/*
 * Stores five monitor images: open, open and active, closed, and the damage up and down buttons.
 * Each is decoded with size arguments of 200 by 50 and written to internal storage under the
 * shared tag plus its label name.
 */
package com.lanlalia.life_calculator_pkmn;

import android.content.Context;
import android.content.res.Resources;

public class BitmapMonitor extends BitmapCompendium {
	static BitmapLabel monitor_open = new BitmapLabel(app_tag + "monitor_open");
	static BitmapLabel monitor_open_active = 
			new BitmapLabel(app_tag + "monitor_open_active");
	static BitmapLabel monitor_closed = 
			new BitmapLabel(app_tag + "monitor_closed");
	static BitmapLabel plus_damage_button =
			new BitmapLabel(app_tag + "plus_damage_button");
	static BitmapLabel minus_damage_button =
			new BitmapLabel(app_tag + "minus_damage_button");

	public static void initialiseAllBitmaps(Resources res, Context context) {
		monitor_open.saveBitmap(context,
				BitmapScaler.decodeSampledBitmapFromResource(res,
						R.drawable.monitor_open, 200, 50));
		monitor_open_active.saveBitmap(context,
				BitmapScaler.decodeSampledBitmapFromResource(res,
						R.drawable.monitor_open_active, 200, 50));
		// The closed label is filled from the blue-glow drawable, so its filename and its resource
		// name differ.
		monitor_closed.saveBitmap(context,
				BitmapScaler.decodeSampledBitmapFromResource(res,
						R.drawable.monitor_closed_glow_blue, 200, 50));
		// The plus and minus damage labels take the damage_change_button up and down drawables
		// respectively.
		plus_damage_button.saveBitmap(context,
				BitmapScaler.decodeSampledBitmapFromResource(res,
						R.drawable.damage_change_button_up, 200, 50));
		minus_damage_button.saveBitmap(context,
				BitmapScaler.decodeSampledBitmapFromResource(res,
						R.drawable.damage_change_button_down, 200, 50));
	}

}
