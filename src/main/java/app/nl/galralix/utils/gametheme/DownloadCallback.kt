/*
 * Reports the single overall result of a batch download as success or failure.
 */
package app.nl.galralix.utils.gametheme

interface DownloadCallback {
    fun onSuccess()
    fun onFailure()
}
