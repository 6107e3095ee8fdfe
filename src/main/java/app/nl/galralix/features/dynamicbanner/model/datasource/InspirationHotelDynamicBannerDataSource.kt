/*
 * Drives a hotel dynamic banner whose city, date and room inputs are backed by one hotel search
 * bar fetched through DynamicBannerSearchBarRepository. load stores the activity and listener and
 * then fetches the search bar. Each response is copied into all three inputs before the listener
 * redraws the banner. Picking a value writes it into the shared searchBar and sends it back
 * through updateSearchBar, and the returned response replaces the old state. Choosing a room count
 * calls onStartSearch once that update returns, and a search builds a deeplink from the search bar
 * and navigates to it.
 */
package app.nl.galralix.features.dynamicbanner.model.datasource

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import app.nl.galralix.features.dynamicbanner.inputs.AmountSelectInput
import app.nl.galralix.features.dynamicbanner.inputs.CalendarSelectInput
import app.nl.galralix.features.dynamicbanner.inputs.CitySelectInput
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerSearchBarLoadableDataSource
import app.nl.galralix.features.dynamicbanner.interfaces.OnDynamicBannerUpdatedListener
import app.nl.galralix.features.dynamicbanner.model.DynamicBanner
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerHotelsSearchBarResponse
import app.nl.galralix.features.dynamicbanner.repository.DynamicBannerSearchBarRepository
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.searchbar.BaseSearchBar
import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse
import app.nl.galralix.utils.Navigate
import app.nl.galralix.view.calendar.CalendarView

import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerActionPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerButtonPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerImagesPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerInputPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerTitlePresentable

class InspirationHotelDynamicBannerDataSource(
    var citySlug: String?,
    var dynamicBanner: DynamicBanner
) : DynamicBannerSearchBarLoadableDataSource {

    /**
     * The input the banner shows as active. A city or date pick moves it to the next input;
     * resetSelectedItem and a room pick clear it.
     */
    override var selectedInput: DynamicBannerInputPresentable? = null

    /**
     * Each getter casts the matching DynamicBanner field on every access, so a field of another
     * runtime type throws ClassCastException.
     */
    override val action: DynamicBannerActionPresentable
        get() = dynamicBanner.action as DynamicBannerActionPresentable
    override val button: DynamicBannerButtonPresentable
        get() = dynamicBanner.button as DynamicBannerButtonPresentable
    override val image: DynamicBannerImagesPresentable
        get() = dynamicBanner.image as DynamicBannerImagesPresentable
    override val subtitle: DynamicBannerTitlePresentable?
        get() = dynamicBanner.subtitle as DynamicBannerTitlePresentable?
    override val title: DynamicBannerTitlePresentable
        get() = dynamicBanner.title as DynamicBannerTitlePresentable
    override val type: String
        get() = dynamicBanner.type

    /**
     * Set only by load. Callbacks that redraw or navigate read these, so they throw
     * UninitializedPropertyAccessException if they run before load.
     */
    lateinit var activity: FragmentActivity
    lateinit var onDataUpdatedListener: OnDynamicBannerUpdatedListener

    /**
     * Stays null until the first non-null response arrives, and is replaced after each successful
     * update.
     */
    var searchBar: DynamicBannerHotelsSearchBarResponse? = null
    val calendarFlow = "hotel-search-bar-date-range-calendar"
    /**
     * Starting room count for the calendar. updateInputs overwrites it with the search bar's
     * getNumRooms.
     */
    val calendarAmount = 1
    /**
     * While true, onStartSearch opens the date input instead of searching. Picking or dismissing a
     * city, or the first start, sets it to false.
     */
    var initialStart = true
    /**
     * The callbacks reach the other inputs by index into inputs, so they depend on the city,
     * calendar, amount order set there.
     */
    val cityInput by lazy {
        CitySelectInput().apply {
            drawerTitle = getTranslation("20250.DynamicBanner_HotelsLocationDrawerTitle")
            hint = getTranslation("20247.DynamicBanner_HotelsLocationInputTitle")
            // A null city is treated as clearing the choice. In both cases the date input becomes
            // visible in the banner.
            onDidSelectValue = { city ->
                inputs[1].isVisibleInBanner = true
                city?.let {
                    selectedInput = inputs[1]
                    initialStart = false
                    willSelectLocation(it)
                } ?: resetSelectedItem()
            }
            // Dismissing the city drawer also ends the initial state, so the next start searches.
            onDismiss = {
                initialStart = false
                inputs[1].isVisibleInBanner = true
                resetSelectedItem()
            }
        }
    }
    private val calendarInput by lazy {
        CalendarSelectInput(calendarFlow, calendarAmount).apply {
            drawerTitle = getTranslation("20251.DynamicBanner_HotelsDateDrawerTitle")
            hint = getTranslation("20248.DynamicBanner_HotelsDateInputTitle")
            // A null value only resets the selection. Otherwise the room input becomes active and
            // the dates are written to the search bar.
            onDidSelectValue = { value ->
                inputs[2].isVisibleInBanner = true
                value?.let {
                    selectedInput = inputs[2]
                    willSelectCalendar(it)
                } ?: resetSelectedItem()
            }
            onDismiss = {
                inputs[2].isVisibleInBanner = true
                resetSelectedItem()
            }
        }
    }
    private val amountInput by lazy {
        AmountSelectInput().apply {
            drawerTitle =
                getTranslation("20252.DynamicBanner_HotelsRoomsDrawerTitle")
            hint = getTranslation("20249.DynamicBanner_HotelsRoomsInputTitle")
            // A null value only clears selectedInput, with no redraw. A real value redraws later,
            // through updateSearchBar.
            onDidSelectValue = { value ->
                selectedInput = null
                value?.let {
                    willSelectAmountOption(it)
                }
            }
            onDismiss = {
                resetSelectedItem()
            }
        }
    }

    /**
     * Building this list forces all three lazy inputs during construction. Its order fixes the
     * indices 1 and 2 used in their callbacks.
     */
    override var inputs: ArrayList<DynamicBannerInputPresentable> = arrayListOf(cityInput, calendarInput, amountInput)

    // The first start opens the next input instead of searching right away
    override var onStartSearch: (() -> Unit)? = {
        if (initialStart) {
            initialStart = false
            inputs[1].isVisibleInBanner = true
            inputs[1].showBottomSheet()
        } else dynamicBanner.action?.let { search(it.link) }
    }

    /**
     * Must run before the user touches any input, because the input callbacks use the activity and
     * listener stored here.
     */
    override fun load(activity: FragmentActivity, onDataUpdatedListener: OnDynamicBannerUpdatedListener) {
        this.activity = activity
        cityInput.fragmentActivity = activity
        amountInput.fragmentActivity = activity
        calendarInput.fragmentActivity = activity
        this.onDataUpdatedListener = onDataUpdatedListener
        loadSearchBar()
    }

    private fun loadSearchBar() {
        // A null response returns early, so the inputs keep their old values and no redraw
        // happens.
        DynamicBannerSearchBarRepository.getHotelSearchBar(
            "db-hotels",
            citySlug,
            activity
        ) { searchBar ->
            searchBar ?: return@getHotelSearchBar
            // Assumes the repository returns the hotel subtype; any other type throws
            // ClassCastException.
            val hotels = searchBar as DynamicBannerHotelsSearchBarResponse
            updateInputs(hotels)
            onDataUpdatedListener.onUpdate(this)
        }
    }

    /**
     * Copies one response into every input. A missing title becomes an empty label, missing params
     * an empty map, and missing room options an empty list.
     */
    private fun updateInputs(searchBar: DynamicBannerHotelsSearchBarResponse) {
        this.searchBar = searchBar
        cityInput.searchBar = searchBar
        amountInput.searchBar = searchBar
        calendarInput.dynamicBannerCalendar = searchBar
        cityInput.label = searchBar.searchBar.title ?: ""
        calendarInput.label = searchBar.dateLabel.mobile
        calendarInput.calendarAmount = searchBar.getNumRooms()
        calendarInput.calendarParams = searchBar.searchBar.getParams() ?: HashMap()
        amountInput.amountOptions = searchBar.roomOptions ?: ArrayList()
        // Picks the option whose key equals the room count. With options keyed 1, 2, 3 and
        // getNumRooms() of 2, the option with key 2 is selected; with no match it is null.
        amountInput.selectedAmountOption = searchBar.roomOptions?.find { it.key == searchBar.getNumRooms() }
        amountInput.label = searchBar.roomLabel.mobile
    }

    /**
     * A null searchBar does nothing, and a null response skips the redraw, so completion runs only
     * after a successful update.
     */
    fun updateSearchBar(searchBar: DynamicBannerHotelsSearchBarResponse?, completion: (() -> Unit)? = null) {
        searchBar?.let {
            DynamicBannerSearchBarRepository.updateDynamicBannerSearchBar(it.searchBar, it.searchBar.slug) { response ->
                response ?: return@updateDynamicBannerSearchBar
                this@InspirationHotelDynamicBannerDataSource.searchBar = response as DynamicBannerHotelsSearchBarResponse
                // onUpdate runs after updateInputs, so the redraw shows the new response's labels
                // and options.
                updateInputs(response)
                onDataUpdatedListener.onUpdate(this)
                completion?.let { it() }
            }
        }
    }

    /**
     * The !! throws NullPointerException if a search starts before the first search bar has
     * loaded.
     */
    override fun search(link: String) {
        val slug = searchBar?.searchBar!!
        val deeplink = buildDeeplinkURL(link, slug)
        Navigate.handleExternalDeepLink(deeplink, activity as AppCompatActivity)
    }

    /**
     * Query parameters follow the order they are appended, and null optional values are left out.
     * For example, link "/hotels", slug "city", numRooms 2, inclusive true and no dates give
     * ".../hotels/city?rooms=2&inclusive=true".
     */
    override fun buildDeeplinkURL(link: String, searchBar: BaseSearchBar): String {
        searchBar as DynamicBannerHotelsSearchBarResponse.SearchBar
        val slug = searchBar.slug
        // The link is appended as raw text to the base string before parsing, so it must start
        // with "/" to form a path.
        val builder = Uri.parse("https://www.offers.example$link").buildUpon()
        // A null or empty slug adds no path segment.
        if (!slug.isNullOrEmpty()) {
            builder.appendPath(slug)
        }
        builder.appendQueryParameter("rooms", searchBar.numRooms.toString())
        builder.appendQueryParameter("inclusive", searchBar.inclusive.toString())
        searchBar.fromDate?.let { builder.appendQueryParameter("from_date", it) }
        searchBar.tillDate?.let { builder.appendQueryParameter("till_date", it) }
        searchBar.dateShortcutId?.let { builder.appendQueryParameter("date_shortcut_id", it) }
        searchBar.dateShortcut?.let { builder.appendQueryParameter("date_shortcut", it) }
        return builder.build().toString()
    }

    /**
     * A null input is ignored.
     */
    override fun showBottomSheet(input: DynamicBannerInputPresentable?) {
        input?.showBottomSheet()
    }

    /**
     * Writes the city's name and coordinates, then its slug, into the shared search bar before
     * sending it. If no search bar has loaded, both writes are skipped and updateSearchBar does
     * nothing.
     */
    private fun willSelectLocation(city: CityResource) {
        searchBar?.let {
            it.update(city.name, city.location.latitude, city.location.longitude)
            it.update(city.slug)
        }
        updateSearchBar(searchBar)
    }

    private fun willSelectCalendar(value: CalendarView.SelectedValue) {
        searchBar?.update(value)
        updateSearchBar(searchBar)
    }

    /**
     * The option's key is the room count written into the search bar. The search only starts once
     * the server has accepted it.
     */
    private fun willSelectAmountOption(amountOption: HotelSearchBarResponse.RoomOption) {
        searchBar?.update(amountOption.key)
        updateSearchBar(searchBar) { onStartSearch?.let { it() } }
    }

    /**
     * Clears the active input and redraws at once, so load must have run.
     */
    private fun resetSelectedItem() {
        selectedInput = null
        onDataUpdatedListener.onUpdate(this)
    }
}
