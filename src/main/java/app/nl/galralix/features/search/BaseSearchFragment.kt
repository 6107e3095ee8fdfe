/*
 * Backs a city-search screen: it inflates a subclass-supplied layout, binds its views, and fills
 * them from a CityListViewModel that is scoped to this fragment. The lists are nearby or popular
 * places, history, and three per-country city lists, plus autocomplete predictions for typed text.
 * Every list shares one item-click handler, which turns the tapped entry into a CityResource
 * through selectCity, stores it in newSelectedCity and hides the list container. onCreateView must
 * bind the views before onViewCreated assigns viewModel and attaches observers. The search button
 * calls the subclass's createIntentBundle, and sendIntentBundle hands the result to the host
 * SearchFilterActivity.
 */
package app.nl.galralix.features.search

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.nl.galralix.R
import app.nl.galralix.data.adapters.PlacesAdapter
import app.nl.galralix.data.adapters.PredictionsAdapter
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.search.nearby.adapter.LocationAdapter
import app.nl.galralix.features.search.nearby.ui.CityListViewModel
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.listener.LocationCallBack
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
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

abstract class BaseSearchFragment : Fragment(), CitySelectHelper, View.OnClickListener, LocaleHelper, AdapterView.OnItemClickListener {
        /**
         * Written by each getCurrentLocation callback in onViewCreated and onResume, and reset to
         * null whenever a callback delivers no location.
         */
        var currentLocation: Location? = null
        /**
         * Chooses how a picked place becomes a city: when set, the place is snapped to the nearest
         * known city through getNearestCity; otherwise a CityResource is built from the place's
         * own coordinates. Only this class can assign it.
         */
        var mFetchNearestCity = false
                private set
        /**
         * Full name of the last tapped prediction, set in getGooglePlace before the place fetch so
         * that the place observer can name the resulting city.
         */
        var mQuery = ""
        /**
         * Together with requestRunning, this keeps at most one autocomplete request in flight.
         * While a request runs, further edits only set this flag, and on completion a single
         * follow-up search runs with whatever text the field then holds.
         */
        var shouldMakeRequestAfterCompletion = false
        var requestRunning = false
        /**
         * search() does nothing unless this is true.
         */
        var hasFocus = false
        /**
         * Last non-null city passed to selectCity, whether it came from a list, a prediction or a
         * place.
         */
        var newSelectedCity: CityResource? = null
        /**
         * Holds a "lat, lng" string such as "52.1, 5.3", built from a fetched place when
         * mFetchNearestCity is set. onViewCreated passes it as the address for getNearbyCities.
         */
        var getNearbyCityListGeoPointAfterCityChange: String? = null
        /**
         * Assigned in onViewCreated. Reading it earlier throws
         * UninitializedPropertyAccessException, so every callback that touches it must run after
         * that point.
         */
        lateinit var viewModel: CityListViewModel
        var locationService: LocationService? = null
        /**
         * mPredictionsAdapter is created in initializeLocationLists. The popular and history
         * adapters are created lazily on their first LiveData emission and reused after that.
         */
        var mPredictionsAdapter: PredictionsAdapter? = null
        var popularAdapter: PlacesAdapter? = null
        var historyAdapter: PlacesAdapter? = null
        /**
         * Adapters for the first, second and third country lists, filled from the "NL", "BE" and
         * "DE" entries of the sorted-city map.
         */
        var mFirstLocationsAdapter: LocationAdapter? = null
        var mSecondLocationsAdapter: LocationAdapter? = null
        var mThirdLocationsAdapter: LocationAdapter? = null
        /**
         * View references bound by id in onCreateView. Each lookup is cast to a nullable type, so
         * an id missing from a subclass layout leaves the field null and the ?. calls skip it. A
         * view of the wrong type would throw ClassCastException.
         */
        var mNearbyLocationsListView: ListView? = null
        var mNearbyLocationsTextView: TextView? = null
        var mFirstLocationsListView: ListView? = null
        var mFirstLocationsTextView: TextView? = null
        var mSecondLocationsListView: ListView? = null
        var mSecondLocationsTextView: TextView? = null
        var mThirdLocationsListView: ListView? = null
        var mThirdLocationsTextView: TextView? = null
        var mLastLocationsTextView: TextView? = null
        var mLastLocationsListView: ListView? = null
        var mActionButton: TextView? = null
        var mActionButtonIcon: ImageView? = null
        var mCityListContainer: LinearLayout? = null
        var mSearchInputLayout: TextInputLayout? = null
        var mSearchInputEditText: TextInputEditText? = null
        var mCitySelectContainer: LinearLayout? = null
        var mPlacesListView: ListView? = null
        var mCurrentLocationButton: LinearLayout? = null
        var mNoResults: LinearLayout? = null
        var mScrollView: NestedScrollView? = null
        var mUseCurrentLocationTextView: TextView? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
                // Created before inflation and on every view creation, so onViewCreated and
                // onResume always find a service bound to the current activity.
                locationService = LocationService(requireActivity())
                // The layout resource comes from the subclass through getLayout. attachToRoot is
                // false because the fragment manager attaches the returned view itself.
                val view = inflater.inflate(getLayout(), container, false)
                mNearbyLocationsTextView = view.findViewById(R.id.txt_nearby_location_label) as TextView?
                mNearbyLocationsListView = view.findViewById(R.id.listview_nearby_location) as ListView?
                mLastLocationsTextView = view.findViewById(R.id.txt_last_location_label) as TextView?
                mLastLocationsListView = view.findViewById(R.id.listview_last_location) as ListView?
                mFirstLocationsTextView = view.findViewById(R.id.txt_dutch_cities_label) as TextView?
                mFirstLocationsListView = view.findViewById(R.id.listview_dutch_cities) as ListView?
                mSecondLocationsTextView = view.findViewById(R.id.txt_belgium_cities_label) as TextView?
                mSecondLocationsListView = view.findViewById(R.id.listview_belgium_cities) as ListView?
                mThirdLocationsTextView = view.findViewById(R.id.txt_german_cities_label) as TextView?
                mThirdLocationsListView = view.findViewById(R.id.listview_german_cities) as ListView?
                mCityListContainer = view.findViewById(R.id.ll_city_list_container) as LinearLayout?
                mSearchInputLayout = view.findViewById(R.id.input_layout_search_city) as TextInputLayout?
                mSearchInputEditText = view.findViewById(R.id.input_search_city) as TextInputEditText?
                mCitySelectContainer = view.findViewById(R.id.ll_city_select_container) as LinearLayout?
                mUseCurrentLocationTextView = view.findViewById(R.id.txt_use_currentlocation) as TextView?
                mPlacesListView = view.findViewById(R.id.listview_google_places) as ListView?
                mActionButton = view.findViewById(R.id.btn_search_action) as TextView?
                mScrollView = view.findViewById(R.id.scrollview) as NestedScrollView?
                return view
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // These two steps touch only views, so they can run before viewModel is assigned.
                // Every step after the assignment reads viewModel.
                setupSearchButton()
                initializeLocationLists()
                // ViewModelProvider(this) scopes the model to this fragment, not to the activity,
                // so other fragments get their own instance.
                viewModel = ViewModelProvider(this).get(CityListViewModel::class.java)

                /* Search City */mSearchInputLayout?.let {
                mSearchInputLayout?.hint = getTranslation("12012.App_LocationInputTitle")
        }
                // Tapping the field brings back the city list container that selectCity hides.
                mSearchInputEditText?.setOnClickListener(object : View.OnClickListener {
                        public override fun onClick(v: View?) {
                                visible(mCityListContainer)
                        }
                })
                // Stays empty unless an earlier place fetch stored a geo point in
                // getNearbyCityListGeoPointAfterCityChange.
                var address = ""
                // With a location, nearby cities are requested and shown in the nearby section.
                // Without one, the code falls back to the popular list, which
                // observeHistoryAndPopular renders in the same section.
                locationService?.getCurrentLocation(object : LocationCallBack {
                        public override fun didGetLocation(location: Location?) {
                                if (location != null) {
                                        currentLocation = location
                                        if (getNearbyCityListGeoPointAfterCityChange != null) address = getNearbyCityListGeoPointAfterCityChange!!
                                        viewModel.getNearbyCities(address, object : Callback<ArrayList<CityResource>> {
                                                public override fun onResponse(call: Call<ArrayList<CityResource>>, response: retrofit2.Response<ArrayList<CityResource>>?) {
                                                        if (response != null) {
                                                                if (response.isSuccessful && response.body() != null) {
                                                                        val body = response.body()
                                                                        if (body != null && body.size > 0) {
                                                                                // Sorts ascending by distance, so 3.2, 1.5, 7.0
                                                                                // becomes 1.5, 3.2, 7.0. Equal distances compare as
                                                                                // 0, and because sortWith is stable, ties keep their
                                                                                // response order.
                                                                                body.sortWith(object : Comparator<CityResource> {
                                                                                        override fun compare(a: CityResource, b: CityResource): Int {
                                                                                                if (a.distance > b.distance) return 1
                                                                                                return if (a.distance < b.distance) -1 else 0
                                                                                        }
                                                                                })
                                                                                var counter = 0
                                                                                val gridItems: MutableList<CityResource> = ArrayList()
                                                                                // Takes up to the first five entries, because the
                                                                                // loop stops when counter reaches 5 or the body
                                                                                // size.
                                                                                do {
                                                                                        // The do-while reads index 0 before any bound check,
                                                                                        // which is only valid because of the size > 0 test
                                                                                        // above. With 3 cities counter runs 0, 1, 2 and
                                                                                        // stops at 3; with 8 cities it stops at 5 and leaves
                                                                                        // counter < size.
                                                                                        val city: CityResource? = body.get(counter)
                                                                                        if (city != null) gridItems.add(city)
                                                                                        counter += 1
                                                                                } while (counter < 5 && counter < body.size)
                                                                                // After the loop counter is at most 5, so the nearby title
                                                                                // is filled in only when the response holds more
                                                                                // than five cities.
                                                                                if (counter < body.size) if (mNearbyLocationsTextView!!.visibility == View.GONE) {
                                                                                        mNearbyLocationsTextView!!.text = getTranslation("5656.App_popularNearbySectionTitle")
                                                                                        visible(mNearbyLocationsTextView)
                                                                                }
                                                                                // The list is attached only when the title is
                                                                                // visible. A response of five or fewer cities is
                                                                                // therefore shown only if the title was already made
                                                                                // visible, for example by the popular observer.
                                                                                if (mNearbyLocationsTextView!!.visibility == View.VISIBLE) {
                                                                                        val nearbyAdapter = LocationAdapter(requireActivity(), ArrayList<CityResource?>(gridItems))
                                                                                        mNearbyLocationsListView!!.setAdapter(nearbyAdapter)
                                                                                        // this@BaseSearchFragment is needed because a bare
                                                                                        // this inside the anonymous Callback would refer to
                                                                                        // the Callback.
                                                                                        mNearbyLocationsListView!!.setOnItemClickListener(this@BaseSearchFragment)
                                                                                        visible(mNearbyLocationsListView)
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }

                                                public override fun onFailure(call: Call<ArrayList<CityResource>>, t: Throwable?) {}
                                        }) // If location is not available, get popular locations.
                                } else {
                                        // Same fallback as in onResume when no location is
                                        // available.
                                        currentLocation = null
                                        viewModel.getPopular()
                                }
                        }
                })
                viewModel.getCities_2()
                // Get history.
                observeHistoryAndPopular()
                // Like observeHistoryAndPopular above, these observers use viewLifecycleOwner, so
                // they stop when the view is destroyed and are attached again on each
                // onViewCreated.
                observeSortedCities()
                observeFetchGooglePlace()
                setupSearchInput()
                mUseCurrentLocationTextView?.let {
                        // Clicks go to onClick, which is empty in this class and open to override
                        // in subclasses.
                        mUseCurrentLocationTextView?.text = getTranslation("5582.App_nearbyButtonTitle")
                        mUseCurrentLocationTextView?.setOnClickListener(this)
                }

                mScrollView?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                        public override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                                // Any vertical scroll hides the keyboard. When scrollY equals
                                // oldScrollY, only the horizontal position changed, and the
                                // keyboard stays open.
                                if (scrollY > oldScrollY || scrollY < oldScrollY) KeyboardUtil.hideKeyboard(requireActivity())
                        }
                })
        }

        /**
         * Replaces any earlier focus listener on the field. Gaining focus calls the subclass hook
         * updateTextInputEditText, and losing focus, as selectCity causes through clearFocus, does
         * nothing.
         */
        fun setupSearchInput() {
                mSearchInputEditText?.onFocusChangeListener = View.OnFocusChangeListener { view, isFocused ->
                        if (isFocused) {
                                updateTextInputEditText()
                        }

                }
        }

        /**
         * Refreshes the location on every resume. This runs after onViewCreated, so viewModel is
         * already assigned when the fallback to getPopular fires.
         */
        override fun onResume() {
                super.onResume()
                locationService?.resumeLocationUpdatesIfNeeded()
                locationService?.getCurrentLocation(object : LocationCallBack {
                        public override fun didGetLocation(location: Location?) {
                                if (location != null) {
                                        currentLocation = location
                                } else {
                                        currentLocation = null
                                        viewModel.getPopular()
                                }
                        }
                })
        }

        /**
         * Must run after onCreateView has bound mPlacesListView. It attaches the predictions
         * adapter and the shared item-click handler, then installs the text watcher through
         * setupSearch.
         */
        fun initializeLocationLists() {
                /* Google Places */
                mPredictionsAdapter = PredictionsAdapter(requireActivity(), true)
                mPlacesListView?.let {
                        mPlacesListView?.adapter = mPredictionsAdapter
                        mPlacesListView?.onItemClickListener = this
                }
                setupSearch()
        }

        fun observeHistoryAndPopular() {
                // Observe popular changes and show adapter.
                viewModel.getPopular().observe(viewLifecycleOwner, Observer<ArrayList<PlacesResponse.Place>> { list ->
                        if (popularAdapter == null) {
                                popularAdapter = PlacesAdapter(requireActivity(), true)
                        }
                        if (!list.isEmpty()) {
                                mNearbyLocationsTextView?.let {
                                        mNearbyLocationsTextView?.text = getTranslation("5656.App_popularNearbySectionTitle")
                                        visible(mNearbyLocationsTextView)
                                }
                                popularAdapter?.setPlaces(list)
                                mNearbyLocationsListView?.let {
                                        mNearbyLocationsListView?.adapter = popularAdapter
                                        mNearbyLocationsListView?.onItemClickListener = this
                                        visible(mNearbyLocationsListView)
                                }
                        } else {
                                gone(mNearbyLocationsTextView)
                                gone(mNearbyLocationsListView)
                        }
                })
                // Observe history changes and show adapter.
                viewModel.getHistory().observe(viewLifecycleOwner, Observer<ArrayList<PlacesResponse.Place>> { list ->
                        if (historyAdapter == null) {
                                historyAdapter = PlacesAdapter(requireActivity(), true)
                        }
                        if (!list.isEmpty()) {
                                mLastLocationsTextView?.let {
                                        mLastLocationsTextView?.text = getTranslation("5655.App_yourLocationsSectionTitle")
                                }
                                visible(mLastLocationsTextView)
                                historyAdapter?.setPlaces(list)
                                mLastLocationsListView?.let { mLastLocationsListView?.adapter = historyAdapter }
                                mLastLocationsListView?.let { mLastLocationsListView?.onItemClickListener = this }
                                visible(mLastLocationsListView)
                        } else {
                                gone(mLastLocationsTextView)
                                gone(mLastLocationsListView)
                        }
                })
        }

        fun observeSortedCities() {
                // The map is keyed by country code. A key absent from the map passes null to
                // setContent, and what the adapter then shows is up to setContent.
                viewModel.getSortedCities().observe(viewLifecycleOwner, Observer<HashMap<String, ArrayList<CityResource>>> { sortedCities ->
                        mFirstLocationsTextView?.let {
                                // Every U+FFFD character in the translated title is replaced with
                                // U+00EB before display. The same replacement is applied to all
                                // three country titles.
                                mFirstLocationsTextView?.text = getTranslation("4106.App_countryTitleNetherlands").replace("\ufffd", "\u00eb")
                                visible(mFirstLocationsTextView)
                        }
                        if (mFirstLocationsAdapter == null) {
                                mFirstLocationsAdapter = LocationAdapter(requireActivity(), ArrayList<CityResource?>())
                        }
                        mFirstLocationsAdapter?.setContent(sortedCities["NL"])
                        mFirstLocationsListView?.let {
                                mFirstLocationsListView?.adapter = mFirstLocationsAdapter
                                mFirstLocationsListView?.onItemClickListener = this
                                visible(mFirstLocationsListView)
                        }
                        mSecondLocationsTextView?.let {
                                mSecondLocationsTextView?.text = getTranslation("4107.App_countryTitleBelgium").replace("\ufffd", "\u00eb")
                                visible(mSecondLocationsTextView)
                        }
                        if (mSecondLocationsAdapter == null) {
                                mSecondLocationsAdapter = LocationAdapter(requireActivity(), ArrayList<CityResource?>())
                        }
                        mSecondLocationsAdapter?.setContent(sortedCities["BE"])
                        mSecondLocationsListView?.let {
                                mSecondLocationsListView?.adapter = mSecondLocationsAdapter
                                mSecondLocationsListView?.onItemClickListener = this
                                visible(mSecondLocationsListView)
                        }
                        mThirdLocationsTextView?.let {
                                mThirdLocationsTextView?.text = getTranslation("4108.App_countryTitleGermany").replace("\ufffd", "\u00eb")
                                visible(mThirdLocationsTextView)
                        }
                        if (mThirdLocationsAdapter == null) {
                                mThirdLocationsAdapter = LocationAdapter(requireActivity(), ArrayList<CityResource?>())
                        }
                        mThirdLocationsAdapter?.setContent(sortedCities["DE"])
                        mThirdLocationsListView?.let {
                                mThirdLocationsListView?.adapter = mThirdLocationsAdapter
                                mThirdLocationsListView?.onItemClickListener = this
                                visible(mThirdLocationsListView)
                        }
                })
        }

        fun observeFetchGooglePlace() {
                // Null emissions are ignored. Otherwise the place is snapped to the nearest city
                // or, when mFetchNearestCity is off, used directly under the name stored in
                // mQuery.
                viewModel.getGooglePlaceResource().observe(viewLifecycleOwner, Observer { googlePlaceResource ->
                        if (googlePlaceResource != null) {
                                if (mFetchNearestCity) {
                                        val latLng: String = googlePlaceResource.latitude.toString() + ", " + googlePlaceResource.longitude.toString()
                                        getNearbyCityListGeoPointAfterCityChange = latLng
                                        getNearestCity(googlePlaceResource)
                                } else {
                                        selectGooglePlace(mQuery, googlePlaceResource)
                                }
                        }
                })
        }

        public override fun onClick(v: View?) {}
        /**
         * One handler serves every list, and the adapter type decides the path. Known cities are
         * selected and added to history, predictions trigger a place fetch, and popular or history
         * places go through didSelectPlace. The keyboard is hidden first in every case.
         */
        public override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                KeyboardUtil.hideKeyboard(requireActivity())
                if (parent?.adapter is LocationAdapter) {
                        selectCity((parent?.adapter as LocationAdapter).getItem(position))
                } else if (parent?.adapter is PredictionsAdapter) {
                        // Every prediction must carry both placeId and fullName; a null in either
                        // makes !! throw NullPointerException.
                        val placeId: String = (parent?.adapter as PredictionsAdapter).getItem(position)!!.placeId!!
                        val query: String = (parent?.adapter as PredictionsAdapter).getItem(position)!!.fullName!!
                        getGooglePlace(query, placeId)
                } else if (parent?.adapter is PlacesAdapter) {
                        didSelectPlace((parent?.adapter as PlacesAdapter).getItem(position))
                }
        }

        /**
         * Each edit first hides the results list, the no-results view and the current-location
         * button. Empty text restores the default state through showResult, one or two characters
         * do nothing more, and three or more start a search or queue one. Typing "ams" stays idle
         * after "a" and "am" and searches on "ams".
         */
        private fun setupSearch() {
                mSearchInputEditText?.addTextChangedListener(object : TextWatcher {
                        public override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                        public override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                        public override fun afterTextChanged(text: Editable?) {
                                mNoResults?.let { gone(mNoResults) }
                                mPlacesListView?.let { gone(mPlacesListView) }
                                mCurrentLocationButton?.let { gone(mCurrentLocationButton) }
                                // lowercase() with no argument is locale-independent, so typed
                                // text is normalised the same way on every device locale.
                                val searchValue: String = text.toString().lowercase()
                                if (searchValue.isEmpty()) {
                                        showResult(searchValue, false)
                                } else if (searchValue.length > 2) {
                                        if (requestRunning == false) {
                                                search(searchValue)
                                                shouldMakeRequestAfterCompletion = false
                                        } else {
                                                shouldMakeRequestAfterCompletion = true
                                        }
                                }
                        }
                })
        }

        /**
         * Found results show the list and hide no-results. No results with more than two
         * characters show no-results. Empty text hides both, and one or two characters without
         * results change neither. The current-location button is shown in every case.
         */
        private fun showResult(s: String, foundSomething: Boolean) {
                if (foundSomething) {
                        mPlacesListView?.let { visible(mPlacesListView) }
                        mNoResults?.let { gone(mNoResults) }
                } else if (s.length > 2) {
                        mPlacesListView?.let { gone(mPlacesListView) }
                        mNoResults?.let { visible(mNoResults) }
                }

                if (s.isEmpty()) {
                        mNoResults?.let { gone(mNoResults) }
                        mPlacesListView?.let { gone(mPlacesListView) }
                }
                mCurrentLocationButton?.let { visible(mCurrentLocationButton) }
        }

        public fun search(value: String) {
                if (hasFocus) {
                        requestRunning = true
                        // Removes this owner's existing observers on the returned LiveData before
                        // observing again, so if autoComplete hands back the same instance,
                        // repeated searches do not stack callbacks.
                        viewModel.autoComplete(value).apply { removeObservers(viewLifecycleOwner) }.observe(viewLifecycleOwner, Observer { response ->
                                if (response.showError()) {
                                        requestRunning = false
                                        Utils.showErrorDialog(requireActivity())
                                        return@Observer
                                }
                                requestRunning = false
                                // The follow-up is issued before this response is rendered. The
                                // current results are still shown for value, and the follow-up's
                                // results replace them when they arrive.
                                if (shouldMakeRequestAfterCompletion) {
                                        shouldMakeRequestAfterCompletion = false
                                        // Here the default locale is used for lowercasing.
                                        search(mSearchInputEditText?.getText().toString().lowercase(Locale.getDefault()))
                                }
                                // A response without an error must carry a non-null googlePlaces
                                // list; otherwise !! throws.
                                googlePlacesHandler(response.googlePlaces!!, value)
                        })
                }
        }

        private fun googlePlacesHandler(places: ArrayList<PredictionResource?>, value: String) {
                mPredictionsAdapter?.setContent(places)
                // The predictions adapter always receives the new list, even when it is empty, and
                // showResult then switches between the list and the no-results view.
                showResult(value, !places.isEmpty())
        }

        private fun selectCity(city: CityResource?) {
                // This single-argument form records the city in history. It is used for taps on
                // known cities and for nearest-city matches from didSelectPlace.
                selectCity(city, true)
        }

        /**
         * A null city is ignored. Otherwise the city is optionally posted to history, stored in
         * newSelectedCity, and the field loses focus before the city list container is hidden.
         */
        private fun selectCity(city: CityResource?, addToHistory: Boolean) {
                if (city != null) {
                        if (addToHistory) {
                                addCityToHistory(city)
                        }
                        newSelectedCity = city
                        mSearchInputEditText?.clearFocus()
                        gone(mCityListContainer)
                }
        }

        /**
         * mQuery must be set before the fetch, because the place observer reads it when the result
         * arrives. Only the value sent to fetchGooglePlace is URL-encoded; mQuery keeps the raw
         * name.
         */
        private fun getGooglePlace(query: String, placeId: String) {
                // Set mQuery param before getting place id.
                mQuery = query
                var encodedVal: String = mQuery
                try {
                        // URLEncoder turns "Den Haag, Nederland" into "Den+Haag%2C+Nederland".
                        // UTF-8 is a charset every JVM must support, and if the exception were
                        // thrown the raw query would be sent instead.
                        encodedVal = URLEncoder.encode(mQuery, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                }

                viewModel.fetchGooglePlace(encodedVal, placeId)
        }

        private fun getNearestCity(googlePlaceResource: GooglePlaceResource) {
                // Nearest-city matches made from a fetched place are not added to history.
                selectCity(getNearestCity(googlePlaceResource.latitude, googlePlaceResource.longitude), false)
        }

        /**
         * Returns the known city closest to the point, keeping only cities with limited_content
         * false. Returns null when no such city exists.
         */
        private fun getNearestCity(lat: Double, lng: Double): CityResource? {
                // The city list LiveData must exist and hold a value before this runs; otherwise
                // !! throws NullPointerException.
                val cityResources: ArrayList<CityResource> = viewModel.getCities()!!.getValue()!!
                // The map is keyed by distance, so cities at exactly the same distance share one
                // entry. A later city replaces the stored one only when its country matches the
                // locale's country, compared in lowercase.
                val distances: HashMap<Double, CityResource?> = HashMap<Double, CityResource?>()
                var countryCode: String? = null
                // Locale.getCountry returns an uppercase region code or an empty string; both
                // sides are lowercased before comparison.
                countryCode = LocaleHandler.getInstance().getLocale().getCountry()

                // Fill hashmap with distances.
                for (city: CityResource? in cityResources) {
                        val cityLat: Double = city!!.getLocation().getLatitude()
                        val cityLng: Double = city.getLocation().getLongitude()
                        val d: Double = calculateDistance(cityLat, cityLng, lat, lng)

                        // No other city with the same distance yet.
                        if (!distances.containsKey(d)) {
                                distances.put(d, city)
                        } else {
                                /// If distance is equal but country is different take city from right country.
                                if (city.getCountry()!!.lowercase(Locale.getDefault()) == countryCode!!.lowercase(Locale.getDefault())) {
                                        distances.put(d, city)
                                }
                        }
                }
                // There is no starting candidate. The loop takes only a strictly closer city
                // whose limited_content is false.
                var closest: CityResource? = null
                var lowest: Double = Double.MAX_VALUE
                // Keys are unique and the comparison is strict, so HashMap iteration order cannot
                // change the result. If every entry is limited_content, null is returned.
                for (entry in distances.entries) {
                        val key: Double = entry.key
                        val value: CityResource? = entry.value
                        // Closest city without limited content.
                        if (key < lowest && value!!.limited_content == false) {
                                lowest = key
                                closest = value
                        }
                }
                return closest
        }

        /**
         * Uses the spherical law of cosines to get the central angle, then multiplies its degrees
         * by 60 nautical miles and 1852 metres per nautical mile. Two points one degree of
         * latitude apart on the same meridian give 111120.
         */
        private fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
                val theta: Double = lon1 - lon2
                var dist: Double = sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(deg2rad(theta))
                // Clamping keeps rounding error from pushing the argument just outside [-1, 1],
                // where acos would return NaN. Identical points can otherwise produce
                // 1.0000000000000002.
                dist = acos(dist.coerceIn(-1.0, 1.0))
                dist = rad2deg(dist)
                val feet: Double = dist * 60 * 1852
                return feet
        }

        /**
         * The place must have non-null latitude and longitude. In nearest-city mode, a match is
         * selected and added to history, and no match selects nothing. Otherwise a CityResource is
         * built from the place itself and is not added to history.
         */
        private fun didSelectPlace(place: PlacesResponse.Place?) {
                if (mFetchNearestCity) {
                        val city: CityResource? = getNearestCity(place!!.latitude!!, place.longitude!!)
                        if (city != null) selectCity(city)
                } else {
                        val locationResource: LocationResource = LocationResource(place!!.latitude!!, place.longitude!!)
                        val cityResource: CityResource = CityResource(place.name, locationResource, 10f)
                        selectCity(cityResource, false)
                }
        }

        /**
         * The city takes the name stored in mQuery and the fetched coordinates, and it is not
         * added to history.
         */
        private fun selectGooglePlace(value: String, googlePlaceResource: GooglePlaceResource?) {
                val locationResource: LocationResource = LocationResource(googlePlaceResource!!.latitude, googlePlaceResource.longitude)
                val cityResource: CityResource = CityResource(value, locationResource, 10f)
                selectCity(cityResource, false)
        }

        /**
         * The request is sent without waiting: both callbacks are empty, so neither the response
         * nor a failure affects this screen. following is sent as 1 or 0, and the first argument
         * is a "lat, lng" string built from the same location, which must be non-null.
         */
        private fun addCityToHistory(city: CityResource) {
                val isFollowingInt: Int = if (city.following) 1 else 0
                val cityRequest: HistoryCityRequest = HistoryCityRequest(city.headerName, city.location!!.latitude, city.location!!.longitude, isFollowingInt)
                val followBearer: String = city.location!!.latitude.toString() + ", " + city.location!!.longitude
                RestService.getSDEndPoint().postPopularAndHistory(followBearer, cityRequest).enqueue(object : Callback<PlacesResponse> {
                        public override fun onResponse(call: Call<PlacesResponse>, response: retrofit2.Response<PlacesResponse>) {
                        }

                        public override fun onFailure(call: Call<PlacesResponse>, t: Throwable) {}
                })
        }

        /**
         * updateTextInputEditText runs each time the search field gains focus. getLayout supplies
         * the layout that onCreateView inflates.
         */
        abstract fun updateTextInputEditText()
        abstract fun getLocationInputLabel(): String?
        abstract fun getLayout(): Int
        /**
         * Runs from onViewCreated, after onCreateView has bound the views. Pressing the button
         * delegates to the subclass's createIntentBundle.
         */
        private fun setupSearchButton() {
                gone(mActionButtonIcon)
                mActionButton?.let {
                        mActionButton?.text = getTranslation("12098.App_SearchInputSearchButton")
                        mActionButton?.setOnClickListener(object : View.OnClickListener {
                                public override fun onClick(v: View?) {
                                        createIntentBundle()
                                }
                        })
                }
        }

        abstract fun createIntentBundle()
        /**
         * The host activity must be a SearchFilterActivity, or the cast throws ClassCastException.
         * The result is set to RESULT_OK with the given intent before the screen is closed.
         */
        fun sendIntentBundle(intent: Intent) {
                val activity: SearchFilterActivity = requireActivity() as SearchFilterActivity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.closeScreen()
        }

        private fun deg2rad(deg: Double): Double {
                // For example, 180 degrees becomes π radians.
                return (deg * Math.PI / 180.0)
        }

        private fun rad2deg(rad: Double): Double {
                return (rad * 180.0 / Math.PI)
        }

        /**
         * Shared string keys, reachable from outside as BaseSearchFragment.CITY_KEY and so on.
         */
        companion object {
                const val CITY_KEY: String = "city_key"
                const val DATE_KEY: String = "date_key"
                const val TILL_KEY: String = "till_key"
                const val AMOUNT_KEY: String = "amount_key"
                const val TAG_CLOUD_KEY: String = "tag_cloud_key"
        }
}
