// Stand-in for Google Maps (Play services maps): maps need Play services and Google's servers. The fragment
// shows an empty view and hands its GoogleMap to getMapAsync callbacks once that view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        Bundle arguments = new Bundle();
        if (options != null && options.getCamera() != null) {
            CameraPosition camera = options.getCamera();
            arguments.putDouble("latitude", camera.target.latitude);
            arguments.putDouble("longitude", camera.target.longitude);
            // Only the target and zoom of the start camera are kept, so its tilt and bearing come
            // back as 0, unlike Play services, which keeps all of its options.
            arguments.putFloat("zoom", camera.zoom);
        }
        arguments.putBoolean("zoomControls", options != null && Boolean.TRUE.equals(options.getZoomControlsEnabled()));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        GoogleMapOptions options = new GoogleMapOptions().zoomControlsEnabled(arguments.getBoolean("zoomControls"));
        if (arguments.containsKey("zoom")) {
            options.camera(new CameraPosition(new LatLng(arguments.getDouble("latitude"), arguments.getDouble("longitude")),
                    arguments.getFloat("zoom"), 0f, 0f));
        }
        map = new GoogleMap(view, options);
        deliver();
    }

    @Override
    public void onDestroyView() {
        map = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        deliver();
    }

    private void deliver() {
        if (map == null || pending.isEmpty()) {
            return;
        }
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(ready);
            }
        });
    }
}
