package com.fendelor.metrotrains.hyderabadcitymetro.Models;

import java.io.Serializable;

/**
 * Station class with station details
 */
public class Stations implements Serializable {

    /**
     * A short, so ids must stay within -32768 to 32767.
     */
    public short id;
    public String lineName;
    public String colorCode;
    public String lineNameHN;

    /**
     * Starts false; only setJunctionInPath changes it.
     */
    public boolean junctionInPath;

    public String stationCode;
    /**
     * Stored as text, so sorting on it compares lexically: "10" comes before "9".
     */
    public String stationSequence;
    public String stationName;
    public String stationNameHN;
    public String stationNameTL;
    public boolean isJunction;
    public String connectedLineName;
    public double latitude;
    public double longitude;
    /**
     * Set by the constructor or setActive.
     */
    public boolean active;

    /**
     * Stations class constructor
     *
     * @param id
     * @param lineName
     * @param colorCode
     * @param lineNameHN
     * @param junctionInPath
     * @param stationCode
     * @param stationSequence
     * @param stationName
     * @param stationNameHN
     * @param stationNameTL
     * @param isJunction
     * @param connectedLineName
     * @param latitude
     * @param longitude
     */
    public Stations(short id, String lineName, String colorCode, String lineNameHN, String junctionInPath, String stationCode, String stationSequence, String stationName, String stationNameHN, String stationNameTL, boolean isJunction, String connectedLineName, double latitude, double longitude, boolean active) {
        this.id = id;
        this.lineName = lineName;
        this.colorCode = colorCode;
        this.lineNameHN = lineNameHN;
        this.stationCode = stationCode;
        this.stationSequence = stationSequence;
        this.stationName = stationName;
        this.stationNameHN = stationNameHN;
        this.stationNameTL = stationNameTL;
        this.isJunction = isJunction;
        this.connectedLineName = connectedLineName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.active=active;
    }

    /**
     * Stations are equal when their station codes match
     *
     * @param obj
     * @return
     */
    @Override
    public boolean equals(Object obj) {
        // Identity is the station code alone. Two objects with the same code are equal even if
        // their names, line or coordinates differ. A null stationCode on this object throws
        // NullPointerException; a null code on the other object gives false.
        if (obj == this)
            return true;
        if (!(obj instanceof Stations))
            return false;
        Stations other = (Stations) obj;

        return (this.stationCode.equals(other.stationCode));
    }

    /**
     * Get station line color code
     *
     * @return
     */
    public String getColorCode() {
        return colorCode;
    }

    /**
     * Get connected line name
     *
     * @return
     */
    public String getConnectedLineName() {
        return connectedLineName;
    }

    /**
     * Get station id
     *
     * @return
     */
    public short getId() {
        return id;
    }

    /**
     * Check whether the station has junction or not
     *
     * @return
     */
    public boolean getIsJunction() {
        return isJunction;
    }

    /**
     * Check junction path is available or not
     *
     * @return
     */
    public boolean getJunctionInPath() {
        return junctionInPath;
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
     * Get metro line name
     *
     * @return
     */
    public String getLineName() {
        return lineName;
    }

    /**
     * Get metro line name local language
     *
     * @return
     */
    public String getLineName_HN() {
        return lineNameHN;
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
     * Get metro station name
     *
     * @return
     */
    public String getStationName() {
        return stationName;
    }

    /**
     * Get station name local language
     *
     * @return
     */
    public String getStationName_HN() {
        return stationNameHN;
    }

    /**
     * Get station name telugu language
     *
     * @return
     */
    public String getStationName_TL() {
        return stationNameTL;
    }

    /**
     * Get station sequence
     *
     * @return
     */
    public String getStationSequence() {
        return stationSequence;
    }

    /**
     * Hash code from the station code
     *
     * @return
     */
    @Override
    public int hashCode() {
        // Must stay consistent with equals, so both use only stationCode. A null code throws
        // NullPointerException here.
        return this.stationCode.hashCode();
    }


    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Set line color
     *
     * @param colorCode
     */
    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    /**
     * Set connected line name
     *
     * @param connectedLineName
     */
    public void setConnectedLineName(String connectedLineName) {
        this.connectedLineName = connectedLineName;
    }

    /**
     * Set station id
     *
     * @param id
     */
    public void setId(short id) {
        this.id = id;
    }

    /**
     * Set whether station is a junction
     *
     * @param junction
     */
    public void setJunction(boolean junction) {
        isJunction = junction;
    }

    /**
     * Set whether a junction is in the path
     *
     * @param junctionInPath
     */
    public void setJunctionInPath(boolean junctionInPath) {
        this.junctionInPath = junctionInPath;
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
     * Set line name
     *
     * @param lineName
     */
    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    /**
     * Set metro line local language
     *
     * @param lineNameHN
     */
    public void setLineName_HN(String lineNameHN) {
        this.lineNameHN = lineNameHN;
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
     * SET station code
     *
     * @param stationCode
     */
    public void setStationCode(String stationCode) {
        // Changing the code changes equals and hashCode. A station changed while it is a key or
        // element in a hash-based collection can no longer be found there.
        this.stationCode = stationCode;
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
     * SET station sequence
     *
     * @param stationSequence
     */
    public void setStationSequence(String stationSequence) {
        this.stationSequence = stationSequence;
    }
}
