/*
 * Drives the journey screen end to end. It opens the screen from the launcher, picks both stations
 * through the picker, and checks the row list, counts, time, fare and which parts are visible. It
 * also checks the map's markers and polylines, and the effect of language and map-style choices
 * made beforehand on the settings screen. Helpers read a row by binding it directly and fetch the
 * map through its fragment.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelor.metrotrains.hyderabadcitymetro.Helpers.DBHelper;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.MetroUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;

import java.util.List;

public class PlanJourneyTest extends AppTestSupport {

    /**
     * Picks departure and then arrival; the tests read the route straight after, with no further
     * action.
     */
    private static PlanJourney journey(String from, String to) {
        PlanJourney planJourney = openFromLauncher(R.id.btn_plan_journey, PlanJourney.class);
        pick(planJourney, R.id.journeyDeparture, from);
        pick(planJourney, R.id.journeyArrival, to);
        return planJourney;
    }

    /**
     * The row's views as the list shows them: index, name, local name, change-here mark, bar colour.
     */
    private static String row(PlanJourney planJourney, int position) {
        RecyclerView list = planJourney.findViewById(R.id.rv_plan_journey);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        View item = holder.itemView;
        return ((TextView) item.findViewById(R.id.tv_station_index)).getText() + " "
                + ((TextView) item.findViewById(R.id.tv_station_name)).getText() + " / "
                + ((TextView) item.findViewById(R.id.tv_station_local_name)).getText()
                + (item.findViewById(R.id.tv_change_here).getVisibility() == View.VISIBLE ? " change here" : "")
                + String.format(" #%06X", ((ColorDrawable) item.findViewById(R.id.view_line_bar).getBackground()).getColor() & 0xFFFFFF);
    }

    private static GoogleMap map(PlanJourney planJourney) {
        // An array holds the result because a lambda can't assign a local. This returns null
        // unless getMapAsync calls back before returning.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) planJourney.getSupportFragmentManager().findFragmentById(R.id.plan_journey_Map)).getMapAsync(googleMap -> map[0] = googleMap);
        return map[0];
    }

    @Test
    public void journeyAcrossTheInterchangeShowsRowsCountsTimeAndFare() {
        PlanJourney planJourney = journey("Miyapur", "Uppal");
        RecyclerView list = planJourney.findViewById(R.id.rv_plan_journey);
        // 23 rows from Miyapur to Uppal: 11 on Red through Ameerpet, then 12 more on Blue.
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals("1 Miyapur / మియాపూర్ #D32F2F", row(planJourney, 0));
        assertEquals("10 SR Nagar / ఎస్ఆర్ నగర్ #D32F2F", row(planJourney, 9));
        // The change row already carries the new line's blue bar, while the rows before it are
        // red.
        assertEquals("11 Ameerpet / అమీర్పేట్ change here #1976D2", row(planJourney, 10));
        assertEquals("12 Begumpet / బేగంపేట్ #1976D2", row(planJourney, 11));
        assertEquals("23 Uppal / ఉప్పల్ #1976D2", row(planJourney, 22));
        assertEquals("1", text(planJourney, R.id.interChangeStationsCountDisplay));
        assertEquals("23", text(planJourney, R.id.stationsCountDisplay));
        // Both expected times equal 2.5 min per station: 23 × 2.5 = 57.5 here, and 27 × 2.5 =
        // 67.5, shown as 1:07 Hrs in the next test.
        assertEquals("57.5", text(planJourney, R.id.journeyMins));
        assertEquals("mins", text(planJourney, R.id.journeyMinLabel));
        // The screen's fare must equal DBHelper's own, which is 60 for this trip.
        assertEquals(DBHelper.getInstance().getFare("MYP", "UPL"), text(planJourney, R.id.fareDisplay));
        assertEquals("60", text(planJourney, R.id.fareDisplay));
        // Only the first of the tv_r views shows for this journey.
        assertEquals(View.VISIBLE, planJourney.findViewById(R.id.tv_r1).getVisibility());
        assertEquals(View.GONE, planJourney.findViewById(R.id.tv_r2).getVisibility());
        assertEquals(View.GONE, planJourney.findViewById(R.id.tv_r3).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        // INVISIBLE, so the map keeps its space but stays hidden until the map button is pressed.
        assertEquals(View.INVISIBLE, planJourney.findViewById(R.id.llMapView).getVisibility());

        // Swapping exchanges the two fields and redraws. Ameerpet moves from row 11 to row 13 (23
        // - 11 + 1), and its change row turns red, the line now being joined.
        planJourney.findViewById(R.id.journeySwapBtn).performClick();
        assertEquals("Uppal", text(planJourney, R.id.journeyDeparture));
        assertEquals("Miyapur", text(planJourney, R.id.journeyArrival));
        assertEquals("1 Uppal / ఉప్పల్ #1976D2", row(planJourney, 0));
        assertEquals("13 Ameerpet / అమీర్పేట్ change here #D32F2F", row(planJourney, 12));
        assertEquals("1", text(planJourney, R.id.interChangeStationsCountDisplay));
    }

    @Test
    public void journeyOnOneLineThroughTwoJunctionsTakesOverAnHour() {
        PlanJourney planJourney = journey("Miyapur", "LB Nagar");
        assertEquals("0", text(planJourney, R.id.interChangeStationsCountDisplay));
        assertEquals("27", text(planJourney, R.id.stationsCountDisplay));
        // Past 60 minutes the display switches to hours and minutes and drops the half minute.
        assertEquals("1:07", text(planJourney, R.id.journeyMins));
        assertEquals("Hrs", text(planJourney, R.id.journeyMinLabel));
        // Ameerpet and MG Bus Station are junctions, yet with no change they show no mark and keep
        // the red bar.
        assertEquals("11 Ameerpet / అమీర్పేట్ #D32F2F", row(planJourney, 10));
        assertEquals("20 MG Bus Station / ఎంజీ బస్ స్టేషన్ #D32F2F", row(planJourney, 19));
    }

    @Test
    public void theSameStationShowsTheMessageAndNoRoute() {
        PlanJourney planJourney = journey("Ameerpet", "Ameerpet");
        assertEquals(View.VISIBLE, planJourney.findViewById(R.id.journeyMessage).getVisibility());
        assertEquals("From and To stations can not be same, please check journey preferences and try again.", text(planJourney, R.id.journeyMessage));
        // Alpha 0 hides the list without removing it. The fare and tv_r1 turn INVISIBLE and keep
        // their space.
        assertEquals(0f, planJourney.findViewById(R.id.rv_plan_journey).getAlpha(), 0f);
        assertEquals(View.INVISIBLE, planJourney.findViewById(R.id.fareDisplay).getVisibility());
        assertEquals(View.INVISIBLE, planJourney.findViewById(R.id.tv_r1).getVisibility());
    }

    @Test
    public void hindiSettingShowsHindiLocalNames() {
        // Clicking the Hindi box on the settings screen must be stored there, since the journey
        // screen opened afterwards reads it.
        openFromLauncher(R.id.btn_settings, AppSettings.class).findViewById(R.id.cb_hindi).performClick();
        PlanJourney planJourney = journey("Ameerpet", "Begumpet");
        // Ameerpet starts on Blue here because the next station, Begumpet, is on Blue.
        assertEquals("1 Ameerpet / अमीरपेट #1976D2", row(planJourney, 0));
    }

    @Test
    public void mapShowsFlagsLineMarkersAndOnePolylinePerLine() {
        PlanJourney planJourney = journey("Miyapur", "Uppal");
        planJourney.findViewById(R.id.journeyMapBtn).performClick();
        assertEquals(View.VISIBLE, planJourney.findViewById(R.id.llMapView).getVisibility());

        GoogleMap map = map(planJourney);
        List<Marker> markers = map.getMarkers();
        // One marker per station, in route order. The two ends carry bitmap flag icons with the
        // snippets Start and End.
        assertEquals(23, markers.size());
        LatLng miyapur = new LatLng(17.4968, 78.3728), ameerpet = new LatLng(17.4352, 78.4446), uppal = new LatLng(17.4017, 78.5599);
        assertEquals("Start", markers.get(0).getSnippet());
        assertEquals(miyapur, markers.get(0).getPosition());
        assertNotNull(markers.get(0).getIcon().getBitmap());
        assertEquals("End", markers.get(22).getSnippet());
        assertEquals(uppal, markers.get(22).getPosition());
        assertNotNull(markers.get(22).getIcon().getBitmap());
        assertEquals("JNTU College", markers.get(1).getTitle());
        // Middle stations use coloured default markers with no bitmap: hue 0 for a Red station and
        // 210 for Begumpet on Blue.
        assertNull(markers.get(1).getIcon().getBitmap());
        assertEquals(0f, markers.get(1).getIcon().getHue(), 1f);
        assertEquals(210f, markers.get(11).getIcon().getHue(), 1f);

        List<PolylineOptions> polylines = map.getPolylines();
        // One polyline per line used. Ameerpet is point 10 of the red one and point 0 of the blue
        // one, so the two meet at the interchange.
        assertEquals(2, polylines.size());
        assertEquals(MetroUtils.getColor("Red"), polylines.get(0).getColor());
        assertEquals(miyapur, polylines.get(0).getPoints().get(0));
        assertEquals(ameerpet, polylines.get(0).getPoints().get(10));
        assertEquals(MetroUtils.getColor("Blue"), polylines.get(1).getColor());
        assertEquals(ameerpet, polylines.get(1).getPoints().get(0));
        assertEquals(uppal, polylines.get(1).getPoints().get(polylines.get(1).getPoints().size() - 1));
        // The camera centres on the departure station, and with default settings no style is set.
        assertEquals(miyapur, map.getCameraPosition().target);
        assertNull(map.getMapStyle());
    }

    @Test
    public void retroMapStyleFromSettingsReachesTheMap() {
        // The retro choice must reach the map as the exact JSON of the raw style resource.
        openFromLauncher(R.id.btn_settings, AppSettings.class).findViewById(R.id.cb_retro).performClick();
        PlanJourney planJourney = journey("Miyapur", "Uppal");
        MapStyleOptions retro = MapStyleOptions.loadRawResourceStyle(planJourney, R.raw.retro_map_style);
        assertEquals(retro.getJson(), map(planJourney).getMapStyle().getJson());
    }
}
