/*
 * Binds a horizontal deal carousel to a PersonalizationPlanningItem, first as non-scrollable
 * placeholders and then with real deals delivered through a lifecycle Observer. bind sets the
 * adapter and the initial deals, registers the observer and wires paging. Each deals update shows
 * or hides the container, restores the scrollable layout manager, refreshes the adapter, and
 * rewires the page indicator and the scroll listener that requests further pages. boundItem is the
 * shared state that lets observers left over from earlier binds of this recycled holder ignore
 * their updates.
 */
package app.nl.galralix.features.personalization.viewholder

import android.content.Context
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.Application
import app.nl.galralix.databinding.PersonalizationCarouselBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.removeShimmer
import app.nl.galralix.extension.visible
import app.nl.galralix.features.personalization.activity.PersonalizationSnapHelper
import app.nl.galralix.features.personalization.adapter.PersonalizationCarouselAdapter
import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItem
import app.nl.galralix.features.planning.viewholders.SDViewHolder

class PersonalizationContainerDealListViewHolder(
    val context: Context,
    val binding: PersonalizationCarouselBinding
) : SDViewHolder(binding.root) {
    /**
     * This is the shared scrollable manager, and the scroll listener reads its last visible
     * position, so it must be the manager attached once real deals show.
     */
    private var linearLayoutManager = LinearLayoutManager(context)
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Holds the item from the latest bind; the deals observer compares against it by identity.
     */
    private var boundItem: PersonalizationPlanningItem? = null
    internal val personalizationCarouselAdapter: PersonalizationCarouselAdapter
    private fun hideContainer() {
        binding.carouselContainer.children.forEach(View::gone)
        binding.carouselContainer.gone()
    }

    private fun showContainer() {
        binding.carouselContainer.visible()
        binding.carouselContainer.children.forEach(View::visible)
    }

    private fun addScrollingIndicatorFunctionality(personalizationPlanningItem: PersonalizationPlanningItem) {
        // The page indicator gets one dot per possible first visible position: with 10 deals and
        // visibleDeals 3, it gets 10 - (3 - 1) = 8 dots.
        if (personalizationCarouselAdapter.itemCount > personalizationCarouselAdapter.visibleDeals) {
            binding.carouselRecyclerView.onFlingListener = null
            PersonalizationSnapHelper().attachToRecyclerView(binding.carouselRecyclerView)
            binding.pageIndicator.attachToRecyclerView(binding.carouselRecyclerView, 0)
            binding.pageIndicator.setMaxDotCount(
                personalizationCarouselAdapter.itemCount - (personalizationCarouselAdapter.visibleDeals - 1)
            )
            binding.pageIndicator.setCurrentPosition(0)
        }

        // Drops the listener added by the previous call, because this runs on every bind and every
        // deals update and listeners would otherwise pile up.
        scrollListener?.let { binding.carouselRecyclerView.removeOnScrollListener(it) }
        binding.carouselRecyclerView.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                val pagination = personalizationPlanningItem.pagination
                val count = personalizationCarouselAdapter.itemCount

                pagination?.let {
                    if (pagination.isLastPage) {
                        binding.pageIndicator.setMaxDotCount(
                            count - (personalizationCarouselAdapter.visibleDeals - 1)
                        )
                    }

                    // Requests more deals once the last visible deal nears the end: with 20 deals
                    // and itemsPerPage 10, any position from 9 on calls getNextPage, and the check
                    // repeats on each scroll state change.
                    if (lastVisibleItemPosition >= count - pagination.itemsPerPage - 1) {
                        personalizationPlanningItem.getNextPage { newDeals ->
                            personalizationCarouselAdapter.addDeals(newDeals)

                        }
                    }
                }
            }
        }.also { scrollListener = it })
    }

    fun bind(
        personalizationPlanningItem: PersonalizationPlanningItem,
        lifecycleOwner: LifecycleOwner
    ) {
        boundItem = personalizationPlanningItem
        if (Application.isTablet()) {
            personalizationCarouselAdapter.visibleDeals = context.resources.configuration.orientation
        }
        personalizationCarouselAdapter.isShowingPlaceholders =
            personalizationPlanningItem.isShowingPlaceholders

        if (personalizationPlanningItem.isShowingPlaceholders) {
            // Placeholders get a throwaway manager that refuses horizontal scrolling, so shimmer
            // cards cannot be swiped.
            binding.carouselRecyclerView.layoutManager =
                object : LinearLayoutManager(context) {
                    override fun canScrollHorizontally() = false
                }.apply {
                    orientation = RecyclerView.HORIZONTAL
                }
        } else {
            binding.carouselRecyclerView.layoutManager = linearLayoutManager
        }

        binding.carouselRecyclerView.adapter = personalizationCarouselAdapter
        personalizationCarouselAdapter.setDeals(personalizationPlanningItem.deals)

        // The identity check in the observer drops updates for an item this holder no longer
        // shows, since observers registered by earlier binds stay attached.
        personalizationPlanningItem.addObserverToDeals(
            lifecycleOwner,
            Observer { deals ->
                if (boundItem !== personalizationPlanningItem) return@Observer
                if (deals.isEmpty()) {
                    hideContainer()
                } else {
                   // While the item still shows placeholders, a non-empty update changes nothing
                   // here.
                   if (personalizationPlanningItem.isShowingPlaceholders) return@Observer
                    showContainer()
                }

                personalizationCarouselAdapter.isShowingPlaceholders =
                    personalizationPlanningItem.isShowingPlaceholders
                // Replaces the non-scrolling placeholder manager now that real deals are shown.
                binding.carouselRecyclerView.layoutManager = linearLayoutManager
                binding.titleTextView.text = personalizationPlanningItem.personalizationTitle
                // Colour 0 is fully transparent, which clears the placeholder background behind
                // the title.
                binding.titleTextView.setBackgroundColor(0)
                personalizationCarouselAdapter.setDeals(deals)
                binding.shimmerViewContainer.removeShimmer()
                addScrollingIndicatorFunctionality(personalizationPlanningItem)
            }
        )
        // Also wires paging for deals that were already present before any observer update.
        addScrollingIndicatorFunctionality(personalizationPlanningItem)
    }

    init {
        val displayMetrics = context.resources.displayMetrics
        val deviceWidth = displayMetrics.widthPixels
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        // The adapter is sized from the full screen width in pixels, not from the RecyclerView's
        // width.
        personalizationCarouselAdapter = PersonalizationCarouselAdapter(deviceWidth)
    }
}
