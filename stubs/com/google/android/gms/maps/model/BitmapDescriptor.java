/*
 * Stand-in for the maps client's marker image (the map renderer is not rebuilt here): either a
 * bitmap, or the default marker tinted by a hue.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /**
     * The real descriptor exposes neither a bitmap nor a hue.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getHue() {
        return hue;
    }
}
