/*
 * Turns a touch into a drag. A press records its start point, and once a move goes more than
 * MOVE_THRESHOLD pixels on either axis, the view hides and starts a system drag carrying itself as
 * local state.
 */
package com.lanlalia.life_calculator_pkmn;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

public class DragOnTouchListener implements View.OnTouchListener {

	private int MOVE_THRESHOLD = 10;
	private boolean isOnClick;
	private float startX, startY;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if ( event.getAction() == MotionEvent.ACTION_DOWN ){
			
			isOnClick = true;
			startX = event.getX();
			startY = event.getY();
			
		}else if ( event.getAction() == MotionEvent.ACTION_MOVE ){
			
			// Start a drag once the touch has moved past the threshold on either axis
			if ( isOnClick && (Math.abs(event.getX() - startX) > MOVE_THRESHOLD ||
					Math.abs(event.getY() - startY) > MOVE_THRESHOLD) ){
				
				// Clearing isOnClick stops later moves in the same gesture from starting a second
				// drag.
				isOnClick = false;
				ClipData data = ClipData.newPlainText("", "");
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
				v.setVisibility(View.INVISIBLE);
				v.startDrag(data,shadowBuilder,v,0);
			}
		}else{
			// Any other action, such as up or cancel, makes the view visible again.
			v.setVisibility(View.VISIBLE);
		}
		
		// Consuming every event, including the down, keeps the move events coming to this
		// listener.
		return true;	
	}
}
