/*
 * Feeds a restaurant search banner with three inputs for city, date and number of people, and
 * turns the finished search state into a deep link. load() must run first, because it hands the
 * activity to every input, sets the update listener and fetches the first search bar. Each input's
 * selection callback edits the shared searchBar and sends it to the repository through
 * updateSearchBar. The reply is copied back into all inputs and the listener is notified. Picking
 * a city or date makes the next input in the list visible and selected, and picking a people
 * amount ends in onStartSearch.
 */
package app.nl.galralix.features.dynamicbanner.model.datasource

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import app.nl.galralix.features.dynamicbanner.inputs.CalendarSelectInput
import app.nl.galralix.features.dynamicbanner.inputs.CitySelectInput
import app.nl.galralix.features.dynamicbanner.inputs.PersonSelectInput
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerSearchBarLoadableDataSource
import app.nl.galralix.features.dynamicbanner.interfaces.OnDynamicBannerUpdatedListener
import app.nl.galralix.features.dynamicbanner.model.DynamicBanner
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerRestaurantSearchBarResponse
import app.nl.galralix.features.dynamicbanner.repository.DynamicBannerSearchBarRepository
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.searchbar.BaseSearchBar
import app.nl.galralix.utils.Navigate
import app.nl.galralix.view.calendar.CalendarView

import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerActionPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerButtonPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerImagesPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerInputPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerTitlePresentable

class InspirationRestaurantDynamicBannerDataSource(
    var citySlug: String?,
    var dynamicBanner: DynamicBanner
): DynamicBannerSearchBarLoadableDataSource {

    /**
     * Set to the input that comes next after a city or date choice, and cleared by
     * resetSelectedItem or by a people choice.
     */
    override var selectedInput: DynamicBannerInputPresentable? = null
    override val action: DynamicBannerActionPresentable get() = dynamicBanner.action
    override val button: DynamicBannerButtonPresentable get() = dynamicBanner.button
    override val image: DynamicBannerImagesPresentable get() = dynamicBanner.image
    override val subtitle: DynamicBannerTitlePresentable? get() = dynamicBanner.subtitle
    override val title: DynamicBannerTitlePresentable get() = dynamicBanner.title
    override val type: String get() =  dynamicBanner.type

    val calendarFlow = "search-bar-restaurants"
    /**
     * Starting amount for the calendar input; updateInputs later replaces the input's amount with
     * the loaded people count.
     */
    val calendarAmount = 1
    /**
     * Assigned in load(); any callback that notifies it before load() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onDataUpdatedListener: OnDynamicBannerUpdatedListener
    var searchBar: DynamicBannerRestaurantSearchBarResponse? = null
    var activity: FragmentActivity? = null
    /**
     * Stays true until the first city pick, city dismiss or start of a search; while it is true,
     * onStartSearch opens the date input instead of searching.
     */
    var initialStart = true

    private val cityInput: CitySelectInput by lazy {
        val input = CitySelectInput()
        input.apply {
            drawerTitle = getTranslation("20256.DynamicBanner_RestaurantLocationDrawerTitle")
            hint = getTranslation("20253.DynamicBanner_RestaurantLocationInputTitle")
            // inputs[1] is the date input, since inputs lists city, date and people in that order;
            // a null city only resets the selection.
            onDidSelectValue = {cityResource ->
                inputs[1].isVisibleInBanner = true
                cityResource?.let {
                    selectedInput = inputs[1]
                    initialStart = false
                    willSelectLocation(it)
                } ?: kotlin.run { resetSelectedItem() }

            }
            onDismiss = {
                initialStart = false
                inputs[1].isVisibleInBanner = true
                resetSelectedItem() }
        }
        return@lazy input
    }

    private val calendarInput: CalendarSelectInput by lazy {
        val input = CalendarSelectInput(calendarFlow, calendarAmount)
        input.apply {
            drawerTitle = getTranslation("20257.DynamicBanner_RestaurantDateDrawerTitle")
            hint = getTranslation("20254.DynamicBanner_RestaurantDateInputTitle")
            // inputs[2] is the people input, so a chosen date moves the banner on to it.
            onDidSelectValue = {calendarValue ->
                inputs[2].isVisibleInBanner = true
                calendarValue?.let {
                    selectedInput = inputs[2]
                    willSelectCalendar(it)
                } ?: kotlin.run { resetSelectedItem() }
            }
            onDismiss = {
                inputs[2].isVisibleInBanner = true
                resetSelectedItem()
            }
        }
        return@lazy input
    }

    private val amountInput: PersonSelectInput by lazy {
        val input = PersonSelectInput()
        input.apply {
            drawerTitle = getTranslation("20258.DynamicBanner_RestaurantPeopleDrawerTitle")
            hint = getTranslation("20255.DynamicBanner_RestaurantPeopleInputTitle")
            // Clears the selection before acting; a null option does nothing more and sends no
            // update.
            onDidSelectValue = {amountOption ->
                selectedInput = null
                amountOption?.let {
                    willSelectAmountOption(it)
                }
            }
            onDismiss = { resetSelectedItem() }
        }
        return@lazy input
    }

    /**
     * The order matters, because the callbacks above reach the date and people inputs by index 1
     * and 2. Building this list also forces the three lazy inputs.
     */
    override var inputs: ArrayList<DynamicBannerInputPresentable>  = arrayListOf(
        cityInput,
        calendarInput,
        amountInput
    )


    override fun load(activity: FragmentActivity, onDataUpdatedListener: OnDynamicBannerUpdatedListener) {
        this.activity = activity
        cityInput.fragmentActivity = activity
        amountInput.fragmentActivity = activity
        calendarInput.fragmentActivity = activity
        this.onDataUpdatedListener = onDataUpdatedListener
        loadSearchBar()
    }

    /**
     * Relies on searchBar having been loaded; onStartSearch supplies the link from the banner
     * action.
     */
    override fun search(link: String) {
        Navigate.handleExternalDeepLink(
            buildDeeplinkURL(link, searchBar?.searchBar as DynamicBannerRestaurantSearchBarResponse.SearchBar),
            activity as AppCompatActivity?
        )
    }

    // The first start opens the date input instead of searching right away
    override var onStartSearch: (() -> Unit)? = {
        if(initialStart){
            initialStart = false
            inputs[1].isVisibleInBanner = true
            inputs[1].showBottomSheet()
        }else{
            val dynamicBannerType = dynamicBanner.action
            dynamicBannerType?.let {
                search(it.link)
            }
        }
    }

    /**
     * Appends link to a fixed base address, adds the slug as a path segment only when it is
     * non-null and non-empty, always adds people, and adds date only when it is non-null. For
     * example, link "/restaurants", slug "abc", numPeople 2 and no date give base +
     * "/restaurants/abc?people=2".
     */
    override fun buildDeeplinkURL(link: String, searchBar: BaseSearchBar): String {
        val restaurantSearchBar = searchBar as DynamicBannerRestaurantSearchBarResponse.SearchBar

        val path = Uri.parse("https://www.dealsite.example" + link).buildUpon()
        restaurantSearchBar.slug?.let {
            if (it.isNotEmpty()) {
                path.appendPath(it)
            }
        }
        path.appendQueryParameter("people", restaurantSearchBar.numPeople.toString())
        restaurantSearchBar.date?.let {
            path.appendQueryParameter("date", it)
        }
        return path.build().toString()
    }


    override fun showBottomSheet(input: DynamicBannerInputPresentable?) {
        input?.showBottomSheet()
    }

    /**
     * Does nothing until load() has set the activity. A null reply is dropped, so the inputs keep
     * their defaults and the listener is not called.
     */
    private fun loadSearchBar() {
        activity?.let {
            DynamicBannerSearchBarRepository.getRestaurantSearchBar("db-restaurants", citySlug, it) { searchBar ->
                searchBar ?: return@getRestaurantSearchBar
                updateInputs(searchBar as DynamicBannerRestaurantSearchBarResponse)
                onDataUpdatedListener.onUpdate(this)
            }
        }
    }

    /**
     * Copies one response into all three inputs. A missing title becomes an empty label and
     * missing params become an empty map. The preselected people option is the first whose key
     * equals getNumPeople(), or null if none matches.
     */
    private fun updateInputs(searchBar: DynamicBannerRestaurantSearchBarResponse) {
        this.searchBar = searchBar
        cityInput.searchBar = searchBar
        amountInput.searchBar = searchBar
        calendarInput.dynamicBannerCalendar = searchBar
        cityInput.label = searchBar.searchBar.title ?: ""
        calendarInput.label = searchBar.dateLabel.mobile
        calendarInput.calendarAmount = searchBar.getNumPeople()
        calendarInput.calendarParams = searchBar.searchBar.getParams() ?: HashMap()
        amountInput.amountOptions = ArrayList(searchBar.peopleOptions.filterNotNull())
        amountInput.selectedAmountOption = searchBar.peopleOptions.firstOrNull { it?.key == searchBar.getNumPeople() }
        amountInput.label = searchBar.peopleLabelText
    }

    /**
     * Sends the edited search bar to the repository and replaces the local state with the reply.
     * With a null argument or a null reply nothing changes and completion never runs.
     */
    fun updateSearchBar(searchBar: DynamicBannerRestaurantSearchBarResponse?, completion: (() -> Unit)? = null) {
        searchBar?.let {
            DynamicBannerSearchBarRepository.updateDynamicBannerSearchBar(it.searchBar, citySlug) { updatedSearchBar ->
                updatedSearchBar ?: return@updateDynamicBannerSearchBar
                this.searchBar = updatedSearchBar as DynamicBannerRestaurantSearchBarResponse
                updateInputs(updatedSearchBar)
                onDataUpdatedListener.onUpdate(this)
                completion?.invoke()
            }
        }
    }

    /**
     * Writes the city's name, coordinates and slug into the shared search bar, then syncs it; the
     * slug later becomes a path segment in the deep link.
     */
    internal fun willSelectLocation(city: CityResource) {
        searchBar?.apply {
            update(
                location = city.name,
                latitude = city.location.latitude,
                longitude = city.location.longitude
            )
            update(slug = city.slug)
        }
        updateSearchBar(searchBar)
    }

    /**
     * Stores the picked calendar value and syncs it; updateInputs then refreshes the calendar
     * input's amount and params from the reply.
     */
    internal fun willSelectCalendar(value: CalendarView.SelectedValue) {
        searchBar?.update(value = value)
        updateSearchBar(searchBar)
    }

    /**
     * Once the repository returns the new people count, onStartSearch runs. It opens the date
     * input if initialStart is still true, and navigates otherwise.
     */
    internal fun willSelectAmountOption(amountOption: DynamicBannerRestaurantSearchBarResponse.PeopleOption) {

        searchBar?.update(value = amountOption.key)
        updateSearchBar(searchBar) {
            onStartSearch?.invoke()
        }
    }

    /**
     * Needs load() to have run, since it notifies onDataUpdatedListener.
     */
    internal fun resetSelectedItem() {
        selectedInput = null
        onDataUpdatedListener.onUpdate(this)
    }

}
