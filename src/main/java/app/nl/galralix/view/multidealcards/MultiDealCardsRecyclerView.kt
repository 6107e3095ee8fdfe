/*
 * Shows multi-deal availability cards in a list, with a show-more button underneath. Callers set
 * the query fields (unique, location, amount, additional amount, date, slot) through the setters
 * and then call loadMultiDeals, which sends them to the REST endpoint. A successful body is
 * stored, sorted by distance from the set location and passed to the adapter. The adapter decides
 * how many cards are visible. The button calls its showMoreMultiDeals and stays visible only while
 * canShowMoreMultiDeals is true. Card taps travel from the adapter to didSelectMultiDeal.
 */
package app.nl.galralix.view.multidealcards

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.base.activities.SDMainBaseActivity
import app.nl.galralix.data.adapters.AvailabilityMultiDealAdapter
import app.nl.galralix.extension.getGeoPoint
import app.nl.galralix.extension.gone
import app.nl.galralix.listener.CompletionHandler
import app.nl.galralix.models.resources.AvailabilityMultiDealResource
import app.nl.galralix.models.resources.MultiDealCardSettings
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.localehandler.LocaleHandler

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Custom view that wraps a RecyclerView with [app.nl.galralix.view.multidealcards.AvailabilityMultiDealsView]
 * items.
 */
class MultiDealCardsRecyclerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs)
{

    // Customization properties
    private var multiDeals: ArrayList<AvailabilityMultiDealResource> = arrayListOf()

    // Callbacks
    var didSelectMultiDeal: ((multiDeal: AvailabilityMultiDealResource) -> Unit)? = null

    /**
     * The [AvailabilityMultiDealResource] items location.
     */
    private var location: Location = Location("")
    /**
     * The unique key used to query the multi deal availability.
     */
    private var unique: String = ""
    /**
     * The amount of [AvailabilityMultiDealResource] items that are loaded.
     */
    private var amount: Int = 0
    /**
     * The date for which the availability is requested.
     */
    private var date: String? = null
    /**
     * The slot within a DateAvailability
     */
    private var slot: String? = null
    /**
     * The amount of [AvailabilityMultiDealsView] that should be added when showing more
     * [AvailabilityMultiDealResource] items.
     */
    private var additionalAmount: Int? = null

    // View references
    private val recyclerView: RecyclerView
    private val showMoreButton: Button

    /**
     * Created with the view, so its select callback and amount settings can be set before any data
     * arrives.
     */
    private val multiDealsAdapter = AvailabilityMultiDealAdapter()

    init {
        // Inflates the layout into this view, so the findViewById lookups below must come after
        // it.
        inflate(context, R.layout.view_multi_deal_cards_recycler_view, this)

        recyclerView = findViewById(R.id.recycler_view)
        showMoreButton = findViewById(R.id.button_show_more)

        setupRecyclerView()
        setupShowMoreButton()
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = multiDealsAdapter
        // Disabled so the list scrolls with an enclosing scroll container rather than on its own.
        recyclerView.isNestedScrollingEnabled = false

        // didSelectMultiDeal is read at tap time, so a listener assigned after construction still
        // gets taps. With no listener set, taps are ignored.
        multiDealsAdapter.setDidSelectMultiDealCallback {
            didSelectMultiDeal?.invoke(it)
        }
    }

    private fun setupShowMoreButton() {
        // The button starts hidden. It first appears when updateShowMoreButton runs after data or
        // amount settings reach the adapter.
        showMoreButton.gone()

        showMoreButton.text = LocaleHandler.getInstance().getTranslation("11269.App_LoadMoreButtonMultideals")

        showMoreButton.setOnClickListener {
            showMoreMultiDeals()
        }
    }

    private fun showMoreMultiDeals() {
        multiDealsAdapter.showMoreMultiDeals()
        updateShowMoreButton()
    }

    /**
     * Visibility depends only on the adapter's flag, so call this after any change to the
     * adapter's data or settings.
     */
    internal fun updateShowMoreButton() {
        // Only show if more items can be loaded
        showMoreButton.visibility = if (multiDealsAdapter.canShowMoreMultiDeals) View.VISIBLE else View.GONE
    }

    /**
     * Reads the query fields at call time, so the setters must run first. The loader is shown and
     * hidden only when shouldShowLoader is true and the context is an SDMainBaseActivity.
     */
    fun loadMultiDeals(shouldShowLoader: Boolean = true, completionHandler: CompletionHandler? = null) {
        if (shouldShowLoader) showLoader()

        RestService.getSDEndPoint()
            .getMultiDealAvailability(
                unique,
                this.amount,
                this.additionalAmount,
                this.date,
                this.slot,
                this.location.getGeoPoint(),
            )
            .enqueue(object : Callback<ArrayList<AvailabilityMultiDealResource>>{
                override fun onResponse(
                    call: Call<ArrayList<AvailabilityMultiDealResource>>,
                    response: Response<ArrayList<AvailabilityMultiDealResource>>
                ) {
                    // Hidden on every response, including error status codes, before the body is
                    // checked.
                    if (shouldShowLoader) hideLoader()
                    // A null body, as Retrofit gives for a non-2xx response, leaves the current
                    // list unchanged and skips completionHandler.
                    response.body()?.let {
                        multiDeals = it
                        sortMultiDeals()
                        updateShowMoreButton()
                        completionHandler?.completed()
                    }
                }

                override fun onFailure(
                    call: Call<ArrayList<AvailabilityMultiDealResource>>,
                    t: Throwable
                ) {
                    // On failure the current list is kept and completionHandler is never called,
                    // so a caller waiting on it gets no signal.
                    if (shouldShowLoader) hideLoader()
                }
            })
    }

    /**
     * Sorts in place by straight-line distance in metres from the set location, nearest first. For
     * example, cards 3 km and 1 km away end up in the order 1 km, 3 km. Lists of zero or one item
     * skip sorting but are still passed to the adapter.
     */
    fun sortMultiDeals() {
        if (multiDeals.size > 1) {
            multiDeals.sortBy { it.location.location.distanceTo(location) }
        }
        multiDealsAdapter.setMultiDeals(multiDeals)
    }

    fun setUnique(unique: String) {
        this.unique = unique
    }

    fun setLocation(location: Location) {
        this.location = location
    }

    fun setAmount(amount: Int) {
        this.amount = amount
    }

    fun setAdditionalAmount(additionalAmount: Int?) {
        this.additionalAmount = additionalAmount
    }

    fun setDate(date: String?) {
        this.date = date
    }

    fun setSlot(slot: String?) {
        this.slot = slot
    }

    /**
     * Refreshes the button because new amount settings can change whether more cards can be shown.
     */
    fun setAmountSettings(amountSettings: MultiDealCardSettings.ListItemsAmount.Mobile) {
        multiDealsAdapter.setAmountSettings(amountSettings)
        updateShowMoreButton()
    }

    private fun showLoader() {
        // Does nothing when the context is not an SDMainBaseActivity, for example a wrapped
        // context.
        context.let {
            if(it is SDMainBaseActivity) it.showLoader()
        }
    }

    private fun hideLoader() {
        context.let {
            if(it is SDMainBaseActivity) it.hideLoader()
        }
    }
}
