package com.fendelor.metrotrains.hyderabadcitymetro.Models;

/**
 * Metro station charges model class
 */
public class FaresModel {
    /**
     * The field is named Id with a capital letter, so the constructor and setId can assign it
     * without "this".
     */
    private int Id;
    /**
     * These empty-string defaults last only until the constructor runs, which overwrites them with
     * whatever it is given, null included.
     */
    private String sourceStopName = "";
    private String destinationStopName = "";
    /**
     * The fare is kept as a String, stored exactly as passed and never parsed or checked here.
     */
    private String fare = "";

    /**
     * FaresModel parameterized constructor
     *
     * @param id
     * @param sourceStopName
     * @param destinationStopName
     * @param fare
     */
    public FaresModel(int id, String sourceStopName, String destinationStopName, String fare) {
        Id = id;
        this.sourceStopName = sourceStopName;
        this.destinationStopName = destinationStopName;
        this.fare = fare;
    }

    /**
     * Get Destination stop name
     *
     * @return
     */
    public String getDestinationStopName() {
        return destinationStopName;
    }

    /**
     * Get travelling fare between stations
     *
     * @return
     */
    public String getFare() {
        return fare;
    }

    /**
     * Get fare id
     *
     * @return
     */
    public int getId() {
        return Id;
    }

    /**
     * Get source station name
     *
     * @return
     */
    public String getSourceStopName() {
        return sourceStopName;
    }

    /**
     * Set station name
     *
     * @param destinationStopName
     */
    public void setDestinationStopName(String destinationStopName) {
        this.destinationStopName = destinationStopName;
    }

    /**
     * Set travelling fares of the station
     *
     * @param fare
     */
    public void setFare(String fare) {
        this.fare = fare;
    }

    /**
     * Set fare id
     *
     * @param id
     */
    public void setId(int id) {
        Id = id;
    }

    /**
     * Set station name
     *
     * @param sourceStopName
     */
    public void setSourceStopName(String sourceStopName) {
        this.sourceStopName = sourceStopName;
    }
}
