/*
 * Shows nearby-search filters in a fixed, always-expanded bottom sheet dialog whose body is a
 * Compose UI with a location field and sorting, category, price range, distance and rating
 * sections. onCreateView reads the point and search-bar location from the arguments and gives the
 * point to the view model; once the dialog is shown, the Compose content is built from
 * NearbyFilterFlowManager.filterCriteria. That content keeps its own state objects, which are
 * filled by view model LiveData observers after it asks for filters for the point. Section actions
 * call back into updateFilters or resetFilters, and the results button sends a PatchSearchBar
 * event to the dismiss listener before closing. Locations come from a city-select activity through
 * OnActivityResultHandler, or from GPS through LocationService.
 */
package app.nl.galralix.features.filters.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.ui.composables.FilterBottomSheetHeader
import app.nl.galralix.fragment.home.NearbyFilterEvent
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.buttons.SDFilledButton
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.nl.galralix.R
import app.nl.galralix.databinding.FiltersBottomSheetDialogBinding
import app.nl.galralix.features.filters.NearbyFilterFlowManager
import app.nl.galralix.features.filters.interfaces.FiltersBottomSheetDismissListener
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.model.FilterLocation
import app.nl.galralix.features.filters.model.FilterResponse
import app.nl.galralix.features.filters.model.sealed.FilterBottomSheetContent
import app.nl.galralix.features.filters.model.sections.Categories
import app.nl.galralix.features.filters.model.sections.Distance
import app.nl.galralix.features.filters.model.sections.PriceRange
import app.nl.galralix.features.filters.model.sections.Rating
import app.nl.galralix.features.filters.model.sections.Sorting
import app.nl.galralix.features.filters.ui.composables.FilterSectionTitle
import app.nl.galralix.features.filters.utils.LocationPermissionHandler
import app.nl.galralix.features.filters.utils.OnActivityResultHandler
import app.nl.galralix.features.filters.viewmodel.NearbyFilterViewModel
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.models.bundle.CitySelectBundle
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.Coordinate
import app.nl.galralix.services.LocationService
import app.nl.galralix.utils.localehandler.LocaleHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.galralix.sdelements.component.bottomsheet.SDModalBottomSheetLayout
import nl.galralix.sdelements.component.input.ui.DistanceFilterInput
import nl.galralix.spacing.SDSpacing

/**
 * The dismiss listener is held only in this property, so an instance created without one just
 * closes on the results button and sends no event.
 */
class NearbyFiltersBottomSheetDialog(var dismissListener: FiltersBottomSheetDismissListener? = null) :
    BottomSheetDialogFragment(), CitySelectHelper, LocaleHelper {

    /**
     * Set in onCreateView; it is read only from the show listener, which runs after the view
     * exists.
     */
    lateinit var binding: FiltersBottomSheetDialogBinding

    private val viewModel: NearbyFilterViewModel by viewModels()

    /**
     * Both handlers are created with this fragment as soon as the instance is constructed, before
     * any lifecycle callback runs.
     */
    private val activityResultHandler = OnActivityResultHandler(this)
    private val locationPermissionHandler = LocationPermissionHandler(this)

    /**
     * Taken from ARG_POINT and passed unchanged to every getFilters call and to the PatchSearchBar
     * event.
     */
    internal var point: String = ""

    /**
     * Holds the last city returned by the city-select activity, or null when the returned extra
     * was not a CityResource.
     */
    private var city: CityResource? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var locationService: LocationService? = null

    /**
     * Taken from ARG_SEARCHBAR_LOCATION and used only as the starting text of the location field.
     */
    private var searchLocation: String = ""

    // **********************************************************************************************
    // Region: Lifecycle
    // **********************************************************************************************
    companion object {
        const val ARG_POINT = "point"
        const val ARG_SEARCHBAR_LOCATION = "searchbar_location"

        /**
         * The bundle is expected to carry ARG_POINT and ARG_SEARCHBAR_LOCATION, which onCreateView
         * reads.
         */
        fun newInstance(bundle: Bundle, dismissListener: FiltersBottomSheetDismissListener?): NearbyFiltersBottomSheetDialog {
            return NearbyFiltersBottomSheetDialog(dismissListener).apply {
                this.arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FiltersBottomSheetDialogBinding.inflate(inflater)
        // getCurrentLocation does nothing until this is set, so location lookups only work after
        // the view has been created.
        locationService = LocationService(activity)

        // With no arguments, point and searchLocation keep their empty defaults.
        arguments?.let {
            point = it.getString(ARG_POINT).toString()
            searchLocation = it.getString(ARG_SEARCHBAR_LOCATION).toString()
        }

        // Copies the point into the view model so that it holds the same value this fragment uses
        // for its requests.
        viewModel.point.value = point

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog, so the cast gives direct access
        // to its behavior.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog = dialog
        // DialogFragment calls onCreateDialog before onCreateView, so binding is not ready yet;
        // building the Compose content in the show listener waits until it is.
        dialog.setOnShowListener {

            setupComposeView(
                NearbyFilterFlowManager.filterCriteria,
                binding.composeContainer
            )
        }

        // The sheet cannot be hidden or dragged and starts expanded at content height, so it
        // closes only through dismiss calls such as the results button.
        val behavior = dialog.behavior
        behavior.isHideable = false
        behavior.isFitToContents = true
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = false

        return dialog
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_BottomSheetDialog
    }


    // **********************************************************************************************
    // Region: View handling
    // **********************************************************************************************

    private fun setupComposeView(filterCriteria: FilterCriteria?, composeContainer: ComposeView?) {
        // Runs each time the dialog is shown, and each call replaces the content, which resets
        // every remembered value below.
        composeContainer?.setContent {
            val scope = rememberCoroutineScope()
            // Starts true so that screenContent shows only a spinner until the first
            // FilterResponse arrives.
            val dataLoading = remember { mutableStateOf(true) }
            val filterResponse = remember { mutableStateOf<FilterResponse?>(null) }
            // Starts from the criteria passed in, or from an empty FilterCriteria when none exist.
            val activeFilters = remember { mutableStateOf(filterCriteria ?: FilterCriteria()) }
            // Chooses what the inner modal sheet shows; section items set it before opening that
            // sheet.
            val contentType = remember { mutableStateOf<FilterBottomSheetContent?>(null) }

            val navigateText = remember { mutableStateOf(searchLocation) }

            // The inner sheet starts hidden, and because half-expanded is skipped, show() opens it
            // fully.
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
            )

            // Keyed on Unit, so it starts once for this content and lasts as long as the content
            // does.
            LaunchedEffect(Unit) {
                syncSheetState(sheetState, activeFilters)
            }

            // Region: Main view
            SDModalBottomSheetLayout(
                bottomSheetState = sheetState,
                sheetContent = { sheetContent(contentType, scope, sheetState, activeFilters, filterResponse) },
            ) {
                // The main filter screen sits behind the inner modal sheet and is covered by it
                // while that sheet is open.
                screenContent(
                    dataLoading,
                    filterResponse,
                    activeFilters,
                    scope,
                    sheetState,
                    contentType,
                    navigateText
                )
            }

            // Handle the response from backend.
            val onFilterResult: (FilterResponse) -> Unit = remember(filterResponse, dataLoading) {
                { response ->
                    filterResponse.value = response
                    // Any response clears the loading flag, so a single reply swaps the spinner
                    // for the filter list.
                    dataLoading.value = false
                }
            }
            // Criteria published by the view model replace the local selection, which keeps the
            // sections and the results event in step with it.
            val onFilterCriteria: (FilterCriteria) -> Unit = remember(activeFilters) {
                { criteria -> activeFilters.value = criteria }
            }

            // Observed and requested once per content, not on every recomposition.
            LaunchedEffect(Unit) {
                // The observers are bound to viewLifecycleOwner, and LiveData sends its latest
                // value when one subscribes, so a stored response shows at once.
                observeFilters(onFilterResult)
                observeFilterCriteria(onFilterCriteria)

                //Get new filters from backend
                viewModel.getFilters(point, activeFilters.value)
            }
        }
    }

    /**
     * Suspends for as long as collectSheetValues keeps running, giving it this fragment and the
     * shared criteria state.
     */
    private suspend fun syncSheetState(sheetState: ModalBottomSheetState, filterCriteria: MutableState<FilterCriteria>) {
        collectSheetValues(sheetState, this, filterCriteria)
    }

    @Composable
    private fun sheetContent(
        contentType: MutableState<FilterBottomSheetContent?>,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        activeFilters: MutableState<FilterCriteria>,
        filterResponse: MutableState<FilterResponse?>
    ) {
        // BottomSheetContentComposable decides what to draw from contentType, and it gets the
        // shared state so that picks made there reach the main screen.
        BottomSheetContentComposable(contentType, scope, sheetState, this, activeFilters, filterResponse).invoke()
    }

    /**
     * Header with reset and close, the location and filter sections, and a results button that
     * hands point, location and criteria to the dismiss listener.
     */
    @Composable
    private fun screenContent(
        dataLoading: MutableState<Boolean>,
        filterResponse: MutableState<FilterResponse?>,
        activeFilters: MutableState<FilterCriteria>,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        contentType: MutableState<FilterBottomSheetContent?>,
        navigateText: MutableState<String>
    ) {
        // Nothing except the spinner is drawn until the first response has arrived.
        if (dataLoading.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = SDColor.brand)
            }
            return
        }
        // Inside Column and LazyColumn, `this` means the layout scope, so the fragment is captured
        // here for the section items.
        val dialog = this
        Column(modifier = Modifier.fillMaxSize()) {
            FilterBottomSheetHeader(
                resetLabel = getTranslation("36112.App_FilterResetButtonTop"),
                title = getTranslation("36113.App_FilterTitleFilterScreen"),
                onReset = ResetFiltersAction(dialog),
                onDismiss = DismissAction(dialog)
            )
            Spacer(Modifier.height(1.dp).fillMaxWidth().background(SDColor.componentBorderColor))
            // weight(1f) lets the list take the height left between the header and the button, so
            // the button stays at the bottom.
            LazyColumn(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(SDSpacing.spacing2)
            ) {
                // The location item is shown even with no response; a picked location only changes
                // the local text used by the results button.
                item { LocationView(navigateText.value) { navigateText.value = it } }
                // Filter sections are added only once a response exists, and each one gets the
                // response along with the shared state it changes.
                filterResponse.value?.let { response ->
                    item { SortingItem(dialog, response, scope, sheetState, activeFilters, contentType).invoke(this) }
                    item { CategoryItem(dialog, response, activeFilters).invoke(this) }
                    item { PriceRangeItem(dialog, response, scope, sheetState, filterResponse, activeFilters, contentType).invoke(this) }
                    item { DistanceItem(dialog, response, scope, sheetState, activeFilters, contentType).invoke(this) }
                    item { RatingItem(dialog, response, activeFilters).invoke(this) }
                }
            }
            Spacer(Modifier.height(1.dp).fillMaxWidth().background(SDColor.componentBorderColor))
            Box(modifier = Modifier.wrapContentHeight().padding(SDSpacing.spacing2)) {
                // The label follows the latest result count; a click sends the point, the location
                // text and the current criteria, then closes the dialog.
                SDFilledButton(
                    label = resultsLabel(filterResponse.value?.resultCount),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        dismissListener?.onBottomSheetDismissed(
                            NearbyFilterEvent.PatchSearchBar(point, navigateText.value, activeFilters.value)
                        )
                        dismiss()
                    }
                )
            }
        }
    }

    /**
     * One result uses the singular text, any other count the plural text with ":num" filled in;
     * no count shows the empty label.
     */
    private fun resultsLabel(resultCount: Int?): String {
        // Zero and every count above one use the plural text; for example 2 fills ":num" with the
        // locale-formatted "2".
        return resultCount?.let {
            getTranslation(if (it == 1) "36453.App_FilterLabelButtonResultsSingular" else "36114.App_FilterLabelButtonResults")
                .replace(":num", formatNumberBasedOnLocale(it))
        } ?: getTranslation("36454.App_FilterLabelButtonResultsEmpty")
    }

    @Composable
    internal fun RatingView(
        rating: Rating, onFilterUpdate: (Int) -> Unit
    ) {
        // Each section view passes a plain Modifier and forwards the callback as the section's
        // item-click handler.
        rating.invoke(modifier = Modifier, onItemClick = onFilterUpdate)
    }

    @Composable
    internal fun SortingView(
        sorting: Sorting, onFilterUpdate: (String) -> Unit
    ) {
        sorting.invoke(modifier = Modifier, onItemClick = onFilterUpdate)
    }

    @Composable
    internal fun LocationView(location: String, onFilterUpdate: (String) -> Unit) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FilterSectionTitle(
                label = getTranslation("37423.App_FilterNearbyLocationTitle"),
                modifier = Modifier
                    .padding(
                        start = SDSpacing.spacing2,
                        top = 0.dp,
                        end = SDSpacing.spacing2,
                        bottom = SDSpacing.spacing1
                    )
            )

            Box(
                modifier = Modifier.padding(
                    start = SDSpacing.spacing2,
                    top = SDSpacing.spacing1,
                    end = SDSpacing.spacing2,
                    bottom = SDSpacing.spacing1
                ),
                contentAlignment = Alignment.TopStart
            ) {
                DistanceFilterInput(
                    modifier = Modifier,
                    hint = getTranslation("37424.App_FilterNearbyLocationInputTitle"),
                    selectedLabel = location,
                    relativeToLabel = getTranslation("36169.App_FilterRelativeToDistance"),
                    onInputClicked = {
                        openCitySelect(LocationFilterCallback(this@NearbyFiltersBottomSheetDialog, onFilterUpdate))
                    },
                    onLocationLabelClicked = {}
                )
            }
        }
    }

    @Composable
    internal fun CategoryView(
        categories: Categories, onFilterUpdate: (String) -> Unit
    ) {
        categories.invoke(modifier = Modifier, onItemClick = onFilterUpdate)
    }

    @Composable
    internal fun DistanceView(
        distance: Distance, onFilterUpdate: (Distance.Type) -> Unit
    ) {
        distance.invoke(modifier = Modifier, onItemClick = onFilterUpdate)
    }

    @Composable
    internal fun PriceRangeView(
        priceRange: PriceRange, onFilterUpdate: (PriceRange.Type) -> Unit
    ) {
        priceRange.invoke(modifier = Modifier, onItemClick = onFilterUpdate)
    }

    // **********************************************************************************************
    // Region: Extra methods.
    // **********************************************************************************************
    internal fun formatNumberBasedOnLocale(number: Number): String {
        // Uses the locale from LocaleHandler instead of the device default, so digit grouping
        // matches the app language.
        return NumberFormat.getInstance(LocaleHandler.getInstance().locale).format(number)
    }

    private fun observeFilters(onFiltersResult: (FilterResponse) -> Unit) {
        // Needs viewLifecycleOwner, so it must run after onCreateView; the Compose effect that
        // calls it runs only after the dialog is shown.
        viewModel.getFilterResponse().observe(viewLifecycleOwner) { onFiltersResult(it) }
    }

    private fun observeFilterCriteria(onFiltersResult: (FilterCriteria) -> Unit) {
        viewModel.filterCriteria.observe(viewLifecycleOwner) { onFiltersResult(it) }
    }

    /**
     * show() suspends while the sheet animates, so it is started in the given scope instead of
     * being called from a click handler.
     */
    fun openBottomSheet(coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState) {
        coroutineScope.launch {
            sheetState.show()
        }
    }

    /**
     * Sends a new filter request for the same point; the reply comes back through the observer
     * registered in observeFilters.
     */
    internal fun updateFilters(filterCriteria: FilterCriteria) {
        viewModel.getFilters(point, filterCriteria)
    }

    internal fun resetFilters() {
        viewModel.resetFilters()
    }

    /**
     * Uses GPS when it is usable and falls back to city selection when it is not or when no
     * location is returned; without a LocationService the callback is never called.
     */
    fun getCurrentLocation(onCoordinateCallback: (FilterLocation) -> Unit) {
        locationService?.let {
            if (it.canUseGPS) {
                // The coordinate is wrapped in a FilterLocation that has only coordinates set.
                it.getCurrentLocation { location ->
                    location?.let { coordinate ->
                        onCoordinateCallback(
                            FilterLocation(
                                coordinates = Coordinate(coordinate.latitude, coordinate.longitude)
                            )
                        )
                    } ?: run {
                        navigateToViewAfterCitySelect(onCoordinateCallback)
                    }
                }
            } else {
                navigateToViewAfterCitySelect(onCoordinateCallback)
            }
        }
    }

    /**
     * Asks for system location permission; if granted, this runs the GPS path, and if denied, it
     * goes to city selection.
     */
    private fun requestSystemLocationPermissions(onCoordinateCallback: (FilterLocation) -> Unit) {
        locationPermissionHandler.requestSystemLocationPermissions(object : LocationPermissionHandler.OnPermissionRequestCallback {
            override fun onPermissionGranted() {
                getCurrentLocation(onCoordinateCallback)
            }

            override fun onPermissionDenied() {
                navigateToViewAfterCitySelect(onCoordinateCallback)
            }
        })
    }

    /**
     * Opens the city selection activity. Once a city has been selected a callback is provided
     * which can be used to continue the navigation to the next view.
     */
    internal fun navigateToViewAfterCitySelect(onCoordinateCallback: (FilterLocation) -> Unit) {
        openCitySelect(CitySelectLocationCallback(onCoordinateCallback))
    }

    /**
     * Opens the city selection activity, stores the selected city and passes it to [onCitySelect].
     */
    private fun openCitySelect(onCitySelect: (city: CityResource) -> Unit) {
        val bundle = CitySelectBundle(true, null, null, arrayListOf(), false, false, false)

        val intent = createCitySelectIntent(
            requireActivity(),
            bundle
        )

        // The result is delivered asynchronously through the handler, so onCitySelect may run long
        // after this method has returned.
        activityResultHandler.launchActivityForResult(intent, object :
            OnActivityResultHandler.OnActivityResult {
            override fun onResult(result: ActivityResult) {
                // A cancelled result or missing data leaves everything unchanged; a result with no
                // usable "city" extra sets city to null and skips the callback.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        city = data.getSerializableExtra("city") as? CityResource
                        city?.let(onCitySelect)
                    }
                }
            }
        })

    }

    /**
     * Builds a map from option key to label for the category options in selectedOptions, using the
     * view model's latest response.
     */
    private fun getSelectedOptionLabels(selectedOptions: List<String>?): HashMap<String, String> {
        val selectedCategoriesLabels = hashMapOf<String, String>()
        val options = viewModel.getFilterResponse().value?.categories?.options

        // With no response, no category options or a null selection, the map comes back empty.
        options?.let {
            for (option in it) {
                selectedOptions?.let {
                    if (selectedOptions.contains(option.key)) {
                        // Options without a label are left out; for example, options a→"Food" and
                        // b→null with selection [a, b, c] give {a=Food}.
                        option.label?.let { label ->
                            selectedCategoriesLabels[option.key] = label
                        }
                    }
                }
            }
        }

        return selectedCategoriesLabels
    }
}
