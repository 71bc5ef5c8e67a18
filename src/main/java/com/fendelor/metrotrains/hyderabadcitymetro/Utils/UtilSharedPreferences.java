/*
 * Reads and writes string settings in one private preferences file, opened by name on every call.
 */
package com.fendelor.metrotrains.hyderabadcitymetro.Utils;

import android.content.Context;

/**
 * The app's settings, stored as strings in its shared preferences.
 */
public class UtilSharedPreferences {
    private static final String PREFERENCES_NAME = "metro_settings";

    /**
     * Returns null for a key never stored.
     */
    public static String getPreferenceValue(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void writeToPreference(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
