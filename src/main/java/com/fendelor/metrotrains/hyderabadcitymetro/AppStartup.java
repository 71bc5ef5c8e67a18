/*
 * Application start-up: fills in default settings for first use, then loads data through
 * DbFileReader before any screen opens.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import android.app.Application;

import com.fendelor.metrotrains.hyderabadcitymetro.Helpers.DbFileReader;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.UtilSharedPreferences;

public class AppStartup extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Settings before first use: each key not yet stored gets its default.
        String[][] defaultSettings = {{"nearby_switch", "0"}, {"auto_search_switch", "0"}, {"map_style_view", "D"}, {"sub_language", "T"}};
        // Only a null value counts as missing, so stored choices are kept, even empty ones.
        for (String[] setting : defaultSettings) {
            if (UtilSharedPreferences.getPreferenceValue(this, setting[0]) == null) {
                UtilSharedPreferences.writeToPreference(this, setting[0], setting[1]);
            }
        }

        DbFileReader dbFileReader = new DbFileReader();
        // Any failure from ReadAll is rethrown unchecked, which ends application start-up.
        try {
            dbFileReader.ReadAll(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
