/*
 * Starts an activity for a result from a Fragment and hands the ActivityResult to a callback
 * stored for that one launch. The stored callback is read and cleared when the result arrives.
 */
package app.nl.galralix.features.filters.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class OnActivityResultHandler(private val activity: Fragment) {
    private var onActivityResult: OnActivityResult? = null

    /**
     * As a property initializer, this registration ties construction of the handler to the
     * Fragment's setup phase, before it is created.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onActivityResult?.onResult(result)
        onActivityResult = null
    }

    fun launchActivityForResult(intent: Intent, resultCallback: OnActivityResult) {
        // Only one pending callback is kept, so a second launch before a result replaces the first
        // one's callback.
        this.onActivityResult = resultCallback
        activityResultLauncher.launch(intent)
    }

    interface OnActivityResult {
        fun onResult(result: ActivityResult)
    }
}
