/*
 * Covers behaviour that spans a whole session: the menu reset of both boards, damage saved when
 * the board pauses and restored on the next start, pressing back twice to quit, the ad banner
 * following the Wi-Fi state, and the connectivity receiver declared in the manifest. The tablet
 * qualifier is used where both boards are needed, and AppHarness.controller drives the lifecycle
 * of the board started last.
 */
package com.lanlalia.life_calculator_pkmn;

import static com.lanlalia.life_calculator_pkmn.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    @Config(qualifiers = "sw600dp")
    public void menuResetClearsEveryMonitorOfBothBoards() {
        DamageCalculatorActivity board = start();
        click(board.player.mBench[0], R.id.plus_damage_button, 1);
        click(board.player.mBench[8], R.id.plus_damage_button, 2);
        click(board.player2.mBench[5], R.id.plus_damage_button, 3);

        // The menu is opened from the opponent's board, yet Reset clears all nine monitors of both
        // boards, slot 8 included.
        board.player2.view.findViewById(R.id.menu_button).performClick();
        chooseMenuItem(board, "Reset");
        for (int i = 0; i < 9; i++) {
            assertEquals(0, board.player.mBench[i].getDamage());
            assertEquals(0, board.player2.mBench[i].getDamage());
        }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void damageSavedOnPauseLoadsBackOntoTheSameSide() {
        DamageCalculatorActivity board = start();
        click(board.player.mBench[2], R.id.plus_damage_button, 1);
        click(board.player2.mBench[2], R.id.plus_damage_button, 2);
        // Pausing saves the damage. The board is then torn down, so the next start builds a new
        // one from storage.
        controller.pause().stop().destroy();

        board = start();
        // Each value comes back on its own side and slot, the text already reads 10, and untouched
        // slots stay at 0.
        assertEquals(10, board.player.mBench[2].getDamage());
        assertEquals(20, board.player2.mBench[2].getDamage());
        assertEquals("10", display(board.player.mBench[2]).getText().toString());
        assertEquals(0, board.player.mBench[1].getDamage());
    }

    @Test
    public void backTwiceWithinTwoSecondsQuits() {
        DamageCalculatorActivity board = start();

        // The first press only shows the toast.
        board.onBackPressed();
        assertEquals("Press Back Again to Quit", ShadowToast.getTextOfLatestToast());
        assertFalse(board.isFinishing());
        // After a full 2000 ms the window has passed, so this press counts as a first press again,
        // and the press right after it quits.
        idle(2000);
        board.onBackPressed();
        assertFalse(board.isFinishing());
        board.onBackPressed();
        assertTrue(board.isFinishing());
    }

    @Test
    public void bannerRequestsAdAndShowsOnConnectedWifi() {
        DamageCalculatorActivity board = start();
        // Pausing and resuming leaves exactly one Wi-Fi state receiver, so registration is not
        // doubled.
        controller.pause().resume();
        assertEquals(1, shadowOf(board.getApplication()).getReceiversForIntent(
                new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)).size());
        // The banner has requested an ad but stays hidden until Wi-Fi is up.
        assertEquals("Ad", board.mAdView.getText().toString());
        assertEquals(View.GONE, board.mAdView.getVisibility());
        ConnectivityManager connectivity = (ConnectivityManager) board.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity reports Wi-Fi as connected while Wi-Fi itself is disabled, which keeps the
        // banner hidden. idle(0) runs the posted broadcast.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = (WifiManager) board.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);

        board.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idle(0);
        assertEquals(View.GONE, board.mAdView.getVisibility());

        // Enabling Wi-Fi and broadcasting again shows the banner.
        wifi.setWifiEnabled(true);
        board.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idle(0);
        assertEquals(View.VISIBLE, board.mAdView.getVisibility());
    }

    @Test
    public void connectivityReceiverFromManifestReadsStateWithoutNetworks() {
        DamageCalculatorActivity board = start();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The first receiver for connectivity changes is NetworkCheckReceiver. With every network
        // cleared it must handle the broadcast without throwing, which is all this test checks.
        assertTrue(shadowOf(board.getApplication()).getReceiversForIntent(change).get(0) instanceof NetworkCheckReceiver);

        shadowOf((ConnectivityManager) board.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        board.sendBroadcast(change);
        idle(0);
    }
}
