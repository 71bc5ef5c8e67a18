/*
 * Stand-in for the maps client's callback (the map renderer is not rebuilt here).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
