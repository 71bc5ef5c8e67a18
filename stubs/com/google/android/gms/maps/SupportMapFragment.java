/*
 * Stand-in for the maps client's map fragment: the map is a renderer that needs Google Play
 * services, which no host here has, so it is not rebuilt. This fragment shows an empty view and
 * hands its GoogleMap, which keeps what is drawn on it, to each getMapAsync caller at once.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Callable from any thread here; the real fragment throws when called off the main thread.
        callback.onMapReady(map);
    }
}
