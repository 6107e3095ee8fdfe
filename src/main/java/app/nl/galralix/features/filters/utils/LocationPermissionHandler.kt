/*
 * Requests fine and coarse location permission on behalf of a Fragment and reports the outcome
 * through a callback. A request stores the callback. If both permissions are already held, it
 * answers at once; otherwise it starts the system dialog, whose result handler picks the stored
 * callback, reports granted or denied, and clears it.
 */
package app.nl.galralix.features.filters.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class LocationPermissionHandler(private val activity: Fragment) {
    private var onPermissionRequestCallback: OnPermissionRequestCallback? = null

    /**
     * This registration runs as a property initializer, so the handler must be constructed while
     * the Fragment is still being set up, before it is created, or AndroidX rejects it.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val allPermissionsGranted = permissions.all { it.value }
        if (allPermissionsGranted) {
            onPermissionRequestCallback?.onPermissionGranted()
        } else {
            onPermissionRequestCallback?.onPermissionDenied()
        }
        // Clearing the callback means each launched request is reported once and the Fragment is
        // not held afterwards.
        onPermissionRequestCallback = null
    }

    fun requestSystemLocationPermissions(callback: OnPermissionRequestCallback) {
        this.onPermissionRequestCallback = callback
        val permissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // The already-granted path calls the callback directly and launches no dialog, so no
        // result will clear the stored field.
        if (isLocationPermissionGranted()) {
            callback.onPermissionGranted()
        } else {
            permissionLauncher.launch(permissions)
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        val fineLocationPermission = ContextCompat.checkSelfPermission(
            activity.requireContext(),
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED

        val coarseLocationPermission = ContextCompat.checkSelfPermission(
            activity.requireContext(),
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED

        // Both permissions are required; holding only coarse location counts as not granted and
        // leads to a new request.
        return fineLocationPermission && coarseLocationPermission
    }

    interface OnPermissionRequestCallback {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }
}
