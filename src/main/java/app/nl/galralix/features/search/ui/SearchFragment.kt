/*
 * Runs a search screen: the user types a query and picks an item from a list of sections that
 * SearchViewModel supplies. onCreate restores the tag name, configuration and cleared flag,
 * onCreateView binds the views and reads the tweakwise ids, and onActivityCreated creates the view
 * model, sets up the list, input and button, then loads the first data. Typing is debounced before
 * predictions are fetched. A chosen search is written to SearchActionStorage and the activity's
 * affinity is finished; SearchHandler.query seeds the input text.
 */
package app.nl.galralix.features.search.ui

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.isQueryValid
import app.nl.galralix.extension.onChange
import app.nl.galralix.features.payment.PaymentCompleteState
import app.nl.galralix.features.search.common.SearchAction
import app.nl.galralix.features.search.common.SearchActionStorage
import app.nl.galralix.features.search.common.SearchHandler
import app.nl.galralix.features.search.common.SearchSection
import app.nl.galralix.features.search.models.search.Experience
import app.nl.galralix.features.search.models.search.History
import app.nl.galralix.features.search.models.search.Query
import app.nl.galralix.features.search.models.search.SearchDeal
import app.nl.galralix.features.search.models.tweakwise.Suggestion
import app.nl.galralix.features.search.ui.adapter.SearchAdapter
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.interfaces.DateFormatHelper
import app.nl.galralix.interfaces.KeyboardListener
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.interfaces.UIHelper
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Utils
import app.nl.galralix.view.interfaces.OnItemClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchFragment: Fragment(), KeyboardListener, CitySelectHelper, UIHelper, DateFormatHelper, LocaleHelper {

    companion object {
        /**
         * Packs the three values under the same keys that onCreate and onSaveInstanceState use, so
         * the keys must stay in step across all three places.
         */
        fun newInstance(tagCloudName:String, searchDealsConfiguration: SearchDealsConfiguration, inputIsCleared: Boolean) : SearchFragment {
            val searchFragment = SearchFragment()
            val args = Bundle().apply {
                putString("tag_cloud", tagCloudName)
                putBoolean("inputIsCleared", inputIsCleared)
                putSerializable("searchDealsConfiguration", searchDealsConfiguration)
            }
            searchFragment.arguments = args

            return searchFragment
        }
    }

    private lateinit var searchDealsConfiguration: SearchDealsConfiguration
    private lateinit var searchInput: EditText
    private lateinit var searchButton: TextView
    private lateinit var closeButton: ImageView
    private var tagName = ""
    private var inputIsCleared:Boolean = false
    //Keyboard
    private var isKeyboardVisible = false
    //Results
    lateinit var recyclerView: RecyclerView
    private lateinit var rootLayout : ConstraintLayout
    lateinit var searchContainer: CardView
    lateinit var viewModel: SearchViewModel
    private lateinit var searchAdapter: SearchAdapter
    //Variables
    var currentSearchQuery:String = ""
    private var tweakWiseInstanceKey = ""
    var tweakWiseCid = ""
    var popularCid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a first creation, so values come from the arguments; otherwise they
        // come from what onSaveInstanceState wrote. The configuration must be present, because the
        // non-null cast fails otherwise.
        if (savedInstanceState == null) {
            tagName = arguments?.getString("tag_cloud") ?: ""
            searchDealsConfiguration = arguments?.getSerializable("searchDealsConfiguration") as SearchDealsConfiguration
            inputIsCleared = arguments?.getBoolean("inputIsCleared") ?: false
        } else {
            tagName = savedInstanceState.getString("tag_cloud") ?: ""
            searchDealsConfiguration = savedInstanceState.getSerializable("searchDealsConfiguration") as SearchDealsConfiguration
            inputIsCleared = savedInstanceState.getBoolean("inputIsCleared")
        }
    }

    /**
     * Writes the same three keys that the else branch of onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("tag_cloud", tagName)
        outState.putSerializable("searchDealsConfiguration", searchDealsConfiguration)
        outState.putBoolean("inputIsCleared", inputIsCleared)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        rootLayout = view.findViewById(R.id.root_layout)
        recyclerView = view.findViewById(R.id.view_search)
        searchInput = view.findViewById(R.id.search_input)
        closeButton = view.findViewById(R.id.search_clear_btn)
        searchButton = view.findViewById(R.id.search_button)
        searchContainer = view.findViewById(R.id.search_container)
        // Starts with the default background; isSearchValid switches it to the error drawable on
        // bad input, and most input interactions reset it.
        searchContainer.setBackgroundResource(R.drawable.search_cardview_default)

        // searchDealsConfiguration is assigned in onCreate, which runs before onCreateView, so the
        // lateinit field is already set here.
        tweakWiseInstanceKey = searchDealsConfiguration.tweakwise.instanceId
        tweakWiseCid = searchDealsConfiguration.tweakwise.cid
        popularCid = searchDealsConfiguration.tweakwise.popularCid

        addKeyboardListener(rootLayout)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: setupRecyclerView creates searchAdapter before observeSearchData uses it,
        // and initialize runs after setupSearchInput so its hint and text choice is the one that
        // stays.
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        setupRecyclerView()
        setupSearchInput()
        setupSearchButton()
        observeSearchData()
        initialize()
    }

    private fun observeSearchData() {
        viewModel.sections.observe(viewLifecycleOwner, Observer {
            searchAdapter.setSections(it)
        })
    }

    private fun initialize() {
        // The saved query is restored only when its label is non-empty and the input was not
        // cleared. For example, label "Amsterdam" with value "ams" gives hint "Amsterdam" and text
        // "ams"; with inputIsCleared true the hint is the configured placeholder and the text is
        // empty.
        this.searchInput.hint = if (SearchHandler.query.label.isNotEmpty() && !inputIsCleared) SearchHandler.query.label else searchDealsConfiguration.placeholder
        this.searchInput.setText(if (SearchHandler.query.label.isNotEmpty() && !inputIsCleared) SearchHandler.query.value else "")
        // Passes an empty city id when no city is selected.
        viewModel.fetchInitialData(selectedCity?.unique ?: "", tagName)
    }

    private fun setupRecyclerView() {
        val listener = object : OnItemClickListener<Any> {
            override fun onItemClick(v:View?, position: Int, item: Any?) {
                // Dispatches on the clicked item's type. History reuses its stored query and input
                // value, a String is used as both label and value, a SearchDeal opens a deep link
                // instead of storing an action, and a Button goes through searchButton so
                // validation still applies. Other types are ignored.
                when(item) {
                    is History -> executeSearch(SearchAction.Query(Query(item.query, item.inputValue)))
                    is Experience -> executeSearch(SearchAction.Experience(item.url))
                    is String -> executeSearch(SearchAction.Query(Query(item, item)))
                    is SearchDeal -> Navigate.handleInternalDeepLink(Utils.addPreferenceCityQueryParameter(item.url), requireContext() as AppCompatActivity)
                    is Suggestion -> executeSearch(SearchAction.Suggestion(item))
                    is Button -> searchButton.performClick()
                }
            }
        }
        searchAdapter = SearchAdapter(listener, this.searchDealsConfiguration)
        this.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        this.recyclerView.itemAnimator = DefaultItemAnimator()
        this.recyclerView.isNestedScrollingEnabled = false
        this.recyclerView.adapter = searchAdapter
        // Any touch on the list hides the keyboard; returning false lets the list still scroll and
        // handle clicks.
        this.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, e: MotionEvent?): Boolean {
                KeyboardUtil.hideKeyboard(getKeyboardListenerContext())
                return false
            }
        })
    }

    private fun setupSearchInput() {
        // A local captured by both lambdas below, so at most one pending search job exists at a
        // time.
        var searchJob: Job? = null
        // MainScope is not bound to the view lifecycle, so the pending job is cancelled by hand
        // when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                searchJob?.cancel()
            }
        })
        this.searchInput.onChange { query ->
            searchJob?.cancel()
            // Each text change cancels the previous job, so only text left unchanged for 250 ms
            // gets processed. Typing "a", "am", "ams" quickly runs only the "ams" job.
            searchJob = MainScope().launch {
                searchContainer.setBackgroundResource(R.drawable.search_cardview_default)
                delay(250)

                if (query.isQueryValid(3)) {
                    // Skips the fetch when the text equals the last handled query, so repeating
                    // the same text costs no request.
                    if(currentSearchQuery != query) {
                        currentSearchQuery = query
                        viewModel.fetchPredictions(query, popularCid,tweakWiseCid)
                    }
                } else {
                    recyclerView.scrollToPosition(0)
                    // Records short or invalid text too, so returning later to an earlier valid
                    // query counts as a change and fetches again.
                    currentSearchQuery =query
                }

                // Empty text brings back the initial sections whatever branch ran above.
                if(query.isEmpty()) {
                    viewModel.showInitialSearchSections()
                }
            }
        }
        this.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard's search action goes through the search button, so the same
                // validation runs; returning true consumes the event.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchButton.performClick()
                    return true
                }

                return false
            }
        })

        this.searchInput.setOnClickListener {
            searchContainer.setBackgroundResource(R.drawable.search_cardview_default)
        }

        // The placeholder is set first and then replaced by the saved query; initialize later
        // applies the same choice again, also taking inputIsCleared into account.
        this.searchInput.hint = searchDealsConfiguration.placeholder
        if(SearchHandler.query.label.isNotEmpty()) {
            this.searchInput.hint = SearchHandler.query.label
            this.searchInput.setText(SearchHandler.query.value)
        }

        this.searchContainer.setOnClickListener {
            searchContainer.setBackgroundResource(R.drawable.search_cardview_default)
        }

        this.closeButton.setOnClickListener {
            KeyboardUtil.hideKeyboard(getKeyboardListenerContext())
            activity?.onBackPressed()
        }
    }


    private fun setupSearchButton() {
        // The button label comes from a translation key through LocaleHelper.
        this.searchButton.text = this.getTranslation("12903.App_SearchTweakwiseSearchButton")
        this.searchButton.setOnClickListener {
            if(isSearchValid()) {
                // Builds the query from the raw input text, including any whitespace that
                // isSearchValid ignored when it counted characters.
                val query = Query(this.searchInput.text.toString())
                executeSearch(SearchAction.Query(query))
            }
        }
    }

    /**
     * Hides the keyboard, stores the action in SearchActionStorage, and marks a search as done
     * when PaymentCompleteState is present. It then finishes this activity and the ones below it
     * in the task that share its affinity.
     */
    private fun executeSearch(searchAction: SearchAction) {
        KeyboardUtil.hideKeyboard(getKeyboardListenerContext())

        SearchActionStorage.searchAction = searchAction
        // The comparison with true treats a null isPresent as false.
        if(PaymentCompleteState.isPresent == true) {
            PaymentCompleteState.hasPerformedASearch = true
        }

        activity?.finishAffinity()
    }

    private fun isSearchValid(): Boolean {
        // Whitespace is stripped before counting, so "a b" becomes "ab" with length 2 and fails,
        // while "ams " becomes "ams" and passes this check.
        val searchQuery = this.searchInput.text.filterNot { it.isWhitespace() }
        if(!searchQuery.isNullOrEmpty() && searchQuery.length >= 3)
        {
            // Even with enough characters, the search is accepted only when the view model's
            // isSearchValid flag is true; otherwise it falls through to the error background.
            if(viewModel.isSearchValid) {
                //Valid input
                searchContainer.setBackgroundResource(R.drawable.search_cardview_default)
                return true
            }
        }

        //invalid input
        searchContainer.setBackgroundResource(R.drawable.search_cardview_error)
        return false
    }

    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        super.onKeyboardVisibilityChanged(isVisible)
        // Acts only on a real change in visibility; when the keyboard is hidden, focus is cleared
        // from the inputs.
        if(isKeyboardVisible != isVisible) {
            isKeyboardVisible = isVisible
            if (!isVisible) {
                clearAllFocus()
            }
        }
    }

    override fun getInputList(): ArrayList<View> {
        // Only the search field is reported as an input to the keyboard handling.
        return arrayListOf(searchInput)
    }

    override fun getKeyboardListenerContext(): Activity? {
        return activity
    }
}
