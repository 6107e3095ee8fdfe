/*
 * Drives a restaurant search-bar screen: it reads a serialized search-bar response from the
 * arguments, sets up a people-count picker, a horizontal row of date shortcuts and an availability
 * calendar, and hands the chosen filters back as an Intent through sendIntentBundle. Calendar data
 * comes only from loadCalendar, which runs again when the city changes, when the people count
 * changes and when the calendar adapter asks for new params. Each successful response updates the
 * adapter, the footer summary, selectedDate and the shortcut list. onCreateView must bind the
 * views before onViewCreated runs the setup steps, because setupCalendar touches the lateinit
 * calendarRecyclerView.
 */
package app.nl.galralix.features.searchbar.lastminutedine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.calendar.SDCalendarDefaults
import app.nl.galralix.extension.runWhenReady
import app.nl.galralix.features.search.models.search.DateShortcut
import app.nl.galralix.features.search.ui.adapter.EmoticonButtonAdapter
import app.nl.galralix.features.searchbar.BaseSearchFragment
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.LocationResource
import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.view.AmountOptionSelectView
import app.nl.galralix.view.interfaces.OnEmoticonButtonClickListener
import nl.galralix.sdcalendar.adapters.SDCalendarAdapter
import nl.galralix.sdcalendar.decoration.CalendarMonthsItemDecoration
import nl.galralix.sdcalendar.models.SDCalendarResponse
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue
import nl.galralix.sdcalendar.models.SDCalendarSettings
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LmdSearchFragment : BaseSearchFragment() {

    /**
     * A null value means no date preference and is set by the no-preference button. loadCalendar
     * resets it to an empty string and then to the response's date, if it has one.
     */
    private var selectedDate: String? = null
    /**
     * Its selectedIdentifier is what the result Intent sends as date_shortcut_key.
     */
    private val emoticonButtonAdapter = EmoticonButtonAdapter<DateShortcut>()
    private var restaurantSearchBarResponse: RestaurantSearchBarResponse? = null
    /**
     * Starts at 1 and is replaced by numPeople in onViewCreated. It is sent both as amount_key and
     * as the people count in every calendar request.
     */
    private var selectedAmount: Int = 1
    private var peopleAmountOptionSelect: AmountOptionSelectView? = null
    /**
     * Stays null until the first calendar response with a body arrives. Its nullness marks a first
     * build in loadCalendar and gates setSelectedDateShortcut.
     */
    private var calendarAdapter: SDCalendarAdapter? = null
    private var footerContainer: LinearLayoutCompat? = null
    private var footerTextView: TextView? = null
    private lateinit var calendarRecyclerView: RecyclerView
    override fun getLayout(): Int = R.layout.lmd_search_fragment

    override fun getLocationInputLabel(): String {
        return getTranslation("12014.App_NearbyRestaurantsLabel")
    }

    companion object {
        const val TAG_BOTTOM_SHEET_FRAGMENT = "PersonCountBottomSheetDialogFragment"

        /**
         * The "searchbar" key must match the one onViewCreated reads back.
         */
        fun newInstance(searchBar: RestaurantSearchBarResponse): LmdSearchFragment {
            val bundle = Bundle()
            bundle.putSerializable("searchbar", searchBar)
            return LmdSearchFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The views are looked up on the view returned by the base class, so these ids must exist
        // in the layout it inflates.
        peopleAmountOptionSelect = view.findViewById(R.id.peopleAmountOptionSelect)
        calendarRecyclerView = view.findViewById(R.id.calendar_recycler_view)
        footerContainer = view.findViewById(R.id.wrapper_footer_title)
        footerTextView  = view.findViewById(R.id.tv_footer_title)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            restaurantSearchBarResponse =
                it.getSerializable("searchbar") as RestaurantSearchBarResponse
            selectedAmount = restaurantSearchBarResponse!!.numPeople
            selectedDate = restaurantSearchBarResponse!!.date
            // Seeds the city from the search-bar coordinates, using an empty name when location is
            // null. loadCalendar needs these coordinates, or it returns before making any request.
            newSelectedCity = (
                CityResource(
                    restaurantSearchBarResponse!!.searchBar.location ?: "",
                    LocationResource(
                        restaurantSearchBarResponse!!.searchBar.latitude,
                        restaurantSearchBarResponse!!.searchBar.longitude
                    ),
                    10f
                )
            )
        }

        // setupPeopleAmountOptionSelect loads with searchBar.params and setupCalendar loads with
        // calendarParams, both while no adapter exists. The first response to arrive creates the
        // adapter and a later one only updates it.
        setupPeopleAmountOptionSelect()
        setupShortcutsRecyclerView()
        setupCalendar()
        setupNoPreferenceButton()
        initializeLocationLists()
        updateTextInputEditText()

        // Reloads with the loader shown, preferring the adapter's current params so the calendar's
        // own state survives a city change.
        viewModel.currentSelectedCity.observe(viewLifecycleOwner, Observer {
            val currentCalendarParams = calendarAdapter?.getCurrentParams() ?: restaurantSearchBarResponse?.calendarParams

            currentCalendarParams?.let {
                loadCalendar(it, true)
            }
        })
    }

    private fun setupNoPreferenceButton() {
        // view!! means this may only run after onCreateView has returned a view.
        view!!.findViewById<Button>(R.id.no_preference_button).text = getTranslation("12011.App_SearchDataButtonFlexDate")
        view!!.findViewById<Button>(R.id.no_preference_button).setOnClickListener {
            // Clears the calendar selection, the date and the shortcut, then returns the result at
            // once without waiting for a reload.
            calendarAdapter?.unselect()
            selectedDate = null
            emoticonButtonAdapter.setSelectedIdentifier(null)
            createIntentBundle()
        }
    }

    override fun createIntentBundle() {
        val resultIntent = Intent().apply {
            putExtra("date_shortcut_key", emoticonButtonAdapter.selectedIdentifier)
            // An empty or null city name is sent as a null extra, not as an empty string.
            putExtra("location_key", newSelectedCity?.headerName.takeIf { !it.isNullOrEmpty() })
            putExtra("latitude_key", newSelectedCity?.location?.latitude)
            putExtra("longitude_key", newSelectedCity?.location?.longitude)
            putExtra("amount_key", selectedAmount)
            putExtra("date_key", selectedDate)
        }

        sendIntentBundle(resultIntent)
    }

    private fun setupPeopleAmountOptionSelect() {

        restaurantSearchBarResponse?.let {
            // Only the adapter's params or the search bar's params are used here, never
            // calendarParams.
            val currentCalendarParams = calendarAdapter?.getCurrentParams() ?: it.searchBar.params

            currentCalendarParams?.let {
                loadCalendar(it, false)
            }
        }

        peopleAmountOptionSelect?.let {
            it.fragmentManager = parentFragmentManager
            it.drawerTitle = restaurantSearchBarResponse?.peopleOptionsTitle ?: ""

            restaurantSearchBarResponse?.peopleOptions?.let { peopleOptions ->
                it.setAmountOptions(peopleOptions)
            }

            restaurantSearchBarResponse?.selectedNumOfPeopleOption?.let { selectedNumOfPeopleOption ->
                it.setInitialAmount(selectedNumOfPeopleOption)
            }

            // Records the new count and refetches without the loader. The adapter's params are
            // reused so the calendar keeps its current state.
            it.onAmountOptionChanged = { amountFormValue ->
                selectedAmount = amountFormValue

                val currentCalendarParams = calendarAdapter?.getCurrentParams() ?: restaurantSearchBarResponse?.searchBar?.params

                currentCalendarParams?.let {
                    loadCalendar(it, false)
                }
            }
        }
    }

    private fun setupShortcutsRecyclerView() {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.shortcutsRecyclerview).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(MarginDecoration())
        }

        recyclerView.adapter = emoticonButtonAdapter
    }

    /**
     * Defaults allow callers to pass only params. With no latitude, no longitude or a null city
     * from getCityUnique, no request is made.
     */
    private fun loadCalendar(params: HashMap<String, String> = HashMap(), showLoader: Boolean = false){
        if (showLoader) {
            activity?.let {
                LoaderService.getInstance().show(it)
            }
        }

        val city = getCityUnique(newSelectedCity?.location?.latitude ?: return,newSelectedCity?.location?.longitude ?: return) ?: return

        // Retrofit's enqueue runs the call off the main thread and delivers the callbacks on the
        // Android main thread.
        RestService.getAvailabilityEndPoint().getCalendar("search-bar-restaurants",selectedAmount,city, params)
            .enqueue(object : Callback<SDCalendarResponse?> {
                override fun onResponse(
                    call: Call<SDCalendarResponse?>,
                    response: Response<SDCalendarResponse?>
                ) {
                    // If the fragment has no activity, the whole response is ignored, including
                    // hiding the loader.
                    val activity = activity ?: return

                    if (showLoader) {
                        LoaderService.getInstance().hide(activity)
                    }

                    // A null body, as in an unsuccessful response, leaves all state unchanged.
                    response.body()?.let { calendarResponse ->
                        if (!activity.isFinishing) {
                            // Read before the adapter is created, so centering happens only for
                            // the first build.
                            val isNewCalendar = calendarAdapter == null

                            if (calendarAdapter != null) {
                                calendarAdapter?.updateCalendar(calendarResponse)
                            } else {
                                calendarAdapter = SDCalendarDefaults.createCalendarAdapter(calendarResponse,"search-bar-restaurants", activity).apply {
                                    // Both adapter callbacks reload with whatever params the
                                    // adapter supplies, with no loader.
                                    callBack = { _, currentParams ->
                                        loadCalendar(currentParams)
                                    }
                                    endpointCallBack = { _, currentParams ->
                                        loadCalendar(currentParams)
                                    }
                                }

                                calendarRecyclerView.adapter = calendarAdapter
                            }

                            updateFooterTextView(calendarResponse.summary)

                            // Reset first so a response without a Date selection does not keep an
                            // earlier date. The empty string here differs from the null set by the
                            // no-preference button.
                            selectedDate = ""

                            val selectedValue = calendarResponse.selectedValue
                            if(selectedValue is SDCalendarSelectedValue.Date) {
                                selectedDate = selectedValue.date
                            }

                            // The adapter is non-null by now, so setSelectedDateShortcut does
                            // apply the response's selection.
                            updateDateShortcuts(calendarResponse)

                            if (isNewCalendar) {
                                centerDateShortcuts()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<SDCalendarResponse?>, t: Throwable) {
                    activity?.let {
                        if (showLoader) {
                            LoaderService.getInstance().hide(it)
                        }
                    }
                }
            })
    }

    /**
     * Scrolls the selected shortcut toward the middle of the row, inside a runWhenReady block on
     * the row.
     */
    private fun centerDateShortcuts() {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.shortcutsRecyclerview)

        recyclerView.runWhenReady {
            val selectedItemPosition = emoticonButtonAdapter.selectedPosition ?: return@runWhenReady

            // Only items strictly between the first and last are centered. The ends just scroll
            // into view.
            if (selectedItemPosition > 0 && selectedItemPosition < emoticonButtonAdapter.itemCount - 1) {
                val spacingOffset =
                    resources.getDimension(R.dimen.default_spacing_1_0x).toInt()

                val firstChildWidth = recyclerView.findViewHolderForAdapterPosition(
                    selectedItemPosition
                )?.itemView?.width ?: 0
                // For a 1000 px row and a 200 px item, the offset is 500 - 100 = 400, and the
                // spacing is then subtracted. If the holder is not laid out, the width is 0 and
                // only half the row width is used.
                val recyclerViewCenter = (recyclerView.width / 2) - firstChildWidth / 2
                val offset = recyclerViewCenter - spacingOffset

                (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    selectedItemPosition,
                    offset
                )
            } else {
                (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(
                    selectedItemPosition
                )
            }
        }
    }

    private fun updateDateShortcuts(calendarResponse: SDCalendarResponse) {
        // Items without an id are dropped, so the list can be shorter than the response.
        val dateShortcuts = calendarResponse.dateShortCuts.items.mapNotNull {
            it.id?.let { dateShortcutId -> DateShortcut(dateShortcutId, it.label, it.icon) }
        }

        // The selection is set before submitList, so the new list is drawn with it.
        setSelectedDateShortcut(calendarResponse)

        emoticonButtonAdapter.submitList(dateShortcuts)

        // The listener is replaced on every response, and each click sends the result immediately.
        emoticonButtonAdapter.setOnClickListener(object : OnEmoticonButtonClickListener<DateShortcut> {
            override fun onItemClick(button: DateShortcut) {
                // Clicks do nothing while no search-bar response was read from the arguments.
                restaurantSearchBarResponse?.let {
                    emoticonButtonAdapter.setSelectedIdentifier(button.dateShortcutId.toString())
                    createIntentBundle()
                }
            }
        })
    }

    private fun setSelectedDateShortcut(calendarResponse: SDCalendarResponse) {
        // Only update the selected date shortcut once the calendar adapter exists
        if (calendarAdapter == null) return

        emoticonButtonAdapter.setSelectedIdentifier(calendarResponse.dateShortCuts.selected.toString())

        // Redraws only the selected item's row.
        emoticonButtonAdapter.selectedPosition?.let { selectedPosition ->
            emoticonButtonAdapter.notifyItemChanged(selectedPosition)
        }
    }

    private fun setupCalendar() {
        // Nested scrolling is turned off for the calendar list.
        calendarRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        calendarRecyclerView.addItemDecoration(CalendarMonthsItemDecoration(SDCalendarSettings()))
        calendarRecyclerView.isNestedScrollingEnabled = false

        // Area to get data from searchbar response to load.
        restaurantSearchBarResponse?.let {
            // The first load shows the loader, while the earlier load from the people picker does
            // not.
            loadCalendar(it.calendarParams, true)
        }
    }

    private fun updateFooterTextView(summary: String) {
        footerTextView?.text = summary
        // An empty summary hides the whole footer container, not just the text.
        footerContainer?.visibility = if (summary.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun updateTextInputEditText() {

        // mSearchInputEditText comes from the base class, and nothing here runs when it is null.
        mSearchInputEditText?.let {

            it.hint = getTranslation("12007.App_SearchDataPlaceholderLMD")

            it.typeface = ResourcesCompat.getFont(it.context, R.font.roboto_medium)

            // A null title gives the field empty text, so the hint shows instead.
            it.setText(restaurantSearchBarResponse?.searchBar?.title)
        }
    }
}
