package com.fendelor.metrotrains.hyderabadcitymetro.Models;

import com.fendelor.metrotrains.hyderabadcitymetro.Utils.MetroUtils;

/**
 * Metro station details
 */
public class LineStation {
    public int id;
    public String name;
    public String details;
    public String metroline;
    public int color;
    /**
     * Latitude and longitude are kept as unparsed strings.
     */
    public String lat;
    public String lng;
    /**
     * The constructor never sets junction, lat or lng. They stay false and null until their
     * setters run.
     */
    public boolean junction;

    /**
     * LineStation parameterized constructor
     *
     * @param id
     * @param stationName
     * @param metroline
     * @param details
     */
    public LineStation(int id, String stationName, String metroline, String details) {
        this.id = id;
        this.name = stationName;
        this.details = details;
        // The color is resolved from the line value once, at construction. setMetroline does not
        // recompute it, so call setColor as well when changing the line.
        this.color = MetroUtils.GetColor(metroline);
        this.metroline = metroline;
    }

    /**
     * Get line color of the station
     *
     * @return
     */
    public int getColor() {
        return color;
    }

    /**
     * Get station details
     *
     * @return
     */
    public String getDetails() {
        return details;
    }

    /**
     * Get station id
     *
     * @return
     */
    public int getId() {
        return id;
    }

    /**
     * Get latitude
     *
     * @return
     */
    public String getLat() {
        return lat;
    }

    /**
     * Get longitude
     *
     * @return
     */
    public String getLng() {
        return lng;
    }

    /**
     * GET Metroline
     *
     * @return
     */
    public String getMetroline() {
        return metroline;
    }

    /**
     * Get station name
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * Check whether the station has junction or not
     *
     * @return
     */
    public boolean isJunction() {
        return junction;
    }

    /**
     * Set metro line color of the station
     *
     * @param color
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Set details
     *
     * @param details
     */
    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Set station id
     *
     * @param id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Set whether the station is a junction
     *
     * @param junction
     */
    public void setJunction(boolean junction) {
        this.junction = junction;
    }

    /**
     * Set latitude
     *
     * @param lat
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Set longitude
     *
     * @param lng
     */
    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Set metroline
     *
     * @param metroline
     */
    public void setMetroline(String metroline) {
        this.metroline = metroline;
    }

    /**
     * Set station name
     *
     * @param stationName
     */
    public void setName(String stationName) {
        this.name = stationName;
    }
}
