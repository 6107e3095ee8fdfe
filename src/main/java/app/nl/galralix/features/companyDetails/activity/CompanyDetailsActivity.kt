/*
 * Shows one company's detail page from a CompanyDetailsResponse and an optional deal list that
 * launch() puts into the Intent as Serializable extras. onCreate reads both extras once and closes
 * the screen when the details are absent. It then passes them to handleCompanyDetailsResponse,
 * which fills each section in turn: deals or a newsletter sign-up, toolbar, image pager, info,
 * video, map and locations, opening hours, reviews and website link. Sections whose data is empty
 * or null are hidden. Reviews load page by page through a DealViewModel whose LiveData drives a
 * "load more" button.
 */
package app.nl.galralix.features.companyDetails.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.base.activities.SDMainBaseActivity
import app.nl.galralix.data.adapters.DealReviewsAdapter
import app.nl.galralix.databinding.ActivityCompanyDetailsBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.removeOnScrollChangeListener
import app.nl.galralix.extension.setColorFilter
import app.nl.galralix.extension.setOnVerticalScrollChangeListener
import app.nl.galralix.extension.visible
import app.nl.galralix.features.companyDetails.adapter.DealImageViewPagerAdapter
import app.nl.galralix.features.companyDetails.adapter.LocationItemsAdapter
import app.nl.galralix.features.companyDetails.adapter.OpeningHoursAdapter
import app.nl.galralix.features.companyDetails.model.CompanyDetailsResponse
import app.nl.galralix.features.details.DealViewModel
import app.nl.galralix.features.details.adapters.LinkItemsAdapter
import app.nl.galralix.features.map.view.GoogleMapView
import app.nl.galralix.features.planning.DealAdapter
import app.nl.galralix.features.planning.DealItem
import app.nl.galralix.interfaces.KeyboardListener
import app.nl.galralix.models.resources.CompanyReviewResource
import app.nl.galralix.models.resources.LinkResource
import app.nl.galralix.models.resources.PlanningItem
import app.nl.galralix.models.resources.location.Location
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.spontaan.models.mapDeals.DealItemReview
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Tablet

class CompanyDetailsActivity : SDMainBaseActivity(), KeyboardListener {

    /**
     * Only created when the company has deals; on the newsletter path it stays null, so every use
     * goes through a safe call.
     */
    private var availableDealsAdapter: DealAdapter? = null
    /**
     * Assigned in onCreate before any setup method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCompanyDetailsBinding
    private var isKeyboardOpen = false

    companion object {
        /**
         * Intent extra keys shared by launch() and the two extra-reading getters below; renaming
         * one side alone breaks the lookup.
         */
        const val COMPANY_DETAIL_OBJECT = "COMPANY_DETAIL_OBJECT"
        const val COMPANY_DEALS_OBJECT = "COMPANY_DEALS_OBJECT"
        /**
         * The deals list may be null. In that case the deals getter yields an empty list and the
         * screen shows the newsletter sign-up instead of a deal list.
         */
        fun launch(activity: Activity, companyDetailsResponse: CompanyDetailsResponse, deals: java.util.ArrayList<PlanningItem>?) {
            val intent = Intent(activity, CompanyDetailsActivity::class.java)
            intent.putExtra(COMPANY_DETAIL_OBJECT, companyDetailsResponse)
            intent.putExtra(COMPANY_DEALS_OBJECT, deals)

            activity.startActivity(intent)
        }
    }

    /**
     * Computed on every access with no backing field, so each read deserializes the extra again;
     * onCreate reads it once into a local.
     */
    private val companyDetails: CompanyDetailsResponse?
        get() {
            val companyDetailResponse: CompanyDetailsResponse?
            companyDetailResponse = if (Build.VERSION.SDK_INT < 33) {
                intent.getSerializableExtra(COMPANY_DETAIL_OBJECT) as CompanyDetailsResponse
            } else {
                intent.getSerializableExtra(COMPANY_DETAIL_OBJECT, CompanyDetailsResponse::class.java)
            }
            return companyDetailResponse
        }

    /**
     * Keeps only PlanningDeal elements of the stored list. Other PlanningItem subtypes passed to
     * launch() are silently dropped, and a missing or non-list extra gives an empty list.
     */
    private val deals: java.util.ArrayList<PlanningDeal>
        get() {
            val planningDeals = java.util.ArrayList<PlanningDeal>()
            if (Build.VERSION.SDK_INT < 33) {
                val planningDealList = intent.getSerializableExtra(COMPANY_DEALS_OBJECT)
                (planningDealList as? java.util.ArrayList<*>)?.forEach {
                    if (it is PlanningDeal) {
                        planningDeals.add(it)
                    }
                }
            } else {
                val planningDealList = intent.getSerializableExtra(COMPANY_DEALS_OBJECT, java.util.ArrayList::class.java)
                planningDealList?.forEach {
                    if (it is PlanningDeal) {
                        planningDeals.add(it)
                    }
                }
            }
            return planningDeals
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompanyDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (Application.isTablet()) {
            Tablet.init(this)
        }

        // Both extras are read once here so every setup step below works on the same deserialized
        // objects.
        val companyDetailsResponse = companyDetails
        val deals: java.util.ArrayList<PlanningDeal> = deals

        // Returning right after finish() skips the back callback, keyboard listener and all view
        // setup, which need the details object.
        if (companyDetailsResponse == null) {
            finish()
            return
        }

        // The callback is enabled from the start, so every back press closes this screen directly.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@CompanyDetailsActivity.finish()
                }
            }
        )

        // The root layout is handed to the base class's keyboard listener setup; visibility
        // changes reach onKeyboardVisibilityChanged below.
        addKeyboardListener(binding.rootLayout)

        handleCompanyDetailsResponse(companyDetailsResponse, deals)
    }

    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        // The flag is stored before the base class handles the same change.
        isKeyboardOpen = isVisible
        super.onKeyboardVisibilityChanged(isVisible)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing before delegating means the Up arrow always closes this screen, whatever the
        // base implementation does.
        finish()
        return super.onSupportNavigateUp()
    }

    private fun handleCompanyDetailsResponse(companyDetailsResponse: CompanyDetailsResponse, deals: java.util.ArrayList<PlanningDeal>) {
        // The deal list and the newsletter view are exclusive: each setup method shows its own
        // view and hides the other.
        if (deals.isNotEmpty()) {
            setupAvailableDealsFromCompany(deals)
        } else {
            setupSubscribeToNewsLetter(companyDetailsResponse.name, companyDetailsResponse.slug)
        }

        // The title is set before setSupportActionBar so the action bar takes it over. Enabling
        // home-as-up shows the arrow handled by onSupportNavigateUp.
        binding.toolbar.title = companyDetailsResponse.name
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupImageViewPager(companyDetailsResponse.images)
        setupCompanyInfo(
            companyDetailsResponse.name,
            companyDetailsResponse.city,
            companyDetailsResponse.reviewStats,
            companyDetailsResponse.description
        )

        // With no video object the video section keeps its layout visibility. With a video but no
        // mobile URL, setupVideoPlayer hides it.
        companyDetailsResponse.video?.let {
            setupVideoPlayer(it.urlMobile, it.urlImg)
        }

        // With no locations the map is never bound and the whole location wrapper is hidden.
        if (companyDetailsResponse.locations.isNotEmpty()) {
            setupMap(companyDetailsResponse)
            setupLocationsView(companyDetailsResponse.locations)
        } else {
            binding.llLocationWrapper.gone()
        }

        if (companyDetailsResponse.openingHours.isNotEmpty()) {
            setupOpeningHours(companyDetailsResponse.openingHours)
        } else {
            binding.openingHoursContainer.gone()
        }

        setupReviews(companyDetailsResponse)

        // Only a non-null website makes the more-info container visible; otherwise it keeps its
        // layout state.
        companyDetailsResponse.website?.let {
            setupMoreInfo(it)
        }
    }

    private fun setupSubscribeToNewsLetter(companyName: String, companySlug: String) {
        // The header uses the same translation key as the deals path, so the section title does
        // not depend on which view is shown.
        binding.availableDealsRecyclerview.gone()
        binding.subscribeToNewsLetterView.visible()
        binding.availableDealsTextView.text = getTranslation("21824.App_CompanyPageAvailableDeals")
        binding.subscribeToNewsLetterView.inflateBinding(
            companyName,
            companySlug,
            closeKeyboard = {
                KeyboardUtil.hideKeyboard(this@CompanyDetailsActivity)
            },
            openKeyboard = { editView ->
                KeyboardUtil.openKeyboard(this@CompanyDetailsActivity, editView)
            },
            onInputFieldClickHandle = { scrollToY ->
                // Hide the keyboard once the scroll has reached the target position
                binding.scrollView.setOnVerticalScrollChangeListener { _, y ->
                    if (y == scrollToY) {
                        // Triggers only on an exact match with the target. For a target of 800,
                        // positions 300 and 600 during the smooth scroll are ignored. At 800 the
                        // keyboard is hidden and the listener is removed, so later manual
                        // scrolling no longer hides it.
                        KeyboardUtil.hideKeyboard(this@CompanyDetailsActivity)
                        binding.scrollView.removeOnScrollChangeListener()
                    }
                }
                binding.scrollView.smoothScrollTo(0, scrollToY)
            }
        )
    }

    private fun setupAvailableDealsFromCompany(deals: java.util.ArrayList<PlanningDeal>) {
        binding.availableDealsRecyclerview.visible()
        binding.subscribeToNewsLetterView.gone()
        binding.availableDealsTextView.text = getTranslation("21824.App_CompanyPageAvailableDeals")
        availableDealsAdapter = DealAdapter(this, true, null)

        // The adapter reports a vertical offset to scroll to; a null offset leaves the scroll
        // position unchanged.
        availableDealsAdapter?.setOnSubscribeButtonClick {
            it?.let {
                binding.scrollView.smoothScrollTo(0, it)
            }
        }

        binding.availableDealsRecyclerview.apply {
            // The anonymous subclass overrides nothing, so it behaves like a plain vertical
            // LinearLayoutManager.
            layoutManager = object : LinearLayoutManager(this@CompanyDetailsActivity) {
            }
            adapter = availableDealsAdapter
        }

        val dealItemList = java.util.ArrayList<DealItem>()
        // Each PlanningDeal is wrapped as DealItem.Deal in the original order before being handed
        // to the adapter.
        deals.forEach {
            dealItemList.add(DealItem.Deal(it))
        }

        availableDealsAdapter?.setData(deals = dealItemList)
    }

    private fun setupImageViewPager(images: java.util.ArrayList<String>) {
        val dealImageViewPagerAdapter = DealImageViewPagerAdapter()
        binding.imagePager.adapter = dealImageViewPagerAdapter
        dealImageViewPagerAdapter.setImageUrls(images)

        // The dots indicator is attached only for two or more images; with zero or one it keeps
        // its layout visibility.
        if (images.size > 1) {
            binding.dotsIndicator.visibility = View.VISIBLE
            binding.dotsIndicator.setViewPager2(binding.imagePager)
        }
    }

    private fun setupCompanyInfo(name: String, city: String, reviewAverage: DealItemReview?, description: String) {
        binding.titleTextView.text = name
        binding.companyRatingContainer.apply {
            // The city is written into tvCompanyName, while the name itself goes to titleTextView
            // and companyNameTextView.
            tvCompanyName.text = city
            if (reviewAverage != null) {
                tvCompanyRating.text = reviewAverage.average.toString()
            } else {
                tvCompanyRating.gone()
            }
        }
        binding.companyNameTextView.text = name
        // The description is parsed as HTML in legacy mode, so tags in it render as formatting
        // rather than as literal text.
        binding.companyInfoDetails.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun setupVideoPlayer(videoURL: String?, thumbnailURL: String?) {
        if (videoURL != null) {
            binding.llSectionVideo.visible()
            if (thumbnailURL != null) {
                binding.videoView.setThumbnail(thumbnailURL)
            }
            binding.videoView.videoUrl = videoURL
        } else {
            binding.llSectionVideo.gone()
        }
    }

    private fun setupMap(companyDetailsResponse: CompanyDetailsResponse) {
        // Only called when locations are non-empty. The map gets the full list plus the marker and
        // centeredLocations from the same response.
        GoogleMapView(binding.viewGoogleMap).bind(
            activity = this,
            locations = companyDetailsResponse.locations,
            marker = companyDetailsResponse.marker,
            centeredLocations = companyDetailsResponse.centeredLocations
        )
    }

    private fun setupLocationsView(locations: ArrayList<Location>) {
        binding.locationTitleTextView.text = getTranslation("3909.App_companyLocationsLabel")
        val locationItemsAdapter = LocationItemsAdapter(this)
        binding.listviewLocations.root.adapter = locationItemsAdapter
        locationItemsAdapter.setItems(locations)
        binding.listviewLocations.root.setOnItemClickListener { parent, view, position, id ->
            val location = locationItemsAdapter.getItem(position)
            // Tapping a row opens that location's directions string as a URI with ACTION_VIEW,
            // letting the system pick a handler.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(location.directions))
            startActivity(intent)
        }
    }

    private fun setupOpeningHours(openingHours: ArrayList<CompanyDetailsResponse.OpeningHour>) {
        val openingHoursAdapter = OpeningHoursAdapter()
        binding.openingHoursTextView.text = getTranslation("4233.App_openinghours")
        binding.openingHoursRecyclerView.adapter = openingHoursAdapter
        openingHoursAdapter.setOpeningHours(openingHours)
    }

    private fun setupReviews(company: CompanyDetailsResponse) {
        val dealReviewsAdapter = DealReviewsAdapter(this, company.name)
        binding.reviewsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.reviewsRecyclerView.adapter = dealReviewsAdapter
        binding.reviewsTitleTextView.text = getTranslation("4104.App_reviews")
        binding.btnMoreReviews.root.text = getTranslation("22351.App_InspirationButtonLoadMore")
        // Stats present: reviews are requested and the overview filled in. Stats null: the whole
        // review section is hidden and no request is made.
        company.reviewStats?.apply {
            setupReviewSection(this@CompanyDetailsActivity, dealReviewsAdapter, company.unique)
            binding.reviewOverview.txtAverageRating.text = average.toString()
            binding.reviewOverview.ratingbar.rating = stars.toFloat()
            (binding.reviewOverview.ratingbar.progressDrawable as LayerDrawable).setColorFilter(binding.root.context, R.color.textYellow)
            binding.reviewOverview.txtRatingAmount.text = totalText
        } ?: run {
            binding.llSectionReviews.gone()
        }
    }

    private fun setupMoreInfo(website: String) {
        binding.moreInfoContainer.visible()
        binding.moreInfoTextView.text = getTranslation("3594.App_moreInformationLabel")
        val linkItemsAdapter = LinkItemsAdapter(this)
        binding.listviewLinks.root.adapter = linkItemsAdapter
        // The adapter always receives exactly one link row, the website, with a world icon and the
        // WEBSITE action.
        linkItemsAdapter.setContent(arrayListOf(LinkResource(getTranslation("4049.App_website"), website, LinkResource.Action.WEBSITE, R.drawable.ic_world)))
        binding.listviewLinks.root.setOnItemClickListener { parent, view, position, id ->
            val item = linkItemsAdapter.getItem(position)
            Navigate.web(this, item.link)
        }
    }

    private fun setupReviewSection(lifeCycleOwner: LifecycleOwner, dealReviewsAdapter: DealReviewsAdapter, unique: String) {
        val dealViewModel = DealViewModel()
        // page is captured by the observer and by the button's click listener, so each click reads
        // its current value. Trace: the first request asks for page 1. A response with page 1 of
        // pageCount 3 adds its reviews, shows the button and sets page to 2, so the click asks for
        // 2. The same happens for page 2. The response for page 3 equals pageCount and hides the
        // button.
        var page = 1
        // Collects the reviews of every page received, and the whole accumulated list is passed to
        // the adapter after each page.
        val contentList = ArrayList<CompanyReviewResource>()
        dealViewModel.reviews.observe(lifeCycleOwner, {
            var enableShowLoadMoreButton = true
            // When allowMoreReviews() is false, the response's reviews are not added and the
            // button is hidden.
            if (!it.allowMoreReviews()) {
                enableShowLoadMoreButton = false
            }
            if (enableShowLoadMoreButton) {
                page = it.page
                if (it.page == page) {
                    if (!it.equals(contentList)) {
                        contentList.addAll(it.reviews)
                        dealReviewsAdapter.addContent(contentList)
                    }
                }
                if (it.page == it.pageCount) {
                    binding.btnMoreReviews.root.gone()
                } else {
                    binding.btnMoreReviews.root.visible()
                    binding.btnMoreReviews.root.setOnClickListener {
                        dealViewModel.getReviews(unique, page)
                    }
                }
                page++
            } else {
                binding.btnMoreReviews.root.gone()
            }
        })
        // The observer is registered before this first request, so the first response is not
        // missed.
        dealViewModel.getReviews(unique, page)
    }
}
