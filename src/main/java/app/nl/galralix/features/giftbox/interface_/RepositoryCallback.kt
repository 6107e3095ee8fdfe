/*
 * Delivers an asynchronous result of type T, or an error message.
 */
package app.nl.galralix.features.giftbox.interface_

interface RepositoryCallback<T> {
    fun onResponse(data: T)
    fun onFailure(error: String)
}
