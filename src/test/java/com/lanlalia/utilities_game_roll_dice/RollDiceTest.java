/*
 * Taps the die of each board and checks the roll. A sound plays, and the die shakes left showing
 * yellow faces and ignores taps. After three seconds it is back in place, clickable and showing a
 * green face.
 */
package com.lanlalia.utilities_game_roll_dice;

import static com.lanlalia.life_calculator_pkmn.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.lanlalia.life_calculator_pkmn.DamageCalculatorActivity;
import com.lanlalia.life_calculator_pkmn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class RollDiceTest {

    @Test
    public void diceOfBothBoardsSoundShakeAndLandOnGreenFace() {
        DamageCalculatorActivity board = start();
        for (ImageView die : onBothBoards(board, R.id.roll_dice)) {
            float startX = die.getX(), startY = die.getY();
            tap(die);
            // RollDice.soundPool is static and shared by both dice, so the record of played sounds
            // is cleared before the second die is tapped.
            assertTrue(shadowOf(RollDice.soundPool).wasResourcePlayed(R.raw.dice_roll_sound_effect));
            shadowOf(RollDice.soundPool).clearPlayed();
            idle(100);
            // 100 ms in, the die has moved left and shows the default or a numbered yellow face.
            assertTrue(die.getX() < startX);
            assertFalse(die.isClickable());
            assertTrue(shows(die, board, BitmapRollDiceD6.d6_default_yellow, BitmapRollDiceD6.d6_1_yellow,
                    BitmapRollDiceD6.d6_2_yellow, BitmapRollDiceD6.d6_3_yellow, BitmapRollDiceD6.d6_4_yellow,
                    BitmapRollDiceD6.d6_5_yellow, BitmapRollDiceD6.d6_6_yellow));
            // An unchanged last scheduled task time shows that the second tap started no new roll.
            long end = lastScheduledTask();
            tap(die);
            assertEquals(end, lastScheduledTask());

            // By 3000 ms the roll has ended on one of the six green faces, back at the starting
            // position.
            idle(3000);
            assertTrue(die.isClickable());
            assertEquals(startX, die.getX(), 0f);
            assertEquals(startY, die.getY(), 0f);
            assertTrue(shows(die, board, BitmapRollDiceD6.d6_1_green, BitmapRollDiceD6.d6_2_green,
                    BitmapRollDiceD6.d6_3_green, BitmapRollDiceD6.d6_4_green, BitmapRollDiceD6.d6_5_green,
                    BitmapRollDiceD6.d6_6_green));
        }
    }
}
