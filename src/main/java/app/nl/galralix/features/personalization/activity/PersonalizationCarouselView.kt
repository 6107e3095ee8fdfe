/*
 * Shows one horizontally scrolling, page-snapping carousel of deals. The deals come from
 * FavoritesService when key equals the ON_YOUR_LIST type, and otherwise from a
 * PersonalizationViewModel built from link and viewType. The init block inflates the layout, sizes
 * the adapter from the screen width and registers favorites carousels as observers. It then calls
 * setup, which wires the RecyclerView, scroll-triggered paging, deal observation and the first
 * load, in that order. Personalized deals arrive through the view model's observer, while
 * favorites are set directly and refreshed through onFavoritesDealListChanged.
 */
package app.nl.galralix.features.personalization.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.extension.removeShimmer
import app.nl.galralix.features.personalization.adapter.PersonalizationCarouselAdapter
import app.nl.galralix.features.personalization.model.PersonalizationCarouselType
import app.nl.galralix.features.personalization.model.PersonalizationViewType
import app.nl.galralix.features.personalization.viewmodel.PersonalizationViewModel
import app.nl.galralix.interfaces.FavoritesObserver
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.models.resources.planning.badge.Badge
import app.nl.galralix.services.LoaderService
import app.nl.galralix.utils.Tablet
import app.nl.galralix.utils.favorite.FavoritesService
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.view.scrollingPageIndicator.ScrollingPagerIndicator

import com.facebook.shimmer.ShimmerFrameLayout

class PersonalizationCarouselView(
    context: Context,
    val lifeCycleOwner: LifecycleOwner,
    val key:String,
    val link:String,
    val viewType: PersonalizationViewType) : ConstraintLayout(context), FavoritesObserver {

    /**
     * Created in init from link and viewType, but only loaded, observed or paged when key is not
     * the ON_YOUR_LIST type.
     */
    lateinit var viewModel: PersonalizationViewModel

    private lateinit var recyclerView: RecyclerView
    private lateinit var titleTextView: TextView
    private lateinit var pageIndicator: ScrollingPagerIndicator
    private var shimmerView: ShimmerFrameLayout? = null

    var personalizationCarouselAdapter: PersonalizationCarouselAdapter? = null

    init {
        inflate(context, R.layout.personalization_carousel, this)
        viewModel = PersonalizationViewModel(link, viewType)
        recyclerView = findViewById(R.id.carouselRecyclerView)
        titleTextView = findViewById(R.id.titleTextView)
        pageIndicator = findViewById(R.id.pageIndicator)
        shimmerView = findViewById(R.id.shimmerViewContainer)

        // Tablets get a width from Tablet.getDisplayWidth based on the current orientation, and
        // phones get the full display width in pixels; the result is passed to the adapter
        // constructor.
        val width = if (Application.isTablet()) {
            Tablet.getDisplayWidth(
                context.resources.displayMetrics,
                context.resources.configuration.orientation
            )
        } else {
            context.resources.displayMetrics.widthPixels
        }

        personalizationCarouselAdapter = PersonalizationCarouselAdapter(width)

        // Only the favorites carousel listens to FavoritesService; every other carousel is fed by
        // the view model.
        if (key == PersonalizationCarouselType.ON_YOUR_LIST.type) {
            FavoritesService.getInstance().registerObserver(this)
        }

        // setup must run last, because it uses the views and the adapter assigned above.
        setup()
    }

    private fun setup() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = personalizationCarouselAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Checked on every scroll state change, including when scrolling settles, using
                // the last item at least partly on screen.
                val pos = layoutManager.findLastVisibleItemPosition()

                if (key != PersonalizationCarouselType.ON_YOUR_LIST.type) {
                    val pagination = viewModel.personalizationResponse?.pagination
                    val itemCount = personalizationCarouselAdapter?.itemCount ?: 0

                    if (pagination != null) {
                        val nextPage = pagination.pages.nextPage

                        // Loads the next page when the user nears the end of the list, and appends
                        // its deals to the adapter; for example, with 20 items and 10 per page,
                        // the request fires once the last visible position reaches 9.
                        if (nextPage != null && pos >= itemCount - pagination.itemsPerPage - 1) {
                            viewModel.getNextPage(nextPage) {
                                personalizationCarouselAdapter?.addDeals(it)
                            }
                        }
                    }
                } else {
                    val favoritesService = FavoritesService.getInstance()

                    // For favorites, more are fetched once the last deal is visible; for example,
                    // with 5 deals this happens at position 4.
                    if (pos >= favoritesService.deals.size - 1) {
                        favoritesService.fetchMoreFavorites()
                    }
                }
            }
        })

        // Snaps scrolling so that one item settles into place at a time.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)

        // Registers the deals observer, then starts the first load; both steps branch on key.
        observe()
        getPersonalization()
    }

    private fun observe() {
        // Favorites carousels skip this and are updated through the FavoritesObserver callbacks
        // instead.
        if (key == PersonalizationCarouselType.ON_YOUR_LIST.type) {
            return
        }

        viewModel.addObserverToDeals(
            lifeCycleOwner,
            Observer<ArrayList<PlanningDeal>> {
                // The placeholder flag is copied to the adapter before the deals, so the list is
                // rendered in the matching mode.
                personalizationCarouselAdapter?.let { adapter ->
                    adapter.isShowingPlaceholders = viewModel.isShowingPlaceholders
                    adapter.setDeals(it)

                    // A null or empty list hides the whole carousel. While placeholders are
                    // showing, the shimmer and the empty title stay in place, and the real title
                    // and page indicator are set up only once real deals arrive.
                    if (it.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else if (!viewModel.isShowingPlaceholders) {
                        visibility = View.VISIBLE
                        titleTextView.text = viewModel.title
                        pageIndicator.attachToRecyclerView(recyclerView)
                        pageIndicator.setCurrentPosition(0)
                        shimmerView?.let {shimmer ->
                            shimmer.removeShimmer()
                        }
                        titleTextView.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        )
    }

    private fun getPersonalization() {
        if (key == PersonalizationCarouselType.ON_YOUR_LIST.type) {
            configureFavoritesCarousel()
        } else {
            viewModel.getPersonalization()
        }
    }

    private fun configureFavoritesCarousel() {
        val favoritesService = FavoritesService.getInstance()

        // An empty list only hides the view: the title, adapter and indicator are still set up, so
        // a later list change just needs to make it visible.
        if (favoritesService.deals.isEmpty()) {
            visibility = View.GONE
        }

        titleTextView.text = LocaleHandler.getInstance().getTranslation("14729.App_PersonalisatieTitelOpJeLijstje")
        personalizationCarouselAdapter?.isInFavoriteList = true
        personalizationCarouselAdapter?.setDeals(favoritesService.deals)
        shimmerView?.let {shimmer ->
            shimmer.removeShimmer()
        }
        titleTextView.setBackgroundColor(Color.TRANSPARENT)

        pageIndicator.attachToRecyclerView(recyclerView)
        pageIndicator.setCurrentPosition(0)
    }

    override fun onFavoritesDealListChanged() {
        // The loader is hidden before the empty check, so it is also dismissed when the list
        // becomes empty.
        LoaderService.getInstance().hide(context)
        val favoritesService = FavoritesService.getInstance()

        if (favoritesService.deals.isEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE;
            personalizationCarouselAdapter?.setDeals(favoritesService.deals)
        }
    }

    /**
     * These two callbacks do nothing; only changes to the deal list affect this carousel.
     */
    override fun onFavoritesListChanged() {

    }

    override fun onFavoritesBadgeChanged(badge: Badge?) {

    }
}
