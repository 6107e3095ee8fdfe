package app.nl.galralix.features.restaurants

import android.app.Activity
import android.content.Intent
import app.nl.galralix.R
import app.nl.galralix.base.activities.SDMainBaseActivity
import app.nl.galralix.data.events.AvailabilityAdditionalPeopleEvent
import app.nl.galralix.data.events.AvailabilityNumEntitiesEvent
import app.nl.galralix.data.events.ExtraConditionsEventSD
import app.nl.galralix.data.events.GalleryEvent
import app.nl.galralix.data.events.ReviewsSelectedEvent
import app.nl.galralix.data.events.SetTitleEventSD
import app.nl.galralix.data.events.ShowBuyButtonEvent
import app.nl.galralix.data.events.ShowMenuItemOptionEvent
import app.nl.galralix.data.events.ViewReviewsEvent
import app.nl.galralix.features.details.DealActivity
import app.nl.galralix.models.resources.DealResource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.otto.Subscribe

/**
 * A restaurant's deal: the deal screen, with the availability starting at the party size the
 * restaurant was searched with.
 */
class RestaurantDealActivity : DealActivity() {

    override fun showDealDetailsFragment() {
        super.showDealDetailsFragment()
        // Set before the fragment is created, so its first availability request uses it.
        (getExtra("partySize") as Int?)?.let { dealDetailsFragment?.mPartySize = it }
    }

    // Otto registers the @Subscribe methods of the class itself only, so the deal handlers are declared here again.
    @Subscribe
    override fun onAvailabilityNumEntitiesEvent(event: AvailabilityNumEntitiesEvent) = super.onAvailabilityNumEntitiesEvent(event)

    @Subscribe
    override fun onAvailabilityAdditionalPeopleEvent(event: AvailabilityAdditionalPeopleEvent) = super.onAvailabilityAdditionalPeopleEvent(event)

    @Subscribe
    override fun onShowBuyButtonEvent(event: ShowBuyButtonEvent?) = super.onShowBuyButtonEvent(event)

    @Subscribe
    override fun onViewReviewsEvent(event: ViewReviewsEvent?) = super.onViewReviewsEvent(event)

    @Subscribe
    override fun onExtraConditionsEvent(event: ExtraConditionsEventSD) = super.onExtraConditionsEvent(event)

    @Subscribe
    override fun onSetTitleEvent(event: SetTitleEventSD) = super.onSetTitleEvent(event)

    @Subscribe
    override fun onShowMenuItemOptionEvent(event: ShowMenuItemOptionEvent) = super.onShowMenuItemOptionEvent(event)

    @Subscribe
    override fun onReviewsSelectedEvent(event: ReviewsSelectedEvent?) = super.onReviewsSelectedEvent(event)

    @Subscribe
    override fun onGalleryEvent(event: GalleryEvent?) = super.onGalleryEvent(event)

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
