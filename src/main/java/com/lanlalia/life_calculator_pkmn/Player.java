/*
 * Owns nine Monitor objects for one side of the board and the layout that holds them: slot 0 is
 * the active monitor, slots 1–8 the bench, and slots 6–8 follow the sky field switch. The
 * constructor creates the monitors; createPlayerView then builds each monitor's view inside its
 * own frame, tags every frame with its slot and side, and gives it a ReceiveDragDropListener
 * linked to this Player and that monitor. A dropped damage counter changes one monitor, while a
 * frame dropped on another frame of the same side calls shiftMonitors, which swaps the two damage
 * values rather than the objects. Saving, loading and reset walk the whole array.
 */
package com.lanlalia.life_calculator_pkmn;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import com.lanlalia.utilities_game_coin_flip.CoinFlip;
import com.lanlalia.utilities_game_roll_dice.RollDice;
import com.lanlalia.utilities_memory_shared_preferences.PreferenceHandler;

/**
 * An object that houses all Monitor objects
 *
 * All the various properties and data for the set of monitors associated with the player including its
 * always active monitor is located here.
 */
public class Player {

    /**
     * Same object as mBench[0], not a separate monitor.
     */
    Monitor mActive;
    /**
     * Slot i holds the monitor with index i; shiftMonitors keeps this mapping because it swaps
     * damage values, not array entries.
     */
    Monitor mBench[] = new Monitor[MAX_NUM_OF_MONITORS];
    private static final int MAX_NUM_OF_MONITORS = 9;

    /**
     * benchFrame[i] hosts mBench[i]'s view and carries its tags; entries stay null until
     * createPlayerView.
     */
    FrameLayout benchFrame[] = new FrameLayout[MAX_NUM_OF_MONITORS];

    /**
     * Must be set before createPlayerView, which copies it into every monitor and each frame's
     * identifier tag and uses it to pick the coin flip and dice setup variant.
     */
    boolean isOpponent = false;


    ImageView damageCounter10;
    ImageView damageCounter20;
    ImageView damageCounter50;
    /**
     * Its checked state drives refreshExtraMonitors.
     */
    Switch skyFieldOn;

    View view;


    public boolean isOpponent() {
        return isOpponent;
    }

    public void setIsOpponent(boolean isOpponent) {
        this.isOpponent = isOpponent;
    }

    public Player() {
        //populate the array
        for (int i = 0; i < MAX_NUM_OF_MONITORS; i++) {
            // Index i matches the frame that will later hold this monitor and is also the key for
            // its saved data.
            mBench[i] = new Monitor();
            mBench[i].setIndex(i);
        }
        mActive = mBench[0];

        //this needs to be set prior to createMonitorView being called
        mActive.setIsActiveMonitor(true);
    }

    /**
     * Call after setIsOpponent, since the monitor flags, frame tags and coin and dice setup are
     * all fixed here.
     */
    public View createPlayerView(Activity activity, ViewGroup container) {
        view = activity.getLayoutInflater().inflate(R.layout.player, container, false);

        ImageView background = (ImageView) view.findViewById(R.id.player_background);
        background.setImageBitmap(BitmapBackground.player_background.retrieveBitmap(activity.getApplicationContext()));

        //assign each monitor to be a child of the player
        benchFrame[0] = (FrameLayout) view.findViewById(R.id.monitor_active);
        benchFrame[1] = (FrameLayout) view.findViewById(R.id.monitor_1);
        benchFrame[2] = (FrameLayout) view.findViewById(R.id.monitor_2);
        benchFrame[3] = (FrameLayout) view.findViewById(R.id.monitor_3);
        benchFrame[4] = (FrameLayout) view.findViewById(R.id.monitor_4);
        benchFrame[5] = (FrameLayout) view.findViewById(R.id.monitor_5);
        benchFrame[6] = (FrameLayout) view.findViewById(R.id.monitor_6);
        benchFrame[7] = (FrameLayout) view.findViewById(R.id.monitor_7);
        benchFrame[8] = (FrameLayout) view.findViewById(R.id.monitor_8);

        for (int i = 0; i < benchFrame.length; i++) {
            //set the view for each monitor with its own view
            //[0] is the active monitor view
            //set the drag listener for each frame and set it contain the view of each monitor

            //the monitor and the frame holding it share the same index value
            mBench[i].setIsOpponent(isOpponent);
            // Tags are strings: ReceiveDragDropListener compares the index with "0".."8" and the
            // identifier with the target frame's identifier, so a frame dropped from the other
            // side's board does not swap.
            benchFrame[i].setTag(R.id.index, String.valueOf(i));

            if (isOpponent == false) {
                benchFrame[i].setTag(R.id.identifier, "player");
            }
            else {
                benchFrame[i].setTag(R.id.identifier, "opponent");
            }

            benchFrame[i].setOnTouchListener(new DragOnTouchListener());
            // By now the constructor has marked slot 0 active, so its createMonitorView picks the
            // active bitmap.
            benchFrame[i].addView(mBench[i].createMonitorView(activity, container));

            // One listener per frame, linked to that slot's monitor and frame; a counter dropped
            // here adds 10, 20 or 50 to this monitor with animation, and the reset counter resets
            // it.
            ReceiveDragDropListener dropListener = new ReceiveDragDropListener();
            dropListener.setLinkedMonitor(mBench[i]);
            dropListener.setLinkedPlayer(this);
            dropListener.setLinkedView(benchFrame[i]);

            benchFrame[i].setOnDragListener(dropListener);
        }

        ImageView resetCounter = (ImageView) view.findViewById(R.id.reset_counter);
        resetCounter.setImageBitmap(BitmapDamageCounter.reset_counter.retrieveBitmap(activity.getApplicationContext()));
        // This identifier string is the exact value the drop listener checks to reset the target
        // monitor.
        resetCounter.setTag(R.id.identifier, "reset_counter");
        resetCounter.setOnTouchListener(new DragOnTouchListener());

        damageCounter10 = (ImageView) view.findViewById(R.id.damage_counter_10);
        damageCounter20 = (ImageView) view.findViewById(R.id.damage_counter_20);
        damageCounter50 = (ImageView) view.findViewById(R.id.damage_counter_50);

        damageCounter10.setImageBitmap(BitmapDamageCounter.damage_counter_10.retrieveBitmap(activity.getApplicationContext()));
        damageCounter20.setImageBitmap(BitmapDamageCounter.damage_counter_20.retrieveBitmap(activity.getApplicationContext()));
        damageCounter50.setImageBitmap(BitmapDamageCounter.damage_counter_50.retrieveBitmap(activity.getApplicationContext()));

        // These identifier strings are the exact values the drop listener compares to choose 10,
        // 20 or 50.
        damageCounter10.setTag(R.id.identifier, "damage_10");
        damageCounter20.setTag(R.id.identifier, "damage_20");
        damageCounter50.setTag(R.id.identifier, "damage_50");

        damageCounter10.setOnTouchListener(new DragOnTouchListener());
        damageCounter20.setOnTouchListener(new DragOnTouchListener());
        damageCounter50.setOnTouchListener(new DragOnTouchListener());

        ImageView counter_storage = (ImageView) view.findViewById(R.id.counter_storage);
        counter_storage.setImageBitmap(BitmapDamageCounter.counter_storage_background.retrieveBitmap(activity.getApplicationContext()));

        ImageView menuButton = (ImageView) view.findViewById(R.id.menu_button);
        menuButton.setImageBitmap(BitmapMenuButton.menu_button.retrieveBitmap(activity.getApplicationContext()));

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openOptionsMenu();
            }
        });

        skyFieldOn = (Switch) view.findViewById(R.id.sky_field_on);
        // Fires only when the checked state changes, so slots 6–8 keep the visibility the layout
        // gives them until the first toggle.
        skyFieldOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshExtraMonitors(isChecked);
            }
        });

        if (!isOpponent) {
            CoinFlip.setUpCoinFlip(activity.getApplicationContext(), (ImageView) view.findViewById(R.id.coin_flip));
            RollDice.setUpRollDice(activity.getApplicationContext(), (ImageView) view.findViewById(R.id.roll_dice));
        }
        else {
            // Opponent boards use the second coin flip and dice setup methods.
            CoinFlip.setUpCoinFlip2(activity.getApplicationContext(), (ImageView) view.findViewById(R.id.coin_flip));
            RollDice.setUpRollDice2(activity.getApplicationContext(), (ImageView) view.findViewById(R.id.roll_dice));
        }

        return view;
    }

    /**
     * Does nothing until createPlayerView has filled slots 6–8. Turning on forces all nine
     * monitors to the minimum text size, hidden ones included, and shows slots 6–8; turning off
     * clears the forced shrink, lets each monitor pick 30 or 40 from its damage, and hides slots
     * 6–8. Hidden monitors keep their damage.
     */
    public void refreshExtraMonitors(boolean isChecked) {
        if (benchFrame[6] != null && benchFrame[7] != null && benchFrame[8] != null) {
            if (isChecked) {
                for (int i = 0; i < MAX_NUM_OF_MONITORS; i++) {
                    if (mBench[i] != null) {
                        mBench[i].shrinkTextSizeToMin();
                    }
                }
                benchFrame[6].setVisibility(View.VISIBLE);
                benchFrame[7].setVisibility(View.VISIBLE);
                benchFrame[8].setVisibility(View.VISIBLE);
            }
            else {
                for (int i = 0; i < MAX_NUM_OF_MONITORS; i++) {
                    if (mBench[i] != null) {
                        mBench[i].releaseShrink();
                        // releaseShrink only clears the flag, so this call is what puts the size
                        // back.
                        mBench[i].resizeTextDisplay();
                    }
                }
                benchFrame[6].setVisibility(View.GONE);
                benchFrame[7].setVisibility(View.GONE);
                benchFrame[8].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Make a shift in the position of the associated monitors
     */
    public void shiftMonitors(int target, int index) {
        //skip if they are both the same
        //or if the target is out of bounds
        //or if the index is out of bounds
        if (target != index
            && index <= MAX_NUM_OF_MONITORS - 1
            && index >= 0
            && target <= MAX_NUM_OF_MONITORS - 1
            && target >= 0)
        {
            // Both indices must lie in 0..8 and differ. Example: dragging slot 3's frame onto the
            // active frame calls shiftMonitors(3, 0), swapping the damage shown at slots 3 and 0.
            swapMonitorData(mBench[index], mBench[target]);
        }
    }

    /**
     * Exchanges only the damage values, through setDamage, so each is clamped to 0–300 on the way;
     * both screens stay off during the exchange and come back on together after 200 ms on a
     * Handler of the calling thread.
     */
    private void swapMonitorData(Monitor m1, Monitor m2) {
        int temp = m1.getDamage();
        final Handler handler = new Handler();

        //hide both screens while the values are exchanged
        m1.turnOffScreen();
        m2.turnOffScreen();
        // temp holds m1's old value so it survives this overwrite.
        m1.setDamage(m2.getDamage());
        m2.setDamage(temp);

        m1.refreshDisplay();
        m2.refreshDisplay();
        //show both screens again after a short delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                m1.turnOnScreen();
                m2.turnOnScreen();
            }
        }, 200);
    }

    /**
     * The flag passed in, not the field, picks which side's saved data is written; each monitor is
     * keyed by its own index 0–8.
     */
    public void saveAllMonitorData(boolean isOpponent) {
        for (int i = 0; i < mBench.length; i++) {
            //save each monitor under its own index
            PreferenceHandler.saveMonitorData(mBench[i], mBench[i].getIndex(), isOpponent);
        }
    }

    public void loadAllMonitorData(boolean isOpponent) {
        for (int i = 0; i < mBench.length; i++) {
            // Loads into the existing monitor objects in slot order, using the same index and side
            // keys as saveAllMonitorData.
            PreferenceHandler.loadMonitorData(mBench[i], mBench[i].getIndex(), isOpponent);
        }
    }

    public void reset() {
        mActive.reset();
        for (int i = 0; i < mBench.length; i++) {
            // Each monitor goes dark, drops to 0 and lights up again 200 ms later.
            mBench[i].reset();
        }
    }
}
