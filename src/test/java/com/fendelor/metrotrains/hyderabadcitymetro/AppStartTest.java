/*
 * Checks what a fresh process start sets up and that the launcher reaches every screen. The first
 * test reads the loaded data store: its counts, the first line, and one junction station with its
 * local names, colour and coordinates. It also checks the Base64 diagram and the default settings
 * written to preferences. The second test opens each screen through Home's buttons and checks its
 * title, and for three of them the banner view.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;


import com.fendelor.metrotrains.hyderabadcitymetro.Helpers.DBHelper;
import com.fendelor.metrotrains.hyderabadcitymetro.Models.MetroLine;
import com.fendelor.metrotrains.hyderabadcitymetro.Models.Stations;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.AppConstants;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.UtilSharedPreferences;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestSupport {

    @Test
    public void processStartReadsTheDataAndStoresDefaultSettings() {
        // Expects 49 stations and 57 fares; DBHelperTest expects the same 49, so these counts pin
        // down the data as read.
        assertEquals(49, AppConstants.DB.getStations().size());
        assertEquals(57, AppConstants.DB.getFares().size());
        // JBS is expected to be absent from the stations map even though three lines are loaded.
        assertFalse("Green-only stations are stored inactive", AppConstants.DB.getStations().containsKey("JBS"));

        // Lines keep file order: index 0 is Red, with id 1 and 27 stations starting at MYP.
        MetroLine red = AppConstants.DB.getLines().get(0);
        assertEquals(3, AppConstants.DB.getLines().size());
        assertEquals(1, red.get_id());
        assertEquals("Red", red.get_lineColor());
        assertEquals("Red Line", red.get_lineName());
        assertEquals("Miyapur - LB Nagar", red.get_line());
        assertEquals(27, red.getStations().size());
        assertEquals("MYP", red.getStations().get(0).getName());

        Stations ameerpet = AppConstants.DB.getStations().get("AMP");
        assertEquals("Ameerpet", ameerpet.getStationName());
        assertEquals("अमीरपेट", ameerpet.getStationName_HN());
        assertEquals("అమీర్పేట్", ameerpet.getStationName_TL());
        assertEquals("Red", ameerpet.getLineName());
        assertEquals("रेड लाइन", ameerpet.getLineName_HN());
        // The colour code equals MetroUtils.GetLineColor("Red"), and the sequence is kept as text.
        assertEquals("#D32F2F", ameerpet.getColorCode());
        assertEquals("11", ameerpet.getStationSequence());
        assertTrue(ameerpet.getIsJunction());
        assertEquals("Red,Blue", ameerpet.getConnectedLineName());
        // A 1e-9 tolerance means the coordinates must come through exactly as written.
        assertEquals(17.4352, ameerpet.getLatitude(), 1e-9);
        assertEquals(78.4446, ameerpet.getLongitude(), 1e-9);
        assertEquals("Ameerpet", AppConstants.DB.getStationsList().get("AMP"));

        // trim drops surrounding whitespace before decoding. Bytes 1 to 3 of a PNG file spell
        // "PNG", because byte 0 is not ASCII.
        byte[] diagram = Base64.decode(DBHelper.getInstance().getDiagram().trim(), Base64.DEFAULT);
        assertEquals("PNG", new String(diagram, 1, 3));

        // Each default must already be stored at start, before any settings screen opens.
        String[][] defaults = {{"nearby_switch", "0"}, {"auto_search_switch", "0"}, {"map_style_view", "D"}, {"sub_language", "T"}};
        for (String[] setting : defaults) {
            assertEquals(setting[1], UtilSharedPreferences.getPreferenceValue(RuntimeEnvironment.getApplication(), setting[0]));
        }
        assertNull(UtilSharedPreferences.getPreferenceValue(RuntimeEnvironment.getApplication(), "never_stored"));
    }

    @Test
    public void launcherOpensEveryScreenAndTheAdScreensHoldABanner() {
        PlanJourney planJourney = openFromLauncher(R.id.btn_plan_journey, PlanJourney.class);
        assertEquals("Plan Journey", planJourney.getTitle().toString());
        assertTrue(planJourney.findViewById(R.id.adView) instanceof AdView);
        Fare fare = openFromLauncher(R.id.btn_fare, Fare.class);
        assertEquals("Fare", fare.getTitle().toString());
        assertTrue(fare.findViewById(R.id.adView) instanceof AdView);
        AppSettings settings = openFromLauncher(R.id.btn_settings, AppSettings.class);
        assertEquals("Settings", settings.getTitle().toString());
        assertTrue(settings.findViewById(R.id.adView) instanceof AdView);
        AboutUs about = openFromLauncher(R.id.btn_about, AboutUs.class);
        assertEquals("About", about.getTitle().toString());
        // AboutUs is expected to show about_text in the TextView that is the content view's first
        // child.
        TextView aboutText = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), aboutText.getText().toString());
        // Credits is only checked to be the screen the button starts.
        openFromLauncher(R.id.btn_credits, Credits.class);
    }
}
