/*
 * Fetches the device location for one activity, caching a fix as a "latitude,longitude" string in
 * Application and handing it to every callback queued since the last delivery. getCurrentLocation
 * queues the callback, then reports null at once when providers or permissions are missing, or
 * asks the fused client for its last location and, when that is null, starts high-accuracy
 * updates. The first non-null update, or a 10-second timeout delivering null, stops the updates
 * and empties the queue. Permissions are requested either with a request code or through a
 * launcher that initializePermissionLauncher must register before requestPermission is called.
 */
package app.nl.galralix.services

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import app.nl.galralix.Application
import app.nl.galralix.interfaces.OnPermissionRequestCallback
import app.nl.galralix.listener.LocationCallBack
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

class LocationService(private val activity: Activity?) {
    /**
     * Set only by initializePermissionLauncher; calling requestPermission before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var multiplePermissionActivityResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Null when no activity was given, and then every location request is skipped.
     */
    private val fusedLocationProviderClient: FusedLocationProviderClient? = if (activity != null) LocationServices.getFusedLocationProviderClient(activity) else null
    /**
     * Asks for a high-accuracy fix every 10 seconds, no more often than every 2 seconds, with
     * delivery delayed by at most 500 ms.
     */
    private val locationRequest: LocationRequest = LocationRequest.Builder(
        Priority.PRIORITY_HIGH_ACCURACY,
        10_000
    ).setWaitForAccurateLocation(false)
        .setMinUpdateIntervalMillis(2000)
        .setMaxUpdateDelayMillis(500)
        .build()
    /**
     * Callbacks waiting for the next delivery; setCurrentLocation copies and clears the list, so
     * each one is called once.
     */
    private val callBacks = ArrayList<LocationCallBack>()
    /**
     * True while a request is in flight; pausing leaves it set, which lets
     * resumeLocationUpdatesIfNeeded restart the request.
     */
    private var locationUpdatesRunning = false
    private var handler: Handler? = null
    /**
     * Every non-null location in the batch is cached and delivered to the callbacks queued at that
     * moment; the first one empties the queue and stops updates.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val locationList = locationResult.locations
            for (location in locationList) {
                if (location != null) {
                    setCurrentLocation(location)
                    stopLocationUpdates()
                }
            }
        }
    }
    private var onPermissionRequestCallback: OnPermissionRequestCallback? = null

    /**
     * Requires both fine and coarse grants; false without an activity.
     */
    val hasLocationPermissions: Boolean
        get() {
            return activity != null &&
                (ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
        }
    /**
     * Needs a location provider switched on and both location permissions.
     */
    val canUseGPS: Boolean
        get() {
            return isGPSEnabled && isLocationPermissionGranted
        }
    /**
     * Same check as hasLocationPermissions, used by canUseGPS.
     */
    private val isLocationPermissionGranted: Boolean
        get() {
            return activity != null && (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        }

    // Gives up waiting for updates after the timeout and reports no location
    private fun startLocationCallbackTimeout() {
        // Cancels any earlier timeout first, so only the newest request can time out.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({
            // Once the activity is finishing the timeout does nothing, so queued callbacks get no
            // null answer from it.
            if (activity != null && !activity.isFinishing) {
                locationUpdatesRunning = true
                stopLocationUpdates()
                // Null tells waiting callbacks that no fix arrived within
                // GPS__GET_LOCATION_TIMEOUT (10000 ms).
                setCurrentLocation(null)
            }
        }, GPS__GET_LOCATION_TIMEOUT)
    }

    /**
     * Clearing the flag keeps a later resume from restarting the request; the pending timeout is
     * cancelled too.
     */
    private fun stopLocationUpdates() {
        locationUpdatesRunning = false
        fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Arms the timeout before requesting, so a request that never yields a location still ends
     * with null after 10 seconds.
     */
    private fun startLocationUpdates() {
        if (!hasLocationPermissions) {
            return
        }
        if (fusedLocationProviderClient != null) {
            locationUpdatesRunning = true
            startLocationCallbackTimeout()
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()
            )
        }
    }

    /**
     * Removes updates and the timeout but keeps locationUpdatesRunning and the queued callbacks,
     * so a resume can restart the same request.
     */
    fun pauseLocationUpdates() {
        fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Without both permissions nothing restarts, and queued callbacks wait for another delivery.
     */
    fun resumeLocationUpdatesIfNeeded() {
        if (!hasLocationPermissions) {
            return
        }
        // Restarts only a request that was running when paused, with a new timeout.
        if (locationUpdatesRunning) {
            startLocationCallbackTimeout()
            fusedLocationProviderClient?.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()
            )
        }
    }
    /**
     * Refreshes the cached coordinates without queuing a callback.
     */
    fun prefetchCurrentLocation() {
        getCurrentLocation(null)
    }
    /**
     * Example: with both providers off the callback is queued and answered at once with null;
     * otherwise it is answered from the last known location, fresh updates or the timeout.
     */
    fun getCurrentLocation(locationCallBack: LocationCallBack?) {
        if (locationCallBack != null) {
            callBacks.add(locationCallBack)
        }
        if (!canUseGPS) {
            setCurrentLocation(null)
        } else {
            requestLocation()
        }
    }

    /**
     * Only non-null fixes are stored, e.g. "52.37,4.89"; null keeps the previous stored value.
     */
    private fun setCurrentLocation(location: Location?) {
        if (location != null) {
            Application.set(
                "current_location_coordinates",
                location.latitude.toString() + "," + location.longitude
            )
        }
        if (callBacks.isNotEmpty()) {
            // Works on a copy and clears first, so a callback that calls getCurrentLocation again
            // is queued for the next delivery instead of being handled in this loop.
            val pending = ArrayList(callBacks)
            callBacks.clear()
            for (callback in pending) {
                callback.didGetLocation(location)
            }
        }
    }

    /**
     * The last known location answers at once; only when it is null are fresh updates started. A
     * failed task runs no listener and leaves callbacks queued.
     */
    private fun requestLocation() {
        if (!hasLocationPermissions) {
            return
        }
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.lastLocation?.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    setCurrentLocation(location)
                } else {
                    startLocationUpdates()
                }
            }
        }
    }

    /**
     * True when either the GPS or the network provider is on; false without an activity or
     * LocationManager.
     */
    val isGPSEnabled: Boolean
        get() {
            val locationManager: LocationManager? =
                activity?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            val isGPSEnabled: Boolean = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
            val isNetworkEnabled: Boolean =
                locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
            return isGPSEnabled || isNetworkEnabled
        }

    /**
     * The result of this request goes to the activity's onRequestPermissionsResult, not to
     * OnPermissionRequestCallback.
     */
    fun requestLocationPermissions(requestCode: Int = LOCATION_PERMISSION_REQUEST_CODE) {
        if (activity != null) {
            ActivityCompat.requestPermissions(
                activity,
                PERMISSIONS_ARRAY,
                requestCode
            )
        }
    }

    /**
     * Holds one callback at a time; a second call before the result arrives replaces the first.
     */
    fun requestPermission(
        permissions: Array<String> = PERMISSIONS_ARRAY,
        callback: OnPermissionRequestCallback
    ) {
        onPermissionRequestCallback = callback
        multiplePermissionActivityResultLauncher.launch(permissions)
    }

    /**
     * The Activity Result API requires this registration before the activity is started.
     */
    fun initializePermissionLauncher(activity: FragmentActivity) {
        multiplePermissionActivityResultLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                if (onPermissionRequestCallback != null) {
                    // Every permission in the map must be granted
                    var permissionsGranted = permissions.isNotEmpty()
                    // Example: {FINE: true, COARSE: false} yields denied, and so does an empty
                    // map.
                    for (thePermission in permissions.entries) {
                        permissionsGranted = permissionsGranted && thePermission.value
                    }
                    if (permissionsGranted) {
                        onPermissionRequestCallback?.onPermissionGranted()
                    } else {
                        onPermissionRequestCallback?.onPermissionDenied()
                    }
                }
                // Cleared after every result, so a callback is answered at most once.
                onPermissionRequestCallback = null
            }
    }

    companion object {
        /**
         * Default request code for requestLocationPermissions.
         */
        const val LOCATION_PERMISSION_REQUEST_CODE = 652
        private const val GPS__GET_LOCATION_TIMEOUT = 10000L
        val PERMISSIONS_ARRAY = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
