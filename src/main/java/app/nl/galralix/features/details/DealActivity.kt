/*
 * Shows a single deal's details screen and turns the user's choices into a cart that is passed to
 * the payment screen. onCreate reads the deal from a shared extra store, places the details
 * fragment, and wires a buy button, share and search menu items, and one reusable bottom sheet
 * drawer around it. Choices made in the fragment and in the sheets come back as bus events or as
 * configuration setters. These fill the reservation fields that the buyDeal overloads, createCart
 * and createCartWithDateRange read. Bus events arrive only between onResume and onPause, and login
 * detours through activity results with request codes 22 and 28 so that a purchase can resume
 * afterwards.
 */
package app.nl.galralix.features.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.BaseActivity
import app.nl.galralix.DealGalleryActivity
import app.nl.galralix.FragmentActivity
import app.nl.galralix.LoginActivity
import app.nl.galralix.R
import app.nl.galralix.base.activities.SDMainBaseActivity
import app.nl.galralix.data.adapters.SlotsAdapter
import app.nl.galralix.data.events.AvailabilityAdditionalPeopleEvent
import app.nl.galralix.data.events.AvailabilityArrangementEvent
import app.nl.galralix.data.events.AvailabilityMultiArrangementEvent
import app.nl.galralix.data.events.AvailabilityNumEntitiesEvent
import app.nl.galralix.data.events.DealItemSelectedEvent
import app.nl.galralix.data.events.ExtraConditionsEventSD
import app.nl.galralix.data.events.GalleryEvent
import app.nl.galralix.data.events.ReviewsSelectedEvent
import app.nl.galralix.data.events.SetTitleEventSD
import app.nl.galralix.data.events.ShowBuyButtonEvent
import app.nl.galralix.data.events.ShowMenuItemOptionEvent
import app.nl.galralix.data.events.ViewReviewsEvent
import app.nl.galralix.databinding.ActivityDealBinding
import app.nl.galralix.extension.animateClosingTransition
import app.nl.galralix.extension.animateOpenTransition
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.details.interfaces.DefaultAvailabilityConfiguration
import app.nl.galralix.features.inspiration.dialogs.ArrangementBottomSheetDialog
import app.nl.galralix.features.payment.PaymentActivity
import app.nl.galralix.features.personalization.PersonalizationFetchRecentlyVisitedEvent
import app.nl.galralix.features.search.SearchActivity
import app.nl.galralix.features.search.ui.DealListSearchViewModel
import app.nl.galralix.features.whatapp.WhatsAppButtonView
import app.nl.galralix.features.whatapp.models.OriginView
import app.nl.galralix.fragment.DealReviewsFragment
import app.nl.galralix.fragment.DisclaimerFragment
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.models.requests.CartRequest
import app.nl.galralix.models.requests.ReservationInfoRequest
import app.nl.galralix.models.requests.ReservationRequest
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.AvailabilityAmountOptionResource
import app.nl.galralix.models.resources.CartResource
import app.nl.galralix.models.resources.DealResource
import app.nl.galralix.models.resources.ErrorType
import app.nl.galralix.models.resources.ReservationModuleResource
import app.nl.galralix.models.resources.availability.Slot
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.LoginManager
import app.nl.galralix.services.analytics.AnalyticsService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.services.rest.service.SDCallback
import app.nl.galralix.utils.ItemClickSupport
import app.nl.galralix.utils.Tablet
import app.nl.galralix.utils.Utils
import app.nl.galralix.view.bottomsheet.DataType
import app.nl.galralix.view.bottomsheet.SDBottomSheetBehaviour
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetAdapter
import app.nl.galralix.view.bottomsheet.interfaces.ArrangementPresentable
import app.nl.galralix.view.interfaces.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.otto.Subscribe
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue
import retrofit2.Call
import retrofit2.Response
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * Open so that subclasses can change the buy button, bottom sheet and bus handlers. It also
 * implements DefaultAvailabilityConfiguration, whose setters collect the values that
 * createCartWithDateRange later sends.
 */
open class DealActivity : BaseActivity(), DefaultAvailabilityConfiguration {
    var whatsAppButtonView: WhatsAppButtonView?= null
    /**
     * Inflated in onCreate. All view lookups go through it, so it must be set before
     * initializeDealViews runs.
     */
    private var binding: ActivityDealBinding? = null
    /**
     * Comes from the extra store under the key "deal". It may be null, and every use is guarded,
     * so a missing deal leaves an empty screen without crashing.
     */
    var deal: DealResource? = null
    var appBar: AppBarLayout? = null
    var dealButton: RelativeLayout? = null
    var container: ConstraintLayout? = null
    var loadingView: FrameLayout? = null
    /**
     * Saved by the six-argument buyDeal together with reservationRequest, amount and
     * selectedDealItem. The no-argument buyDeal replays a purchase only when all four are set.
     */
    private var reservationModuleResource: ReservationModuleResource? = null
    /**
     * Cleared after every successful cart creation. The arrangement handlers only change its
     * unique when it already exists.
     */
    var reservationRequest: ReservationRequest? = null
    /**
     * Written by setAmount, setDealAmount and the six-argument buyDeal. createCartWithDateRange
     * sends nothing while it is null.
     */
    var amount: Int? = null
    /**
     * Unique of the deal item chosen for a reservation purchase. It takes the place of the deal's
     * own unique when the cart is created.
     */
    private var selectedDealItem: String? = null
    /**
     * Remembers a plain item purchase while login is shown. It is cleared when request code 22
     * returns, whatever the result.
     */
    private var pendingDealItem: String? = null
    private var pendingDealAmount: Int? = null
    protected var dealDetailsFragment: DealDetailsFragment? = null
    /**
     * This field, selectedArrangementUnique and selectedSDCalendarValue are filled only through
     * the configuration setters and are read only by createCartWithDateRange.
     */
    private var selectedAdditionalAmount: Int? = null
    private var selectedArrangementUnique: String? = null
    var selectedSDCalendarValue: SDCalendarSelectedValue? = null
    private var availableTimes: RecyclerView? = null
    var bottomSheetDrawerContainer: ConstraintLayout? = null
    var bottomSheetDrawer: LinearLayout? = null
    var drawerRecyclerView: RecyclerView? = null
    /**
     * A new behaviour is built each time a sheet opens, so this always refers to the sheet that
     * was opened last.
     */
    private var bottomSheetBehavior: SDBottomSheetBehaviour? = null
    var dimmedView: View? = null
    /**
     * Loaded once in setupDrawerOverlayAnimation. showOverlay and hideOverlay start these shared
     * instances on dimmedView.
     */
    private var animFadeIn: Animation? = null
    private var animFadeOut: Animation? = null
    private var searchViewModel: DealListSearchViewModel? = null
    private var searchMenuItem: MenuItem? = null
    /**
     * Driven by ShowMenuItemOptionEvent. It controls the share item when the menu is built and
     * whether onPrepareOptionsMenu touches the search item.
     */
    var showMenuOption: Boolean = true
    var viewModel: DealViewModel? = null

    protected open fun getLayoutRes(): Int {
        return R.layout.activity_deal
    }

    /**
     * The order of steps matters: the view models exist before super.onCreate, the views and
     * overlay animations are ready before dealLoaded opens the fragment, and the deal is read
     * before the search options are requested with its unique.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        title = ""
        // Both view models are obtained before super.onCreate, so they are set before any menu
        // callback can observe them.
        subscribeToDealViewModel()
        subscribeToSearchViewModel()
        super.onCreate(savedInstanceState)
        binding = ActivityDealBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initializeDealViews()
        Tablet.init(this)
        container = findViewById(R.id.container)
        container?.setOnClickListener { onOverlayClicked() }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The fade animations must exist before any bottom sheet calls showOverlay. Otherwise
        // startAnimation would receive a null animation.
        setupDrawerOverlayAnimation()
        // Reads the value that the companion launch stored under the same key "deal".
        deal = getExtra("deal") as DealResource?
        dealLoaded()
        // Needs both searchViewModel and deal. It does nothing when the deal or its unique is
        // missing.
        getSearchOptions()
        setupWhatsAppButton()
    }

    /**
     * Views that come from the included bottom sheet layout are reached through the binding's
     * nested fields, and the others by id under the binding root.
     */
    private fun initializeDealViews() {
        appBar = binding?.root?.findViewById(R.id.appBar)
        dealButton = binding?.root?.findViewById(R.id.button_deal_wrapper)
        bottomSheetDrawerContainer = binding?.bottomSheetDrawer?.bottomSheetContainer
        bottomSheetDrawer = binding?.bottomSheetDrawer?.bottomSheetDrawer
        drawerRecyclerView = binding?.bottomSheetDrawer?.recyclerview
        dimmedView = binding?.bottomSheetDrawer?.drawerDimmedView
        loadingView = binding?.root?.findViewById(R.id.progress_overlay)
        whatsAppButtonView = binding?.root?.findViewById(R.id.whatsapp_button_view)
        // Tapping the dimmed area behind the drawer dismisses the current sheet, and its collapse
        // callback then hides the overlay again.
        dimmedView?.setOnClickListener { onBottomSheetOverlayClicked() }
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().register(this)
        deal?.let { title = it.companyName }
    }

    override fun onPause() {
        super.onPause()
        BusProvider.getInstance().unregister(this)

        // The buy button and loader are hidden while the screen is not in the foreground. A
        // ShowBuyButtonEvent or a collapsing sheet brings the button back.
        hideBuyButton()
        hideLoader()
    }

    /**
     * Drops the module reference and detaches the time list's click support and adapter when that
     * list is present.
     */
    override fun onDestroy() {
        super.onDestroy()

        hideLoader()
        hideBuyButton()
        reservationModuleResource = null

        availableTimes?.run {
            ItemClickSupport.removeFrom(this)
            adapter = null
            availableTimes = null
        }
    }

    /**
     * The deal is put back through putExtra under the key "deal", which is the key onCreate reads
     * with getExtra.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        putExtra("deal", deal)
    }

    /**
     * Changes only a button that is VISIBLE. An INVISIBLE button is left alone by both this and
     * showBuyButton.
     */
    open fun hideBuyButton() {
        dealButton?.let {
            if (it.visibility == View.VISIBLE) {
                it.gone()
            }
        }
    }

    open fun showBuyButton() {
        dealButton?.let {
            if (it.visibility == View.GONE) {
                it.visible()
            }
        }
    }

    /**
     * Entry point for the buy button. It replays the last reservation purchase stored by the
     * six-argument buyDeal, or otherwise buys one unit of the deal with no reservation.
     */
    open fun buyDeal() {
        // All four fields must be set, because createCart needs the module to build the
        // reservation part of the cart.
        if (selectedDealItem != null && this.reservationRequest != null && this.reservationModuleResource != null && this.amount != null) {
            buyDeal(
                selectedDealItem!!,
                this.amount!!,
                this.reservationRequest!!,
                this.reservationModuleResource!!,
                false
            )
            return
        }
        // Fallback: amount 1, no item, no reservation, so createCart uses the deal's own unique.
        buyDeal(1, false)
    }

    private fun buyDeal(amount: Int?, showTimeSelection: Boolean) {
        buyDeal(null, amount, null, null, showTimeSelection)
    }

    /**
     * Central purchase path. It checks login, blocks deals that cannot be bought but carry an
     * alert, chooses which unique to buy and hands off to createCart.
     */
    fun buyDeal(
        selectedDealItem: String?,
        amount: Int?, reservationRequest: ReservationRequest?,
        reservationModuleResource: ReservationModuleResource?, showTimeSelection: Boolean
    ) {
        // Only a module known not to be time sensitive clears the calendar. A null module leaves
        // the calendar as it is.
        if (reservationModuleResource != null && !reservationModuleResource.isTimeSensitive()) {
            unselectCalendar()
        }
        val loggedIn = LoginManager.getInstance().isLoggedIn
        if (!loggedIn) {
            // Not logged in: login is launched with request code 22 and nothing is bought now.
            // A deal item chosen without a reservation is kept so that onActivityResult can buy it
            // on RESULT_OK; otherwise it calls buyDeal(), which only sees what was saved in the fields.
            if (reservationRequest == null) {
                pendingDealItem = selectedDealItem
                pendingDealAmount = amount
            }
            LoginActivity.launch(this, false, true, 22, false)
        } else {
            var dealUnique: String? = deal?.unique

            // A deal with an alert that is not purchasable shows the alert instead. A deal that is
            // not purchasable and has no alert still goes on to createCart.
            if(deal?.alert != null && deal?.isPurchasable != true) {
                showBuyButtonAlertDialog()
                return
            }
            // Example: with deal unique "A" and selectedDealItem "B", the cart is created for "B".
            // With no item it is created for "A".
            if (selectedDealItem != null) {
                dealUnique = selectedDealItem
            }
            // If both the deal unique and the item are null, nothing is sent and no error is
            // shown.
            dealUnique?.let { createCart(it, amount, reservationRequest, reservationModuleResource, showTimeSelection) }
        }
    }

    /**
     * These configuration setters only store values. Nothing is sent until createCartWithDateRange
     * runs.
     */
    override fun setAmount(amount: Int) {
        this.amount = amount
    }

    override fun setAdditionalAmount(additionalAmount: Int?) {
        selectedAdditionalAmount = additionalAmount
    }

    override fun setSelectedArrangementUnique(arrangementUnique: String?) {
        selectedArrangementUnique = arrangementUnique
    }


    override fun setSelectedValue(selectedValue: SDCalendarSelectedValue?) {
        selectedSDCalendarValue = selectedValue
    }

    /**
     * Cart path for date-range availability. It uses the stored arrangement unique instead of the
     * deal unique. Code 28 lets onActivityResult retry this method after a successful login.
     */
    override fun createCartWithDateRange() {
        if (!LoginManager.getInstance().isLoggedIn) {
            LoginActivity.launch(this, false, true, 28, false)
        } else {
            val member = LoginManager.getInstance().member
            if (member != null) {
                // Built from the values collected by the configuration setters. Any of them may
                // still be null here.
                val reservationInfoRequest = ReservationInfoRequest(
                    member,
                    selectedArrangementUnique,
                    amount,
                    selectedAdditionalAmount,
                    selectedSDCalendarValue
                )
                if (amount != null) {
                    val cartRequest =
                        CartRequest(member, selectedArrangementUnique, amount!!, reservationInfoRequest)
                    showLoader()
                    val call: Call<CartResource> = RestService.getSDEndPoint().createCart(cartRequest)
                    enqueueCall(call, object : SDCallback<CartResource>() {
                        override fun onResponse(
                            call: Call<CartResource>,
                            response: Response<CartResource>
                        ) {
                            hideLoader()
                            val cartResource = response.body()
                            if (cartResource != null) {
                                PaymentActivity.launch(this@DealActivity, cartResource)
                                // After a successful hand-off the reservation and calendar
                                // selection are reset, so a later buy button tap falls back to
                                // buyDeal(1, false).
                                reservationRequest = null
                                unselectCalendar()
                            } else {
                                var apiError = APIError(response.message())
                                var errorType = ErrorType.UNKNOWN
                                response.errorBody()?.let {
                                    apiError = RestService.convertAPIError(it)
                                    errorType = apiError.type
                                }
                                handleApiError(errorType, apiError)
                            }
                        }

                        override fun onFailure(call: Call<CartResource>, t: Throwable) {
                            hideLoader()
                            handleError(t.message)
                        }
                    })
                }
            }
        }
    }

    /**
     * Builds one of two request shapes. Without a reservation it is a plain item purchase. With
     * one, the reservation info also carries date, time, counts and the module's unique and
     * remark.
     */
    private fun createCart(
        dealUnique: String, amount: Int?, reservationRequest: ReservationRequest?,
        reservationModuleResource: ReservationModuleResource?, showTimeSelection: Boolean
    ) {
        val member = LoginManager.getInstance().member
        var cartRequest: CartRequest? = null
        // The plain shape needs both member and amount. Example: member present and amount 2 gives
        // CartRequest(member, dealUnique, 2).
        if (reservationRequest == null) {
            if (member != null && amount != null) {
                cartRequest = CartRequest(member, dealUnique, amount)
            }
        } else {
            // Tells the server whether the reservation is tied to a time slot.
            val isTimeSensitive: Boolean =
                reservationModuleResource?.isTimeSensitive() ?: true
            if (member != null && reservationModuleResource != null) {
                val reservationInfoRequest = ReservationInfoRequest(
                    member,
                    reservationModuleResource.unique,
                    reservationRequest.date,
                    reservationRequest.time,
                    reservationRequest.numberOfType,
                    reservationRequest.formAdditionalPeople,
                    isTimeSensitive,
                    reservationModuleResource.reservationRemark
                )
                if (amount != null) {
                    cartRequest = CartRequest(member, dealUnique, amount, reservationInfoRequest)
                }
            }
        }
        // Reached when the member, the amount or, for reservations, the module is missing. The
        // generic error dialog is shown with no detail and no request is made.
        if (cartRequest == null) {
            handleError(null)
            return
        }
        showLoader()
        val call: Call<CartResource> = RestService.getSDEndPoint().createCart(cartRequest)
        enqueueCall(call, object : SDCallback<CartResource>() {
            override fun onResponse(
                call: Call<CartResource>,
                response: Response<CartResource>
            ) {
                hideLoader()
                val cartResource = response.body()
                if (cartResource != null) {
                    // showTimeSelection is passed through to the payment screen. Every call in
                    // this class passes false.
                    PaymentActivity.launch(this@DealActivity, cartResource, showTimeSelection)
                    this@DealActivity.reservationRequest = null
                    unselectCalendar()
                } else {
                    // Starts from the HTTP message with type UNKNOWN. When the server sends an
                    // error body, the converted error and its type replace both.
                    var apiError = APIError(response.message())
                    var errorType = ErrorType.UNKNOWN
                    response.errorBody()?.let {
                        apiError = RestService.convertAPIError(it)
                        errorType = apiError.type
                    }
                    handleApiError(errorType, apiError)
                }
            }

            override fun onFailure(
                call: Call<CartResource>,
                t: Throwable
            ) {
                hideLoader()
                handleError(t.message)
            }
        })
    }

    /**
     * Shows the translated generic error title, with the given text as detail. The text may be
     * null.
     */
    private fun handleError(error: String?) {
        Utils.showErrorDialog(
            this,
            getTranslation("4055.App_fullPendingErrorMessage"),
            error
        )
    }

    /**
     * Maps a server error to the user. Too many purchases opens a dedicated fragment screen. Other
     * errors show the server's title and detail, or the generic dialog when both are blank.
     */
    private fun handleApiError(errorType: Int, apiError: APIError) {
        if (errorType == ErrorType.TOMANY_BOUGHT) {

            // Title and message for the "paymentTooMuch" screen, both already translated and
            // filtered.
            val data: HashMap<String, String> = object : HashMap<String, String>() {
                init {
                    put("title", getFilteredTranslation(getTranslation("3991.App_maxBoughtTitle")))
                    put(
                        "message",
                        getFilteredTranslation(getTranslation("3966.App_maxBoughtMessage"))
                    )
                }
            }

            FragmentActivity.launch(this, "paymentTooMuch", data, false)
        } else {
            // Example: detail "" and message "  " are both blank, so the generic dialog is shown
            // instead of an empty alert.
            if (apiError.detail.isBlank() && apiError.message.isBlank()) {
                Utils.showErrorDialog(
                    this,
                    getTranslation("4055.App_fullPendingErrorMessage"),
                    apiError.message
                )
                return
            }

            // Skipped while the activity is finishing, so no dialog is attached to an activity
            // that is closing. The dialog cannot be cancelled and closes only through OK.
            if (!isFinishing) {
                AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                    .setMessage(getFilteredTranslation(apiError.detail))
                    .setTitle(getFilteredTranslation(apiError.message))
                    .setPositiveButton(
                        getTranslation("3921.App_dialogButtonOK")
                    ) { dialog, _ -> dialog.dismiss() }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * Uses replace without a back stack entry, so the details fragment is the base of the
     * container. onBackPressed finds it by the tag "DEAL_DETAILS".
     */
    open fun showDealDetailsFragment() {
        dealDetailsFragment = DealDetailsFragment(deal, false, bottomSheetDrawerContainer, this)

        // Switch to DealDetailsFragment
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        dealDetailsFragment?.let { transaction.replace(R.id.fragment_container, it, "DEAL_DETAILS") }
        transaction.commit()
        animateOpenTransition()
        if (supportActionBar != null) {
            supportActionBar?.title = deal?.companyName
        }
    }

    /**
     * Reviews are added on top with a back stack entry, so back pops them and the details fragment
     * underneath is kept. The buy button is hidden while they show.
     */
    fun showDealReviewsFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val dealReviewsFragment = DealReviewsFragment.newInstance(deal)
        transaction.addToBackStack("dealreviews")
        transaction.setCustomAnimations(
            R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop
        )
        transaction.add(R.id.fragment_container, dealReviewsFragment, "DEAL_REVIEWS")
        transaction.commit()
        hideBuyButton()
    }

    /**
     * Same stacking as the reviews fragment, with the conditions text shown in a
     * DisclaimerFragment.
     */
    fun showExtraConditionsFragment(title: String?, content: String?) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val disclaimerFragment = DisclaimerFragment.newInstance(title, content, true)
        transaction.addToBackStack("extraConditions")
        transaction.setCustomAnimations(
            R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop
        )
        transaction.add(R.id.fragment_container, disclaimerFragment, "EXTRA_CONDITION")
        transaction.commit()
        hideBuyButton()
    }

    /**
     * Uses the fade transition as the window's enter transition. It is set at the end of
     * dealLoaded.
     */
    private fun setupWindowAnimations() {
        val animation = TransitionInflater.from(this).inflateTransition(R.transition.activity_fade) as Fade
        window.enterTransition = animation
    }

    /**
     * Asks for recently visited deals to be fetched again on every back press. Without a visible
     * details fragment it finishes directly. Otherwise default handling pops a stacked fragment,
     * or finishes when nothing is stacked.
     */
    override fun onBackPressed() {
        BusProvider.getInstance().post(PersonalizationFetchRecentlyVisitedEvent())
        val f = supportFragmentManager.findFragmentByTag("DEAL_DETAILS")
        if (f == null || !f.isVisible) {
            finish()
        } else {
            super.onBackPressed()
        }
        animateClosingTransition()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.deal_details, menu)
        menu.findItem(R.id.action_share).isVisible = showMenuOption
        // Each time the search options change, the search item follows the configuration's active
        // flag. With no configuration the item is hidden.
        searchViewModel?.options?.observe(this) { searchConfiguration: SearchDealsConfiguration? ->
            val item = menu.findItem(R.id.action_search)
            if (searchConfiguration == null || item.setVisible(searchConfiguration.active) == null) {
                item.isVisible = false
            }
        }
        return true
    }

    /**
     * Runs again after invalidateOptionsMenu. The search item is only changed when menu options
     * are allowed and options have already been loaded.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        searchMenuItem = menu.findItem(R.id.action_search)
        searchMenuItem?.let { item ->
            if (showMenuOption) {
                searchViewModel?.options?.value?.let { searchOptions ->
                    item.isVisible = searchOptions.active
                    // Routes the item's click through onOptionsItemSelected, which opens the
                    // search screen.
                    item.setOnMenuItemClickListener {
                        onOptionsItemSelected(item)
                    }
                }
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed(); return true
            }

            R.id.action_exit -> {
                onBackPressed(); return true
            }

            R.id.action_search -> {
                openSearchScreen(); return true
            }

            // Shares the deal's title as subject and its site link as text through a chooser.
            // Without a deal the selection falls through to the default handling.
            R.id.action_share -> {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                deal?.let {
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, it.title)
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, it.siteLink)
                    startActivity(
                        Intent.createChooser(
                            sharingIntent, getTranslation("4047.App_shareWithFriendsDealDetails")
                        )
                    )
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Matches the request codes used when launching login: 22 for buyDeal and 28 for
     * createCartWithDateRange.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The pending item is cleared before the result is checked, so a cancelled login drops
            // it.
            22 -> {
                val item = pendingDealItem
                pendingDealItem = null
                if (resultCode == Activity.RESULT_OK) {
                    // With a pending item, that item is bought with the saved amount and no
                    // reservation. Otherwise buyDeal() replays the stored reservation or buys one
                    // unit of the deal.
                    if (item != null) buyDeal(item, pendingDealAmount, null, null, false) else buyDeal()
                }
            }
            28 -> {
                if (resultCode == Activity.RESULT_OK) {
                    createCartWithDateRange()
                }
            }
        }
    }

    // -- - OTTO - -- //
    @Subscribe
    fun onDealSelectedEvent(event: DealItemSelectedEvent) {
        // An item chosen in the details screen is bought directly: one unit, no reservation, no
        // time selection.
        buyDeal(event.dealItemResource.unique, 1, null, null, false)
    }

    @Subscribe
    fun onAvailabilityArrangementEvent(event: AvailabilityArrangementEvent) {
        // Only events that carry a list open the arrangement picker. The single-item event posted
        // by handleReservationModule has its own constructor, and this check decides whether it
        // reopens the sheet.
        if (event.reservationModuleResources != null) {
            showArrangementDealsBottomSheet(
                event,
                getTranslation("7533.App_reservationLabelMultiDealSelect"),
                DataType.ARRANGEMENT
            )
        }
    }

    /**
     * The type argument is not read. Both arrangement pickers share the fragment tag
     * "MULTI_DEAL_BOTTOM_SHEET".
     */
    private fun showArrangementDealsBottomSheet(event: AvailabilityArrangementEvent, title: String?, type: DataType) {
        val arrangementsPerSport = event.reservationModuleResources
        val arrangementBottomSheetFragment = ArrangementBottomSheetDialog<ReservationModuleResource>()
        arrangementBottomSheetFragment.configureArrangementsPerCategory(arrangementsPerSport)
        if (title != null) {
            arrangementBottomSheetFragment.setTitle(title)
        }
        arrangementBottomSheetFragment.show(
            supportFragmentManager,
            "MULTI_DEAL_BOTTOM_SHEET"
        )
        // Updates the pending reservation with the chosen module. Only while the details fragment
        // is visible does it dismiss the sheet and pass the choice on. Otherwise the sheet stays
        // open.
        arrangementBottomSheetFragment.setCallback { _, _, reservationModuleResource ->
            if (reservationRequest != null) {
                reservationRequest?.unique = reservationModuleResource.unique
            }
            if (dealDetailsFragment != null && dealDetailsFragment!!.isVisible && !isFinishing) {
                arrangementBottomSheetFragment.dismiss()
                dealDetailsFragment?.onClicked(reservationModuleResource)
            }
        }
    }

    @Subscribe
    fun onAvailabilityMultiArrangementEvent(event: AvailabilityMultiArrangementEvent) {
        // Same flow as the single-module picker, but the items are ArrangementPresentable and the
        // unique comes from arrangementUnique().
        val reservationModuleResources = event.arrangement
        val arrangementBottomSheetFragment =
            ArrangementBottomSheetDialog<ArrangementPresentable>()
        arrangementBottomSheetFragment.configureArrangementsPerCategory(reservationModuleResources)
        arrangementBottomSheetFragment.setTitle(getTranslation("7533.App_reservationLabelMultiDealSelect"))
        arrangementBottomSheetFragment.show(
            supportFragmentManager,
            "MULTI_DEAL_BOTTOM_SHEET"
        )
        // The presentable may be null, in which case the reservation's unique is set to null.
        arrangementBottomSheetFragment.setCallback { _, _, arrangementPresentable ->
            if (reservationRequest != null) {
                reservationRequest?.unique = arrangementPresentable?.arrangementUnique()
            }
            if (dealDetailsFragment != null && dealDetailsFragment!!.isVisible && !isFinishing) {
                arrangementBottomSheetFragment.dismiss()
                dealDetailsFragment?.onClicked(arrangementPresentable)
            }
        }
    }

    /**
     * Opens the amount list only when the event carries one. handleAvailabilityAmountOption posts
     * this event type again with the chosen option.
     */
    @Subscribe
    open fun onAvailabilityNumEntitiesEvent(event: AvailabilityNumEntitiesEvent) {
        val data = event.allEntities
        if (data != null) {
            val title = event.getTitle()
            showBottomSheet(data, title, DataType.AMOUNT)
        }
    }

    /**
     * Same pattern for additional people, with the ADDITIONAL_AMOUNT click handling.
     */
    @Subscribe
    open fun onAvailabilityAdditionalPeopleEvent(event: AvailabilityAdditionalPeopleEvent) {
        val data = event.people
        if (data != null) {
            val title = event.getTitle()
            showBottomSheet(data, title, DataType.ADDITIONAL_AMOUNT)
        }
    }

    /**
     * Lets fragments bring back the buy button after hiding it.
     */
    @Subscribe
    open fun onShowBuyButtonEvent(event: ShowBuyButtonEvent?) {
        showBuyButton()
    }

    @Subscribe
    open fun onViewReviewsEvent(event: ViewReviewsEvent?) {
        showDealReviewsFragment()
    }

    @Subscribe
    open fun onExtraConditionsEvent(event: ExtraConditionsEventSD) {
        showExtraConditionsFragment(event.getTitle(), event.getContent())
    }

    @Subscribe
    open fun onSetTitleEvent(event: SetTitleEventSD) {
        if (supportActionBar != null) {
            supportActionBar?.title = event.title
        }
    }

    /**
     * Stores the flag and rebuilds the menu, so onCreateOptionsMenu and onPrepareOptionsMenu apply
     * it to the share and search items.
     */
    @Subscribe
    open fun onShowMenuItemOptionEvent(event: ShowMenuItemOptionEvent) {
        showMenuOption = event.show()
        invalidateOptionsMenu()
    }

    @Subscribe
    open fun onReviewsSelectedEvent(event: ReviewsSelectedEvent?) {
        showDealReviewsFragment()
    }

    @Subscribe
    open fun onGalleryEvent(event: GalleryEvent?) {
        openImageGallery()
    }

    /**
     * Passes the company name and images through the shared extra store, keyed by the gallery
     * class name, instead of through the intent.
     */
    fun openImageGallery() {
        val intent = Intent(this, DealGalleryActivity::class.java)
        SDMainBaseActivity.putExtra(DealGalleryActivity::class.java.name, "companyName", deal?.companyName)
        SDMainBaseActivity.putExtra(DealGalleryActivity::class.java.name, "images", deal?.images)
        startActivity(intent)
        overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_out_fast)
    }

    /**
     * Uses the deal's alert texts. The button falls back to a translated OK, and with no listener
     * it only closes the dialog.
     */
    fun showBuyButtonAlertDialog() {
        AlertDialog.Builder(this, R.style.AppTheme_Dialog)
            .setTitle(deal?.alert?.title)
            .setMessage(deal?.alert?.message)
            .setPositiveButton(deal?.alert?.positiveButtonTitle ?: getTranslation("3921.App_dialogButtonOK"), null)
            .show()
    }

    /**
     * Forwards only while the details fragment is visible and the activity is not finishing. At
     * other times the calendar selection is left as it is.
     */
    open fun unselectCalendar() {
        if (dealDetailsFragment != null && dealDetailsFragment!!.isVisible && !isFinishing) {
            dealDetailsFragment!!.unselectCalendar()
        }
    }

    /**
     * Shows the available time slots for a date in a grid inside the shared drawer. Choosing a
     * slot starts a reservation purchase with that slot's value as the time.
     */
    override fun openSlotsBottomSheet(
        slots: ArrayList<Slot>?,
        unique: String?,
        date: String?,
        amount: Int?,
        additionalAmount: Int?,
        reservationModuleResource: ReservationModuleResource?
    ) {
        showOverlay()
        // The grid uses the smallest column span among the slots, capped at 4. Example: spans 4, 2
        // and 4 give 2 columns. A null or empty list keeps 4.
        var spanCount = 4
        if (slots != null) {
            for (slot in slots) {
                if (slot.getColumnSpan() < spanCount) {
                    spanCount = slot.getColumnSpan()
                }
            }
        }
        val gridLayoutManager = GridLayoutManager(this, spanCount)
        setupDrawerRecyclerView(gridLayoutManager)
        // Added after setupDrawerRecyclerView removed the previous decoration, so there is only
        // ever one margin decoration.
        drawerRecyclerView?.addItemDecoration(
            MarginDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.item_margin
                )
            )
        )
        // The title is set before the new behaviour is built. The close button reads
        // bottomSheetBehavior when clicked, so it dismisses the new sheet.
        setupBottomSheetView(getTranslation("3968.App_availableTimesLabel"))
        bottomSheetBehavior = getBottomSheet()
        if (slots != null) {
            // Without slots no adapter is set, and the sheet opens with whatever list it showed
            // before.
            drawerRecyclerView?.adapter = SlotsAdapter(slots, applicationContext) { slot ->
                didSelectSlot(
                    slot,
                    unique,
                    date,
                    amount,
                    additionalAmount,
                    reservationModuleResource
                )
            }
        }
        bottomSheetBehavior?.expandSheet()
    }

    /**
     * The slot value becomes the reservation time, and the date, amounts and module pass through
     * unchanged.
     */
    private fun didSelectSlot(
        slot: Slot, unique: String?, dateString: String?,
        amount: Int?, additionalAmount: Int?, reservationModuleResource: ReservationModuleResource?
    ) {
        buyDeal(
            unique,
            dateString, slot.value, amount, additionalAmount, reservationModuleResource
        )
    }

    /**
     * Reservation purchase without a time. It delegates with a null time string.
     */
    fun buyDeal(
        unique: String?,
        dateString: String?,
        amount: Int?,
        additionalAmount: Int?,
        reservationModuleResource: ReservationModuleResource?
    ) {
        buyDeal(unique, dateString, null, amount, additionalAmount, reservationModuleResource)
    }

    /**
     * Describes this screen as "deal-details", and adds the deal unique when a deal is loaded.
     */
    override val screen: OriginView get() {
        val fields = HashMap<String, String>()
        deal?.let { fields["deal_unique"] = it.unique }
        return OriginView("deal-details", fields)
    }

    /**
     * Builds and stores the reservation, then buys it. Storing it lets the buy button replay the
     * same purchase later. With no member, nothing is stored or bought.
     */
    fun buyDeal(
        unique: String?,
        dateString: String?,
        timeString: String?,
        amount: Int?,
        additionalAmount: Int?,
        reservationModuleResource: ReservationModuleResource?
    ) {
        val member = LoginManager.getInstance().member
        if (member != null) {
            val reservationRequest = ReservationRequest(
                member,
                unique,
                dateString,
                timeString,
                amount,
                additionalAmount,
                "", ""
            )
            // These four fields are exactly what the no-argument buyDeal checks before replaying.
            this.reservationRequest = reservationRequest
            this.amount = amount
            selectedDealItem = unique
            this.reservationModuleResource = reservationModuleResource
            buyDeal(unique, amount, reservationRequest, reservationModuleResource, false)
        }
    }

    /**
     * Called once from onCreate after the deal is read. It tracks the view for analytics only when
     * a deal exists, but always sets up the button, fragment and transition.
     */
    open fun dealLoaded() {
        deal?.let { deal ->
            title = deal.companyName
            AnalyticsService.trackContentViewed(deal.analytics)
        }
        setupBuyButton()
        showDealDetailsFragment()
        setupWindowAnimations()
    }

    /**
     * Fills price and label from the deal's button data and picks the buy or sold background from
     * isPurchasable. The button is made visible even when no deal is loaded.
     */
    open fun setupBuyButton() {
        val buyPriceTextView = dealButton?.findViewById<TextView>(R.id.tv_price)
        val buyButtonLabel = dealButton?.findViewById<TextView>(R.id.tv_button_label)

        deal?.button?.price?.let { buyPriceTextView?.text = it.formatPrice(true) }
        buyButtonLabel?.text = buyButtonText

        dealButton?.background = ContextCompat.getDrawable(this, if(deal?.isPurchasable == true) R.drawable.button_buy else R.drawable.button_sold)

        // Purchasable deals go to buyDeal(). Others show the deal's alert dialog.
        dealButton?.setOnClickListener {
            if(deal?.isPurchasable == true){
                buyDeal()
            }else{
                showBuyButtonAlertDialog()
            }

        }

        dealButton?.visible()
    }

    /**
     * Empty when the deal, its button or its label is missing.
     */
    val buyButtonText: String
        get() = deal?.button?.label.orEmpty()

    fun onBottomSheetOverlayClicked() {
        bottomSheetBehavior?.dismissSheet()
    }

    /**
     * The dimmed view becomes visible when the fade-in starts and disappears only when the
     * fade-out ends, so it stays on screen for the whole fade-out.
     */
    private fun setupDrawerOverlayAnimation() {
        animFadeIn = AnimationUtils.loadAnimation(this, R.anim.statusbar_fade_in)
        animFadeOut = AnimationUtils.loadAnimation(this, R.anim.statusbar_fade_out)
        animFadeIn?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (dimmedView != null) {
                    dimmedView!!.visible()
                }
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })
        animFadeOut?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                if (dimmedView != null) {
                    dimmedView!!.gone()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Shows a list of amount, people or arrangement options in the shared drawer. The item
     * callback is chosen by type.
     */
    fun showBottomSheet(subItems: ArrayList<*>?, title: String, type: DataType) {
        showOverlay()
        if (subItems == null) {
            return
        }
        // Update the adapter and show the bottom sheet
        val adapter = BottomSheetAdapter<Any>(this)
            .setType(type)
            .setData(subItems)
            .setCallback(getOnItemClickListener(type))
        val linearLayoutManager = LinearLayoutManager(this)
        setupDrawerRecyclerView(linearLayoutManager)
        drawerRecyclerView?.addItemDecoration(MarginDecoration())
        setupBottomSheetView(title)
        bottomSheetBehavior = getBottomSheet()
        drawerRecyclerView?.adapter = adapter
        bottomSheetBehavior?.expandSheet()
    }

    /**
     * Any type other than the three listed gets no callback, so taps on its items do nothing.
     */
    private fun getOnItemClickListener(type: DataType): OnItemClickListener<*>? {
        return when (type) {
            DataType.ARRANGEMENT -> OnItemClickListener<ReservationModuleResource> { _, _, item ->
                if (item != null) {
                    handleReservationModule(item)
                }
                // The sheet is dismissed after every tap, including taps that deliver a null item.
                bottomSheetBehavior?.dismissSheet()
            }

            DataType.AMOUNT, DataType.ADDITIONAL_AMOUNT -> OnItemClickListener<AvailabilityAmountOptionResource> { _, _, item ->
                if (item != null) {
                    handleAvailabilityAmountOption(item, type)
                }
                bottomSheetBehavior?.dismissSheet()
            }
            else -> null
        }
    }

    /**
     * A purchasable module updates the pending reservation and is posted back as an
     * AvailabilityArrangementEvent. A module that cannot be bought shows its alert, or nothing
     * when it has no alert.
     */
    private fun handleReservationModule(dealItem: ReservationModuleResource) {
        if(dealItem.isPurchasable){
            reservationRequest?.let { it.unique = dealItem.unique}
            BusProvider.getInstance().post(AvailabilityArrangementEvent(dealItem))
        }else{
            dealItem.alert?.let { alert ->
                AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                        .setTitle(alert.title)
                        .setMessage(alert.message)
                        .setPositiveButton(alert.positiveButtonTitle ?: getTranslation("3921.App_dialogButtonOK"), null)
                        .show()
            }
        }
    }

    /**
     * Posts the chosen option back as the same event type it came from. For additional people the
     * pending reservation is updated first.
     */
    private fun handleAvailabilityAmountOption(dealItem: AvailabilityAmountOptionResource, type: DataType) {
        if (type == DataType.AMOUNT) {
            BusProvider.getInstance().post(AvailabilityNumEntitiesEvent(dealItem))
        } else if (type == DataType.ADDITIONAL_AMOUNT) {
            reservationRequest?.let{
                it.setAdditionalPeople(dealItem.amount)
            }
            BusProvider.getInstance().post(AvailabilityAdditionalPeopleEvent(dealItem))
        }
    }

    /**
     * Removes at most the first decoration. Every caller adds exactly one decoration afterwards,
     * so margins do not pile up across openings.
     */
    private fun setupDrawerRecyclerView(layout: RecyclerView.LayoutManager) {
        if (drawerRecyclerView != null && drawerRecyclerView!!.itemDecorationCount > 0) {
            drawerRecyclerView?.removeItemDecorationAt(0)
        }
        drawerRecyclerView?.itemAnimator = DefaultItemAnimator()
        drawerRecyclerView?.layoutManager = layout
    }

    /**
     * Builds a behaviour for the drawer container. When the sheet collapses, the overlay fades out
     * and the buy button returns. All other states are ignored.
     */
    open fun getBottomSheet(): SDBottomSheetBehaviour {
        return SDBottomSheetBehaviour.Builder<Any>(this)
            .setContainer(bottomSheetDrawer)
            .setCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            hideOverlay()
                            showBuyButton()
                        }
                        else -> {}
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            .build()
    }

    /**
     * Shows the given title and always hides the subtitle. The close button is wired every time
     * the sheet is prepared.
     */
    private fun setupBottomSheetView(title: String?) {
        val titleTextView = bottomSheetDrawerContainer?.findViewById<TextView>(R.id.tv_title)
        val subTitleTextView = bottomSheetDrawerContainer?.findViewById<TextView>(R.id.tv_subtitle)
        bottomSheetDrawerContainer?.findViewById<ImageView>(R.id.iv_close_button)?.setOnClickListener { bottomSheetBehavior?.dismissSheet() }
        titleTextView?.text = title
        titleTextView?.visible()
        subTitleTextView?.gone()
    }

    /**
     * Hides the buy button so it does not cover the input, then passes the focused view on to the
     * details fragment.
     */
    fun didFocusMultiDealLocationInput(view: View?) {
        hideBuyButton()
        dealDetailsFragment?.didFocusMultiDealLocationInput(view)
    }

    /**
     * Uses the animations loaded in setupDrawerOverlayAnimation, whose listeners handle the dimmed
     * view's visibility.
     */
    fun showOverlay() {
        dimmedView?.startAnimation(animFadeIn)
    }

    fun hideOverlay() {
        dimmedView?.startAnimation(animFadeOut)
    }

    // -- - INTERFACES - -- //
    interface OnDealClickListener {
        fun onClicked(arrangement: ArrangementPresentable?)
    }

    /**
     * Single-method callbacks for a chosen module and for disclaimer content. The bottom sheet
     * callbacks above call onClicked on the details fragment with the same argument types.
     */
    interface OnReservationModuleClickListener {
        fun onClicked(reservationModuleResource: ReservationModuleResource?)
    }

    interface OnDisclaimerListener {
        fun onClicked(content: String?)
    }

    /**
     * Loads the search options for this deal's unique. The menu observers react when the value
     * arrives.
     */
    private fun getSearchOptions() {
        deal?.unique?.let {
            searchViewModel?.getOptions(it)
        }
    }

    private fun openSearchScreen() {
        val intent = Intent(this, SearchActivity::class.java)
        // Passes the current options value, which may be null, along with the deal's category key,
        // and asks the search screen to start with a cleared query.
        intent.putExtra("options", searchViewModel?.options?.value as Serializable?)
        deal?.let {
            intent.putExtra("tag_cloud", it.categoryInfo.key)
        }
        intent.putExtra("clearSearchQuery", true)
        // The launcher's result callback is empty, so whatever the search screen returns is
        // ignored.
        activityResultLauncher.launch(intent)
    }

    /**
     * Registered while the property is initialized, which happens before the activity starts, as
     * the result API requires.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Open so a subclass can obtain a different view model. It is called before super.onCreate.
     */
    open fun subscribeToDealViewModel() {
        viewModel = ViewModelProvider(this).get(DealViewModel::class.java)
    }

    private fun subscribeToSearchViewModel() {
        searchViewModel = ViewModelProvider(this).get(DealListSearchViewModel::class.java)
    }

    /**
     * Does the same as setAmount, for callers outside the configuration interface.
     */
    fun setDealAmount(amount: Int) {
        this.amount = amount
    }

    override fun enableWhatsAppButton(): Boolean {
        return true
    }

    /**
     * Empty here, so availability loading requested through the configuration interface does
     * nothing in this class.
     */
    override fun loadAvailability() {}

    companion object { // -- - NAVIGATION - -- //
        /**
         * Entry point for opening a deal. The deal travels through the shared extra store keyed by
         * this class name and "deal", not as an intent extra.
         */
        @JvmStatic
        fun launch(activity: Activity, deal: DealResource?) {
            // A null deal is recorded as a non-fatal exception and nothing is started.
            if (deal == null) {
                FirebaseCrashlytics.getInstance().recordException(Throwable("DealResource is null, Activity can't be started"))
                return
            }
            val intent = Intent(activity, DealActivity::class.java)

            SDMainBaseActivity.putExtra(DealActivity::class.java.name, "deal", deal)

            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down)
        }
    }
}
