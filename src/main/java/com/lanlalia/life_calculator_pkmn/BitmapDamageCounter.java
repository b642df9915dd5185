/*
 * Holds the storage labels for the damage counter tokens, the reset counter and the counter
 * storage background, and fills them from drawables. Each label's filename is the shared app tag
 * plus its own name. initialiseAllBitmaps must have written these files before any retrieveBitmap
 * on these labels can find them; otherwise retrieval logs an error and yields null.
 */
package com.lanlalia.life_calculator_pkmn;

import android.content.Context;
import android.content.res.Resources;

public class BitmapDamageCounter extends BitmapCompendium {

	static BitmapLabel damage_counter_10 = new BitmapLabel(app_tag 	+ "damage_counter_10");
	static BitmapLabel damage_counter_20 = new BitmapLabel(app_tag 	+ "damage_counter_20");
	static BitmapLabel damage_counter_50 = new BitmapLabel(	app_tag 	+ "damage_counter_50");
	static BitmapLabel reset_counter = new BitmapLabel(app_tag 	+ "reset_counter");
	static BitmapLabel counter_storage_background = new BitmapLabel(app_tag + "counter_storage_background");

	public static void initialiseAllBitmaps(Resources res, Context context) {
		damage_counter_10.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(res,
									R.drawable.damage_counter_10, 100, 100));
		damage_counter_20.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(res,
				R.drawable.damage_counter_20, 100, 100));
		damage_counter_50.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(res,
				R.drawable.damage_counter_50, 100, 100));
		reset_counter.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(res,
				R.drawable.reset_counter, 100, 100));
		// The storage background is decoded with size arguments of 200 by 200, twice those used
		// for the counter tokens.
		counter_storage_background.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(res,
				R.drawable.counter_storage_background, 200, 200));
		
	}

}
