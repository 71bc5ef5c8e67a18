package com.fendelor.metrotrains.hyderabadcitymetro.Models;

/**
 * Model class of bus stations that are nearer to metro stations
 */
public class FeedersModel {
    /**
     * Fields are public as well as having getters and setters, so callers can change them
     * directly. Nothing here checks the values, and null is stored as given.
     */
    public int id;
    public String code;
    public String busNumber;
    public String towards;

    /**
     * FeedersModel constructor
     *
     * @param id
     * @param code
     * @param busNumber
     * @param towards
     */
    public FeedersModel(int id, String code, String busNumber, String towards) {
        this.id = id;
        this.code = code;
        this.busNumber = busNumber;
        this.towards = towards;
    }

    /**
     * Get bus number
     *
     * @return
     */
    public String getBusNumber() {
        return busNumber;
    }

    /**
     * Get bus code
     *
     * @return
     */
    public String getCode() {
        return code;
    }

    /**
     * Get stop id
     *
     * @return
     */
    public int getId() {
        return id;
    }

    /**
     * Destination name
     *
     * @return
     */
    public String getTowards() {
        return towards;
    }

    /**
     * Set bus number
     *
     * @param busNumber
     */
    public void setBusNumber(String busNumber) {
        this.busNumber = busNumber;
    }

    /**
     * Set bus stop code
     *
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Set id
     *
     * @param id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Set destination name
     *
     * @param towards
     */
    public void setTowards(String towards) {
        this.towards = towards;
    }
}
