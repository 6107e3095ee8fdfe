/*
 * Shows a non-draggable bottom sheet dialog whose Compose screen lets the user pick filter
 * criteria and sends them to a dismiss listener. onCreateView inflates the binding and creates the
 * LocationService. onCreateDialog configures the sheet, and when the dialog is shown
 * setupComposeView builds the Compose tree from HomeFilterFlowManager.filterCriteria and asks
 * FilterViewModel for filter options. LiveData observers copy the view model's response and
 * criteria into remembered Compose state, and pageContent and the nested modal sheet both read and
 * write that state. Location requests try GPS first and fall back to a city-select activity, with
 * the chosen city returned through the activity result handler.
 */
package app.nl.galralix.features.filters.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.nl.galralix.features.filters.ui.composables.FilterBottomSheetHeader
import app.nl.galralix.fragment.home.FilterEvent
import nl.galralix.sdelements.component.buttons.SDFilledButton
import nl.galralix.spacing.SDSpacing
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.nl.galralix.R
import app.nl.galralix.databinding.FiltersBottomSheetDialogBinding
import app.nl.galralix.features.filters.HomeFilterFlowManager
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
import app.nl.galralix.features.filters.utils.LocationPermissionHandler
import app.nl.galralix.features.filters.utils.OnActivityResultHandler
import app.nl.galralix.features.filters.viewmodel.FilterViewModel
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
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.bottomsheet.SDModalBottomSheetLayout

/**
 * The results button sends FilterEvent.RetrieveFilterResults to dismissListener and then
 * dismisses; newInstance passes the listener in through this constructor property.
 */
@Suppress("DEPRECATION")
class FiltersBottomSheetDialog(
    var dismissListener: FiltersBottomSheetDismissListener? = null
) : BottomSheetDialogFragment(), CitySelectHelper, LocaleHelper {

    /*
     * variables
     */
    private val viewModel: FilterViewModel by viewModels()

    /**
     * Assigned in onCreateView; the show listener reads binding.composeContainer, which works
     * because the dialog is shown after the view has been inflated.
     */
    lateinit var binding: FiltersBottomSheetDialogBinding
    /**
     * Kept from onCreateDialog so the show listener and the behavior settings act on the same
     * dialog instance.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Stays null until onCreateView runs; while it is null, getCurrentLocation does nothing and
     * never calls its callback.
     */
    private var locationService: LocationService? = null

    /**
     * Both handlers are built during field initialisation with this fragment passed in, so they
     * exist before any lifecycle callback runs.
     */
    private val activityResultHandler: OnActivityResultHandler = OnActivityResultHandler(this)
    private val locationPermissionHandler: LocationPermissionHandler =
        LocationPermissionHandler(this)

    /*
     * Methods
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FiltersBottomSheetDialogBinding.inflate(inflater)

        locationService = LocationService(activity)

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog here, so the cast matches the
        // returned type.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Compose content is set when the dialog is shown, so the starting criteria are read from
        // HomeFilterFlowManager at that moment and not when the fragment is created.
        bottomSheetDialog?.setOnShowListener {
            setupComposeView(HomeFilterFlowManager.filterCriteria, binding.composeContainer)
        }

        // The sheet cannot be hidden or dragged, starts expanded and is sized to its content, so
        // the user closes it only through the header's dismiss action or the results button.
        bottomSheetDialog?.behavior?.apply {
            isHideable = false
            isFitToContents = true
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = false

        }

        return bottomSheetDialog as BottomSheetDialog
    }

    /**
     * Sets the Compose content first and then requests filters; a null filterCriteria is sent to
     * the view model as is, while the local state falls back to an empty FilterCriteria().
     */
    private fun setupComposeView(filterCriteria: FilterCriteria?, composeContainer: ComposeView?) {
        composeContainer?.setContent {

            // Collected as state so that a switch between Loading and Ready recomposes
            // pageContent.
            val screenState = viewModel.screenState.collectAsState()

            // These remembered states are shared by the nested sheet and the page, so a change
            // made in one shows up in the other; null content type means no nested sheet content
            // has been chosen.
            val currentFilterResponse = remember { mutableStateOf<FilterResponse?>(null) }
            val currentFilterCriteria = remember { mutableStateOf(filterCriteria ?: FilterCriteria()) }
            val currentContentType = remember { mutableStateOf<FilterBottomSheetContent?>(null) }

            // The nested sheet starts hidden, and because skipHalfExpanded is set, show() opens it
            // fully in one step.
            val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
            // ModalBottomSheetState.show suspends, so openBottomSheet needs a scope tied to this
            // composition.
            val coroutineScope = rememberCoroutineScope()

            // The nested sheet's content is drawn over the page content and uses the same state
            // objects.
            SDModalBottomSheetLayout(
                bottomSheetState = bottomSheetState,
                sheetContent = {
                    sheetContent(
                        currentContentType = currentContentType,
                        coroutineScope = coroutineScope,
                        bottomSheetState = bottomSheetState,
                        dialog = this@FiltersBottomSheetDialog,
                        currentFilterResponse = currentFilterResponse,
                        currentFilterCriteria = currentFilterCriteria
                    )
                },
                content = {
                    pageContent(
                        dialog = this@FiltersBottomSheetDialog,
                        currentFilterResponse = currentFilterResponse,
                        currentFilterCriteria = currentFilterCriteria,
                        screenState = screenState.value,
                        coroutineScope = coroutineScope,
                        bottomSheetState = bottomSheetState,
                        currentContentType = currentContentType
                    )
                },
            )
        }

        // Runs once per call, right after setContent; results reach the UI only through the
        // observers registered in pageContent.
        viewModel.getFilters(filterCriteria)
    }

    @Composable
    private fun sheetContent(
        currentContentType: MutableState<FilterBottomSheetContent?>,
        coroutineScope: CoroutineScope,
        bottomSheetState: ModalBottomSheetState,
        dialog: FiltersBottomSheetDialog,
        currentFilterResponse: MutableState<FilterResponse?>,
        currentFilterCriteria: MutableState<FilterCriteria>
    ) {
        // A new BottomSheetContentComposable is built on each recomposition and invoked right away
        // with the current states.
        BottomSheetContentComposable(
            currentContentType,
            coroutineScope,
            bottomSheetState,
            dialog,
            currentFilterResponse,
            currentFilterCriteria
        ).invoke()
    }

    /**
     * Header with reset and close, the filter sections, and a results button that hands the
     * chosen criteria to the dismiss listener.
     */
    @Composable
    private fun pageContent(
        dialog: FiltersBottomSheetDialog,
        currentFilterResponse: MutableState<FilterResponse?>,
        currentFilterCriteria: MutableState<FilterCriteria>,
        screenState: FilterViewModel.ScreenState,
        coroutineScope: CoroutineScope,
        bottomSheetState: ModalBottomSheetState,
        currentContentType: MutableState<FilterBottomSheetContent?>
    ) {
        // Keyed on Unit and placed before the when, so the effect stays in composition while
        // screenState switches and the two observers are registered only once.
        LaunchedEffect(Unit) {
            observeFilters { currentFilterResponse.value = it }
            observeFilterCriteria { currentFilterCriteria.value = it }
        }

        when (screenState) {
            // Loading shows only the spinner; the header, list and button appear only in Ready.
            FilterViewModel.ScreenState.Loading -> Loader()
            FilterViewModel.ScreenState.Ready -> Column(modifier = Modifier.fillMaxSize()) {
                FilterBottomSheetHeader(
                    resetLabel = getTranslation("36112.App_FilterResetButtonTop"),
                    title = getTranslation("36113.App_FilterTitleFilterScreen"),
                    onReset = ResetFiltersAction(dialog),
                    onDismiss = DismissAction(dialog)
                )
                // A 1 dp line in the border color separates the header from the list, as the
                // second one does above the button.
                Spacer(Modifier.height(1.dp).fillMaxWidth().background(SDColor.componentBorderColor))
                // weight(1f) gives the list all the height left between the header and the button,
                // so the button stays at the bottom.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(SDSpacing.spacing2)
                ) {
                    // Sorting and categories appear only after a response has arrived;
                    // FilterListContent adds the remaining sections to the same list scope.
                    currentFilterResponse.value?.let { response ->
                        item { SortingView(response.sorting, SortingKeyHandler(dialog, currentFilterCriteria)) }
                        item { CategoryView(response.categories, CategoryKeyHandler(dialog, currentFilterCriteria)) }
                    }
                    FilterListContent(
                        currentFilterResponse,
                        dialog,
                        currentFilterCriteria,
                        coroutineScope,
                        bottomSheetState,
                        currentContentType
                    ).invoke(this)
                }
                Spacer(Modifier.height(1.dp).fillMaxWidth().background(SDColor.componentBorderColor))
                Box(modifier = Modifier.wrapContentHeight().padding(SDSpacing.spacing2)) {
                    // The current criteria go to the listener before dismiss(), so the listener
                    // gets them even though the dialog is closing.
                    SDFilledButton(
                        label = resultsLabel(currentFilterResponse.value?.resultCount),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            dismissListener?.onBottomSheetDismissed(
                                FilterEvent.RetrieveFilterResults(currentFilterCriteria.value)
                            )
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    /**
     * One result uses the singular text, any other count the plural text with ":num" filled in;
     * no count shows the empty label.
     */
    private fun resultsLabel(resultCount: Int?): String {
        // For example, 1 gives the singular text, while 0 or 25 give the plural text with ":num"
        // replaced by the locale-formatted count; a null count, before any response arrives, gives
        // the empty label.
        return resultCount?.let {
            getTranslation(if (it == 1) "36453.App_FilterLabelButtonResultsSingular" else "36114.App_FilterLabelButtonResults")
                .replace(":num", formatNumberBasedOnLocale(it))
        } ?: getTranslation("36454.App_FilterLabelButtonResultsEmpty")
    }

    /**
     * A new NumberFormat is created on each call with LocaleHandler's locale, so 1234 is shown
     * with that locale's grouping separator.
     */
    internal fun formatNumberBasedOnLocale(number: Number): String {
        return NumberFormat.getInstance(LocaleHandler.getInstance().locale).format(number)
    }

    @Composable
    fun Loader() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(80.dp),
                color = SDColor.brand,
                strokeWidth = 2.dp
            )
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the fragment's view is
     * destroyed; the call needs that view to exist.
     */
    internal fun observeFilters(onFiltersResult: (FilterResponse?) -> Unit) {
        viewModel.filterResponse.observe(viewLifecycleOwner) { onFiltersResult(it) }
    }

    internal fun observeFilterCriteria(onFiltersResult: (FilterCriteria) -> Unit) {
        viewModel.filterCriteria.observe(viewLifecycleOwner) { onFiltersResult(it) }
    }

    /**
     * Launched in the given scope because show() suspends until the nested sheet's animation
     * finishes.
     */
    fun openBottomSheet(coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState) {
        coroutineScope.launch {
            sheetState.show()
        }
    }

    /**
     * Each section model is called as a function with a modifier and a click callback, and the
     * selected value is passed on to onFilterUpdate; the views below work the same way.
     */
    @Composable
    internal fun RatingView(rating: Rating, onFilterUpdate: (Int) -> Unit) {
        rating(modifier = Modifier, onItemClick = { onFilterUpdate(it) })
    }

    @Composable
    internal fun SortingView(sorting: Sorting, onFilterUpdate: (String) -> Unit) {
        sorting(modifier = Modifier, onItemClick = { onFilterUpdate(it) })
    }

    @Composable
    internal fun CategoryView(categories: Categories, onFilterUpdate: (String) -> Unit) {
        categories(modifier = Modifier, onItemClick = { onFilterUpdate(it) })
    }

    @Composable
    internal fun DistanceView(distance: Distance, onFilterUpdate: (Distance.Type) -> Unit) {
        distance(modifier = Modifier, onItemClick = { onFilterUpdate(it) })
    }

    @Composable
    internal fun PriceRangeView(range: PriceRange, onFilterUpdate: (PriceRange.Type) -> Unit) {
        range(modifier = Modifier, onItemClick = { onFilterUpdate(it) })
    }

    /**
     * Starts a new view model request with the given criteria; the new response and criteria
     * arrive through the observers.
     */
    internal fun updateFilters(filterCriteria: FilterCriteria?) {
        viewModel.getFilters(filterCriteria)
    }

    /**
     * The callback is optional; when none is given, the view model still resets and nothing else
     * is notified.
     */
    internal fun resetFilters(onFiltersReset: (() -> Unit)? = null) {
        viewModel.resetFilters { onFiltersReset?.invoke() }
    }

    /**
     * If GPS can be used, the device location becomes a FilterLocation; a null location, or GPS
     * that cannot be used, leads to city select instead.
     */
    fun getCurrentLocation(onCoordinateCallback: (FilterLocation) -> Unit) {
        locationService?.let {
            if (it.canUseGPS) {
                it.getCurrentLocation { location ->
                    if (location != null) {
                        onCoordinateCallback(
                            FilterLocation(
                                coordinates = Coordinate(
                                    location.latitude,
                                    location.longitude
                                )
                            )
                        )
                    } else {
                        navigateToViewAfterCitySelect(onCoordinateCallback)
                    }
                }
            } else {
                navigateToViewAfterCitySelect(onCoordinateCallback)
            }
        }
    }

    /**
     * Wraps the coordinate callback so that a city picked in city select is reported in the same
     * FilterLocation form as a GPS fix.
     */
    internal fun navigateToViewAfterCitySelect(onCoordinateCallback: (FilterLocation) -> Unit) {
        openCitySelect(CitySelectLocationCallback(onCoordinateCallback))
    }

    private fun openCitySelect(onCitySelect: (CityResource) -> Unit) {
        val bundle = CitySelectBundle(true, null, null, arrayListOf(), false, false, false, false, true, true)

        // The city-select activity is launched through the handler, and CitySelectResultHandler
        // passes the chosen CityResource to onCitySelect.
        activityResultHandler.launchActivityForResult(
            createCitySelectIntent(requireActivity(), bundle),
            CitySelectResultHandler(onCitySelect)
        )
    }

    /**
     * A granted permission leads to getCurrentLocation, which can still fall back to city select;
     * a denied permission goes straight to city select.
     */
    internal fun requestSystemLocationPermissions(onCoordinateCallback: (FilterLocation) -> Unit) {
        locationPermissionHandler.requestSystemLocationPermissions(
            object :
                LocationPermissionHandler.OnPermissionRequestCallback {
                override fun onPermissionGranted() {
                    getCurrentLocation(onCoordinateCallback)
                }

                override fun onPermissionDenied() {
                    navigateToViewAfterCitySelect(onCoordinateCallback)
                }
            })
    }

    /*
     * override methods
     */
    override fun getTheme() = R.style.AppTheme_Dialog_BottomSheetDialog

    companion object {
        /**
         * Sets the bundle as the fragment's arguments and passes the listener through the
         * constructor.
         */
        fun newInstance(bundle: Bundle, dismissListener: FiltersBottomSheetDismissListener?): FiltersBottomSheetDialog {
            val fragment = FiltersBottomSheetDialog(dismissListener)
            fragment.arguments = bundle
            return fragment
        }
    }
}
