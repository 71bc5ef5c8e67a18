/*
 * Stand-in for the maps client's camera move (the map renderer is not rebuilt here): the camera
 * position it leads to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    private final CameraPosition cameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    /**
     * The real CameraUpdate exposes no such getter.
     */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
