package com.lanlalia.utilities_game_coin_flip;

import static com.lanlalia.life_calculator_pkmn.AppHarness.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
        ImageView[] coins = { board.findViewById(R.id.player).findViewById(R.id.coin_flip),
                board.findViewById(R.id.player2).findViewById(R.id.coin_flip) };
        for (ImageView coin : coins) {
            float startX = coin.getX(), startY = coin.getY();
            tap(coin);
            idle(100);
            assertTrue(coin.getY() < startY);
            assertFalse(coin.isClickable());
            long end = lastScheduledTask();
            tap(coin);
            assertEquals(end, lastScheduledTask());

            idle(2000);
            assertTrue(coin.isClickable());
            assertEquals(startX, coin.getX(), 0f);
            assertEquals(startY, coin.getY(), 0f);
            Bitmap face = ((BitmapDrawable) coin.getDrawable()).getBitmap();
            assertTrue(face.sameAs(BitmapCoinFlip.coin_24.retrieveBitmap(board))
                    || face.sameAs(BitmapCoinFlip.coin_12.retrieveBitmap(board)));
        }
    }
}
