package com.google.android.gms.maps;

/**
 * Stand-in for the maps library's ready callback (play-services-maps): receives the map once the
 * map fragment can draw it.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
