package com.fendelor.metrotrains.hyderabadcitymetro.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Route on map model with station info
 */

public class RouteOnMapModel implements Parcelable {
    private double latitude = 0.0;
    private double longitude = 0.0;
    private String stationName = "";
    private String stationLineColor = "";
    private String stationCode = "";

    /**
     * Parcelable constructor
     *
     * @param in
     */
    public RouteOnMapModel(Parcel in) {
        // Reads in the same order writeToParcel writes: latitude, longitude, name, code, then line
        // color. This differs from the field declaration order. Changing one side without the
        // other silently swaps the strings on read.
        latitude = in.readDouble();
        longitude = in.readDouble();
        stationName = in.readString();
        stationCode = in.readString();
        stationLineColor = in.readString();
    }

    /**
     * Parameterized constructor with station info and latlng
     *
     * @param stationName
     * @param lat
     * @param lng
     */
    public RouteOnMapModel(String stationName, double lat, double lng) {
        // This constructor leaves stationCode and stationLineColor as empty strings.
        this.stationName = stationName;
        latitude = lat;
        longitude = lng;
    }

    /**
     * Parameterized constructor with station info and latlng
     *
     * @param stationName
     * @param stationCode
     * @param color
     * @param lat
     * @param lng
     */
    public RouteOnMapModel(String stationName, String stationCode, String color, double lat, double lng) {
        latitude = lat;
        longitude = lng;
        this.stationName = stationName;
        this.stationCode = stationCode;
        this.stationLineColor = color;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; Parcelable requires it
     * as a public static field.
     */
    public static final Creator<RouteOnMapModel> CREATOR = new Creator<RouteOnMapModel>() {
        @Override
        public RouteOnMapModel createFromParcel(Parcel in) {
            return new RouteOnMapModel(in);
        }

        @Override
        public RouteOnMapModel[] newArray(int size) {
            return new RouteOnMapModel[size];
        }
    };

    /**
     * Implementation of Parcelable methods
     *
     * @return
     */
    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Get latitude
     *
     * @return
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Get longitude
     *
     * @return
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Get station code
     *
     * @return
     */
    public String getStationCode() {
        return stationCode;
    }

    /**
     * Get station line color
     *
     * @return
     */
    public String getStationLineColor() {
        return stationLineColor;
    }

    /**
     * Get metro station name
     *
     * @return
     */
    public String getStationName() {
        return stationName;
    }

    /**
     * Set latitude
     *
     * @param latitude
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Set longitude
     *
     * @param longitude
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Set station code
     *
     * @param stationCode
     */
    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    /**
     * Set station line color
     *
     * @param stationLineColor
     */
    public void setStationLineColor(String stationLineColor) {
        this.stationLineColor = stationLineColor;
    }

    /**
     * Set station name
     *
     * @param stationName
     */
    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Write parcelable data
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in RouteOnMapModel(Parcel).
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(stationName);
        dest.writeString(stationCode);
        dest.writeString(stationLineColor);
    }
}
