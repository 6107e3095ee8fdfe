/*
 * Shows a list of multi-deal cards during payment and hands the chosen deal to the hosting
 * PaymentActivity. onCreateView reads the stored arguments and passes them to
 * MultiDealCardsRecyclerView, then starts loading. The location search view updates the list's
 * location, and each change re-sorts the list rather than reloading it. onResume hides the app bar
 * through a bus event and onPause shows it again, so these two overrides must stay paired.
 * Keyboard changes reported by the base class clear focus and search results when the keyboard
 * hides.
 */
package app.nl.galralix.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.NestedScrollView
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.ShowAppBarEvent
import app.nl.galralix.features.payment.PaymentActivity
import app.nl.galralix.models.resources.MultiDealCardSettings
import app.nl.galralix.services.BusProvider
import app.nl.galralix.utils.constant.Alignment
import app.nl.galralix.view.multidealcards.MultiDealCardsRecyclerView
import app.nl.galralix.view.multidealcards.MultiDealLocationSearchView

/**
 * Every constructor value is kept in the arguments, so a fragment that the system recreates reads
 * them again, and is passed to the recycler view in onCreateView.
 */
class PaymentMultiDealCardsFragment() : SDBaseFragment() {
    /**
     * additionalAmount goes in with putSerializable because a nullable Int has no putInt form, so
     * a null value survives the round trip.
     */
    constructor(unique: String, amount: Int, additionalAmount: Int?, date: String?, slot: String?, settings: MultiDealCardSettings) : this() {
        arguments = Bundle().apply {
            putString("unique", unique)
            putInt("amount", amount)
            putSerializable("additionalAmount", additionalAmount)
            putString("date", date)
            putString("slot", slot)
            putSerializable("settings", settings)
        }
    }
    /**
     * Each getter reads the arguments on every access. requireArguments throws when there are
     * none, and the !! throws when "unique" is missing, so the fragment must be built with this
     * secondary constructor.
     */
    private val unique get() = requireArguments().getString("unique")!!
    /**
     * getInt returns 0 when the key is absent.
     */
    private val amount get() = requireArguments().getInt("amount")
    private val additionalAmount get() = requireArguments().getSerializable("additionalAmount") as Int?
    private val date get() = requireArguments().getString("date")
    private val slot get() = requireArguments().getString("slot")
    /**
     * A missing "settings" entry makes this cast throw, because null cannot be cast to the
     * non-null type.
     */
    private val settings get() = requireArguments().getSerializable("settings") as MultiDealCardSettings
    /**
     * Set in onKeyboardVisibilityChanged.
     */
    private var isKeyboardVisible = false
    private lateinit var titleTextView: TextView
    private lateinit var multiDealsRecyclerView: MultiDealCardsRecyclerView
    private lateinit var locationInput: MultiDealLocationSearchView
    private lateinit var scrollView: NestedScrollView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_payment_multi_deal_cards, container, false) as ViewGroup
        titleTextView = root.findViewById(R.id.txt_title)
        locationInput =
            root.findViewById(R.id.location_search_view)
        multiDealsRecyclerView = root.findViewById(R.id.multi_deals_recycler_view)
        scrollView = root.findViewById(R.id.scroll_view)
        root.findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener {
            activity?.onBackPressed()
        }
        // Every value is set before loadMultiDeals further down, so the first load already sees
        // them.
        multiDealsRecyclerView.setUnique(unique)
        multiDealsRecyclerView.setAmount(amount)
        multiDealsRecyclerView.setAdditionalAmount(additionalAmount)
        multiDealsRecyclerView.setDate(date)
        multiDealsRecyclerView.setSlot(slot)

        // The location and the search view are set up only when the settings carry a city
        // location. Otherwise the list gets no location, and the search view is never given its
        // name and visibility.
        settings.getCitySearch().getLocation()?.let {
            multiDealsRecyclerView.setLocation(it.getLocation())
            locationInput.setup(
                it.getName(),
                settings.getCitySearch().getVisible()
            )
        }

        // A picked location only re-sorts the cards that are already loaded and does not fetch
        // them again.
        locationInput.didChangeLocation = {
            multiDealsRecyclerView.setLocation(it)
            multiDealsRecyclerView.sortMultiDeals()
        }
        multiDealsRecyclerView.loadMultiDeals()
        // The selection is ignored when the host activity is not a PaymentActivity.
        multiDealsRecyclerView.didSelectMultiDeal = {
            (activity as? PaymentActivity)?.didSelectAvailabilityMultiDeal(it)
        }
        // The activity that getKeyboardListenerContext returns is the context for this listener.
        addKeyboardListener(scrollView)
        return root
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on each resume, not once in onCreateView.
        titleTextView.text = getTranslation("3753.App_selectDealTitleReservations")
        // Hides the shared app bar while this screen is shown. onPause posts true to restore it.
        BusProvider.getInstance().post(ShowAppBarEvent(false))
        setWhatsAppButtonAlignment(Alignment.BOTTOM)
    }

    override fun onPause() {
        super.onPause()
        BusProvider.getInstance().post(ShowAppBarEvent(true))
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)
        isKeyboardVisible = visible
        if (!visible) {
            // Runs only when the keyboard hides, which also empties the location results through
            // the override below.
            clearAllFocus()
        }
    }

    override fun getInputList(): ArrayList<View> {
        // The location search field is the only input the base class tracks for this screen.
        return arrayListOf(locationInput.input)
    }

    override fun clearAllFocus() {
        super.clearAllFocus()
        // Base focus clearing runs first, then the search suggestions are dropped.
        locationInput.clearResults()

    }

    override fun getKeyboardListenerContext(): Activity? = activity
}
