/*
 * Reports the outcome of a language update as plain success or failure, with no details.
 */
package app.nl.galralix.interfaces

interface OnLanguageUpdate {

    fun onSuccess()

    fun onFailure()
}
