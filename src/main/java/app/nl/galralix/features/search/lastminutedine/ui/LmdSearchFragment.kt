/*
 * Lets the user pick a party size and a date for a nearby search, then passes the city, amount and
 * date to sendIntentBundle. The party size changes through the plus and minus buttons or a bottom
 * sheet list. Each change updates the labels and button tints, then reloads the availability
 * calendar. Calendar loads are asynchronous REST calls: the first good response builds the
 * adapter, later ones update it, and the adapter's callbacks start further loads. selectedAmount
 * and selectedDate are shared state. They are seeded from the search bar in onCreateView, then
 * changed by clicks and by calendar responses.
 */
package app.nl.galralix.features.search.lastminutedine.ui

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
import app.nl.galralix.models.resources.searchbar.LMDSearchBar
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.view.bottomsheet.DataType
import app.nl.galralix.view.bottomsheet.SDBottomSheetBehaviour
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetAdapter
import app.nl.galralix.view.interfaces.OnItemClickListener

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.io.Serializable

import nl.galralix.sdcalendar.adapters.SDCalendarAdapter
import nl.galralix.sdcalendar.decoration.CalendarMonthsItemDecoration
import nl.galralix.sdcalendar.models.SDCalendarResponse
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue
import nl.galralix.sdcalendar.models.SDCalendarSettings

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The system recreates the fragment through the no-argument constructor, so the search bar then
 * comes only from the arguments.
 */
class LmdSearchFragment() : BaseSearchFragment() {

    /**
     * Stores the search bar under the same "searchbar" key that the lazy searchBar property reads
     * back.
     */
    constructor(searchBar: LMDSearchBar) : this() {
        arguments = Bundle().apply { putSerializable("searchbar", searchBar) }
    }

    // Kept in the arguments, so a fragment that the system recreates reads it again.
    val searchBar by lazy { requireArguments().getSerializable("searchbar") as LMDSearchBar }

    //  Configurations
    private var selectedAmount = 1
    /**
     * The bounds come from the first and last people options, so that list must be sorted by key
     * in ascending order. An empty list makes first() throw when a bound is first read.
     */
    val min: Int by lazy { searchBar.peopleOptions.first().key }
    val max: Int by lazy { searchBar.peopleOptions.last().key }


    // This string is used for the searchBar.
    override fun getLocationInputLabel(): String = getTranslation("12014.App_NearbyRestaurantsLabel")

    // Views
    private lateinit var mDimmedView: View
    private var footerContainer: LinearLayoutCompat? = null
    private var footerTextView: TextView? = null
    private var personTotalTextView: TextView? = null
    private var personTitleTextView: TextView? = null
    private var personsView: ConstraintLayout? = null
    private var subtractPersonButton: ImageView? = null
    private var addPersonButton: ImageView? = null
    /**
     * Rebuilt by getBottomSheet each time the people sheet opens. It stays null until the first
     * opening, so dismiss calls before then do nothing.
     */
    private var mBottomSheetBehavior: SDBottomSheetBehaviour? = null
    private lateinit var mBottomSheetDrawer: LinearLayout
    private lateinit var mBottomSheetDrawerContainer: ConstraintLayout
    private lateinit var mDrawerRecyclerView: RecyclerView

    /**
     * Loaded in setupDrawerOverlayAnimation, so showOverlay and hideOverlay may only run after
     * setupBottomDrawer.
     */
    private lateinit var mAnimFadeIn: Animation
    private lateinit var mAnimFadeOut: Animation

    /**
     * Null means no date is chosen. The no-preference button resets it to null, and each calendar
     * response overwrites it, with an empty string when the response holds no date.
     */
    private var selectedDate: String? = null
    private lateinit var calendarRecyclerView: RecyclerView
    /**
     * Created on the first successful calendar response. While it is null, updateNumOfPeopleView
     * falls back to the search bar's parameters.
     */
    internal var calendarAdapter: SDCalendarAdapter? = null

    /**
     * The base class inflates the layout; this binds the person, calendar and footer views and
     * seeds the selection state before onViewCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Person views
        personsView = view.findViewById(R.id.ll_total_persons_container)
        personTotalTextView = view.findViewById(R.id.tv_total_persons)
        personTitleTextView = view.findViewById(R.id.tv_persons_label)
        subtractPersonButton = view.findViewById(R.id.iv_subtract_button)
        addPersonButton = view.findViewById(R.id.iv_add_button)

        // Calendar
        calendarRecyclerView = view.findViewById(R.id.calendar_recycler_view)

        // FooterTitle
        footerContainer = view.findViewById(R.id.wrapper_footer_title)
        footerTextView = view.findViewById(R.id.tv_footer_title)

        // Setup person and city of search bar
        selectedAmount = searchBar.numPeople
        selectedDate = searchBar.date
        // Seeds the base class's selected city from the search bar's title and coordinates, so
        // createIntentBundle has a city to send even if the user changes nothing.
        setNewSelectedCity(CityResource(searchBar.title, LocationResource(searchBar.latitude, searchBar.longitude), 10f))

        return view
    }

    /**
     * setupPersonsView already sends a calendar request through updateNumOfPeopleView.
     * setupCalendar then sends its own request with the loader shown, and the responses come back
     * in either order. setupBottomDrawer must run before any sheet opens, because it loads the
     * overlay animations.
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

    /**
     * Clears the calendar's selection, sets the date to null and sends the bundle at once, so "no
     * preference" is sent without a date.
     */
    private fun setupNoPreferenceButton() {
        val button = requireView().findViewById<Button>(R.id.no_preference_button)
        button.text = getTranslation("12011.App_SearchDataButtonFlexDate")
        requireView().findViewById<Button>(R.id.no_preference_button).setOnClickListener {
            calendarAdapter?.unselect()

            selectedDate = null
            createIntentBundle()
        }
    }

    /**
     * The date extra may be null (no preference) or an empty string (the last response had no date
     * selection).
     */
    override fun createIntentBundle() {
        val extras = Intent().apply {
            putExtra("city_key", getNewSelectedCity() as Serializable?)
            putExtra("amount_key", selectedAmount)
            putExtra("date_key", selectedDate)
        }

        sendIntentBundle(extras)
    }

    /**
     * Shows the search bar's preselected option, which also retints the buttons and starts a
     * calendar load.
     */
    private fun setupPersonsView() {
        updateNumOfPeopleView(searchBar.selectedNumOfPeopleOption)

        personsView?.setOnClickListener {
            openNumOfPeopleBottomSheet()
        }
    }

    /**
     * The fragment itself is the click listener; onClick tells the two buttons apart by view id.
     */
    private fun initializeTotalPersons() {
        addPersonButton?.setOnClickListener(this)
        subtractPersonButton?.setOnClickListener(this)
    }

    /**
     * Runs from onViewCreated, when view is set, so the lateinit drawer views are bound before the
     * dimmed view gets its listener.
     */
    private fun setupBottomDrawer() {
        view?.let {
            mBottomSheetDrawerContainer = it.findViewById(R.id.bottom_sheet_container)
            mBottomSheetDrawer = it.findViewById(R.id.bottom_sheet_drawer)
            mDrawerRecyclerView = it.findViewById(R.id.recyclerview)
            mDimmedView = it.findViewById(R.id.drawer_dimmed_view)
        }

        mDimmedView.setOnClickListener {
            mBottomSheetBehavior?.dismissSheet()
        }

        setupDrawerOverlayAnimation()
    }

    /**
     * A null option skips the labels and searchBar.update, but the tints and the calendar reload
     * still happen. The tints read selectedAmount, not the option, so callers set it first. For
     * example, with min 1, max 10 and amount 1, subtract turns gray and add turns green.
     */
    fun updateNumOfPeopleView(peopleOption: LMDSearchBar.PeopleOption?) {
        peopleOption?.let {
            personTitleTextView?.text = it.valueLabel
            personTotalTextView?.text = it.valueAmount.toString()
            searchBar.update(it.key)
        }

        subtractPersonButton.setColorTint(
                if (selectedAmount == min) {
            R.color.gray_radio_button
        } else {
            R.color.red
        }
        )

        addPersonButton.setColorTint(
                if (selectedAmount == max) {
            R.color.gray_radio_button
        } else {
            R.color.green
        }
        )

        // Once the adapter exists, its current parameters are reused for the reload; until then
        // the search bar's parameters are used.
        val params = calendarAdapter?.currentParams ?: searchBar.getSDParameters()

        loadCalendar(params, false)
    }

    /**
     * The people count is sent from searchBar.paramNumPeople, which updateNumOfPeopleView
     * refreshes through searchBar.update before calling here. The loader is shown only when
     * doShowLoader is set, and both callbacks hide it only in that case.
     */
    private fun loadCalendar(params: HashMap<String, String> = hashMapOf(), doShowLoader: Boolean = false) {
        val flow = "lmd-nearby-search-bar-calendar"

        if (doShowLoader) {
            LoaderService.getInstance().show(requireActivity())
        }

        val calendar = RestService.getAvailabilityEndPoint().getCalendar(flow, searchBar.paramNumPeople, params)

        calendar.enqueue(object : Callback<SDCalendarResponse> {
            override fun onResponse(call: Call<SDCalendarResponse>, response: Response<SDCalendarResponse>) {
                // The fragment may have been detached before the response arrived, so activity can
                // be null here.
                val hostActivity = activity
                if (doShowLoader && hostActivity != null) {
                    LoaderService.getInstance().hide(hostActivity)
                }

                // A response is ignored when its body is null or when the host activity is gone or
                // finishing.
                if (response.body() != null && hostActivity != null && !hostActivity.isFinishing) {
                    response.body()?.let { resourceResponse ->
                        calendarAdapter?.updateCalendar(resourceResponse) ?: run {
                            calendarAdapter = SDCalendarDefaults.createCalendarAdapter(
                                    resourceResponse,
                                    flow,
                                    hostActivity
                            )

                            calendarAdapter?.setCallBack { _, newParams ->
                                loadCalendar(newParams)
                            }

                            calendarAdapter?.setEndpointCallBack { _, newParams ->
                                loadCalendar(newParams)
                            }

                            calendarRecyclerView.adapter = calendarAdapter
                        }

                        updateFooterTextView(resourceResponse.summary)

                        // Reset first, so a response whose selected value is not a date leaves an
                        // empty string rather than the previous date.
                        selectedDate = ""
                        (resourceResponse.selectedValue as? SDCalendarSelectedValue.Date)?.let {
                            selectedDate = it.date
                        }
                    }
                }
            }

            // A failed call only hides the loader; the calendar and the selected date stay as they
            // were.
            override fun onFailure(call: Call<SDCalendarResponse>, t: Throwable) {
                if (doShowLoader) {
                    activity?.let { LoaderService.getInstance().hide(it) }
                }
            }
        })
    }

    /**
     * The amount is clamped to min..max. For example, with max 10 and amount 10, add leaves 10 but
     * still refreshes the view. Any other view id skips the when branches and still refreshes.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            when (v.id) {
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

            // When the lookup gives null, updateNumOfPeopleView skips the labels and only retints
            // and reloads.
            val option = searchBar.getNumOfPeopleOption(selectedAmount)
            updateNumOfPeopleView(option)
        }

    }

    /**
     * Removes only the first decoration. openNumOfPeopleBottomSheet adds one MarginDecoration per
     * opening, so the count stays at one across openings.
     */
    private fun setupDrawerRecyclerView(layout: RecyclerView.LayoutManager) {
        if (mDrawerRecyclerView.itemDecorationCount > 0) {
            mDrawerRecyclerView.removeItemDecorationAt(0)
        }

        mDrawerRecyclerView.itemAnimator = DefaultItemAnimator()
        mDrawerRecyclerView.layoutManager = layout
    }

    /**
     * Sends the initial request with the search bar's parameters and the loader shown.
     */
    private fun setupCalendar() {
        calendarRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        calendarRecyclerView.addItemDecoration(CalendarMonthsItemDecoration(SDCalendarSettings()))
        calendarRecyclerView.isNestedScrollingEnabled = false

        loadCalendar(searchBar.getParams(), true)
    }

    /**
     * Every opening resets the title, hides the subtitle and rebinds the close button.
     */
    private fun setupBottomSheetView(title: String) {
        val titleTextView: TextView = mBottomSheetDrawerContainer.findViewById(R.id.tv_title)
        val subtitleTextView = mBottomSheetDrawerContainer.findViewById<TextView>(R.id.tv_subtitle)
        val closeButton: ImageView = mBottomSheetDrawerContainer.findViewById(R.id.iv_close_button)

        // Close button actions
        closeButton.setOnClickListener { mBottomSheetBehavior?.dismissSheet() }

        // Title actions
        titleTextView.text = title
        titleTextView.visible()
        subtitleTextView.gone()

    }

    /**
     * Builds a new behaviour on each call. Collapsing the sheet fades the overlay out, whether it
     * was closed by the button, the overlay or an item click.
     */
    private fun getBottomSheet(): SDBottomSheetBehaviour? = SDBottomSheetBehaviour.Builder(requireActivity())
            .setContainer(mBottomSheetDrawer)
            .setCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        hideOverlay()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    /* Do nothing */
                }
            })
            .build()

    /**
     * Fade-in makes the dimmed view visible when it starts and fade-out hides it when it ends, so
     * the view takes taps only while the overlay is shown.
     */
    private fun setupDrawerOverlayAnimation() {
        mAnimFadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.statusbar_fade_in)
        mAnimFadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.statusbar_fade_out)

        mAnimFadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mDimmedView.visible()
            }

            override fun onAnimationEnd(animation: Animation) {
                /* Do nothing */
            }

            override fun onAnimationRepeat(animation: Animation) {
                /* Do nothing */
            }
        })

        mAnimFadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { /* Do nothing */
            }

            override fun onAnimationEnd(animation: Animation) {
                mDimmedView.gone()
            }

            override fun onAnimationRepeat(animation: Animation) { /* Do nothing */
            }
        })
    }

    private fun showOverlay() {
        mDimmedView.startAnimation(mAnimFadeIn)
    }

    private fun hideOverlay() {
        mDimmedView.startAnimation(mAnimFadeOut)
    }

    /**
     * The behaviour is assigned before the adapter is attached, so an item click can dismiss the
     * sheet that was just built.
     */
    private fun openNumOfPeopleBottomSheet() {
        showOverlay()
        setupDrawerRecyclerView(LinearLayoutManager(requireContext()))
        mDrawerRecyclerView.addItemDecoration(MarginDecoration())
        setupBottomSheetView(searchBar.peopleOptionsTitle)
        mBottomSheetBehavior = getBottomSheet()

        // Init adapter for number of people selection
        mDrawerRecyclerView.adapter = BottomSheetAdapter(requireContext())
                .setType(DataType.AMOUNT)
                .setData(searchBar.peopleOptions)
                .setCallback(object : OnItemClickListener<LMDSearchBar.PeopleOption> {
                    override fun onItemClick(view: View, i: Int, data: LMDSearchBar.PeopleOption) {
                        mBottomSheetBehavior?.dismissSheet()

                        // selectedAmount is set before the view update, so the tints match the
                        // picked option.
                        selectedAmount = data.key
                        updateNumOfPeopleView(data)
                    }
                })

        // Expand the sheet
        mBottomSheetBehavior?.expandSheet()
    }

    override fun getLayout(): Int {
        return R.layout.lmd_search_fragment
    }

    /**
     * The footer is hidden when the summary is null or empty.
     */
    internal fun updateFooterTextView(summary: String?) {
        footerTextView?.text = summary
        footerContainer?.isVisible = summary?.isNotEmpty() ?: false
    }

    /**
     * Shows the search bar's title as the input text, with the last-minute placeholder as its
     * hint.
     */
    override fun updateTextInputEditText() {
        getMSearchInputEditText()?.let {
            it.hint = getTranslation("12007.App_SearchDataPlaceholderLMD")
            it.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            it.setText(searchBar.title)
        }
    }

    companion object {
        /**
         * Equivalent to calling the secondary constructor; the search bar ends up in the
         * arguments.
         */
        fun newInstance(searchBar: LMDSearchBar): LmdSearchFragment {
            return LmdSearchFragment(searchBar = searchBar)
        }
    }
}
