/*
 * Pulls the city chosen in another activity out of its result intent and passes it to
 * onCitySelect.
 */
package app.nl.galralix.features.filters.ui

import android.app.Activity.RESULT_OK
import android.content.Intent

import androidx.activity.result.ActivityResult

import app.nl.galralix.features.filters.utils.OnActivityResultHandler
import app.nl.galralix.models.resources.CityResource

class CitySelectResultHandler(
    private val onCitySelect: (CityResource) -> Unit,
) : OnActivityResultHandler.OnActivityResult {
    override fun onResult(result: ActivityResult) {
        // Cancelled or failed results are dropped, so the callback never fires for them.
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data

            data?.let { intent ->
            val resource: CityResource? =
                (intent.getSerializableExtra("city")) as? CityResource
            resource?.let { city ->
                onCitySelect.invoke(city)
                }
            }
        }
    }
}
