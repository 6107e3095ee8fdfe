/*
 * Shows an availability calendar with a horizontal row of date shortcuts and a no-preference
 * button, and reports the user's pick through a date-select listener. Call setup before the view
 * is attached; on attach it copies the selection state, search params, amount, city and
 * hotel/restaurant mode from the banner object, then builds the lists and starts the first load.
 * Each load resolves the nearest city to a unique key and requests calendar data for it. Each
 * response creates or refreshes the calendar adapter, then reloads the selected dates, the
 * date-range box and the shortcuts. Calendar interactions trigger further loads, so all selection
 * fields are shared and rewritten by every successful response.
 */
package app.nl.galralix.view.calendar

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.calendar.SDCalendarDefaults
import app.nl.galralix.databinding.ViewCalendarBinding
import app.nl.galralix.extension.getActivity
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.runWhenReady
import app.nl.galralix.extension.visible
import app.nl.galralix.features.dynamicbanner.bottomsheet.CalendarBottomSheetDialogFragment
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerCalendarPresentable
import app.nl.galralix.features.search.models.search.DateShortcut
import app.nl.galralix.features.search.ui.adapter.EmoticonButtonAdapter
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.view.interfaces.OnEmoticonButtonClickListener

import nl.galralix.sdcalendar.adapters.SDCalendarAdapter
import nl.galralix.sdcalendar.decoration.CalendarMonthsItemDecoration
import nl.galralix.sdcalendar.models.SDCalendarBoxCheckInOut
import nl.galralix.sdcalendar.models.SDCalendarResponse
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue
import nl.galralix.sdcalendar.models.SDCalendarSettings

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also implements an item-click listener, but its onItemClick does nothing.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), CitySelectHelper,
    LocaleHelper, AdapterView.OnItemClickListener {

    /**
     * The first access inflates the layout and attaches it to this view, so it must run on the
     * main thread.
     */
    val binding by lazy {
        ViewCalendarBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val emoticonButtonAdapter by lazy { EmoticonButtonAdapter<DateShortcut>() }
    private var calendarAdapter: SDCalendarAdapter? = null
    /**
     * Set only in onAttachedToWindow; setupCalendar reads it, so it must be assigned before that
     * call.
     */
    private lateinit var params: HashMap<String, String>
    private var isHotelType: Boolean = false
    private var newSelectedCity: CityResource? = null
    private var selectedDate: String? = null
    private var selectedFromDate: String? = null
    private var selectedTillDate: String? = null
    private var dynamicBannerCalendar: DynamicBannerCalendarPresentable? = null
    /**
     * Sent as the amount argument of every calendar request.
     */
    private var selectedAmount = 1
    lateinit var callback: CalendarBottomSheetDialogFragment.OnDateSelectClickListener

    /**
     * Must run before the view is attached; if the banner is null, onAttachedToWindow sets nothing
     * up and no request is made.
     */
    fun setup(dynamicBannerCalendar: DynamicBannerCalendarPresentable?, listener: CalendarBottomSheetDialogFragment.OnDateSelectClickListener) {
        this.dynamicBannerCalendar = dynamicBannerCalendar
        this.callback = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dynamicBannerCalendar?.let {
            selectedDate = it.selectedDate
            selectedFromDate = it.selectedFromDate
            selectedTillDate = it.selectedTillDate
            selectedAmount = it.selectedAmount
            newSelectedCity = it.newSelectedCity
            // params must be assigned before setupCalendar, because that method passes it straight
            // to loadCalendar.
            params = it.params
            isHotelType = it.isHotelType

            // Starts the network load. The shortcut list is configured right after; the response
            // arrives asynchronously, so it finds the adapter already in place.
            setupCalendar()
            setupShortcutsRecyclerView()
            setupNoPreferenceButton()
        }
    }

    /**
     * A null check-in/out box from the response hides the input; otherwise it is filled and shown.
     */
    private fun updateDateRangeInput(boxCheckInCheckCheckOut: SDCalendarBoxCheckInOut?) {
        if (boxCheckInCheckCheckOut != null) {
            binding.dateRangeInputView?.setup(boxCheckInCheckCheckOut) {}
            binding.dateRangeInputView.visible()
        } else {
            binding.dateRangeInputView.gone()
        }
    }

    private fun setupShortcutsRecyclerView() {
        binding.shortcutsRecyclerview.apply {
            val linearLayoutManager = LinearLayoutManager(context.getActivity(), LinearLayoutManager.HORIZONTAL, false)
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(MarginDecoration())
            adapter = emoticonButtonAdapter
        }
    }

    private fun setupCalendar() {
        val calendarRecyclerView: RecyclerView = binding.calendarRecyclerView.root

        calendarRecyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(context.getActivity())
            layoutManager = linearLayoutManager

            val calendarSettings = SDCalendarSettings()
            val addItemDecoration = CalendarMonthsItemDecoration(calendarSettings)

            addItemDecoration(addItemDecoration)
            // Nested scrolling is turned off so the calendar list does not scroll on its own
            // inside its parent.
            isNestedScrollingEnabled = false
        }

        loadCalendar(params)
    }

    private fun setupNoPreferenceButton() {
        binding.noPreferenceButton.text =
            getTranslation("11414.App_HotelSearchDateButtonNoPreference")

        // Clears the selection in the calendar and the shortcut row, then reports a flexible
        // choice instead of a date.
        binding.noPreferenceButton.setOnClickListener {
            calendarAdapter?.unselect()
            selectedDate = null
            selectedFromDate = null
            emoticonButtonAdapter.setSelectedIdentifier(null)
            callback.onSelectedDate(SelectedValue.Flex())
        }
    }

    /**
     * Shows the loader before the request; every path in getCalendarAvailability hides it again.
     */
    private fun loadCalendar(params: HashMap<String, String> = HashMap(), finished: (() -> Unit)? = null) {

        LoaderService.getInstance().show(context.getActivity())
        val flow = getCalendarFlow(isHotelType)
        // Coordinates are null when no city is selected, and then no request is made.
        val newSelectedCityLat = newSelectedCity?.location?.latitude
        val newSelectedCityLon = newSelectedCity?.location?.longitude
        getCalendarAvailability(params, newSelectedCityLat, newSelectedCityLon, flow, isHotelType, finished)
    }

    private fun getCalendarAvailability(
        params: HashMap<String, String>,
        newSelectedCityLat: Double?,
        newSelectedCityLon: Double?,
        flow: String,
        isHotelType: Boolean,
        finished: (() -> Unit)?,
    ) {
        // Both coordinates must be present to look up the nearest city's unique key.
        val cityUnique = if (newSelectedCityLat != null && newSelectedCityLon != null) {
            getCityUnique(newSelectedCityLat, newSelectedCityLon)
        } else null

        if (cityUnique != null) {
            RestService.getAvailabilityEndPoint().getCalendar(flow, selectedAmount, cityUnique, params).enqueue(object :
                Callback<SDCalendarResponse> {
                override fun onResponse(call: Call<SDCalendarResponse>, response: Response<SDCalendarResponse>) {
                    // The loader is hidden before any check, so it never stays up on an empty
                    // response.
                    LoaderService.getInstance().hide(this@CalendarView.context)

                    // With no body or a finishing activity, nothing is updated and finished is not
                    // invoked.
                    if (response.body() == null || this@CalendarView.context.getActivity()?.isFinishing == true) {
                        return
                    }

                    val calendarResponse = response.body() ?: return
                    var isFirstCalendarLoad = false

                    // Only the first successful response builds the adapter; later responses
                    // refresh the existing one.
                    if (calendarAdapter != null) {
                        calendarAdapter?.updateCalendar(calendarResponse) // Update calendar
                    } else {
                        isFirstCalendarLoad = true

                        setupCalendarAdapter(calendarResponse, flow, isHotelType)
                    }

                    // Selected dates are read before the date range and shortcuts are updated.
                    // finished runs last, so its callers see the updated fields.
                    updateSelectedDate(calendarResponse, isHotelType)
                    updateDateRangeInput(calendarResponse.boxCheckInOut)
                    updateDateShortcuts(calendarResponse)

                    // Centering happens only once, so later reloads keep the user's scroll
                    // position.
                    if (isFirstCalendarLoad) {
                        centerDateShortcuts()
                    }
                    finished?.invoke()
                }

                // A failed request only hides the loader; finished is not invoked and the calendar
                // keeps its old state.
                override fun onFailure(call: Call<SDCalendarResponse>, t: Throwable) {
                    LoaderService.getInstance().hide(this@CalendarView.context)
                }
            })
        } else {
            // No city key means no request, so the loader shown by loadCalendar is hidden here.
            LoaderService.getInstance().hide(context)
        }
    }

    /**
     * The callbacks are attached before the adapter is set on the list.
     */
    private fun setupCalendarAdapter(calendarResponse: SDCalendarResponse, flow: String, isHotelType: Boolean) {
        initializeCalendarAdapter(calendarResponse, flow)
        handleCalendarCallback(isHotelType)
        handleCalendarEndpointCallback(isHotelType)

        binding.calendarRecyclerView.root.adapter = calendarAdapter
    }

    private fun initializeCalendarAdapter(calendarResponse: SDCalendarResponse, flow: String) {
        calendarAdapter = SDCalendarDefaults.createCalendarAdapter(calendarResponse, flow, context)
    }

    /**
     * A calendar interaction reloads with the adapter's params. After the response has rewritten
     * the selected fields, the new selection is reported.
     */
    private fun handleCalendarCallback(isHotelType: Boolean) {
        calendarAdapter?.callBack = { _, params ->
            loadCalendar(params) {
                if (isHotelType) {
                    val fromDate = selectedFromDate
                    val tillDate = selectedTillDate
                    // A range is reported only when the response filled both ends; otherwise
                    // nothing is sent.
                    if (!fromDate.isNullOrEmpty() && !tillDate.isNullOrEmpty()) {
                        callback.onSelectedDate(SelectedValue.DateRange(fromDate, tillDate))
                    }
                } else {
                    selectedDate?.let {
                        callback.onSelectedDate(SelectedValue.Date(it))
                    }
                }
            }
        }
    }

    /**
     * These are the four kinds of choice passed to onSelectedDate: a single date, a date range, a
     * shortcut id, or no preference.
     */
    sealed class SelectedValue {
        class Date(val date: String) : SelectedValue()
        class DateRange(val fromDate: String, val tillDate: String) : SelectedValue()
        class ShortCut(val id: String) : SelectedValue()
        class Flex() : SelectedValue()
    }

    /**
     * This reload only refreshes the calendar and reports no selection to the listener.
     */
    private fun handleCalendarEndpointCallback(isHotelType: Boolean) {
        calendarAdapter?.endpointCallBack = { _, params ->
            loadCalendar(params)
        }
    }

    private fun updateSelectedDate(calendarResponse: SDCalendarResponse, isHotelType: Boolean) {
        // Fields are cleared before filling, so a response without a selected value leaves them
        // empty. Range fields are cleared only in hotel mode.
        selectedDate = ""

        if (isHotelType) {
            selectedFromDate = ""
            selectedTillDate = ""
        }

        val selectedValue = calendarResponse.selectedValue

        if (selectedValue != null) {
            // The response's selected-value type decides which fields are set. A DateRange sets
            // from and till and leaves selectedDate empty.
            if (selectedValue is SDCalendarSelectedValue.DateRange) {
                selectedFromDate = selectedValue.from
                selectedTillDate = selectedValue.till
            }

            if (selectedValue is SDCalendarSelectedValue.Date) {
                selectedDate = selectedValue.date
            }
        }
    }

    private fun centerDateShortcuts() {
        binding.shortcutsRecyclerview.runWhenReady {
            // If no shortcut is selected, no scrolling happens.
            val position = emoticonButtonAdapter.selectedPosition ?: return@runWhenReady

            // Interior items are centered. Example: a 1080-pixel-wide list, a 200-pixel item and a
            // 16-pixel margin give an offset of 540 - 100 - 16 = 424. The first and last items are
            // only scrolled into view.
            if (position > 0 && position < emoticonButtonAdapter.itemCount - 1) {
                val margin = resources.getDimension(R.dimen.default_spacing_1_0x).toInt()
                // If the item's view is not laid out yet, its half width counts as 0.
                val halfItemWidth = binding.shortcutsRecyclerview.findViewHolderForAdapterPosition(position)?.itemView?.width?.div(2) ?: 0
                val center = binding.shortcutsRecyclerview.width / 2 - halfItemWidth - margin
                (binding.shortcutsRecyclerview.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, center)
            } else {
                (binding.shortcutsRecyclerview.layoutManager as? LinearLayoutManager)?.scrollToPosition(position)
            }
        }
    }

    private fun updateDateShortcuts(calendarResponse: SDCalendarResponse) {
        val buttons = mutableListOf<DateShortcut>()

        // Items without an id are skipped, so they never appear as buttons.
        calendarResponse.dateShortCuts.items.forEach { item ->
            val id = item.id
            if (id != null) {
                buttons.add(DateShortcut(id, item.label, item.icon))
            }
        }

        // The selected id is set before the new list is submitted.
        setSelectedDateShortcut(calendarResponse)

        emoticonButtonAdapter.submitList(buttons)
        // The listener is replaced on each response. A click marks the shortcut selected and
        // reports its id as a string.
        emoticonButtonAdapter.setOnClickListener(object : OnEmoticonButtonClickListener<DateShortcut> {
            override fun onItemClick(button: DateShortcut) {
                emoticonButtonAdapter.setSelectedIdentifier("${button.dateShortcutId}")
                callback.onSelectedDate(SelectedValue.ShortCut("${button.dateShortcutId}"))
            }
        })
    }

    private fun setSelectedDateShortcut(calendarResponse: SDCalendarResponse) {
        // When onResponse calls this, the adapter has already been created or updated.
        if (calendarAdapter != null) {
            emoticonButtonAdapter.setSelectedIdentifier("${calendarResponse.dateShortCuts.selected}")
            // Redraws the newly selected button if its position is known.
            emoticonButtonAdapter.selectedPosition?.let {
                emoticonButtonAdapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * Returns the unique key of the nearest city from the cities list.
     */
    private fun getCityUnique(latitude: Double, longitude: Double): String? {
        val nearestCity = getNearestCity(latitude, longitude)
        return nearestCity?.unique
    }

    // On equal distances a city in the current locale's country wins; limited-content cities are skipped
    private fun getNearestCity(latitude: Double, longitude: Double): CityResource? {
        // The keys are distances in meters from Location.distanceTo. Cities at exactly the same
        // distance share one entry.
        val citySet: HashMap<Float, CityResource> = hashMapOf()
        val country = LocaleHandler.getInstance().locale.country

        val from = Location("currentLocation")
        from.latitude = latitude
        from.longitude = longitude

        cities.forEach {
            val to = Location("destinationLocation")
            to.latitude = it.location.latitude
            to.longitude = it.location.longitude

            val distance = from.distanceTo(to)

            if (citySet.containsKey(distance)) {
                // Example: two cities both 1200.5 m away; the later one replaces the earlier only
                // if its country matches the locale's country, ignoring case.
                if (it.country.equals(country, true)) citySet[distance] = it
            } else {
                citySet[distance] = it
            }
        }

        // The seed is whichever entry the HashMap yields first. A city without limitedContent
        // replaces it when strictly closer or when the seed has limitedContent, so a
        // limitedContent city is returned only when no other exists. With no cities, next()
        // throws NoSuchElementException.
        var lowestDistance = citySet.entries.iterator().next().key
        var foundCity = citySet.entries.iterator().next().value

        for (c in citySet) {
            if (!c.value.limitedContent && (c.key < lowestDistance || foundCity.limitedContent)) {
                lowestDistance = c.key
                foundCity = c.value
            }
        }

        return foundCity
    }

    /**
     * The flow string is sent with each request and is also passed to the adapter factory. It is
     * chosen only by hotel or restaurant mode.
     */
    private fun getCalendarFlow(isHotelType: Boolean): String {
        return if (isHotelType) "hotel-search-bar-date-range-calendar" else "search-bar-restaurants"
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = Unit
}
