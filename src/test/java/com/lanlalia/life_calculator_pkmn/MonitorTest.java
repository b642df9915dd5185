/*
 * Exercises one bench monitor at a time: its buttons, drag and drop of damage counters and of the
 * reset counter, swaps between bench frames, the damage entry overlay and the sky field switch.
 * Monitors are reached by index through player.mBench, and the frames that receive drops through
 * player.benchFrame. AppHarness.drop plays the drag system's start and drop events on the target
 * frame.
 */
package com.lanlalia.life_calculator_pkmn;

import static com.lanlalia.life_calculator_pkmn.AppHarness.*;
import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    @Test
    public void buttonsStepByTenWithinRangeAndSizeText() {
        Monitor monitor = start().player.mBench[1];

        // Minus at zero stays at zero, which is the lower bound.
        click(monitor, R.id.minus_damage_button, 1);
        assertEquals("0", display(monitor).getText().toString());
        // Nine steps of 10 give 90, and two digits use text size 40. The tenth step, to 100, drops
        // the size to 30.
        click(monitor, R.id.plus_damage_button, 9);
        assertEquals("90", display(monitor).getText().toString());
        assertEquals(40f, display(monitor).getTextSize(), 0f);
        click(monitor, R.id.plus_damage_button, 1);
        assertEquals(30f, display(monitor).getTextSize(), 0f);
        // From 100, 21 more steps would reach 310, but the display stops at 300. The next minus
        // gives 290, so the stored value was clamped too, not just the text.
        click(monitor, R.id.plus_damage_button, 21);
        assertEquals("300", display(monitor).getText().toString());
        click(monitor, R.id.minus_damage_button, 1);
        assertEquals(290, monitor.getDamage());
    }

    @Test
    public void droppedCounterAddsItsAmountCountingUp() {
        DamageCalculatorActivity board = start();
        Monitor monitor = board.player.mBench[1];
        View counter = board.player.damageCounter50;
        long now = SystemClock.uptimeMillis();
        // A move of 20 pixels from the touch point starts the counter's drag, and the counter
        // hides while it is dragged.
        counter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        counter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 25, 5, 0));
        assertEquals(View.INVISIBLE, counter.getVisibility());

        drop(counter, board.player.benchFrame[1]);
        // After the drop the counter shows again and the stored damage is already 50, while the
        // text counts up: 10 by 100 ms and 50 by 500 ms.
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals(50, monitor.getDamage());
        idle(100);
        assertEquals("10", display(monitor).getText().toString());
        idle(400);
        assertEquals("50", display(monitor).getText().toString());
    }

    @Test
    public void droppedResetCounterZeroesBehindClosedScreen() {
        DamageCalculatorActivity board = start();
        Monitor monitor = board.player.mBench[2];
        // Gives the slot 20 damage first, so the reset has something to clear.
        drop(board.player.damageCounter20, board.player.benchFrame[2]);

        drop(board.findViewById(R.id.reset_counter), board.player.benchFrame[2]);
        // The reset zeroes the damage at once behind the closed screen, and the screen reopens
        // within 200 ms.
        assertEquals(0, monitor.getDamage());
        assertEquals(View.VISIBLE, monitor.getView().findViewById(R.id.closed_monitor).getVisibility());
        assertEquals(View.GONE, monitor.getView().findViewById(R.id.open_monitor).getVisibility());
        idle(200);
        assertEquals(View.GONE, monitor.getView().findViewById(R.id.closed_monitor).getVisibility());
        assertEquals(View.VISIBLE, monitor.getView().findViewById(R.id.open_monitor).getVisibility());
    }

    @Test
    public void droppedFrameSwapsDamageWithTarget() {
        Player player = start().player;
        click(player.mBench[1], R.id.plus_damage_button, 1);
        click(player.mBench[4], R.id.plus_damage_button, 3);

        // Dragging frame 1 onto frame 4 swaps 10 and 30, and the text of slot 4 reads 10 straight
        // away.
        drop(player.benchFrame[1], player.benchFrame[4]);
        assertEquals(30, player.mBench[1].getDamage());
        assertEquals(10, player.mBench[4].getDamage());
        assertEquals("10", display(player.mBench[4]).getText().toString());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void swapIgnoresOtherBoardSameSlotAndSlotsOutOfRange() {
        DamageCalculatorActivity board = start();
        Player player = board.player;
        click(player.mBench[1], R.id.plus_damage_button, 1);
        click(player.mBench[2], R.id.plus_damage_button, 2);

        // Drops between the two boards are ignored both ways, even for matching slots.
        // shiftMonitors changes nothing and throws nothing for the same index, for a negative
        // index, or for index 9, which is one past the last of the nine slots.
        drop(player.benchFrame[1], board.player2.benchFrame[2]);
        drop(board.player2.benchFrame[2], player.benchFrame[1]);
        player.shiftMonitors(1, 1);
        player.shiftMonitors(-1, 1);
        player.shiftMonitors(2, 9);
        assertEquals(10, player.mBench[1].getDamage());
        assertEquals(20, player.mBench[2].getDamage());
        assertEquals(0, board.player2.mBench[2].getDamage());
    }

    @Test
    public void damageEntryAddsConfirmedAmount() {
        Monitor monitor = start().player.mBench[3];
        click(monitor, R.id.plus_damage_button, 1);

        // Tapping the damage text opens the entry overlay and makes the plus button unclickable
        // until the overlay closes.
        display(monitor).performClick();
        assertFalse(monitor.getView().findViewById(R.id.plus_damage_button).isClickable());
        // Three plus and one minus make two steps. From 10 the confirmed damage is 30, so each
        // step is 10.
        click(monitor, R.id.plus_button, 3);
        click(monitor, R.id.minus_button, 1);
        click(monitor, R.id.confirm_button, 1);

        assertEquals(30, monitor.getDamage());
        FrameLayout overlay = monitor.getView().findViewById(R.id.overlay_frame);
        // Confirming empties and hides the overlay frame and makes the monitor's buttons and text
        // clickable again.
        assertEquals(0, overlay.getChildCount());
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(monitor.getView().findViewById(R.id.plus_damage_button).isClickable());
        assertTrue(monitor.getView().findViewById(R.id.minus_damage_button).isClickable());
        assertTrue(display(monitor).isClickable());
    }

    @Test
    public void skyFieldShowsExtraMonitorsWithSmallestText() {
        Player player = start().player;
        // Slot 0 reaches 100 so that its text size differs from the others once the switch is
        // turned off.
        click(player.mBench[0], R.id.plus_damage_button, 10);
        Switch skyField = player.view.findViewById(R.id.sky_field_on);

        // With the switch on, all nine frames show and every display uses size 20, whatever its
        // digits.
        skyField.performClick();
        for (int i = 0; i < 9; i++) {
            assertEquals(View.VISIBLE, player.benchFrame[i].getVisibility());
            assertEquals(20f, display(player.mBench[i]).getTextSize(), 0f);
        }
        // Turning the switch off hides slots 6 to 8 and sizes the text by its digits again: 30 for
        // 100, 40 for 0.
        skyField.performClick();
        for (int i = 6; i < 9; i++) {
            assertEquals(View.GONE, player.benchFrame[i].getVisibility());
        }
        assertEquals(30f, display(player.mBench[0]).getTextSize(), 0f);
        assertEquals(40f, display(player.mBench[1]).getTextSize(), 0f);
    }
}
