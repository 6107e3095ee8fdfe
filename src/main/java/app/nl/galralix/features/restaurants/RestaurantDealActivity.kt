package app.nl.galralix.features.restaurants

import android.app.Activity
import android.content.Intent
import app.nl.galralix.R
import app.nl.galralix.base.activities.SDMainBaseActivity
import app.nl.galralix.features.details.DealActivity
import app.nl.galralix.models.resources.DealResource
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * A restaurant's deal: the deal screen, with the availability starting at the party size the
 * restaurant was searched with.
 */
class RestaurantDealActivity : DealActivity() {

    override fun showDealDetailsFragment() {
        super.showDealDetailsFragment()
        // Set before the fragment is created, so its first availability request uses it.
        (getExtra("partySize") as Int?)?.let { dealDetailsFragment?.mNumberOfPersons = it }
    }

    companion object {
        @JvmStatic
        fun launch(activity: Activity, deal: DealResource?, partySize: Int?) {
            if (deal == null) {
                FirebaseCrashlytics.getInstance().recordException(Throwable("DealResource is null, Activity can't be started"))
                return
            }
            // Like DealActivity, the extras go into the store keyed by this class name.
            SDMainBaseActivity.putExtra(RestaurantDealActivity::class.java.name, "deal", deal)
            SDMainBaseActivity.putExtra(RestaurantDealActivity::class.java.name, "partySize", partySize)

            activity.startActivity(Intent(activity, RestaurantDealActivity::class.java))
            activity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down)
        }
    }
}
