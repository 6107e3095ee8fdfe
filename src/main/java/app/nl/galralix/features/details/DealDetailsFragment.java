package app.nl.galralix.features.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.calendar.SDCalendarAlertExtensionKt;
import app.nl.galralix.calendar.SDCalendarDefaults;
import app.nl.galralix.data.adapters.DealReviewsAdapter;
import app.nl.galralix.data.adapters.DonationAdapter;
import app.nl.galralix.data.adapters.PillsGridAdapter;
import app.nl.galralix.data.adapters.ViewPagerAdapter;
import app.nl.galralix.data.events.AvailabilityAdditionalPeopleEvent;
import app.nl.galralix.data.events.AvailabilityArrangementEvent;
import app.nl.galralix.data.events.AvailabilityMultiArrangementEvent;
import app.nl.galralix.data.events.AvailabilityNumEntitiesEvent;
import app.nl.galralix.data.events.DealItemSelectedEvent;
import app.nl.galralix.data.events.DealMoreInfoEvent;
import app.nl.galralix.data.events.ReviewsSelectedEvent;
import app.nl.galralix.data.events.ShowBuyButtonEvent;
import app.nl.galralix.data.events.UpdateMultiDealEvent;
import app.nl.galralix.databinding.FragmentDealDetailsBinding;
import app.nl.galralix.databinding.FragmentHotelDealDetailsBinding;
import app.nl.galralix.extension.ArrayList_ArrangementPresentableKt;
import app.nl.galralix.extension.HashMapExtensionKt;
import app.nl.galralix.extension.StringExtensionKt;
import app.nl.galralix.features.companyDetails.adapter.LocationItemsAdapter;
import app.nl.galralix.features.details.adapters.LinkItemsAdapter;
import app.nl.galralix.features.details.adapters.MultiDealItemsAdapter;
import app.nl.galralix.features.details.interfaces.DefaultAvailabilityConfiguration;
import app.nl.galralix.features.map.view.GoogleMapView;
import app.nl.galralix.features.personalization.activity.PersonalizationContainer;
import app.nl.galralix.features.personalization.model.PersonalizationViewType;
import app.nl.galralix.features.personalization.service.PersonalizationService;
import app.nl.galralix.fragment.PaymentMultiDealFragment;
import app.nl.galralix.interfaces.FavoritesObserver;
import app.nl.galralix.interfaces.KeyboardListener;
import app.nl.galralix.interfaces.PlanningHelper;
import app.nl.galralix.interfaces.ViewInitializable;
import app.nl.galralix.models.resources.ActionAlert;
import app.nl.galralix.models.resources.Alert;
import app.nl.galralix.models.resources.AvailabilityAmountOptionResource;
import app.nl.galralix.models.resources.CompanyReviewResource;
import app.nl.galralix.models.resources.DealItemResource;
import app.nl.galralix.models.resources.DealResource;
import app.nl.galralix.models.resources.DonationCollectionResource;
import app.nl.galralix.models.resources.LinkResource;
import app.nl.galralix.models.resources.MapPointersResource;
import app.nl.galralix.models.resources.ReservationModuleResource;
import app.nl.galralix.models.resources.availability.Slot;
import app.nl.galralix.models.resources.planning.badge.Badge;
import app.nl.galralix.services.ApiHostService;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.AvailabilityRequirement;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.alerts.AgeCheckAlertHelper;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.utils.favorite.FavoritesService;
import app.nl.galralix.view.AutoScalingViewPager;
import app.nl.galralix.view.DealImageViewPager;
import app.nl.galralix.view.DealMenuView;
import app.nl.galralix.view.FavoriteImageView;
import app.nl.galralix.view.ListView;
import app.nl.galralix.view.PillsLayoutManager;
import app.nl.galralix.view.SDMapView;
import app.nl.galralix.view.SDVideoView;
import app.nl.galralix.view.SDWebView;
import app.nl.galralix.view.bottomsheet.interfaces.ArrangementPresentable;
import app.nl.galralix.view.daterangeinput.DateRangeInputView;
import app.nl.galralix.view.multidealcards.AvailabilityMultiDealsView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import nl.galralix.inputs.TextInput;
import nl.galralix.inputs.interfaces.TextInputListener;
import nl.galralix.sdcalendar.adapters.SDCalendarAdapter;
import nl.galralix.sdcalendar.decoration.CalendarMonthsItemDecoration;
import nl.galralix.sdcalendar.models.SDCalendarAlert;
import nl.galralix.sdcalendar.models.SDCalendarBoxCheckInOut;
import nl.galralix.sdcalendar.models.SDCalendarResponse;
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue;
import nl.galralix.sdcalendar.models.SDCalendarSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for its own list views and as the callback target for DealActivity's
 * disclaimer, deal and reservation-module callbacks. It also receives keyboard visibility changes
 * and favourites updates, and the favourites registration made in onCreateView is removed in
 * onDestroyView.
 */
public class DealDetailsFragment extends SDBaseFragment implements
		AdapterView.OnItemClickListener,
		DealActivity.OnDisclaimerListener,
		DealActivity.OnDealClickListener,
		DealActivity.OnReservationModuleClickListener,
		ViewInitializable, PlanningHelper, KeyboardListener, FavoritesObserver {

	/**
	 * Countdown pattern of hours, minutes and seconds, each at least two digits. For example,
	 * 3,725,000 ms left gives 1 h, 62 - 60 = 2 min and 3725 - 3720 = 5 s, shown as "01:02:05".
	 */
	public static final String FORMAT = "%02d:%02d:%02d";

	/**
	 * Holds every review page appended so far; observeReviews adds each newly requested page to it
	 * and hands the whole list to the adapter.
	 */
	private ArrayList<CompanyReviewResource> mReviews = new ArrayList<>();
    /**
     * Reservation modules for the deal. loadAvailability sets it to null until
     * observeReservationAvailability fills it again, and onDestroyView clears it, so every reader
     * must handle null.
     */
    public ArrayList<ReservationModuleResource> mReservationModuleResourceList = new ArrayList<>();
	public ArrayList<DealItemResource> mDealItems = new ArrayList<>();

    /**
     * Amount sent to calendar, slot and cart requests. It starts at 2 and is replaced by a
     * module's start option or by the amount the user picks. loadCalendar does nothing while it is
     * null.
     */
    public Integer mNumberOfPersons = 2;
    /**
     * A restaurant's party size: the availability is asked for that many places, so the modules
     * start at it. Null asks for every entry.
     */
    public Integer mPartySize;
    /**
     * Extra people the user picked; null means none picked yet, which showInputAlertDialog treats
     * as an open requirement when hasAdditionalPeople is set.
     */
    public Integer mAdditionalPeople;
    /**
     * Reviews page last requested; onReviewClicked increments it and observeReviews accepts only
     * responses for this page.
     */
    public int page = 1;
    public DealResource mDeal;
    public boolean mFromNearby;
    /**
     * Carries getAvailability's clear flag to the module-availability observer, which passes it to
     * updateCalendars once the response arrives.
     */
    public boolean mClearCalendarParams;
    /**
     * hasAdditionalPeople, hasNumEntities and hasArrangementDeals record which inputs the current
     * module offers; showInputAlertDialog uses them to decide which choice still has to be made.
     */
    public boolean hasAdditionalPeople;
    public boolean hasNumEntities;
    public boolean hasArrangementDeals;

    /**
     * Persisted with the module list in onSaveInstanceState and read back in onCreate to decide
     * whether that list should be restored.
     */
    public boolean mHasReservationModuleResource;
    /**
     * Created by showTimer in onResume and cancelled and nulled in onPause, so at most one timer
     * is ticking while the fragment is visible.
     */
    public CountDownTimer mCountDownTimer;
    /**
     * The first module of the latest availability response; it supplies the calendar flow when no
     * arrangement is selected and the alert used when the user must first choose an arrangement.
     */
    public ReservationModuleResource mDefaultReservationModule;
    public MultiDealItemsAdapter mDealItemAdapter;
    public DealReviewsAdapter mDealReviewsAdapter;
    public AutoScalingViewPager mDealViewPager;
    public ListView mDealListView, mLocationListView, mLinksListView;
	public LocationItemsAdapter mLocationsAdapter;
    public SDMapView mMapView;
	public GoogleMap googleMap;

	public TextView mDealTerms, mDealHighlights, mDealInShortTitle, mDealDescription, mTotalDonated,
			 mDonationAmount, currentPriceTextView, mAverageRating, mRatingAmount, mMoreInfoLabel,
			 mVideoLabel, mLocationLabel, mReviewsLabel, mMoreDetailsLabel, mDealTermsItems, mCompanyRating,
			 mAvailabilityLabel, mCountdownLabel, mCountdownTimerLabel, mDealSelect, mCompanyCity, originalPriceTextView,
			 mCompanyName, mDealTitle, mSold, mDealHightLightItems, mDonationTitle, mDonationAmountLabel,
			 mCompanyTravelDistance;

    public TextView mDonationDateLabel;
    public LinearLayoutCompat mPriceWrapper;
    public ImageView mRatingAmountIcon;
    public LinearLayout mReviewAmountWrapper;
    public AvailabilityMultiDealsView availabilityMultiDealsView;
    public PillsGridAdapter pillAdapter;

    public TextInput numOfEntityInput;
    public TextInput additionalPeopleInput;
    public TextInput arrangementInput;

    public DealMenuView dealMenuView;

    public Button mButtonMoreDonations, mMoreLocations;
    public FavoriteImageView mFavoriteImageView;
    public RatingBar mRatingbar;
    public LinkItemsAdapter mLinkAdapter;
    public SDWebView mMoreDetails;
	public ScrollView mScrollView;
	public RecyclerView mRecyclerView, pillsList, calendarRecyclerView;
    public RelativeLayout mAvailabilityContainer, mTopView;
	public LinearLayout mWrapperMoreDetails, mMultiDealSection, mVideoWrapper,
			mReviewsSection, mLocationWrapper, mDonationsOverview,
			availabilityForm;
    public FrameLayout availabilityLoaderView;
	public SDVideoView mVideoView;
    public TabLayout mDealTabLayout;
    public DealViewModel viewModel;
    public DealImageViewPager imageViewPager;
    public PersonalizationContainer personalizationContainer;
    /**
     * Unique sent with availability, calendar, slot and cart requests. It starts as the deal's own
     * unique and is replaced by the chosen arrangement's unique.
     */
    public String mSelectedDealItemUnique;
    public DonationAdapter mDonationAdapter;
    public ListView mDonationListView;
    public DonationCollectionResource mDonationCollectionResource;
    public SDCalendarAdapter calendarAdapter;
    /**
     * Arrangement whose options currently drive the amount and extra-people inputs. The module
     * observer sets it from each new response; a single-module deal gets it set directly.
     */
    public ReservationModuleResource mSelectedArrangement;
    /**
     * The requirement whose value just changed, stored by getAvailability; the module observer
     * compares its order with trigger's to decide whether the next drawer should open.
     */
    public AvailabilityRequirement current;
    /**
     * The requirement the user started from, set when an input is tapped or a calendar day is
     * picked; getAvailability does nothing while it is null.
     */
    public AvailabilityRequirement trigger;
    /**
     * Calendar params from a day tap that was held back because an input was still open; the
     * observer replays them after the missing choice is made, and unselectCalendar drops them.
     */
    public HashMap<String, String> selectedParams;
    /**
     * Multi-deal items by tab title, plus an extra entry for the translated "all" label, filled by
     * setupMultiDealList.
     */
    public LinkedHashMap<String, ArrayList<DealItemResource>> multiDealsPerCategory = new LinkedHashMap<>();
    public LinkedHashMap<String, ArrayList<ReservationModuleResource>> multiReservationsPerCategory = new LinkedHashMap<>();
    public boolean isKeyboardVisible;
    /**
     * Last calendar selection seen; handleCalendarResponse compares each new selection with it to
     * tell a real change from a repeat.
     */
    private SDCalendarSelectedValue selectedValue;
    /**
     * No-availability alert from the first calendar response, held until the user scrolls the
     * calendar into view; the scroll listener shows it once and then nulls it.
     */
    private SDCalendarAlert noAvailabilityAlert;
    /**
     * False until the first calendar response is handled, which routes that response to
     * handleInitialCalendarResponse and all later ones to handleCalendarResponse.
     */
    private boolean initialCalendarResponseHandled;
	private FragmentDealDetailsBinding fragmentDealDetailsBinding;
	private FragmentHotelDealDetailsBinding fragmentHotelDealDetailsBinding;
	public DefaultAvailabilityConfiguration mConfiguration;
	public DateRangeInputView mDateRangeInput;
	/**
	 * Optional container passed to the multi-deal availability view in setupAvailability; it may
	 * be null.
	 */
	@Nullable
	public ConstraintLayout mBottomSheetDrawerContainer;

	/**
	 * Stores the deal and options as plain fields instead of arguments. Lint's ValidFragment check
	 * is suppressed because of this.
	 */
	@SuppressLint("ValidFragment")
	public DealDetailsFragment(DealResource deal,
							   boolean fromNearby,
							   @Nullable
									   ConstraintLayout container,
							   DefaultAvailabilityConfiguration configuration) {
		this.mDeal = deal;
		this.mFromNearby = fromNearby;
		this.mBottomSheetDrawerContainer = container;
		this.mConfiguration = configuration;

	}
	/**
	 * Leaves mDeal null, and onCreateView then finishes the activity unless mDeal has been
	 * assigned through the public field first.
	 */
	public DealDetailsFragment(){
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    // Reads the flag saved by onSaveInstanceState and, only when it is true, reloads the
	    // module list stored under the same key.
	    if(mHasReservationModuleResource = getBooleanExtra("hasReservationModuleResource")) {
	        mReservationModuleResourceList = getPrefModelObjectArray("reservationModuleResourceList", ReservationModuleResource.class);
        }
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The binding must exist before bindUI runs, since every view field is taken from it.
		fragmentDealDetailsBinding = FragmentDealDetailsBinding.inflate(inflater,container,false);
		View rootView = fragmentDealDetailsBinding.getRoot();

		mTopView = rootView.findViewById(R.id.rl_top_view);

		// All view fields are assigned here; the setup calls below dereference them and would fail
		// if this ran later.
		bindUI();

		if (mScrollView != null) {
			mScrollView.setNestedScrollingEnabled(false);
		}

		// Without a deal none of the sections can be filled, so the activity is finished and the
		// bare root view returned.
		if (mDeal == null) {
			if (getActivity() != null) {
				getActivity().finish();
				return rootView;
			}
		}

        // The view model has to be fetched before the observe calls below, since each of them
        // dereferences viewModel.
        subscribeToDealViewModel();
		observeDonations();
		observeReviews();
		observeCalendar();
		observeReservationAvailability();
		observeReservationModuleAvailability();

        // Sets up the views that do not wait for data; setupDataToView fills the rest from
        // onActivityCreated.
        setupDealImagePager();
        setupAvailabilityOnClickListener();
        setupMultiDealList();
		setupDealMenuView();
        setOnScrollNoAvailabilityAlert();
		// Only an alert stored under "age_check" is handled here, and it is passed on as an
		// ActionAlert together with the deal's campaign unique.
		if (mDeal.getAlerts().containsKey("age_check") && getActivity() != null) {
			AgeCheckAlertHelper.Companion.handleAgeCheckAlert(getActivity(), (ActionAlert) mDeal.getAlerts().get("age_check"), mDeal.getCampaignUnique());

		}


        if (getActivity() != null) {
            personalizationContainer.setup(getActivity(), mDeal.getLinks(), PersonalizationViewType.DEAL_DETAILS);
        }
        setupFavoriteButton();

		// The map and the location list are built only when the deal has locations; otherwise the
		// whole location wrapper is hidden. setupLocations later fills this adapter.
		if (mDeal.hasLocations()) {
			setMapView(savedInstanceState);
			mLocationsAdapter = new LocationItemsAdapter(getActivity());
			if (mLocationListView != null) {
				mLocationListView.setAdapter(mLocationsAdapter);
				mLocationListView.setOnItemClickListener(this);
			}
		} else {
			if (mLocationWrapper != null) {
				mLocationWrapper.setVisibility(View.GONE);
			}
		}

		// The links list always has a company page entry and a share entry, with a website entry
		// between them only when the deal has a non-empty company website.
		mLinkAdapter = new LinkItemsAdapter(getActivity());

		ArrayList<LinkResource> linkResources = new ArrayList<>();
		linkResources.add(new LinkResource(getTranslation("5817.App_linkToCompanyPage"), mDeal.getCompanyResource().getSlug(), LinkResource.Action.COMPANY, R.drawable.ic_suitcase));
		if (!TextUtils.isEmpty(mDeal.getCompanyWebsite())) {
			linkResources.add(new LinkResource(getTranslation("4049.App_website"), mDeal.getCompanyWebsite(), LinkResource.Action.WEBSITE, R.drawable.ic_world));
		}

		linkResources.add(new LinkResource(getTranslation("4047.App_shareWithFriendsDealDetails"), "", LinkResource.Action.SHARE, R.drawable.ic_share));

		mLinkAdapter.setContent(linkResources);

		if (mLinksListView != null) {
			mLinksListView.setAdapter(mLinkAdapter);
			mLinksListView.setOnItemClickListener(this);
		}

		// A sold-out deal and a deal that is for sale both get the time-remaining label; only a
		// deal that is not for sale and coming soon gets the soon-online title.
		if (isViewInitialized(mCountdownLabel)) {
			if (mDeal.isForSale()) {
				mCountdownLabel.setText(getTranslation("4048.App_detailsTimeRemaining"));
			} else if (mDeal.getSoonOnline()) {
				mCountdownLabel.setText(getTranslation("5094.App_detailsSoonOnlineTitle"));
			} else {
				mCountdownLabel.setText(getTranslation("4048.App_detailsTimeRemaining"));
			}
		}

		if (mReviewsLabel != null) {
			mReviewsLabel.setText(getTranslation("4104.App_reviews"));
		}
		if (mMoreInfoLabel != null) {
			mMoreInfoLabel.setText(getTranslation("3594.App_moreInformationLabel"));
		}
		if (mLocationLabel != null) {
			mLocationLabel.setText(getTranslation("3909.App_companyLocationsLabel"));
		}
		if (mMoreLocations != null) {
			mMoreLocations.setText(getTranslation("22351.App_InspirationButtonLoadMore"));
		}
		if (mReviewsButton != null) {
			mReviewsButton.setText(getTranslation("22351.App_InspirationButtonLoadMore"));
		}


		if (mDeal.getCompanyResource().hasVideo()) {
			if (mVideoWrapper != null) {
				mVideoWrapper.setVisibility(View.VISIBLE);
				mVideoView.setThumbnail(mDeal.getCompanyResource().getPlaceholderVideo());
				mVideoView.setVideoUrl(mDeal.getCompanyResource().getVideo());
				if (mVideoLabel != null) {
					mVideoLabel.setText(mDeal.getCompanyName());
				}
			}
		}

		// Feeds the total rating count into onReviewsLoadedEvent, which hides the reviews section
		// when the count is zero and otherwise loads the first page.
		onReviewsLoadedEvent(mDeal.getReviewStats().getTotalRatings());

		scrollToMoreInfoIfNeeded();

		// The pill list is configured only when the deal has pills, so the view keeps no adapter
		// otherwise.
		if (pillsList != null && !mDeal.getPills().isEmpty()) {
			pillsList.setLayoutManager(new PillsLayoutManager(getActivity()));
			pillsList.setClickable(false);
			pillAdapter = new PillsGridAdapter(getActivity());
			pillsList.setAdapter(pillAdapter);
			pillAdapter.setData(mDeal.getPills());
		}

		// Only the layout manager and month decoration are set now; the calendar adapter is
		// created once the first calendar response arrives in observeCalendar.
		SDCalendarSettings settings = new SDCalendarSettings();
		settings.setTopSpacing(0);
		calendarRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		calendarRecyclerView.addItemDecoration(new CalendarMonthsItemDecoration(settings));
		calendarRecyclerView.setNestedScrollingEnabled(false);

        // Both registrations stay active for the life of the view; onDestroyView removes the
        // favourites observer.
        addKeyboardListener(rootView);
		FavoritesService.getInstance().registerObserver(this);
		trackRecentlyVisited();

        return rootView;
	}
	/**
	 * Copies views from the binding into fields and wires the three load-more buttons; several
	 * fields come from nested included layouts.
	 */
	private void bindUI(){

		// Toolbar
		mFavoriteImageView = fragmentDealDetailsBinding.ivFavorite.ivFavorite;

		//imagePagerView
		imageViewPager = fragmentDealDetailsBinding.imageViewPager;

		// Deal overview
		mDealTitle = fragmentDealDetailsBinding.dealTitleView.tvTitle;
        mDateRangeInput = fragmentDealDetailsBinding.dateRangeInputView;
		personalizationContainer = fragmentDealDetailsBinding.personalizationContainer;
		dealMenuView = fragmentDealDetailsBinding.dealMenuView;

		mCompanyCity = fragmentDealDetailsBinding.companyInfoView.llCompanyCityDistance.tvCompanyCity;
		mCompanyName = fragmentDealDetailsBinding.companyInfoView.llCompanyNameRating.tvCompanyName;
		mCompanyRating = fragmentDealDetailsBinding.companyInfoView.llCompanyNameRating.tvCompanyRating;
		mCompanyTravelDistance = fragmentDealDetailsBinding.companyInfoView.llCompanyCityDistance.tvCompanyTravelDistance;

		mSold = fragmentDealDetailsBinding.dealPriceView.tvPriceAmountSold;


		originalPriceTextView = fragmentDealDetailsBinding.dealPriceView.llPriceWrapper.tvOriginalPrice;
		currentPriceTextView = fragmentDealDetailsBinding.dealPriceView.llPriceWrapper.tvCurrentPrice;

		mCountdownLabel = fragmentDealDetailsBinding.dealCountdownView.tvCountdownLabel;
		mCountdownTimerLabel = fragmentDealDetailsBinding.dealCountdownView.tvCountdownTimer;

		mPriceWrapper = fragmentDealDetailsBinding.dealPriceView.llPriceWrapper.getRoot();

		mDealInShortTitle = fragmentDealDetailsBinding.dealInfoView.tvInShortTitle;
		mDealDescription = fragmentDealDetailsBinding.dealInfoView.tvDealInfo;

		mMultiDealSection = fragmentDealDetailsBinding.llSectionMultideal;
		mDealSelect = fragmentDealDetailsBinding.tvSectionDealTitle.sectionTitleTextview;
		mDealTabLayout = fragmentDealDetailsBinding.dealTabs.getRoot();
		mDealListView = fragmentDealDetailsBinding.listviewDeals.getRoot();
		mDealViewPager = fragmentDealDetailsBinding.dealViewpager;


		mDealHighlights = fragmentDealDetailsBinding.tvSectionHighlightsTitle.sectionTitleTextview;
		mDealHightLightItems = fragmentDealDetailsBinding.htmlHighlightItems.htmlTermsItems;

		mDealTerms = fragmentDealDetailsBinding.tvSectionTermsTitle.sectionTitleTextview;
		mDealTermsItems = fragmentDealDetailsBinding.htmlTermsItems.htmlTermsItems;
		mAvailabilityLabel = fragmentDealDetailsBinding.txtAvailability.sectionTitleTextview;

		availabilityLoaderView = fragmentDealDetailsBinding.availabilityLoaderView.getRoot();
		numOfEntityInput = fragmentDealDetailsBinding.availabilityForm.dropdownNumOfEntity;
		additionalPeopleInput = fragmentDealDetailsBinding.availabilityForm.dropdownAdditionalPeople;
		arrangementInput = fragmentDealDetailsBinding.availabilityForm.dropdownArrangement;
		availabilityForm = fragmentDealDetailsBinding.availabilityForm.llAvailability;
		calendarRecyclerView = fragmentDealDetailsBinding.calendarRecyclerView;

		mVideoWrapper = fragmentDealDetailsBinding.llSectionVideo;
		mVideoLabel = fragmentDealDetailsBinding.tvSectionVideoTitle.sectionTitleTextview;
		mVideoView = fragmentDealDetailsBinding.videoView;

		mLocationLabel = fragmentDealDetailsBinding.tvSectionLocationTitle.sectionTitleTextview;
		mLocationListView = fragmentDealDetailsBinding.listviewLocations.getRoot();

		mReviewsSection = fragmentDealDetailsBinding.llSectionReviews;
		mReviewsLabel = fragmentDealDetailsBinding.tvSectionReviewsTitle.sectionTitleTextview;
		mRecyclerView = fragmentDealDetailsBinding.listReviews.getRoot();

		mRatingbar = fragmentDealDetailsBinding.ratingView.ratingbar;
		mAverageRating = fragmentDealDetailsBinding.ratingView.txtAverageRating;
		mRatingAmount = fragmentDealDetailsBinding.ratingView.txtRatingAmount;
		mRatingAmountIcon = fragmentDealDetailsBinding.ratingView.imgRatingAmount;
		mReviewAmountWrapper = fragmentDealDetailsBinding.ratingView.ratingAmountWrapper;
		mReviewsButton = fragmentDealDetailsBinding.btnMoreReviews.getRoot();
		// Each press asks for the next reviews page through onReviewClicked.
		mReviewsButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				onReviewClicked();
			}
		});

		pillsList = fragmentDealDetailsBinding.rvPills;

		mLinksListView = fragmentDealDetailsBinding.listviewLinks.getRoot();
		mAvailabilityContainer = fragmentDealDetailsBinding.rlSectionAvailability;

		mMoreInfoLabel = fragmentDealDetailsBinding.txtMoreInfo.sectionTitleTextview;
		mMoreLocations = fragmentDealDetailsBinding.btnMoreLocations.getRoot();
		mMoreLocations.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				onMoreLocationsClicked();
			}
		});

		mWrapperMoreDetails = fragmentDealDetailsBinding.llSectionMoreDetails;
		mMoreDetailsLabel = fragmentDealDetailsBinding.tvSectionMoreDetailsTitle.sectionTitleTextview;
		mMoreDetails = fragmentDealDetailsBinding.htmlMoreDetails;

		// Maps
		mLocationWrapper = fragmentDealDetailsBinding.llLocationWrapper;
		mMapView = fragmentDealDetailsBinding.viewGoogleMap;

		mScrollView = fragmentDealDetailsBinding.scrollView;

		// donations
		mDonationTitle = fragmentDealDetailsBinding.tvSectionDonateTitle.sectionTitleTextview;
		mDonationAmount = fragmentDealDetailsBinding.txtDonationAmount;
		mTotalDonated = fragmentDealDetailsBinding.txtTotalDonated;
		mDonationDateLabel = fragmentDealDetailsBinding.txtDonationDateLabel;
		mDonationAmountLabel = fragmentDealDetailsBinding.txtDonationAmountLabel;
		mDonationListView = fragmentDealDetailsBinding.listviewDonation.getRoot();

		mDonationsOverview = fragmentDealDetailsBinding.llDonationsOverview;
		mButtonMoreDonations = fragmentDealDetailsBinding.btnMoreDonations.getRoot();
		mButtonMoreDonations.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				onMoreDonationsButtonClicked();
			}
		});

	}

    /**
     * The menu view is shown only for a deal with a chef's choice and is hidden otherwise.
     */
    private void setupDealMenuView() {
		if (mDeal != null && mDeal.hasChefsChoice()) {
			dealMenuView.setup(mDeal);
		} else {
			dealMenuView.setVisibility(View.GONE);
		}
	}

	/**
	 * Reports the visit with the deal's identification and category from its tracking data.
	 */
	private void trackRecentlyVisited() {
		if (mDeal != null) {
			PersonalizationService.INSTANCE.trackRecentlyVisited(mDeal.getTrackRecentlyVisited().getDealIdentification(), PersonalizationViewType.DEAL_DETAILS, mDeal.getTrackRecentlyVisited().getCategory());
		}

	}
	@Override
	public void onResume() {
		super.onResume();
		// Otto delivers @Subscribe events only to registered objects, so the drawer results are
		// received only between onResume and onPause.
		BusProvider.getInstance().register(this);
		// Starts a new countdown each time the fragment resumes; onPause cancelled the previous
		// one.
		showTimer();
		if (mMapView != null && mDeal != null && mDeal.hasLocations()) {
			mMapView.onResume();
		}

        // Asks for the buy button only while the soft keyboard is hidden, matching
        // onKeyboardVisibilityChanged, which hides it while the keyboard is up.
        if (!isKeyboardVisible) {
            BusProvider.getInstance().post(new ShowBuyButtonEvent());
        }
	}

	@Override
	public void onPause() {
		super.onPause();

		// Unregistering here balances the register call in onResume; drawer results posted while
		// paused are not received by this fragment.
		BusProvider.getInstance().unregister(this);
		if (mMapView != null && mDeal != null && mDeal.hasLocations()) {
			mMapView.onPause();
		}
		// Nulling the timer lets the next onResume build a new one whose remaining time is
		// recomputed from the current clock.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
			mCountDownTimer = null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Hides any loader still shown for this activity and stops favourites callbacks before the
		// views go away.
		LoaderService.getInstance().hide(getActivity());
		FavoritesService.getInstance().removeObserver(this);

		mVideoView.destroy();

		if (mMapView != null && mDeal != null && mDeal.hasLocations()) {
			mMapView.onDestroy();
		}

		// The web view is emptied, destroyed and nulled so that nothing later uses it.
		if (mMoreDetails != null) {
			mMoreDetails.clearHistory();
			mMoreDetails.clearCache(true);
			mMoreDetails.destroy();
			mMoreDetails = null;
		}

        // Clears the module list together with the adapters and chosen values below, so a
        // recreated view starts with no selection.
        mReservationModuleResourceList = null;

		if (mLocationListView != null) {
			mLocationListView.setAdapter(null);
			mLocationListView.setOnItemClickListener(null);
		}
		if (mDealListView != null) {
			mDealListView.setAdapter(null);
			mDealListView.setOnItemClickListener(null);
		}

		if (mLinksListView != null) {
			mLinksListView.setAdapter(null);
			mLinksListView.setOnItemClickListener(null);
		}

		mLocationsAdapter = null;
		mLinkAdapter = null;
		mDealItemAdapter = null;
		mSelectedArrangement = null;
		mDefaultReservationModule = null;
		mAdditionalPeople = null;
	}

    @Override
    public void onSaveInstanceState(Bundle outState)	{
        // Writes the deal, the module list (only when the flag is set) and the flag itself;
        // onCreate reads the flag and the list back under the same keys.
        putExtra("deal", mDeal);
        if (mHasReservationModuleResource) {
            setPrefObject("reservationModuleResourceList", mReservationModuleResourceList);
        }
        putBoolean("hasReservationModuleResource", mHasReservationModuleResource);
    }

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Fills the sections that need the activity; setupDataToView returns early if the activity
		// is finishing or no deal is set.
		setupDataToView();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

	}

	private void setOnScrollNoAvailabilityAlert() {
		mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// The deferred no-availability alert is shown only when the scroll has almost
				// stopped, a step under 2 px, and part of the calendar is on screen.
				// getLocalVisibleRect overwrites the rectangle and returns true if any part of the
				// view is visible.
				if (noAvailabilityAlert != null && Math.abs(scrollY - oldScrollY) < 2) {
					Rect scrollBounds = new Rect();
					mScrollView.getHitRect(scrollBounds);
					if (calendarRecyclerView.getLocalVisibleRect(scrollBounds) && getActivity() != null) {
						SDCalendarAlertExtensionKt.show(noAvailabilityAlert, getActivity());
						noAvailabilityAlert = null;
					}
				}
			}
		});
	}

	private void scrollToMoreInfoIfNeeded() {
		// A one-shot preference flag: it is reset before the jump, so the screen scrolls to the
		// more-details section only the first time it is built after the flag is set.
		if (getPrefBoolean("should_scroll_to_more_info")) {
			setPrefBoolean("should_scroll_to_more_info", false);
			if (mWrapperMoreDetails != null) {
				mWrapperMoreDetails.getParent().requestChildFocus(mWrapperMoreDetails, mWrapperMoreDetails);
			}
		}
	}

	private void setupDealPager(final LinkedHashMap<String, ArrayList<DealItemResource>> categories) {
		// Builds one PaymentMultiDealFragment tab per category, in the map's insertion order, on
		// the child fragment manager.
		final ViewPagerAdapter dealListPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

		if (mDealTabLayout != null) {
			mDealTabLayout.setupWithViewPager(mDealViewPager);
		}

		if (mDealViewPager != null) {
			mDealViewPager.setAdapter(dealListPagerAdapter);
		}

		// Pages are added after the adapter is attached, so the notifyDataSetChanged call at the
		// end makes the pager and tabs pick them up.
		for (String key : categories.keySet()) {
			dealListPagerAdapter.addFragment(PaymentMultiDealFragment.newInstance(categories.get(key)), key);
		}


		mDealViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Notifies on every page change so the adapter redraws its pages for the newly
				// selected tab.
				dealListPagerAdapter.notifyDataSetChanged();
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		dealListPagerAdapter.notifyDataSetChanged();
	}

	private void setupDealImagePager() {
		if (mDeal != null) {
			// The tag label receives the new-today flag and whether the deal is no longer for
			// sale. A tap on an image opens the gallery in the host activity.
			imageViewPager.setImages(mDeal.getImages()).setTagLabel(mDeal.isNewToday(), !mDeal.isForSale()).setCallback(() -> {
				((DealActivity) getActivity()).openImageGallery();
				return null;
			});

			// The discount badge is set only when the prices carry a discount label.
			if (mDeal.getPrices().getDiscountLabel() != null) {
				imageViewPager.setDiscount(mDeal.getPrices().getDiscountLabel());
			}
		}
	}

	private void setupAvailabilityOnClickListener() {
		// Each input records itself as the trigger before opening its drawer, so the module
		// observer knows which step the user started from.
		numOfEntityInput.onClick(new TextInputListener() {
			@Override public void onClick(boolean isInputForm) {
				trigger = AvailabilityRequirement.NUM_ENTITIES;
				showNumberOfEntitiesDrawer();
			}
		});
		additionalPeopleInput.onClick(new TextInputListener() {
			@Override public void onClick(boolean isInputForm) {
				trigger = AvailabilityRequirement.ADDITIONAL_PEOPLE;
				showAdditionalPeopleDrawer();
			}
		});
		arrangementInput.onClick(new TextInputListener() {
			@Override public void onClick(boolean isInputForm) {
				trigger = AvailabilityRequirement.ARRANGEMENT;
                // More than one module opens the drawer that groups arrangements per multi-deal;
                // otherwise the category-grouped arrangement drawer is used.
                if (mReservationModuleResourceList != null && mReservationModuleResourceList.size() > 1) {
                    showMultiDealArrangementDrawer();
                } else {
                    showDealArrangementDrawer();
                }
			}
		});
	}

	private void setupMultiDealList() {
		// Chooses how the deal items are shown: hidden when the availability calendar already
		// shows the multi-deals or when there is a single item, as tabs when the deal has several
		// tabs, and as a flat list otherwise.
		if (mDeal.getMultiDealCardSettings().getShowAvailabilityCalenderWithMultiDeals()) {
			if (isViewInitialized(mMultiDealSection)) {
				mMultiDealSection.setVisibility(View.GONE);
			}
		} else if (mDeal.getDealItems().size() == 1) {
			if (isViewInitialized(mMultiDealSection)) {
				mMultiDealSection.setVisibility(View.GONE);
			}
		} else if (mDeal != null && mDeal.hasMultiTabs()) {
			// The pager is built before the "all" entry is added, so the tabs show only the real
			// categories while multiDealsPerCategory also keeps the full item list under the "all"
			// label.
			final LinkedHashMap<String, ArrayList<DealItemResource>> categories = mDeal.getMultiDealsPerCategory();
			setupDealPager(categories);
			categories.put(getTranslation("12179.App_MultiDealTabsButtonAll"), mDeal.getDealItems());
			multiDealsPerCategory.putAll(categories);
		} else {
			// The adapter is told whether the deal is no longer for sale and whether it is a
			// donation deal; setupDataToView fills it and sizes the list to its items.
			mDealItemAdapter = new MultiDealItemsAdapter(getActivity(), !mDeal.isForSale(), mDeal.isDonationDeal());
			if (mDealListView != null) {
				mDealListView.setAdapter(mDealItemAdapter);
				mDealListView.setOnItemClickListener(this);
			}
			if (mDealTabLayout != null) {
				mDealTabLayout.setVisibility(View.GONE);
			}
			if (mDealViewPager != null) {
				mDealViewPager.setVisibility(View.GONE);
			}
		}
	}

	private void setMapView(Bundle savedInstanceState) {
		if (mMapView != null) {
			// The map view gets onCreate and onResume here; onResume, onPause and onDestroyView
			// forward the later lifecycle calls under the same location check.
			mMapView.onCreate(savedInstanceState);
			mMapView.onResume();

			// A failed init is only printed; map setup below still goes ahead.
			try {
				MapsInitializer.initialize(getActivity().getApplicationContext());
			} catch (Exception e) {
				e.printStackTrace();
			}

			mMapView.getMapAsync(googleMap -> {
				// The map arrives asynchronously, so the deal is checked again in case it changed
				// or has no locations by then.
				if (mDeal == null || !mDeal.hasLocations()) {
					return;
				}

				DealDetailsFragment.this.googleMap = googleMap;
				Location cityLocation = DealDetailsFragment.this.mDeal.getCenteredLocation();
				final ArrayList<MapPointersResource> pointers = new ArrayList<>();

				// Add markers
				for (app.nl.galralix.models.resources.location.Location location : DealDetailsFragment.this.mDeal.getCompanyLocations()) {
					// One marker per company location, with the category icon when category info
					// exists; each position is also kept for fitting the camera.
					LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
					if (DealDetailsFragment.this.mDeal.getCategoryInfo() != null) {
						DealDetailsFragment.this.googleMap.addMarker(new MarkerOptions()
								.position(latLng)
								.icon(GoogleMapView.Companion.getDealCategoryIcon(getActivity(), DealDetailsFragment.this.mDeal.getCategoryInfo().getKey())));
					} else {
						DealDetailsFragment.this.googleMap.addMarker(new MarkerOptions().position(latLng));
					}
					// For zooming automatically to the location of the marker
					pointers.add(new MapPointersResource("all", latLng));
				}
				// A missing style resource is only logged, and the map keeps its default style.
				if (getActivity() != null) {
					try {
						DealDetailsFragment.this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.sd_map));
					} catch (Resources.NotFoundException exception) {
						FirebaseCrashlytics.getInstance().log(exception.getMessage());
					}
				}
				// Zoom buttons, compass, my-location button and map toolbar are off, while all
				// gestures stay enabled.
				DealDetailsFragment.this.googleMap.getUiSettings().setZoomControlsEnabled(false);
				DealDetailsFragment.this.googleMap.getUiSettings().setScrollGesturesEnabled(true);

				DealDetailsFragment.this.googleMap.getUiSettings().setCompassEnabled(false);
				DealDetailsFragment.this.googleMap.getUiSettings().setAllGesturesEnabled(true);

				DealDetailsFragment.this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
				DealDetailsFragment.this.googleMap.getUiSettings().setMapToolbarEnabled(false);

				// The camera is moved only after the map has loaded, since newLatLngBounds with
				// only a padding needs a map that has a size.
				DealDetailsFragment.this.googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
					@Override
					public void onMapLoaded() {
						LatLngBounds.Builder builder = new LatLngBounds.Builder();
						for (MapPointersResource mapPointer : pointers) {
							builder.include(new LatLng(mapPointer.getLatitude(), mapPointer.getLongitude()));
						}
						// The deal's centred location is always part of the bounds, so the view
						// spans the markers and that point.
						builder.include(new LatLng(cityLocation.getLatitude(), cityLocation.getLongitude()));
						LatLngBounds bounds = builder.build();
						CameraUpdate cu;
						if (getActivity() != null && getActivity().getResources() != null) {
							// With two or more markers the camera fits all of them with 16 dp
							// padding in a 100 ms animation; with one or none it centres on the
							// deal's default location at zoom 12.
							if (pointers.size() > 1) {
								int padding = Utils.dp2px(getActivity(), 16); // offset from edges of the map in pixels
								cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
								DealDetailsFragment.this.googleMap.animateCamera(cu, 100, null);
							} else {
								CameraPosition target = new CameraPosition.Builder().target(mDeal.getDefaultLocation()).zoom(12).build();
								DealDetailsFragment.this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(target));
							}
						}
					}
				});
			});
		}
	}

    private void setupFavoriteButton() {
		// The favourite icon reflects the deal's current flag and is shown only when the deal
		// allows a favourite button.
		if (mFavoriteImageView != null && mDeal != null) {
			mFavoriteImageView.setState(mDeal.isFavorite());

			if (mDeal.showFavoriteButton()) {
				mFavoriteImageView.setVisibility(View.VISIBLE);
			} else {
				mFavoriteImageView.setVisibility(View.GONE);
			}

			mFavoriteImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the deal's unique and its current favourite flag to the favourites
					// service; the icon itself is not changed here.
					FavoritesService.getInstance().updateFavoriteState(
							mDeal.getUnique(),
							mDeal.isFavorite(),
							false,
							null);
				}
			});
		}
	}

	private void setupAvailability() {
		// Collects the items that carry an availability link, only for deals whose reservation
		// type is MODULE. For any other type the availability section stays as laid out.
		setupAvailabilityLoader();
		mDealItems = new ArrayList<>();
		boolean hasAvailability = false;

	    boolean hasReservationModuleResource = mDeal.getReservationType() == DealResource.ReservationType.MODULE;

		if (hasReservationModuleResource) {

			for (DealItemResource dealItem : mDeal.getDealItems()) {

			    if (dealItem.hasAvailabilityLink()) {
					mDealItems.add(dealItem);
					hasAvailability = true;
				}

			}

		}
		// Availability is then requested for the deal's own unique, not for one of the collected
		// items.
		if (hasAvailability) {
			mSelectedDealItemUnique = mDeal.getUnique();
	}

        if (hasAvailability) {
            // When multi-deals are shown with the calendar, the multi-deal view takes over. Its
            // callbacks toggle the buy button and overlay in DealActivity and start the cart with
            // the chosen item, amounts, date, time and arrangement.
            if( mDeal.getMultiDealCardSettings().getShowAvailabilityCalenderWithMultiDeals()){
                if(availabilityMultiDealsView != null){
                    availabilityMultiDealsView.setVisibility(View.VISIBLE);


                    availabilityMultiDealsView.setupContainer(mBottomSheetDrawerContainer);
                    availabilityMultiDealsView.setup(mSelectedDealItemUnique,mDeal.getMultiDealCardSettings());


                    availabilityMultiDealsView.setShowBottomButtonCallback( () -> {
                        if(getActivity() instanceof DealActivity){
                            ((DealActivity) getActivity()).showBuyButton();
                            ((DealActivity) getActivity()).hideOverlay();
                        }
                        return null;
                    });
                    availabilityMultiDealsView.setHideBottomButtonCallback( () -> {
                        if(getActivity() instanceof DealActivity){
                            ((DealActivity) getActivity()).hideBuyButton();
                            ((DealActivity) getActivity()).showOverlay();
                        }
                        return null;
                    });
                    availabilityMultiDealsView.setStartCartCallback( (uniqueItem, amount, additionalAmount, date, time, arrangement) -> {
                        if(getActivity() instanceof  DealActivity){
                            ((DealActivity) getActivity()).buyDeal(uniqueItem,date,time,amount,additionalAmount,arrangement);
                        }
                        return null;
                    });





                }
            }else {
                // Without modules the form and calendar are made invisible, keeping their space,
                // until loadAvailability's response arrives. With a restored list,
                // getReservationModuleResource falls back to the first module, so the calendar
                // reloads whenever the list is non-empty.
                if ((mReservationModuleResourceList == null) || mReservationModuleResourceList.isEmpty()) {
                    availabilityForm.setVisibility(View.INVISIBLE);
                    calendarRecyclerView.setVisibility(View.INVISIBLE);
                    loadAvailability(mSelectedDealItemUnique);
                } else if(getReservationModuleResource(mSelectedDealItemUnique) != null){
                    reloadCalendar(mSelectedDealItemUnique);
                }
            }
        }
	}

	private void setupAvailabilityLoader() {
        // The wheel turns orange when a custom API host is active and uses the primary blue
        // otherwise.
        ProgressWheel progressBar = availabilityLoaderView.findViewById(R.id.progress_wheel);
        if (ApiHostService.INSTANCE.getHasCustomHost()) {
            progressBar.setBarColor(ContextCompat.getColor(getContext(), R.color.orange));
        } else {
            progressBar.setBarColor(ContextCompat.getColor(getContext(), R.color.blue_primary));
        }
    }

	public void onMoreDonationsButtonClicked() {
		// mDonationCollectionResource is set by the first donations response; a further page is
		// requested only when that response reports one.
		if (mDonationCollectionResource.hasNextPage()) {
			if (viewModel != null) {
				viewModel.getDonations(mDeal.getUnique(), mDonationCollectionResource.getNextPage());
			}
		}
	}

	private void initDonationAdapter() {
		// The adapter must exist before page 1 is fetched, since the donations observer appends
		// each response to it.
		mDonationAdapter = new DonationAdapter(getActivity());
		mDonationListView.setAdapter(mDonationAdapter);
		fetchDonations();
	}

	private void fetchDonations() {
		if (viewModel != null) {
			// Always starts at page 1; later pages come from onMoreDonationsButtonClicked.
			viewModel.getDonations(mDeal.getUnique(), 1);
		}
	}

	// -------------------- Event listeners -------------------- //

	public void showDealArrangementDrawer() {
        // Posts the module list grouped by category, using getReservationModulesPerCategory, for
        // the drawer to show.
        BusProvider.getInstance().post(new AvailabilityArrangementEvent(getReservationModulesPerCategory(mReservationModuleResourceList)));
	}
    public void showMultiDealArrangementDrawer() {
        // Copies the module list and groups it per multi-deal before posting the multi-arrangement
        // drawer event.
        BusProvider.getInstance().post(new AvailabilityMultiArrangementEvent(ArrayList_ArrangementPresentableKt.getMultiDealsPerCategory(new ArrayList(mReservationModuleResourceList))));
    }

	public void showAdditionalPeopleDrawer() {
		// Needs a selected arrangement, whose extra-people options and label fill the drawer.
		BusProvider.getInstance().post(new AvailabilityAdditionalPeopleEvent(mSelectedArrangement.getAdditionalAmountOptionList(), mSelectedArrangement.getAdditionalPeopleLabel()));
	}

	public void showNumberOfEntitiesDrawer() {
		// With several arrangements and none chosen, the user is first asked to choose one through
		// the default module's alerts. Otherwise the drawer opens only when an arrangement is
		// selected.
		if (mSelectedArrangement == null && hasArrangementDeals) {
            showInputAlertDialog(mDefaultReservationModule);

        } else {
			if (mSelectedArrangement != null) {
				BusProvider.getInstance().post(new AvailabilityNumEntitiesEvent(mSelectedArrangement.getAmountOptionList(), mSelectedArrangement.getAmountLabel()));
			}
		}
	}

    public void onMoreLocationsClicked() {
		// Shows three more locations per press until the rest fit. With 10 locations, counts go 3
		// to 6 (10 > 6), then 6 to 9 (10 > 9), then all 10 (10 > 12 is false) and the button
		// hides.
		if (mDeal.getCompanyLocations().size() > mLocationsAdapter.getCount() + 3) {
			mLocationsAdapter.setItems(new ArrayList(mDeal.getCompanyLocations().subList(0, mLocationsAdapter.getCount()+3)));
		} else {
			mLocationsAdapter.setItems(mDeal.getCompanyLocations());
			mMoreLocations.setVisibility(View.GONE);
		}
    }

    public Button mReviewsButton;
    public void onReviewClicked() {
		// The page is increased before the request, and observeReviews accepts only the response
		// for this new page.
		page++;
        setupReviewsSection();
    }

	// -------------------- Helpers -------------------- //

	private void showTimer() {
		// Sets the countdown label once per resume: a fixed text when the deal is not for sale,
		// otherwise a ticking countdown.
		if (mDeal == null) {
			return;
		}

        // A deal that is not for sale shows a fixed text, the soon-online text or the sold-out
        // text, and no timer is started.
        if (!mDeal.isForSale()) {
	        if (mDeal.getSoonOnline()){
		        mCountdownTimerLabel.setText(getTranslation("4338.App_yesButton"));
	        } else {
		        mCountdownTimerLabel.setText(getTranslation("5814.App_dealSoldOut"));
	        }
            return;
        }

		// Count down to the coming midnight

		Calendar cal = Calendar.getInstance();
		// Moves to tomorrow and zeroes the time fields, which gives the coming midnight in the
		// device time zone. At 22:30:00 this leaves 5,400,000 ms to count down.
		cal.add(Calendar.DATE, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		long endTime = cal.getTimeInMillis();
		long currentMillis = Calendar.getInstance().getTimeInMillis();

		// Ticks every second on the main thread until midnight; onPause cancels it.
		mCountDownTimer = new CountDownTimer(endTime - currentMillis, 1000) {
			public void onTick(long millisUntilFinished) {
				// Subtracting the whole hours and whole minutes leaves only the remainders, for
				// example 5,400,000 ms gives "01:30:00".
				mCountdownTimerLabel.setText("" + String.format(FORMAT,
						TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
						TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
								TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
						TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
								TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
			}

			public void onFinish() {
				// Replaces the countdown with a fixed finished text once midnight is reached.
				mCountdownTimerLabel.setText(Constants.DEFAULT_FINISHED_TIMER);
			}
		}.start();
	}

    private ReservationModuleResource getReservationModuleResource(String unique) {
        // Looks a module up by the unique stored in its requestedUnique, which
        // setReservationAvailability sets to the module's own unique. Null is returned only when
        // there is no list.
        if (mReservationModuleResourceList == null) {
            return null;
        }
        for (ReservationModuleResource reservationModuleResource : mReservationModuleResourceList) {
            if (reservationModuleResource.getRequestedUnique().equals(unique)) {
                return reservationModuleResource;
            }
        }
	    // With no match the first module is used, so a non-null list is expected to have at least
	    // one entry.
	    return mReservationModuleResourceList.get(0);
    }


    private String getCalendarFlow() {
        // The flow comes from the selected arrangement, then the default module, and falls back to
        // the fixed "buy-with-availability" flow when neither is set.
        if (mSelectedArrangement != null) {
            return mSelectedArrangement.getCalendarFlow();
        } else if (mDefaultReservationModule != null) {
            return mDefaultReservationModule.getCalendarFlow();
        }
        return "buy-with-availability";
    }

    private void reloadCalendar(String itemUnique) {
	    // A reload keeps whatever params the calendar adapter currently holds; before the first
	    // response there is no adapter and an empty map is sent.
	    if (calendarAdapter == null) {
	        loadCalendar(itemUnique);
        } else {
	        loadCalendar(itemUnique, calendarAdapter.getCurrentParams());
        }
    }

    private void reloadCalendar (String itemUnique, HashMap<String, String> daysParams) {
		if (calendarAdapter == null) {
		    loadCalendar(itemUnique, daysParams);
        } else {
			// The given params override the adapter's params on equal keys. For example, current
			// {a=1, b=2} plus {b=3} sends {a=1, b=3}.
			HashMap<String, String> newDaysParams = calendarAdapter.getCurrentParams();
			newDaysParams.putAll(daysParams);
		    loadCalendar(itemUnique, newDaysParams);
        }
    }

	private void loadCalendar(String itemUnique) {
	    // Sends an empty params map, so the calendar starts without any earlier day or range
	    // choices.
	    loadCalendar(itemUnique, new HashMap<>());
    }

	private void loadCalendar(String itemUnique, HashMap<String, String> params) {
		// Nothing is requested without an item unique, an amount and params; the response arrives
		// through observeCalendar.
		if (itemUnique != null && mNumberOfPersons != null && params != null){
			// The global loader shows only once an adapter exists. For the first load the
			// section's own loader view covers the wait, and observeCalendar hides both.
			if (calendarAdapter != null) {
				LoaderService.getInstance().show(getActivity());
			}
			viewModel.getCalendar(itemUnique, mNumberOfPersons, getCalendarFlow(), params);
		}
	}

	private void loadSlots(String itemUnique, String date, int amount) {
		// Slots are always asked for with the "buy-with-availability" flow. The loader is hidden
		// on success and on failure, and an empty body leaves the screen unchanged.
		LoaderService.getInstance().show(getActivity());
		RestService.getAvailabilityEndPoint().getSlots("buy-with-availability", itemUnique, date, amount).enqueue(new Callback<ArrayList<Slot>>() {
			@Override
			public void onResponse(Call<ArrayList<Slot>> call, Response<ArrayList<Slot>> response) {
				LoaderService.getInstance().hide(getActivity());

				if (response.body() == null) {
					return;
				}

				// The slot sheet is opened by the configuration, along with the date, amount,
				// extra people and selected arrangement so it can finish the booking.
				if (mConfiguration != null) {
					mConfiguration.openSlotsBottomSheet(response.body(), itemUnique, date, amount, mAdditionalPeople, mSelectedArrangement);
				}
			}

			@Override
			public void onFailure(Call<ArrayList<Slot>> call, Throwable t) {
				LoaderService.getInstance().hide(getActivity());
			}
		});
	}

	private void startCart(String uniqueItem, String date, int amount) {
		// The cart is started only while the host is a DealActivity that is not finishing.
		if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof DealActivity) {
			((DealActivity) getActivity()).buyDeal(uniqueItem, date, amount, mAdditionalPeople, mSelectedArrangement);
		}
	}

	private void loadAvailability(String itemUnique) {
		// The section is shown with its label before the request, and the old module list is
		// dropped so nothing reads stale modules until observeReservationAvailability stores the
		// new ones.
		mAvailabilityContainer.setVisibility(View.VISIBLE);
		mAvailabilityLabel.setText(getTranslation("4180.App_linkAvailability"));

        mReservationModuleResourceList = null;

		if (viewModel != null) {
			viewModel.getReservationAvailabilityForDeal(itemUnique, mPartySize);
		}
	}

	private boolean canSelectDay(HashMap<String, String> params) {
		// Decides whether a tapped day can be sent to the calendar. Without any module it refuses;
		// with open inputs it shows the matching alert and refuses.
		String dealUnique = (mDeal != null) ? mDeal.getUnique() : "";
		ReservationModuleResource selectedReservationModuleResource = (mSelectedArrangement != null) ? mSelectedArrangement : getReservationModuleResource(dealUnique);


		// A missing selected unique is filled from the module found for the deal, so later
		// requests have an item to refer to.
		if ((mSelectedDealItemUnique == null) || mSelectedDealItemUnique.isEmpty()) {
			ReservationModuleResource reservationModuleResource = getReservationModuleResource(dealUnique);

			if (reservationModuleResource != null) {
				mSelectedDealItemUnique = reservationModuleResource.getUnique();
			}
		}

        if (selectedReservationModuleResource == null) {
            return false;
        }

		// The day tap becomes the trigger, which lets the module observer replay the day once the
		// missing input has been chosen.
		trigger = AvailabilityRequirement.DATE;
		// When an alert is shown the tap's params are kept in selectedParams and replayed by the
		// module observer after the user makes the choice.
		if (showInputAlertDialog(selectedReservationModuleResource)) {
			selectedParams = params;
			return false;
		}

		return true;
	}

    protected boolean showInputAlertDialog(ReservationModuleResource reservationModuleResource) {
        // Checks extra people, then amount, then arrangement, and the last requirement that is
        // still open wins. With both the arrangement and extra people open, the arrangement alert
        // is shown. If the winning module has no alert for it, no dialog appears and false is
        // returned.
        Alert alert = null;
        AvailabilityRequirement alertType = AvailabilityRequirement.NONE;
        if (mAdditionalPeople == null && hasAdditionalPeople) {
            alert = reservationModuleResource.getAdditionalPeopleAlert();
            alertType = AvailabilityRequirement.ADDITIONAL_PEOPLE;
        }
        if (mNumberOfPersons == null && hasNumEntities) {
            alert = reservationModuleResource.getAmountAlert();
            alertType = AvailabilityRequirement.NUM_ENTITIES;
        }
        if (mSelectedArrangement == null && hasArrangementDeals) {
            alert = reservationModuleResource.getDealAlert();
            alertType = AvailabilityRequirement.ARRANGEMENT;
        }

        if (alert != null) {
            showDialog(alert, alertType);
            return true;
        }

        return false;
    }

    private void updateCalendars(Integer amount, HashMap<String, String> params, boolean clearCalendarParams) {
		// Copies the params so that later changes to selectedParams do not reach the request; a
		// null map becomes empty.
		HashMap<String, String> newParams = new HashMap<>();

		if (params != null) {
			newParams.putAll(params);
		}

		mNumberOfPersons = amount;
		// Clearing sends only the given params; otherwise they are merged over the adapter's
		// current params.
		if (clearCalendarParams) {
			loadCalendar(mSelectedDealItemUnique, newParams);
		} else {
			reloadCalendar(mSelectedDealItemUnique, newParams);
		}

    }

    private void updateDateRangeInput(SDCalendarBoxCheckInOut boxCheckInOut) {
		// The range input appears only when the response has a check-in/check-out box; tapping it
		// scrolls the calendar into view.
		if (boxCheckInOut != null) {
			mDateRangeInput.setup(boxCheckInOut, () -> {
				calendarRecyclerView.getParent().requestChildFocus(calendarRecyclerView, calendarRecyclerView);
				return null;
			});
			mDateRangeInput.setVisibility(View.VISIBLE);
		} else {
			mDateRangeInput.setVisibility(View.GONE);
		}
    }

    public void unselectCalendar() {
        // Drops the pending day params along with the calendar's own selection.
        selectedParams = null;
        if (calendarAdapter != null) {
            calendarAdapter.unselect();
        }
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dispatches on the adapter type of the tapped list, because this fragment listens to the
		// deals, locations and links lists.
		if (parent == null) {
			return;
		}

		final ListView list = (ListView)parent;

		// A non-purchasable item that has an alert shows that alert, using the OK translation when
		// the alert has no button title; every other item is bought with an amount of 1.
		if (list.getAdapter()instanceof MultiDealItemsAdapter) {
			final DealItemResource dealItem = mDealItemAdapter.getItem(position);
			if(dealItem.getAlert() != null && !dealItem.isPurchasable()) {
				new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
						.setTitle(dealItem.getAlert().getTitle())
						.setMessage(dealItem.getAlert().getMessage())
						.setPositiveButton(dealItem.getAlert().getPositiveButtonTitle() != null ? dealItem.getAlert().getPositiveButtonTitle() : getTranslation("3921.App_dialogButtonOK"), null).show();
			}
			else {
				((DealActivity) getActivity()).buyDeal(dealItem.getUnique(), 1, null, null, false);
			}
		}
		else if (list.getAdapter()instanceof LocationItemsAdapter) {
			// Opens the location's directions link with an ACTION_VIEW intent.
			final app.nl.galralix.models.resources.location.Location location = mLocationsAdapter.getItem(position);
			startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(location.getDirections())));
		}
		else if(list.getAdapter() instanceof LinkItemsAdapter) {
			LinkResource linkResource = mLinkAdapter.getItem(position);
			// Company opens the company page, website opens the link, share sends the deal title
			// and site link through a chooser, and reviews posts an event for the host.
			switch (linkResource.getAction()) {
				case COMPANY:
					Navigate.goToCompanyDetails((AppCompatActivity) getActivity(), linkResource.getLink());
					break;
				case WEBSITE:
					Navigate.web((AppCompatActivity) getActivity(), linkResource.getLink());
					break;
				case SHARE:
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mDeal.getTitle());
					sharingIntent.putExtra(Intent.EXTRA_TEXT, mDeal.getSiteLink());
					startActivity(Intent.createChooser(sharingIntent, linkResource.getTitle()));
					break;
				case REVIEWS:
					BusProvider.getInstance().post(new ReviewsSelectedEvent());
					break;
			}
		}
	}

	@Subscribe
	public void onDealMoreInfoEvent(DealMoreInfoEvent event) {
		// Scrolls so the more-details section is in view.
		mWrapperMoreDetails.getParent().requestChildFocus(mWrapperMoreDetails, mWrapperMoreDetails);
	}

	public void onReviewsLoadedEvent(int reviews) {
		// Tints all three layers of the rating bar's drawable yellow with SRC_ATOP, so background,
		// secondary and filled stars share one colour.
		LayerDrawable progressDrawable = (LayerDrawable) mRatingbar.getProgressDrawable();
		progressDrawable.getDrawable(0).setColorFilter(ContextCompat.getColor(getActivity(),R.color.textYellow), PorterDuff.Mode.SRC_ATOP);
		progressDrawable.getDrawable(1).setColorFilter(ContextCompat.getColor(getActivity(), R.color.textYellow), PorterDuff.Mode.SRC_ATOP);
		progressDrawable.getDrawable(2).setColorFilter(ContextCompat.getColor(getActivity(), R.color.textYellow), PorterDuff.Mode.SRC_ATOP);

		// Zero reviews hides the section and its button; any other count shows them and loads the
		// current page.
		if (reviews == 0) {
			mReviewsSection.setVisibility(View.GONE);
			mReviewsButton.setVisibility(View.GONE);
		} else {
			mReviewsSection.setVisibility(View.VISIBLE);
			mReviewsButton.setVisibility(View.VISIBLE);
			mRatingbar.setRating(mDeal.getReviewStats().getAverageStars());

			// An average of exactly 10 goes through Math.round and shows as "10,0". Any other
			// average is formatted to one decimal and shown with a comma, for example 7.46 becomes
			// "7,5" whatever the locale's separator.
			String formatted = (mDeal.getReviewStats().getAverage() == 10) ? Double.toString(Math.round(mDeal.getReviewStats().getAverage())) : String.format("%.1f", mDeal.getReviewStats().getAverage()).replace(",", ".");
			mAverageRating.setText(formatted.replace(".", ","));
			mRatingAmount.setText(mDeal.getReviewStats().getTotalText());

            // The amount wrapper is hidden when the stats say not to show the total.
            if (!mDeal.getReviewStats().showTotal()) {
                mReviewAmountWrapper.setVisibility(View.GONE);
            }

			setupReviewsSection();
		}
	}

    @Subscribe
    public void onDealArrangementEvent(AvailabilityArrangementEvent event) {
        // The arrangement is set before requesting availability, so a response equal to it is
        // skipped by the module observer. The clear flag discards the calendar's current params.
        if(event.getArrangement() != null) {
            mSelectedArrangement = event.getArrangement();

			if (isViewInitialized(arrangementInput)) {
				arrangementInput.setText(mSelectedArrangement.getMultiDealDescription());
			}

            mSelectedDealItemUnique = mSelectedArrangement.getUnique();
            getAvailability(AvailabilityRequirement.ARRANGEMENT, true);
        }
    }

    @Subscribe
    public void onAvailabilityNumEntitiesEvent(AvailabilityNumEntitiesEvent event) {
        // A null option is ignored. Otherwise the amount is stored and shown, and the request goes
        // to the selected arrangement or, without one, to the deal itself.
        AvailabilityAmountOptionResource amountOption = event.getEntity();

        if (amountOption != null) {
            mNumberOfPersons = amountOption.getAmount();

            if (isViewInitialized(numOfEntityInput)) {
				numOfEntityInput.setText(amountOption.getTitle());
			}

            if (mSelectedArrangement != null) {
                mSelectedDealItemUnique = mSelectedArrangement.getUnique();
            } else {
	            mSelectedDealItemUnique = mDeal.getUnique();
            }

            // The configuration receives the amount and item unique now, before the availability
            // response arrives.
            if (mConfiguration != null) {
				mConfiguration.setAmount(mNumberOfPersons);
				mConfiguration.setSelectedArrangementUnique(mSelectedDealItemUnique);
			}


            // Calendar params are kept here, so the current calendar choices survive the amount
            // change.
            getAvailability(AvailabilityRequirement.NUM_ENTITIES);
        }
    }

    @Subscribe
    public void onAvailabilityAddtionalPeopleEvent(AvailabilityAdditionalPeopleEvent event) {
        // Stores the chosen extra people and re-requests availability for the arrangement or,
        // without one, the deal; a null option is ignored.
        AvailabilityAmountOptionResource additionalPeople = event.getPerson();

		if (additionalPeople != null) {
			mAdditionalPeople = additionalPeople.getAmount();


			if (isViewInitialized(additionalPeopleInput)) {
				additionalPeopleInput.setText(additionalPeople.getTitle());
			}

			if (mSelectedArrangement != null) {
                mSelectedDealItemUnique = mSelectedArrangement.getUnique();
			} else {
                mSelectedDealItemUnique = mDeal.getUnique();
            }
            getAvailability(AvailabilityRequirement.ADDITIONAL_PEOPLE);
		}
	}

    @Subscribe
    public void onUpdateMultiDealEvent(UpdateMultiDealEvent event) {
        // Passes the updated deal on as a DealItemSelectedEvent.
        BusProvider.getInstance().post(new DealItemSelectedEvent(event.getDeal()));
    }

	// -------------------- Setup -------------------- //

	public void setupDataToView(){

		// Fills the sections that need data. The activity must be running and a deal set, because
		// this also runs from onActivityCreated after onCreateView may have finished the activity.
		AppCompatActivity activity = (AppCompatActivity) getActivity();

		if (activity == null || activity.isFinishing() || mDeal == null) {
		    return;
        }

        // Availability is set up first so its requests start while the static sections are filled.
        setupAvailability();
		setupDealInfo();
		setupHighlights();
		setupTerms();
		mSold.setText(Html.fromHtml(getFilteredTranslation(mDeal.getSoldText())));
		setupDealReviews();
		loadMoreDetailsIfNeeded();
		setupDonationOrMultideal();
		setupLocations();

		// The flat list exists only when setupMultiDealList built it; its height is set from its
		// items so it shows fully inside the scroll view.
		if (mDealItemAdapter != null) {
			mDealItemAdapter.setContent(mDeal.getDealItems());
			Utils.setListViewHeightBasedOnItems(mDealListView);
		}
	}


	private void setupDonationOrMultideal() {
		// Donation deals show the donations overview and fetch its first page, and the price
		// wrapper is made invisible; other deals only get the select-a-deal title.
		if (mDeal != null) {
			if (mDeal.isDonationDeal()) {
				mButtonMoreDonations.setText(getTranslation("22351.App_InspirationButtonLoadMore"));
				mDonationsOverview.setVisibility(View.VISIBLE);
				mDonationTitle.setText(getTranslation("5337.App_donationOverviewTitle"));
				mTotalDonated.setText(getTranslation("5338.App_totalDonatedTitle"));
				mDonationDateLabel.setText(getTranslation("5339.App_donationsDateLabel"));
				mDonationAmountLabel.setText(getTranslation("5340.App_donationsAmountLabel"));
				mPriceWrapper.setVisibility(View.INVISIBLE);
				initDonationAdapter();
				mDealSelect.setText(getTranslation("5334.App_selectYourDonationTitle"));

			} else {
				mDealSelect.setText(getTranslation("4184.App_selectMultiDeal"));
			}
		}
	}

	private void setupLocations() {
		// Shows the first three locations and the load-more button when there are more than three;
		// otherwise all of them.
		if (mDeal.hasLocations()) {
			if (mDeal.getCompanyLocations().size() > 3) {
				mLocationsAdapter.setItems(new ArrayList(mDeal.getCompanyLocations().subList(0, 3)));
				mMoreLocations.setVisibility(View.VISIBLE);
			} else {
				mLocationsAdapter.setItems(mDeal.getCompanyLocations());
			}
		}
	}

	private void setupDealInfo() {
		// Fills title, name, prices and company details; a soon-online deal keeps its sold text
		// invisible.
		mDealTitle.setText(mDeal.getTitle());
		mDealInShortTitle.setText(getTranslation("12133.App_DealDetailsInShortTitle"));
		mDealDescription.setText(mDeal.getName());


		setOriginalPrice();
		setCurrentPrice();

		if (mDeal.getSoonOnline()) {
			mSold.setVisibility(View.INVISIBLE);
		} else {
			mSold.setText(Html.fromHtml(getFilteredTranslation(mDeal.getSoldText(), null)));
		}

		mCompanyName.setText(mDeal.getCompanyName());
		mCompanyCity.setText(mDeal.getLocation());
		// The average is written every time, but only shown when the stats say so.
		mCompanyRating.setVisibility(mDeal.getReviewStats().mustShowAverage() ? View.VISIBLE : View.GONE);
		mCompanyRating.setText(Double.toString(mDeal.getReviewStats().getAverage()));

		// Travel time is visible only when the deal allows it and the screen was opened from the
		// nearby list.
		mCompanyTravelDistance.setVisibility(!mDeal.showTravelDistance() || !mFromNearby ? View.GONE : View.VISIBLE);
		mCompanyTravelDistance.setText(mDeal.getTravelDistance().getDuration());

		Utils.setTintedCompoundDrawableRight(getContext(), mCompanyTravelDistance, mDeal.getTravelDistance().getIcon(getContext()), R.color.blue_secundary);
	}

	private void setOriginalPrice() {
		// The price objects configure their text views themselves.
		mDeal.getPrices().configureFromPrice(originalPriceTextView);
	}

	private void setCurrentPrice() {
		mDeal.getPrices().configureCurrentPrice(currentPriceTextView);
	}

	private void setupHighlights() {
		// The section and its title are hidden when the deal has no highlights; otherwise links in
		// the text are made clickable.
		CharSequence html = mDeal.getHighlights(getActivity());
		if (html != null) {
			mDealHighlights.setText(getTranslation("3903.App_headerHighlights"));
			mDealHightLightItems.setText(html);
			mDealHightLightItems.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			mDealHighlights.setVisibility(View.GONE);
			mDealHightLightItems.setVisibility(View.GONE);
		}
	}

	private void setupTerms() {
		// The same pattern as highlights, applied to the terms text.
		CharSequence html = mDeal.getTerms(getActivity());
		if (html != null) {
			mDealTerms.setText(getTranslation("3904.App_headerTheFinePrint"));
			mDealTermsItems.setText(html);
			mDealTermsItems.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			mDealTerms.setVisibility(View.GONE);
			mDealTermsItems.setVisibility(View.GONE);
		}
	}

	private void setupDealReviews() {
		// Visibility follows whether the deal has review stats at all.
		if (mDeal.getReviewStats().hasReviewStats()) {
			mReviewsSection.setVisibility(View.VISIBLE);
		} else {
			mReviewsSection.setVisibility(View.GONE);
		}
	}

	private void loadMoreDetailsIfNeeded() {
		// The description is styled for the web view and loaded as HTML with no base URL; the web
		// view's own scrolling is turned off so the outer scroll view handles it.
		if (mDeal.hasMoreDetails()) {

			mWrapperMoreDetails.setVisibility(View.VISIBLE);
			mMoreDetailsLabel.setText(getTranslation("3987.App_headerMoreAboutThisDeal"));

			String html = StringExtensionKt.styleForWebview(mDeal.getDescription(), getContext());
			mMoreDetails.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
			mMoreDetails.setScrollContainer(false);
			mMoreDetails.setNestedScrollingEnabled(false);
		} else {
			mWrapperMoreDetails.setVisibility(View.GONE);
		}
	}

	// -------------------- Dialogs -------------------- //

	public void showDialog(Alert alert, final AvailabilityRequirement requirement) {
		// Blocking dialog: the positive button opens the drawer for the given requirement, and any
		// other requirement does nothing. The negative button clears the calendar selection and
		// the pending params.
		new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog).setTitle(alert.getTitle()).setMessage(alert.getMessage()).setPositiveButton(alert.getPositiveButtonTitle(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				switch (requirement) {
					case ADDITIONAL_PEOPLE:
						showAdditionalPeopleDrawer();
						break;
					case NUM_ENTITIES:
						showNumberOfEntitiesDrawer();
						break;
					case ARRANGEMENT:
						showDealArrangementDrawer();
						break;
				}
			}
		}).setNegativeButton(alert.getNegativeButtonTitle(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				unselectCalendar();
			}
		}).setCancelable(false).show();
	}

	public void getAvailability(AvailabilityRequirement current) {
		getAvailability(current, false);
	}

	public void getAvailability(AvailabilityRequirement current, boolean clearCalendarParams) {
		// Stores the requirement and, only when a trigger is set, asks for the selected item's
		// module availability with the current amount; observeReservationModuleAvailability
		// handles the result.
		this.current = current;
		if (this.current == null || trigger == null) {
            return;
        }
		if (viewModel != null) {
			LoaderService.getInstance().show(getActivity());
			this.mClearCalendarParams = clearCalendarParams;
			viewModel.getReservationModuleAvailability(mSelectedDealItemUnique, mNumberOfPersons);
		}
	}

	// -------------------- Listeners && Observers -------------------- //

	// Reviews
	private void setupReviewsSection() {
		// The adapter and list setup happen once, on the first request; later calls only ask for
		// the next page.
		if (mDealReviewsAdapter == null) {
			mDealReviewsAdapter = new DealReviewsAdapter(getActivity(), mDeal.getCompanyName());

			mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			mRecyclerView.setHasFixedSize(true);
			mRecyclerView.setNestedScrollingEnabled(false);
			mRecyclerView.setAdapter(mDealReviewsAdapter);
		}

		// Requests the company's reviews for the current page; observeReviews receives the
		// response.
		viewModel.getReviews(mDeal.getCompanyResource().getUnique(), page);
	}

	public void subscribeToDealViewModel() {
		// Scoped to the activity, so the view model and its data are shared with the activity and
		// any other fragment that asks for it the same way.
		viewModel = ViewModelProviders.of(requireActivity()).get(DealViewModel.class);
	}

	public void observeReviews() {
		// Registers only when the deal has ratings, so deals without them never react to review
		// responses.
		if (mDeal.getReviewStats().getTotalRatings() > 0) {
			viewModel.getReviews().observe(getViewLifecycleOwner(), resource -> {
				if (resource.allowMoreReviews()) {
					// A response is added only if it is for the page last requested and its list
					// differs from everything already accumulated; a repeat of page 1 therefore
					// adds nothing.
					if (resource.getPage() == page && !resource.getReviews().equals(mReviews)) {
						mReviews.addAll(resource.getReviews());
						mDealReviewsAdapter.addContent(mReviews);
					}
					// The load-more button disappears on the last page or when more reviews are
					// not allowed.
					if (resource.getPage() == resource.getPageCount()) {
						mReviewsButton.setVisibility(View.GONE);
					}
				} else {
					mReviewsButton.setVisibility(View.GONE);
				}
			});
		}
	}

	public void observeCalendar() {
		// Every calendar response hides both loaders and shows the form and calendar, even when
		// the response is null.
		viewModel.getCalendar().observe(getViewLifecycleOwner(), sdCalendarResponse -> {
			LoaderService.getInstance().hide(getActivity());
			availabilityLoaderView.setVisibility(View.GONE);
			availabilityForm.setVisibility(View.VISIBLE);
			calendarRecyclerView.setVisibility(View.VISIBLE);

			if (sdCalendarResponse == null) {
				return;
			}

			if (viewModel!=null){
				viewModel.updateDateRangeSummary(sdCalendarResponse.getSummary());
			}

			// Later responses update the existing adapter and reattach it if the recycler view
			// holds a different one.
			if (calendarAdapter != null) {
				calendarAdapter.updateCalendar(sdCalendarResponse);
				if (calendarRecyclerView.getAdapter() != calendarAdapter) {
					calendarRecyclerView.setAdapter(calendarAdapter);
				}
			} else {
				// The first response creates the adapter with the current flow and its two
				// callbacks.
				calendarAdapter = SDCalendarDefaults.Companion.createCalendarAdapter(sdCalendarResponse, getCalendarFlow(), getContext());
				calendarAdapter.setCallBack((sdCalendarDay, params) -> {

					// A tapped day on a purchasable deal reloads the calendar with the tap's
					// params once canSelectDay allows it; on any other deal the sold-out alert
					// shows.
					if (mDeal != null && mDeal.isPurchasable()) {
					   if (canSelectDay(params)) {
						   loadCalendar(mSelectedDealItemUnique, params);
					   }
					} else {
						showCalendarSoldOutAlert();
					}

					return null;
				});
				// The endpoint callback reloads the calendar with the params it is given.
				calendarAdapter.setEndpointCallBack((sdCalendarEndpoint, params) -> {
					loadCalendar(mSelectedDealItemUnique, params);
					return null;
				});
				calendarRecyclerView.setAdapter(calendarAdapter);
			}

			// Only the first response goes to the initial handler, which records its state without
			// acting on it.
			if (initialCalendarResponseHandled) {
				handleCalendarResponse(sdCalendarResponse);
			} else {
				handleInitialCalendarResponse(sdCalendarResponse);
			}

			// Runs for every non-null response, so the range input follows each new summary.
			updateDateRangeInput(sdCalendarResponse.getBoxCheckInOut());
		});
	}

	private void handleInitialCalendarResponse(SDCalendarResponse response) {
		// The first selection is stored without calling didSelectCalendarValue, so a preselected
		// value does not start a cart. The no-availability alert is held for the scroll listener.
		initialCalendarResponseHandled = true;

		if (response.getSelectedValue() != null) {
			selectedValue = response.getSelectedValue();
		}

		if (response.getAlerts() != null) {
			noAvailabilityAlert = HashMapExtensionKt.getNoAvailability(response.getAlerts());
		}
	}

	/**
	 * Later responses show the no-availability alert at once. Selections are compared by
	 * content, so a new selection object holding the same content does not count as a change.
	 */
	private void handleCalendarResponse(SDCalendarResponse response) {
		if (response == null) {
			return;
		}

		if (response.getAlerts() != null) {
			SDCalendarAlert noAvailabilityAlert = HashMapExtensionKt.getNoAvailability(response.getAlerts());
			if (noAvailabilityAlert != null && getActivity() != null) {
				SDCalendarAlertExtensionKt.show(noAvailabilityAlert, getActivity());
			}
		}

		if (response.getSelectedValue() != null) {
			SDCalendarSelectedValue selectedValue = response.getSelectedValue();
			// A new selection object with equal content is not treated as a change.
			if (!selectedValue.equals(this.selectedValue)) {
				didSelectCalendarValue(selectedValue);
			}
		} else if (this.selectedValue != null) {
			didDeselectCalendarValue();
		}
	}

	private void didSelectCalendarValue(SDCalendarSelectedValue selectedValue) {
		// Both select and deselect store the value first, because didUpdateCalendarValue reads the
		// field.
		this.selectedValue = selectedValue;
		didUpdateCalendarValue();
	}

	private void didDeselectCalendarValue() {
		this.selectedValue = null;
		didUpdateCalendarValue();
	}

	private void didUpdateCalendarValue() {
		// The configuration always receives the new value, including null after a deselect.
		if (mConfiguration != null) {
			mConfiguration.setSelectedValue(selectedValue);
		}

		// A date range passes amount, extra people and item unique to the configuration, and the
		// cart is created only once the end date is set.
		if (selectedValue instanceof SDCalendarSelectedValue.DateRange) {
			SDCalendarSelectedValue.DateRange dateRange = (SDCalendarSelectedValue.DateRange) selectedValue;
			if (mConfiguration == null) {
				return;
			}

			mConfiguration.setAmount(mNumberOfPersons);
			mConfiguration.setAdditionalAmount(mAdditionalPeople);
			mConfiguration.setSelectedArrangementUnique(mSelectedDealItemUnique);

			if (dateRange.getTill() != null) {
				mConfiguration.createCartWithDateRange();
			}
		}
		else if (selectedValue instanceof SDCalendarSelectedValue.Date) {
			// A single date uses the selected item's module: time-sensitive modules load slots for
			// that day, and the others go straight to the cart.
			String date = ((SDCalendarSelectedValue.Date) selectedValue).getDate();
			ReservationModuleResource resource = getReservationModuleResource(mSelectedDealItemUnique);

			if (resource == null) {
				return;
			}

			if (resource.isTimeSensitive()){
				loadSlots(mSelectedDealItemUnique, date, mNumberOfPersons);
			} else {
				startCart(mSelectedDealItemUnique, date, mNumberOfPersons);
			}
		}
	}

	public void observeDonations() {
		// Registers only for donation deals; each response updates the total, appends its
		// donations and sets the load-more button.
		if (mDeal != null && mDeal.isDonationDeal()) {
			viewModel.getDonations().observe(getViewLifecycleOwner(), donations -> {
				if (donations != null) {
					mDonationCollectionResource = donations;
					mDonationAmount.setText(mDonationCollectionResource.getDonated());
					mDonationAdapter.appendContent(mDonationCollectionResource.getDonations());

					// The button shows while more pages remain, for example page 2 of 3, and hides
					// on page 3 of 3.
					if (mDonationCollectionResource.getCurrentPage() < mDonationCollectionResource.getTotalPages()) {
						mButtonMoreDonations.setVisibility(View.VISIBLE);
					} else {
						mButtonMoreDonations.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	public void observeReservationAvailability() {
		// Only a non-empty module list is applied, so setReservationAvailability can rely on at
		// least one module.
		viewModel.getReservationAvailabilityForDeal().observe(getViewLifecycleOwner(), reservationModules -> {
			if (reservationModules != null && reservationModules.size() > 0) {
				setReservationAvailability(mSelectedDealItemUnique, reservationModules);
			}
		});
	}

    public void observeReservationModuleAvailability() {
		// Applies a module availability response. It decides from current and trigger whether to
		// open the next drawer, replay the held day params or just reload the calendar and show
		// the buy button.
		viewModel.getReservationModuleAvailability().observe(getViewLifecycleOwner(), reservationModuleResource -> {
			LoaderService.getInstance().hide(getActivity());
		    if (reservationModuleResource == null) {
		        return;
            }
            // When the response equals the arrangement already selected, nothing is redone.
            if (mSelectedArrangement != null && mSelectedArrangement.equals(reservationModuleResource)) {
		        return;
            }
            // A missing current or trigger is recorded as a non-fatal error and the response is
            // dropped.
            if (current == null) {
				FirebaseCrashlytics.getInstance().recordException(new Exception("CURRENT AvailabilityRequirement is NULL"));
                return;
            }
            if (trigger == null) {
				FirebaseCrashlytics.getInstance().recordException(new Exception("TRIGGER AvailabilityRequirement is NULL"));
                return;
            }
            // The response becomes the selected arrangement, and its amount and extra-people
            // options reset the two flags.
            mSelectedArrangement = reservationModuleResource;

            hasAdditionalPeople = mSelectedArrangement.hasAdditionalAmountOptions();
            hasNumEntities = mSelectedArrangement.hasAmountOptions();

			// The switch runs only when the changed requirement comes at or before the trigger in
			// order; otherwise the flow goes straight to the calendar update at the end.
			if (current.getOrder() <= trigger.getOrder()) {

			    switch (current) {
                    // When the date comes at or before the trigger, the calendar is reloaded with
                    // the held day params, which are then cleared, and no buy-button event is
                    // posted.
                    case ADDITIONAL_PEOPLE:
						if (AvailabilityRequirement.DATE.getOrder() <= trigger.getOrder()) {
							updateCalendars(mNumberOfPersons, selectedParams, mClearCalendarParams);
							selectedParams = null;

							return;
						}
                        break;
                    // When extra people are offered, the input is reset or emptied and its drawer
                    // opens next if that step is at or before the trigger. Without extra people, a
                    // date trigger replays the held day params.
                    case NUM_ENTITIES:
                        if (hasAdditionalPeople) {
                            if (mAdditionalPeople == null && isViewInitialized(additionalPeopleInput)) {
								additionalPeopleInput.setPlaceholder(mSelectedArrangement.getAdditionalPeoplePlaceholder());
								additionalPeopleInput.setTitle(mSelectedArrangement.getAdditionalPeopleLabel());
                            } else if (!mSelectedArrangement.containsAdditionalPeople(mAdditionalPeople)) {
								additionalPeopleInput.setText("");
                            }
							if (AvailabilityRequirement.ADDITIONAL_PEOPLE.getOrder() <= trigger.getOrder()) {
								showAdditionalPeopleDrawer();

								return;
							}
						} else if (trigger.equals(AvailabilityRequirement.DATE)) {
							updateCalendars(mNumberOfPersons, selectedParams, mClearCalendarParams);
							selectedParams = null;

							return;
						}
                        break;
                    // A new arrangement with amount options resets the amount to its start option,
                    // refreshes both inputs, and opens the amount drawer next when that step is at
                    // or before the trigger.
                    case ARRANGEMENT:
                        if (hasNumEntities) {
                            mNumberOfPersons = mSelectedArrangement.getAmountStartOption();

                            if (isViewInitialized(numOfEntityInput)) {
								numOfEntityInput.setText(mSelectedArrangement.getAmountStartOptionTitle());
							}

                            if (hasAdditionalPeople) {
                                if (isViewInitialized(additionalPeopleInput)) {
									additionalPeopleInput.setPlaceholder(mSelectedArrangement.getAdditionalPeoplePlaceholder());
									additionalPeopleInput.setTitle(mSelectedArrangement.getAdditionalPeopleLabel());

								}
                            }
                            if (isViewInitialized(numOfEntityInput)) {
                                numOfEntityInput.setVisibility(hasNumEntities? View.VISIBLE : View.GONE);
                            }

                            if (isViewInitialized(additionalPeopleInput)) {
                                additionalPeopleInput.setVisibility(hasAdditionalPeople ? View.VISIBLE : View.GONE);
                            }
							if (AvailabilityRequirement.NUM_ENTITIES.getOrder() <= trigger.getOrder()) {
								showNumberOfEntitiesDrawer();

								return;
							}

						}
                        break;
                }

            }

            // Reached when no next step was opened: the calendar reloads without held params and
            // the buy button is requested.
            updateCalendars(mNumberOfPersons, null, mClearCalendarParams);
            BusProvider.getInstance().post(new ShowBuyButtonEvent());
		});
    }

    private void setReservationAvailability(String dealItemUnique, ArrayList<ReservationModuleResource> reservationModuleResourceArrayList) {
        // The first module is the default. Each module's requestedUnique is set to its own unique
        // so getReservationModuleResource can find it, and if several share the first unique, the
        // last one processed becomes the default.
        String defaultReservationModuleResourceUnique = reservationModuleResourceArrayList.get(0).getUnique();
        mReservationModuleResourceList = new ArrayList<>();
        for (ReservationModuleResource reservationModuleResource : reservationModuleResourceArrayList) {
            reservationModuleResource.setRequestedUnique(reservationModuleResource.getUnique());
            mReservationModuleResourceList.add(reservationModuleResource);
            mHasReservationModuleResource = true;
            if (defaultReservationModuleResourceUnique.equals(reservationModuleResource.getUnique())){
				mDefaultReservationModule = reservationModuleResource;

				// The default module's start option becomes the amount, and the inputs show only
				// the options this module offers.
				mNumberOfPersons = reservationModuleResource.getAmountStartOption();

                if (isViewInitialized(numOfEntityInput)) {
					if (reservationModuleResource.hasAmountOptions()) {
						numOfEntityInput.setText(reservationModuleResource.getAmountStartOptionTitle());
						numOfEntityInput.setTitle(reservationModuleResource.getAmountLabel());
						numOfEntityInput.setVisibility(View.VISIBLE);

						hasNumEntities = true;
					} else {
						numOfEntityInput.setVisibility(View.GONE);
					}
				}

				if (isViewInitialized(additionalPeopleInput)) {
					if (reservationModuleResource.hasAdditionalAmountOptions()) {
						additionalPeopleInput.setPlaceholder(reservationModuleResource.getAdditionalPeoplePlaceholder());
						additionalPeopleInput.setTitle(reservationModuleResource.getAdditionalPeopleLabel());
						additionalPeopleInput.setVisibility(View.VISIBLE);

						hasAdditionalPeople = true;
					} else {
						additionalPeopleInput.setVisibility(View.GONE);
					}
				}
            }
        }

        // With several modules the arrangement input appears and the extra-people input stays
        // hidden until an arrangement is chosen.
        if (mReservationModuleResourceList.size() > 1) {
			if (isViewInitialized(arrangementInput)) {
				arrangementInput.setTitle(getTranslation("7533.App_reservationLabelMultiDealSelect")).setPlaceholder(getTranslation("3753.App_selectDealTitleReservations"));
				arrangementInput.setVisibility(View.VISIBLE);
			}
            hasArrangementDeals = true;
            if (hasAdditionalPeople) {
				if (isViewInitialized(additionalPeopleInput)) {
					additionalPeopleInput.setVisibility(View.GONE);
				}
			}
        } else {
            // A single module is selected at once, so no arrangement input is needed.
            if (mReservationModuleResourceList.size() == 1) {
                mSelectedArrangement = mReservationModuleResourceList.get(0);
            }
            if (hasAdditionalPeople) {
				if (isViewInitialized(additionalPeopleInput)) {
					additionalPeopleInput.setVisibility(View.VISIBLE);
				}
			}
			if (isViewInitialized(arrangementInput)) {
				arrangementInput.setVisibility(View.GONE);
			}
        }
        // The calendar is loaded for the item unique given by the observer, with empty params.
        loadCalendar(dealItemUnique);
    }

	public void didFocusMultiDealLocationInput(View inputView) {
		// Target scroll Y is the input's top plus the top view's height, plus the multi-deal
		// view's top when it exists. For example, 40 + 300 + 900 gives 1240.
		int finalCitySearchTopY = (inputView.getTop() + mTopView.getHeight());
		if (availabilityMultiDealsView!=null) {
			finalCitySearchTopY  += availabilityMultiDealsView.getTop();
		}

		// A separate final copy is needed because the first variable is reassigned and the
		// Runnable can only capture effectively final locals. The scroll waits 100 ms.
		int finalCitySearchTopY2 = finalCitySearchTopY;
		mScrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mScrollView.smoothScrollTo(0, finalCitySearchTopY2);// scroll the input into view

			}
		}, 100);
	}

	private void showCalendarSoldOutAlert() {
		// Uses the selected arrangement or the module found for the deal; nothing is shown when
		// that module has no sold-out alert.
		ReservationModuleResource resource = (mSelectedArrangement != null) ? mSelectedArrangement : getReservationModuleResource(mDeal != null ? mDeal.getUnique() : "");

		Alert alert = resource.getSoldOutAlert();
		if (alert == null) {
			return;
		}

		new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
				.setTitle(alert.getTitle())
				.setMessage(alert.getMessage())
				.setPositiveButton(alert.getButton(), null)
				.setNegativeButton(alert.getDeclineButton(), null)
				.setCancelable(false).show();
	}

	@Override
	public void onKeyboardVisibilityChanged(boolean isVisible) {
		super.onKeyboardVisibilityChanged(isVisible);

        // Acts only on a real change. Hiding the keyboard clears focus and shows the buy button,
        // and showing it hides the buy button.
        if (isKeyboardVisible != isVisible) {
            isKeyboardVisible = isVisible;

            if (!isVisible) {
                clearAllFocus();

                if (getActivity() instanceof DealActivity) {
                    ((DealActivity) getActivity()).showBuyButton();
                }
            } else {
                if (getActivity() instanceof DealActivity) {
                    ((DealActivity) getActivity()).hideBuyButton();
                }
            }
        }
	}

	protected int getLayoutRes() {
		return R.layout.fragment_deal_details;
	}

	@Override
	public ArrayList<View> getInputList() {
		// The multi-deal location input is listed first when that view exists, followed by the
		// three availability inputs.
		ArrayList<View> inputList = new ArrayList<>();

		if (availabilityMultiDealsView != null) {
			inputList.add(availabilityMultiDealsView.getLocationInput());
		}
		inputList.add(additionalPeopleInput);
		inputList.add(arrangementInput);
		inputList.add(numOfEntityInput);

		return inputList;
	}

	@Override
	public void clearAllFocus() {
		// Also clears the multi-deal view's location results when that view exists.
		super.clearAllFocus();

		if (availabilityMultiDealsView != null) {
			availabilityMultiDealsView.clearLocationResults();
		}
	}

	@Override
	public Activity getKeyboardListenerContext() {
		return getActivity();
	}


	@Override
	public void onClicked(ArrangementPresentable arrangementPresentable) {
		// Only purchasable arrangements are applied; getAvailability then continues only if a
		// trigger was already set, for example by tapping the arrangement input.
		if (arrangementPresentable.arrangementIsPurchasable()) {
			if (isViewInitialized(arrangementInput)) {
				arrangementInput.setText(arrangementPresentable.arrangementTitle(false));
			}
			mSelectedDealItemUnique = arrangementPresentable.arrangementUnique();
			getAvailability(AvailabilityRequirement.ARRANGEMENT, true);
		}
	}

	@Override
	public void onClicked(ReservationModuleResource reservationModuleResource) {
		// The same flow as the ArrangementPresentable callback, using the module's description and
		// unique.
		if (reservationModuleResource.isPurchasable()) {
			if (isViewInitialized(arrangementInput)) {
				arrangementInput.setText(reservationModuleResource.getMultiDealDescription());
			}
			mSelectedDealItemUnique = reservationModuleResource.getUnique();
			getAvailability(AvailabilityRequirement.ARRANGEMENT, true);
		}
	}

	@Override
	public void onClicked(String location) {
		// A location click needs no action on this screen.
		return;
	}

	@Override
	public void onFavoritesListChanged() {
		// Noop
	}

	@Override
	public void onFavoritesDealListChanged() {
		// Rebuilds the activity's options menu so it reflects the changed favourites list.
		if (getActivity() != null) {
			getActivity().invalidateOptionsMenu();
		}
	}

	@Override
	public void onFavoritesBadgeChanged(Badge badge) {
		// Noop
	}

	public LinkedHashMap<String, ArrayList<ReservationModuleResource>> getReservationModulesPerCategory(ArrayList<ReservationModuleResource> reservationModuleResources) {
		// Groups modules by non-empty category in first-seen order and then adds the full list
		// under the translated "all" label. For example, A(Lunch), B(Dinner), C(Lunch), D(empty)
		// gives Lunch=[A,C], Dinner=[B], all=[A,B,C,D].
		LinkedHashMap<String, ArrayList<ReservationModuleResource>> categories = new LinkedHashMap<String, ArrayList<ReservationModuleResource>>();

		for (ReservationModuleResource reservationModuleResource : reservationModuleResources) {

			String category = reservationModuleResource.getCategory();
			if (!category.isEmpty()) {
				if (!categories.containsKey(category)) {
					categories.put(category, new ArrayList<ReservationModuleResource>());
				}

				ArrayList<ReservationModuleResource> reservationsPerCategoryAndName = categories.get(category);
				reservationsPerCategoryAndName.add(reservationModuleResource);

				categories.put(category, reservationsPerCategoryAndName);
			}
		}

		// The "all" entry holds the original list, modules without a category included, and
		// replaces any category that has the same name.
		categories.put(getTranslation("12179.App_MultiDealTabsButtonAll"), reservationModuleResources);
		return categories;
	}

}
