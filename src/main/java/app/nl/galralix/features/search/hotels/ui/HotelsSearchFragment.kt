/*
 * Lets the user pick a room count and a date range for a hotel search, then hands the choices back
 * in an Intent. onCreateView binds the views and seeds selectedDate, selectedAmount and
 * newSelectedCity from the HotelSearchBar kept in the arguments; onViewCreated then wires the room
 * picker, the bottom sheet, the calendar and the no-preference button. Changing the room count,
 * through the +/- buttons or the bottom-sheet list, refreshes the labels, passes the key to
 * searchBar and reloads the calendar with the adapter's current params. Each calendar response
 * replaces selectedDate and selectedTillDate, which createIntentBundle sends together with the
 * city and the room count.
 */
package app.nl.galralix.features.search.hotels.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.calendar.SDCalendarDefaults
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.setColorTint
import app.nl.galralix.extension.visible
import app.nl.galralix.features.search.BaseSearchFragment
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.LocationResource
import app.nl.galralix.models.resources.searchbar.HotelSearchBar
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.view.bottomsheet.DataType
import app.nl.galralix.view.bottomsheet.SDBottomSheetBehaviour
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetAdapter
import app.nl.galralix.view.interfaces.OnItemClickListener

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.util.HashMap

import nl.galralix.sdcalendar.adapters.SDCalendarAdapter
import nl.galralix.sdcalendar.decoration.CalendarMonthsItemDecoration
import nl.galralix.sdcalendar.models.SDCalendarSettings
import nl.galralix.sdcalendar.models.SDCalendarResponse
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The no-argument constructor is what Android calls when it recreates a fragment, so every other
 * piece of state has to come back through the arguments Bundle.
 */
class HotelsSearchFragment() : BaseSearchFragment() {

    /**
     * Stores the search bar only in the arguments; an instance built with the no-argument
     * constructor has no arguments, so reading searchBar on it makes requireArguments throw.
     */
    constructor(searchBar: HotelSearchBar) : this() {
        arguments = Bundle().apply { putSerializable("searchbar", searchBar) }
    }

    // Kept in the arguments, so a fragment that the system recreates reads it again.
    val searchBar by lazy { requireArguments().getSerializable("searchbar") as HotelSearchBar }

    private lateinit var mAnimFadeIn: Animation
    private lateinit var mAnimFadeOut: Animation

    /**
     * Overwritten with searchBar.numRooms in onCreateView; onClick keeps it within min..max, and
     * the bottom sheet sets it to the key of the chosen option.
     */
    private var selectedAmount = 1

    private var personsView: ConstraintLayout? = null

    private var subtractPersonButton: ImageView? = null
    private var addPersonButton: ImageView? = null
    private var personTotalTextView: TextView? = null
    private var personTitleTextView: TextView? = null
    /**
     * Null until the rooms sheet first opens, so dismissSheet calls from the close button or the
     * dimmed view do nothing before then; each opening replaces it.
     */
    private var mBottomSheetBehavior: SDBottomSheetBehaviour? = null

    private lateinit var calendarRecyclerView: RecyclerView
    /**
     * Created on the first successful calendar response and updated in place by later ones;
     * reloadCalendar reads its currentParams.
     */
    var calendarAdapter: SDCalendarAdapter? = null

    private lateinit var mBottomSheetDrawerContainer: ConstraintLayout
    private lateinit var mBottomSheetDrawer: LinearLayout
    private lateinit var mDrawerRecyclerView: RecyclerView
    private lateinit var mDimmedView: View
    private var footerContainer: LinearLayoutCompat? = null
    private var footerTextView: TextView? = null


    /**
     * Null means no preference, set by the no-preference button; an empty string means the latest
     * calendar response carried no selection.
     */
    private var selectedDate: String? = null
    private var selectedTillDate: String? = null

    /**
     * Taken from the first and last room options when first read, so roomOptions must be
     * non-empty and ordered by key. An empty list throws NoSuchElementException there.
     */
    val min: Int by lazy { searchBar.roomOptions.first().key }

    val max: Int by lazy { searchBar.roomOptions.last().key }

    override val locationInputLabel: String
        get() = getTranslation("12015.App_NearbyHotelsLabel")

    override fun getLayout(): Int {
        return R.layout.hotels_search_fragment
    }

    /**
     * Seeds state here, before onViewCreated runs, because setupPersonsView compares
     * selectedAmount with min and max to tint the buttons.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        view.let {
            personsView = it.findViewById(R.id.ll_total_persons_container)
            personTotalTextView = it.findViewById(R.id.tv_total_persons)
            personTitleTextView = it.findViewById(R.id.tv_persons_label)
            subtractPersonButton = it.findViewById(R.id.iv_subtract_button)
            addPersonButton = it.findViewById(R.id.iv_add_button)
            calendarRecyclerView = it.findViewById(R.id.calendar_recycler_view)
            footerContainer = view.findViewById(R.id.wrapper_footer_title)
            footerTextView = view.findViewById(R.id.tv_footer_title)
        }

        selectedDate = searchBar.fromDate
        selectedAmount = searchBar.numRooms
        // Builds the chosen city from the search bar's title and coordinates, so an unchanged
        // location is still sent back by createIntentBundle.
        newSelectedCity = CityResource(searchBar.title, LocationResource(searchBar.latitude, searchBar.longitude), 10f)

        return view
    }

    /**
     * setupBottomDrawer must run before any sheet opens, because it assigns the lateinit drawer
     * views and the fade animations that openRoomsBottomSheet and the sheet callback use;
     * setupCalendar needs calendarRecyclerView, which onCreateView bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPersonsView()
        setupBottomDrawer()
        setupCalendar()
        setupNoPreferenceButton()
        initializeLocationLists()
        initializeTotalPersons()
        updateTextInputEditText()
    }

    private fun setupPersonsView() {
        updatePersonsView(searchBar.selectedRoomOption)
        personsView?.setOnClickListener {
            openRoomsBottomSheet()
        }
    }

    private fun initializeTotalPersons() {
        addPersonButton?.setOnClickListener(this)
        subtractPersonButton?.setOnClickListener(this)
    }

    private fun setupBottomDrawer() {
        view?.apply {
            mBottomSheetDrawerContainer = findViewById(R.id.bottom_sheet_container)
            mBottomSheetDrawer = findViewById(R.id.bottom_sheet_drawer)

            mDrawerRecyclerView = findViewById(R.id.recyclerview)
            mDimmedView = findViewById(R.id.drawer_dimmed_view)

        }


        // The overlay fades out only when the sheet callback reports STATE_COLLAPSED, not directly
        // from this tap.
        mDimmedView.setOnClickListener { mBottomSheetBehavior?.dismissSheet() }
        setupDrawerOverlayAnimation()
    }

    /**
     * Each opening rebuilds the decorations, the sheet behaviour and the adapter, so nothing from
     * an earlier opening is reused.
     */
    private fun openRoomsBottomSheet() {
        showOverlay()
        setupDrawerRecyclerView(LinearLayoutManager(requireContext()))
        mDrawerRecyclerView.addItemDecoration(MarginDecoration())
        setupBottomSheetView(searchBar.roomOptionsTitle)

        // Assigned before the adapter and the close button are used, because their listeners read
        // mBottomSheetBehavior at click time and so reach the sheet built here.
        mBottomSheetBehavior = getBottomSheet()

        mDrawerRecyclerView.adapter =
            BottomSheetAdapter(requireContext())
                .setType(DataType.AMOUNT)
                .setData(searchBar.roomOptions)
                .setCallback(object : OnItemClickListener<HotelSearchBar.RoomOption> {
                    override fun onItemClick(
                        view: View,
                        position: Int,
                        option: HotelSearchBar.RoomOption
                    ) {
                        mBottomSheetBehavior?.dismissSheet()
                        // The option's key becomes the room count; updatePersonsView uses it for
                        // the tints, and reloadCalendar requests new availability.
                        selectedAmount = option.key
                        updatePersonsView(option)
                        reloadCalendar()
                    }
                })

        mBottomSheetBehavior?.expandSheet()
    }


    private fun setupDrawerRecyclerView(layout: RecyclerView.LayoutManager) {
        // Drops every existing decoration before this method adds a new MarginDecoration.
        while (mDrawerRecyclerView.itemDecorationCount > 0) {
            mDrawerRecyclerView.removeItemDecorationAt(0)
        }

        mDrawerRecyclerView.itemAnimator = DefaultItemAnimator()
        mDrawerRecyclerView.layoutManager = layout
        mDrawerRecyclerView.addItemDecoration(MarginDecoration())
    }

    private fun setupBottomSheetView(title: String) {
        val titleLabel = mBottomSheetDrawerContainer.findViewById<TextView>(R.id.tv_title)
        val subtitleLabel = mBottomSheetDrawerContainer.findViewById<TextView>(R.id.tv_subtitle)
        val closeButton = mBottomSheetDrawerContainer.findViewById<ImageView>(R.id.iv_close_button)

        closeButton.setOnClickListener {
            mBottomSheetBehavior?.dismissSheet()
        }

        titleLabel.text = title
        titleLabel.visible()
        subtitleLabel.gone()
    }

    /**
     * Wraps mBottomSheetDrawer; only the collapsed state fades the overlay out, and slide offsets
     * and other states are ignored.
     */
    private fun getBottomSheet(): SDBottomSheetBehaviour? {
        return SDBottomSheetBehaviour.Builder(requireActivity())
            .setContainer(mBottomSheetDrawer)
            .setCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        hideOverlay()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            .build()
    }

    /**
     * Fade-in shows the dimmed view when it starts and fade-out hides it only when it ends, so the
     * view stays visible for the whole fade in both directions.
     */
    private fun setupDrawerOverlayAnimation() {
        mAnimFadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.statusbar_fade_in)
        mAnimFadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.statusbar_fade_out)

        mAnimFadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {
                mDimmedView.visible()
            }
        })

        mAnimFadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                mDimmedView.gone()
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
    }

    /**
     * Dates may be null after the no-preference button or empty strings when the calendar had no
     * selection; the receiver gets whichever value is current.
     */
    override fun createIntentBundle() {
        val mIntent = Intent()
        mIntent.putExtra("city_key", newSelectedCity)
        mIntent.putExtra("amount_key", selectedAmount)
        mIntent.putExtra("date_key", selectedDate)
        mIntent.putExtra("till_key", selectedTillDate)
        sendIntentBundle(mIntent)
    }

    private fun showOverlay() {
        mDimmedView.startAnimation(mAnimFadeIn)
    }

    private fun hideOverlay() {
        mDimmedView.startAnimation(mAnimFadeOut)
    }


    /**
     * Any non-null view reaches the refresh below, not only the two buttons; at the limits the
     * count stays put. Example: min 1, max 4, count 4, add tapped: count stays 4, yet labels
     * refresh and the calendar reloads.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        view?.apply {
            when (this@apply.id) {
                R.id.iv_add_button -> {
                    if (selectedAmount < max) {
                        selectedAmount++
                    }
                }

                R.id.iv_subtract_button -> {
                    if (selectedAmount > min) {
                        selectedAmount--
                    }
                }
            }

            // A null room option only retints the buttons, because updatePersonsView skips the
            // label and searchBar update in that case.
            updatePersonsView(searchBar.getRoomOption(selectedAmount))
            reloadCalendar()
        }
    }

    /**
     * Tints from selectedAmount, not from the option passed in. Example: min 1, max 4, amount 1
     * gives a gray subtract button and a green add button.
     */
    fun updatePersonsView(roomOption: HotelSearchBar.RoomOption?) {
        roomOption?.let {
            personTitleTextView?.text = it.valueLabel
            personTotalTextView?.text = it.valueAmount.toString()
            searchBar.update(roomOption.key)
        }
        subtractPersonButton.setColorTint(if (selectedAmount == min) R.color.gray_radio_button else R.color.red)
        addPersonButton.setColorTint(if (selectedAmount == max) R.color.gray_radio_button else R.color.green)
    }

    companion object {

        /**
         * Same as calling the search-bar constructor, so the search bar still travels in the
         * arguments.
         */
        fun newInstance(searchBar: HotelSearchBar): HotelsSearchFragment {
            return HotelsSearchFragment(searchBar)
        }
    }

    /**
     * Reuses the params the calendar last requested so a room change keeps the same period; before
     * the adapter exists the map is empty.
     */
    private fun reloadCalendar() {
        val currentParams = calendarAdapter?.currentParams ?: hashMapOf()
        loadCalendar(currentParams)
    }

    /**
     * Requests availability for the flow name, searchBar.numRooms and params; the response either
     * creates the calendar adapter or updates it, and it resets the selected dates.
     */
    fun loadCalendar(
        params: HashMap<String, String> = hashMapOf(),
        showLoader: Boolean = false
    ) {
        // Both callbacks hide the loader only when showLoader was set and the activity is still
        // attached.
        if(showLoader) {
            LoaderService.getInstance().show(requireActivity())
        }

        val flow = "hotel-search-bar-date-range-calendar"

        RestService.getAvailabilityEndPoint()
            .getCalendar(flow, searchBar.numRooms, params).enqueue(
                object : Callback<SDCalendarResponse> {
                    override fun onResponse(call: Call<SDCalendarResponse>, response: Response<SDCalendarResponse>) {
                        if(showLoader) {
                            activity?.let { LoaderService.getInstance().hide(it) }
                        }
                        // Ignores empty bodies and responses that arrive while the activity is
                        // finishing or the fragment is detached.
                        if(response.body() == null || activity?.isFinishing != false) return

                        response.body()?.let { sdCalendarResponse ->
                            if(calendarAdapter == null) {
                                // The adapter's two callbacks come back into loadCalendar with a
                                // loader, so each calendar interaction makes a request whose
                                // response updates this same adapter.
                                calendarAdapter = SDCalendarDefaults.createCalendarAdapter(sdCalendarResponse, flow, requireActivity())
                                calendarAdapter?.apply {
                                    setCallBack { _, params ->
                                        loadCalendar(params = params, showLoader = true)
                                    }
                                    setEndpointCallBack { _, params ->
                                        loadCalendar(params = params, showLoader = true)
                                    }
                                }
                                calendarRecyclerView.adapter = calendarAdapter
                            } else {
                                calendarAdapter?.updateCalendar(sdCalendarResponse)
                            }

                            updateFooterTextView(sdCalendarResponse.summary)

                            // Clears both dates first, so a response with no selection leaves
                            // empty strings. A DateRange sets from and till; a Date sets only
                            // from, so after a Date response selectedTillDate stays empty.
                            selectedDate = ""
                            selectedTillDate = ""
                            if(sdCalendarResponse.selectedValue != null) {
                                (sdCalendarResponse.selectedValue as? SDCalendarSelectedValue.DateRange)?.let {
                                    selectedDate = it.from
                                    selectedTillDate = it.till
                                }

                                (sdCalendarResponse.selectedValue as? SDCalendarSelectedValue.Date)?.let {
                                    selectedDate = it.date
                                }
                            }
                        }
                    }

                    // On failure the existing adapter and selected dates stay as they were.
                    override fun onFailure(call: Call<SDCalendarResponse>, t: Throwable) {
                        if(showLoader) {
                            activity?.let { LoaderService.getInstance().hide(it) }
                        }
                    }
                }
            )
    }

    private fun setupCalendar() {
        calendarRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        calendarRecyclerView.addItemDecoration(CalendarMonthsItemDecoration(SDCalendarSettings()))
        calendarRecyclerView.isNestedScrollingEnabled = false
        // The first load uses the search bar's own params and shows the loader, unlike the
        // room-change reloads.
        loadCalendar(searchBar.params, true)
    }

    private fun setupNoPreferenceButton() {
        // The non-null assertion holds because this runs from onViewCreated; called without a view
        // it would throw.
        view!!.findViewById<Button>(R.id.no_preference_button).apply {
            text = getTranslation("12011.App_SearchDataButtonFlexDate")
            setOnClickListener {
                // Null dates tell the receiver there is no date preference, as opposed to the
                // empty strings left by a response without a selection.
                selectedDate = null
                selectedTillDate = null
                createIntentBundle()
            }
        }
    }

    fun updateFooterTextView(value: String){
        footerTextView?.text = value
        // An empty summary hides the whole footer container instead of showing an empty label.
        footerContainer?.isVisible = value.isNotEmpty()
    }

    override fun updateTextInputEditText() {
        mSearchInputEditText?.apply {
            hint = getTranslation("12009.App_SearchDataPlaceholderHotels")
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            // Shows the search bar's title, which is the same title that onCreateView used for
            // newSelectedCity.
            setText(searchBar.title)
        }
    }
}
