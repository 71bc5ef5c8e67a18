/*
 * Tests the station picker and the fare screen under Robolectric. The picker is built with a
 * senderKey extra and lists the stations. A tap finishes it with RESULT_OK, handing back that key,
 * the station's name and its code; back finishes it with RESULT_CANCELED. The fare tests pick
 * stations through pick and compare the shown fare with DBHelper and with the chart's values. They
 * also cover swap, the same-station message, and the arrival picker opening on its own when auto
 * search is on.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.fendelor.metrotrains.hyderabadcitymetro.Helpers.DBHelper;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.UtilSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StationPickerAndFareTest extends AppTestSupport {

    /**
     * The senderKey names the field the picker fills. It is handed back unchanged, so the caller
     * can tell a departure pick from an arrival pick.
     */
    private static PopupStationList openPicker(String senderKey) {
        Intent request = new Intent().putExtra("senderKey", senderKey);
        return Robolectric.buildActivity(PopupStationList.class, request).setup().get();
    }

    @Test
    public void pickerHandsBackTheTappedStationAndCancelsOnBack() {
        PopupStationList picker = openPicker("Arrival");
        ListView list = picker.findViewById(R.id.station_list);
        // All 49 stations are listed. Ameerpet and Assembly at positions 0 and 1 pin the list's
        // order, so a change in ordering fails here.
        assertEquals(49, list.getCount());
        assertEquals("Ameerpet", list.getItemAtPosition(0));
        assertEquals("Assembly", list.getItemAtPosition(1));

        // performItemClick goes through the list's item click listener, the path a real tap takes.
        shadowOf(list).performItemClick(1);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Arrival", result.getStringExtra("senderKey"));
        assertEquals("Assembly", result.getStringExtra("resultKey"));
        assertEquals("ASB", result.getStringExtra("resultKeyCode"));
        assertTrue(picker.isFinishing());

        PopupStationList backedOut = openPicker("Departure");
        // Back goes through the OnBackPressedDispatcher, so any callback the picker registered
        // there runs.
        backedOut.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(backedOut).getResultCode());
        assertTrue(backedOut.isFinishing());
    }

    @Test
    public void fareOfAPickedPairFollowsEachPickAndSwap() {
        Fare fare = openFromLauncher(R.id.btn_fare, Fare.class);
        // Until both stations are picked, the fare label is hidden rather than empty.
        assertEquals(View.INVISIBLE, fare.findViewById(R.id.lblNormalFareValue).getVisibility());

        pick(fare, R.id.journeyDeparture, "Miyapur");
        pick(fare, R.id.journeyArrival, "Ameerpet");
        // The shown fare equals the stored fare for the codes MYP and AMP, so the screen looks up
        // the pair and prints that value as it is.
        assertEquals(DBHelper.getInstance().getFare("MYP", "AMP"), text(fare, R.id.lblNormalFareValue));
        // 11.4 km along the line: the chart's fare to 14 km
        assertEquals("40", text(fare, R.id.lblNormalFareValue));
        assertEquals(View.VISIBLE, fare.findViewById(R.id.lblNormalFareValue).getVisibility());
        assertEquals(fare.getString(R.string.lbl_fare_note), text(fare, R.id.lblFareNote));

        // 4.5 km along the line: the chart's fare to 6 km
        pick(fare, R.id.journeyArrival, "Kukatpally");
        // Picking only a new arrival recomputes the fare: 4.5 km is past 4 and within 6, index 2,
        // so 25.
        assertEquals("25", text(fare, R.id.lblNormalFareValue));

        // Both the visible name and the code kept in each view's tag must move with the swap.
        fare.findViewById(R.id.journeySwapBtn).performClick();
        assertEquals("Kukatpally", text(fare, R.id.journeyDeparture));
        assertEquals("KUK", fare.findViewById(R.id.journeyDeparture).getTag());
        assertEquals("Miyapur", text(fare, R.id.journeyArrival));
        assertEquals("MYP", fare.findViewById(R.id.journeyArrival).getTag());

        // After the swap Kukatpally is the departure, so picking Uppal as arrival must give the
        // KUK to UPL fare.
        pick(fare, R.id.journeyArrival, "Uppal");
        assertEquals(DBHelper.getInstance().getFare("KUK", "UPL"), text(fare, R.id.lblNormalFareValue));
    }

    @Test
    public void theSameStationTwiceShowsTheMessageAndNoFare() {
        Fare fare = openFromLauncher(R.id.btn_fare, Fare.class);
        pick(fare, R.id.journeyDeparture, "Ameerpet");
        pick(fare, R.id.journeyArrival, "Ameerpet");
        // The message appears in the same label as the fare note, and the fare value stays hidden
        // instead of showing a number.
        assertEquals("From and To stations can not be same, please check journey preferences and try again.", text(fare, R.id.lblFareNote));
        assertEquals(View.VISIBLE, fare.findViewById(R.id.lblFareNote).getVisibility());
        assertEquals(View.INVISIBLE, fare.findViewById(R.id.lblNormalFareValue).getVisibility());
    }

    @Test
    public void autoSearchOpensTheArrivalPickerAfterADeparturePick() {
        // Home serves as the context for writing the auto search preference, which has to be
        // stored before the fare screen opens.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        UtilSharedPreferences.writeToPreference(home, "auto_search_switch", "1");
        Fare fare = openFromLauncher(R.id.btn_fare, Fare.class);
        pick(fare, R.id.journeyDeparture, "Miyapur");
        // Runs tasks posted to the main looper up to 200 ms ahead, so a picker started from a
        // delayed post is seen by the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(fare).getNextStartedActivity();
        assertEquals(PopupStationList.class.getName(), next.getComponent().getClassName());
        // The picker is asked to fill the arrival field, following the senderKey rule checked in
        // the picker test.
        assertEquals("Arrival", next.getStringExtra("senderKey"));
    }
}
