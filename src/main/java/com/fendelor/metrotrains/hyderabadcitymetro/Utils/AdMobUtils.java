/*
 * Holds one ad unit id constant for the ad code.
 */
package com.fendelor.metrotrains.hyderabadcitymetro.Utils;

/**
 * Ad settings.
 */
public class AdMobUtils {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
}
