/*
 * Checks DBHelper against the loaded data: fares between stations, the name-sorted station list,
 * and parsing a starred route string. It also checks how each station's line is assigned and the
 * nearby-station search. It reads the shared AppConstants.DB store, which one test adds to and
 * AppTestSupport resets after each test.
 */
package com.fendelor.metrotrains.hyderabadcitymetro.Helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.fendelor.metrotrains.hyderabadcitymetro.AppTestSupport;
import com.fendelor.metrotrains.hyderabadcitymetro.Models.Stations;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.AppConstants;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DBHelperTest extends AppTestSupport {
    private final DBHelper db = DBHelper.getInstance();

    private static List<String> lineNames(List<Stations> stations) {
        List<String> names = new ArrayList<>();
        for (Stations station : stations) {
            names.add(station.getStationCode() + ":" + station.getLineName());
        }
        return names;
    }

    private static List<String> codes(List<Stations> stations) {
        List<String> codes = new ArrayList<>();
        for (Stations station : stations) {
            codes.add(station.getStationCode());
        }
        return codes;
    }

    @Test
    public void faresFollowTheChartBothWays() {
        // The same station costs "0", and fares come back as strings.
        assertEquals("0", db.getFare("AMP", "AMP"));
        // neighbours 0.7 km apart, 4.5 km, 11.4 km, and the whole Red line
        assertEquals("10", db.getFare("AMP", "SRN"));
        assertEquals("25", db.getFare("MYP", "KUK"));
        assertEquals("40", db.getFare("MYP", "AMP"));
        assertEquals("60", db.getFare("MYP", "LBN"));
        // Fares must not depend on direction.
        assertEquals(db.getFare("MYP", "UPL"), db.getFare("UPL", "MYP"));
        assertEquals(db.getFare("PRG", "MGB"), db.getFare("MGB", "PRG"));
    }

    @Test
    public void stationsSortByNameIgnoringCase() {
        List<Stations> stations = db.getAllStationsOrderByName();
        assertEquals(49, stations.size());
        for (int i = 1; i < stations.size(); i++) {
            assertTrue(stations.get(i - 1).getStationName().compareToIgnoreCase(stations.get(i).getStationName()) <= 0);
        }
        assertEquals(3, db.getMetroLines().size());
        // getMetroLines is expected to hand out a different list object from the store's own.
        assertNotSame(AppConstants.DB.getLines(), db.getMetroLines());
    }

    @Test
    public void pathListMarksStarredJunctionsAndCorrectPathSettlesTheirLine() {
        // The path string is comma-separated codes. A trailing star sets junctionInPath and is
        // stripped from the code.
        List<Stations> path = db.getStationPathList("SRN, AMP*, BGP");
        assertEquals(List.of("SRN", "AMP", "BGP"), codes(path));
        assertFalse(path.get(0).getJunctionInPath());
        assertTrue(path.get(1).getJunctionInPath());
        // An empty string yields no stations, not one blank station.
        assertTrue(db.getStationPathList("").isEmpty());

        // A starred junction takes the line of the station after it: AMP followed by BGP becomes
        // Blue, and in the reverse route, followed by SRN, it becomes Red.
        assertEquals(List.of("SRN:Red", "AMP:Blue", "BGP:Blue"), lineNames(db.getCorrectPath(path)));
        assertEquals(List.of("BGP:Blue", "AMP:Red", "SRN:Red"), lineNames(db.getCorrectPath(db.getStationPathList("BGP, AMP*, SRN"))));
        // an unstarred junction starting a route takes the next station's line
        assertEquals(List.of("AMP:Red", "PJG:Red"), lineNames(db.getCorrectPath(db.getStationPathList("AMP, PJG"))));
        assertEquals(List.of("AMP:Blue", "MDN:Blue"), lineNames(db.getCorrectPath(db.getStationPathList("AMP, MDN"))));
        // one passed through on its line keeps the line of the station before it
        assertEquals(List.of("MDN:Blue", "AMP:Blue", "BGP:Blue"), lineNames(db.getCorrectPath(db.getStationPathList("MDN, AMP, BGP"))));
    }

    @Test
    public void nearbyStationsWithinARadiusOnceByName() {
        Stations ameerpet = AppConstants.DB.getStations().get("AMP");
        // Ameerpet's own point with a 0.8 km radius gives AMP plus SRN and MDN. A negative radius
        // returns all 49 stations.
        List<String> near = codes(db.GetNearByUniqueStations(ameerpet.getLatitude(), ameerpet.getLongitude(), 0.8));
        assertEquals(3, near.size());
        assertTrue(near.containsAll(List.of("AMP", "SRN", "MDN")));
        assertEquals(49, db.GetNearByUniqueStations(0, 0, -1).size());

        // A second station named Ameerpet at the same point leaves the count at 3, so results are
        // unique by name. AppTestSupport clears the added entry after the test.
        Stations sameName = new Stations((short) 99, "Blue", "#1976D2", "", "", "AM2", "1", "Ameerpet", "", "", false, "Blue", ameerpet.getLatitude(), ameerpet.getLongitude(), true);
        AppConstants.DB.getStations().put("AM2", sameName);
        assertEquals(3, db.GetNearByUniqueStations(ameerpet.getLatitude(), ameerpet.getLongitude(), 0.8).size());
    }
}
