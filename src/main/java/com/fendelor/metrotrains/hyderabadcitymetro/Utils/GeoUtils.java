/*
 * Computes great-circle distance in kilometres from two latitude-longitude pairs.
 */
package com.fendelor.metrotrains.hyderabadcitymetro.Utils;

/**
 * Distances between points given in degrees.
 */
public class GeoUtils {
    private static final double EARTH_RADIUS_KM = 6371.0;

    public enum Unit {
        Km
    }

    /**
     * Great-circle distance by the haversine formula.
     */
    public static double CalculateDistance_BasedOnHaversineFormula(double lat1, double lon1, double lat2, double lon2, Unit unit) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // atan2 of sqrt(a) and sqrt(1 - a) gives half the central angle; doubling it and
        // multiplying by the radius gives km. Example: 0.01° of latitude with the same longitude
        // gives about 1.11 km.
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
