package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maps library's map (play-services-maps), which cannot render here. It draws as
 * plain text in its fragment's view: one line per marker with its title and coordinates, and a
 * line with where the view is centred and its zoom.
 */
public class GoogleMap {

    private final TextView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        draw();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        draw();
    }

    /**
     * The text map has nothing to animate, so this ends where moveCamera would.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void draw() {
        StringBuilder text = new StringBuilder();
        for (MarkerOptions marker : markers) {
            text.append(marker.getTitle()).append(": ")
                    .append(marker.getPosition().latitude).append(", ")
                    .append(marker.getPosition().longitude).append('\n');
        }
        if (camera != null) {
            text.append("View: ").append(camera.target.latitude).append(", ")
                    .append(camera.target.longitude).append(", zoom ").append(camera.zoom);
        }
        view.setText(text.toString().trim());
    }
}
