/*
 * Exposes gift box categories and gift box content to the UI as LiveData filled from
 * GiftboxRepository callbacks. Each getter starts a repository request and returns its LiveData at
 * once, so callers observe it and get the value once the callback assigns it.
 */
package app.nl.galralix.features.giftbox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.nl.galralix.features.giftbox.interface_.RepositoryCallback
import app.nl.galralix.features.giftbox.models.GiftBoxContent
import app.nl.galralix.features.giftbox.models.GiftboxCategory
import app.nl.galralix.features.giftbox.repository.GiftboxRepository

class GiftBoxViewModel : ViewModel() {

    private val giftBoxRepository = GiftboxRepository.instance

    private val giftBoxCategory = MutableLiveData<GiftboxCategory>()
    /**
     * Declared var so resetGiftBoxContent can swap in a fresh, empty instance.
     */
    private var giftBoxContent : MutableLiveData<GiftBoxContent> = MutableLiveData()


    fun getGiftBoxCategories(): LiveData<GiftboxCategory> {
        giftBoxRepository.getGiftBoxCategories(object : RepositoryCallback<GiftboxCategory> {
            override fun onResponse(data: GiftboxCategory) {
                // Assigned through value rather than postValue, which LiveData allows only on the
                // main thread.
                giftBoxCategory.value = data
            }

            override fun onFailure(error: String) {
            }
        })
        return giftBoxCategory
    }

    fun getGiftBoxItem(unique: String , personalMessage: String): LiveData<GiftBoxContent> {
        giftBoxRepository.getGiftBoxPDF(unique , personalMessage, object : RepositoryCallback<GiftBoxContent> {
            override fun onResponse(data: GiftBoxContent) {
                giftBoxContent.value = data
            }

            override fun onFailure(error: String) {
            }
        })
        return giftBoxContent
    }

    fun resetGiftBoxContent() {
        // Observers of the previous instance stop receiving updates; the next getGiftBoxItem call
        // returns this new object.
        giftBoxContent = MutableLiveData()
    }
}
