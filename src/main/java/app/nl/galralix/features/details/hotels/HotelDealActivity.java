/*
 * Shows a hotel deal's detail screen and its booking footer. launch stores the deal, calendar
 * parameters and initial availability parameters under this class's name, and onCreate reads them
 * back by the same keys. onCreate then builds the view binding, finds the footer views, gets the
 * DealViewModel and observes its date range summary. The HotelDealDetailsFragment placed by
 * showDealDetailsFragment gets this activity as its HotelDateRangeAvailabilityConfiguration and
 * reports amount, arrangement, caption and summary changes back through it. Buying is handed to
 * that fragment. Otto bus events open bottom sheets, reviews, extra conditions and the gallery.
 */
package app.nl.galralix.features.details.hotels;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.nl.galralix.R;
import app.nl.galralix.base.activities.SDMainBaseActivity;
import app.nl.galralix.data.events.AvailabilityAdditionalPeopleEvent;
import app.nl.galralix.data.events.AvailabilityNumEntitiesEvent;
import app.nl.galralix.data.events.ExtraConditionsEventSD;
import app.nl.galralix.data.events.GalleryEvent;
import app.nl.galralix.data.events.ReviewsSelectedEvent;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.ShowBuyButtonEvent;
import app.nl.galralix.data.events.ShowMenuItemOptionEvent;
import app.nl.galralix.data.events.ViewReviewsEvent;
import app.nl.galralix.databinding.ActivityDealHotelsBinding;
import app.nl.galralix.features.details.DealActivity;
import app.nl.galralix.features.details.DealViewModel;
import app.nl.galralix.features.personalization.PersonalizationFetchRecentlyVisitedEvent;
import app.nl.galralix.models.resources.AvailabilityAmountOptionResource;
import app.nl.galralix.models.resources.DealResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.view.bottomsheet.DataType;
import app.nl.galralix.view.bottomsheet.SDBottomSheetBehaviour;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

import nl.galralix.sdcalendar.models.SDCalendarSelectedValue;

/**
 * Hotel variant of DealActivity that also keeps the availability choices the details fragment
 * reports through its configuration callbacks.
 */
public class HotelDealActivity extends DealActivity implements HotelDateRangeAvailabilityConfiguration {
    public LinearLayoutCompat mBookButtonContainer;
    public LinearLayoutCompat mDateRangeSummaryContainer;
    public TextView mDateRangeSummaryLabel;
    public ImageView mBookButtonLeftIcon;
    public TextView mBookButtonCaptionLabel;
    public TextView mBookButtonLabel;
    /**
     * Last values reported by the details fragment through the configuration callbacks; they are
     * kept here and not read again in this class.
     */
    public String mSelectedArrangementUnique;
    public HashMap<String, String> mInitialCalendarParams;
    /**
     * Availability parameters from launch; their amount and additional amount seed the selection
     * in onCreate, and the fragment also gets them.
     */
    public HotelAvailabilityParams initialAvailabilityParams;
    /**
     * Null until showDealDetailsFragment runs; buyDeal and unselectCalendar do nothing while it is
     * null.
     */
    public HotelDealDetailsFragment hotelDealDetailsFragment;
    public Integer mSelectedAdditionalAmount;
    public SDCalendarSelectedValue mSelectedValue;

    private ActivityDealHotelsBinding binding;
    public DealViewModel viewModel;

    /**
     * Starts the screen with a slide-up animation, passing data through the base activity's
     * class-keyed extra store rather than Intent extras.
     */
    public static void launch(Activity context, DealResource deal, HashMap<String, String> calendarParams, HotelAvailabilityParams initialAvailabilityParams) {
        // A null deal is recorded to Crashlytics as a non-fatal exception, and the screen is not
        // started.
        if (deal == null) {
            Throwable reason = new Throwable("DealResource is null, HotelDealActivity can't be started");
            FirebaseCrashlytics.getInstance().recordException(reason);
            return;
        }

        Intent intent = new Intent(context, HotelDealActivity.class);
        // Removes the dealLink entry kept under this class name, so only the deal stored below is
        // available to the new screen.
        SDMainBaseActivity.Companion.clearItem(HotelDealActivity.class.getName(), "dealLink");
        SDMainBaseActivity.Companion.putExtra(HotelDealActivity.class.getName(), "deal", deal);
        SDMainBaseActivity.Companion.putExtra(HotelDealActivity.class.getName(), "calendarParams", calendarParams);
        SDMainBaseActivity.Companion.putExtra(HotelDealActivity.class.getName(), "initialAvailabilityParams", initialAvailabilityParams);
        // Always false from this entry point.
        SDMainBaseActivity.Companion.putExtra(HotelDealActivity.class.getName(), "fromNearby", false);

        context.startActivity(intent);
        context.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before initializeHotelDealViews, which skips all view lookups
        // while binding is null.
        binding = ActivityDealHotelsBinding.inflate(getLayoutInflater());
        initializeHotelDealViews();
        setTitle("");
        // The view model has to be created here, before observeLayoutUpdate, which dereferences
        // viewModel directly.
        subscribeToDealViewModel();
        observeLayoutUpdate();
        // Unchecked cast of the stored map; it is passed on untouched to the details fragment.
        mInitialCalendarParams = (HashMap<String, String>) getExtra("calendarParams");

        initialAvailabilityParams = (HotelAvailabilityParams) getExtra("initialAvailabilityParams");
        // Each amount is applied only when the parameters object and that value are both non-null,
        // so a missing value keeps the current selection.
        if (initialAvailabilityParams != null && initialAvailabilityParams.getAmount() != null) {
            setAmount(initialAvailabilityParams.getAmount());
        }
        if (initialAvailabilityParams != null && initialAvailabilityParams.getAdditionalAmount() != null) {
            setAdditionalAmount(initialAvailabilityParams.getAdditionalAmount());
        }

        // All of the setup above runs before the base onCreate; the content view and toolbar are
        // attached only after it.
        super.onCreate(savedInstanceState);
        setContentView(binding.rootLayout);
        setSupportActionBar(binding.rootLayout.findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initializeHotelDealViews() {
        if (binding != null) {
            // These views come from the inflated root, so they stay bound to this binding's
            // layout.
            mBookButtonContainer = binding.getRoot().findViewById(R.id.button_container);
            mDateRangeSummaryContainer = binding.getRoot().findViewById(R.id.wrapper_footer_title);
            mDateRangeSummaryLabel = binding.getRoot().findViewById(R.id.tv_footer_title);
            mBookButtonLabel = binding.getRoot().findViewById(R.id.tv_button_label);
            mBookButtonCaptionLabel = binding.getRoot().findViewById(R.id.tv_button_caption);
            mBookButtonLeftIcon = binding.getRoot().findViewById(R.id.iv_icon);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-shows the footer on every resume, including the date summary when its label already
        // has text.
        showBuyButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the activity started with request code 20 returns RESULT_OK, buyDeal is run again.
        if (resultCode == RESULT_OK && requestCode == 20) {
            buyDeal();
        }
    }

    @Override
    public void buyDeal() {
        // Booking is done by the details fragment; before it exists, this call has no effect.
        if (hotelDealDetailsFragment != null) {
            hotelDealDetailsFragment.buyDeal();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Asks the personalization feature, via the bus, to refresh recently visited items after
        // the base back handling.
        BusProvider.getInstance().post(new PersonalizationFetchRecentlyVisitedEvent());
    }

    @Override
    public void showDealDetailsFragment() {
        // Passes this activity as the configuration callback, so the fragment's selections come
        // back through setAmount, setDateRangeSummaryLabel and the related methods.
        hotelDealDetailsFragment = new HotelDealDetailsFragment(getDeal(), mInitialCalendarParams, initialAvailabilityParams, getBottomSheetDrawerContainer(), this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        int container = R.id.fragment_container;
        fragmentTransaction.replace(container, hotelDealDetailsFragment, "DEAL_DETAILS");
        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // cost of losing it if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
        if (getDeal() != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getDeal().getCompanyName());
        }
    }

    @Override
    public void unselectCalendar() {
        // Only forwarded while the fragment is visible and the activity is not finishing.
        if (hotelDealDetailsFragment != null && hotelDealDetailsFragment.isVisible() && !isFinishing()) {
            hotelDealDetailsFragment.unselectCalendar();
        }
    }

    @Override
    public void setupBuyButton() {
        mBookButtonLeftIcon.setImageDrawable(ContextCompat.getDrawable(this, getBuyButtonIcon()));

        // A null deal counts as not purchasable, so it gets the sold background and the alert
        // dialog on click.
        boolean isDealPurchasable = getDeal() != null && getDeal().isPurchasable();
        int buyButtonResId = isDealPurchasable ? R.drawable.button_buy : R.drawable.button_sold;

        mBookButtonLabel.setText(getBuyButtonText());
        mBookButtonContainer.setBackground(ContextCompat.getDrawable(this, buyButtonResId));
        // Purchasable deals start booking on click; others show the base class's alert dialog.
        mBookButtonContainer.setOnClickListener(isDealPurchasable ? (view) -> buyDeal() : v -> showBuyButtonAlertDialog());
        mBookButtonContainer.setVisibility(View.VISIBLE);
    }

    public void updateBuyButton(Spanned buyButtonLabel) {
        if (getDeal() != null && mBookButtonLabel != null) {
            // For a purchasable deal the translated title has its :price placeholder replaced with
            // the label's text. Otherwise the sold-out translation is shown. Because
            // String.replace is used, any styling in the Spanned is dropped.
            String text = getDeal().isPurchasable() ?
                    getTranslation("12833.App_hotelDetailsBookButtonTitle").replace(":price", buyButtonLabel) :
                    getTranslation("12835.App_hotelDetailsBookButtonSoldOut");
            mBookButtonLabel.setText(text);
        }
    }

    private Integer getBuyButtonIcon() {
        return R.drawable.ic_hotel_white;
    }

    @Override
    public void subscribeToDealViewModel() {
        viewModel = new ViewModelProvider(this).get(DealViewModel.class);
    }

    public void observeLayoutUpdate() {
        // An empty or null summary hides the whole summary container rather than showing a blank
        // label.
        viewModel.getDateRangeSummary().observe(this, summary -> {
            if (summary != null && !summary.isEmpty()) {
                mDateRangeSummaryLabel.setText(summary);
                mDateRangeSummaryContainer.setVisibility(View.VISIBLE);
            } else {
                mDateRangeSummaryContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setAmount(int amount) {
        // The amount is stored in the base class through setDealAmount, unlike the other
        // selections, which are kept in this class's fields.
        setDealAmount(amount);
    }

    @Override
    public void setAdditionalAmount(int amount) {
        mSelectedAdditionalAmount = amount;
    }

    @Override
    public void setSelectedArrangementUnique(String amount) {
        mSelectedArrangementUnique = amount;
    }

    @Override
    public void setBuyButtonCaption(String caption) {
        // The caption is only set and shown for purchasable deals; otherwise the label keeps its
        // earlier text and visibility.
        boolean isDealPurchasable = getDeal() != null && getDeal().isPurchasable();
        if (mBookButtonCaptionLabel != null && isDealPurchasable) {
            mBookButtonCaptionLabel.setText(caption);
            mBookButtonCaptionLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSelectedValue(SDCalendarSelectedValue value) {
        mSelectedValue = value;
    }

    @Override
    public SDBottomSheetBehaviour getBottomSheet() {
        // Builds a new bottom sheet behaviour on each call, each with its own callback and
        // prevState.
        return new SDBottomSheetBehaviour.Builder<>(this)
                .setContainer(getBottomSheetDrawer())
                .setCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    // Starts at 0 and is only ever set to STATE_COLLAPSED, so each callback reacts
                    // to the first collapse only.
                    private int prevState = 0;

                    @Override
                    public void onStateChanged(@NonNull View view, int newState) {
                        // On that first collapse the overlay is hidden and the footer is shown
                        // again.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED && prevState != newState) {
                            prevState = newState;
                            HotelDealActivity.this.hideOverlay();
                            HotelDealActivity.this.showBuyButton();
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View view, float v) {
                    }
                })
                .build();
    }

    @Subscribe
    @Override
    public void onAvailabilityNumEntitiesEvent(AvailabilityNumEntitiesEvent event) {
        ArrayList<AvailabilityAmountOptionResource> peopleAmountOptions = event.getAllEntities();
        // A null option list means no bottom sheet opens; the DataType tells the sheet which
        // selection it edits.
        if (peopleAmountOptions != null) {
            showBottomSheet(peopleAmountOptions, event.getTitle(), DataType.AMOUNT);
        }
    }

    @Subscribe
    @Override
    public void onAvailabilityAdditionalPeopleEvent(AvailabilityAdditionalPeopleEvent event) {
        ArrayList<AvailabilityAmountOptionResource> additionalAmountOptions = event.getPeople();
        if (additionalAmountOptions != null) {
            showBottomSheet(additionalAmountOptions, event.getTitle(), DataType.ADDITIONAL_AMOUNT);
        }
    }

    @Override
    public void hideBuyButton() {
        super.hideBuyButton();
        // Before the views are found, only the base footer is hidden.
        if (mDateRangeSummaryContainer == null) {
            return;
        }

        mDateRangeSummaryContainer.setVisibility(View.GONE);
    }

    @Override
    public void showBuyButton() {
        super.showBuyButton();
        // The summary is shown again only when its label already has text, so an empty summary
        // stays hidden.
        if (mDateRangeSummaryLabel != null && mDateRangeSummaryContainer != null && !mDateRangeSummaryLabel.getText().toString().isEmpty()) {
            mDateRangeSummaryContainer.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    @Override
    public void onShowBuyButtonEvent(ShowBuyButtonEvent event) {
        showBuyButton();
    }

    @Subscribe
    @Override
    public void onViewReviewsEvent(ViewReviewsEvent event) {
        showDealReviewsFragment();
    }

    @Subscribe
    @Override
    public void onExtraConditionsEvent(ExtraConditionsEventSD event) {
        showExtraConditionsFragment(event.getTitle(), event.getContent());
    }

    @Subscribe
    @Override
    public void onSetTitleEvent(SetTitleEventSD event) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(event.getTitle());
        }
    }

    @Subscribe
    @Override
    public void onShowMenuItemOptionEvent(ShowMenuItemOptionEvent event) {
        // Invalidating the menu makes the framework call onPrepareOptionsMenu, which reapplies
        // configureMenuItems.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        configureMenuItems(menu);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Visibility is set both on creation and on each prepare, so search stays hidden and share
        // visible after any refresh.
        getMenuInflater().inflate(R.menu.deal_details, menu);
        configureMenuItems(menu);
        return true;
    }

    private void configureMenuItems(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null)
            searchItem.setVisible(false);

        MenuItem share = menu.findItem(R.id.action_share);
        share.setVisible(true);
    }

    @Subscribe
    @Override
    public void onReviewsSelectedEvent(ReviewsSelectedEvent event) {
        showDealReviewsFragment();
    }

    @Subscribe
    @Override
    public void onGalleryEvent(GalleryEvent event) {
        openImageGallery();
    }

    @Override
    public void setDateRangeSummaryLabel(String label) {
        // Works like the view model observer: a null or empty label hides the summary container.
        if (label != null && !label.isEmpty()) {
            mDateRangeSummaryLabel.setText(label);
            mDateRangeSummaryContainer.setVisibility(View.VISIBLE);
        } else {
            mDateRangeSummaryContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_deal_hotels;
    }
}
