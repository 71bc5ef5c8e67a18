/*
 * Stand-in for the ad service's internal logger (the ad service is not rebuilt here): zzg logs an
 * error message with its cause.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbbk {
    private zzbbk() {
    }

    public static void zzg(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
