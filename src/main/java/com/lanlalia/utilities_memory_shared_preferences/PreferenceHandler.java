package com.lanlalia.utilities_memory_shared_preferences;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lanlalia.life_calculator_pkmn.Monitor;

public class PreferenceHandler {

    //Initialising variables.
    private static boolean isInitialised = false;
    private static boolean isSetUp = false;
    /**
     * This is the preferences file name; changing it leaves previously saved data unread.
     */
    private static String APP_PREFERENCES_TAG = "DAMAGE_CALCULATOR_PKMN_";
    private static SharedPreferences mPrefs;

    private static String VERSION_CODE_TAG = "VERSION_CODE";
    private static String INSTRUCTIONS_TAG = "INSTRUCTIONS";

    private static String MONITOR_TAG = "MONITOR_";
    private static String PLAYER_TAG = "PLAYER_";
    private static String OPPONENT_TAG = "OPP_";

    public static void initialisePreferenceHandler() {

        isInitialised = true;
    }

    public static boolean isInitialised() {

        return isInitialised;
    }

    public static void setUpPreferenceHandler(Activity mainActivity) {

        //Gets shared preferences.
        mPrefs = mainActivity.getSharedPreferences(APP_PREFERENCES_TAG, Context.MODE_PRIVATE);
        isSetUp = true;
    }


    /**
     * Guarded by isInitialised only; mPrefs is assigned in setUpPreferenceHandler, which must
     * already have run or the write throws on a null mPrefs.
     */
    public static boolean saveVersionCode(int currentVersionCode) {

        boolean isSaved = false;

        //Saves the version code, if the PreferenceHandler is initialised.
        if(isInitialised) {
            mPrefs.edit().putInt(VERSION_CODE_TAG, currentVersionCode).apply();
            isSaved = true;
        }

        return isSaved;
    }

    public static int loadVersionCode() {

        // Returns -1 when the handler is not initialised and 0 when it is initialised but no
        // version was ever saved, so callers can tell the two apart.
        int versionCode = -1;

        //Loads the version code from preferences, if the PreferenceHandler is initialised.
        if(isInitialised) {
            versionCode = mPrefs.getInt(VERSION_CODE_TAG, 0);
        }

        return versionCode;
    }


    //Methods for setting and retrieving instructions preferences.
    public static void setShowInstructions(boolean showInstructions) {

        if(showInstructions) {
            //Sets the show instructions Boolean to true.
            mPrefs.edit().putBoolean(INSTRUCTIONS_TAG, true).apply();
        } else {
            //Sets the show instructions Boolean to false.
            mPrefs.edit().putBoolean(INSTRUCTIONS_TAG, false).apply();
        }

    }

    /**
     * Defaults to true, so instructions show until they are explicitly turned off.
     */
    public static boolean getShowInstructions() {

        //Obtains and returns the stored show instructions Boolean.
        return mPrefs.getBoolean(INSTRUCTIONS_TAG, true);
    }

    //Methods for interacting with saved Monitors
    public static void saveMonitorData(Monitor mMonitor, int monitorIndex, boolean isOpponent) {

        //Saves the provided monitor's data.
        if(!isOpponent) {
            // Keys combine side and index, e.g. player index 2 gives "MONITOR_PLAYER_2" and
            // opponent index 2 gives "MONITOR_OPP_2", so the sides never overwrite each other.
            mPrefs.edit().putInt(MONITOR_TAG + PLAYER_TAG + String.valueOf(monitorIndex), mMonitor.getDamage()).apply();
        } else {
            mPrefs.edit().putInt(MONITOR_TAG + OPPONENT_TAG + String.valueOf(monitorIndex), mMonitor.getDamage()).apply();
        }
    }

    public static void loadMonitorData(Monitor mMonitor, int monitorIndex, boolean isOpponent) {

        //Loads the provided monitor's data.
        if(!isOpponent) {
            // A slot that was never saved loads as 0 damage.
            mMonitor.setDamage(mPrefs.getInt(MONITOR_TAG + PLAYER_TAG + String.valueOf(monitorIndex), 0));
        } else {
            mMonitor.setDamage(mPrefs.getInt(MONITOR_TAG + OPPONENT_TAG + String.valueOf(monitorIndex), 0));
        }
    }
}
