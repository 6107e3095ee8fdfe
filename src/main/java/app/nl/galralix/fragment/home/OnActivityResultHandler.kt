/*
 * Keeps one pending callback for an activity started for a result: the callback is stored before
 * launch, then the registered handler delivers the result once and clears it.
 */
package app.nl.galralix.fragment.home

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class OnActivityResultHandler(
    activity: Fragment
) {
    interface OnActivityResult {
        fun onResult(result: ActivityResult)
    }

    /**
     * Registered at construction because AndroidX requires registration before the fragment
     * reaches CREATED.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult?.onResult(result)
            // Cleared so a callback fires for one result only.
            onActivityResult = null
        }
    private var onActivityResult: OnActivityResult? = null

    fun launchActivityForResult(
        intent: Intent,
        resultCallback: OnActivityResult
    ) {
        this.onActivityResult = resultCallback
        activityResultLauncher.launch(intent)
    }
}
