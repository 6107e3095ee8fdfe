/*
 * Base screen for picking a location. It inflates a subclass layout and fills popular, history and
 * five fixed city lists from CityListViewModel, and it runs autocomplete on typed text. Typing
 * more than two characters calls search, which observes the view model's autocomplete LiveData and
 * fills the predictions list. Tapping a prediction fetches place details, and their observer turns
 * them into a selected city. Every selection path ends in selectCity, which stores
 * newSelectedCity, clears focus so the focus listener relabels the input, and posts the city to
 * currentSelectedCity. The flags requestRunning and shouldMakeRequestAfterCompletion are shared
 * between the text watcher and search's observer, and subclasses return results through
 * sendIntentBundle.
 */
package app.nl.galralix.features.searchbar

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.adapters.PlacesAdapter
import app.nl.galralix.data.adapters.PredictionsAdapter
import app.nl.galralix.extension.getGeoPoint
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.typeface
import app.nl.galralix.extension.visible
import app.nl.galralix.features.searchbar.nearby.adapter.LocationAdapter
import app.nl.galralix.features.searchbar.nearby.ui.CityListViewModel
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.models.requests.HistoryCityRequest
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.GooglePlaceResource
import app.nl.galralix.models.resources.LocationResource
import app.nl.galralix.models.resources.PlacesResponse
import app.nl.galralix.models.resources.PredictionResource
import app.nl.galralix.services.LocationService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.view.ListView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

abstract class BaseSearchFragment : SDBaseFragment(), CitySelectHelper, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Keys and identifiers exposed to subclasses and callers; nothing in this class reads them.
     */
    companion object {
        const val CITY_KEY = "city_key"
        const val LOCATION = "location_key"
        const val LONGITUDE = "longitude_key"
        const val LATITUDE = "latitude_key"
        const val DATE_KEY = "date_key"
        const val TILL_KEY = "till_key"
        const val DATE_SHORTCUT_KEY = "date_shortcut_key"
        const val AMOUNT_KEY = "amount_key"
        const val NEARBY_VIEW = "nearby_view"
        const val NEARBY_LABEL = "nearby_label"
        const val NEARBY_IDENTIFIER = "nearby_identifier"
    }

    /**
     * Assigned in onViewCreated; the observers registered right after it are bound to
     * viewLifecycleOwner.
     */
    lateinit var viewModel: CityListViewModel

    var mPredictionsAdapter: PredictionsAdapter? = null

    /**
     * Set when text changes while an autocomplete request is in flight; search's observer then
     * reruns search with the current text and clears it.
     */
    var shouldMakeRequestAfterCompletion: Boolean = false
    /**
     * True from the debounce post until search's observer finishes or fails, so further keystrokes
     * only set the follow-up flag instead of posting another delayed search.
     */
    var requestRunning: Boolean = false
    /**
     * Unencoded prediction name kept between getGooglePlace and the place observer, where it
     * becomes the selected city's name and the history entry's name.
     */
    var mQuery = ""
    /**
     * Written by the place observer as "lat, lon" when mFetchNearestCity is set; not read in this
     * class.
     */
    var getNearbyCityListGeoPointAfterCityChange: String? = null
    /**
     * Last chosen city; the focus listener shows its name when the input loses focus, and its geo
     * point is the fallback for loading popular and history.
     */
    var newSelectedCity: CityResource? = null
    /**
     * Mirrors the input's focus; search does nothing while it is false.
     */
    var hasFocus = false
    /**
     * When true, place details and popular or history taps snap to the nearest known city instead
     * of becoming an ad-hoc city; only this class can change it.
     */
    var mFetchNearestCity = false
        private set
    var locationService: LocationService? = null

    /**
     * Created lazily by the history and popular observers on their first emission and reused
     * afterwards.
     */
    var historyAdapter : PlacesAdapter? = null
    var popularAdapter : PlacesAdapter? = null

    //View
    var contentView: ConstraintLayout?= null
    var mFirstLocationsTextView: TextView?= null
    var mSecondLocationsTextView: TextView?= null
    var mThirdLocationsTextView: TextView?= null
    var mFourthLocationsTextView: TextView?= null
    var mFifthLocationsTextView: TextView?= null
    var mFirstLocationsListView: ListView? = null
    var mSecondLocationsListView: ListView? = null
    var mThirdLocationsListView: ListView? = null
    var mFourthLocationsListView: ListView? = null
    var mFifthLocationsListView: ListView? = null
    var mCityListContainer: LinearLayout? = null
    var mSearchInputLayout: TextInputLayout? = null
    var mSearchInputEditText: TextInputEditText? = null
    var mCitySelectContainer: LinearLayout? = null
    var mUseCurrentLocationTextView: TextView? = null
    var mCurrentLocationButton: LinearLayout? = null
    var mCloseImageView: ImageView? = null
    var mPlacesListView: ListView? = null
    var mNoResults: LinearLayout? = null
    var mActionButtonIcon: ImageView? = null
    var mActionButton: TextView? = null
    var mScrollView: NestedScrollView? = null
    var mTitleTextView: TextView? = null
    var mNearbyLocationsTextView: TextView?= null
    var mLastLocationsTextView: TextView?= null
    var mNearbyLocationsListView: ListView? = null
    var mLastLocationsListView: ListView? = null
    /**
     * Last visibility passed to onKeyboardVisibilityChanged, used to skip repeated same-state
     * callbacks.
     */
    var isKeyboardVisible = false


    /**
     * Subclass hooks: the layout to inflate, the label shown in the unfocused input when no city
     * is selected or after the current-location button, and building the result that the search
     * button triggers.
     */
    abstract fun getLayout() : Int
    abstract fun getLocationInputLabel() :String
    abstract fun createIntentBundle()

    /**
     * Refreshed on every onResume from the location service; null when no fix was available.
     */
    var currentLocation: Location? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        // Created before the views because onViewCreated and onResume both query it.
        locationService = LocationService(requireActivity())
        val view = inflater.inflate(getLayout(), container, false)
        contentView = view.findViewById(R.id.content_view)

        mNearbyLocationsTextView = view.findViewById(R.id.txt_nearby_location_label)
        mNearbyLocationsListView = view.findViewById(R.id.listview_nearby_location)

        mLastLocationsTextView = view.findViewById(R.id.txt_last_location_label)
        mLastLocationsListView = view.findViewById(R.id.listview_last_location)

        // The five fixed city sections are bound by position, first to fifth, each a label plus a
        // list, and filled by index in observeSortedCities.
        mFirstLocationsTextView = view.findViewById(R.id.txt_dutch_cities_label)
        mFirstLocationsListView = view.findViewById(R.id.listview_dutch_cities)

        mSecondLocationsTextView = view.findViewById(R.id.txt_belgium_cities_label)
        mSecondLocationsListView = view.findViewById(R.id.listview_belgium_cities)

        mThirdLocationsTextView = view.findViewById(R.id.txt_german_cities_label)
        mThirdLocationsListView = view.findViewById(R.id.listview_german_cities)

        mFourthLocationsTextView = view.findViewById(R.id.txt_france_cities_label)
        mFourthLocationsListView = view.findViewById(R.id.listview_france_cities)

        mFifthLocationsTextView = view.findViewById(R.id.txt_austria_cities_label)
        mFifthLocationsListView = view.findViewById(R.id.listview_austria_cities)

        mCityListContainer = view.findViewById(R.id.ll_city_list_container)
        mSearchInputLayout = view.findViewById(R.id.input_layout_search_city)
        mSearchInputEditText = view.findViewById(R.id.input_search_city)
        mCitySelectContainer = view.findViewById(R.id.ll_city_select_container)
        mUseCurrentLocationTextView = view.findViewById(R.id.txt_use_currentlocation)
        mPlacesListView = view.findViewById(R.id.listview_google_places)
        mActionButton = view.findViewById(R.id.btn_search_action)
        mScrollView = view.findViewById(R.id.scrollview)
        mTitleTextView = view.findViewById(R.id.tag_cloud_selection_title_text_view)
        mCloseImageView = view.findViewById(R.id.close_image_view)
        // Registers the base-class keyboard tracking on the root, which drives
        // onKeyboardVisibilityChanged.
        addKeyboardListener(contentView)
        setupToolbar()
        return view
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)
        // Only real transitions reconfigure the base-class button, so repeated callbacks with the
        // same state are ignored.
        if(isKeyboardVisible != visible) {
            isKeyboardVisible = visible
            getWhatsAppButton()?.configureVisibility(isKeyboardVisible, getWhatsAppButtonConfig())
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action button, the predictions adapter and the text watcher are wired before
        // viewModel is assigned; the watcher reaches viewModel only through search, which runs on
        // user input.
        setupSearchButton()

        initializeLocationLists()

        viewModel = ViewModelProvider(this)[CityListViewModel::class.java]
        mSearchInputLayout?.hint = getTranslation("22348.App_InspirationLocationInputTitle")
        mSearchInputEditText?.setOnClickListener {
            mCityListContainer.visible()
        }
        // Popular and history load once a location arrives; without a fix the selected city's geo
        // point is used, then an empty string.
        locationService?.getCurrentLocation { localtion ->
            viewModel.getPopularAndHistory(localtion?.getGeoPoint() ?: newSelectedCity?.getGeoPoint() ?: "")
        }
        viewModel.getCities()
        observeHistoryAndPopular()
        observeSortedCities()
        observeFetchGooglePlace()
        setupSearchInput()

        mUseCurrentLocationTextView?.text = getTranslation("5582.App_nearbyButtonTitle")
        mUseCurrentLocationTextView?.setOnClickListener {
            currentLocationButtonClickListener()
        }

        // Any vertical scroll change hides the keyboard; horizontal-only changes do not.
        mScrollView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(scrollY > oldScrollY || scrollY < oldScrollY) KeyboardUtil.hideKeyboard(requireActivity())
        }
    }

    fun setupToolbar() {
        mTitleTextView?.text = getTranslation("22347.App_InspirationSearchDataScreenTitle")
        mCloseImageView?.setOnClickListener {
            // Safe cast: if the host is another activity, the close button does nothing.
            val searchFilterActivity: SearchFilterActivity? = activity as? SearchFilterActivity
            searchFilterActivity?.closeScreen()
        }
    }

    private fun showLocationNotAvailableAlert(negativeButtonCallback: () -> Unit) {

        // A detached fragment shows no dialog.
        val context = this.context ?: return

        // Not cancelable, so the user must choose: back runs the callback and then dismisses, and
        // settings opens the system location settings through startActivityForResult.
        val dialog = AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                .setTitle(getTranslation("4036.App_locationDialogTitle"))
                .setMessage(getTranslation("4037.App_locationDialogMessage"))
                .setNegativeButton(getTranslation("3922.App_dialogButtonBack")) {
                    dialog, which -> negativeButtonCallback(); dialog.dismiss()
                }
                .setPositiveButton(getTranslation("4035.App_goToSettings")) {
                    dialog, which -> startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 27)
                }.setCancelable(false).create()

        dialog.show()
    }

    /**
     * The location arrives asynchronously: a fix becomes a CityResource built from its coordinates
     * and 10.0f, and a missing fix shows the alert whose back button calls
     * updateTextInputEditText. Unlike selectCity, this neither posts currentSelectedCity nor adds
     * history. The lines after the request run at once: clearFocus fires the focus listener, which
     * sets a name or label, and the following setText then forces the label.
     */
    open fun currentLocationButtonClickListener() {
        KeyboardUtil.hideKeyboard(requireActivity())
        locationService?.getCurrentLocation { location ->
            if(location != null) {
                newSelectedCity = CityResource(LocationResource(location.latitude, location.longitude), 10.0f)
            } else {
                showLocationNotAvailableAlert { updateTextInputEditText() }
            }
        }
        mSearchInputEditText?.clearFocus()
        mSearchInputEditText?.setText(getLocationInputLabel())
        mCityListContainer.gone()
    }

    private fun setupSearchInput() {
        mSearchInputEditText?.let { unwrappedEditText ->
            unwrappedEditText.setOnFocusChangeListener { _, hasFocus ->
                this.hasFocus = hasFocus
                if(this.hasFocus) {
                    KeyboardUtil.showKeyboard(requireActivity())
                    mCityListContainer.visible()
                    // Clearing the text fires onTextChanged with an empty query, so showResult
                    // hides both the predictions and the no-results views.
                    unwrappedEditText.setText("")
                    unwrappedEditText.typeface(Typeface.SANS_SERIF)

                    mCitySelectContainer?.background = ContextCompat.getDrawable(requireContext(), R.drawable.text_input_focused)
                } else {
                    KeyboardUtil.hideKeyboard(requireActivity())
                    mCityListContainer.gone()
                    // Relies on selectCity assigning newSelectedCity before clearFocus, so the new
                    // name appears here.
                    unwrappedEditText.setText(newSelectedCity?.name ?: getLocationInputLabel())
                    unwrappedEditText.setTypeface(context?.let { ResourcesCompat.getFont(it, R.font.roboto_medium) })

                    mCitySelectContainer?.background = ContextCompat.getDrawable(requireContext(), R.drawable.text_input_default)
                    mScrollView?.scrollTo(0,0)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Location updates restart on resume before asking for the current fix, which is cached in
        // currentLocation or cleared.
        locationService?.resumeLocationUpdatesIfNeeded()
        locationService?.getCurrentLocation { location ->
            if (location != null) {
                currentLocation = location
            } else {
                currentLocation = null
                viewModel.popular
            }
        }
    }

    fun initializeLocationLists() {
        // A single predictions adapter serves the autocomplete list; its rows route back through
        // onItemClick to getGooglePlace.
        mPredictionsAdapter = PredictionsAdapter(requireActivity(), true)
        mPlacesListView?.adapter = mPredictionsAdapter
        mPlacesListView?.setOnItemClickListener(this)

        setupSearch()
    }

    fun observeHistoryAndPopular() {
        viewModel.popular.observe(viewLifecycleOwner, Observer {
            // An empty list hides the whole section, title included; otherwise the title is set
            // and the adapter is refilled and reattached.
            if(popularAdapter == null) popularAdapter = PlacesAdapter(requireActivity(), true)

            if(it.isNotEmpty()) {
                mNearbyLocationsTextView?.text = getTranslation("5656.App_popularNearbySectionTitle")
                mNearbyLocationsTextView?.visible()

                popularAdapter?.setPlaces(it)
                mNearbyLocationsListView?.adapter = popularAdapter
                mNearbyLocationsListView?.setOnItemClickListener(this)
                mNearbyLocationsListView?.visible()
            } else {
                mNearbyLocationsTextView.gone()
                mNearbyLocationsListView.gone()
            }
        })

        viewModel.history.observe(viewLifecycleOwner, Observer {
            if(historyAdapter == null) historyAdapter = PlacesAdapter(requireActivity(), true)

            if(it.isNotEmpty()) {
                mLastLocationsTextView?.text = getTranslation("5655.App_yourLocationsSectionTitle")
                mLastLocationsTextView.visible()

                historyAdapter?.setPlaces(it)
                mLastLocationsListView?.adapter = historyAdapter
                mLastLocationsListView?.setOnItemClickListener(this)
                mLastLocationsListView.visible()
            } else {
                mLastLocationsTextView.gone()
                mLastLocationsListView.gone()
            }
        })
    }

    private fun observeSortedCities() {
        // Every section gets the full sorted list plus its index from 0 to 4; which cities each
        // section shows is decided inside updateCityLocation.
        viewModel.sortedCities.observe(viewLifecycleOwner, Observer { cityResourceList ->
            updateCityLocation(requireContext(), cityResourceList, mFirstLocationsTextView, mFirstLocationsListView, 0, this)
            updateCityLocation(requireContext(), cityResourceList, mSecondLocationsTextView, mSecondLocationsListView, 1, this)
            updateCityLocation(requireContext(), cityResourceList, mThirdLocationsTextView, mThirdLocationsListView, 2, this)
            updateCityLocation(requireContext(), cityResourceList, mFourthLocationsTextView, mFourthLocationsListView, 3, this)
            updateCityLocation(requireContext(), cityResourceList, mFifthLocationsTextView, mFifthLocationsListView, 4, this)
        })
    }

    private fun observeFetchGooglePlace() {
        viewModel.googlePlaceResource.observe(viewLifecycleOwner, Observer { googlePlaceResource ->
            googlePlaceResource?.apply {
                if (mFetchNearestCity) {
                    getNearbyCityListGeoPointAfterCityChange = "$latitude, $longitude"
                    getNearestCity(googlePlaceResource)
                } else {
                    selectGooglePlace(mQuery, googlePlaceResource)
                    addGoogleSearchResultToHistory(mQuery, googlePlaceResource.latitude, googlePlaceResource.longitude)
                }

            }
        })
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        KeyboardUtil.hideKeyboard(requireActivity())

        parent?.apply {
            // Dispatch goes by the adapter type of the tapped list: city lists select with
            // history, predictions fetch place details first, and popular and history rows go
            // through didSelectPlace. Any other adapter only hides the keyboard.
            when(parent.adapter) {
                is LocationAdapter -> { selectCity((parent.adapter as LocationAdapter).getItem(position)) }
                is PredictionsAdapter -> { getGooglePlace((parent.adapter as PredictionsAdapter).getItem(position).fullName, (parent.adapter as PredictionsAdapter).getItem(position).placeId) }
                is PlacesAdapter -> { didSelectPlace((parent.adapter as PlacesAdapter).getItem(position)) }
            }
        }
    }

    private fun setupSearch() {
        mSearchInputEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Queries over two characters search at once and, if no request is running, again 200
            // ms later with the text current then; while a request runs, keystrokes only flag a
            // follow-up. Empty text hides results; one or two characters change nothing. Example:
            // typing "ams" searches "ams" immediately and rereads the field 200 ms later.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var query= mSearchInputEditText?.text.toString().lowercase()

                if(query.length > 2) {
                    search(query)

                    if (!requestRunning) {
                        requestRunning = true

                        // Handler() binds to the current thread's looper, the main one for text
                        // callbacks, so the delayed block runs on the UI thread.
                        Handler().postDelayed({
                            //I need to make sure that the latest typed value is used for the actual search...
                            query = mSearchInputEditText?.text.toString().lowercase()
                            // If the field was emptied within the 200 ms, only the running flag is
                            // released.
                            if (query.isEmpty()) {
                                requestRunning = false
                            } else {
                                search(query)
                                shouldMakeRequestAfterCompletion = false
                            }
                        }, 200)
                    } else {
                        shouldMakeRequestAfterCompletion = true
                    }
                } else if(query.isEmpty()) {
                    showResult(query, false)
                }
            }
        })
    }

    /**
     * Results found shows the list and hides no-results; none found shows no-results only for
     * queries over two characters; empty text hides both. Example: "ab" with no results leaves
     * both views as they were.
     */
    private fun showResult(s: String, foundSomething: Boolean) {
        if (foundSomething) {
            mPlacesListView?.visible()
            mNoResults?.gone()
        } else {
            if (s.length > 2) {
                mPlacesListView?.gone()
                mNoResults?.visible()
            }
        }

        if (s.isEmpty()) {
            mNoResults?.gone()
            mPlacesListView?.gone()
        }

        mCurrentLocationButton?.visible()
    }


    fun search(value: String) {
        if(hasFocus) {
            // Does nothing unless the input has focus. This view's observers are removed from the
            // returned LiveData before observing, so repeated searches on the same LiveData don't
            // stack callbacks; a null LiveData skips the search.
            viewModel.autoComplete(value)?.apply { removeObservers(viewLifecycleOwner) }?.observe(viewLifecycleOwner, Observer { autoCompleteResource ->

                requestRunning = true

                // On error the running flag is released and an error dialog is shown, while the
                // follow-up flag stays as it was.
                if(autoCompleteResource.showError()) {
                    requestRunning = false
                    Utils.showErrorDialog(requireActivity())
                    return@Observer
                }

                // A keystroke during the request queued a follow-up, so search reruns with the
                // current text.
                if(shouldMakeRequestAfterCompletion) {
                    search(mSearchInputEditText?.text.toString().lowercase())
                }

                shouldMakeRequestAfterCompletion = false

                // Results are shown for the query this search started with, not for the current
                // text.
                googlePlacesHandler(autoCompleteResource.googlePlaces, value)

                requestRunning = false
            })
        }
    }

    private fun googlePlacesHandler(places: ArrayList<PredictionResource>, value: String) {
        mPredictionsAdapter?.setContent(places)
        showResult(value, places.isNotEmpty())
    }

    private fun selectCity(city: CityResource) {
        // Taps on city list rows always add the city to history.
        selectCity(city, true)
    }

    /**
     * Null cities are ignored. newSelectedCity is assigned before clearFocus so the focus listener
     * shows the new name, and currentSelectedCity uses postValue, so its observers see the change
     * asynchronously.
     */
    open fun selectCity(city: CityResource?, addToHistory: Boolean) {
        city?.apply {
            if(addToHistory) {
                addCityToHistory(city)
            }

            newSelectedCity = this
            mSearchInputEditText?.clearFocus()
            mCityListContainer.gone()
            viewModel.currentSelectedCity.postValue(this)
        }
    }

    abstract fun updateTextInputEditText()

    /**
     * mQuery keeps the unencoded name for the place observer, while the request gets the
     * URL-encoded form, e.g. "Den Haag" becomes "Den+Haag". If encoding fails, the raw query is
     * sent.
     */
    private fun getGooglePlace(query: String, placeId: String) {
        mQuery = query

        val encodedQuery = try {
            URLEncoder.encode(query, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            query
        }

        viewModel.fetchGooglePlace(encodedQuery, placeId)
    }

    private fun getNearestCity(googlePlaceResource: GooglePlaceResource) {
        val latitude = googlePlaceResource.latitude
        val longitude = googlePlaceResource.longitude

        // Snapping to the nearest city never adds it to history.
        selectCity(getNearestCity(latitude, longitude), false)
    }

    /**
     * Distances to each city in cities become HashMap keys. On an exact tie, a city from the
     * locale's country, compared in lowercase, replaces the stored one; otherwise the first one
     * seen stays.
     */
    fun getNearestCity(latitude: Double, longitude: Double) : CityResource? {
        val nearLocations = HashMap<Double, CityResource>()
        val currentCountry = LocaleHandler.getInstance().locale.country

        cities.forEach {
            val cityLatitude = it.location.latitude
            val cityLongitude = it.location.longitude
            val calculatedDistance = calculateDistance(cityLatitude,cityLongitude,latitude,longitude)
            if (nearLocations.containsKey(calculatedDistance)) {
                if (it.country.lowercase() == currentCountry.lowercase()) {
                    nearLocations[calculatedDistance] = it
                }
            } else {
                nearLocations[calculatedDistance] = it
            }
        }

        // The starting entry is whatever the HashMap iterates first, so it is arbitrary, and with
        // no cities next() throws NoSuchElementException. Because every entry is revisited below,
        // the result is the closest city without limitedContent whenever one exists.
        var currentNearest: Double = nearLocations.entries.iterator().next().key
        var currentNearestCity: CityResource = nearLocations.entries.iterator().next().value

        nearLocations.forEach {
            val key = it.key
            val city = it.value
            // A city without limitedContent replaces the current entry when it is strictly closer
            // or the current entry has limitedContent, so a limited-content starting entry is
            // returned only when no city without limitedContent exists.
            if (!city.limitedContent && (key < currentNearest || currentNearestCity.limitedContent)) {
                currentNearest = key
                currentNearestCity = city
            }
        }

        return currentNearestCity
    }

    /**
     * Returns unique of the city that getNearestCity picks for these coordinates.
     */
    fun getCityUnique(latitude: Double, longitude: Double) : String? {
        val city = getNearestCity(latitude, longitude)
        return city?.unique
    }

    /**
     * Great-circle distance in meters by the spherical law of cosines: the central angle in
     * degrees times 60 gives nautical miles, and times 1852 gives meters. The cosine is clamped to
     * [-1, 1] because rounding can push it slightly outside, where acos returns NaN. Example:
     * points one degree of latitude apart on one meridian give 60 nautical miles, or 111120 m.
     */
    private fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val theta = lon1 - lon2
        var dist = sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(deg2rad(theta))
        dist = acos(dist.coerceIn(-1.0, 1.0))
        dist = rad2deg(dist)
        dist *= 60.0
        dist *= 1852
        return dist
    }

    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    /**
     * With mFetchNearestCity set, the tapped place snaps to the nearest known city and is added to
     * history; otherwise it becomes a city named after the place, with 10.0f, and is not added to
     * history.
     */
    private fun didSelectPlace(place: PlacesResponse.Place) {
        if(mFetchNearestCity) {
            getNearestCity(place.latitude, place.longitude)?.let { selectCity(it) }
        } else {
            selectCity(CityResource(place.name, LocationResource(place.latitude, place.longitude), 10.0f), false)
        }
    }

    private fun selectGooglePlace(query: String, googlePlaceResource: GooglePlaceResource) {
        // Named after the typed prediction text, not after any name from the place details.
        selectCity(CityResource(query, LocationResource(googlePlaceResource.latitude, googlePlaceResource.longitude), 10.0f), false)
    }

    /**
     * Fire-and-forget: the response and any failure are ignored. Google results are posted with
     * following 0 and a "lat,lon" location string.
     */
    private fun addGoogleSearchResultToHistory(name: String, latitude: Double, longitude: Double) {
        val request = HistoryCityRequest(name, latitude, longitude, 0)
        val location = "$latitude,$longitude"
        RestService.getSDEndPoint().postPopularAndHistory(location, request).enqueue(object : Callback<PlacesResponse> {
            override fun onResponse(call: Call<PlacesResponse>, response: Response<PlacesResponse>) {}
            override fun onFailure(call: Call<PlacesResponse>, t: Throwable) {}
        })
    }

    private fun addCityToHistory(city: CityResource) {
        // following is sent as 1 or 0, the name is headerName and the location string has a space
        // after the comma; as above, the outcome is ignored.
        val following = if(city.following) 1 else 0
        val request = HistoryCityRequest(city.headerName, city.location.latitude, city.location.longitude, following)
        val location = "${city.location.latitude}, ${city.location.longitude}"
        RestService.getSDEndPoint().postPopularAndHistory(location, request).enqueue(object : Callback<PlacesResponse> {
            override fun onResponse(call: Call<PlacesResponse>, response: Response<PlacesResponse>) {}
            override fun onFailure(call: Call<PlacesResponse>, t: Throwable) {}
        })
    }


    override fun onClick(v: View?) {

    }

    /**
     * Subclasses may override; by default it hides the icon, sets the translated label and makes
     * the button call createIntentBundle.
     */
    protected open fun setupSearchButton() {
        mActionButtonIcon.gone()
        mActionButton?.apply {
            text = getTranslation("12098.App_SearchInputSearchButton")
            setOnClickListener{
                createIntentBundle()
            }
        }
    }

    /**
     * Requires the host to be SearchFilterActivity, since the unchecked cast throws otherwise;
     * RESULT_OK with the given intent is set before closeScreen.
     */
    fun sendIntentBundle(intent: Intent) {
        val activity = requireActivity() as SearchFilterActivity
        activity.setResult(Activity.RESULT_OK, intent)
        activity.closeScreen()
    }
}
