/*
 * Reports whether retrieving the server key succeeded, or passes an error message.
 */
package app.nl.galralix.utils.security.interfaces

interface SecurityRequestCallback {
    fun onSucceed()
    fun onFailure(error: String)
}
