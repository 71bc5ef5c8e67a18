/*
 * Holds process-wide mutable statics: the in-memory data store and the local-name language
 * setting, which starts null.
 */
package com.fendelor.metrotrains.hyderabadcitymetro.Utils;

import com.fendelor.metrotrains.hyderabadcitymetro.Models.FendeLorDB;

/**
 * Values shared by the whole process. DB exists from the start, so DbFileReader can fill it.
 */
public class AppConstants {
    public static FendeLorDB DB = new FendeLorDB();

    /**
     * Local-name language: "H" for Hindi, "T" for Telugu.
     */
    public static String APP_LANGUAGE;
}
