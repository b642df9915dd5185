/*
 * Base for the bitmap groups: supplies the shared filename prefix, and a default initialiser that
 * only logs that no subclass version ran.
 */
package com.lanlalia.life_calculator_pkmn;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

abstract public class BitmapCompendium {
	
	static String app_tag = "DAMAGE_CALCULATOR_PKMN";
	
	static void initialiseAllBitmaps(Context context, Resources resources){
		//OVERRIDE IN SUBCLASS
		Log.d("BitmapCompendium:", "Compendium Not Overridden");
		
	}

	
}
