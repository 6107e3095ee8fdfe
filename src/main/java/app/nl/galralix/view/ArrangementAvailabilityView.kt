/*
 * Shows an arrangement's availability as two amount selectors, a month calendar and a date-range
 * input, and reports the user's choices back to the host through callbacks. setup stores the
 * availability response and the callbacks, builds the amount selectors, then requests the calendar
 * from the deal repository. Each calendar response creates or refreshes the calendar adapter,
 * passes the summary and prices to the host, and, for any trigger other than the first load,
 * reconciles the selected date. For time-sensitive arrangements, a single date fetches time slots
 * and opens a bottom sheet. The slot picked there returns through a fragment result listener
 * before the host hears of the selection. fragmentManager must be assigned before setup, because
 * the selectors copy it at that moment.
 */
package app.nl.galralix.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import app.nl.galralix.R
import app.nl.galralix.base.base_class.SDBase
import app.nl.galralix.calendar.SDCalendarDefaults
import app.nl.galralix.databinding.ViewArrangementAvailabilityBinding
import app.nl.galralix.extension.findAmountOption
import app.nl.galralix.extension.getNoAvailability
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.isEqual
import app.nl.galralix.extension.visible
import app.nl.galralix.features.details.DealRepository
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.ArrangementAvailabilityResponse
import app.nl.galralix.models.resources.MightBeBugType
import app.nl.galralix.models.resources.availability.Slot
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.spontaan.dialogfragment.TimeSlotSelectBottomSheetDialogFragment
import app.nl.galralix.utils.MightBeBug
import app.nl.galralix.view.calendar.CalendarTrigger

import nl.galralix.sdcalendar.adapters.SDCalendarAdapter
import nl.galralix.sdcalendar.decoration.CalendarMonthsItemDecoration
import nl.galralix.sdcalendar.models.SDCalendarAlert
import nl.galralix.sdcalendar.models.SDCalendarBoxCheckInOut
import nl.galralix.sdcalendar.models.SDCalendarPrice
import nl.galralix.sdcalendar.models.SDCalendarResponse
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue
import nl.galralix.sdcalendar.models.SDCalendarSettings

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArrangementAvailabilityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated and attached to this view in init; every child view is reached through it.
     */
    private val binding: ViewArrangementAvailabilityBinding

    // region properties
    private var availabilityResponse: ArrangementAvailabilityResponse? = null
    /**
     * Used only for the first calendar request; reloads through update use the adapter's current
     * params instead.
     */
    private var initialCalendarParams: HashMap<String, String>? = null
    /**
     * Set silently from the initial response; later changed by handleCalendarResponse and cleared
     * by deselect or by an empty selected value.
     */
    var selectedCalendarValue: SDCalendarSelectedValue? = null
        private set
    var fragmentManager: FragmentManager? = null
    private var availabilityCalendarAdapter: SDCalendarAdapter? = null
    /**
     * Sent with every calendar and slot request; a null value is sent as 1.
     */
    var selectedAmount: Int? = null
        private set
    var additionalAmount: Int? = null
        private set
    /**
     * When false, a tap on a calendar day shows the sold-out alert instead of querying the
     * calendar.
     */
    private var isForSale = false
    private var didChangeAmountCallback: ((Int) -> Unit)? = null
    private var didChangeAdditionalAmountCallback: ((Int) -> Unit)? = null
    private var didSelectCalendarValueCallback: ((SDCalendarSelectedValue, Slot?) -> Unit)? = null
    private var didDeselectCalendarValueCallback: (() -> Unit)? = null
    private var didChangeCalendarSummaryCallback: ((String?) -> Unit)? = null
    private var didChangeBookButtonPriceCallback: ((HashMap<String, SDCalendarPrice>) -> Unit)? = null
    /**
     * Asked on each day tap while for sale; a missing callback counts as false.
     */
    private var needsToSelectArrangementCallback: (() -> Boolean)? = null
    private var showSelectDealAlertCallback: (() -> Unit)? = null
    private var didSelectDateRangeCallback: (() -> Unit)? = null
    private var showLoaderCallback: (() -> Unit)? = null
    private var hideLoaderCallback: (() -> Unit)? = null

    /** Amount option restored from the saved instance state */
    var amountOptionFromInstanceState: Int? = null

    /** selected slot for the time-sensitive calendar */
    var selectedSlot: Slot? = null
        private set
    // endregion

    init {
        binding = ViewArrangementAvailabilityBinding.inflate(LayoutInflater.from(context), this, true)

        // The translation lookup runs only on a device; in the layout editor the title keeps
        // whatever the layout defines.
        if (!isInEditMode) {
            binding.titleTextView.root.text = SDBase.getTranslation("4180.App_linkAvailability")
        }
    }

    @Suppress("LongParameterList")
    fun setup(availabilityResponse: ArrangementAvailabilityResponse,
              initialCalendarParams: HashMap<String, String>?,
              isForSale: Boolean,
              didChangeAmount: (Int) -> Unit,
              didChangeAdditionalAmount: (Int) -> Unit,
              didSelectCalendarValue: (SDCalendarSelectedValue, Slot?) -> Unit,
              didDeselectCalendarValue: () -> Unit,
              didChangeCalendarSummary: (String?) -> Unit,
              didChangeBookButtonPrice: (HashMap<String, SDCalendarPrice>) -> Unit,
              needsToSelectArrangement: (() -> Boolean)?,
              showSelectDealAlert: (() -> Unit)?,
              didSelectDateRange: (() -> Unit)?,
              showLoader: () -> Unit,
              hideLoader: () -> Unit) {
        // Everything is stored before the first request, so the asynchronous response handlers
        // find the callbacks and the flags already in place.
        this.availabilityResponse = availabilityResponse
        this.initialCalendarParams = initialCalendarParams
        this.isForSale = isForSale
        this.didChangeAmountCallback = didChangeAmount
        this.didChangeAdditionalAmountCallback = didChangeAdditionalAmount
        this.didSelectCalendarValueCallback = didSelectCalendarValue
        this.didDeselectCalendarValueCallback = didDeselectCalendarValue
        this.didChangeCalendarSummaryCallback = didChangeCalendarSummary
        this.didChangeBookButtonPriceCallback = didChangeBookButtonPrice
        this.needsToSelectArrangementCallback = needsToSelectArrangement
        this.showSelectDealAlertCallback = showSelectDealAlert
        this.didSelectDateRangeCallback = didSelectDateRange
        this.showLoaderCallback = showLoader
        this.hideLoaderCallback = hideLoader

        // Runs before getCalendar so that selectedAmount already holds the selector's choice when
        // the first request is built; otherwise the request would go out with the default of 1.
        setupAmountOptionViews(availabilityResponse)
        getCalendar(initialCalendarParams, CalendarTrigger.INITIAL)
    }

    /**
     * A reload reuses the adapter's current params. Before the first successful response there is
     * no adapter, so an empty map is sent. When reloadCalendar is false, completionHandler is
     * never called.
     */
    fun update(availabilityResponse: ArrangementAvailabilityResponse, reloadCalendar: Boolean, completionHandler: (() -> Unit)?) {
        this.availabilityResponse = availabilityResponse
        if (reloadCalendar) {
            getCalendar(availabilityCalendarAdapter?.getCurrentParams(), CalendarTrigger.OTHER, completionHandler)
        }
        // Runs at once with the new response, without waiting for the calendar reload.
        updateAdditionalAmount()
    }

    /**
     * Takes effect on the selector only if called before setup, which looks up this amount among
     * the options. setupAmountOptionViews then replaces selectedAmount with whatever the selector
     * actually holds.
     */
    fun restoreInstanceState(amountOption: Int) {
        amountOptionFromInstanceState = amountOption
        selectedAmount = amountOption
    }

    private fun setupAmountOptionViews(availabilityResponse: ArrangementAvailabilityResponse) {
        // region amount options
        binding.amountOptionSelectView.fragmentManager = fragmentManager
        binding.amountOptionSelectView.drawerTitle = availabilityResponse.options?.amountOption?.title ?: ""

        // The selector becomes visible only when options exist; otherwise it keeps the visibility
        // set in the layout.
        availabilityResponse.options?.amountOption?.options?.let { options ->
            binding.amountOptionSelectView.setAmountOptions(options)
            binding.amountOptionSelectView.visible()
        }

        availabilityResponse.options?.amountOption?.selectedAmountOption?.let {
            binding.amountOptionSelectView.setInitialAmount(it)
        }

        // A restored amount overrides the response's preselected option only when it is found
        // among the options; otherwise the response's choice stays.
        amountOptionFromInstanceState?.let {
            val foundOption = availabilityResponse.options?.amountOption
                ?.options?.findAmountOption(it)
            if (foundOption != null) {
                binding.amountOptionSelectView.setInitialAmount(foundOption)
            }
        }

        // A user change updates selectedAmount and notifies the host; the calendar is not reloaded
        // here.
        binding.amountOptionSelectView.onAmountOptionChanged = { amount ->
            selectedAmount = amount
            didChangeAmountCallback?.invoke(amount)
        }
        // this requires to be after everything else
        selectedAmount = binding.amountOptionSelectView.selectedAmountOption?.keyInt
        // endregion

        // region additional amount options
        binding.additionalAmountOptionSelectView.fragmentManager = fragmentManager
        binding.additionalAmountOptionSelectView.drawerTitle = availabilityResponse.options?.additionalAmountOption?.title ?: ""

        availabilityResponse.options?.additionalAmountOption?.options?.let { options ->
            binding.additionalAmountOptionSelectView.setAmountOptions(options)
            binding.additionalAmountOptionSelectView.visible()
        }

        availabilityResponse.options?.additionalAmountOption?.selectedAmountOption?.let {
            binding.additionalAmountOptionSelectView.setInitialAmount(it)
        }

        binding.additionalAmountOptionSelectView.onAmountOptionChanged = { amount ->
            additionalAmount = amount
            didChangeAdditionalAmountCallback?.invoke(amount)
        }
        // this requires to be after everything else
        additionalAmount = binding.additionalAmountOptionSelectView.selectedAmountOption?.keyInt
        // endregion
    }

    private fun updateAdditionalAmount() {
        // Does nothing before setup has stored a response.
        val availabilityResponse = availabilityResponse ?: return

        // this requires options to already be set up
        val additionalAmountOption = availabilityResponse.options?.additionalAmountOption ?: return

        // Refreshes the option list only; the selector's visibility is not changed here.
        additionalAmountOption.options?.let { binding.additionalAmountOptionSelectView.setAmountOptions(it) }

        additionalAmountOption.selectedAmountOption?.let {
            binding.additionalAmountOptionSelectView.setInitialAmount(it)
        }
        // this requires to be after everything else
        additionalAmount = binding.additionalAmountOptionSelectView.selectedAmountOption?.keyInt
    }

    @Suppress("LongMethod")
    private fun getCalendar(params: HashMap<String, String>?, trigger: CalendarTrigger, completionHandler: (() -> Unit)? = null) {
        showLoaderCallback?.invoke()
        availabilityResponse?.let {
            // Missing unique and flow values are sent as empty strings, and null params as an
            // empty map. For example, with no amount chosen the request asks for amount 1.
            DealRepository.getInstance().getCalendar(it.calendarUnique ?: "", selectedAmount ?: 1, it.calendarFlow ?: "", params
                    ?: HashMap(), object : RepositoryCallback<SDCalendarResponse, APIError> {
                override fun onResponse(calendarResponse: SDCalendarResponse) {
                    didChangeCalendarSummaryCallback?.invoke(calendarResponse.summary)
                    // The first successful response builds the adapter, the RecyclerView setup and
                    // the month decoration. Later responses only update the adapter, so the
                    // decoration is added once.
                    if (availabilityCalendarAdapter != null) {
                        availabilityCalendarAdapter!!.updateCalendar(calendarResponse)
                    } else {
                        initializeCalendarAdapter(it, calendarResponse)
                    }

                    // The date-range input follows each response, shown when it carries a
                    // check-in/out box and hidden when it does not.
                    updateDateRangeInput(calendarResponse.boxCheckInOut)

                    didChangeBookButtonPriceCallback?.invoke(calendarResponse.prices)

                    hideInitialLoadingState()
                    hideLoaderCallback?.invoke()

                    // The initial load only records the preselected value. It shows no alerts,
                    // opens no slot sheet and does not call the host's select callback.
                    if (trigger == CalendarTrigger.INITIAL) {
                        handleInitialCalendarResponse(calendarResponse)
                    } else {
                        handleCalendarResponse(calendarResponse, trigger)
                    }

                    // Reached only on success; onFailure does not call the completion handler.
                    completionHandler?.invoke()
                }

                // On failure the loading state is cleared and the calendar keeps its previous
                // content; no error is shown.
                override fun onFailure(error: APIError) {
                    hideInitialLoadingState()
                    hideLoaderCallback?.invoke()
                }
            })
        }
    }

    private fun handleInitialCalendarResponse(response: SDCalendarResponse) {
        selectedCalendarValue = response.selectedValue
    }

    @Suppress("NestedBlockDepth")
    private fun handleCalendarResponse(response: SDCalendarResponse, trigger: CalendarTrigger) {
        // The no-availability alert is shown before the selection is reconciled, so it appears
        // even when the selection is unchanged.
        response.alerts?.getNoAvailability()?.let {
            showCalendarAlert(it)
        }

        response.selectedValue?.let {
            // if we receive a selected value, but its different then what we had already set
            // or if the user selected a day, we should handle the response
            if (!it.isEqual(selectedCalendarValue) || trigger == CalendarTrigger.DAY_SELECTION) {
                selectedCalendarValue = it
                selectedSlot = null // reset time slot selection
                // For time-sensitive arrangements the host is not notified yet. A date waits for a
                // slot choice, and a date range is only logged, although selectedCalendarValue
                // still changes.
                if (availabilityResponse?.isTimeSensitive == true) {
                    if (it is SDCalendarSelectedValue.Date) {
                        openSlotSelect(it)
                    } else if (it is SDCalendarSelectedValue.DateRange) {
                        // a time sensitive date range is only logged
                        handleTimeSensitiveDateRangeFlow(it.from, it.till)
                    }
                } else {
                    didSelectCalendarValueCallback?.invoke(it, null)
                }
            }
        } ?: run {
            // The host hears of a deselection only when something was selected, so repeated empty
            // responses notify once. This path does not clear the adapter's own selection the way
            // deselect does.
            if (selectedCalendarValue != null) {
                selectedCalendarValue = null
                selectedSlot = null
                didDeselectCalendarValueCallback?.invoke()
            }
        }
    }

    private fun handleTimeSensitiveDateRangeFlow(fromDate: String?, tillDate: String?) {
        // Posts a log entry with the flow, unique, the range and the amount; a null amount is sent
        // as the text "null".
        MightBeBug.Log(MightBeBugType.TIME_SENSITIVE_DATE_RANGE)
                .setFlow(availabilityResponse?.calendarFlow)
                .setUnique(availabilityResponse?.calendarUnique)
                .setFromDate(fromDate)
                .setTillDate(tillDate)
                .setAmount(selectedAmount.toString())
                .post()
    }

    private fun openSlotSelect(date: SDCalendarSelectedValue.Date) {
        availabilityResponse?.let {
            // Slots are requested for the tapped date with the current amount, defaulting to 1.
            RestService.getAvailabilityEndPoint()
                    .getSlots(it.calendarFlow ?: "", it.calendarUnique ?: "", date.date, selectedAmount ?: 1)
                    .enqueue(object : Callback<ArrayList<Slot>?> {
                        override fun onResponse(call: Call<ArrayList<Slot>?>, response: Response<ArrayList<Slot>?>) {
                            // Retrofit gives a null body for unsuccessful responses, so those
                            // clear the selection. An empty list still opens the sheet.
                            response.body()?.let { slots ->
                                val bottomSheet = TimeSlotSelectBottomSheetDialogFragment.newInstance(SDBase.getTranslation("3968.App_availableTimesLabel"), slots)
                                // The sheet opens only when a fragmentManager is set, but the
                                // result listener is registered either way.
                                fragmentManager?.let { bottomSheet.show(it, "TIME_SLOT_BOTTOM_SHEET") }

                                // retrieve and handle selected time slot
                                slotSelectedCallback(date)
                            } ?: deselect()
                        }

                        override fun onFailure(call: Call<ArrayList<Slot>?>, t: Throwable) {
                            deselect()
                        }
                    })
        }
    }

    /**
     * Without a lifecycle owner or a fragmentManager, no listener is registered and the date stays
     * selected with no slot. FragmentManager keeps one listener per request key, so each new slot
     * sheet replaces the previous listener.
     */
    private fun slotSelectedCallback(date: SDCalendarSelectedValue) {
        findViewTreeLifecycleOwner()?.let {
            fragmentManager?.setFragmentResultListener("TimeSlotSelectBottomSheetDialogFragment.RESULT_REQUEST_KEY", it) { _: String?, bundle: Bundle ->
                val slot = bundle.getSerializable("TimeSlotSelectBottomSheetDialogFragment.RESULT_BUNDLE_VALUE") as Slot?

                slot?.let {
                    selectedSlot = it
                    // Without a host callback the selection is cleared rather than left with a
                    // slot the host never hears about.
                    if (didSelectCalendarValueCallback != null) {
                        didSelectCalendarValueCallback?.invoke(date, it)
                    } else {
                        deselect()
                    }
                } ?: run {
                    deselect()
                }
            }
        }
    }

    private fun initializeCalendarAdapter(availabilityResponse: ArrangementAvailabilityResponse, calendarResponse: SDCalendarResponse) {
        // Created once from the first calendar response and the arrangement's flow.
        availabilityCalendarAdapter = SDCalendarDefaults.createCalendarAdapter(calendarResponse, availabilityResponse.calendarFlow ?: "", context)

        // Day-tap handling. When for sale, a host that still needs an arrangement on a
        // time-sensitive offer gets the select-deal alert and no request is made. A
        // non-time-sensitive offer is queried even when an arrangement is still needed.
        availabilityCalendarAdapter?.callBack = { _, params ->
            if (isForSale) {
                val needsToSelectArrangement = needsToSelectArrangementCallback?.invoke() ?: false
                if (needsToSelectArrangement && availabilityResponse.isTimeSensitive) {
                    showSelectDealAlertCallback?.invoke()
                } else {
                    getCalendar(params, CalendarTrigger.DAY_SELECTION)
                }
            } else {
                showSoldOutAlert()
            }
        }

        // Endpoint taps always re-query, with no for-sale or arrangement check.
        availabilityCalendarAdapter?.endpointCallBack = { _, params -> getCalendar(params, CalendarTrigger.ENDPOINT_SELECTION) }
        binding.calendarRecyclerView.adapter = availabilityCalendarAdapter
        binding.calendarRecyclerView.layoutManager = LinearLayoutManager(context)
        // Lets the enclosing scroll container scroll the calendar together with the rest of the
        // page.
        binding.calendarRecyclerView.isNestedScrollingEnabled = false
        val calOption = SDCalendarSettings()
        calOption.topSpacing = 0
        binding.calendarRecyclerView.addItemDecoration(CalendarMonthsItemDecoration(calOption))
        binding.calendarRecyclerView.visible()
    }

    private fun showSoldOutAlert() {
        // Only a response carrying a sold-out alert shows a dialog; otherwise the tap has no
        // visible effect.
        availabilityResponse?.alerts?.let { alerts ->
            alerts._soldOut?.let { alert ->

                AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                        .setTitle(alert.title)
                        .setMessage(alert.message)
                        .setPositiveButton(SDBase.getTranslation("3921.App_dialogButtonOK")) { dialogInterface, _ -> dialogInterface.dismiss() }
                        .create()
                        .show()
            }
        }
    }

    private fun showCalendarAlert(alert: SDCalendarAlert) {
        AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                .setTitle(alert.title)
                .setMessage(alert.message)
                .setPositiveButton(SDBase.getTranslation("3921.App_dialogButtonOK")) { dialogInterface, _ -> dialogInterface.dismiss() }
                .create()
                .show()
    }

    /**
     * Clears the adapter's highlighted selection and both stored values without calling the host's
     * deselect callback.
     */
    fun deselect() {
        availabilityCalendarAdapter?.unselect()
        selectedCalendarValue = null
        selectedSlot = null
    }

    private fun updateDateRangeInput(boxCheckInOut: SDCalendarBoxCheckInOut?) {
        boxCheckInOut?.let {
            // A tap on the date-range input is forwarded to the host unchanged.
            binding.dateRangeInputView.setup(it) {
                didSelectDateRangeCallback?.invoke()
            }
            binding.dateRangeInputView.visible()
        } ?: run {
            binding.dateRangeInputView.gone()
        }
    }

    /**
     * Hides the calendar and dims the amount selectors while the wheel spins. The wheel being
     * visible also blocks touches through onInterceptTouchEvent.
     */
    fun showHotelInitialLoadingState() {
        binding.calendarRecyclerView.gone()
        binding.progressWheel.visible()
        binding.amountOptionSelectContainer.alpha = 0.48f
    }

    /**
     * Called after every calendar response, success or failure. It does not change the calendar's
     * visibility.
     */
    fun hideInitialLoadingState() {
        binding.progressWheel.gone()
        binding.amountOptionSelectContainer.alpha = 1f
    }

    /**
     * While the progress wheel is visible, every touch is taken by this view, so the calendar and
     * the selectors receive none.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (binding.progressWheel.visibility) {
            View.VISIBLE -> true
            else -> super.onInterceptTouchEvent(ev)
        }
    }
}
