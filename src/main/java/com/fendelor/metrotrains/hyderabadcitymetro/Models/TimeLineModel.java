package com.fendelor.metrotrains.hyderabadcitymetro.Models;

/**
 * Metro timeline model class
 */
public class TimeLineModel {
    /**
     * The three constructors fill different subsets of fields. The seven-argument one leaves code,
     * code colors and next line color null and the four link flags false. The ten-argument one
     * sets everything except the link flags.
     */
    private String _stationName;
    /**
     * The index, junction point and time are all Strings, stored as passed without parsing.
     */
    private String _stationIndex;
    private String _stationCode;
    private String _stationCodeColors;
    private String _approximateTimeToReach;
    private String _stationLineColor;
    /**
     * Despite the name, this holds a String, not a boolean.
     */
    private String _stationIsJunctionPoint;
    private boolean _isChangeHereIconShow;
    private boolean _isChangeHereTextShow;
    private String _nextStationLineColor;
    private boolean _isTramLink;
    private boolean _isMonoRailLink;
    private boolean _createTaxiLink;
    private boolean _createWalkLink;

    /**
     * TimeLineModel with details
     *
     * @param stationName
     * @param stationIndex
     * @param approximateTimeToReach
     * @param stationLineColor
     * @param stationIsJunctionPoint
     * @param isChangeHereIconShow
     * @param isChangeHereTextShow
     */
    public TimeLineModel(String stationName, String stationIndex, String approximateTimeToReach, String stationLineColor, String stationIsJunctionPoint, boolean isChangeHereIconShow, boolean isChangeHereTextShow) {
        // Here stationIndex is the second argument.
        _stationName = stationName;
        _stationIndex = stationIndex;
        _approximateTimeToReach = approximateTimeToReach;
        _stationLineColor = stationLineColor;
        _stationIsJunctionPoint = stationIsJunctionPoint;
        _isChangeHereIconShow = isChangeHereIconShow;
        _isChangeHereTextShow = isChangeHereTextShow;
    }

    /**
     * TimeLineModel with details
     *
     * @param stationName
     * @param stationCode
     * @param stationCodeColors
     * @param stationIndex
     * @param approximateTimeToReach
     * @param stationLineColor
     * @param stationIsJunctionPoint
     * @param isChangeHereIconShow
     * @param isChangeHereTextShow
     * @param nextStationLineColor
     * @param isTramLink
     * @param isMonoRailLink
     * @param createTaxiLink
     * @param createWalkLink
     */
    public TimeLineModel(String stationName, String stationCode, String stationCodeColors, String stationIndex, String approximateTimeToReach, String stationLineColor, String stationIsJunctionPoint, boolean isChangeHereIconShow, boolean isChangeHereTextShow, String nextStationLineColor, boolean isTramLink, boolean isMonoRailLink, boolean createTaxiLink, boolean createWalkLink) {
        // Argument order differs between constructors: here stationIndex comes after the code and
        // code colors, not second. All of these are Strings, so a shifted argument still compiles;
        // check positions when adding a call.
        _stationName = stationName;
        _stationCode = stationCode;
        _stationCodeColors = stationCodeColors;
        _stationIndex = stationIndex;
        _approximateTimeToReach = approximateTimeToReach;
        _stationLineColor = stationLineColor;
        _stationIsJunctionPoint = stationIsJunctionPoint;
        _isChangeHereIconShow = isChangeHereIconShow;
        _isChangeHereTextShow = isChangeHereTextShow;
        _nextStationLineColor = nextStationLineColor;
        _isTramLink = isTramLink;
        _isMonoRailLink = isMonoRailLink;
        _createTaxiLink = createTaxiLink;
        _createWalkLink = createWalkLink;
    }

    /**
     * TimeLineModel with details
     *
     * @param stationName
     * @param stationCode
     * @param stationCodeColors
     * @param stationIndex
     * @param approximateTimeToReach
     * @param stationLineColor
     * @param stationIsJunctionPoint
     * @param isChangeHereIconShow
     * @param isChangeHereTextShow
     * @param nextStationLineColor
     */
    public TimeLineModel(String stationName, String stationCode, String stationCodeColors, String stationIndex, String approximateTimeToReach, String stationLineColor, String stationIsJunctionPoint, boolean isChangeHereIconShow, boolean isChangeHereTextShow, String nextStationLineColor) {
        // Same as the fourteen-argument constructor minus the link flags, which stay false.
        _stationName = stationName;
        _stationCode = stationCode;
        _stationCodeColors = stationCodeColors;
        _stationIndex = stationIndex;
        _approximateTimeToReach = approximateTimeToReach;
        _stationLineColor = stationLineColor;
        _stationIsJunctionPoint = stationIsJunctionPoint;
        _isChangeHereIconShow = isChangeHereIconShow;
        _isChangeHereTextShow = isChangeHereTextShow;
        _nextStationLineColor = nextStationLineColor;
    }

    /**
     * The four link getters have no setters. Only the fourteen-argument constructor can make them
     * true.
     */
    public boolean IsMonoRailLink() {
        return _isMonoRailLink;
    }

    /**
     * Reads _createTaxiLink; the getter and field names differ.
     */
    public boolean IsTaxiLink() {
        return _createTaxiLink;
    }

    public boolean IsTramLink() {
        return _isTramLink;
    }

    /**
     * Reads _createWalkLink; the getter and field names differ.
     */
    public boolean IsWalkLink() {
        return _createWalkLink;
    }

    /**
     * Check whether "change here" icon visibility
     *
     * @return
     */
    public boolean get_IsChangeHereIconShow() {
        return _isChangeHereIconShow;
    }

    /**
     * Check whether "change here" text visibility
     *
     * @return
     */
    public boolean get_IsChangeHereTextShow() {
        return _isChangeHereTextShow;
    }

    /**
     * Check whether station has junction or not
     *
     * @return
     */
    public String get_StationIsJunctionPoint() {
        return _stationIsJunctionPoint;
    }

    /**
     * Get approximate time
     *
     * @return
     */
    public String get_approximateTimeToReach() {
        return _approximateTimeToReach;
    }

    /**
     * Get metroline color code
     *
     * @return
     */
    public String get_nextStationLineColor() {
        return _nextStationLineColor;
    }

    /**
     * Get station code
     *
     * @return
     */
    public String get_stationCode() {
        return _stationCode;
    }

    public String get_stationCodeColors() {
        return _stationCodeColors;
    }

    /**
     * Get station index
     *
     * @return
     */
    public String get_stationIndex() {
        return _stationIndex;
    }

    /**
     * Get station line color
     *
     * @return
     */
    public String get_stationLineColor() {
        return _stationLineColor;
    }

    /**
     * Get station name
     *
     * @return
     */
    public String get_stationName() {
        return _stationName;
    }

    /**
     * Set "change here" icon visibility
     *
     * @param _IsChangeHereIconShow
     */
    public void set_IsChangeHereIconShow(boolean _IsChangeHereIconShow) {
        this._isChangeHereIconShow = _IsChangeHereIconShow;
    }

    /**
     * Set "change here" text visibility
     *
     * @param _IsChangeHereTextShow
     */
    public void set_IsChangeHereTextShow(boolean _IsChangeHereTextShow) {
        this._isChangeHereTextShow = _IsChangeHereTextShow;
    }

    /**
     * Set junction point text
     *
     * @param _stationIsJunctionPoint
     */
    public void set_StationIsJunctionPoint(String _stationIsJunctionPoint) {
        this._stationIsJunctionPoint = _stationIsJunctionPoint;
    }

    /**
     * Set approximate time string
     *
     * @param _approximateTimeToReach
     */
    public void set_approximateTimeToReach(String _approximateTimeToReach) {
        this._approximateTimeToReach = _approximateTimeToReach;
    }

    /**
     * Set metroline color
     *
     * @param _nextStationLineColor
     */
    public void set_nextStationLineColor(String _nextStationLineColor) {
        this._nextStationLineColor = _nextStationLineColor;
    }

    /**
     * Set station code
     *
     * @param _stationCode
     */
    public void set_stationCode(String _stationCode) {
        this._stationCode = _stationCode;
    }

    public void set_stationCodeColors(String _stationCodeColors) {
        this._stationCodeColors = _stationCodeColors;
    }

    /**
     * Set station index
     *
     * @param _stationIndex
     */
    public void set_stationIndex(String _stationIndex) {
        this._stationIndex = _stationIndex;
    }

    /**
     * Set metroline color code
     *
     * @param _stationLineColor
     */
    public void set_stationLineColor(String _stationLineColor) {
        this._stationLineColor = _stationLineColor;
    }

    /**
     * Set station name
     *
     * @param _stationName
     */
    public void set_stationName(String _stationName) {
        this._stationName = _stationName;
    }

}
