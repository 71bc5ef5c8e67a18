/*
 * Answers metro queries (station lookup, fares, route line labels, nearby stations, the network
 * diagram and line lists) by reading the shared AppConstants.DB that DbFileReader.ReadAll fills.
 * Most getters return null when that store or the collection they need is absent. Route handling
 * takes two steps: getStationPathList turns a comma-separated code list into station objects and
 * marks codes containing '*' as junctions in the path. getCorrectPath then rewrites line names on
 * those same shared station objects, using the junction flags and the comma-separated
 * connected-line lists compared by IsCommon and GetCommonLine.
 */
package com.fendelor.metrotrains.hyderabadcitymetro.Helpers;

import com.fendelor.metrotrains.hyderabadcitymetro.Models.MetroLine;
import com.fendelor.metrotrains.hyderabadcitymetro.Models.Stations;
import com.fendelor.metrotrains.hyderabadcitymetro.Models.FendeLorDB;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.AppConstants;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.GeoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBHelper {
    /**
     * Lazily created by getInstance. The class keeps no other state, so every instance, including
     * ones built with the public constructor, reads the same AppConstants.DB.
     */
    private static DBHelper instance;

    public DBHelper() {

    }

    /**
     * Synchronized so that two threads calling this at first use cannot both see null and each
     * create an instance.
     */
    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper();
        }

        return instance;
    }

    /**
     * Strips every '*' from the code before the lookup, then records on the found station whether
     * the code carried one. The flag is set on the station object held in the shared map, so it
     * stays set for later callers until another lookup of that station overwrites it. Returns null
     * when the store or its station map is missing.
     */
    private Stations getStation(String stationCode) {

        Stations station = null;

        if (AppConstants.DB != null && AppConstants.DB.getStations() != null) {
            station = AppConstants.DB.getStations().get(stationCode.replace("*", ""));
            station.setJunctionInPath(stationCode.contains("*"));
        }

        return station;

    }

    /**
     * Both codes go through getStation, so a '*' in either is ignored for the lookup but sets the
     * junction flag. The origin's row is a '|'-joined string built by DbFileReader, e.g.
     * "10|20|30". The column is the destination code's position in the fare map's key order, taken
     * modulo the row length, so position 4 on that 3-entry row selects index 1, "20". Returns "-1"
     * when the origin has no row.
     */
    public String getFare(String fromStationCode, String toStationCode) {

        Stations fromStation = getStation(fromStationCode);
        Stations toStation = getStation(toStationCode);

        String selectedToStationFare = "-1";

        List<String> list = new ArrayList<String>(AppConstants.DB.getFares().keySet());

        int indexOfToStation = (list.indexOf(toStation.getStationCode()));

        String stationWiseFares = AppConstants.DB.getFares().get(fromStation.getStationCode());

        if (stationWiseFares != null) {

            String[] arrOfFares = stationWiseFares.split("\\|");

            selectedToStationFare = arrOfFares[indexOfToStation % arrOfFares.length];
        }

        return selectedToStationFare;

    }

    /**
     * Returns the text that DbFileReader stored from the final block of the data file, or null if
     * the store or that text is absent.
     */
    public String getDiagram() {
        if (AppConstants.DB != null && AppConstants.DB.getBufferMap() != null) {
            return AppConstants.DB.getBufferMap();
        }

        return null;
    }

    /**
     * Returns a new list holding the store's line objects, so adding or removing entries leaves
     * the store unchanged, though the MetroLine objects themselves are shared. getAllMetroLines,
     * by contrast, hands back the store's own list.
     */
    public List<MetroLine> getMetroLines() {

        List<MetroLine> metroLines = null;

        if (AppConstants.DB != null && AppConstants.DB.getLines() != null) {
            metroLines = new ArrayList<>();

            metroLines.addAll(AppConstants.DB.getLines());
        }

        return metroLines;
    }

    /**
     * Copies the station map's values and sorts the copy by name, ignoring case; each map entry
     * contributes one element. Returns null when the store or its station map is missing.
     */
    public List<Stations> getAllStationsOrderByName() {

        List<Stations> stations = null;

        if (AppConstants.DB != null && AppConstants.DB.getStations() != null) {
            stations = new ArrayList<>(AppConstants.DB.getStations().values());
            Collections.sort(stations, new Comparator<Stations>() {
                @Override
                public int compare(Stations o1, Stations o2) {
                    String x1 = o1.getStationName();
                    String x2 = o2.getStationName();
                    return x1 . compareToIgnoreCase(x2);
                }
            });
        }

        return stations;

    }

    /**
     * Codes are split on commas and trimmed, so " A1, *B2 " gives lookups of "A1" and "*B2", and
     * the second is flagged as a junction in the path. The order of the input is kept, which
     * getCorrectPath depends on. A null or empty argument gives an empty list, not null.
     */
    public List<Stations> getStationPathList(String stationPathToFetchDetails) {

        List<Stations> stations = new ArrayList<>();
        if (stationPathToFetchDetails != null && !stationPathToFetchDetails.isEmpty()) {
            String[] arrPath = stationPathToFetchDetails.split(",");

            for (String stationCode : arrPath) {
                stations.add(getStation(stationCode.trim()));
            }
        }

        return stations;
    }

    /**
     * Returns the store's own list, so changes made by a caller reach every later reader.
     */
    public List<MetroLine> getAllMetroLines() {
        if (AppConstants.DB != null && AppConstants.DB.getLines() != null) {
            return AppConstants.DB.getLines();
        }

        return null;
    }

    /**
     * The radius is in kilometres and is compared with the haversine distance from the given
     * point. Within the radius each station name is kept once, so a station stored under several
     * codes, such as an interchange, is returned once. A radius of -1 returns every station with
     * no distance check.
     */
    public List<Stations> GetNearByUniqueStations(double myLatitude, double myLongitude, double searchInRadius) {
        List<Stations> stations = null;

        if (AppConstants.DB != null && AppConstants.DB.getStations() != null) {
            stations = new ArrayList<>();

            // Keyed by station name; for each name, the first station met in the station map's
            // iteration order is the one kept.
            HashMap<String, Stations> myHashMap = new HashMap<>();
            // searchInRadius -1 means get all stations
            if (searchInRadius == -1) {
                // This branch bypasses the name check, so a name stored under several codes
                // appears once per code.
                stations = new ArrayList<>(AppConstants.DB.getStations().values());
            } else {
                for (Map.Entry<String, Stations> entry : AppConstants.DB.getStations().entrySet()) {
                    Stations station = entry.getValue();

                    // The comparison is inclusive, so a station exactly at the radius is kept. The
                    // station's coordinates are passed first and the caller's point second.
                    if ((GeoUtils.CalculateDistance_BasedOnHaversineFormula(station.getLatitude(), station.getLongitude(), myLatitude, myLongitude, GeoUtils.Unit.Km) <= searchInRadius)) {
                        if (!myHashMap.containsKey(station.getStationName())) {
                            myHashMap.put(station.getStationName(), station);
                            stations.add(station);
                        }
                    }
                }
            }

        }

        return stations;
    }

    /**
     * Rewrites line names in place on the route's station objects, which are the shared ones from
     * the store, and returns the same list. Stations flagged as junctions in the path pick a line
     * they share with the following stations. Other junctions inherit the previous station's line,
     * which may already have been rewritten earlier in this pass.
     */
    public List<Stations> getCorrectPath(List<Stations> route) {

        int i =0;

        while (i < route.size()) {

            Stations current = route.get(i);

            int prevIndex = i - 1;
            int nextIndex = i + 1;

            if (current.getJunctionInPath()) {

                if (route.size() > nextIndex) {
                    Stations next = route.get(nextIndex);
                    if (next.getIsJunction()) {
                        if (IsCommon(current.getConnectedLineName(), next.getConnectedLineName())) {

                            // A third station exists. If it is an ordinary station on one of the
                            // current station's connected lines, the current station takes that
                            // station's line names. Otherwise the current and next stations both
                            // take their first shared line. A third station that is itself a
                            // junction leaves both unchanged.
                            if(i + 2 < route.size()) // i + 2 index at least 3rd index
                            {
                                Stations nextSecond = route.get(i + 2);
                                if (!nextSecond.getIsJunction()) {

                                    if (IsCommon(current.getConnectedLineName(), nextSecond.getLineName())) {
                                        current.setLineName(nextSecond.getLineName());
                                        current.setLineName_HN(nextSecond.getLineName_HN());
                                    } else {
                                        // With connected lists "A,B" and "b,C", GetCommonLine
                                        // returns "B", spelled as in the first list.
                                        String commonLine = GetCommonLine(current.getConnectedLineName(), next.getConnectedLineName());
                                        current.setLineName(commonLine);
                                        next.setLineName(commonLine);
                                    }
                                }
                            }
                            else // if i + 2 index does not exist
                            {
                                String commonLine = GetCommonLine(current.getConnectedLineName(), next.getConnectedLineName());
                                current.setLineName(commonLine);
                                next.setLineName(commonLine);
                                // The shared pair ends the route, so the loop stops here; the
                                // final station is not visited again because its line name has
                                // just been set.
                                i++;
                                break;
                            }
                        }
                    } else if (!next.getIsJunction()) {
                        // The next station is an ordinary one. The current station takes the first
                        // of its connected lines that matches the next station's line; with no
                        // match, its stored line name is left as it is.
                        if (IsCommon(current.getConnectedLineName(), next.getLineName())) {
                            String commonLine = GetCommonLine(current.getConnectedLineName(), next.getLineName());
                            current.setLineName(commonLine);
                        }
                    }

                }

            } else if (current.getIsJunction()) {

                Stations prev = null;

                // An unflagged junction normally copies the previous station's line, whatever
                // value earlier iterations left there. As the first stop it looks ahead instead:
                // it takes the common line with a following junction, or the following station's
                // line.
                if (prevIndex >= 0) {
                    prev = route.get(prevIndex);
                    if (prev != null) {
                        current.setLineName(prev.getLineName());
                    }
                } else if (prevIndex < 0) {
                    if (route.size() > nextIndex) {
                        Stations next = route.get(nextIndex);

                        if (next.getIsJunction()) {
                            current.setLineName(GetCommonLine(current.getConnectedLineName(), next.getConnectedLineName()));
                        } else {
                            current.setLineName(next.getLineName());
                        }
                    }
                }
            }

            i = i+1;

        } // While end here

        return route;
    }

    /**
     * Returns the first element of the first list, in its own spelling, that matches any element
     * of the second list ignoring case, or an empty string when none match. Elements are not
     * trimmed, so " B" does not match "B".
     */
    private String GetCommonLine(String arrLineName1, String arrLineName2) {
        String[] arr1 = arrLineName1.split(",");
        String[] arr2 = arrLineName2.split(",");

        if (arr1.length > 0) {
            for (String a1 : arr1) {
                for (String a2 : arr2) {
                    if (a1.toUpperCase().equals(a2.toUpperCase())) {
                        return a1;
                    }
                }
            }
        }

        return "";
    }

    /**
     * Uses the same matching rule as GetCommonLine but only reports whether a match exists. Every
     * call site except the first-stop junction case tests this first, so the GetCommonLine result
     * it writes is never empty.
     */
    private boolean IsCommon(String arrLineName1, String arrLineName2) {
        String[] arr1 = arrLineName1.split(",");
        String[] arr2 = arrLineName2.split(",");

        if (arr1.length > 0) {
            for (String a1 : arr1) {
                for (String a2 : arr2) {
                    if (a1.toUpperCase().equals(a2.toUpperCase())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
