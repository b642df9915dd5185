/*
 * Builds one or two player views depending on whether the device resource flags it as a tablet,
 * loads an ad banner, and shows the instructions overlay once when the stored preference asks for
 * it. Player monitor data is loaded in onCreate and saved in onPause, and the boolean argument
 * separates the opponent's data from the local player's. onResume registers a receiver that
 * reveals the ad banner when a Wi-Fi broadcast arrives while Wi-Fi is connected, and onPause
 * unregisters that same receiver, so the two calls must stay paired. The options menu resets the
 * players or reopens the instructions, and Back needs a second press within two seconds to quit.
 */
package com.lanlalia.life_calculator_pkmn;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanlalia.utilities_memory_shared_preferences.PreferenceHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DamageCalculatorActivity extends Activity {
	
	private static String IPWIFI;
	private static String IPMOBILE;	
	private BroadcastReceiver connectionReceiver;	
	
	Player player;
	Player player2;
	ImageView overlay;

	private boolean quit = false;

	AdView mAdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		

		// Tablets get the two-player layout locked to portrait, with an opponent in the player2
		// frame; other devices get one player in landscape, and player2 stays null, which the
		// reset and pause code check for.
		if( getResources().getBoolean(R.bool.isTablet) ){
			setContentView(R.layout.main_two_player);
			
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			
			player2 = new Player();
			player2.setIsOpponent(true);
			// true loads the opponent's saved monitor data; onPause saves it back with the same
			// flag.
			player2.loadAllMonitorData(true);
			FrameLayout player2Frame = (FrameLayout)findViewById(R.id.player2); 
			player2Frame.addView(player2.createPlayerView(this, player2Frame));
			
		}else{
			setContentView(R.layout.main_one_player);
			
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		
		
		// The local player is built on both layouts, so player is non-null after onCreate.
		player = new Player();
		player.setIsOpponent(false);
		player.loadAllMonitorData(false);
		FrameLayout playerFrame = (FrameLayout)findViewById(R.id.player); 
		playerFrame.addView(player.createPlayerView(this, playerFrame));

		mAdView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder()
		  .build();

		 // Start loading the ad in the background.
		 mAdView.loadAd(adRequest);
		 
		 overlay = (ImageView)findViewById(R.id.overlay);

		// A tap on the overlay dismisses it
		overlay.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
			}
			
		});
		
		// The preference handler is set up with this activity before the instruction flag is read.
		PreferenceHandler.setUpPreferenceHandler(this);
		
		if ( PreferenceHandler.getShowInstructions() ) {
			displayInstructionsOverlay();
			// Clearing the flag right after showing the instructions means they appear
			// automatically only on this launch; the menu item can still show them later.
			PreferenceHandler.setShowInstructions(false);
		}
	}
	
	private void displayInstructionsOverlay(){
		// bringToFront puts the overlay above the player views before it becomes visible, and the
		// image is reloaded from internal storage each time.
		overlay.bringToFront();
		overlay.setImageBitmap(BitmapOverlay.instructions.retrieveBitmap(getApplicationContext()));
		overlay.setVisibility(View.VISIBLE);
	}
	 
	 public void showAds(){
		 // mAdView is null until onCreate finds it, so these guards skip the change before then.
		 if( mAdView != null ){
			 mAdView.setVisibility(View.VISIBLE);
		 }
	 }
	 
	 public void hideAds(){
		 if( mAdView != null ){
			 mAdView.setVisibility(View.GONE);
		 }
	 }
	 
	 /** Called when returning to the activity */
	 @Override
	 public void onResume() {
		super.onResume();
		
		IntentFilter connectionFilter = new IntentFilter();
		connectionFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
		connectionFilter.addAction("android.net.wifi.STATE_CHANGE");
		connectionReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
			
				// On a connection broadcast, ads are only ever shown here, never hidden, and only
				// when Wi-Fi is enabled and connected; exceptions from showAds are swallowed.
				if(checkWifiConnection()){
					try{
						showAds();		
					}catch(Exception e){}
				}
			}
		};
		// Registered on the application context, so onPause unregisters it.
		this.getApplicationContext().registerReceiver(connectionReceiver, connectionFilter);
	 }
	 
		private boolean checkWifiConnection() {
			
			ConnectivityManager connManager;
			connManager = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			WifiManager wifiManager;
			wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			
			// Both conditions must hold: Wi-Fi is switched on in the Wi-Fi service, and the Wi-Fi
			// network is reported as connected.
			if ( wifiManager.isWifiEnabled() && mWifi.isConnected() ) {
				return true;	
			}else{
				return false;
			}
		}
	 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		switch(id){
		// Resets every player that exists, so on a phone only the local player is reset.
		case R.id.action_reset:
			if ( player != null ){
				player.reset();
			}
			if ( player2 != null){
				player2.reset();
			}
			return true;
			
		case R.id.action_menu_instructions:
			displayInstructionsOverlay();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		if(player != null ){
			// false and true match the flags used when loading, which keeps each player's data
			// apart.
			player.saveAllMonitorData(false);
		}
		if(player2 != null ){
			player2.saveAllMonitorData(true);
		}
		// Each resume creates a fresh receiver, so unregistering it here keeps only one receiver
		// registered at a time.
		this.getApplicationContext().unregisterReceiver(connectionReceiver);
		
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		
		// The first press shows a toast and arms quit; a second press within 2000 ms finishes the
		// activity. Otherwise the delayed runnable disarms quit.
		if( this.quit == true ){
			finish();
		}else{
			Toast.makeText(this, 
				"Press Back Again to Quit", Toast.LENGTH_SHORT).show();
			this.quit = true;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					quit = false;
		       }
			}, 2000); 
		}
	}
}
