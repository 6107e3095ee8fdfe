/*
 * Claims a gift card for the logged-in member through the REST endpoint and delivers the outcome
 * to the registered UI observer. A screen first calls observeGiftCardResource to attach its
 * observer and error handlers, then claimGiftCard enqueues the request with the shared
 * giftCardCallback. That callback posts a mapped GiftCardResource to the LiveData, or forwards
 * error bodies and network failures to the stored handlers.
 */
package app.nl.galralix.features.giftcard

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.nl.galralix.features.giftcard.model.GiftCardRequest
import app.nl.galralix.features.giftcard.model.GiftCardResource
import app.nl.galralix.features.giftcard.model.GiftCardResponse
import app.nl.galralix.services.LoginManager
import app.nl.galralix.services.rest.service.RestService

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftCardViewModel : ViewModel() {

    private var onError: ((ResponseBody) -> Unit)? = null
    private var onFailure: ((Throwable) -> Unit)? = null
    private val giftCardResource = MutableLiveData<GiftCardResource?>()

    fun observeGiftCardResource(owner: LifecycleOwner, observer: Observer<GiftCardResource?>, onError: ((ResponseBody) -> Unit)? = null, onFailure: ((Throwable) -> Unit)? = null) {
        this.giftCardResource.observe(owner, observer)
        // Only one pair of handlers is kept: each call replaces the pair stored by the previous
        // call, even for a different owner.
        this.onError = onError
        this.onFailure = onFailure
    }

    fun removeObserver(observer: Observer<GiftCardResource?>){
        giftCardResource.removeObserver(observer)
        // Both handlers are cleared whichever observer is passed in.
        this.onError = null
        this.onFailure = null
    }

    fun claimGiftCard(giftCardCode: String, pinCode: String? = null) {
        // Without a logged-in member the claim is dropped silently and nothing is posted.
        val member = LoginManager.getInstance().member ?: return
        val memberId = member.unique
        val email = member.email

        RestService.getSDEndPoint().claimGiftCard(GiftCardRequest(memberId, giftCardCode, email, pinCode)).enqueue(giftCardCallback)
    }


    private val giftCardCallback = object : Callback<GiftCardResponse> {
        /**
         * Invoked for a received HTTP response.
         *
         *
         * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
         * Call [Response.isSuccessful] to determine if the response indicates success.
         */
        override fun onResponse(
            call: Call<GiftCardResponse>,
            response: Response<GiftCardResponse>
        ) {
            val giftCardResponse = response.body()
            if (giftCardResponse != null) {
                // postValue works from any thread; the mapped value can itself be null when a
                // failed response carries neither an alert nor a pin flag.
                giftCardResource.postValue(GiftCardResource.makeGiftCardResource(giftCardResponse))
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    // With no handler registered, the error body is ignored and observers receive
                    // nothing.
                    onError?.invoke(errorBody)
                } else {
                    giftCardResource.postValue(null)
                }
            }
        }

        /**
         * Invoked when a network exception occurred talking to the server or when an unexpected
         * exception occurred creating the request or processing the response.
         */
        override fun onFailure(call: Call<GiftCardResponse>, throwable: Throwable) {
            onFailure?.invoke(throwable)
        }

    }

}
