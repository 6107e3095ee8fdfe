/*
 * A location search field for multi-deal cards: typing at least three characters schedules a
 * delayed autocomplete request through the city repository, and the results fill a list adapter. A
 * tapped suggestion, or the first result of a response, is reported as a Location through
 * didChangeLocation. Three flags coordinate this flow: requestRunning allows one pending or
 * in-flight search, shouldMakeRequestAfterCompletion queues one follow-up search with the latest
 * text, and didSelectLocation suppresses searching when the text came from a selection. Text
 * changes are ignored until setup has written the initial city name.
 */
package app.nl.galralix.view.multidealcards

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.data.adapters.MultiDealLocationsAdapter
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.cityselect.CitySelectRepository
import app.nl.galralix.features.details.DealActivity
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.PredictionResource
import app.nl.galralix.models.resources.cityselect.AutoCompleteResource
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.localehandler.LocaleHandler
import nl.galralix.inputs.TextInput

class MultiDealLocationSearchView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {
    companion object {
        /**
         * Milliseconds the first search waits after a qualifying keystroke, so quick typing folds
         * into one request.
         */
        private const val SEARCH_REQUEST_DELAY: Long = 200
        /**
         * Shorter text starts no search; only an empty field clears the list.
         */
        private const val MIN_SEARCH_CHARACTERS = 3
    }

    /**
     * Fired when the user taps a suggestion and also when a response arrives with at least one
     * result, using its first entry.
     */
    var didChangeLocation: ((Location) -> Unit)? = null
    val input: TextInput
    private val locationsAdapter = MultiDealLocationsAdapter()
    private val locationsRecyclerView: RecyclerView
    private val emptyStateView: FrameLayout
    private val noCityFoundTextView: TextView
    /**
     * True from scheduling the delayed search until its response or failure; while it is true, new
     * keystrokes only set the follow-up flag.
     */
    private var requestRunning = false
    private var initialTextSet = false
    private var shouldMakeRequestAfterCompletion = false
    /**
     * Set before a selection writes the city name, so onTextChanged skips that edit;
     * afterTextChanged resets it, because it runs after onTextChanged for the same edit.
     */
    private var didSelectLocation = false

    init {
        inflate(context, R.layout.view_multi_deal_location_search, this)

        input = findViewById(R.id.location_edit_text)
        locationsRecyclerView = findViewById(R.id.locations_recycler_view)
        emptyStateView = findViewById(R.id.empty_state_layout)
        noCityFoundTextView = findViewById(R.id.no_city_found_text_View)

        setupEmptyState()
        setupLocationInput()

        locationsRecyclerView.adapter = locationsAdapter
        locationsRecyclerView.layoutManager = LinearLayoutManager(context)

        locationsAdapter.didSelectLocation = {
            didSelectLocation(it)
        }
    }

    /**
     * Order matters: the flag must be set before setText so the resulting text callback returns
     * without searching; then the keyboard is hidden, the list is cleared and the chosen location
     * is reported.
     */
    private fun didSelectLocation(location: PredictionResource) {
        didSelectLocation = true
        input.setText(location.cityName)
        KeyboardUtil.hideKeyboard(context as? Activity)
        input.clearFocus()
        locationsAdapter.clearLocations()
        didChangeLocation?.invoke(location.location)
    }

    fun setup(
        cityName: String,
        showCitySearch: Boolean
    ) {
        // The text is set before initialTextSet becomes true, so this change does not trigger a
        // search.
        input.setText(cityName)
        initialTextSet = true
        input.visibility = if (showCitySearch) VISIBLE else GONE
    }

    private fun setupEmptyState() {
        noCityFoundTextView.text = LocaleHandler.getInstance()
            .getTranslation("3600.App_searchNoCityFound")
    }

    private fun setupLocationInput() {
        input.setTitle(
            LocaleHandler.getInstance()
                .getTranslation("11213.App_DealDetailsCitySearchMultideal")
        )

        // Only gaining focus matters, and only a DealActivity host that is not finishing is
        // notified.
        input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) return@setOnFocusChangeListener

            val context = context
            if (context !is DealActivity || context.isFinishing) return@setOnFocusChangeListener
            context.didFocusMultiDealLocationInput(this)
        }

        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                didSelectLocation = false
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (!initialTextSet) {
                    return
                }

                if (didSelectLocation) {
                    // The location changed from a selection
                    // No need to update the UI further
                    return
                }

                // Example: typing "Ams" while idle schedules a search 200 ms later, which reads
                // the text at that moment, such as "Amst" if another letter arrived in the
                // meantime.
                if (input.getText().length >= MIN_SEARCH_CHARACTERS) {
                    if (requestRunning == false) {
                        requestRunning = true
                        Handler().postDelayed({
                            val search = input.getText()
                            // The field may have been emptied during the delay; the flag is then
                            // released and the list cleared instead of searching.
                            if (search.isEmpty()) {
                                requestRunning = false
                                clearResults()
                                return@postDelayed
                            }
                            search(search)
                            shouldMakeRequestAfterCompletion = false
                        }, SEARCH_REQUEST_DELAY)
                    } else {
                        shouldMakeRequestAfterCompletion = true
                    }
                } else {
                    // With one or two characters the current results stay shown.
                    if (input.getText().isEmpty()) {
                        clearResults()
                    }
                }
            }
        })
    }

    /**
     * Each completion may chain one more call with the current text if input changed while this
     * request ran, so requests do not overlap.
     */
    private fun search(s: String) {
        requestRunning = true
        CitySelectRepository.getInstance()
            .getMultiDealPlaces(s, object : RepositoryCallback<AutoCompleteResource, APIError> {
                override fun onFailure(error: APIError) {
                    requestRunning = false
                    if (shouldMakeRequestAfterCompletion) {
                        shouldMakeRequestAfterCompletion = false
                        search(input.getText())
                    }
                }

                override fun onResponse(data: AutoCompleteResource) {
                    requestRunning = false
                    if (!data.showError()) {
                        // An empty field at response time means the user cleared it, so the
                        // results are dropped rather than shown.
                        if (input.getText().isEmpty()) {
                            clearResults()
                        } else {
                            locationsAdapter.setLocations(data.googlePlaces)
                            // The first result is reported as the current location even without a
                            // tap.
                            selectFirstResult(data.googlePlaces)

                            if (data.googlePlaces.size == 0) {
                                showEmptyState()
                            } else {
                                hideEmptyState()
                            }
                        }
                    }

                    // The flag is cleared after the chained search starts, so edits made during
                    // that search queue a new follow-up.
                    if (shouldMakeRequestAfterCompletion) {
                        search(input.getText())
                    }
                    shouldMakeRequestAfterCompletion = false
                }
            })
    }

    private fun selectFirstResult(locations: ArrayList<PredictionResource>) {
        val first = locations.firstOrNull() ?: return
        didChangeLocation?.invoke(first.location)
    }

    private fun showEmptyState() {
        locationsRecyclerView.gone()
        emptyStateView.visible()
    }

    private fun hideEmptyState() {
        locationsRecyclerView.visible()
        emptyStateView.gone()
    }

    /**
     * Also restores the list's visibility if the empty state was showing.
     */
    fun clearResults() {
        locationsAdapter.clearLocations()
        hideEmptyState()
    }
}
