/*
 * Prefetches a list of image URLs into Picasso's cache and reports one combined result. The
 * setters return the instance so they can be chained before execute. Each fetch counts down a
 * shared remaining counter, and the last one to finish triggers the callback.
 */
package app.nl.galralix.utils.gametheme

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ThemeResourceDownloader {
    /**
     * Any failed fetch sets this, and nothing here clears it, so a later execute on the same
     * instance still reports failure.
     */
    var hasFailed = false
    var resources: ArrayList<String>? = null
    var callback: DownloadCallback? = null

    fun resources(resources: ArrayList<String>): ThemeResourceDownloader {
        this.resources = resources

        return this
    }

    fun callback(callback: DownloadCallback): ThemeResourceDownloader {
        this.callback = callback

        return this
    }

    /**
     * A null resource list reports failure, while an empty list reports success. The callback, if
     * set, is called once, after every download has finished.
     */
    fun execute() {
        if (resources != null) {
            val total = resources!!.size
            var remaining = total
            resources?.forEach {
                Picasso.get()
                    .load(it)
                    .fetch(object : Callback {
                        override fun onSuccess() {
                            // With three URLs, remaining goes 3, 2, 1, 0, and only the third
                            // completion notifies.
                            if (--remaining == 0) notifyResult()
                        }

                        override fun onError(e: Exception) {
                            hasFailed = true
                            if (--remaining == 0) notifyResult()
                        }
                    })
            }
            // A non-empty list returns here because the fetch callbacks will notify. An empty list
            // falls through and reports success at once.
            if (total > 0) return
        } else {
            hasFailed = true
        }

        notifyResult()
    }

    private fun notifyResult() {
        callback?.let {
            if (hasFailed) {
                it.onFailure()
            } else {
                it.onSuccess()
            }
        }
    }
}
