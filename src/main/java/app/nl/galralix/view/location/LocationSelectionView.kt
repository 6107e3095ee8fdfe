/*
 * Lets the user pick a city from five city lists, a popular list, a history list, autocomplete
 * predictions or the device location, and reports the choice to a listener. The view inflates its
 * own binding and handles item clicks for every list itself, dispatching on the adapter type. On
 * attach it gets the activity-scoped CityListViewModel and a LocationService, then registers
 * LiveData observers that are removed again on detach. Every selection path ends in
 * onCitySelected, which calls the callback passed to setup, so setup must run before any city is
 * chosen.
 */
package app.nl.galralix.view.location

import android.content.Context
import android.graphics.Typeface
import android.location.Location
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import app.nl.galralix.R
import app.nl.galralix.data.adapters.PlacesAdapter
import app.nl.galralix.data.adapters.PredictionsAdapter
import app.nl.galralix.databinding.ViewLocationSelectionBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.getActivity
import app.nl.galralix.extension.getGeoPoint
import app.nl.galralix.extension.getLifecycleOwner
import app.nl.galralix.extension.setVisibleOrGone
import app.nl.galralix.extension.typeface
import app.nl.galralix.extension.visible
import app.nl.galralix.features.dynamicbanner.bottomsheet.LocationBottomSheetDialogFragment
import app.nl.galralix.features.searchbar.nearby.adapter.LocationAdapter
import app.nl.galralix.features.searchbar.nearby.ui.CityListViewModel
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.models.requests.HistoryCityRequest
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.GooglePlaceResource
import app.nl.galralix.models.resources.LocationResource
import app.nl.galralix.models.resources.PlacesResponse
import app.nl.galralix.models.resources.PredictionResource
import app.nl.galralix.models.resources.cityselect.AutoCompleteResource
import app.nl.galralix.services.LocationService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.localehandler.LocaleHandler

import com.google.android.material.textfield.TextInputEditText

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the OnItemClickListener for all lists, so onItemClick tells the lists apart only by
 * their adapter class.
 */
class LocationSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), CitySelectHelper, LocaleHelper,
    AdapterView.OnItemClickListener {

    /**
     * The init block reads this, so inflation happens during construction and the inflated layout
     * is attached to this FrameLayout.
     */
    val binding: ViewLocationSelectionBinding by lazy {
        ViewLocationSelectionBinding.inflate(LayoutInflater.from(context), this, true)
    }
    var contentView: ConstraintLayout? = null

    var isKeyboardVisible = false
    var query: String = ""
    var currentLocation: Location? = null
    var newSelectedCity: CityResource? = null
    var inputLabel: String? = null
    /**
     * Set when a delayed search is scheduled or an autocomplete result arrives, and cleared once a
     * result is handled, on error, or when the delayed input is empty. While it is set, further
     * keystrokes only raise shouldMakeRequestAfterCompletion.
     */
    var requestRunning = false
    /**
     * When an autocomplete result arrives with this set, search runs again with the field's
     * current text before the flag is cleared.
     */
    var shouldMakeRequestAfterCompletion = false
    /**
     * Written as a "latitude, longitude" string when a Google place result arrives while
     * fetchNearestCity is set.
     */
    var getNearbyCityListGeoPointAfterCityChange: String? = null
    var locationService: LocationService? = null
    lateinit var callback: LocationBottomSheetDialogFragment.OnCitySelectClickListener
    lateinit var viewModel: CityListViewModel

    /**
     * When true, Google place results and popular or history taps are snapped to the nearest city
     * in cities instead of being used as picked.
     */
    var fetchNearestCity: Boolean = false
    /**
     * Mirrors the search field's focus; search queries autocomplete only while this is true.
     */
    var hasFocus = false

    /**
     * Each entry removes one observer. They are run and cleared on detach so a later attach does
     * not stack duplicate observers.
     */
    private val observerRemovals = ArrayList<() -> Unit>()
    /**
     * Holds the remover for the latest autocomplete source only; each new search runs it before
     * observing the next source.
     */
    private var autoCompleteObserverRemoval: (() -> Unit)? = null

    /**
     * Popular and history use separate instances of the same adapter type, so onItemClick routes
     * both to didSelectPlace.
     */
    private val popularAdapter: PlacesAdapter by lazy { PlacesAdapter(context) }

    private val historyAdapter: PlacesAdapter by lazy { PlacesAdapter(context) }

    private val predictionsAdapter: PredictionsAdapter by lazy {
        PredictionsAdapter(context)
    }

    /**
     * The five city lists start with empty LocationAdapters; updateCityLocation fills them when
     * sorted cities arrive.
     */
    init {
        binding.firstLocationListView.root.onItemClickListener = this
        binding.secondLocationListView.root.onItemClickListener = this
        binding.thirdLocationListView.root.onItemClickListener = this
        binding.fourthLocationListView.root.onItemClickListener = this
        binding.fifthLocationListView.root.onItemClickListener = this
        binding.firstLocationListView.root.adapter = LocationAdapter(context, ArrayList())
        binding.secondLocationListView.root.adapter = LocationAdapter(context, ArrayList())
        binding.thirdLocationListView.root.adapter = LocationAdapter(context, ArrayList())
        binding.fourthLocationListView.root.adapter = LocationAdapter(context, ArrayList())
        binding.fifthLocationListView.root.adapter = LocationAdapter(context, ArrayList())

        // Initialize popular and history lists
        binding.nearbyLocationListView.root.adapter = popularAdapter
        binding.lastLocationListView.root.adapter = historyAdapter

        // Initialize predictions list
        binding.predictionsListView.root.adapter = predictionsAdapter
    }

    /**
     * callback is lateinit, so a selection reaching onCitySelected before this call throws
     * UninitializedPropertyAccessException.
     */
    fun setup(
        inputLabel: String?,
        listener: LocationBottomSheetDialogFragment.OnCitySelectClickListener
    ) {
        this.inputLabel = inputLabel
        callback = listener
    }

    /**
     * Skipped in layout preview. viewModel must be assigned before setupViews, which calls into it
     * and observes its LiveData.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return

        // Scoping to the activity shares this view model with anything else that asks the same
        // activity. The cast throws if the context does not resolve to a FragmentActivity.
        viewModel = ViewModelProviders.of(context.getActivity() as FragmentActivity)
            .get(CityListViewModel::class.java)
        locationService = LocationService(context.getActivity())
        setupUseCurrentLocationView()
        initializeLocationLists()
        setupViews()
    }

    /**
     * Removes every observer this view added, including the current autocomplete one, so none
     * fires on a detached view.
     */
    override fun onDetachedFromWindow() {
        observerRemovals.forEach { it() }
        observerRemovals.clear()
        autoCompleteObserverRemoval?.invoke()
        autoCompleteObserverRemoval = null
        super.onDetachedFromWindow()
    }

    /**
     * The lifecycle owner can outlive this view, so the removal is recorded for
     * onDetachedFromWindow instead of relying on the owner's lifecycle.
     */
    private fun <T> observeWhileAttached(data: LiveData<T>, observer: Observer<in T>) {
        data.observe(context.getLifecycleOwner(), observer)
        observerRemovals.add { data.removeObserver(observer) }
    }

    private fun setupUseCurrentLocationView() {
        binding.txtUseCurrentlocation.apply {
            text = getTranslation("5582.App_nearbyButtonTitle")
            setOnClickListener {
                currentLocationClickListener()
            }
        }
    }

    private fun setupViews() {
        with(binding) {
            inputLayoutSearchCity.hint =
                getTranslation("22348.App_InspirationLocationInputTitle")
            this.inputSearchCity?.setOnClickListener {
                llCityListContainer.visible()
            }
            txtUseCurrentlocation?.apply {
                text = getTranslation("5582.App_nearbyButtonTitle")
                setOnClickListener {
                    currentLocationClickListener()
                }
            }
        }

        // Fetch cities and popular & history data
        viewModel.getCities()
        // The location arrives in a callback, possibly after the observers below are registered.
        // The geo point falls back from the device location to the selected city and then to an
        // empty string.
        locationService?.getCurrentLocation { location ->
            val geoPoint = location
                ?.let { it.getGeoPoint() }
                ?: newSelectedCity?.let { it.getGeoPoint() }
                ?: ""

            viewModel.getPopularAndHistory(geoPoint)
        }

        observeHistoryAndPopular()
        observeSortedCities()
        observeFetchGooglePlace()
        observeSelectedCity()
        setupSearchInput()

        updateTextInputEditText()
    }

    /**
     * Each list and its label are shown only when the emitted list is non-empty. The adapter and
     * click listener are set again on every emission.
     */
    private fun observeHistoryAndPopular() {
        observeWhileAttached(viewModel.popular, Observer { places ->
            binding.txtNearbyLocationLabel.root?.run {
                text = getTranslation("5656.App_popularNearbySectionTitle")
                setVisibleOrGone(places.isNotEmpty())
            }

            popularAdapter?.setPlaces(places)

            binding.nearbyLocationListView.root.run {
                this.adapter = this@LocationSelectionView.popularAdapter
                this.onItemClickListener = this@LocationSelectionView
                setVisibleOrGone(places.isNotEmpty())
            }
        })
        observeWhileAttached(viewModel.history, Observer { places ->
            with(binding) {
                txtLastLocationLabel.root.text =
                    getTranslation("5655.App_yourLocationsSectionTitle")
                txtLastLocationLabel.root.setVisibleOrGone(places.isNotEmpty())
                historyAdapter?.setPlaces(places)
                lastLocationListView.root.run {
                    this.adapter = this@LocationSelectionView.historyAdapter
                    this.onItemClickListener = this@LocationSelectionView
                    setVisibleOrGone(places.isNotEmpty())
                }
            }
        })
    }


    /**
     * Indices 0 to 4 of sortedCities go to the first through fifth label and list pairs in that
     * order.
     */
    private fun observeSortedCities() {
        // Update all location views after loading sorted cities
        observeWhileAttached(viewModel.sortedCities, Observer { sortedCities ->
            updateCityLocation(
                context,
                sortedCities,
                binding.firstLocationLabelTextView.root,
                binding.firstLocationListView.root,
                0,
                this
            )
            updateCityLocation(
                context,
                sortedCities,
                binding.secondLocationLabelTextView.root,
                binding.secondLocationListView.root,
                1,
                this
            )
            updateCityLocation(
                context,
                sortedCities,
                binding.thirdLocationLabelTextView.root,
                binding.thirdLocationListView.root,
                2,
                this
            )
            updateCityLocation(
                context,
                sortedCities,
                binding.fourthLocationLabelTextView.root,
                binding.fourthLocationListView.root,
                3,
                this
            )
            updateCityLocation(
                context,
                sortedCities,
                binding.fifthLocationLabelTextView.root,
                binding.fifthLocationListView.root,
                4,
                this
            )
        })
    }

    /**
     * A null value is ignored; selectCity posts null after a selection so that LiveData does not
     * replay the last place to a new observer.
     */
    private fun observeFetchGooglePlace() {
        observeWhileAttached(viewModel.googlePlaceResource, Observer { resource ->
            resource?.run {
                if (fetchNearestCity) {
                    getNearbyCityListGeoPointAfterCityChange = "$latitude, $longitude"
                    getNearestCity(resource)
                } else {
                    // query holds the unencoded name stored by getGooglePlace, which becomes the
                    // city's name.
                    selectGooglePlace(query, resource)
                }
            }
        })
    }

    /**
     * The observer does nothing; it only keeps currentSelectedCity observed while attached.
     */
    private fun observeSelectedCity() {
        observeWhileAttached(viewModel.currentSelectedCity, Observer<CityResource> { })
    }

    /**
     * Gaining focus opens the keyboard, shows the list container and empties the field. Losing
     * focus hides the keyboard and shows the selected city's name, or the label if none is
     * selected.
     */
    private fun setupSearchInput() {
        binding.inputSearchCity.apply {
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                this@LocationSelectionView.hasFocus = hasFocus
                if (hasFocus) {
                    KeyboardUtil.openKeyboard(
                        context.getActivity() as FragmentActivity?,
                        binding.inputSearchCity
                    )

                    binding.llCityListContainer.visible()

                    // Emptying the field fires onTextChanged with empty input, which calls
                    // showResult and hides both the predictions list and the no-results view.
                    setText("")

                    typeface(Typeface.SANS_SERIF)
                } else {
                    KeyboardUtil.hideKeyboard(context.getActivity())
                    this.setText(newSelectedCity?.name ?: getLocationInputLabel())
                    this.typeface =
                        ResourcesCompat.getFont(context, R.font.roboto_medium)
                }
            }
        }
    }

    /**
     * Reports the city straight to onCitySelected, bypassing selectCity, so no history request is
     * sent and currentSelectedCity is not posted.
     */
    private fun currentLocationClickListener() {
        KeyboardUtil.hideKeyboard(context.getActivity())

        locationService?.getCurrentLocation { location ->
            if (location == null) {
                // With no device location, selectedCity is used. If that is also null, the
                // previous newSelectedCity is reported again.
                selectedCity?.let { currentCity ->
                    newSelectedCity = currentCity
                }
            } else {
                val locationResource = LocationResource(location.latitude, location.longitude)
                newSelectedCity = CityResource(locationResource, 10f)
            }

            newSelectedCity?.let { onCitySelected(it) }
        }

        // Runs at once, before the location callback, so the field shows the label while the
        // location is being resolved.
        binding.inputSearchCity.apply {
            clearFocus()
            setText(getLocationInputLabel())
        }
    }

    /**
     * Prefers the label passed to setup over the translated default.
     */
    private fun getLocationInputLabel(): String =
        inputLabel ?: getTranslation("12014.App_NearbyRestaurantsLabel")

    /**
     * Runs on every attach and registers the predictions click listener and the search
     * TextWatcher.
     */
    private fun initializeLocationLists() {
        binding.apply {
            with(predictionsListView) {
                root.adapter = predictionsAdapter
                root.onItemClickListener = this@LocationSelectionView
            }

            setupSearch()
        }
    }

    /**
     * Fills the predictions adapter, then shows the list or the no-results view for the query the
     * results belong to.
     */
    private fun googlePlacesHandler(predictions: ArrayList<PredictionResource>, searchInput: String) {
        predictionsAdapter?.setContent(predictions)
        showResult(searchInput, predictions.isNotEmpty())
    }

    private fun setupSearch() {

        binding.inputSearchCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}

            // Input of three or more characters searches at once and, if nothing is pending,
            // schedules a second search 200 ms later. One or two characters do nothing; empty
            // input hides the results. For example, "am" is ignored and "ams" is searched.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var newSearchInput = binding.inputSearchCity.text.toString().lowercase()
                if (newSearchInput.length > 2) {
                    search(newSearchInput)

                    if (!requestRunning) {
                        requestRunning = true
                        // The delayed run reads the field again, so it searches whatever was typed
                        // during the 200 ms. If the field was cleared, it only releases
                        // requestRunning.
                        Handler().postDelayed({
                            newSearchInput =
                                binding.inputSearchCity.text.toString().lowercase()
                            if (newSearchInput.isEmpty()) {
                                requestRunning = false
                                return@postDelayed
                            } else {
                                search(newSearchInput)
                                shouldMakeRequestAfterCompletion = false
                            }
                        }, 200)
                    } else {
                        shouldMakeRequestAfterCompletion = true
                    }
                } else if (newSearchInput.isEmpty()) {
                    showResult(newSearchInput, false)
                }
            }
        })
    }

    /**
     * Does nothing unless the field has focus. selectCity clears focus before setting the city
     * name, so that text change does not start a query.
     */
    fun search(value: String) {
        if(hasFocus) {
            viewModel?.let { model ->
                model.autoComplete(value)?.let { source ->
                    autoCompleteObserverRemoval?.invoke()
                    val observer = Observer { res: AutoCompleteResource ->
                        requestRunning = true
                        // On an error result, a dialog is shown and the pending flags are left as
                        // they are, apart from requestRunning.
                        if (res.showError()) {
                            requestRunning = false
                            Utils.showErrorDialog(context)
                            return@Observer
                        }
                        // Keystrokes arrived while a request was running, so the current text is
                        // searched again. That call replaces this observer before this result is
                        // displayed.
                        if (shouldMakeRequestAfterCompletion) {
                            val newSearchInput =
                                binding.inputSearchCity?.text.toString().lowercase()

                            search(newSearchInput)
                        }

                        shouldMakeRequestAfterCompletion = false

                        // Shows results under value, the query this observer was created for, not
                        // the current text.
                        googlePlacesHandler(res.googlePlaces, value)

                        requestRunning = false
                    }
                    source.observe(context.getLifecycleOwner(), observer)
                    autoCompleteObserverRemoval = { source.removeObserver(observer) }
                }
            }
        }
    }

    /**
     * big means there are predictions. Predictions present: list shown, no-results hidden. No
     * predictions with three or more characters, e.g. "xqz": list hidden, no-results shown. Empty
     * text: both hidden. One or two characters without results: both left as they were.
     */
    private fun showResult(text: String, big: Boolean) {
        val predictionsListView = binding.predictionsListView.root
        val noResultsLayout = binding.noResultsView

        if (big) {
            predictionsListView.setVisibleOrGone(true)
        } else if (text.length > 2) {
            predictionsListView.setVisibleOrGone(false)
        }

        if (text.isEmpty()) {
            predictionsListView.setVisibleOrGone(false)
        }

        if (big) {
            noResultsLayout.setVisibleOrGone(false)
        } else if (text.length > 2) {
            noResultsLayout.setVisibleOrGone(true)
        }

        if (text.isEmpty()) {
            noResultsLayout.setVisibleOrGone(false)
        }

        // The current-location row is made visible on every call, whatever the result.
        binding.currentLocation.visible()
    }

    /**
     * Picks the city nearest the place and selects it without adding it to history; a null nearest
     * city is ignored by selectCity.
     */
    private fun getNearestCity(googlePlaceResource: GooglePlaceResource) {
        val nearestCity =
            getNearestCity(googlePlaceResource.latitude, googlePlaceResource.longitude)
        selectCity(nearestCity, false)
    }

    /**
     * Picks the city closest to the given point. Returns null only when `cities` is empty. A city
     * marked limitedContent is returned only when every city is.
     */
    private fun getNearestCity(latitude: Double, longitude: Double): CityResource? {
        // Cities at exactly the same float distance share one key. A later city replaces the
        // earlier one only if its country matches the device locale's country, ignoring case.
        val dists = HashMap<Float, CityResource>()
        val locale = LocaleHandler.getInstance().locale
        val deviceCountryCode = locale.country

        val currentLocation = Location("currentLocation").apply {
            this.setLatitude(latitude)
            this.setLongitude(longitude)
        }

        for (city in cities) {
            val destinationLocation = Location("destinationLocation")
            destinationLocation.latitude = city.location.latitude
            destinationLocation.longitude = city.location.longitude

            val distance = currentLocation.distanceTo(destinationLocation)
            if (dists.containsKey(distance)) {
                if (city.country.equals(deviceCountryCode, ignoreCase = true)) {
                    dists[distance] = city
                }
            } else {
                dists[distance] = city
            }
        }
        if (dists.isEmpty()) return null
        // HashMap order is unspecified, so the starting entry is arbitrary and the loop below
        // corrects it.
        var minDist = dists.entries.iterator().next().key
        var nearestCity = dists.entries.iterator().next().value
        // With a start at 800 m, a 500 m limitedContent city is skipped and a 650 m normal city
        // wins. A limitedContent start gives way to any normal city.
        for ((distance, cityResource) in dists) {
            if (distance < minDist || nearestCity.limitedContent) {
                if (!cityResource.limitedContent) {
                    minDist = distance
                    nearestCity = cityResource
                }
            }
        }
        return nearestCity
    }

    /**
     * With fetchNearestCity set, the nearest city is selected and added to history. Otherwise a
     * city is built from the place's name and coordinates and selected without history.
     */
    private fun didSelectPlace(place: PlacesResponse.Place) {
        if (fetchNearestCity) {
            getNearestCity(place.latitude, place.longitude)?.run {
                selectCity(this)
            }

        } else {
            val location = LocationResource(place.latitude, place.longitude)
            val selectedCity = CityResource(place.name, location, 10f)
            selectCity(selectedCity, false)
        }

    }

    /**
     * Wraps the Google place coordinates in a city named after the tapped prediction and selects
     * it without history.
     */
    private fun selectGooglePlace(
        selectedPlace: String,
        googlePlaceResource: GooglePlaceResource
    ) {
        val location = LocationResource(googlePlaceResource.latitude, googlePlaceResource.longitude)
        val formattedPlace = CityResource(selectedPlace, location, 10f)
        selectCity(formattedPlace, false)
    }

    // Add the current city to the history
    private fun addCityToHistory(city: CityResource) {
        // following is sent as 1 or 0 together with the header name and coordinates.
        val request = HistoryCityRequest(
            city.headerName,
            city.location.latitude,
            city.location.longitude,
            if (city.following) 1 else 0
        )

        // Send the request to the backend
        val getParam = "${city.location.latitude}, ${city.location.longitude}"
        // Both callbacks are empty, so the response and any failure are ignored. enqueue runs the
        // request asynchronously and never blocks selection.
        val addCityCallback = object : Callback<PlacesResponse> {
            override fun onFailure(call: Call<PlacesResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<PlacesResponse>,
                response: Response<PlacesResponse>
            ) {
            }
        }

        RestService.getSDEndPoint()
            .postPopularAndHistory(getParam, request)
            .enqueue(addCityCallback)
    }

    /**
     * getLocationInputLabel already falls back to inputLabel, so the text is inputLabel or else
     * the translated default.
     */
    fun updateTextInputEditText() {
        binding.inputSearchCity?.apply {
            hint = getTranslation("12007.App_SearchDataPlaceholderLMD")
            typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)

            setText(inputLabel ?: getLocationInputLabel())
        }
    }

    private fun selectCity(city: CityResource) {
        selectCity(city, true)
    }

    /**
     * History is posted before the duplicate check, so picking the current city again still sends
     * a history request but changes nothing else. newSelectedCity is updated before clearFocus
     * because the focus listener writes newSelectedCity's name into the field.
     */
    fun selectCity(city: CityResource?, addToHistory: Boolean) {
        if (city == null) return

        if (addToHistory) {
            addCityToHistory(city)
        }
        if (city.equalsTo(newSelectedCity)) return else {
            newSelectedCity = city
        }

        binding.inputSearchCity.clearFocus()

        binding.llCityListContainer.gone()

        // postValue delivers on the main thread later, so observers of currentSelectedCity see the
        // city after this method returns.
        viewModel.currentSelectedCity.postValue(city)

        newSelectedCity?.let { currentCity ->
            binding.inputSearchCity.setText(currentCity.name)

            // Clears the consumed place so its observer, which skips null, does not select it
            // again on replay.
            viewModel.googlePlaceResource.postValue(null)
            onCitySelected(currentCity)
        }
    }

    /**
     * The raw name is kept in query for the city name, while the URL-encoded form is sent to
     * fetchGooglePlace. If encoding throws, the raw name is sent.
     */
    private fun getGooglePlace(name: String, placeId: String) {
        query = name
        var encodedSearchQuery = name
        try {
            encodedSearchQuery = URLEncoder.encode(name, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        viewModel?.fetchGooglePlace(encodedSearchQuery, placeId)
    }

    /**
     * The keyboard is hidden for every tap, including taps on adapters not matched below, which
     * are otherwise ignored.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        KeyboardUtil.hideKeyboard(context.getActivity())

        when (val adapter = parent?.adapter) {
            is LocationAdapter -> {
                // Cities from the five city lists go through selectCity with history enabled.
                selectCity(adapter.getItem(position))
            }
            is PredictionsAdapter -> {
                val predictionResource = adapter.getItem(position)
                // Only the place lookup starts here; the selection happens when
                // googlePlaceResource emits.
                getGooglePlace(predictionResource.fullName, predictionResource.placeId)
            }
            is PlacesAdapter -> {
                val place = adapter.getItem(position)
                didSelectPlace(place)
            }
        }
    }

    /**
     * Clears focus on the input layout before notifying, so the list container and keyboard are
     * already dismissed when the callback runs.
     */
    private fun onCitySelected(city: CityResource) {
        KeyboardUtil.hideKeyboard(context.getActivity())
        binding.inputLayoutSearchCity.clearFocus()
        callback.onCityClicked(city)
    }
}
