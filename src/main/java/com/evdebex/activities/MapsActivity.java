/*
 * Shows one map marker at the coordinates passed in the "Latitude" and "Longitude" string extras,
 * with an up button that closes the screen. onCreate binds the layout and asks the map fragment
 * for its map asynchronously; onMapReady then parses both extras and centers the camera there.
 */
package com.evdebex.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evdebex.R;
import com.evdebex.databinding.ActivityMapsBinding;

public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    ActivityMapsBinding mBinding;
    MapsActivity thisActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_maps);
        initViews();
    }

    /**
     * The layout must contain a SupportMapFragment with id map; getMapAsync then calls this
     * activity's onMapReady.
     */
    private void initViews() {
        setSupportActionBar(mBinding.commonToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String mTitle = getResources().getString(R.string.map_view);
        setTitle(mTitle);
        Log.d("Lat", getIntent().getStringExtra("Latitude"));
        Log.d("Long", getIntent().getStringExtra("Longitude"));
        // obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Returns true for every item, but only the home (up) item has an action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Both extras must hold decimal text: "12.5" and "45.25" parse to a LatLng, but other text
        // throws NumberFormatException, and a missing extra throws NullPointerException.
        mMap = googleMap;

        // Add a marker at the passed location and move the camera
        LatLng location = new LatLng(Double.parseDouble(getIntent().getStringExtra("Latitude")),
                Double.parseDouble(getIntent().getStringExtra("Longitude")));
        mMap.addMarker(new MarkerOptions().position(location).title("Marker in India"));
        // Zoom 15 is applied twice: moveCamera jumps there at once, and animateCamera then targets
        // the same position.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
    }
}
