/*
 * Builds the damage entry overlay for a monitor: a number display that the plus and minus buttons
 * step by INTERVAL, and a confirm button that passes the shown value back to the calling monitor.
 * The display text is parsed as an integer on every tap, so it must always hold a plain number,
 * and the layout supplies its starting text. On confirm, the monitor applies the damage, clears
 * its overlay frame and re-enables its face buttons, in that order.
 */
package com.lanlalia.life_calculator_pkmn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class DamageEntryOverlay {

	View view = null;
	private static final int INTERVAL = 10;
	
	
	
	public View createView(final Activity a, ViewGroup parent, final Monitor mCallingMonitor){
        
		//Inflate the view
        view = a.getLayoutInflater().inflate(R.layout.overlay_damage_entry, parent, false);
        final TextView damageDisplay = (TextView) view.findViewById(R.id.damage_display);
        
        //Plus Button
        ImageView plus_button = (ImageView) view.findViewById(R.id.plus_button);
        plus_button.setImageBitmap(BitmapDamageEntryOverlay.plus_button.retrieveBitmap(
        		a.getApplicationContext()));
        plus_button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// For example, a display showing 30 becomes 40; minus does the reverse with no
				// lower bound, so the value can pass below zero.
				damageDisplay.setText(String.valueOf(Integer.valueOf(damageDisplay.getText().toString()) + INTERVAL));
			}
		});
        
        //Minus Button
        ImageView minus_button = (ImageView) view.findViewById(R.id.minus_button);
        minus_button.setImageBitmap(BitmapDamageEntryOverlay.minus_button.retrieveBitmap(
        		a.getApplicationContext()));
        minus_button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				damageDisplay.setText(String.valueOf(Integer.valueOf(damageDisplay.getText().toString()) - INTERVAL));	
			}
        });
      
        //Confirm Button
        ImageView confirm_button = (ImageView) view.findViewById(R.id.confirm_button);
        confirm_button.setImageBitmap(BitmapDamageEntryOverlay.confirm_button.retrieveBitmap(
        		a.getApplicationContext()));
        confirm_button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				
				mCallingMonitor.changeDamage(Integer.valueOf(damageDisplay.getText().toString()),true,true);
				mCallingMonitor.clearOverlayFrame();
				mCallingMonitor.enableMonitorFaceButtons();
			}
        });
        
        //Since each interaction above must interact with the view heirarchy, 
        //they must be specified here
		
        
        return view;
	}
	/**
	 * Returns the last view built by createView, or null before the first call.
	 */
	public View getView(){
		return view;
	}
}
