/*
 * Wraps the two gift box REST calls and hands their results to a RepositoryCallback. Each method
 * gets its call from RestService.getSDEndPoint(), enqueues it asynchronously, and maps Retrofit's
 * onResponse and onFailure onto the callback's pair. A missing body is replaced by a freshly built
 * model with default values, so the response path never passes null. Callers reach the class
 * through the lazily created shared instance.
 */
package app.nl.galralix.features.giftbox.repository

import app.nl.galralix.features.giftbox.interface_.RepositoryCallback
import app.nl.galralix.features.giftbox.models.GiftBoxContent
import app.nl.galralix.features.giftbox.models.GiftBoxPDFRequest
import app.nl.galralix.features.giftbox.models.GiftboxCategory
import app.nl.galralix.services.rest.service.RestService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftboxRepository {

    // gift box category api call
    fun getGiftBoxCategories(callback: RepositoryCallback<GiftboxCategory>) {
        val giftboxCategories = RestService.getSDEndPoint().giftboxCategories
        giftboxCategories.enqueue(object: Callback<GiftboxCategory> {
            override fun onResponse(call: Call<GiftboxCategory>, response: Response<GiftboxCategory>) {
                // Any HTTP response, error statuses included, lands here; a null body becomes an
                // empty GiftboxCategory, so a failed status shows up as default values rather than
                // through onFailure.
                val category = response.body() ?: GiftboxCategory()
                callback.onResponse(category)
            }

            override fun onFailure(call: Call<GiftboxCategory>, t: Throwable) {
                // A Throwable without a message is reported as an empty string.
                callback.onFailure(t.message ?: "")
            }

        })
    }

    // gift box pdf api call
    fun getGiftBoxPDF(unique: String, personalMessage: String, callback: RepositoryCallback<GiftBoxContent>) {
        // The personal message travels in the request object, while unique is passed to the call
        // separately.
        val giftbox = GiftBoxPDFRequest(personalMessage = personalMessage)
        val giftBoxPDF = RestService.getSDEndPoint().getGiftBoxPDF(unique, giftbox)
        giftBoxPDF.enqueue(object: Callback<GiftBoxContent> {
            override fun onResponse(call: Call<GiftBoxContent>, response: Response<GiftBoxContent>) {
                val content = response.body() ?: GiftBoxContent()
                callback.onResponse(content)
            }

            override fun onFailure(call: Call<GiftBoxContent>, t: Throwable) {
                callback.onFailure(t.message ?: "")
            }

        })
    }
    companion object {
        private var repositoryInstance: GiftboxRepository? = null

        /**
         * Created on first access and reused on every later access.
         */
        val instance: GiftboxRepository
            get() {
                if (repositoryInstance == null) {
                    repositoryInstance = GiftboxRepository()
                }
                return repositoryInstance!!
            }
    }
}
