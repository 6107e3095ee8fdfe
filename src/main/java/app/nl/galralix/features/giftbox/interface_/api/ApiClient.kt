/*
 * Holds one shared, nullable Retrofit instance in a companion object.
 */
package app.nl.galralix.features.giftbox.interface_.api

import retrofit2.Retrofit

class ApiClient {
    companion object {
        var retrofit: Retrofit? = null
    }
}
