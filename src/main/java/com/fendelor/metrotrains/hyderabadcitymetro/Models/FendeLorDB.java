package com.fendelor.metrotrains.hyderabadcitymetro.Models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Model class holding the loaded metro data
 */
public class FendeLorDB {
    /**
     * Every collection is created empty here and has no setter. The getters return these same
     * instances, so they are filled in place and all callers share them.
     */
    private List<MetroLine> mLine = new ArrayList<MetroLine>();
    private HashMap<String, Stations> stations = new HashMap<String, Stations>();
    private List<FeedersModel> mFeeders = new ArrayList<>();
    /**
     * bufferMap starts null and is the only field with a setter.
     */
    private String bufferMap;
    private HashMap<String, String> hmStationsName = new HashMap<String, String>();
    /**
     * A LinkedHashMap, so fares iterate in insertion order. The other maps are HashMaps with no
     * defined iteration order.
     */
    private LinkedHashMap<String, String> mFares = new LinkedHashMap<>();
    private HashMap<String, String> hmAppSettings = new HashMap<String, String>();

    /**
     * GET App settings map
     *
     * @return
     */
    public HashMap<String, String> getAppSettings() {
        return hmAppSettings;
    }

    /**
     * Get buffer map
     *
     * @return
     */
    public String getBufferMap() {
        return bufferMap;
    }

    /**
     * Get fares map
     *
     * @return
     */
    public LinkedHashMap<String, String> getFares() {
        return mFares;
    }

    /**
     * GET feeders list
     *
     * @return
     */
    public List<FeedersModel> getFeeders() {
        return mFeeders;
    }

    /**
     * Get metro line
     *
     * @return
     */
    public List<MetroLine> getLines() {
        return mLine;
    }

    /**
     * Get metro stations
     *
     * @return
     */
    public HashMap<String, Stations> getStations() {
        return stations;
    }

    /**
     * Get metro station names list
     *
     * @return
     */
    public HashMap<String, String> getStationsList() {
        return hmStationsName;
    }

    /**
     * Set buffer map
     *
     * @param bufferMap
     */
    public void setBufferMap(String bufferMap) {
        this.bufferMap = bufferMap;
    }
}
