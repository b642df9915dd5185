/*
 * Checks how the app starts on Robolectric. The launcher decodes and saves the images, stores the
 * version code and the instructions flag, and starts the board as the root of a cleared task. A
 * later start decodes again only when the stored version code is older. Most tests go through
 * AppHarness.start, which runs the launcher, builds the board from the intent it started, and
 * pauses the choreographer so later frames wait on the looper clock. The rest check the sampled
 * decode, the phone and tablet boards and the one-time instructions.
 */
package com.lanlalia.life_calculator_pkmn;

import static com.lanlalia.life_calculator_pkmn.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanlalia.utilities_memory_shared_preferences.PreferenceHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstStartDecodesImagesAndStartsBoardInClearedTask() {
        // Built alone rather than through start(), so the intent it starts can be inspected before
        // any board exists.
        InitialisationActivity launcher = Robolectric.buildActivity(InitialisationActivity.class).setup().get();

        // Mixes label constants with two labels built from plain file names. Each assertion
        // message is the file name, so a failure names the image that was not saved.
        BitmapLabel[] saved = { BitmapMonitor.monitor_open, BitmapDamageEntryOverlay.confirm_button,
                BitmapDamageCounter.reset_counter, BitmapBackground.player_background,
                BitmapOverlay.instructions, BitmapMenuButton.menu_button,
                new BitmapLabel("T_K_O_BACKROW_coin_24"), new BitmapLabel("T_K_O_BACKROW_d6_6_green") };
        for (BitmapLabel label : saved) {
            assertTrue(label.getFilename(), label.checkBitmapExists(launcher));
        }
        // A first start leaves version code 1 stored and the instructions switched on.
        assertEquals(1, PreferenceHandler.loadVersionCode());
        assertTrue(PreferenceHandler.getShowInstructions());

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(DamageCalculatorActivity.class.getName(), next.getComponent().getClassName());
        // Masking keeps only these two flags, so other flags on the intent do not affect the
        // check, while both of them must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        DamageCalculatorActivity board = Robolectric.buildActivity(DamageCalculatorActivity.class, next).setup().get();
        assertNotNull(((ImageView) board.findViewById(R.id.player_background)).getDrawable());
    }

    @Test
    public void laterStartDecodesAgainOnlyForNewerVersion() {
        // The first start saves the images. Deleting one file leaves a gap that only a fresh
        // decode fills.
        DamageCalculatorActivity board = start();
        board.getFileStreamPath(BitmapMonitor.monitor_open.getFilename()).delete();

        // The stored version is unchanged, so the launcher skips decoding and the file stays
        // missing.
        start();
        assertFalse(BitmapMonitor.monitor_open.checkBitmapExists(board));

        // An older stored version makes the next start decode everything again.
        PreferenceHandler.saveVersionCode(0);
        start();
        assertTrue(BitmapMonitor.monitor_open.checkBitmapExists(board));
    }

    @Test
    public void bitmapScalerHalvesWhileBothSidesStayAtLeastRequested() {
        DamageCalculatorActivity board = start();
        // The background is 1920x1080: a quarter still covers 400x200, an eighth would not.
        Bitmap scaled = BitmapScaler.decodeSampledBitmapFromResource(board.getResources(),
                R.drawable.damage_calculator_background, 400, 200);
        // The loop tests the next halving before taking it. Size 2 gives 960x540 and size 4 gives
        // 480x270, both at least 400x200. Size 8 would give 240 wide, under 400, so the loop stops
        // at 4.
        assertEquals(480, scaled.getWidth());
        assertEquals(270, scaled.getHeight());
    }

    @Test
    public void phoneBoardHasOnePlayerInLandscape() {
        DamageCalculatorActivity board = start();

        // Default qualifiers make a phone: one board, held in landscape by the sensor, and no
        // opponent.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, board.getRequestedOrientation());
        assertNull(board.player2);
        // Nine slots are built but only the first six show, and each frame holds its monitor's
        // view as its first child.
        for (int i = 0; i < 9; i++) {
            FrameLayout frame = board.player.benchFrame[i];
            assertEquals(i < 6 ? View.VISIBLE : View.GONE, frame.getVisibility());
            assertSame(board.player.mBench[i].getView(), frame.getChildAt(0));
        }
        int[] parts = { R.id.damage_counter_10, R.id.damage_counter_20, R.id.damage_counter_50,
                R.id.reset_counter, R.id.counter_storage, R.id.coin_flip, R.id.roll_dice, R.id.menu_button };
        // Every tool on the board has an image set once the board is laid out.
        for (int part : parts) {
            assertNotNull(((ImageView) board.findViewById(part)).getDrawable());
        }
        assertNotNull(board.findViewById(R.id.sky_field_on));
        assertNotNull(board.mAdView);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletBoardAddsOpponentInPortrait() {
        DamageCalculatorActivity board = start();

        // The sw600dp qualifier makes a tablet: portrait, with a second board marked as the
        // opponent inside R.id.player2.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, board.getRequestedOrientation());
        assertTrue(board.player2.isOpponent());
        FrameLayout opponent = board.findViewById(R.id.player2);
        assertSame(board.player2.view, opponent.getChildAt(0));
        // The identifier tag tells which board a bench frame belongs to.
        assertEquals("opponent", board.player2.benchFrame[0].getTag(R.id.identifier));
        assertEquals("player", board.player.benchFrame[0].getTag(R.id.identifier));
    }

    @Test
    public void instructionsShowOnceThenFromMenu() {
        DamageCalculatorActivity board = start();
        // On the first start the stored flag shows the instructions. A click hides them, and the
        // next start remembers that.
        assertEquals(View.VISIBLE, board.overlay.getVisibility());
        assertNotNull(board.overlay.getDrawable());
        board.overlay.performClick();
        assertEquals(View.GONE, board.overlay.getVisibility());

        board = start();
        assertEquals(View.GONE, board.overlay.getVisibility());

        // chooseMenuItem waits for the popup and clicks the item in the newest window. Choosing
        // Instructions shows the overlay again.
        board.findViewById(R.id.menu_button).performClick();
        chooseMenuItem(board, "Instructions");
        assertEquals(View.VISIBLE, board.overlay.getVisibility());
    }
}
