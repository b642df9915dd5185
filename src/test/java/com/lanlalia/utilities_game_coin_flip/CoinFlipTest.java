/*
 * Taps the coin of each board, at tablet size so both boards exist. Each coin must rise, ignore
 * taps while in flight, and come back to where it started showing heads or tails.
 */
package com.lanlalia.utilities_game_coin_flip;

import static com.lanlalia.life_calculator_pkmn.AppHarness.*;
import static org.junit.Assert.*;

import android.widget.ImageView;

import com.lanlalia.life_calculator_pkmn.DamageCalculatorActivity;
import com.lanlalia.life_calculator_pkmn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class CoinFlipTest {

    @Test
    public void coinsOfBothBoardsRiseFallAndLandOnHeadsOrTails() {
        DamageCalculatorActivity board = start();
        for (ImageView coin : onBothBoards(board, R.id.coin_flip)) {
            float startX = coin.getX(), startY = coin.getY();
            tap(coin);
            idle(100);
            assertTrue(coin.getY() < startY);
            assertFalse(coin.isClickable());
            // The time of the last scheduled task marks the flight. A second tap that leaves it
            // unchanged scheduled nothing new.
            long end = lastScheduledTask();
            tap(coin);
            assertEquals(end, lastScheduledTask());

            // By 2000 ms the flight is over: the coin is back at its start, clickable, and shows
            // one of the two face images.
            idle(2000);
            assertTrue(coin.isClickable());
            assertEquals(startX, coin.getX(), 0f);
            assertEquals(startY, coin.getY(), 0f);
            assertTrue(shows(coin, board, BitmapCoinFlip.coin_24, BitmapCoinFlip.coin_12));
        }
    }
}
