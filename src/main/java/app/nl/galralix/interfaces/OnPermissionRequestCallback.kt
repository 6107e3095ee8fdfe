/*
 * All four callbacks have empty defaults, so implementers override only the grant or denial
 * variants they need.
 */
package app.nl.galralix.interfaces

interface OnPermissionRequestCallback {

    fun onPermissionGranted() { }

    fun onPermissionGranted(permission: String) { }

    fun onPermissionDenied() { }

    fun onPermissionDenied(permission: String) { }

}
