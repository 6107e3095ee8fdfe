/*
 * Shows a booking form for amount, optional additional amount, date and time slot, and lists
 * multi-deal cards filtered by those choices, then hands a tapped deal to the host through a cart
 * callback. setup stores the identifier and loads availability. The first availability resource
 * fills the form, and the card list then loads and the content is revealed. Each choice is made in
 * one shared bottom sheet taken from the container given to setupContainer, and the sheet's
 * collapse callback decides the next step. If a deal is tapped before a required choice is made, a
 * force flow shows an alert, walks the missing sheets in order, and starts the cart for that deal
 * once the cards reload.
 */
package app.nl.galralix.view.multidealcards

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.base.activities.SDMainBaseActivity
import app.nl.galralix.calendar.SDCalendarDefaults
import app.nl.galralix.data.adapters.SlotsAdapter
import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.removeItemDecoration
import app.nl.galralix.extension.setLayoutParamsWith
import app.nl.galralix.extension.visible
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.listener.CompletionHandler
import app.nl.galralix.models.resources.Alert
import app.nl.galralix.models.resources.AvailabilityAmountOptionResource
import app.nl.galralix.models.resources.AvailabilityMultiDealResource
import app.nl.galralix.models.resources.MultiDealCardSettings
import app.nl.galralix.models.resources.ReservationModuleResource
import app.nl.galralix.models.resources.availability.Slot
import app.nl.galralix.services.ApiHostService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.view.bottomsheet.DataType
import app.nl.galralix.view.bottomsheet.SDBottomSheetBehaviour
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetAdapter
import app.nl.galralix.view.interfaces.OnItemClickListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pnikosis.materialishprogress.ProgressWheel

import java.text.ParseException
import java.text.SimpleDateFormat

import nl.galralix.inputs.TextInput
import nl.galralix.inputs.interfaces.TextInputListener
import nl.galralix.sdcalendar.adapters.SDCalendarAdapter
import nl.galralix.sdcalendar.decoration.CalendarMonthsItemDecoration
import nl.galralix.sdcalendar.models.SDCalendarResponse
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue
import nl.galralix.sdcalendar.models.SDCalendarSettings

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The four fields amount, additionalAmount, date and slot make up the current selection.
 * loadMultiDeals pushes it into the card list, and startCart passes it to the host. The
 * bottom-sheet fields stay null until setupContainer runs, so every show method does nothing
 * before then.
 */
class AvailabilityMultiDealsView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Tells the shared collapse callback which sheet just closed, so one callback builder can
     * serve all four sheets.
     */
    enum class BottomSheetType {
        AMOUNT,
        ADDITIONAL_AMOUNT,
        DATE,
        SLOTS
    }

    /**
     * The order matters: getMissingRequirement checks additional amount first, then date, then
     * slot.
     */
    private enum class Requirement {
        ADDITIONAL_AMOUNT,
        DATE,
        SLOT
    }

    /**
     * Identifier sent to the availability, calendar and slot endpoints. It stays empty until setup
     * assigns it.
     */
    private var unique = ""
    /**
     * Defaults to 2 until updateForm replaces it with the availability's start option, and the
     * amount sheet can change it later.
     */
    private var amount = 2
    /**
     * Expected in yyyy-MM-dd form, as getFormattedDate parses it. While it is null startCart does
     * nothing and getMissingRequirement reports DATE.
     */
    private var date: String? = null
    /**
     * Set only through the slot sheet for time-sensitive availability. didSelectDate clears it,
     * and it is also cleared when the slot sheet closes without a pick.
     */
    private var slot: Slot? = null
    /**
     * Null means no pick yet. updateForm resets it, so each newly loaded availability needs a
     * fresh pick.
     */
    private var additionalAmount: Int? = null
    /**
     * The first element of the latest availability response. It is replaced after an amount pick
     * whenever additional-amount options exist.
     */
    private var currentAvailability: ReservationModuleResource? = null

    // The layout has to be inflated before the views below are looked up
    init {
        // Kotlin runs property initializers and init blocks top to bottom, so this block must stay
        // above the findViewById properties for them to get non-null views.
        View.inflate(context, R.layout.view_multi_deal_cards, this)
    }

    private val titleTextView: TextView = findViewById(R.id.availability_title_text_view)
    private val amountInput: TextInput = findViewById(R.id.amount_spinner)
    private val additionalAmountInput: TextInput = findViewById(R.id.additional_amount_spinner)
    private val dateInput: TextInput = findViewById(R.id.date_spinner)
    private val locationInput: MultiDealLocationSearchView = findViewById(R.id.location_search_view)
    /**
     * Holds its own filter state, fed through setters in loadMultiDeals, and performs the card
     * loading itself.
     */
    private val multiDealsRecyclerView: MultiDealCardsRecyclerView = findViewById(R.id.multi_deals_recycler_view)
    /**
     * Kept invisible until the first card load in setupAvailability completes, while loadView
     * shows a progress wheel in its place.
     */
    private val contentView: LinearLayout = findViewById(R.id.content_view)
    private val loadView: FrameLayout = findViewById(R.id.loader_view)

    /** Bottom Sheet Properties **/
    private var bottomSheetView: LinearLayout? = null
    private var bottomSheetTitle: TextView? = null
    private var bottomSheetCloseButton: ImageView? = null
    private var bottomSheetActionButton: Button? = null
    private var bottomSheetRecyclerView: RecyclerView? = null
    private var bottomSheetDrawer: SDBottomSheetBehaviour? = null
    /**
     * Cleared whenever a sheet opens and set when the user picks an item. The collapse callback
     * reads it to tell a pick from a dismissal.
     */
    private var didSelectItemInBottomSheet = false
    /**
     * Cleared each time the date sheet opens, so the next calendar response builds a new adapter
     * and opens the sheet. Later responses only update it.
     */
    private var calendarAdapter: SDCalendarAdapter? = null
    private var overlay: View? = null

    // Callbacks
    var showBottomButtonCallback: (() -> Unit)? = null
    var hideBottomButtonCallback: (() -> Unit)? = null
    /**
     * Arguments in order: deal unique, amount, additional amount, date, slot value, availability
     * resource.
     */
    var startCartCallback: ((String, Int?, Int?, String, String?, ReservationModuleResource) -> Unit)? = null

    // Force Flow
    private var isInForceFlow = false
    /**
     * The deal that started the force flow. While set, it replaces unique in calendar and slot
     * requests. It is cleared before startCart, so a later reload cannot start the same cart
     * again.
     */
    private var forceFlowDealUnique: String? = null

    /**
     * Both flags read false until an availability resource is loaded.
     */
    val isTimeSensitive get() = currentAvailability?.isTimeSensitive ?: false
    val hasAdditionalAmountOption get() = currentAvailability?.hasAdditionalAmountOptions() ?: false

    /**
     * Null when the context is not an Activity or the activity is finishing. Sheets and dialogs
     * are skipped in that case.
     */
    private val activity get() = if (context is Activity && !(context as Activity).isFinishing) context as Activity else null

    /**
     * Runs after every view property is bound, because it comes after them in the class body.
     */
    init {
        setupTitle()
        setupForm()
        setupDateInput()
        setupLocationInput()
        setupRecyclerView()
        setupLoader()
    }

    /** Private Setup Methods **/

    private fun setupTitle() {
        titleTextView.text = LocaleHandler.getInstance().getTranslation("4180.App_linkAvailability")
    }

    private fun setupDateInput() {
        dateInput.setTitle(LocaleHandler.getInstance().getTranslation("11253.App_Availability_multideal_date"))
        dateInput.setPlaceholder(LocaleHandler.getInstance().getTranslation("11267.App_AvailabilityMultidealSelectDatePlaceholder"))
    }

    private fun setupLocationInput() {
        // A location change only re-sorts the cards already loaded. It triggers no new request.
        locationInput.didChangeLocation = { location ->
            multiDealsRecyclerView.setLocation(location)
            multiDealsRecyclerView.sortMultiDeals()
        }
    }

    private fun setupRecyclerView() {
        // A tapped deal goes to the cart only when no requirement is missing. Otherwise the force
        // flow collects the missing values first.
        multiDealsRecyclerView.didSelectMultiDeal = {
            val missingRequirement = getMissingRequirement()

            if (missingRequirement != null) {
                startForceFlow(missingRequirement, it)
            } else {
                startCart(it.unique)
            }
        }
    }

    private fun setupForm() {
        amountInput.onClick(object : TextInputListener {
            override fun onClick(icon: Boolean) {
                showAmountBottomSheet()
            }
        })

        additionalAmountInput.onClick(object : TextInputListener {
            override fun onClick(icon: Boolean) {
                showAdditionalAmountBottomSheet()
            }
        })

        dateInput.onClick(object : TextInputListener {
            override fun onClick(icon: Boolean) {
                showDateBottomSheet()
            }
        })

        // setupAvailability makes this visible after the first card load.
        contentView.invisible()
    }
    /**
     * A null container leaves every sheet view null. The overlay and the close button dismiss the
     * sheet and restore the host button directly.
     */
    fun setupContainer(container: View?) {
        container?.let {
            bottomSheetView = it.findViewById(R.id.bottom_sheet_drawer)
            overlay = it.findViewById(R.id.drawer_dimmed_view)
            overlay?.setOnClickListener {
                bottomSheetDrawer?.dismissSheet()
                showBottomButton()
            }
            bottomSheetTitle = it.findViewById(R.id.tv_title)
            bottomSheetCloseButton = it.findViewById(R.id.iv_close_button)
            bottomSheetCloseButton?.setOnClickListener {
                bottomSheetDrawer?.dismissSheet()
                showBottomButton()
            }
            bottomSheetActionButton = it.findViewById(R.id.action_button)

            bottomSheetTitle?.visibility = View.VISIBLE
            bottomSheetRecyclerView = it.findViewById(R.id.recyclerview)
        }
    }

    /** Public Setup Methods **/
    fun setup(unique: String, settings: MultiDealCardSettings) {
        // Must run before any form interaction, because every request uses this identifier.
        this.unique = unique

        multiDealsRecyclerView.setUnique(unique)
        multiDealsRecyclerView.setAmountSettings(settings.getListItemsAmount())

        // Location filtering and the search view are set up only when the settings carry a
        // location.
        settings.getCitySearch().getLocation()?.let {
            multiDealsRecyclerView.setLocation(it.getLocation())
            locationInput.setup(it.getName(), settings.getCitySearch().getVisible())
        }

        setupAvailability()
    }

    private fun setupLoader() {
        val progressWheel = loadView.findViewById<ProgressWheel>(R.id.progress_wheel)
        // The bar colour depends on whether a custom API host is in use.
        if (ApiHostService.hasCustomHost) progressWheel.barColor = ContextCompat.getColor(context, R.color.orange)
        else progressWheel.barColor = ContextCompat.getColor(context, R.color.primary)
    }

    /**
     * Uses loadView rather than the activity loader. Form and cards update only on a non-null
     * response. An empty list leaves currentAvailability null, so every sheet stays closed.
     */
    private fun setupAvailability() {
        loadAvailability(null, false) { availabilityResponse ->
            availabilityResponse?.let {
                currentAvailability = it.firstOrNull()
                updateForm()

                loadMultiDeals(shouldShowLoader = false) {
                    contentView.visibility = View.VISIBLE
                    loadView.visibility = View.GONE
                }
            }
        }
    }

    /** Private Logic Methods **/

    private fun loadAvailability(amount: Int?, shouldShowLoader: Boolean = true, callback: (response: ArrayList<ReservationModuleResource>?) -> Unit) {
        // A null amount lets the server choose. The callback receives the response body, which can
        // be null, or null on a network failure. The activity loader is toggled only when
        // shouldShowLoader is set.
        if (shouldShowLoader)
            showLoader()

        val request = RestService.getSDEndPoint().getAvailabilityPerDeal(unique, amount)
        request.enqueue(object : Callback<ArrayList<ReservationModuleResource>> {
            override fun onResponse(call: Call<ArrayList<ReservationModuleResource>>, response: Response<ArrayList<ReservationModuleResource>>) {
                if (shouldShowLoader)
                    hideLoader()
                callback(response.body())
            }

            override fun onFailure(call: Call<ArrayList<ReservationModuleResource>>, t: Throwable) {
                if (shouldShowLoader)
                    hideLoader()
                callback(null)
            }
        })

    }

    /**
     * Pushes all four selections into the list first, so each load reflects the current state. The
     * completion handler runs after the load.
     */
    private fun loadMultiDeals(shouldShowLoader: Boolean = true, completionHandler: CompletionHandler? = null) {
        multiDealsRecyclerView.setAmount(amount)
        multiDealsRecyclerView.setAdditionalAmount(additionalAmount)
        multiDealsRecyclerView.setDate(date)
        multiDealsRecyclerView.setSlot(slot?.value)
        multiDealsRecyclerView.loadMultiDeals(shouldShowLoader, completionHandler)
    }

    /**
     * Does nothing until both a date and an availability exist. additionalAmount and slot may be
     * null when they were not required.
     */
    private fun startCart(multiDealUnique: String) {
        date?.let { date ->
            currentAvailability?.let {
                startCartCallback?.invoke(multiDealUnique, amount, additionalAmount, date, slot?.value, it)
            }
        }
    }

    /**
     * amountStartOption is force-unwrapped, so an availability without it throws here. The amount
     * input is hidden when there are no amount options, but amount is still taken from the start
     * option.
     */
    private fun updateForm() {
        currentAvailability?.let {
            // Amount
            amount = it.amountStartOption!!
            when (it.hasAmountOptions()) {
                true -> {
                    amountInput.setText(it.amountStartOptionTitle)
                    amountInput.setTitle(it.getAmountLabel())
                    amountInput.visibility = View.VISIBLE
                }
                else -> amountInput.visibility = View.GONE
            }

            // Additional Amount
            additionalAmount = null
            // Clearing the pick means getMissingRequirement reports ADDITIONAL_AMOUNT again
            // whenever the new availability offers options.
            when (it.hasAdditionalAmountOptions()) {
                true -> {
                    additionalAmountInput.setTitle(it.getAdditionalPeopleLabel())
                    additionalAmountInput.setPlaceholder(it.getAdditionalPeoplePlaceholder())
                    additionalAmountInput.visibility = View.VISIBLE
                }
                else -> additionalAmountInput.visibility = View.GONE
            }
        }
    }

    /**
     * Only an SDMainBaseActivity context shows the loader. Any other context makes this and
     * hideLoader no-ops.
     */
    private fun showLoader() {
        (context as? SDMainBaseActivity)?.showLoader()
    }

    private fun hideLoader() {
        (context as? SDMainBaseActivity)?.hideLoader()
    }

    /**
     * Needs a loaded availability, a live activity and a container. If any is missing, only the
     * host button is hidden and the flag reset.
     */
    private fun showAmountBottomSheet() {
        hideBottomButton()
        didSelectItemInBottomSheet = false
        currentAvailability?.let { currentAvailability ->
            activity?.let { nonHazzardActivity ->
                bottomSheetView?.let {
                    bottomSheetTitle?.text = currentAvailability.getAmountLabel()
                    val bottomSheetAdapter = BottomSheetAdapter<AvailabilityAmountOptionResource>(nonHazzardActivity)
                            .setData(currentAvailability.amountOptionList)
                            .setType(DataType.AMOUNT)
                            .setCallback(object : OnItemClickListener<AvailabilityAmountOptionResource> {
                                override fun onItemClick(view: View, position: Int, resource: AvailabilityAmountOptionResource) {
                                    // Reads the option by position from the availability list
                                    // instead of using the clicked resource.
                                    currentAvailability.amountOptionList.getOrNull(position)?.let { amountOption ->
                                        amount = amountOption.amount!!
                                        amountInput.setText(amountOption.title)
                                    }
                                    didSelectItemInBottomSheet = true
                                    // Dismissing leads to the AMOUNT collapse branch, which
                                    // decides whether to reload availability or continue the force
                                    // flow.
                                    bottomSheetDrawer?.dismissSheet()
                                }
                            })

                    bottomSheetRecyclerView?.let { recyclerView ->
                        recyclerView.removeItemDecoration()
                        // The recycler view is shared by all sheets, so the previous sheet's
                        // decoration is removed before this sheet's decoration and layout are
                        // applied.
                        recyclerView.setLayoutParamsWith(ViewGroup.LayoutParams.MATCH_PARENT)
                        recyclerView.setHasFixedSize(true)
                        recyclerView.itemAnimator = DefaultItemAnimator()
                        recyclerView.addItemDecoration(MarginDecoration())
                        recyclerView.layoutManager = LinearLayoutManager(nonHazzardActivity)
                        recyclerView.adapter = bottomSheetAdapter
                    }

                    // A new behaviour is built on each opening, so the collapse callback is bound
                    // to this sheet's type.
                    bottomSheetDrawer = SDBottomSheetBehaviour.Builder<Any>(nonHazzardActivity)
                        .setContainer(it).setCallback(getBottomSheetCallbacks(BottomSheetType.AMOUNT))
                        .build()

                    bottomSheetDrawer?.expandSheet()
                }
            }
        }
    }

    /**
     * Mirrors the amount sheet, but fills additionalAmount, and its collapse branch never reloads
     * availability.
     */
    private fun showAdditionalAmountBottomSheet() {
        hideBottomButton()
        didSelectItemInBottomSheet = false
        currentAvailability?.let { currentAvailability ->
            activity?.let { nonHazzardActivity ->
                bottomSheetView?.let {
                    bottomSheetTitle?.text = currentAvailability.getAdditionalPeopleLabel()
                    val bottomSheetAdapter = BottomSheetAdapter<AvailabilityAmountOptionResource>(nonHazzardActivity)
                        .setData(currentAvailability.additionalAmountOptionList)
                        .setType(DataType.ADDITIONAL_AMOUNT)
                        .setCallback(object : OnItemClickListener<AvailabilityAmountOptionResource> {
                        override fun onItemClick(view: View, position: Int, resource: AvailabilityAmountOptionResource) {
                            currentAvailability.additionalAmountOptionList.getOrNull(position)?.let { amountOption ->
                                additionalAmount = amountOption.amount
                                additionalAmountInput.setText(amountOption.title)
                            }
                            didSelectItemInBottomSheet = true
                            bottomSheetDrawer?.dismissSheet()
                        }
                        })

                    bottomSheetRecyclerView?.let { recyclerView ->
                        recyclerView.removeItemDecoration()
                        recyclerView.setLayoutParamsWith(ViewGroup.LayoutParams.MATCH_PARENT)
                        recyclerView.setHasFixedSize(true)
                        recyclerView.itemAnimator = DefaultItemAnimator()
                        recyclerView.addItemDecoration(MarginDecoration())
                        recyclerView.layoutManager = LinearLayoutManager(nonHazzardActivity)
                        recyclerView.adapter = bottomSheetAdapter
                    }

                    bottomSheetDrawer = SDBottomSheetBehaviour.Builder<Any>(nonHazzardActivity)
                        .setContainer(it).setCallback(getBottomSheetCallbacks(BottomSheetType.ADDITIONAL_AMOUNT))
                        .build()

                    bottomSheetDrawer?.expandSheet()
                }
            }
        }
    }

    /**
     * The host button is not hidden yet. didLoadDateBottomSheetCalendar hides it only once the
     * calendar has arrived. While a force flow is pending, the tapped deal's calendar is loaded.
     */
    private fun showDateBottomSheet() {
        didSelectItemInBottomSheet = false
        calendarAdapter = null

        loadCalendar(
            forceFlowDealUnique ?: unique,
            { didLoadDateBottomSheetCalendar() },
            { selectedDate ->
                didSelectItemInBottomSheet = true
                bottomSheetDrawer?.dismissSheet()
                // isInForceFlow is cleared before the date is handled. The pending deal is still
                // started later through forceFlowDealUnique, after the reload in didSelectDate or
                // didSelectSlot.
                isInForceFlow = false

                val handler = Handler()
                // didSelectDate runs 300 ms later, after the dismissal has started, because it may
                // open the slot sheet on the same container.
                handler.postDelayed({
                    didSelectDate(selectedDate)
                }, 300)

            }
        )
    }

    /**
     * Runs only for the first response, after the adapter is created, and only if the activity is
     * still alive.
     */
    private fun didLoadDateBottomSheetCalendar() {
        calendarAdapter?.let { calendarAdapter ->
            activity?.let { nonHazzardActivity ->
                hideBottomButton()

                bottomSheetView?.let {
                    bottomSheetTitle?.text = LocaleHandler.getInstance().getTranslation("11270.App_AvailabilityMultidealSelectDateDrawerTitle")

                    bottomSheetRecyclerView?.let { recyclerView ->
                        recyclerView.removeItemDecoration()
                        // The calendar wraps its content, while the list sheets match the parent.
                        recyclerView.setLayoutParamsWith(ViewGroup.LayoutParams.WRAP_CONTENT)
                        recyclerView.setHasFixedSize(true)
                        recyclerView.itemAnimator = DefaultItemAnimator()
                        recyclerView.addItemDecoration(CalendarMonthsItemDecoration(SDCalendarSettings()))
                        recyclerView.layoutManager = LinearLayoutManager(nonHazzardActivity)
                        recyclerView.adapter = calendarAdapter
                    }

                    bottomSheetDrawer = SDBottomSheetBehaviour.Builder<Any>(nonHazzardActivity)
                        .setContainer(it)
                        .setCallback(getBottomSheetCallbacks(BottomSheetType.DATE))
                        .build()

                    bottomSheetDrawer?.expandSheet()
                }

            }
        }
    }

    /**
     * Any earlier slot is dropped. On time-sensitive availability the date is stored only once
     * slots arrive, so a failed request leaves the old date. Otherwise the date is taken at once
     * and the cards reload.
     */
    private fun didSelectDate(selectedDate: String) {
        slot = null

        if (isTimeSensitive) {
            showLoader()

            RestService.getAvailabilityEndPoint().getSlots(
                "multi-deal-card-buy-with-availability",
                forceFlowDealUnique ?: unique,
                selectedDate,
                amount
            ).enqueue(object : Callback<ArrayList<Slot>> {
                override fun onResponse(call: Call<ArrayList<Slot>>, response: Response<ArrayList<Slot>>) {
                    hideLoader()
                    // A null body opens no slot sheet, and the form keeps its previous date.
                    response.body()?.let {
                        showSlotBottomSheet(it, selectedDate)
                    }
                }

                override fun onFailure(call: Call<ArrayList<Slot>>, t: Throwable) {
                    hideLoader()
                }
            })
        }
        else {
            date = selectedDate
            updateDateInput()

            // After the reload, a pending force-flow deal goes to the cart, with the stored deal
            // cleared first.
            loadMultiDeals {
                forceFlowDealUnique?.let {
                    forceFlowDealUnique = null
                    startCart(it)
                }
            }
        }
    }

    /**
     * The date is stored before a slot is picked. The SLOTS collapse branch clears it again if the
     * sheet closes without a pick.
     */
    private fun showSlotBottomSheet(slots: ArrayList<Slot>, selectedDate: String) {
        didSelectItemInBottomSheet = false
        date = selectedDate
        hideBottomButton()

        // The grid span is the smallest column span among the slots, capped at 4, and 4 for an
        // empty list. Spans 2 and 3 give 2, while spans 6 and 8 give 4.
        activity?.let { activity ->
            val maxSpan = minOf(slots.map { it.getColumnSpan() }.minOrNull() ?: 4, 4)

            bottomSheetView?.let {
                bottomSheetTitle?.text = LocaleHandler.getInstance().getTranslation("11214.App_MultidealAvailableTimesLabel")
                bottomSheetActionButton?.let { bottomSheetActionButton ->
                    bottomSheetActionButton.text = LocaleHandler.getInstance().getTranslation("11215.App_MultidealAvailableTimesSelectDate")
                    // Returns to the date sheet 300 ms after dismissing, so the user can choose
                    // another date. The SLOTS collapse branch still clears the date and slot
                    // first, since no slot was picked.
                    bottomSheetActionButton.setOnClickListener {
                        bottomSheetDrawer?.dismissSheet()

                        val handler = Handler()
                        handler.postDelayed({
                            showDateBottomSheet()
                        }, 300)
                    }
                    // Shown only on the slot sheet. The SLOTS collapse branch hides it again.
                    bottomSheetActionButton.visible()
                }

                bottomSheetRecyclerView?.let { recyclerView ->
                    recyclerView.removeItemDecoration()
                    recyclerView.setLayoutParamsWith(ViewGroup.LayoutParams.MATCH_PARENT)
                    recyclerView.setHasFixedSize(true)
                    recyclerView.itemAnimator = DefaultItemAnimator()
                    recyclerView.layoutManager = GridLayoutManager(context, maxSpan)

                    val size = activity.resources.getDimensionPixelSize(R.dimen.item_margin)
                    recyclerView.addItemDecoration(MarginDecoration(size))
                    // The flag is set before dismissal, so the SLOTS collapse branch keeps the
                    // chosen date and slot.
                    recyclerView.adapter = SlotsAdapter(slots, context, { slot ->
                        didSelectItemInBottomSheet = true
                        didSelectSlot(slot, selectedDate)
                        bottomSheetDrawer?.dismissSheet()
                    })
                }

                bottomSheetDrawer = SDBottomSheetBehaviour.Builder<Any>(activity)
                    .setContainer(it)
                    .setCallback(getBottomSheetCallbacks(BottomSheetType.SLOTS))
                    .build()

                bottomSheetDrawer?.expandSheet()
            }
        }
    }

    /**
     * Stores the slot with its date, shows both in the input, reloads the cards, then starts any
     * pending force-flow cart.
     */
    private fun didSelectSlot(selectedSlot: Slot, selectedDate: String) {
        slot = selectedSlot
        date = selectedDate
        updateDateInput()

        loadMultiDeals {
            forceFlowDealUnique?.let {
                forceFlowDealUnique = null
                startCart(it)
            }
        }
    }

    /**
     * Returns the first unmet requirement in order. With additional options and nothing picked it
     * returns ADDITIONAL_AMOUNT even though the date is also missing. With a date set on
     * time-sensitive availability but no slot it returns SLOT.
     */
    private fun getMissingRequirement(): Requirement? {
        when {
            additionalAmount == null && hasAdditionalAmountOption -> return Requirement.ADDITIONAL_AMOUNT
            date == null -> return Requirement.DATE
            slot == null && isTimeSensitive -> return Requirement.SLOT
        }

        return null
    }

    /**
     * There is no slot branch here. A slot is reached through the date sheet, because a
     * time-sensitive date opens the slot sheet. If additional amount and date are both set, the
     * force flow ends here and the cart starts for the tapped deal once the deals reload.
     */
    private fun showNextInputInForceFlow() {
        when {
            additionalAmount == null && hasAdditionalAmountOption -> showAdditionalAmountBottomSheet()
            date == null -> showDateBottomSheet()
            else -> {
                isInForceFlow = false
                loadMultiDeals {
                    forceFlowDealUnique?.let {
                        forceFlowDealUnique = null
                        startCart(it)
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new callback bound to one sheet type. Only the collapsed state is acted
     * on, and every other state is ignored.
     */
    private fun getBottomSheetCallbacks(type: BottomSheetType) = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    when (type) {
                        BottomSheetType.AMOUNT -> {
                            // After an amount pick with additional options, availability is
                            // fetched again for the new amount. The force flow or the card refresh
                            // continues only once a non-null response arrives.
                            if (didSelectItemInBottomSheet) {
                                if (hasAdditionalAmountOption) {
                                    loadAvailability(amount) { availabilityResponse ->
                                        availabilityResponse?.let {
                                            currentAvailability = it.firstOrNull()
                                            if (isInForceFlow)
                                                showNextInputInForceFlow()
                                            else
                                            {
                                                loadMultiDeals()
                                                showBottomButton()
                                            }
                                        }
                                    }
                                } else if (isInForceFlow) {
                                    showNextInputInForceFlow()
                                }
                                else
                                {
                                    loadMultiDeals()
                                    showBottomButton()
                                }
                            } else {
                                // Dismissing without a pick cancels any force flow and its pending
                                // deal.
                                isInForceFlow = false
                                forceFlowDealUnique = null
                                showBottomButton()
                            }
                        }
                        BottomSheetType.ADDITIONAL_AMOUNT -> {
                            if (didSelectItemInBottomSheet) {
                                if (isInForceFlow)
                                    showNextInputInForceFlow()
                                else
                                {
                                    loadMultiDeals()
                                    showBottomButton()
                                }
                            } else {
                                // A dismissal during the force flow reloads the cards and drops
                                // the pending deal. Outside the flow only the host button returns.
                                if (isInForceFlow) {
                                    loadMultiDeals()
                                    isInForceFlow = false
                                    forceFlowDealUnique = null
                                }
                                showBottomButton()
                            }
                        }
                        BottomSheetType.DATE -> {
                            // Same cancellation as the additional-amount sheet when no date was
                            // chosen.
                            if (!didSelectItemInBottomSheet) {
                                if (isInForceFlow) {
                                    loadMultiDeals()
                                    isInForceFlow = false
                                    forceFlowDealUnique = null
                                }
                                showBottomButton()
                            } else {
                                // On time-sensitive availability the host button stays hidden,
                                // because the slot sheet follows.
                                if (!isTimeSensitive)
                                    showBottomButton()
                                isInForceFlow = false
                            }
                        }
                        BottomSheetType.SLOTS -> {
                            // Without a slot pick, the half-chosen date is cleared too, so the
                            // input returns to its placeholder.
                            if (!didSelectItemInBottomSheet) {
                                slot = null
                                date = null
                                updateDateInput()
                            }
                            bottomSheetActionButton?.visibility = View.GONE
                            isInForceFlow = false
                            showBottomButton()
                        }
                    }
                }
                else -> {
                    // Unused
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Unused
        }
    }

    internal fun showBottomButton() {
        showBottomButtonCallback?.invoke()
    }

    private fun hideBottomButton() {
        hideBottomButtonCallback?.invoke()
    }

    /**
     * Falls back to the fixed flow name when no availability is loaded or it carries no flow.
     */
    private fun getCalendarFlow() = currentAvailability?.getCalendarFlow() ?: "multi-deal-card-buy-with-availability"

    private fun loadCalendar(
        unique: String,
        callback: (() -> Unit)?,
        dateCallback: ((date: String) -> Unit)
    ) {
        // The first request sends no extra parameters.
        loadCalendar(unique, HashMap(), callback, dateCallback)
    }

    /**
     * The first response, when calendarAdapter is null, builds the adapter and calls callback,
     * which opens the sheet. Later responses come from the adapter's own callbacks with new
     * parameters and only update the adapter. When a response carries a selected date,
     * dateCallback fires, and that is how a calendar tap becomes a selection.
     */
    private fun loadCalendar(
        unique: String,
        params: HashMap<String, String>,
        callback: (() -> Unit)?,
        dateCallback: ((date: String) -> Unit)
    ) {
        showLoader()
        // The current amount is sent, so the calendar reflects the chosen group size.
        RestService.getAvailabilityEndPoint().getCalendar(getCalendarFlow(), unique, amount, params).enqueue(object : Callback<SDCalendarResponse> {
            override fun onResponse(call: Call<SDCalendarResponse>, response: Response<SDCalendarResponse>) {
                hideLoader()

                if (context == null) return

                response.body()?.let { calendarResponse ->
                    if (calendarAdapter == null) {
                        calendarAdapter = SDCalendarDefaults.createCalendarAdapter(calendarResponse, getCalendarFlow(), context)
                        calendarAdapter?.callBack = { _, calendarParams ->
                            loadCalendar(unique, calendarParams, null, dateCallback)
                        }
                        calendarAdapter?.endpointCallBack = { _, calendarParams ->
                            loadCalendar(unique, calendarParams, null, dateCallback)
                        }
                        callback?.invoke()
                    } else {
                        calendarAdapter?.updateCalendar(calendarResponse)
                    }

                    // Set selected date
                    val didSelectDate = calendarResponse.selectedValue
                    if (didSelectDate is SDCalendarSelectedValue.Date) {
                        dateCallback(didSelectDate.date)
                    }
                }
            }

            override fun onFailure(call: Call<SDCalendarResponse>, t: Throwable) {
                hideLoader()
            }
        })
    }

    /**
     * With a date and a slot, the text is the formatted date, a space, then the slot label and
     * suffix. With only a date, it is the date alone. Without a date, the placeholder is shown.
     */
    private fun updateDateInput() {
        date?.let { selectedDate ->
            // Text
            val formattedDate = getFormattedDate(selectedDate)

            // Add time if selected
            val didText = slot?.let { selectedSlot ->
                val formattedSlot = getFormattedSlot(selectedSlot)
                dateInput.setText("$formattedDate $formattedSlot")
            } ?: run {
                dateInput.setText(formattedDate)
            }

            // Skips the placeholder so the text just set stays visible.
            if (didText != null) {
                return
            }
        }

        dateInput.setPlaceholder(LocaleHandler.getInstance().getTranslation("11267.App_AvailabilityMultidealSelectDatePlaceholder"))
    }

    /**
     * Reads the date as yyyy-MM-dd and writes it as full weekday, day and abbreviated month in the
     * app locale, with the first letter capitalised. A parse failure or null result gives an empty
     * string.
     */
    private fun getFormattedDate(selectedDate: String): String {
        val locale = LocaleHandler.getInstance().locale
        val pattern = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(pattern, locale)

        val format = "EEEE d MMM"
        val outPutDateFormatter = SimpleDateFormat(format, locale)

        return try {
            val date = sdf.parse(selectedDate)

            date?.let { formatDate ->
                val formattedDate = outPutDateFormatter.format(formatDate)
                formattedDate.capitalize(LocaleHandler.getInstance().locale)
            } ?: ""

        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * The slot label followed by a translated suffix, separated by a space.
     */
    private fun getFormattedSlot(selectedSlot: Slot): String {
        val suffix = LocaleHandler.getInstance().getTranslation("11271.App_MultidealsTimeStampHour")
        return "${selectedSlot.label} $suffix"
    }

    fun getLocationInput(): TextInput {
        return locationInput.input
    }

    fun clearLocationResults() {
        locationInput.clearResults()
    }

    /**
     * Records the tapped deal for the later cart start. SLOT reuses the date alert because slots
     * are reached through the date sheet. A dialog appears only when the availability carries the
     * matching alert.
     */
    private fun startForceFlow(requirement: Requirement, multiDeal: AvailabilityMultiDealResource) {
        isInForceFlow = true
        forceFlowDealUnique = multiDeal.unique

        var alert: Alert? = null

        when (requirement) {
            Requirement.ADDITIONAL_AMOUNT -> alert = currentAvailability?.additionalPeopleAlert
            Requirement.DATE -> alert = currentAvailability?.dateAlert
            Requirement.SLOT -> alert = currentAvailability?.dateAlert
        }

        alert?.let {
            showForceFlowAlert(it, requirement)
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. The positive button opens the
     * matching sheet, and the negative button drops the force flow and its deal.
     */
    private fun showForceFlowAlert(alert: Alert, requirement: Requirement) {
        activity?.let{ activity ->
            val alertDialog =
                AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
                    .setTitle(alert.title)
                    .setMessage(alert.message)
                    .setPositiveButton(alert.positiveButtonTitle) { _, _ ->
                        openBottomSheetFromForceFlow(requirement)
                    }
                    .setNegativeButton(alert.negativeButtonTitle) { _, _ ->
                        isInForceFlow = false
                        forceFlowDealUnique = null
                    }
                    .setCancelable(false)
            alertDialog.show()
        }
    }

    private fun openBottomSheetFromForceFlow(requirement: Requirement) {
        when (requirement) {
            Requirement.ADDITIONAL_AMOUNT -> showAdditionalAmountBottomSheet()
            Requirement.DATE -> showDateBottomSheet()
            // A slot is picked after a date, so the date sheet opens, and a time-sensitive date
            // then leads on to the slot sheet.
            Requirement.SLOT -> showDateBottomSheet()
        }
    }

}
