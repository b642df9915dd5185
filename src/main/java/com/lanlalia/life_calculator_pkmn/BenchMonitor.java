/*
 * A Monitor variant whose constructor runs the parent's subConstructor and whose view comes
 * straight from Monitor's createMonitorView.
 */
package com.lanlalia.life_calculator_pkmn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BenchMonitor extends Monitor {



	public BenchMonitor(){
		super.subConstructor();
	}

	public View createBenchMonitorView(Activity activity, ViewGroup parent){
		return super.createMonitorView(activity, parent);
	}
}
