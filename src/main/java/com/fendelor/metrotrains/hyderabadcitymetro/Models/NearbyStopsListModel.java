package com.fendelor.metrotrains.hyderabadcitymetro.Models;

/**
 * Nearby stop details
 */
public class NearbyStopsListModel {
    public String title_stop_name;
    public String Sub_title_stop_name;
    /**
     * distance is a String and distanceValue a double. Both are stored as passed, and nothing here
     * keeps them in agreement. String comparison puts "10" before "9", so numeric ordering must
     * use distanceValue.
     */
    public String distance;
    /**
     * There is no setter for this field; only the constructor or direct field access changes it.
     */
    public double distanceValue;

    /**
     * NearbyStopsListModel constructor
     *
     * @param _title_stop_name
     * @param _sub_title_stop_name
     * @param _distance
     * @param _distanceValue
     */
    public NearbyStopsListModel(String _title_stop_name, String _sub_title_stop_name, String _distance, double _distanceValue) {
        title_stop_name = _title_stop_name;
        Sub_title_stop_name = _sub_title_stop_name;
        distance = _distance;
        distanceValue = _distanceValue;
    }

    /**
     * Distance to the nearby stop
     *
     * @return
     */
    public String getDistance() {
        return distance;
    }

    /**
     * Distance value
     *
     * @return
     */
    public double getDistanceValue() {
        return distanceValue;
    }

    /**
     * Metro station name details
     *
     * @return
     */
    public String getSub_title_stop_name() {
        return Sub_title_stop_name;
    }

    /**
     * Metro station name
     *
     * @return
     */
    public String getTitle_stop_name() {
        return title_stop_name;
    }

    /**
     * Set nearby distance
     *
     * @param distance
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Set station name details
     *
     * @param sub_title_stop_name
     */
    public void setSub_title_stop_name(String sub_title_stop_name) {
        Sub_title_stop_name = sub_title_stop_name;
    }

    /**
     * Set station name
     *
     * @param title_stop_name
     */
    public void setTitle_stop_name(String title_stop_name) {
        this.title_stop_name = title_stop_name;
    }
}
