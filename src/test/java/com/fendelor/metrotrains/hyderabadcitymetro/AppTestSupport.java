/*
 * Gives screen tests helpers that reach activities the way a user does. openFromLauncher builds
 * Home, clicks a button and builds the started screen from the very intent Home sent. pick clicks
 * a field, builds the picker from the request, clicks the named row and feeds the picker's result
 * back to the screen. text reads a TextView, and the @After hook clears the static data so the
 * next test's start loads it anew.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fendelor.metrotrains.hyderabadcitymetro.Models.FendeLorDB;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.AppConstants;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.MetroUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as a user does: each test's process start runs AppStartup, and screens open from
 * the launcher and pick stations through the picker.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * The process reads its data once; each test here starts the app again in the same JVM.
     */
    @After
    public void forgetProcessData() {
        // A fresh empty store and null line arrays make the next start load them again. Without
        // this, stations a test added, such as DBHelperTest's extra one, would leak into later
        // tests.
        AppConstants.DB = new FendeLorDB();
        MetroUtils.ALL_METRO_LINES = null;
    }

    static <T extends Activity> T openFromLauncher(int buttonId, Class<T> screen) {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(buttonId).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Fails unless the click started exactly the expected class. Building the screen from
        // started keeps any extras Home put in.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * Taps the field, taps the station's row in the picker that opens, and hands its result back.
     */
    static void pick(Activity screen, int fieldId, String stationName) {
        screen.findViewById(fieldId).performClick();
        // The same request intent is later passed to receiveResult, so the result is matched to
        // the request the screen made.
        Intent request = shadowOf(screen).getNextStartedActivity();
        PopupStationList picker = Robolectric.buildActivity(PopupStationList.class, request).setup().get();
        ListView list = picker.findViewById(R.id.station_list);
        int row = 0;
        // A name not in the list runs past the end and ends in an exception, failing the test.
        while (!list.getItemAtPosition(row).equals(stationName)) {
            row++;
        }
        shadowOf(list).performItemClick(row);
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs main-looper tasks due within 300 ms, so work the screen schedules after receiving
        // the result is done before the test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }
}
