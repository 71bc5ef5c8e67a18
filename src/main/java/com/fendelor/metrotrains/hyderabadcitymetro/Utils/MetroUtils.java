/*
 * Maps a line name to its display colour and drawable, and holds static line arrays that the route
 * search reads; those arrays are null until assigned. getColor and GetLineColor both derive from
 * GetColor, so every colour lookup agrees.
 */
package com.fendelor.metrotrains.hyderabadcitymetro.Utils;

import com.fendelor.metrotrains.hyderabadcitymetro.R;

/**
 * Metro lines for the route search, and the colour and image of each line, by its name in the
 * data ("Red", "Blue", "Green").
 */
public class MetroUtils {
    public static String[] RED_LINE;
    public static String[] BLUE_LINE;
    public static String[][] ALL_METRO_LINES;

    /**
     * The line's colour as ARGB; grey for a name it doesn't know.
     */
    public static int GetColor(String lineName) {
        // String.valueOf turns null into "null", so a null name reaches the default instead of
        // throwing. Trimming and upper-casing let " blue " match.
        switch (String.valueOf(lineName).trim().toUpperCase()) {
            case "RED":
                return 0xFFD32F2F;
            case "BLUE":
                return 0xFF1976D2;
            case "GREEN":
                return 0xFF388E3C;
            default:
                return 0xFF808080;
        }
    }

    public static int getColor(String lineName) {
        return GetColor(lineName);
    }

    /**
     * The line's colour as "#RRGGBB".
     */
    public static String GetLineColor(String lineName) {
        // Masking drops the alpha byte and %06X pads to six hex digits, so 0xFFD32F2F gives
        // "#D32F2F".
        return String.format("#%06X", GetColor(lineName) & 0xFFFFFF);
    }

    /**
     * The line's image; 0 for a name it doesn't know.
     */
    public static int GetImage(String lineName) {
        switch (String.valueOf(lineName).trim().toUpperCase()) {
            case "RED":
                return R.drawable.line_red;
            case "BLUE":
                return R.drawable.line_blue;
            case "GREEN":
                return R.drawable.line_green;
            default:
                return 0;
        }
    }
}
