package com.lanlalia.life_calculator_pkmn;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lanlalia.utilities_game_coin_flip.CoinFlip;
import com.lanlalia.utilities_game_roll_dice.RollDice;
import com.lanlalia.utilities_memory_shared_preferences.PreferenceHandler;

/*
 * A splash screen that initialises all bitmaps and readies the app for use
 */
public class InitialisationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initialisation);
        
        PreferenceHandler.initialisePreferenceHandler();
        PreferenceHandler.setUpPreferenceHandler(this);
        
        //Check your perspective show instruction bool.
        boolean showInstructions = PreferenceHandler.getShowInstructions();
        
        //Check version code. 
        int versionCode;
        // Compared with the installed version to decide whether images must be regenerated.
        int savedVersionCode = PreferenceHandler.loadVersionCode();
        
        try {
			versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the saved code plus one forces a full reload.
			versionCode = savedVersionCode + 1; 
		}
        
        //If instructions are still to be shown, or the version code is more recent, then load all bitmaps, save the new version code and show instructions
        if ( showInstructions || versionCode > savedVersionCode ){
        	PreferenceHandler.saveVersionCode(versionCode);
        	// Makes the main activity show the instructions overlay on its next start.
        	PreferenceHandler.setShowInstructions(true);
        	
	  	    BitmapMonitor.initialiseAllBitmaps(
	  	    		this.getResources(), this.getApplicationContext());
	  	    BitmapDamageEntryOverlay.initialiseAllBitmaps(
	  	    		this.getResources(), this.getApplicationContext());
	  	  BitmapDamageCounter.initialiseAllBitmaps(this.getResources(),this.getApplicationContext());
	  	BitmapBackground.initialiseAllBitmaps(this.getResources(),this.getApplicationContext());
	  	BitmapOverlay.initialiseAllBitmaps(this.getResources(),this.getApplicationContext());
	  	  RollDice.initialiseRollDice(this.getApplicationContext(), this.getResources());
	  	CoinFlip.initialiseCoinFlip(this.getApplicationContext(), this.getResources());
	  	BitmapMenuButton.initialiseAllBitmaps(getApplicationContext(), getResources());
        }
  	    
        // These flags clear the task, so this splash screen is not left on the back stack and Back
        // does not return to it.
        Intent intent = new Intent(getApplicationContext(), DamageCalculatorActivity.class);
        
        //Start the main activity in a fresh task without a transition animation
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  	  	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
  	  	intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
  	  	
  	    startActivity(intent);
    }
}
