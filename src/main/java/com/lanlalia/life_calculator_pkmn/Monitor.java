/*
 * Holds one damage value and builds the view that shows it: a monitor frame with open and closed
 * images, a screen with plus and minus buttons and a tappable number, and an overlay frame for a
 * pop-up entry view. Damage changes pass through sanityCheckDamage, which clamps them to 0–300,
 * and then refreshDisplay or animateChangeDamage writes the number to the screen.
 * createMonitorView must run before any display method has an effect; until then the view fields
 * are null and each display method skips its work. Text size depends on the damage and on a
 * forced-shrink flag that persists across refreshes.
 */
package com.lanlalia.life_calculator_pkmn;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Monitor.java
 * A simple representation of a monitor that houses the data for the damage
 *
 */
public class Monitor {

    /**
     * Bounds applied by sanityCheckDamage; setDamageOverrideSanity is the one setter that can
     * store a value outside them.
     */
    private static final int MINIMUM = 0;
    private static final int MAXIMUM = 300;

    /**
     * Size applied while shrinking is forced, smaller than the 30 and 40 that resizeTextDisplay
     * otherwise picks.
     */
    private static final int MIN_TEXT_SIZE = 20;

    /**
     * Alpha set on a plus or minus button at the start of its click handler and put back to
     * alphaNormal at the end of the same handler.
     */
    float alphaConstant = 0.7F;
    float alphaNormal = 1.00F;

    /**
     * Step and per-step delay in milliseconds that changeDamage hands to animateChangeDamage; the
     * step is also what one tap of plus or minus adds or removes.
     */
    private static final int DEFAULT_INCREMENT = 10;
    private static final int DEFAULT_DELAY = 100;

    private static final int SHORT_DELAY = 50;
    /**
     * How long reset keeps the screen off before turning it back on.
     */
    private static final int LONG_DELAY = 200;


    /**
     * Forces the minimum text size to be used regardless of the damage value
     */
    private boolean isForcedToShrinkByPlayer = false;

    /**
     * Picks which open-monitor bitmap createMonitorView uses, so it has to be set before that
     * call.
     */
    private boolean isActiveMonitor = false;
    /**
     * Stays -1 until setIndex is called; Player gives each monitor its slot number 0–8, which also
     * keys saved data and swaps.
     */
    public int index = -1;
    public boolean isOpponent = false;

    Activity activity;

    private View view;
    private FrameLayout overlay_frame;
    private TextView damage_display;
    private ImageView open_monitor;
    private ImageView closed_monitor;
    private View screen;
    private ImageView plus_damage_button;
    private ImageView minus_damage_button;

    /**
     * Kept within MINIMUM..MAXIMUM by every setter except setDamageOverrideSanity.
     */
    private int damage = 0;

    public Monitor() {
        subConstructor();
    }

    public boolean isActiveMonitor() {
        return isActiveMonitor;
    }

    public void setIsActiveMonitor(boolean isActive) {
        isActiveMonitor = isActive;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isOpponent() {
        return isOpponent;
    }

    public void setIsOpponent(boolean isOpponent) {
        this.isOpponent = isOpponent;
    }

    /**
     * Inflates the monitor layout without attaching it to container, so the caller must add the
     * returned view itself. It keeps activity and every view reference in fields, so later display
     * calls act on this view.
     */
    public View createMonitorView(Activity activity, ViewGroup container) {

        this.activity = activity;

        view = activity.getLayoutInflater().inflate(R.layout.monitor, container, false);

        open_monitor = (ImageView) view.findViewById(R.id.open_monitor);
        if (isActiveMonitor) {
            open_monitor.setImageBitmap(BitmapMonitor.monitor_open_active.retrieveBitmap(activity.getApplicationContext()));
        }
        else {
            open_monitor.setImageBitmap(BitmapMonitor.monitor_open.retrieveBitmap(activity.getApplicationContext()));
        }

        closed_monitor = (ImageView) view.findViewById(R.id.closed_monitor);
        closed_monitor.setImageBitmap(BitmapMonitor.monitor_closed.retrieveBitmap(activity.getApplicationContext()));

        // The screen is inflated with no parent and then added to the R.id.screen frame, so
        // turnOffScreen and turnOnScreen can hide and show it as one unit, apart from the monitor
        // images.
        screen = activity.getLayoutInflater().inflate(R.layout.monitor_screen_layout, null, false);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.screen);
        frameLayout.addView(screen);

        overlay_frame = (FrameLayout) view.findViewById(R.id.overlay_frame);

        damage_display = (TextView) screen.findViewById(R.id.damage);
        // Tapping the number makes all three face controls unclickable and puts a
        // DamageEntryOverlay view in the overlay frame; they stay unclickable until
        // enableMonitorFaceButtons runs.
        damage_display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableMonitorFaceButtons();
                addOverlay(new DamageEntryOverlay().createView(activity, overlay_frame, Monitor.this));
            }
        });

        plus_damage_button = (ImageView) screen.findViewById(R.id.plus_damage_button);
        plus_damage_button.setImageBitmap(BitmapMonitor.plus_damage_button.retrieveBitmap(activity.getApplicationContext()));

        plus_damage_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus_damage_button.setAlpha(alphaConstant);
                // Not animated, so the new value is written at once. Example: damage 295 plus 10
                // gives 305, clamped to 300.
                changeDamage(DEFAULT_INCREMENT, true, false);
                plus_damage_button.setAlpha(alphaNormal);
            }
        });

        minus_damage_button = (ImageView) screen.findViewById(R.id.minus_damage_button);
        minus_damage_button.setImageBitmap(BitmapMonitor.minus_damage_button.retrieveBitmap(activity.getApplicationContext()));

        minus_damage_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minus_damage_button.setAlpha(alphaConstant);
                // At damage 5, minus 10 gives -5, which is clamped to 0.
                changeDamage(DEFAULT_INCREMENT, false, false);
                minus_damage_button.setAlpha(alphaNormal);
            }
        });

        // Shows a damage value that was already stored, for example one set before the view
        // existed.
        refreshDisplay();
        return view;
    }

    public void disableMonitorFaceButtons() {
        disableDamageDisplay();
        disablePlusDamageButton();
        disableMinusDamageButton();
    }

    public void enableMonitorFaceButtons() {
        enableDamageDisplay();
        enablePlusDamageButton();
        enableMinusDamageButton();
    }

    public void disablePlusDamageButton() {
        if (plus_damage_button != null) {
            plus_damage_button.setClickable(false);
        }
    }

    public void enablePlusDamageButton() {
        if (plus_damage_button != null) {
            plus_damage_button.setClickable(true);
        }
    }

    public void disableMinusDamageButton() {
        if (minus_damage_button != null) {
            minus_damage_button.setClickable(false);
        }
    }

    public void enableMinusDamageButton() {
        if (minus_damage_button != null) {
            minus_damage_button.setClickable(true);
        }
    }

    public void disableDamageDisplay() {
        if (damage_display != null) {
            damage_display.setClickable(false);
        }
    }

    public void enableDamageDisplay() {
        if (damage_display != null) {
            damage_display.setClickable(true);
        }
    }

    /**
     * Clears the entire frame and hides it
     */
    public void clearOverlayFrame() {
        // removeAllViews drops every overlay, not just the last one added, and GONE frees the
        // space the frame took.
        if (overlay_frame != null) {
            overlay_frame.removeAllViews();
            overlay_frame.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a view to the overlay frame and shows it on top
     * @param viewToDisplay the view to place in the overlay
     */
    public void addOverlay(View viewToDisplay) {
        if (overlay_frame != null && viewToDisplay != null) {
            overlay_frame.addView(viewToDisplay);
            // bringToFront raises the overlay frame above its siblings within its parent, so it
            // covers the screen.
            overlay_frame.bringToFront();
            overlay_frame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the current damage on the display; returns false if there is no display
     */
    public boolean refreshDisplay() {
        boolean isRefreshed = false;

        if (damage_display != null) {
            // Size is set before the text so the new number is drawn at the size that matches it.
            resizeTextDisplay();
            damage_display.setText(String.valueOf(damage));

            isRefreshed = true;
        }

        return isRefreshed;
    }

    public void resizeTextDisplay() {
        if (damage_display != null) {
            // The forced flag wins over the damage-based sizes. A negative damage, reachable only
            // through setDamageOverrideSanity, matches no branch and keeps the previous size.
            if (isForcedToShrinkByPlayer) {
                damage_display.setTextSize(MIN_TEXT_SIZE);
            }
            else if (damage >= 100) {
                damage_display.setTextSize(30.0F);
            } else if (damage >= 0 && damage < 100) {
                damage_display.setTextSize(40.0F);
            }
        }
    }

    /**
     * Increase or decrease the monitor damage
     * @param value the amount to change the damage by
     * @param plus true to increase, false to decrease
     * @param animate true to count the display up or down step by step
     */
    public void changeDamage(int value, boolean plus, boolean animate) {
        // The damage field is updated and clamped right away, so getDamage returns the end value
        // even while an animation is still counting on screen.
        int currVal = damage; //record the current value before execution as we will use this to determine the increment and
        //number of increments to use during the latter portion of this function
        int endVal;
        if (plus) {
            damage += value;
            damage = sanityCheckDamage(damage);
            endVal = damage;
        }
        else {
            damage -= value;
            damage = sanityCheckDamage(damage);
            endVal = damage;
        }

        // endVal is read after clamping, so an animation stops at the clamped value: 280 plus 50
        // counts toward 300, not 330.
        if (animate) {
            animateChangeDamage(currVal, endVal, DEFAULT_INCREMENT, DEFAULT_DELAY);
        }
        else {
            refreshDisplay();
        }
    }

    /**
     * Posts one delayed write per whole step plus a final write of endVal, on Handlers bound to
     * the calling thread's looper, so it must run on a thread with a looper such as the UI thread.
     * Example with currVal 40, endVal 60, increment 10, delay 100: difference 20 gives 2 steps, so
     * 40 shows at 0 ms, 50 at 100 ms and 60 at 200 ms.
     */
    public void animateChangeDamage(int currVal, int endVal, int increment, int delayInMilliseconds) {
        int difference = Math.abs(endVal - currVal);
        // Whole steps only: a difference of 25 with increment 10 gives (25 - 5) / 10 = 2, and the
        // leftover 5 is covered by the final write of endVal. A difference of 0 gives no steps,
        // only the final write at 0 ms.
        int numberOfIncrements = (difference - (difference % increment)) / increment;
        boolean goUp = endVal > currVal;


        //iterate
        int i = 0;
        for (; i < numberOfIncrements; i++) {
            //find the increment to display
            final int outputVal = (goUp) ? (currVal + (i * increment)) : (currVal - (i * increment));

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // resizeTextDisplay reads the damage field, which already holds the end value,
                    // so each step is sized for the final number rather than for outputVal.
                    resizeTextDisplay();

                    if (damage_display != null) {
                        damage_display.setText(String.valueOf(outputVal));
                    }
                }
            }, delayInMilliseconds * i);
        }

        //finally display the end value
            Handler handler = new Handler();
            // After the loop i equals numberOfIncrements, so the end value lands one delay after
            // the last step.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resizeTextDisplay();

                    if (damage_display != null) {
                        damage_display.setText(String.valueOf(endVal));
                    }
                }
            }, delayInMilliseconds * i);
    }

    public View getView() {
        return view;
    }

    public int getDamage() {
        return damage;
    }

    /**
     * Clamps like changeDamage but does not refresh the display; callers call refreshDisplay
     * themselves, as reset and Player's swap do.
     */
    public void setDamage(int damage) {
        this.damage = sanityCheckDamage(damage);
    }

    /**
     * Stores the value as given, without clamping and without refreshing.
     */
    public void setDamageOverrideSanity(int damage) {
        this.damage = damage;
    }

    private int sanityCheckDamage(int damage) {
        if (damage < MINIMUM) {
            damage = MINIMUM;
        }
        else if (damage > MAXIMUM) {
            damage = MAXIMUM;
        }

        return damage;
    }

    /**
     * Sets the flag and applies the minimum size at once; when there is no display yet, the flag
     * is not set either.
     */
    public void shrinkTextSizeToMin() {
        if (damage_display != null) {
            forceShrink();
            damage_display.setTextSize(MIN_TEXT_SIZE);
        }
    }

    /**
     * Only sets the flag; the size changes on the next resizeTextDisplay, refreshDisplay or
     * animation step.
     */
    public void forceShrink() {
        isForcedToShrinkByPlayer = true;
    }

    /**
     * Only clears the flag; call resizeTextDisplay afterwards to get the damage-based size back,
     * as Player does.
     */
    public void releaseShrink() {
        isForcedToShrinkByPlayer = false;
    }

    /**
     * Needs all three views, so it does nothing before createMonitorView.
     */
    public void turnOffScreen() {
        if (open_monitor != null && closed_monitor != null && screen != null) {
            screen.setVisibility(View.GONE);
            open_monitor.setVisibility(View.GONE);
            closed_monitor.setVisibility(View.VISIBLE);
        }
    }

    public void turnOnScreen() {
        if (open_monitor != null && closed_monitor != null && screen != null) {
            open_monitor.setVisibility(View.VISIBLE);
            screen.setVisibility(View.VISIBLE);
            closed_monitor.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the screen off, zeroes and redraws the damage while it is hidden, then turns it back
     * on after LONG_DELAY (200 ms) on a Handler of the calling thread.
     */
    public void reset() {
        turnOffScreen();
        setDamage(0);
        refreshDisplay();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                turnOnScreen();
            }
        }, LONG_DELAY);
    }

    /**
     * Resets the damage and view references; called by the constructor
     */
    public void subConstructor() {
        // Clears damage and three view fields; the other view references and the flags keep their
        // values, and refreshDisplay returns false until createMonitorView runs again.
        damage = 0;
        view = null;
        overlay_frame = null;
        damage_display = null;
    }
}
