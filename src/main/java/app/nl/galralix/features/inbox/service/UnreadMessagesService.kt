package app.nl.galralix.features.inbox.service

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.nl.galralix.features.inbox.model.UnreadMessageCount
import app.nl.galralix.services.LoginManager
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the member's unread inbox message count for every screen that shows it.
 */
object UnreadMessagesService {

    private val unreadMessageCount = MutableLiveData<UnreadMessageCount>()

    /**
     * Fetches the count for a logged-in member; a failed call keeps the last count. Logged out, the
     * count is zero.
     */
    fun getUnreadMessages() {
        if (!LoginManager.getInstance().isLoggedIn) {
            unreadMessageCount.postValue(UnreadMessageCount(0))
            return
        }

        RestService.getInboxEndPoint().getUnreadMessageCount().enqueue(object : Callback<UnreadMessageCount> {
            override fun onResponse(call: Call<UnreadMessageCount>, response: Response<UnreadMessageCount>) {
                response.body()?.let { unreadMessageCount.postValue(it) }
            }

            override fun onFailure(call: Call<UnreadMessageCount>, t: Throwable) {}
        })
    }

    val unreadCount: Int
        get() = unreadMessageCount.value?.count ?: 0

    fun observeUnreadMessageCount(owner: LifecycleOwner, observer: Observer<UnreadMessageCount>) {
        unreadMessageCount.observe(owner, observer)
    }

    fun removeObserverOnMessageCount(observer: Observer<UnreadMessageCount>) {
        unreadMessageCount.removeObserver(observer)
    }
}
