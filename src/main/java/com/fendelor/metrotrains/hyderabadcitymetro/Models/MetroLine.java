package com.fendelor.metrotrains.hyderabadcitymetro.Models;

import com.fendelor.metrotrains.hyderabadcitymetro.Utils.MetroUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Metro line details class
 */
public class MetroLine {
    private String _metroStations = "";
    private String _line = "";
    private String _lineColor = "";
    private String _details = "";
    private int _id = 0;
    private String _lineName = "";
    public int color;
    public int image;
    public List<LineStation> stations = new ArrayList<>();

    /**
     * MetroLine parameterized constructor
     *
     * @param id
     * @param metroColor
     * @param details
     * @param metroStations
     * @param line
     * @param lineName
     */
    public MetroLine(int id, String metroColor, String details, String metroStations, String line, String lineName) {
        _id = id;
        _lineColor = metroColor;
        _details = details;
        _metroStations = metroStations;
        _line = line;
        _lineName = lineName;
        color = MetroUtils.GetColor(metroColor);
        image = MetroUtils.GetImage(metroColor);
        // Stations are built only after every field is set. They are appended to the list created
        // with the field, so each instance fills it once.
        updateStations(metroColor, metroStations);
    }

    /**
     * Splits the comma-separated names into stations, in order. Each station's id is its 0-based
     * position. The line's color string is passed as the station's metroline, so station and line
     * resolve the same color. Names are not trimmed: "A, B" gives "A" and " B". Trailing empty
     * entries are dropped by split: "A,B," gives two stations.
     */
    private void updateStations(String metroColor, String metroStations) {
        List<String> stationsArray = Arrays.asList(metroStations.split(","));

        for (int i = 0; i < stationsArray.size(); i++) {
            String stationName = stationsArray.get(i);
            LineStation station = new LineStation(i, stationName, metroColor, "");
            stations.add(station);
        }
    }

    /**
     * GET metroline color
     *
     * @return
     *
     */
    public int getColor() {
        return color;
    }

    /**
     * Get metro line image
     *
     * @return
     *
     */
    public int getImage() {
        return image;
    }

    /**
     * Get metro stations
     *
     * @return
     */
    public List<LineStation> getStations() {
        // Returns the list held by this object, so changes made by the caller show up here.
        return stations;
    }

    /**
     * Get metro line details
     *
     * @return
     */
    public String get_details() {
        return _details;
    }

    /**
     * Get metro line id
     *
     * @return
     */
    public int get_id() {
        return _id;
    }

    /**
     * Get metro line
     *
     * @return
     */
    public String get_line() {
        return _line;
    }

    /**
     * Get metro line color
     *
     * @return
     */
    public String get_lineColor() {
        return _lineColor;
    }

    /**
     * Get metro line name
     *
     * @return
     */
    public String get_lineName() {
        return _lineName;
    }

    /**
     * Get metro stations
     *
     * @return
     */
    public String get_metroStations() {
        return _metroStations;
    }

    /**
     * Set metro line color
     *
     * @param color
     *
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Set metro line image icon
     *
     * @param image
     *
     */
    public void setImage(int image) {
        this.image = image;
    }

    /**
     * Replaces the list outright. _metroStations is not reparsed, and set_metroStations does not
     * rebuild the stations either; keep the two in step by hand.
     */
    public void setStations(List<LineStation> stations) {
        this.stations = stations;
    }

    /**
     * Set details
     *
     * @param _details
     */
    public void set_details(String _details) {
        this._details = _details;
    }

    /**
     * Set metro line id
     *
     * @param _id
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    public void set_line(String _line) {
        this._line = _line;
    }

    public void set_lineColor(String _lineColor) {
        this._lineColor = _lineColor;
    }

    public void set_lineName(String _lineName) {
        this._lineName = _lineName;
    }

    public void set_metroStations(String _metroStations) {
        this._metroStations = _metroStations;
    }
}
