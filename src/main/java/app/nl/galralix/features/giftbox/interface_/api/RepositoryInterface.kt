/*
 * Retrofit service with a GET request for gift box categories, parsed into GiftboxCategory.
 */
package app.nl.galralix.features.giftbox.interface_.api

import app.nl.galralix.features.giftbox.models.GiftboxCategory

import retrofit2.http.GET

interface RepositoryInterface {
    @GET("/gift-box-categories/")
    fun getGiftboxCategories(): GiftboxCategory
}
