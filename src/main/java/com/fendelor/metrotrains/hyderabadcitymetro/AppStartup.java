package com.fendelor.metrotrains.hyderabadcitymetro;

import android.app.Application;

import com.fendelor.metrotrains.hyderabadcitymetro.Helpers.DbFileReader;

/**
 * All data is read once when the process starts.
 */
public class AppStartup extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        DbFileReader dbFileReader = new DbFileReader();
        try {
            dbFileReader.ReadAll(this);
        } catch (Exception e) {
            // Any read failure is rethrown unchecked and crashes startup, instead of letting the
            // app run without its data.
            throw new RuntimeException(e);
        }
    }
}
