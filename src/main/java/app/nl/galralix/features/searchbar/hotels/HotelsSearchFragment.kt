/*
 * Shows the hotel search bar's options and collects the user's room count, location and dates. Its
 * starting state comes from a serialized HotelSearchBarResponse in the arguments, which seeds the
 * date, room count, city and stepper bounds. A room-count stepper and a bottom sheet both change
 * selectedAmount and reload the calendar. Calendar data arrives asynchronously from the
 * availability endpoint, and each response replaces the chosen dates, footer, check-in/out box and
 * shortcut row. The no-preference button and the date shortcuts both end in createIntentBundle,
 * which packs the current selections into an Intent and hands it to sendIntentBundle.
 */
package app.nl.galralix.features.searchbar.hotels

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.extension.runWhenReady
import app.nl.galralix.extension.setColorTint
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.search.models.search.DateShortcut
import app.nl.galralix.features.search.ui.adapter.EmoticonButtonAdapter
import app.nl.galralix.features.searchbar.BaseSearchFragment
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.LocationResource
import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse
import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse.RoomOption
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.view.daterangeinput.DateRangeInputView
import app.nl.galralix.view.interfaces.OnEmoticonButtonClickListener

import nl.galralix.sdcalendar.adapters.SDCalendarAdapter
import nl.galralix.sdcalendar.decoration.CalendarMonthsItemDecoration
import nl.galralix.sdcalendar.models.SDCalendarBoxCheckInOut
import nl.galralix.sdcalendar.models.SDCalendarResponse
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue
import nl.galralix.sdcalendar.models.SDCalendarSettings

import app.nl.galralix.calendar.SDCalendarDefaults

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OnRoomCountClickListener so the room-count bottom sheet, which gets this fragment as
 * its target, can report the chosen option through onRoomCountClicked.
 */
class HotelsSearchFragment : BaseSearchFragment(), RoomCountBottomSheetDialogFragment.OnRoomCountClickListener {
    // region Properties

    private var selectedAmount: Int = 1
    /**
     * Together with min, this bounds the stepper. They come from the keys of the last and first
     * roomOptions entries, so the range follows that list's order. Both stay 0 if no arguments
     * were supplied.
     */
    private var max: Int = 0
    private var min: Int = 0
    /**
     * Holds the date shortcut buttons; its selectedIdentifier is sent as date_shortcut_key.
     */
    private var emoticonButtonAdapter: EmoticonButtonAdapter<DateShortcut> = EmoticonButtonAdapter()
    private var hotelSearchBarResponse: HotelSearchBarResponse? = null

    private lateinit var calendarRecyclerView: RecyclerView
    /**
     * Stays null until the first calendar response arrives; loadCalendar uses that null to tell a
     * first load from an in-place update.
     */
    private var calendarAdapter: SDCalendarAdapter? = null

    /**
     * Kept so that configuration changes can be forwarded to the sheet while it exists.
     */
    private var bottomSheet: RoomCountBottomSheetDialogFragment? = null
    private var totalPersonsLayout: ConstraintLayout? = null
    private var tvTotalPersons: TextView? = null
    private var tvPersonsLabel: TextView? = null
    private var iVSubtractButton: ImageView? = null
    private var iVAddButton: ImageView? = null
    private var wrapperFooterTitle: LinearLayoutCompat? = null
    private var tvFooterTitle: TextView? = null
    private var dateRangeInputView: DateRangeInputView? = null

    /**
     * Holds null after the no-preference button is used, and an empty string after any calendar
     * response that carries no matching selected value.
     */
    private var selectedDate: String? = null
    private var selectedTillDate: String? = null

    // endregion

    // region LifeCycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Views are looked up once here; onViewCreated needs calendarRecyclerView to be set before
        // setupCalendar runs.
        totalPersonsLayout = view.findViewById(R.id.ll_total_persons_container)
        tvTotalPersons = view.findViewById(R.id.tv_total_persons)
        tvPersonsLabel = view.findViewById(R.id.tv_persons_label)
        iVSubtractButton = view.findViewById(R.id.iv_subtract_button)
        iVAddButton = view.findViewById(R.id.iv_add_button)
        calendarRecyclerView = view.findViewById(R.id.calendar_recycler_view)
        wrapperFooterTitle = view.findViewById(R.id.wrapper_footer_title)
        tvFooterTitle = view.findViewById(R.id.tv_footer_title)
        dateRangeInputView = view.findViewById(R.id.date_range_input_view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // newInstance always stores the response under this key; a bundle without it would
            // make the non-null cast throw.
            hotelSearchBarResponse = it.getSerializable("searchbar") as HotelSearchBarResponse
            hotelSearchBarResponse?.let { response ->
                selectedDate = response.searchBar.fromDate
                selectedAmount = response.getNumRooms()

                newSelectedCity = CityResource(response.searchBar.location.orEmpty(), LocationResource(response.searchBar.latitude, response.searchBar.longitude), 10f)
                // first() and last() throw on an empty roomOptions list, so the response must
                // carry at least one option.
                min = response.roomOptions.first().key
                max = response.roomOptions.last().key
            }
        }

        // Order matters here. Both setup calls read hotelSearchBarResponse, which is assigned
        // above. setupCalendar starts the first calendar request, and it needs the RecyclerView
        // looked up in onCreateView.
        setupPersonsView()
        setupShortcutsRecyclerView()

        setupCalendar()
        setupNoPreferenceButton()
        initializeLocationLists()

        initializeTotalPersons()
        updateTextInputEditText()

        // Reload calendar when location is changed
        viewModel.currentSelectedCity.observe(viewLifecycleOwner, {
            val calendarParams = calendarAdapter?.getCurrentParams() ?: hotelSearchBarResponse?.searchBar?.getParams()

            calendarParams?.let { params ->
                loadCalendar(params, true)
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a sheet opened during this fragment's life receives the change.
        bottomSheet?.configurationChanged()
    }

    override fun getLayout(): Int = R.layout.hotels_search_fragment

    // endregion

    // region Functions

    private fun setupPersonsView() {
        // Shows the room option already chosen in the response before the user changes anything.
        updatePersonsView(hotelSearchBarResponse?.getSelectedRoomOption())
        totalPersonsLayout?.setOnClickListener {
            openRoomsBottomSheet()
        }
    }

    private fun initializeTotalPersons() {
        // Both buttons route to onClick below, which branches on the view id.
        iVAddButton?.setOnClickListener(this)
        iVSubtractButton?.setOnClickListener(this)
    }

    private fun openRoomsBottomSheet() {
        hotelSearchBarResponse?.let { response ->
            bottomSheet = RoomCountBottomSheetDialogFragment.newInstance(response.roomOptionsTitle, response.roomOptions)
            // Request code 0 is passed along with this fragment as the sheet's target.
            bottomSheet?.setTargetFragment(this, 0)
            bottomSheet?.show(parentFragmentManager, TAG_BOTTOM_SHEET_FRAGMENT)
        }
    }

    /**
     * The option key becomes the new count. updatePersonsView writes it back into the response,
     * and then the calendar reloads for that count.
     */
    override fun onRoomCountClicked(roomOption: RoomOption) {
        selectedAmount = roomOption.key
        updatePersonsView(roomOption)
        reloadCalendar()
    }

    override fun createIntentBundle() {
        val intent = Intent()
        intent.putExtra("date_shortcut_key", emoticonButtonAdapter.selectedIdentifier)
        // An empty or missing headerName is sent as null rather than as an empty string.
        intent.putExtra("location_key", if (newSelectedCity?.headerName.isNullOrEmpty()) null else newSelectedCity?.headerName)
        intent.putExtra("longitude_key", newSelectedCity?.location?.longitude)
        intent.putExtra("latitude_key", newSelectedCity?.location?.latitude)
        intent.putExtra("amount_key", selectedAmount)
        // These may be null (no preference), empty (the calendar gave no selection) or a date
        // string from the latest calendar response.
        intent.putExtra("date_key", selectedDate)
        intent.putExtra("till_key", selectedTillDate)

        sendIntentBundle(intent)
    }

    /**
     * Clamps the count to [min, max]. For example, with min 1, max 4 and a count of 4, add leaves
     * it at 4. The view update and calendar reload run for any non-null view passed here, not only
     * the two stepper buttons.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        view?.let {
            when (it.id) {
                R.id.iv_add_button -> if(selectedAmount < max) selectedAmount++
                R.id.iv_subtract_button -> if(selectedAmount > min) selectedAmount--
            }
            updatePersonsView(hotelSearchBarResponse?.getRoomOption(selectedAmount))

            reloadCalendar()
        }
    }

    override fun getLocationInputLabel(): String {
        return getTranslation("12015.App_NearbyHotelsLabel")
    }

    private fun setupShortcutsRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.shortcutsRecyclerview)
        // Lays the shortcut buttons out in one horizontal row.
        val itemLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = itemLayoutManager

        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addItemDecoration(MarginDecoration())
        recyclerView.adapter = emoticonButtonAdapter
    }

    /**
     * A null option leaves the labels and the response unchanged. The buttons are still recolored,
     * each turning gray exactly at its bound.
     */
    fun updatePersonsView(roomOption: RoomOption?) {

        roomOption?.let { roomOption ->
            tvPersonsLabel?.text = roomOption.valueLabel
            tvTotalPersons?.text = roomOption.valueAmount.toString()

            hotelSearchBarResponse?.update(roomOption.key)
        }

        iVSubtractButton.setColorTint(if (selectedAmount == min) R.color.gray_radio_button else R.color.red)
        iVAddButton.setColorTint(if (selectedAmount == max) R.color.gray_radio_button else R.color.green)
    }


    private fun reloadCalendar() {
        // Before the first response there is no adapter, so an empty parameter map is sent.
        val calendarParams = calendarAdapter?.getCurrentParams() ?: HashMap()
        loadCalendar(calendarParams)
    }

    /**
     * Shows the loader only when asked. If no city key can be built, it hides the loader at once
     * and sends no request. Otherwise the loader is hidden in the callback, on both success and
     * failure.
     */
    fun loadCalendar(params: HashMap<String, String> = hashMapOf(), showLoader: Boolean = false) {
        if(showLoader) {
            LoaderService.getInstance().show(requireActivity())
        }

        // Reads paramNumRooms rather than selectedAmount; both callers run updatePersonsView, which
        // passes the chosen key to update(), before reloadCalendar.
        val amount = hotelSearchBarResponse?.paramNumRooms ?: 0
        // getCityUnique is called only when both coordinates are non-null; otherwise cityUnique
        // stays null and no request is made.
        val cityUnique = if (newSelectedCity?.location?.latitude != null && newSelectedCity?.location?.longitude != null) {
            getCityUnique(newSelectedCity?.location?.latitude!!, newSelectedCity?.location?.longitude!!)
        } else null
        if(showLoader && cityUnique == null) {
            LoaderService.getInstance().hide(requireActivity())
        }
        if(cityUnique != null) {
            // The same calendar identifier is passed to the adapter factory below.
            RestService.getAvailabilityEndPoint().getCalendar("hotel-search-bar-date-range-calendar", amount, cityUnique, params)
                    .enqueue(object : Callback<SDCalendarResponse> {
                        override fun onResponse(call: Call<SDCalendarResponse>, response: Response<SDCalendarResponse>) {
                            if(showLoader) {
                                activity?.let { LoaderService.getInstance().hide(it) }
                            }
                            response.body()?.let {
                                // Skips the update while detached or the activity is finishing,
                                // since the code below calls requireActivity().
                                if(activity?.isFinishing != false) return
                                response.body()?.let {
                                    // On the first response an adapter is created and wired so
                                    // that calendar interactions fetch a new calendar with the
                                    // params they supply, showing the loader. Later responses
                                    // update the existing adapter in place.
                                    val isFirstLoad = calendarAdapter == null
                                    if(calendarAdapter != null) {
                                        calendarAdapter!!.updateCalendar(it)
                                    } else {
                                        calendarAdapter = SDCalendarDefaults.createCalendarAdapter(it, "hotel-search-bar-date-range-calendar", requireActivity())
                                        calendarAdapter?.callBack = { _, params ->
                                            loadCalendar(params, true)
                                        }

                                        calendarAdapter?.endpointCallBack = {_, params ->
                                            loadCalendar(params, true)
                                        }

                                        calendarRecyclerView.adapter = calendarAdapter
                                    }
                                    // The footer row is shown only for a non-empty summary.
                                    updateFooterTextView(it.summary)

                                    // Reset date preference
                                    selectedDate = ""
                                    // The dates are cleared first so that a response with no
                                    // selection, or with a selection of another type, does not
                                    // leave stale dates behind.
                                    selectedTillDate = ""

                                    // Take over the selected date or date range
                                    val selectedValue = it.selectedValue
                                    selectedValue?.let { value ->
                                        if (value is SDCalendarSelectedValue.DateRange) {
                                            selectedDate = value.from
                                            selectedTillDate = value.till
                                        }

                                        if (value is SDCalendarSelectedValue.Date) {
                                            // A single date leaves selectedTillDate empty.
                                            selectedDate = value.date
                                        }
                                    }

                                    updateDateRangeInput(it.boxCheckInOut)
                                    updateDateShortcuts(it)
                                    // Centering happens only on the first load, so later reloads
                                    // do not move the row the user may have scrolled.
                                    if(isFirstLoad) centerDateShortcuts()
                                }
                            }
                        }
                        // A failed request only hides the loader; the calendar keeps its previous
                        // contents.
                        override fun onFailure(call: Call<SDCalendarResponse>, t: Throwable) {
                            if(showLoader) {
                                activity?.let { LoaderService.getInstance().hide(it) }
                            }
                        }
                    })
        }
    }

    /**
     * Runs once the row is ready and scrolls the selected shortcut into view. Interior items get
     * an offset that centers them: offset = row width / 2 − item width / 2 − spacing. For example,
     * a 1080 px row and a 200 px item give 540 − 100 − spacing. The first and last items are just
     * scrolled to. If the item's view holder is not bound yet, its half width counts as 0.
     */
    fun centerDateShortcuts() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.shortcutsRecyclerview)
        recyclerView.runWhenReady {
            emoticonButtonAdapter.selectedPosition?.let { position ->
                if(position > 0 && position < emoticonButtonAdapter.itemCount -1) {
                    val padding = this.resources.getDimension(R.dimen.default_spacing_1_0x).toInt()

                    val viewHolder = requireView().findViewById<RecyclerView>(R.id.shortcutsRecyclerview)
                        .findViewHolderForAdapterPosition(position)
                    // This is 0 when the item has not been laid out yet, so the centering then
                    // falls short by half an item.
                    val halfIconWidth = if(viewHolder != null) viewHolder.itemView.width/2 else 0

                    val scrollToPosition =
                        requireView()
                            .findViewById<RecyclerView>(R.id.shortcutsRecyclerview).width/2 - halfIconWidth - padding

                    (requireView().findViewById<RecyclerView>(R.id.shortcutsRecyclerview).layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        position, scrollToPosition)

                } else {
                    (requireView().findViewById<RecyclerView>(R.id.shortcutsRecyclerview).layoutManager as? LinearLayoutManager)?.scrollToPosition(
                        position)
                }
            }
        }
    }

    fun updateDateShortcuts(calendarResponse: SDCalendarResponse) {
        val buttons = ArrayList<DateShortcut>()
        // Shortcuts without an id are dropped; map is used here only for its side effect of
        // filling buttons.
        calendarResponse.dateShortCuts.items.map {
            it.id?.let { identifier ->
                buttons.add(DateShortcut(identifier, it.label, it.icon))
            }
        }

        // The selection is set before the new list is submitted. It only takes effect when a
        // calendar adapter exists, which is always the case when called from the response handler.
        setSelectedDateShortcut(calendarResponse)
        emoticonButtonAdapter.submitList(buttons)
        emoticonButtonAdapter.setOnClickListener(object : OnEmoticonButtonClickListener<DateShortcut> {
            // A tap selects the shortcut and sends the search at once. Taps are ignored when no
            // search bar response was supplied.
            override fun onItemClick(button: DateShortcut) {
                hotelSearchBarResponse?.let {
                    emoticonButtonAdapter.setSelectedIdentifier(button.dateShortcutId.toString())
                    createIntentBundle()
                }
            }
        })
    }

    private fun setSelectedDateShortcut(calendarResponse: SDCalendarResponse) {
        calendarAdapter?.let {
            emoticonButtonAdapter.setSelectedIdentifier(calendarResponse.dateShortCuts.selected.toString())

            val selectedPosition = emoticonButtonAdapter.selectedPosition
            if (selectedPosition != null) {
                // Redraws the newly selected button when its position is known.
                emoticonButtonAdapter.notifyItemChanged(selectedPosition)
            }
        }
    }

    private fun setupCalendar() {
        // Nested scrolling is turned off, so the calendar scrolls with the enclosing scroll view,
        // which focusOnSection drives.
        calendarRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(CalendarMonthsItemDecoration(SDCalendarSettings()))
            isNestedScrollingEnabled = false
        }

        // No initial load happens unless the response supplies params; the calendar then first
        // loads when the observed city changes.
        val calendarParams = hotelSearchBarResponse?.searchBar?.getParams()

        calendarParams?.let { params ->
            loadCalendar(params, true)
        }
    }

    private fun setupNoPreferenceButton() {
        val noPreferenceButton = requireView().findViewById<Button>(R.id.no_preference_button)
        noPreferenceButton.text = getTranslation("12011.App_SearchDataButtonFlexDate")
        // Clears both dates to null and removes the shortcut selection before sending, so the
        // search is sent with no date preference.
        noPreferenceButton.setOnClickListener {
            selectedDate = null
            selectedTillDate = null
            emoticonButtonAdapter.setSelectedIdentifier(null)
            createIntentBundle()
        }
    }

    fun updateFooterTextView(summary: String) {
        tvFooterTitle?.text = summary
        wrapperFooterTitle?.visibility = if(summary.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun updateDateRangeInput(boxCheckInCheckCheckOut: SDCalendarBoxCheckInOut?) {
        if (boxCheckInCheckCheckOut != null) {
            // Tapping a section of the check-in/out input scrolls the page to the calendar.
            dateRangeInputView?.setup(boxCheckInCheckCheckOut) {
                focusOnSection(calendarRecyclerView)
            }
            // A response without a check-in/out box hides the input entirely.
            dateRangeInputView.visible()
        } else {
            dateRangeInputView.gone()
        }
    }

    private fun focusOnSection(childView: View) {
        // A view's top is measured from its parent, so this scroll target lines up only when the
        // calendar's parent is the scroll view's content.
        val height = childView.top
        mScrollView?.smoothScrollTo(0, height)
    }

    override fun updateTextInputEditText() {
        mSearchInputEditText?.let { editText ->
            editText.hint = this.getTranslation("12009.App_SearchDataPlaceholderHotels")
            editText.typeface = ResourcesCompat.getFont(editText.context, R.font.roboto_medium)
            // The field shows the title of the search bar from the arguments, or empty text when
            // there is no response.
            editText.setText(hotelSearchBarResponse?.searchBar?.title)
        }
    }

    // endregion

    companion object {
        /**
         * Stores the response under the key that onViewCreated reads back.
         */
        fun newInstance(searchBar: HotelSearchBarResponse): HotelsSearchFragment =
                HotelsSearchFragment().apply {
                    val bundle = Bundle().apply {
                        putSerializable("searchbar", searchBar)
                    }

                    arguments = bundle
                }

        /**
         * Fragment manager tag used when showing the room-count sheet.
         */
        const val TAG_BOTTOM_SHEET_FRAGMENT = "RoomCountBottomSheetDialogFragment"
    }
}
