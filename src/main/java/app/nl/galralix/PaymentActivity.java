/*
 * Runs the checkout screen for one cart. The launch overloads store the deal, the cart and the
 * reservation module in static fields, and onCreate finishes at once when no cart was stored. Most
 * cart changes go through updateCart with the activity as the Retrofit callback. handleGetCartCall
 * then stores the returned cart, can step back one screen, refreshes the member and calls
 * updateCartOverview, which may go straight on to startPayment. startPayment first opens a
 * fragment for the next unmet cart requirement; otherwise it starts a payment by method type, and
 * some types leave the app through a link whose return arrives in onNewIntent. Bus events arrive
 * only between onResume and onPause, and canPollPaymentStatus decides whether checkPaymentStatus
 * results may change the screen.
 */
package app.nl.galralix;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.data.adapters.AvailabilityNumEntitiesAdapter;
import app.nl.galralix.data.events.AddressChangedEvent;
import app.nl.galralix.data.events.AvailabilityNumEntitiesEvent;
import app.nl.galralix.data.events.BottomSheetEvent;
import app.nl.galralix.data.events.CartResourceUpdatedEvent;
import app.nl.galralix.data.events.ContentValidationEvent;
import app.nl.galralix.data.events.ContinuePaymentEvent;
import app.nl.galralix.data.events.DeleteEvent;
import app.nl.galralix.data.events.ForcePaymentMethodCartEvent;
import app.nl.galralix.data.events.NumberOfTypeReservationEvent;
import app.nl.galralix.data.events.PayedEvent;
import app.nl.galralix.data.events.PaymentInfoMessageEvent;
import app.nl.galralix.data.events.PaymentMethodEvent;
import app.nl.galralix.data.events.PaymentStatusEvent;
import app.nl.galralix.data.events.ReleaseCartEvent;
import app.nl.galralix.data.events.ReservationInfoChangedEvent;
import app.nl.galralix.data.events.ReservationRequestEvent;
import app.nl.galralix.data.events.RetryPaymentEvent;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.data.events.ShowAppBarEvent;
import app.nl.galralix.data.events.SplitPaymentMethodEvent;
import app.nl.galralix.data.events.ToggleMenuEvent;
import app.nl.galralix.data.events.UpdateMultiDealEvent;
import app.nl.galralix.fragment.MemberAddressListFragment;
import app.nl.galralix.fragment.MemberPhoneListFragment;
import app.nl.galralix.fragment.PaymentBancontactApp;
import app.nl.galralix.fragment.PaymentCreditCardFormFragment;
import app.nl.galralix.fragment.PaymentMethodsFragment;
import app.nl.galralix.fragment.PaymentMultiDealCardsFragment;
import app.nl.galralix.fragment.PaymentMultiDealCartFragment;
import app.nl.galralix.fragment.PaymentMultiDealPagerFragment;
import app.nl.galralix.fragment.PaymentOverviewFragment;
import app.nl.galralix.fragment.PaymentReservationInfoFragment;
import app.nl.galralix.fragment.PaymentStatusFragment;
import app.nl.galralix.fragment.PaymentTimeFragment;
import app.nl.galralix.listener.DialogOnClickListener;
import app.nl.galralix.listener.PaymentStatusPollingCallBack;
import app.nl.galralix.listener.ReloadCartCallback;
import app.nl.galralix.models.requests.CartRequest;
import app.nl.galralix.models.requests.LmdReservationRequest;
import app.nl.galralix.models.requests.PaymentCompleteRequest;
import app.nl.galralix.models.requests.PaymentSplitPaymentRequest;
import app.nl.galralix.models.requests.ReservationRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.ActiveCartResource;
import app.nl.galralix.models.resources.AnalyticsResource;
import app.nl.galralix.models.resources.AvailabilityAmountOptionResource;
import app.nl.galralix.models.resources.AvailabilityMultiDealResource;
import app.nl.galralix.models.resources.BaseReservationModuleResource;
import app.nl.galralix.models.resources.CartResource;
import app.nl.galralix.models.resources.DealBaseResource;
import app.nl.galralix.models.resources.DealResource;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.LmdDealDetailsResource;
import app.nl.galralix.models.resources.LmdDealResource;
import app.nl.galralix.models.resources.MultiDealCardSettings;
import app.nl.galralix.models.resources.PaymentMethod;
import app.nl.galralix.models.resources.PaymentStatusResource;
import app.nl.galralix.models.resources.PhoneNumberResource;
import app.nl.galralix.models.resources.ReservationModuleResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.AnalyticsService;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.spontaan.models.mapDeals.LmdNearbyMapDealItem;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own Callback<CartResource>. updateCart and the cart fetch after releaseCart
 * both enqueue this, so the onResponse and onFailure near the end handle those results. The time,
 * reservation-info and extra-option listener interfaces let child fragments call back directly
 * instead of posting on the bus.
 */
public class PaymentActivity extends BaseActivity implements
        PaymentTimeFragment.OnTimeSelectListener, Callback<CartResource>,
        PaymentReservationInfoFragment.ReservationInfoChangedListener, PaymentOverviewFragment.OnExtraReservationOptionListener {

    /**
     * Read in onCreate to decide whether to report an add-to-cart analytics event. When it is
     * true, tracking is skipped and the flag is reset to false, so the next launch tracks again
     * unless the flag is set anew beforehand.
     */
    public static boolean didStartFromActiveCart = false;

    /**
     * The launch data lives in static fields instead of intent extras, because the Intent built by
     * each launch overload carries nothing. A new launch overwrites these values for whatever
     * instance reads them next. Several network callbacks also replace mCartResource through the
     * class name.
     */
    private static DealBaseResource mDeal;
    private static CartResource mCartResource;
    private static BaseReservationModuleResource mBaseReservationModuleResource;
    private static ReservationModuleResource mReservationModuleResource;
    /**
     * Set by every launch overload that takes a module argument, from whether that argument was
     * non-null. The overload taking only a DealResource and a cart leaves this flag and both
     * module fields as an earlier launch or clearData left them.
     */
    private static boolean mHasReservationModuleResource = false;
    /**
     * When true, onCreate opens the reservation time fragment right after the overview. Only the
     * six-argument launch sets it, and addReservationInfo clears it.
     */
    private static boolean mShowTimeSelection = false;
    /**
     * Only clearData and the declaration mention this flag in the shown code.
     */
    private static boolean mShowDealItemSelection = false;
    /**
     * Set true by initAdyenPayment once an external payment link has been opened. onBackPressed
     * reads it on a pending status screen: true shows the abort dialog, false pops the screen and
     * shows the cancelled dialog.
     */
    private static boolean mPaymentUrlStarted = false;

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before it runs.
     * mBottomSheetTimes is looked up again by id in showNumEntitiesBottomSheet.
     */
    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.bottomsheet)
    LinearLayout mBottomSheet;
    @BindView(R.id.bottomsheetTimes)
    BottomSheetLayout mBottomSheetTimes;
    @BindView(R.id.container)
    ConstraintLayout mContainer;
    @BindView(R.id.rl_btn_payment)
    RelativeLayout mPaymentButton;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Set to a new instance on each showPaymentOverview call. onBackPressed uses it to hand the
     * current cart back to the overview after a non-forced multi-deal selection. Within
     * onBackPressed a local variable of the same name shadows it for the final visibility check.
     */
    private PaymentOverviewFragment paymentOverviewFragment;
    private PaymentStatusFragment.Status mPaymentStatus;
    /**
     * While true, a back press on any multi-deal selection screen shows the abort dialog instead
     * of returning. selectMultiDeal(true) sets it for a cart whose multi_deal requirement is
     * unmet; choosing a deal through an event or didSelectAvailabilityMultiDeal clears it.
     */
    private boolean mForceSelection = false;
    private int mMultiDealPosition = -1;

    /**
     * Set true each time the pay button is tapped and false once startPayment gets past all
     * requirements. For last-minute deals it lets a requirement screen opened by that tap lead
     * straight into payment.
     */
    private boolean mPaymentOverviewBtnClicked = false;
    /**
     * When true, updateCartOverview calls startPayment after a successful cart update, so the user
     * moves to the next step or into payment without another tap. releaseCart and
     * showStatusPayment reset it. addButtonSheetPaymentPending keeps the pay button unchanged
     * while it is set.
     */
    private boolean mStartPaymentAfterReservationInfo = false;
    /**
     * When true, the next successful cart response in handleGetCartCall calls onBackPressed to
     * leave the requirement screen that triggered the update, and then clears the flag. The
     * requirement openers set it; the payment-method and amount handlers clear it to stay on the
     * current screen.
     */
    private boolean mGoBackToOverview = false;
    /**
     * Gate for checkPaymentStatus. When false, a poll result still reaches the callback but no
     * status screen or navigation follows. It is switched off around dialogs, cart reloads, the
     * return from an external payment and a PAYED status, and switched back on when those finish.
     */
    private boolean canPollPaymentStatus = true;
    /**
     * Guards payWithRecurring against starting a second payment. It is cleared on completion, on
     * an empty response and on failure. It stays set after a PENDING result, so later taps start
     * nothing new.
     */
    private boolean isPaymentInprogress = false;

    private Animation mAnimSlideUp;
    private Animation mAnimSlideDown;

    private TextView mPayButtonText;

    /**
     * One dialog slot shared by the cancelled, abort and app-not-available dialogs. Each of them
     * returns early while a dialog in this slot is showing, so at most one of them is visible at a
     * time.
     */
    private AlertDialog mAlertDialog;

    /**
     * Assigned in onCreateOptionsMenu. toggleDelete and toggleDeleteRecurringPayment use item 0 of
     * it, so they expect the menu to exist already.
     */
    private Menu mOptionsMenu;
    /**
     * Makes trackPurchaseIfNeeded report a purchase at most once per activity instance, although
     * both the active-cart path and the PAYED status path can reach it.
     */
    private boolean didTrackPurchase = false;

    /**
     * Launches the PaymentActivity.
     *
     * @param activity               The Activity
     * @param deal                   the deal
     * @param cartResource           the cart
     * @param reservationModuleResource the reservation module resource
     */
    public static void launch(AppCompatActivity activity, DealBaseResource deal, CartResource cartResource, ReservationModuleResource reservationModuleResource) {
        Utils.makeScreenshotIfNeeded(activity);
        Intent intent = new Intent(activity, PaymentActivity.class);
        // The deal and cart go into statics rather than into the Intent, so whatever instance
        // onCreate builds next reads these values.
        mDeal = deal;
        mCartResource = cartResource;
        // A null module sets the flag to false but leaves any earlier module object in the static
        // field.
        mHasReservationModuleResource = reservationModuleResource != null;
        if (mHasReservationModuleResource) {
            mReservationModuleResource = reservationModuleResource;
        }
        activity.startActivity(intent);
    }

    /**
     * Launches the PaymentActivity.
     *
     * @param activity                     The Activity
     * @param deal                         the deal
     * @param cartResource                 the cart
     * @param baseReservationModuleResource the reservation module resource
     */
    public static void launch(AppCompatActivity activity, DealBaseResource deal, CartResource cartResource, BaseReservationModuleResource baseReservationModuleResource) {
        Utils.makeScreenshotIfNeeded(activity);
        Intent intent = new Intent(activity, PaymentActivity.class);
        mDeal = deal;
        mCartResource = cartResource;
        mHasReservationModuleResource = baseReservationModuleResource != null;
        if (mHasReservationModuleResource) {
            mBaseReservationModuleResource = baseReservationModuleResource;
        }
        activity.startActivity(intent);
    }


    /**
     * Launches the PaymentActivity.
     *
     * @param activity     The Activity
     * @param deal         the deal
     * @param cartResource the cart
     */
    public static void launch(AppCompatActivity activity, DealResource deal, CartResource cartResource) {
        Utils.makeScreenshotIfNeeded(activity);
        Intent intent = new Intent(activity, PaymentActivity.class);
        // This overload touches neither mHasReservationModuleResource nor either module field, so
        // values from an earlier launch stay in place for showPaymentOverview and
        // addReservationInfo.
        mDeal = deal;
        mCartResource = cartResource;
        activity.startActivity(intent);
    }

    /**
     * Launches the PaymentActivity for result.
     *
     * @param activity               The Activity
     * @param deal                   the deal
     * @param cartResource           the cart
     * @param reservationRequest     the reservation request
     * @param baseReservationModuleResource the reservation module resource
     */
    public static void launch(AppCompatActivity activity, DealResource deal, CartResource cartResource, ReservationRequest reservationRequest, BaseReservationModuleResource baseReservationModuleResource) {
        Utils.makeScreenshotIfNeeded(activity);
        Intent intent = new Intent(activity, PaymentActivity.class);
        mDeal = deal;
        mCartResource = cartResource;
        mHasReservationModuleResource = baseReservationModuleResource != null;
        if (mHasReservationModuleResource) {
            mBaseReservationModuleResource = baseReservationModuleResource;
        }
        // Started for a result with request code 26. When getActiveCart finds an open reservation
        // it returns RESULT_OK with the ActiveCart, SplitPayment and finished extras before
        // finishing.
        activity.startActivityForResult(intent, 26);
    }

    /**
     * Launches the PaymentActivity, optionally opening the time selection.
     *
     * @param activity               The Activity
     * @param deal                   the deal
     * @param cartResource           the cart
     * @param reservationRequest     the reservation request
     * @param baseReservationModuleResource the reservation module resource
     * @param showTimeAvailability   whether to show the time selection first
     */
    public static void launch(AppCompatActivity activity, DealBaseResource deal, CartResource cartResource, ReservationRequest reservationRequest, BaseReservationModuleResource baseReservationModuleResource, boolean showTimeAvailability) {
        Utils.makeScreenshotIfNeeded(activity);
        Intent intent = new Intent(activity, PaymentActivity.class);
        mDeal = deal;
        mCartResource = cartResource;
        mHasReservationModuleResource = baseReservationModuleResource != null;
        if (mHasReservationModuleResource) {
            mBaseReservationModuleResource = baseReservationModuleResource;
        }
        // Only this overload writes mShowTimeSelection, so onCreate opens the time selection only
        // after a launch from here with true.
        mShowTimeSelection = showTimeAvailability;
        activity.startActivity(intent);
    }

    /**
     * Builds the screen from the launch statics. It shows the overview, labels the pay button and
     * wires the bottom sheet, then opens a forced multi-deal or time selection screen if one is
     * needed. mPaymentStatus is set to NOT_STARTED just before it is tested, so the first branch
     * is the one taken here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // ButterKnife.bind must run before Tablet.init and setSupportActionBar, because both
        // receive bound views (mContainer, mToolbar) that are null until then.
        ButterKnife.bind(this);
        Tablet.init(this, mContainer);
        setSupportActionBar(mToolbar);

        initAnimation();

        mPaymentStatus = PaymentStatusFragment.Status.NOT_STARTED;

        setTitle(getTranslation("4213.App_cartOverview"));



        String action = getIntent().getAction();
        if (action != null && Intent.ACTION_VIEW.equals(action)) {
            Log.e("PaymentReceived", "this should not happen!");
        }

        // All later steps dereference the cart. If the statics were never filled, for example in a
        // process started fresh without a launch call, the activity closes instead of building an
        // empty screen.
        if ( mCartResource == null) {
            finish();
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The overview is committed before updatePaymentButton and addButtonSheet, so the fragment
        // and the bottom sheet label are set up together.
        showPaymentOverview();
        updatePaymentButton();
        if (mPaymentStatus == PaymentStatusFragment.Status.NOT_STARTED) {
            addButtonSheet();
            // A cart whose multi_deal requirement exists but is unmet opens the deal choice in
            // forced mode, so a back press there asks to abort instead of returning to the
            // overview.
            if (needToSelectMultiDeal()) {
                selectMultiDeal(true);
            }
            if (mShowTimeSelection) {
                selectReservationDate();
            }
            // An add-to-cart analytics event is sent only for a cart that did not come from the
            // active-cart entry point. The flag is reset here so it affects a single launch.
            if(!didStartFromActiveCart) {
                final AnalyticsResource analytics = mCartResource.getAnalytics();
                if (analytics != null) {
                    Utils.trackAddToCart(this, analytics);
                }
            } else {
                didStartFromActiveCart = false;
            }
        } else {
            getSupportFragmentManager().popBackStackImmediate("payment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            showPaymentStatus(mPaymentStatus, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus subscriptions exist only while resumed. An event posted while the activity is paused
        // has no subscriber here and is not replayed later.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any loading indicator still shown for this activity, because several network
        // callbacks may never run once it is gone.
        LoaderService.getInstance().hide(this);
    }

    /**
     * Resets only the deal, cart and reservation-module statics. mShowTimeSelection,
     * mShowDealItemSelection, mPaymentUrlStarted and didStartFromActiveCart keep their values.
     */
    private void clearData() {
        mDeal = null;
        mCartResource = null;
        mHasReservationModuleResource = false;
        mReservationModuleResource = null;
        mBaseReservationModuleResource = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Data
        outState.putSerializable("deal", mDeal);
        outState.putSerializable("cart", mCartResource);
        outState.putBoolean("paymentUrlStarted", mPaymentUrlStarted);

        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final String action = intent.getAction();
        // A payment link opened in an external app returns here as an ACTION_VIEW intent to the
        // running instance. Polling is turned off first so a poll result cannot replace the screen
        // while the returned query is handled.
        if (action != null && Intent.ACTION_VIEW.equals(action)) {
            canPollPaymentStatus = false;
            handlePaymentResponse(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.settings, menu);
        mOptionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed, so it gets the same abort dialog and
        // fragment-specific handling as the system back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // The settings item is used as a delete action: it only posts a DeleteEvent, and whichever
        // subscriber is listening performs the removal.
        if (id == R.id.action_settings) {
            BusProvider.getInstance().post(new DeleteEvent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Subscribe
    public void onContinuePaymentEvent(ContinuePaymentEvent event) {
        // Runs whatever click listener the pay button has at this moment. That may be the
        // start-payment listener from addButtonSheet, the retry listener from
        // addButtonSheetPaymentPending or the continue listener from addButtonSheetPaymentDone.
        mPaymentButton.callOnClick();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onPaymentStatusEvent(PaymentStatusEvent event) {
        showPaymentStatus(event.getStatus(), null);
    }

    @Subscribe
    public void onSelectedPaymentMethodEvent(PaymentMethodEvent event) {
        PaymentMethod paymentMethod = event.getPaymentMethod();
        // isBuyLastStep is true when fewer than two requirements are invalid and any reservation
        // extra info was seen. Then the method screen stays and payment starts after the update.
        // Otherwise every "payment" back stack entry is popped, returning to the overview.
        mStartPaymentAfterReservationInfo = isBuyLastStep();
        if (!mStartPaymentAfterReservationInfo) {
            getSupportFragmentManager().popBackStackImmediate("payment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            mGoBackToOverview = false;
        }
        // The cart response goes through handleGetCartCall, which calls startPayment when the flag
        // above is true.
        updateCart(new CartRequest(paymentMethod));
    }

    @Subscribe
    public void onSplitPaymentMethodEvent(SplitPaymentMethodEvent event) {
        mGoBackToOverview = true;

        LoaderService.getInstance().show(this);


        PaymentSplitPaymentRequest paymentSplitPaymentRequest = new PaymentSplitPaymentRequest();
        // The split-payment request is sent with no fields set. Only the response status decides
        // whether the split form opens.
        Call<PaymentStatusResource> paymentStatusResourceCall = RestService.getSDEndPoint().updateSplitPayment(mCartResource.getUnique(), paymentSplitPaymentRequest);

        paymentStatusResourceCall.enqueue(new Callback<PaymentStatusResource>() {
            @Override
            public void onResponse(@NonNull Call<PaymentStatusResource> call, @NonNull Response<PaymentStatusResource> response) {
                LoaderService.getInstance().hide(PaymentActivity.this);
                if (response != null && response.body() != null) {
                    PaymentStatusResource paymentStatusResource = response.body();
                    // Only ready and complete open the personal split-payment form in a web view.
                    // Any other status hides the loader and does nothing else.
                    switch (paymentStatusResource.getStatus()) {
                        case ready:
                        case complete:
                            initSplitPayment(paymentStatusResource);
                            break;
                    }
                } else if (response.errorBody() != null) {
                    APIError apiError = RestService.convertAPIError(response.errorBody());
                    // When payment requirements are not met, the dialog's button posts a
                    // ReleaseCartEvent, which onReleaseCartEvent turns into releaseCart(null).
                    // Other API errors leave the screen as it is.
                    if (apiError.getStatus() == ErrorType.PAYMENT_REQUIREMENT_NOT_MET) {

                        Utils.showErrorDialog(PaymentActivity.this, apiError.getAlert(), apiError.getDetail(),new DialogOnClickListener() {
                            @Override
                            public void onButtonClick() {
                                BusProvider.getInstance().post(new ReleaseCartEvent(null));
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
                LoaderService.getInstance().hide(PaymentActivity.this);
            }
        });
    }




    @Subscribe
    public void onReservationInfoChangedEvent(ReservationInfoChangedEvent event) {
        mCartResource = event.getCartResource();
        // For last-minute deals, payment starts automatically after this update when the deal
        // forces a discount, or when this is the last step and the pay button opened it. Other
        // deals only update the reservation.
        if (isLmdDeal()) {
            if (mDeal instanceof LmdDealResource && ((LmdDealResource) mDeal).getForceDiscount() > 0) {
                mStartPaymentAfterReservationInfo = true;
            }
            if (mDeal instanceof LmdDealDetailsResource && ((LmdDealDetailsResource) mDeal).getForceDiscount() > 0) {
                mStartPaymentAfterReservationInfo = true;
            }
            if (mDeal instanceof LmdNearbyMapDealItem && ((LmdNearbyMapDealItem) mDeal).hasForceDiscount()) {
                mStartPaymentAfterReservationInfo = true;
            }
            if (isLastStep() && mPaymentOverviewBtnClicked) {
                mStartPaymentAfterReservationInfo = true;
            }
        }
        // The cart is first replaced by the event's cart, and its reservation request is then sent
        // to the server.
        updateCart(new CartRequest(mCartResource.getLmdReservationRequest()));
    }

    @Subscribe
    public void onReservationRequestEvent(ReservationRequestEvent event) {
        // The event may carry no cart. In that case the current cart is kept and only the button
        // label is refreshed.
        if (event.getCartResource() != null) {
            mCartResource = event.getCartResource();
        }
        updatePaymentButton();
    }

    @Subscribe
    public void onNumberOfTypeReservationEvent(NumberOfTypeReservationEvent event) {
        if (event.getCartResource() != null) {
            mCartResource = event.getCartResource();
        }

        // With an amount in the event the cart is updated to that amount and reservation type
        // count. mGoBackToOverview is cleared first so the response does not pop the current
        // screen.
        if(event.getAmountWrapper() != null) {
            mGoBackToOverview = false;
            onAmountSelected(event.getAmount(),event.getNumberOfType(),null);
        }

        updatePaymentButton();
    }

    @Subscribe
    public void onUpdateMultiDealEvent(UpdateMultiDealEvent event) {
        final String unique;
        // An event with a deal gives its unique and list position; otherwise the deal item's
        // unique is used.
        if (event.getDeal() != null) {
            mMultiDealPosition = event.getPosition();
            unique = event.getDeal().getUnique();
        } else {
            unique = event.getDealItem().getUnique();
        }
        // Clearing forced selection before the update lets back navigation leave the multi-deal
        // screens normally afterwards.
        mForceSelection = false;
        updateCartDeal(unique);
    }

    public void didSelectAvailabilityMultiDeal (AvailabilityMultiDealResource availabilityMultiDealResource) {
        // Calls the base back handling directly, skipping this activity's override, so the
        // calendar cards screen is popped without the forced-selection abort dialog. The cart is
        // updated afterwards.
        super.onBackPressed();
        mForceSelection = false;
        updateCartDeal(availabilityMultiDealResource.getUnique());
    }

    private void updateCartDeal(String dealUnique) {

        if(mCartResource.getLmdReservationRequest() != null) {
            LmdReservationRequest lmdReservationRequest = mCartResource.getLmdReservationRequest();
            lmdReservationRequest.setDealItemUnique(dealUnique);
            new CartRequest(LoginManager.getInstance().getMember(), dealUnique, mCartResource.getDealItemAmount(), lmdReservationRequest);
        } else {
            if(mCartResource.getDealForceAmount() == null) {
                new CartRequest(LoginManager.getInstance().getMember(), dealUnique, mCartResource.getDealItemAmount());
            } else {
                new CartRequest(LoginManager.getInstance().getMember(), dealUnique, mCartResource.getDealItemAmount(), mCartResource.getDealForceAmount());
            }
        }

        // The request sent to the server holds only the chosen deal unique and the cart's current
        // item amount. Any reservation request or forced amount is not part of it.
        updateCart(new CartRequest(dealUnique, mCartResource.getDealItemAmount()));
    }

    @Subscribe
    public void toggleDelete(ToggleMenuEvent event) {
        // Item 0 of the settings menu is the delete action shown or hidden by the event.
        mOptionsMenu.getItem(0).setVisible(event.getVisibility());
    }

    @Subscribe
    public void toggleAppBar(ShowAppBarEvent event) {
        if (event.isShown()) {
            mAppBarLayout.setVisibility(View.VISIBLE);
        } else {
            mAppBarLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onPaymentInfoMessageEvent(PaymentInfoMessageEvent event) {
        final FrameLayout container = (FrameLayout) mBottomSheet.findViewById(R.id.fl_info_message_wrapper);
        // The message shows only when the cart allows it and the event asks for it. It is
        // translated and rendered as HTML; any other case hides the wrapper.
        if (mCartResource.shouldShowInfoMessage() && event.isShow()) {
            final TextView txtMessage = (TextView) mBottomSheet.findViewById(R.id.txt_info_message);
            txtMessage.setText(Html.fromHtml(getFilteredTranslation(mCartResource.getCartInfoMessage())));
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onAddressChangedEvent(AddressChangedEvent event) {
        updateCart(new CartRequest(event.getAddressResource()));
    }

    @Subscribe
    public void onSetToolAndNavigationBarEvent(SetToolAndNavigationBarEvent event) {
        showHomeButton(event.hasHomeButton());
    }

    @Subscribe
    public void onReleaseCartEvent(ReleaseCartEvent event) {
        releaseCart(event.getDialogInterface());
    }

    @Subscribe
    public void onForcePaymentMethodCartEvent(ForcePaymentMethodCartEvent event) {
        // The cart is released before the forced method is applied. Setting the auto-start flag
        // means that once the update response is handled, startPayment runs without a tap.
        final CartRequest cartRequest = new CartRequest(event.getPaymentMethod());
        mStartPaymentAfterReservationInfo = true;
        LoaderService.getInstance().show(this);
        // If the release response has no body, the update is skipped and only the loader is
        // hidden. A network failure does the same.
        Call<PaymentStatusResource> statusCall = RestService.getSDEndPoint().releaseCart(mCartResource.getUnique());
        statusCall.enqueue(new Callback<PaymentStatusResource>() {
            @Override
            public void onResponse(@NonNull Call<PaymentStatusResource> request, @NonNull Response<PaymentStatusResource> response) {
                if (response.body() != null) {
                    updateCart(cartRequest);
                } else {
                    LoaderService.getInstance().hide(PaymentActivity.this);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
                LoaderService.getInstance().hide(PaymentActivity.this);
            }
        });
    }

    @Subscribe
    public void onBottomSheetEvent(BottomSheetEvent event) {
        // Lets fragments slide the pay button sheet in or out. Both calls do nothing when the
        // sheet already has the requested visibility.
        if (event.isShow()) {
            showButtonSheet();
        } else {
            hideButtonSheet();
        }
    }

    @Subscribe
    public void onAvailabilityNumEntitiesEvent (AvailabilityNumEntitiesEvent availabilityNumEntitiesEvent) {
        ArrayList<AvailabilityAmountOptionResource> allEntities = availabilityNumEntitiesEvent.getAllEntities();
        // Only events that carry the full option list open the selection sheet; an event without a
        // list is ignored here.
        if(allEntities != null) {
            showNumEntitiesBottomSheet(allEntities, availabilityNumEntitiesEvent.getTitle());
        }
    }

    private boolean needToSelectMultiDeal() {
        // True only when the cart has a multi_deal requirement and that requirement is not yet
        // met.
        return mCartResource.hasRequirement(CartResource.RequirementName.multi_deal)
                && !mCartResource.isRequirementMet(CartResource.RequirementName.multi_deal);
    }

    /**
     * Opens the screen for the cart's next unmet requirement and returns true, or returns false
     * when nothing is left so startPayment can go on. A last-minute reservation whose extra info
     * was not seen counts as reservation, whatever the server reports as next. For example,
     * address or iban opens the address list, and phone or reservation opens the reservation info
     * screen.
     */
    private boolean goToNextRequirement() {
        CartResource.RequirementName nextRequirement = mCartResource.getNextRequirement();
        if (mCartResource.getLmdReservationRequest() != null && !mCartResource.getLmdReservationRequest().hasSeenExtraInfo()) {
            nextRequirement = CartResource.RequirementName.reservation;
        }
        switch (nextRequirement) {
            case none:
                return false;
            case method_type:
            case method_reference:
                selectPaymentMethod();
                return true;
            case address:
            case iban:
                selectShippingAddress();
                return true;
            case phone:
            case reservation:
                addReservationInfo();
                return true;
            case multi_deal:
                selectMultiDeal(false);
                return true;
        }
        return false;
    }

    private void handlePaymentResponse(Intent intent) {
        Log.d("PaymentService", "return after payment");

        String intentUrl = intent.getDataString();
        Log.d("INTENT_URL", intentUrl);

        Uri uri = Uri.parse(intentUrl);

        // The query is split by hand into a key/value map, and values are not URL-decoded. For
        // example, "authResult=REFUSED&flag" gives {authResult: "REFUSED", flag: ""}, because a
        // part without "=" maps to an empty string.
        HashMap<String, String> results = new HashMap<>();
        String query = uri.getQuery();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            if (idx == -1) {
                results.put(pair, "");
            } else {
                results.put(pair.substring(0, idx), pair.substring(idx + 1));
            }
        }
        // AUTHORISED becomes PROCESSING and is confirmed with the server through completePayment,
        // returning before the back stack is touched. REFUSED, CANCELLED and ERROR become ERROR,
        // and PENDING becomes PROCESSING. Without an authResult key, or with another value,
        // mPaymentStatus keeps its earlier value.
        if (results.containsKey("authResult")) {
            if (results.get("authResult").equals("AUTHORISED")) {
                mPaymentStatus = PaymentStatusFragment.Status.PROCESSING;
                final PaymentStatusFragment.Status saveStatus = mPaymentStatus;
                completePayment(saveStatus, results);
                return;
            } else if (results.get("authResult").equals("REFUSED")) {
                mPaymentStatus = PaymentStatusFragment.Status.ERROR;
            } else if (results.get("authResult").equals("CANCELLED")) {
                mPaymentStatus = PaymentStatusFragment.Status.ERROR;
            } else if (results.get("authResult").equals("PENDING")) {
                mPaymentStatus = PaymentStatusFragment.Status.PROCESSING;
            } else if (results.get("authResult").equals("ERROR")) {
                mPaymentStatus = PaymentStatusFragment.Status.ERROR;
            }
        }
        // Removes every requirement or status screen pushed under "payment", back to the overview.
        getSupportFragmentManager().popBackStackImmediate("payment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // After an error the cart is fetched again, the pay button listener and label are restored
        // and a fresh overview is shown so the user can retry. A pending, payed or processing
        // status goes to the status screen instead.
        if (mPaymentStatus == PaymentStatusFragment.Status.ERROR) {
            getCart();
            addButtonSheet();
            updatePaymentButton();
            showPaymentOverview();
        } else if (mPaymentStatus == PaymentStatusFragment.Status.PENDING
                || mPaymentStatus == PaymentStatusFragment.Status.PAYED
                || mPaymentStatus == PaymentStatusFragment.Status.PROCESSING) {
            showPaymentStatus(mPaymentStatus, null);
        }
    }

    /**
     * Sends the returned query parameters to the server to finish the payment. For a PAYED status
     * it checks the active cart without a reload. For any other status, including the PROCESSING
     * passed from handlePaymentResponse, it reloads the cart and then shows the status. The
     * response body may be null, and the status screen then gets no resource.
     */
    private void completePayment(final PaymentStatusFragment.Status status, final HashMap<String, String> results) {
        final Call<PaymentStatusResource> statusCall = RestService.getSDEndPoint().completePayment(mCartResource.getUnique(), new PaymentCompleteRequest(results));
        statusCall.enqueue(new Callback<PaymentStatusResource>() {
            @Override
            public void onResponse(@NonNull Call<PaymentStatusResource> call, @NonNull Response<PaymentStatusResource> response) {
                if (status == PaymentStatusFragment.Status.PAYED) {
                    getActiveCart(status, response.body(), false);
                } else {
                    reloadCart(new ReloadCartCallback() {
                        @Override
                        public void didReloadCart(boolean result) {
                            showStatusPayment(status, response.body());
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
                reloadCart(new ReloadCartCallback() {
                    @Override
                    public void didReloadCart(boolean result) {
                        showStatusPayment(status, null);
                    }
                });
            }
        });
    }

    private void getCart() {
        final Call<CartResource> cartCall = RestService.getSDEndPoint().getCartFromUnique(mCartResource.getUnique());
        cartCall.enqueue(new Callback<CartResource>() {
            @Override
            public void onResponse(@NonNull Call<CartResource> request, @NonNull Response<CartResource> response) {
                // The button of any cart error dialog releases the cart. The response handling can
                // also pop a screen and refresh the member, as for a normal update.
                handleGetCartCall(response, new DialogOnClickListener() {
                    @Override
                    public void onButtonClick() {
                        releaseCart(null);
                    }
                });

            }

            @Override
            public void onFailure(@NonNull Call<CartResource> call, @NonNull Throwable t) {
                LoaderService.getInstance().hide(PaymentActivity.this);
            }
        });
    }

    private void releaseCart(final DialogInterface dialogInterface) {
        // Releasing ends any queued auto-payment, so the fresh cart fetched below cannot start a
        // payment by itself.
        mStartPaymentAfterReservationInfo = false;
        LoaderService.getInstance().show(this);
        Call<PaymentStatusResource> statusCall = RestService.getSDEndPoint().releaseCart(mCartResource.getUnique());
        statusCall.enqueue(new Callback<PaymentStatusResource>() {
            @Override
            public void onResponse(@NonNull Call<PaymentStatusResource> request, @NonNull Response<PaymentStatusResource> response) {
                canPollPaymentStatus = true;
                if (response.body() != null) {
                    // The released cart is fetched from the link in the release response, with the
                    // activity as callback, so handleGetCartCall stores it. The dialog is
                    // dismissed after the fetch is queued. Without a body, only the loader is
                    // hidden.
                    final Call<CartResource> cartCall = RestService.getSDEndPoint().getCart(response.body().getCartLink());
                    cartCall.enqueue(PaymentActivity.this);
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                } else {
                    LoaderService.getInstance().hide(PaymentActivity.this);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
                canPollPaymentStatus = true;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                LoaderService.getInstance().hide(PaymentActivity.this);
            }
        });
    }

    public void updatePaymentButton() {
        if (mCartResource == null) {
            return;
        }
        // Default label if the next requirement matches none of the cases below, for example
        // multi_deal.
        String msg = "3621.App_btnCompletePayment";
        CartResource.RequirementName nextRequirement = mCartResource.getNextRequirement();
        if (mCartResource.getLmdReservationRequest() != null && !mCartResource.getLmdReservationRequest().hasSeenExtraInfo()) {
            nextRequirement = CartResource.RequirementName.reservation;
        }
        // The label follows the same requirement order as goToNextRequirement, including the
        // override for an unseen last-minute reservation. The button text therefore names the
        // screen a tap will open.
        switch (nextRequirement) {
            case none:
                String translation = getTranslation("3621.App_btnCompletePayment");

                PaymentMethod paymentMethod = mCartResource.getSelectedPaymentMethod(this);
                if (paymentMethod != null) {
                    if (paymentMethod.getPaymentType() == PaymentMethod.PaymentType.ideal) {
                        msg = translation.replace(":name", String.format("iDeal: %s", paymentMethod.getTitle()));
                    } else if (paymentMethod.getPaymentType() == PaymentMethod.PaymentType.recurring) {
                        msg = getTranslation("4404.App_cartButtonPayRecurring");
                    } else {
                        msg = translation.replace(":name", paymentMethod.getTitle());
                    }
                } else {
                    // With no method chosen and money still due, the user is asked to pick a
                    // method. With 0 remaining, ":name" is replaced by the credits-only
                    // translation.
                    if (mCartResource.getAmountRemaining().floatValue() > 0) {
                        msg = getTranslation("3680.App_buttonSelectPaymentMethod");
                    } else {
                        msg = translation.replace(":name", getTranslation("3684.App_paymentOnlyCredits"));
                    }
                }
                // These two overrides run last and in this order, so a price of 0 shows the
                // free-voucher label even when the payment method should be hidden.
                if (!mCartResource.shouldShowPaymentMethod()) {
                    msg = getTranslation("4124.App_btnAddReservationInfo");
                }
                if (mCartResource.getPrice() == 0) {
                    msg = getTranslation("5363.App_claimFreeVoucherButtonTitle");
                }
                break;
            case method_type:
            case method_reference:
                msg = getTranslation("3680.App_buttonSelectPaymentMethod");
                break;
            case address:
            case iban:
                msg = getTranslation("3681.App_buttonAddShippingAddress");
                break;
            case phone:
                msg = getTranslation("3682.App_selectPhonenumberLabel");
                break;
            case reservation:
                msg = getTranslation("5073.App_addReservationDetailsButtonTitle");
                break;
        }

        // The text view is looked up on each call and kept in mPayButtonText. launchBancontactApp
        // reuses that field.
        mPayButtonText = (TextView) mBottomSheet.findViewById(R.id.txt_payment_status_button);
        mPayButtonText.setText(msg.toUpperCase());

        // The loader is hidden here, so a cart update handled through updateCartOverview stops the
        // loading indicator here. A null cart returns earlier and leaves the loader as it was.
        LoaderService.getInstance().hide(this);
    }

    public void showCancelledDialog() {
        // Does nothing while another dialog in the shared slot is visible.
        if(mAlertDialog != null && mAlertDialog.isShowing()) {
            return;
        }
        // Polling stays off while the dialog is up. The try-again button releases the cart, and
        // both outcomes of that release turn polling back on.
        canPollPaymentStatus = false;
        mAlertDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setPositiveButton(getTranslation("7523.API_cartDefaultTryAgainButton"), (dialog, which) -> releaseCart(dialog))
                .setTitle(getTranslation("7517.API_cartDefaultErrorTitle"))
                .setMessage(getTranslation("7524.API_cartDefaultErrorPaymentTryAgain"))
                .setCancelable(false)
                .create();

        mAlertDialog.show();
    }
    public void toggleDeleteRecurringPayment(boolean enable) {
        mOptionsMenu.getItem(0).setVisible(enable);
    }

    public void addButtonSheet() {
        showButtonSheet();
        // Setup next button
        mPaymentButton.setOnClickListener(v -> {
            mPaymentOverviewBtnClicked = true;
            // A visible card form takes the tap and submits its own fields. Otherwise the tap goes
            // to startPayment, which may open a requirement screen instead of paying.
            final PaymentCreditCardFormFragment fragment = (PaymentCreditCardFormFragment) getSupportFragmentManager()
                    .findFragmentByTag("PAYMENT_CREDIT_CARD_FORM");
            if (fragment != null && fragment.isVisible()) {
                fragment.payWithCreditCard();
                return;
            }
            PaymentActivity.this.startPayment();
        });

        TextView txtPaymentSecure = (TextView) mBottomSheet.findViewById(R.id.txt_payment_secure);
        txtPaymentSecure.setText(getTranslation("3622.App_sslConfirmMessage"));
    }

    private void showNumEntitiesBottomSheet(ArrayList<AvailabilityAmountOptionResource> allEntities, String title) {
        // Builds a bottom sheet listing the option list. Tapping an option dismisses the sheet and
        // posts the chosen option as a new event. Any dismissal re-wires the pay button through
        // addButtonSheet.
        if (allEntities == null) return;
        mBottomSheetTimes = (BottomSheetLayout) findViewById(R.id.bottomsheetTimes);

        AvailabilityNumEntitiesAdapter availabilityGetNumPeopleSheetAdapter =
                new AvailabilityNumEntitiesAdapter<>(this, allEntities, (view, position, data) -> {
                    mBottomSheetTimes.dismissSheet();
                    if (data instanceof AvailabilityAmountOptionResource) {
                        AvailabilityAmountOptionResource numEntitiesResource = (AvailabilityAmountOptionResource) data;
                        BusProvider.getInstance().post(new AvailabilityNumEntitiesEvent(numEntitiesResource));
                    }
                });

        View sheetLayout = LayoutInflater.from(this).inflate(R.layout.sheet_deal_availability_drawer, mBottomSheetTimes, false);
        TextView drawerTitle = (TextView) sheetLayout.findViewById(R.id.drawer_title);
        ImageView drawerClose = (ImageView) sheetLayout.findViewById(R.id.drawer_close);
        drawerClose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBottomSheetTimes.dismissSheet();
                    }
                });

        // A dismissal listener is added on each call to this method.
        mBottomSheetTimes.addOnSheetDismissedListener(new OnSheetDismissedListener() {
            @Override
            public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                addButtonSheet();
            }
        });

        drawerTitle.setText(title);

        LinearLayout drawerWrapper = (LinearLayout) sheetLayout.findViewById(R.id.sub_drawer_wrapper);
        RecyclerView rvVouchersUsed = (RecyclerView) sheetLayout.findViewById(R.id.rv_voucher);
        rvVouchersUsed.setLayoutManager(new LinearLayoutManager(this));
        rvVouchersUsed.setItemAnimator(new DefaultItemAnimator());
        rvVouchersUsed.setAdapter(availabilityGetNumPeopleSheetAdapter);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) drawerWrapper.getLayoutParams();
        margins.setMargins(0, 0, 0, Utils.getTopPaddingOfDeviceHeightInPx(this, 50));
        drawerWrapper.setLayoutParams(margins);

        mBottomSheetTimes.showWithSheetView(sheetLayout);
        mBottomSheetTimes.setInterceptContentTouch(true);
        mBottomSheetTimes.setPeekOnDismiss(false);
        mBottomSheetTimes.expandSheet();
    }

    public void hideButtonSheet() {
        // Testing visibility first keeps the slide animation from replaying on a sheet that is
        // already hidden. The same holds for the show method below.
        if (mBottomSheet.getVisibility() != View.GONE) {
            mBottomSheet.startAnimation(mAnimSlideDown);
            mBottomSheet.setVisibility(View.GONE);
        }
    }

    public void showButtonSheet() {
        if (mBottomSheet.getVisibility() != View.VISIBLE) {
            mBottomSheet.setVisibility(View.VISIBLE);
            mBottomSheet.startAnimation(mAnimSlideUp);
        }
    }

    public void addButtonSheetPaymentPending(final Uri paymentUri) {
        // Sets the pay button to reopen the pending payment link. The label uses the method title,
        // the bank name for recurring methods, or the prefixed title for the ideal type. A missing
        // selected method shows an error dialog instead.
        PaymentMethod paymentMethod = mCartResource.getSelectedPaymentMethod(this);
        if (paymentMethod != null) {
            String paymentMethodTitle;
            if (paymentMethod.getPaymentType() == PaymentMethod.PaymentType.ideal) {
                paymentMethodTitle = String.format("iDeal: %s", paymentMethod.getTitle());
            } else if (paymentMethod.getPaymentType() == PaymentMethod.PaymentType.recurring) {
                paymentMethodTitle = paymentMethod.getBankName();
            } else {
                paymentMethodTitle = paymentMethod.getTitle();
            }
            // While an automatic payment start is queued, the button is left unchanged.
            if (!mStartPaymentAfterReservationInfo) {
                showButtonSheet();
                mPayButtonText = (TextView) mBottomSheet.findViewById(R.id.txt_payment_status_button);
                mPayButtonText.setText(getTranslation("3990.App_openPaymentButton").replace(":method", paymentMethodTitle).toUpperCase());
                // The retry event carries the original payment URI, so a subscriber can open the
                // same link again.
                mPaymentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusProvider.getInstance().post(new RetryPaymentEvent(paymentUri));
                    }
                });
            }
        } else {
            Utils.showErrorDialog(this);
        }
    }

    public void addButtonSheetPaymentError() {
        // Shows the sheet and looks up the label view, but leaves the label text and click
        // listener as they were.
        showButtonSheet();
        mPayButtonText = (TextView) mBottomSheet.findViewById(R.id.txt_payment_status_button);
    }

    public void addButtonSheetPaymentDone(final String memberVoucherDetailsLink) {
        showButtonSheet();
        mPaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a voucher details link the button finishes this screen and opens the
                // deals list. With a link it opens the payment form for it. showStatusPayment
                // passes null for the PROCESSING case.
                if (memberVoucherDetailsLink == null) {
                    finish();
                    Navigate.goToDeals(PaymentActivity.this, null);
                } else {
                    Navigate.goToPaymentForm(PaymentActivity.this, memberVoucherDetailsLink, false);
                }
            }
        });
        mPayButtonText = (TextView) mBottomSheet.findViewById(R.id.txt_payment_status_button);
        if (memberVoucherDetailsLink == null) {
            mPayButtonText.setText(getTranslation("4212.App_continueShopping").toUpperCase());
        } else {
            mPayButtonText.setText(getTranslation("3981.App_openPaymentFormButton").toUpperCase());
        }

        // After payment the secure-payment note and the up arrow are hidden, so the only way on is
        // the button or the system back key.
        LinearLayout mPaymentSecureContainer = (LinearLayout) mBottomSheet.findViewById(R.id.ll_payment_secure);
        mPaymentSecureContainer.setVisibility(View.GONE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    public void showPaymentOverview() {
        // A new overview is built from the current statics on each call and replaces whatever is
        // in the container without being added to the back stack. It is therefore the bottom
        // screen under every "payment" entry.
        paymentOverviewFragment = new PaymentOverviewFragment()
                .setDeal(mDeal)
                .setCartResource(mCartResource, false)
                .setReservationModuleResource(mReservationModuleResource)
                .setBaseReservationModule(mBaseReservationModuleResource)
                .setOnExtraReservationOptionListener(this);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, paymentOverviewFragment, "PAYMENT_OVERVIEW");
        // Allowing state loss lets this run from network callbacks or onNewIntent after
        // onSaveInstanceState, where a plain commit would throw IllegalStateException.
        ft.commitAllowingStateLoss();
    }

    public void selectIDealBank() {
        PaymentMethodsFragment paymentMethodsFragment = PaymentMethodsFragment.newInstance(true, mCartResource);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
        ft.replace(R.id.fragment_container, paymentMethodsFragment, "PAYMENT_SELECT_BANK");
        // Every requirement and status screen uses the back stack name "payment". One
        // popBackStackImmediate with POP_BACK_STACK_INCLUSIVE on that name removes them all at
        // once.
        ft.addToBackStack("payment");
        ft.commit();
    }

    protected boolean isLastStep() {
        // True when the payment method type is set and at most one requirement is still invalid.
        // For example, with 1 invalid reservation requirement and method_type met, the result is
        // true.
        boolean hasSeenExtraInfo = mCartResource.isRequirementMet(CartResource.RequirementName.method_type);
        return mCartResource.totalInvalidRequirements() < 2 && hasSeenExtraInfo;
    }
    protected boolean isBuyLastStep() {
        // Unlike isLastStep, this ignores the payment method. With no last-minute reservation
        // request the extra-info part counts as seen, so only the count of invalid requirements
        // (below 2) decides.
        boolean hasSeenExtraInfo = true;
        if(mCartResource.getLmdReservationRequest() != null) {
            hasSeenExtraInfo = mCartResource.getLmdReservationRequest().hasSeenExtraInfo();
        }
        return mCartResource.totalInvalidRequirements() < 2 && hasSeenExtraInfo;
    }


    public void selectReservationDate() {
        // Last-minute deals pass the deal to the time fragment as well. The button sheet is hidden
        // and the title changed for the time screen.
        PaymentTimeFragment paymentTimeFragment = isLmdDeal() ? PaymentTimeFragment.newInstance(mCartResource, mDeal, this) : PaymentTimeFragment.newInstance(mCartResource, this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("payment");
        ft.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
        ft.replace(R.id.fragment_container, paymentTimeFragment, "PAYMENT_TIME_FRAGMENT");
        ft.commit();
        hideButtonSheet();
        setTitle(getTranslation("3627.App_selectReservationTime"));
    }

    public void selectShippingAddress() {
        MemberAddressListFragment memberAddressListFragment = MemberAddressListFragment.newInstance(true);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
        ft.replace(R.id.fragment_container, memberAddressListFragment, "PAYMENT_SELECT_ADDRESS");
        ft.addToBackStack("payment");
        ft.commit();
        hideButtonSheet();
    }

    public void selectBuyExtraReservation() {
        MemberAddressListFragment memberAddressListFragment = MemberAddressListFragment.newInstance(true);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
        ft.replace(R.id.fragment_container, memberAddressListFragment, "PAYMENT_SELECT_ADDRESS");
        ft.addToBackStack("payment");
        ft.commit();
        hideButtonSheet();
    }


    public void selectPaymentMethod() {
        LoaderService.getInstance().hide(this);
        hideButtonSheet();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // An existing method fragment found by tag is reused instead of building a new one.
        PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_SELECT_METHOD");
        getSupportFragmentManager().findFragmentById(nl.galralix.inputs.R.id.container);
        if (paymentMethodsFragment == null) {
            paymentMethodsFragment = PaymentMethodsFragment.newInstance(false, mCartResource);
        }
        ft.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
        ft.replace(R.id.fragment_container, paymentMethodsFragment, "PAYMENT_SELECT_METHOD");
        ft.addToBackStack("payment");
        ft.commit();
    }

    public void selectMultiDeal(boolean forceSelection) {
        // The flag is stored before the type check, so a forced call for a deal that is not a
        // DealResource still sets it while opening nothing.
        mForceSelection = forceSelection;

        // The multi-deal screens are only built for DealResource deals; other deal types return
        // here.
        if(!(mDeal instanceof DealResource)) {
            return;
        }

        final Fragment existingFragment;
        final MultiDealCardSettings multiDealCardSettings = mCartResource.getCardDealInfo().getMultiDealCardSettings();
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // The card settings choose among three screens: calendar cards when the settings ask for
        // availability, a tabbed pager when the deal has multiple tabs, and otherwise a plain list
        // when the cart has deal items. Only the pager and list variants set mGoBackToOverview.
        if(multiDealCardSettings.getShowAvailabilityCalenderWithMultiDeals() ) {

            final String dealUnique = ((DealResource)mDeal).getUnique();
            final Integer mSdAmount = mCartResource.getDealItemAmount();

            String selectedDate = null;
            String selectedTime = null;
            Integer mSdAdditionalPeople = null;

            if(mCartResource.getLmdReservationRequest() != null) {
                mSdAdditionalPeople = mCartResource.getLmdReservationRequest().getAdditionalPeople();
                selectedDate = mCartResource.getLmdReservationRequest().getDate();
                selectedTime = mCartResource.getLmdReservationRequest().getTime();
            }

            existingFragment = new PaymentMultiDealCardsFragment(dealUnique, mSdAmount, mSdAdditionalPeople, selectedDate, selectedTime, multiDealCardSettings);
            fragmentTransaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
            fragmentTransaction.replace(R.id.fragment_container, existingFragment, "PAYMENT_SELECT_MULTIDEAL_CARDS");

            fragmentTransaction.addToBackStack("payment");
            fragmentTransaction.commit();

        } else if (((DealResource)mDeal).hasMultiTabs()) {
            mGoBackToOverview = true;
            existingFragment = PaymentMultiDealPagerFragment.newInstance(((DealResource)mDeal));
            fragmentTransaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
            fragmentTransaction.replace(R.id.fragment_container, existingFragment, "PAYMENT_SELECT_MULTIDEAL_PAGER");
            fragmentTransaction.addToBackStack("payment");
            fragmentTransaction.commit();
        } else if(mCartResource.getDealItems() != null) {
            mGoBackToOverview = true;
            existingFragment = PaymentMultiDealCartFragment.newInstance(mCartResource.getDealItems(), mCartResource.getDealItemUnique());
            fragmentTransaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
            fragmentTransaction.replace(R.id.fragment_container, existingFragment, "PAYMENT_SELECT_MULTIDEAL");
            fragmentTransaction.addToBackStack("payment");
            fragmentTransaction.commit();
        }
        hideButtonSheet();
    }

    public void addReservationInfo() {
        // Without a last-minute reservation request on the cart there is nothing to edit, so no
        // screen opens.
        if(mCartResource.getLmdReservationRequest() == null) {
            return;
        }
        // The reservation screen normally returns to the overview after saving. For a last-minute
        // deal opened by the pay button, with a forced discount or on the last step, it stays so
        // the flow can move on to payment.
        mGoBackToOverview = true;
        if (isLmdDeal()) {
            if (mDeal instanceof LmdDealResource && ((LmdDealResource) mDeal).getForceDiscount() > 0 && mPaymentOverviewBtnClicked) {
                mGoBackToOverview = false;
            }
            if (mDeal instanceof LmdDealDetailsResource && ((LmdDealDetailsResource) mDeal).getForceDiscount() > 0 && mPaymentOverviewBtnClicked) {
                mGoBackToOverview = false;
            }
            if (mDeal instanceof LmdNearbyMapDealItem && ((LmdNearbyMapDealItem) mDeal).hasForceDiscount() && mPaymentOverviewBtnClicked) {
                mGoBackToOverview = false;
            }
            if (isLastStep() && mPaymentOverviewBtnClicked) {
                mGoBackToOverview = false;
            }
        }
        // Refreshes the stored member in the background without a cart update. The phone title
        // lookup below runs immediately on the member already held.
        checkIfAccountIsActivated(false);
        LmdReservationRequest updatedLmdReservationRequest = mCartResource.getLmdReservationRequest();
        // The reservation's phone number is shown by its saved name when it matches one of the
        // member's numbers; otherwise a generic label is used.
        updatedLmdReservationRequest.setPhoneName(getPhoneNumberTitle(updatedLmdReservationRequest.getPhone()));
        // The remark comes from the full reservation module when there is one, else from the base
        // module. This expects at least one of them to be set.
        updatedLmdReservationRequest.setReservationRemark(mReservationModuleResource != null ? mReservationModuleResource.getReservationRemark() : mBaseReservationModuleResource.getReservationRemark());
        updatedLmdReservationRequest.setChecked(mCartResource.getLmdReservationRequest().isChecked());
        mCartResource.setLmdReservationRequest(updatedLmdReservationRequest);

        PaymentReservationInfoFragment fragment = PaymentReservationInfoFragment.newInstance(mCartResource, mGoBackToOverview);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
        ft.replace(R.id.fragment_container, fragment, "PAYMENT_RESERVATION_INFO");
        ft.addToBackStack("payment");
        ft.commit();
        hideButtonSheet();
        // Clears the time-selection flag once the reservation info screen opens.
        mShowTimeSelection = false;
    }

    private void checkIfAccountIsActivated(boolean updateCart) {
        LoaderService.getInstance().show(this);
        Call<MemberResource> memberCall = RestService.getSDEndPoint().getMember(LoginManager.getInstance().getMember().getUnique());
        memberCall.enqueue(new Callback<MemberResource>() {
            @Override
            public void onResponse(@NotNull Call<MemberResource> call, @NotNull Response<MemberResource> response) {
                LoaderService.getInstance().hide(PaymentActivity.this);
                if (response.body() != null) {
                    LoginManager.getInstance().updateMember(response.body());
                }
                // After a cart update, the overview refresh and any queued auto-payment wait until
                // the member fetch answers, even when its body is empty. A failed member fetch
                // only hides the loader.
                if (updateCart) {
                    updateCartOverview();
                }
            }

            @Override
            public void onFailure(@NotNull Call<MemberResource> call, @NotNull Throwable t) {
                LoaderService.getInstance().hide(PaymentActivity.this);
            }
        });
    }

    private String getPhoneNumberTitle(String phone) {
        // Numbers are compared with all spaces removed from both sides. For example, a stored "06
        // 1234 5678" matches "0612345678" and returns that entry's name. Entries with a null
        // getNumber are skipped.
        if (LoginManager.getInstance().getMember().getPhoneNumbers() != null) {
            for (PhoneNumberResource p : LoginManager.getInstance().getMember().getPhoneNumbers()) {
                if (p.getNumber() != null && (phone != null && p.getCompletePhoneNumber().replace(" ", "").equals(phone.replace(" ", "")))) {
                    return p.getName();
                }
            }
        }
        return getTranslation("3699.App_accountItemPhoneNumber");
    }

    public void showPhoneList() {
        MemberPhoneListFragment memberPhoneListFragment = MemberPhoneListFragment.newInstance(false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
        ft.replace(R.id.fragment_container, memberPhoneListFragment, "PAYMENT_PHONE_LIST");
        ft.addToBackStack("payment");
        ft.commit();
        hideButtonSheet();
    }

    public void showPaymentStatus(final PaymentStatusFragment.Status status, final PaymentStatusResource paymentStatusResource) {
        // Always goes through the active-cart check with a cart reload before the status screen is
        // shown.
        getActiveCart(status, paymentStatusResource, true);
    }

    public void getActiveCart(final PaymentStatusFragment.Status status , final PaymentStatusResource paymentStatusResource, boolean shouldReloadCart) {
        final MemberResource memberResource = LoginManager.getInstance().getMember();
        // Without a logged-in member nothing happens, so no status screen appears either.
        if (!LoginManager.getInstance().isLoggedIn() || memberResource == null) {
            return;
        }
        Call<ActiveCartResource> activeCartResourceCall = RestService.getSDEndPoint().getActiveCart(memberResource.getUnique());
        activeCartResourceCall.enqueue(new Callback<ActiveCartResource>() {
            @Override
            public void onResponse(@NotNull Call<ActiveCartResource> call, @NotNull Response<ActiveCartResource> response) {

                if (response != null && response.body() != null) {
                    ActiveCartResource activeCartResource = response.body();
                    // An open reservation as the active cart ends checkout here. The purchase is
                    // tracked once, the result intent carries the active cart to the caller, and
                    // the activity finishes.
                    if (activeCartResource != null && activeCartResource.getType() != null
                            && activeCartResource.getType().equals(ActiveCartResource.Type.OPEN_RESERVATION)) {
                        if (PaymentActivity.mCartResource != null && PaymentActivity.mCartResource.getAnalytics() != null) {
                            trackPurchaseIfNeeded(PaymentActivity.mCartResource.getAnalytics());
                        }
                        final Intent result = new Intent();
                        result.putExtra("SplitPayment", false);
                        result.putExtra("ActiveCart", activeCartResource);
                        result.putExtra("finished", true);
                        setResult(RESULT_OK, result);
                        finish();
                        return;
                    }
                }

                // Otherwise the status is shown, after a cart reload when asked for. A failed
                // active-cart call always reloads first.
                if (shouldReloadCart) {
                    reloadCart(new ReloadCartCallback() {
                        @Override
                        public void didReloadCart(boolean result) {
                            showStatusPayment(status, paymentStatusResource);
                        }
                    });
                } else {
                    showStatusPayment(status, paymentStatusResource);
                }
            }

            @Override
            public void onFailure(@NotNull Call<ActiveCartResource> call, @NotNull Throwable t) {
                reloadCart(new ReloadCartCallback() {
                    @Override
                    public void didReloadCart(boolean result) {
                        showStatusPayment(status, paymentStatusResource);
                    }
                });
            }
        });
    }

    private void reloadCart(final ReloadCartCallback callback) {
        // With no cart there is nothing to reload, so the callback is told false at once.
        if (mCartResource == null) {
            callback.didReloadCart(false);
            return;
        }
        // Polling is held off while the fetch runs, so a poll result cannot replace the screen
        // with data older than the reload.
        canPollPaymentStatus = false;
        LoaderService.getInstance().show(this);
        Call<CartResource> cartResourceCall = RestService.getSDEndPoint().getCartFromUnique(mCartResource.getUnique());
        cartResourceCall.enqueue(new Callback<CartResource>() {
            @Override
            public void onResponse(@NotNull Call<CartResource> call, @NotNull Response<CartResource> response) {
                canPollPaymentStatus = true;
                LoaderService.getInstance().hide(PaymentActivity.this);
                if (response.body() != null) {
                    // The static cart is replaced and the button label recomputed only when a body
                    // came back.
                    PaymentActivity.mCartResource = response.body();
                    updatePaymentButton();
                }
                // The callback receives true for any response, including one with no body; false
                // means the request itself failed.
                callback.didReloadCart(true);
            }

            @Override
            public void onFailure(@NotNull Call<CartResource> call, @NotNull Throwable t) {
                canPollPaymentStatus = true;
                LoaderService.getInstance().hide(PaymentActivity.this);
                callback.didReloadCart(false);
            }
        });
    }

    private void showStatusPayment(final PaymentStatusFragment.Status status, final PaymentStatusResource paymentStatusResource) {
        // Showing a status ends any queued auto-payment.
        mStartPaymentAfterReservationInfo = false;
        // A finishing activity builds no status screen and leaves the polling flag unchanged.
        if (!isFinishing()) {
            PaymentStatusFragment paymentStatusFragment = PaymentStatusFragment.newInstance(status, mCartResource, mDeal, paymentStatusResource);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.frag_fade_in, R.anim.frag_fade_out);
            ft.replace(R.id.fragment_container, paymentStatusFragment, "PAYMENT_STATUS");
            ft.addToBackStack("payment");
            ft.commitAllowingStateLoss();

            // Pending, error and processing keep polling on. Error only shows the sheet,
            // processing switches the button to continue shopping, and payed stops polling for
            // good.
            switch (status) {
                case PENDING:
                    canPollPaymentStatus = true;
                    break;
                case ERROR:
                    canPollPaymentStatus = true;
                    addButtonSheetPaymentError();
                    break;
                case PROCESSING:
                    canPollPaymentStatus = true;
                    addButtonSheetPaymentDone(null);
                    break;
                case PAYED:
                    canPollPaymentStatus = false;
                    // The PAYED case reads the resource's analytics, so that case expects a
                    // non-null resource.
                    if (paymentStatusResource.getAnalytics() != null) {
                        trackPurchaseIfNeeded(paymentStatusResource.getAnalytics());
                    }
                    break;
            }
        }
    }

    public void trackPurchaseIfNeeded(AnalyticsResource analytics) {
        if (!didTrackPurchase) {
            didTrackPurchase = true;
            Utils.trackPurchase(this, analytics);
            AnalyticsService.INSTANCE.handleAnalyticsPayload();
        }
    }

    public void startPayment() {
        // Requirements come first. If a requirement screen opened, the pay tap ends here and the
        // pay-button flag stays set for that screen.
        if (goToNextRequirement()) {
            return;
        }
        mPaymentOverviewBtnClicked = false;
        // A cart with 0 remaining is paid with credits whatever method is selected.
        if (mCartResource.getAmountRemaining().floatValue() == 0) {
            payWithCredits();
            return;
        }
        // With no method, the method list opens. Otherwise the type decides: recurring and bank
        // transfer call the server, credit card and mrcash open the card form, bcmc_mobile opens
        // the banking app, and any other type opens the external payment link.
        PaymentMethod paymentMethod = mCartResource.getSelectedPaymentMethod(this);
        if (paymentMethod == null) {
            selectPaymentMethod();
        } else {
            if(paymentMethod.getPaymentType() == PaymentMethod.PaymentType.recurring) {
                payWithRecurring();
            } else if (paymentMethod.getPaymentType() == PaymentMethod.PaymentType.bank_transfer) {
                payWithBankTransfer();
            } else if (paymentMethod.getPaymentType() == PaymentMethod.PaymentType.creditcard) {
                openCreditCardForm(PaymentMethod.PaymentType.creditcard);
            } else if (paymentMethod.getPaymentType() == PaymentMethod.PaymentType.mrcash) {
                openCreditCardForm(PaymentMethod.PaymentType.mrcash);
            } else if (paymentMethod.getPaymentType() == PaymentMethod.PaymentType.bcmc_mobile) {
                payWithBancontactApp();
            } else {
                payWithAdyen();
                hideButtonSheet();
            }
        }
    }

    private void payWithBankTransfer() {
        LoaderService.getInstance().show(this);
        Call<PaymentStatusResource> statusCall = RestService.getSDEndPoint().startPayment(mCartResource.getUnique());
        statusCall.enqueue(new Callback<PaymentStatusResource>() {
            @Override
            public void onResponse(@NonNull Call<PaymentStatusResource> request, @NonNull Response<PaymentStatusResource> response) {
                LoaderService.getInstance().hide(PaymentActivity.this);
                PaymentStatusResource paymentStatusResource = response.body();
                // A payment already complete goes to the PAYED status. Otherwise the returned link
                // is opened externally; an empty body shows the raw response in an error dialog.
                if (paymentStatusResource != null) {
                    if (paymentStatusResource.isPaymentComplete()) {
                        showPaymentStatus(PaymentStatusFragment.Status.PAYED, paymentStatusResource);
                    } else {
                        initAdyenPayment(paymentStatusResource);
                    }
                } else {
                    Utils.showErrorDialog(PaymentActivity.this, response.toString());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
                LoaderService.getInstance().hide(PaymentActivity.this);
                Utils.showErrorDialog(PaymentActivity.this, t);
            }
        });
    }

    private void payWithAdyen() {
        LoaderService.getInstance().show(this);
        Call<PaymentStatusResource> statusCall = RestService.getSDEndPoint().startPayment(mCartResource.getUnique());
        statusCall.enqueue(new Callback<PaymentStatusResource>() {
            @Override
            public void onResponse(@NonNull Call<PaymentStatusResource> request, @NonNull Response<PaymentStatusResource> response) {
                LoaderService.getInstance().hide(PaymentActivity.this);
                PaymentStatusResource paymentStatusResource = response.body();
                if (paymentStatusResource != null) {
                    // Same handling as bank transfer, and a network failure is also logged to
                    // Crashlytics.
                    if (paymentStatusResource.isPaymentComplete()) {
                        showPaymentStatus(PaymentStatusFragment.Status.PAYED, paymentStatusResource);
                    } else {
                        initAdyenPayment(paymentStatusResource);
                    }
                } else {
                    Utils.showErrorDialog(PaymentActivity.this, response.toString());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
                LoaderService.getInstance().hide(PaymentActivity.this);
                FirebaseCrashlytics.getInstance().log(t.getMessage());
                Utils.showErrorDialog(PaymentActivity.this, t);
            }
        });
    }

    private void payWithRecurring() {
        LoaderService.getInstance().show(this);

        // Only one recurring start can be in flight. Taps while the flag is set show the loader
        // but send nothing.
        if(!isPaymentInprogress ) {
            isPaymentInprogress = true;
            Call<PaymentStatusResource> statusCall = RestService.getSDEndPoint().startPayment(mCartResource.getUnique());
            statusCall.enqueue(new Callback<PaymentStatusResource>() {
                @Override
                public void onResponse(@NonNull Call<PaymentStatusResource> request, @NonNull Response<PaymentStatusResource> response) {
                    LoaderService.getInstance().hide(PaymentActivity.this);
                    PaymentStatusResource paymentStatusResource = response.body();
                    if (paymentStatusResource != null) {
                        // Completed recurring payments show PAYED and free the guard. A
                        // not-yet-complete one shows PENDING and keeps the guard set.
                        if (paymentStatusResource.isPaymentComplete()) {
                            showPaymentStatus(PaymentStatusFragment.Status.PAYED, paymentStatusResource);
                            isPaymentInprogress = false;
                        } else {
                            showPaymentStatus(PaymentStatusFragment.Status.PENDING, paymentStatusResource);
                        }
                    } else {
                        Utils.showErrorDialog(PaymentActivity.this, response.toString());
                        isPaymentInprogress = false;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
                    LoaderService.getInstance().hide(PaymentActivity.this);
                    Utils.showErrorDialog(PaymentActivity.this, t);
                    isPaymentInprogress = false;
                }
            });
        }
    }

    private void payWithCredits() {
        LoaderService.getInstance().show(this);
        Call<PaymentStatusResource> statusCall = RestService.getSDEndPoint().startPayment(mCartResource.getUnique());
        statusCall.enqueue(new Callback<PaymentStatusResource>() {
            @Override
            public void onResponse(@NonNull Call<PaymentStatusResource> request, @NonNull Response<PaymentStatusResource> response) {
                LoaderService.getInstance().hide(PaymentActivity.this);
                PaymentStatusResource paymentStatusResource = response.body();
                if (paymentStatusResource != null) {
                    // If the credit payment is not reported complete, nothing follows beyond
                    // hiding the loader.
                    if (paymentStatusResource.isPaymentComplete()) {
                        showPaymentStatus(PaymentStatusFragment.Status.PAYED, paymentStatusResource);
                    }
                } else {
                    Utils.showErrorDialog(PaymentActivity.this, response.toString());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
                LoaderService.getInstance().hide(PaymentActivity.this);
                Utils.showErrorDialog(PaymentActivity.this, t);
            }
        });
    }

    private void initAdyenPayment(final PaymentStatusResource paymentStatusResource) {
        Uri uri = Uri.parse(paymentStatusResource.getAdyenLink());
        // Recording that a link was opened makes a back press on the pending status screen ask to
        // abort instead of silently cancelling.
        mPaymentUrlStarted = true;
        // The link opens in whatever app handles ACTION_VIEW for it. The result comes back through
        // onNewIntent and handlePaymentResponse.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        // The pending status screen and a retry button cover the time until the external app
        // returns.
        showStatusPayment(PaymentStatusFragment.Status.PENDING, null);
        addButtonSheetPaymentPending(uri);
    }

    private void initSplitPayment(final PaymentStatusResource paymentStatusResource) {

        // Opens the personal split-payment form link in a web view.
        Navigate.web(this , paymentStatusResource.getSplitPaymentPersonalFormLink() );
    }

    @Override
    public void onBackPressed() {
        // Fragments are checked in a fixed order; the first match that returns decides what back
        // does. On the status screen, pending with an opened link asks to abort, pending without
        // one pops and shows the cancelled dialog, and any other status finishes.
        PaymentStatusFragment fragment = (PaymentStatusFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_STATUS");
        if (fragment != null && fragment.isVisible()) {
            if (fragment.getPaymentStatus() == PaymentStatusFragment.Status.PENDING) {
                if (mPaymentUrlStarted) {
                    showAbortDialog();
                } else {
                    super.onBackPressed();
                    showCancelledDialog();
                }
            } else {
                finish();
            }
            return;
        }

        // Leaving the banking-app screen releases the cart but does not return. Handling falls
        // through to the checks below and ends at the default pop.
        PaymentBancontactApp bancontactAppFragment = (PaymentBancontactApp) getSupportFragmentManager().findFragmentByTag("PAYMENT_BANCONTACT_APP");
        if (bancontactAppFragment != null && bancontactAppFragment.isVisible()) {
            releaseCart(null);
        }

        // Leaving the card form rebuilds the overview by replacement; the back stack entry of the
        // form is not popped here.
        PaymentCreditCardFormFragment formFragment = (PaymentCreditCardFormFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_CREDIT_CARD_FORM");
        if (formFragment != null && formFragment.isVisible()) {
            showPaymentOverview();
            return;
        }

        MemberAddressListFragment addressListFragment = (MemberAddressListFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_SELECT_ADDRESS");
        // The address list is popped only when hideAddressForm returns true. Otherwise handling
        // goes on below, ending at the default pop unless the overview is visible.
        if (addressListFragment != null && addressListFragment.isVisible() && addressListFragment.hideAddressForm()) {
            super.onBackPressed();
            return;
        }

        MemberPhoneListFragment phoneListFragment = (MemberPhoneListFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_PHONE_LIST");
        if (phoneListFragment != null && phoneListFragment.isVisible()) {
            // The phone list decides itself: the screen is popped only when close returns true,
            // and the back press is consumed either way.
            if (phoneListFragment.close()) {
                super.onBackPressed();
            }
            return;
        }

        PaymentMultiDealCartFragment loginFragment = (PaymentMultiDealCartFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_SELECT_MULTIDEAL");
        if(loginFragment != null && loginFragment.isVisible()) {
            // During forced selection back shows the abort dialog, because there is no overview to
            // return to with an unmet multi-deal requirement. Non-forced selection hands the
            // current cart to the overview before the default pop.
            if(mForceSelection) {
                showAbortDialog();
                return; //no way back
            } else {
                if(paymentOverviewFragment != null) {
                    paymentOverviewFragment.setCartResource(mCartResource, true);
                }
            }
        }

        PaymentMultiDealPagerFragment pagerFragment = (PaymentMultiDealPagerFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_SELECT_MULTIDEAL_PAGER");
        if(pagerFragment != null && pagerFragment.isVisible()) {
            if(mForceSelection) {
                showAbortDialog();
                return; //no way back
            }
        }

        PaymentMultiDealCardsFragment cardsFragment = (PaymentMultiDealCardsFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_SELECT_MULTIDEAL_CARDS");
        if(cardsFragment != null && cardsFragment.isVisible()) {
            if(mForceSelection) {
                showAbortDialog();
                return; //no way back
            } else {
                if(paymentOverviewFragment != null) {
                    paymentOverviewFragment.setCartResource(mCartResource, true);
                }
            }
        }

        // With the overview visible, back asks to cancel the order instead of leaving; any other
        // screen is popped.
        PaymentOverviewFragment paymentOverviewFragment = (PaymentOverviewFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_OVERVIEW");
        if (paymentOverviewFragment != null && paymentOverviewFragment.isVisible()) {
            showAbortDialog();
        } else {
            super.onBackPressed();
        }
    }

    protected void showAbortDialog() {
        // Polling is switched off even when another dialog is already showing.
        canPollPaymentStatus = false;
        if(mAlertDialog != null && mAlertDialog.isShowing()) {
            return;
        }
        mAlertDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setPositiveButton(getTranslation("3616.App_confirmTitleCancelOrder"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming cancels the order on the server; cancelOrder finishes
                                // the activity once a response arrives.
                                cancelOrder();
                            }
                        })
                .setNegativeButton(getTranslation("3617.App_backToCart"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Going back to the cart turns polling on again.
                        canPollPaymentStatus = true;
                        dialog.dismiss();
                    }
                })
                .setTitle(getTranslation("3616.App_confirmTitleCancelOrder"))
                .setMessage(getTranslation("3619.App_confirmCancelOrder"))
                .setCancelable(false)
                .create();

        // The dialog is built even while finishing but shown only when the activity is not
        // finishing.
        if (!isFinishing()) {
            mAlertDialog.show();
        }
    }

    private void cancelOrder() {
        canPollPaymentStatus = false;
        LoaderService.getInstance().show(this);
        // Any server response, including an error body, finishes the activity. A network failure
        // only hides the loader and leaves polling off.
        Call<CartResource> cartResourceCall = RestService.getSDEndPoint().cancelCart(mCartResource.getUnique());
        cartResourceCall.enqueue(new Callback<CartResource>() {
            @Override
            public void onResponse(@NonNull Call<CartResource> request, @NonNull Response<CartResource> response) {
                LoaderService.getInstance().hide(PaymentActivity.this);
                finish();
            }

            @Override
            public void onFailure(@NonNull Call<CartResource> call, @NonNull Throwable t) {
                LoaderService.getInstance().hide(PaymentActivity.this);
            }
        });
    }

    private void initAnimation() {
        mAnimSlideUp = AnimationUtils.loadAnimation(this, R.anim.view_slide_up);
        mAnimSlideDown = AnimationUtils.loadAnimation(this, R.anim.view_slide_down);
    }



    private void setupWindowAnimations() {
        if (Build.VERSION.SDK_INT >= 21) {
            Fade fade = (Fade) TransitionInflater.from(this).inflateTransition(R.transition.activity_fade);
            getWindow().setEnterTransition(fade);
        }
    }

    public void onAmountSelected(int amount,int numberOfType, View view) {
        LoaderService.getInstance().show(this);
        CartRequest cartRequest = null;

        // The current deal item unique is kept. For last-minute reservations the type count is
        // written into the existing request and sent along. The view argument is not used.
        if(mCartResource.getLmdReservationRequest() != null) {
            LmdReservationRequest lmdReservationRequest = mCartResource.getLmdReservationRequest();
            lmdReservationRequest.setNumberOfType(numberOfType);
            cartRequest = new CartRequest(LoginManager.getInstance().getMember(), mCartResource.getDealItemUnique(), amount, lmdReservationRequest);
        } else {
            cartRequest = new CartRequest(LoginManager.getInstance().getMember(), mCartResource.getDealItemUnique(), amount);
        }
        updateCart(cartRequest);
    }

    @Override
    public void timeUpdateSuccesful() {
        updatePaymentButton();
    }

    @Override
    public void timeUpdateFailed() {
        LoaderService.getInstance().hide(this);
    }

    @Override
    public void onResponse(@NonNull Call<CartResource> request, @NonNull Response<CartResource> response) {
        // Handles results of updateCart and of the cart fetch after a release, both queued with
        // this activity as callback, with no error-dialog listener.
        handleGetCartCall(response, null);
    }

    private void handleGetCartCall(Response<CartResource> response, final DialogOnClickListener clickListener) {
        LoaderService.getInstance().hide(this);
        // Without a body, an extra-validation error is posted as a ContentValidationEvent for the
        // open fragment. An error with both message and detail shows those; anything else shows
        // the generic server error.
        if(response.body() == null) {
            if(response.errorBody() != null) {
                APIError apiError = RestService.convertAPIError(response.errorBody());
                if(apiError != null) {
                    if(apiError.getStatus() == ErrorType.FAILED_VALIDATION_EXTRA) {
                        BusProvider.getInstance().post(new ContentValidationEvent(apiError));
                        return;
                    } else if (!TextUtils.isEmpty(apiError.getMessage()) && !TextUtils.isEmpty(apiError.getDetail())) {
                        Utils.showErrorDialog(this, apiError.getMessage(), apiError.getDetail());
                        return;
                    }
                }
            }
            Utils.showErrorDialog(this, getTranslation("4022.App_genericServerError"));
        } else {
            // The returned cart replaces the static one before any follow-up step reads it.
            mCartResource = response.body();
            // A cart-level error message shows a dialog but does not stop the steps below.
            if (mCartResource.getCartErrorMessage() != null) {
                Utils.showErrorDialog(this, mCartResource.getCartErrorMessage(), null, clickListener);
            }
            // The back press goes through the full onBackPressed override, so the checks for the
            // visible fragment apply. For example, on the reservation info screen the default pop
            // returns to the overview.
            if (mGoBackToOverview) {
                onBackPressed();
                mGoBackToOverview = false;
            }
            // The overview refresh and auto-payment run only after the member is fetched again,
            // through checkIfAccountIsActivated.
            checkIfAccountIsActivated(true);
        }
    }

    public void updateCartOverview() {
        // Fragments that show the cart receive the new cart through the bus. The label is
        // recomputed and, if queued, payment starts, which may open the next requirement screen.
        BusProvider.getInstance().post(new CartResourceUpdatedEvent(mCartResource));
        updatePaymentButton();
        if (mStartPaymentAfterReservationInfo) {
            startPayment();
        }
    }

    @Override
    public void onFailure(@NonNull Call<CartResource> request, @NonNull Throwable t) {
        LoaderService.getInstance().hide(this);

    }

    public void updateCartLocal(CartResource cartResource) {
        // Replaces the shared cart without a server call, button refresh or bus event.
        mCartResource = cartResource;
    }

    @Override
    public void onReservationInfoChanged(CartResource cartResource) {
        // Same auto-payment rules as the reservation info event. Here the current cart is not
        // replaced first; the request comes from the cart the fragment passes in.
        if (isLmdDeal()) {
            if (mDeal instanceof LmdDealResource && ((LmdDealResource) mDeal).getForceDiscount() > 0) {
                mStartPaymentAfterReservationInfo = true;
            }
            if (mDeal instanceof LmdDealDetailsResource && ((LmdDealDetailsResource) mDeal).getForceDiscount() > 0) {
                mStartPaymentAfterReservationInfo = true;
            }
            if (mDeal instanceof LmdNearbyMapDealItem && ((LmdNearbyMapDealItem) mDeal).hasForceDiscount()) {
                mStartPaymentAfterReservationInfo = true;
            }
            if (isLastStep() && mPaymentOverviewBtnClicked) {
                mStartPaymentAfterReservationInfo = true;
            }
        }
        updateCart(new CartRequest(cartResource.getLmdReservationRequest()));
    }

    @Override
    public void onExtraOptionChanged(CartResource cartResource) {
        LoaderService.getInstance().show(this);
        CartRequest cartRequest = new CartRequest(cartResource.getLmdReservationRequest());
        // Sent directly instead of through updateCart, so the response only replaces the static
        // cart. No back step, bus event, member refresh or button label update follows.
        Call<CartResource> statusCall = RestService.getSDEndPoint().updateCart(mCartResource.getUnique(), cartRequest);
        statusCall.enqueue(new Callback<CartResource>() {
            @Override
            public void onResponse(@NonNull Call<CartResource> request, @NonNull Response<CartResource> response) {
                LoaderService.getInstance().hide(PaymentActivity.this);
                if (response.body() != null) {
                    PaymentActivity.mCartResource = response.body();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartResource> call, @NonNull Throwable t) {
                LoaderService.getInstance().hide(PaymentActivity.this);
            }
        });
    }

    private boolean isLmdDeal() {
        // Only LmdDealResource and LmdDealDetailsResource count here. The LmdNearbyMapDealItem
        // checks elsewhere run only inside this test.
        return mDeal instanceof LmdDealResource || mDeal instanceof LmdDealDetailsResource;
    }

    public void showHomeButton(boolean isEnabled) {
        // Expects an action bar; there is no null check as in onSetTitleEvent.
        getSupportActionBar().setDisplayHomeAsUpEnabled(isEnabled);
        getSupportActionBar().setHomeButtonEnabled(isEnabled);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onSetTitleEvent(SetTitleEventSD event) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(event.getTitle());
        }
    }

    private void openCreditCardForm(PaymentMethod.PaymentType paymentType) {
        if (mCartResource == null) {
            return;
        }
        // The sheet stays visible under the card form so the pay button can submit it through the
        // listener set in addButtonSheet.
        showButtonSheet();
        PaymentCreditCardFormFragment formFragment = PaymentCreditCardFormFragment.newInstance(mCartResource.getUnique(), paymentType);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
        ft.replace(R.id.fragment_container, formFragment, "PAYMENT_CREDIT_CARD_FORM");
        ft.addToBackStack("payment");
        ft.commit();
    }

    private void payWithBancontactApp() {
        if (mCartResource == null) {
            return;
        }
        LoaderService.getInstance().show(this);
        Call<PaymentStatusResource> statusCall = RestService.getSDEndPoint().startPayment(mCartResource.getUnique());
        statusCall.enqueue(new Callback<PaymentStatusResource>() {
            @Override
            public void onResponse(@NonNull Call<PaymentStatusResource> request, @NonNull Response<PaymentStatusResource> response) {
                LoaderService.getInstance().hide(PaymentActivity.this);
                // A response body launches the banking app. A requirement-not-met error shows a
                // dialog that releases the cart; other errors only hide the loader.
                if (response != null && response.body() != null) {
                    launchBancontactApp(response.body());
                } else if (response.errorBody() != null) {
                    APIError apiError = RestService.convertAPIError(response.errorBody());
                    if (apiError.getStatus() == ErrorType.PAYMENT_REQUIREMENT_NOT_MET) {
                        Utils.showErrorDialog(PaymentActivity.this, apiError.getAlert(), apiError.getDetail(), new DialogOnClickListener() {
                            @Override
                            public void onButtonClick() {
                                onReleaseCartEvent(new ReleaseCartEvent(null));
                            }
                        });
                    } else {
                        LoaderService.getInstance().hide(PaymentActivity.this);
                    }
                } else {
                    LoaderService.getInstance().hide(PaymentActivity.this);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
                LoaderService.getInstance().hide(PaymentActivity.this);
                Utils.showErrorDialog(PaymentActivity.this, t);
            }
        });
    }

    private void launchBancontactApp(final PaymentStatusResource paymentStatusResource) {
        Uri uri = Uri.parse(paymentStatusResource.getAdyenAppLink());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK opens the banking app in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getPackageManager();
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // link, and that case goes to the not-available dialog.
            startActivity(intent);
            showButtonSheet();
            // mPayButtonText holds the view found by an earlier updatePaymentButton call, such as
            // the one in onCreate.
            mPayButtonText.setText(getTranslation("7617.App_bancontactAppOpenBankingAppButton").toUpperCase());
            PaymentBancontactApp bancontactAppFragment = PaymentBancontactApp.newInstance(mCartResource.getUnique());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
            ft.replace(R.id.fragment_container, bancontactAppFragment, "PAYMENT_BANCONTACT_APP");
            ft.addToBackStack("payment");
            ft.commit();
        } catch (ActivityNotFoundException e) {
            showAppIsNotAvailableDialog();
        }
    }

    protected void showAppIsNotAvailableDialog() {
        if(mAlertDialog != null && mAlertDialog.isShowing()) {
            return;
        }
        // The cart is released before the user picks an option, so choosing another method starts
        // from a released cart.
        releaseCart(null);
        mAlertDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setPositiveButton(getTranslation("7622.App_alertBancontactAppNoAppAvailableButtonPayDifferent"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Paying differently opens the method list; the back button only
                                // closes the dialog.
                                selectPaymentMethod();
                            }
                        })
                .setNegativeButton(getTranslation("7621.App_alertBancontactAppNoAppAvailableBackButton"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setTitle(getTranslation("7619.App_alertBancontactAppNoAppAvailableTitle"))
                .setMessage(getTranslation("7620.App_alertBancontactAppNoAppAvailableMessage"))
                .setCancelable(false)
                .create();

        if (!isFinishing()) {
            mAlertDialog.show();
        }
    }

    public void checkPaymentStatus(final PaymentStatusPollingCallBack callBack) {
        if (mCartResource == null) {
            return;
        }
        // Asks the server for the payment status of the current cart; a null cart returns without
        // calling the callback. The callback gets true for any status other than ready, even when
        // the result is not acted on.
        Call<PaymentStatusResource> call = RestService.getSDEndPoint().getPaymentStatus(mCartResource.getUnique());
        call.enqueue(new Callback<PaymentStatusResource>() {
            @Override
            public void onResponse(@NonNull Call<PaymentStatusResource> call, @NonNull Response<PaymentStatusResource> response) {
                if (response.body() != null) {
                    PaymentStatusResource paymentStatusResource = response.body();
                    if (paymentStatusResource.getStatus() != PaymentStatusResource.Status.ready) {
                        callBack.didGetPaymentStatus(true);
                    }
                    // With polling switched off, the status is reported to the callback only and
                    // the screen stays as it is.
                    if (!canPollPaymentStatus) {
                        return;
                    }
                    // complete opens the voucher for split payments, otherwise the PAYED status.
                    // pending shows PROCESSING, and init shows PENDING with a retry button for the
                    // returned link. ready or any other value changes nothing, and network
                    // failures are ignored.
                    switch (paymentStatusResource.getStatus()) {
                        case complete:
                            if(paymentStatusResource.isSplitPayment()) {
                                Navigate.goToVoucher(PaymentActivity.this,null,paymentStatusResource.getVoucherInfoLink(), paymentStatusResource.isBankTransferPayment(),false,false);
                            } else {
                                showPaymentStatus(PaymentStatusFragment.Status.PAYED, paymentStatusResource);
                            }
                            break;
                        case pending:
                            showPaymentStatus(PaymentStatusFragment.Status.PROCESSING, null);
                            break;
                        case init:
                            showPaymentStatus(PaymentStatusFragment.Status.PENDING, null);
                            final Uri uri = Uri.parse(paymentStatusResource.getAdyenLink());
                            addButtonSheetPaymentPending(uri);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
            }
        });
    }

    public void updateCart(CartRequest cartRequest) {
        LoaderService.getInstance().show(this);
        // All changes sent here are answered in onResponse or onFailure of this activity. The
        // loader shown here is hidden by handleGetCartCall and updatePaymentButton.
        Call<CartResource> statusCall = RestService.getSDEndPoint().updateCart(mCartResource.getUnique(), cartRequest);
        statusCall.enqueue(this);
    }

    @OnClick(R.id.fragment_container)
    void onOverlayClicked() {
        // A tap on the fragment container is handled like a back press, including the abort dialog
        // on the overview.
        onBackPressed();
    }


    @Subscribe
    public void onPayedEvent(PayedEvent paidEvent) {

    }
}
