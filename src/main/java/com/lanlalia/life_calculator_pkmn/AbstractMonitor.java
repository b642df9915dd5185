/*
 * Abstract base that requires subclasses to build a monitor view and a screen view.
 */
package com.lanlalia.life_calculator_pkmn;

import android.view.View;

 abstract public class AbstractMonitor {
	private View monitor;
	private View screen;
	public abstract View createMonitorView();
	public abstract View createScreenView();
}
