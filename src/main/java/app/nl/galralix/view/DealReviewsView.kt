/*
 * Shows a deal's review section: an average-rating header and a paged list of company reviews
 * below it. setDeal must run first, because it builds the adapter, stores the company key that
 * loadReviews needs and fills the rating header. Each tap on the load-more button raises page and
 * calls loadReviews again. loadReviews observes the view model's result for that page, adds its
 * reviews to the shared reviewList and passes the whole list to the adapter.
 */
package app.nl.galralix.view

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.nl.galralix.R
import app.nl.galralix.base.base_class.SDBase
import app.nl.galralix.data.adapters.DealReviewsAdapter
import app.nl.galralix.databinding.ViewDealReviewsBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.setColorFilter
import app.nl.galralix.extension.visible
import app.nl.galralix.features.details.DealViewModel
import app.nl.galralix.models.resources.CompanyReviewResource
import app.nl.galralix.models.resources.DealResource
import app.nl.galralix.spontaan.models.mapDeals.DealItemReview

class DealReviewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated and attached to this frame at construction, so every child view already exists when
     * init runs.
     */
    private val binding: ViewDealReviewsBinding =
        ViewDealReviewsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setDeal runs, and each later setDeal call replaces it with a fresh adapter.
     */
    private var dealReviewsAdapter: DealReviewsAdapter? = null

    /**
     * The first result is cached, null included, so if this is read before an owner can be found
     * it stays null and loadReviews does nothing.
     */
    private val dealViewModel: DealViewModel? by lazy {
        findViewTreeViewModelStoreOwner()?.let { ViewModelProvider(it) }?.get(DealViewModel::class.java)
    }

    /**
     * Grows across pages: each accepted page is appended here, and the whole accumulated list is
     * handed to the adapter.
     */
    private val reviewList: ArrayList<CompanyReviewResource> = arrayListOf()

    private var companyUnique: String? = null
    /**
     * One-based page number sent to getReviews; only the load-more button raises it.
     */
    private var page: Int = 1

    init {
        // In the layout editor preview, the labels and the click listener are left unset.
        if (!isInEditMode) {
            binding.titleTextView.root.text = SDBase.getTranslation("4104.App_reviews")
            binding.loadMoreButton.text = SDBase.getTranslation("22351.App_InspirationButtonLoadMore")
            binding.loadMoreButton.visible()

            binding.loadMoreButton.setOnClickListener { loadMoreButtonClicked() }
        }
    }

    /**
     * Order matters here: the adapter must exist and companyUnique must be set before loadReviews,
     * since the observer writes into the adapter and the request needs the key.
     */
    fun setDeal(dealResource: DealResource) {
        val companyName: String = dealResource.companyName

        setupAdapter(companyName)

        companyUnique = dealResource.companyResource.unique
        loadReviews()

        val reviewStats = dealResource.reviewStats
        setupAverageRating(reviewStats)
    }

    private fun setupAverageRating(review: DealItemReview) {
        setStars(review.getAverageStars())

        // Shows the rating with a comma as decimal separator, so "4.5" becomes "4,5".
        binding.dealOverView.txtAverageRating.text = review.getAverageRating().replace(".", ",")

        // When showTotal is false, both the count text and its icon are hidden, and nothing here
        // shows them again.
        if (review.showTotal()) {
            binding.dealOverView.txtRatingAmount.text = review.totalText
        } else {
            binding.dealOverView.txtRatingAmount.gone()
            binding.dealOverView.imgRatingAmount.gone()
        }
    }

    private fun setupAdapter(companyName: String) {
        dealReviewsAdapter = DealReviewsAdapter(context,  companyName)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = dealReviewsAdapter
    }

    /**
     * Does nothing if the view has no lifecycle owner yet or if setDeal has not stored a company
     * key.
     */
    private fun loadReviews() {
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            companyUnique?.let { companyUnique ->
                dealViewModel?.getReviews(companyUnique, page)
                    ?.observe(lifecycleOwner, object : Observer<CompanyReviewResource> {
                        override fun onChanged(resource: CompanyReviewResource) {
                            if (resource.allowMoreReviews()) {
                                // Only results for the page now requested are taken. A result
                                // whose reviews equal the whole accumulated list is skipped, so on
                                // page 1 a repeated delivery is not appended twice.
                                if (resource.page == page && resource.reviews != reviewList) {
                                    reviewList.addAll(resource.reviews)
                                    dealReviewsAdapter?.addContent(reviewList)
                                }
                                // Reaching the last page hides the button; for example, page 3 of
                                // pageCount 3.
                                if (resource.page == resource.pageCount) {
                                    binding.loadMoreButton.gone()
                                }
                            } else {
                                // When allowMoreReviews is false, the button is hidden whatever
                                // the page is.
                                binding.loadMoreButton.gone()
                            }
                        }
                    })
            }
        }
    }

    private fun setStars(averageStars: Float) {
        // The cast requires the rating bar's progress drawable to be a LayerDrawable; otherwise it
        // throws ClassCastException.
        val stars = binding.dealOverView.ratingbar.progressDrawable as LayerDrawable
        stars.setColorFilter(
            context,
            R.color.textYellow
        )
        binding.dealOverView.ratingbar.rating = averageStars
    }

    /**
     * Raises page before loading, so the first click requests page 2.
     */
    private fun loadMoreButtonClicked() {
        page += 1
        loadReviews()
    }
}
