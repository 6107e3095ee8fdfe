/*
 * Runs checkout for one cart. It opens on an overview fragment, and the pay button walks the user
 * through each unmet cart requirement: address, payment method, reservation info or multi-deal
 * choice. Once none are left, it starts payment with the selected method and shows a status
 * fragment. The cart lives in a static field set by launch and replaced by each server response.
 * updateCart sends changes with the activity itself as the Retrofit callback, so handleGetCartCall
 * refreshes member data and then updateCartOverview, which may call startPayment again. Results
 * come back as VIEW intents carrying a merchantReference, as a Google Pay activity result, or
 * through checkPaymentStatus polling gated by canPollPaymentStatus.
 */
package app.nl.galralix.features.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.nl.galralix.BaseActivity;
import app.nl.galralix.R;
import app.nl.galralix.data.events.AddressChangedEvent;
import app.nl.galralix.data.events.AvailabilityNumEntitiesEvent;
import app.nl.galralix.data.events.BottomSheetEvent;
import app.nl.galralix.data.events.CartResourceUpdatedEvent;
import app.nl.galralix.data.events.ContentValidationEvent;
import app.nl.galralix.data.events.DeleteEvent;
import app.nl.galralix.data.events.ForcePaymentMethodCartEvent;
import app.nl.galralix.data.events.NumberOfTypeReservationEvent;
import app.nl.galralix.data.events.PaymentInfoMessageEvent;
import app.nl.galralix.data.events.PaymentMethodEvent;
import app.nl.galralix.data.events.PaymentStatusEvent;
import app.nl.galralix.data.events.ReleaseCartEvent;
import app.nl.galralix.data.events.ReservationInfoChangedEvent;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.data.events.ShowAppBarEvent;
import app.nl.galralix.data.events.SplitPaymentMethodEvent;
import app.nl.galralix.data.events.ToggleMenuEvent;
import app.nl.galralix.data.events.UpdateMultiDealEvent;
import app.nl.galralix.databinding.ActivityPaymentBinding;
import app.nl.galralix.features.member.activity.MemberAddressActivity;
import app.nl.galralix.features.member.activity.MemberPhoneNumberActivity;
import app.nl.galralix.features.member.activity.Origin;
import app.nl.galralix.features.payment.googlePay.GooglePayParameters;
import app.nl.galralix.features.payment.googlePay.GooglePayToken;
import app.nl.galralix.features.payment.googlePay.GooglePayUtils;
import app.nl.galralix.fragment.PaymentBancontactApp;
import app.nl.galralix.fragment.PaymentCreditCardFormFragment;
import app.nl.galralix.fragment.PaymentMethodsFragment;
import app.nl.galralix.fragment.PaymentMultiDealCardsFragment;
import app.nl.galralix.fragment.PaymentMultiDealCartFragment;
import app.nl.galralix.fragment.PaymentMultiDealTabFragment;
import app.nl.galralix.fragment.PaymentOverviewFragment;
import app.nl.galralix.fragment.PaymentReservationInfoFragment;
import app.nl.galralix.fragment.PaymentStatusFragment;
import app.nl.galralix.fragment.PaymentTimeFragment;
import app.nl.galralix.listener.DialogOnClickListener;
import app.nl.galralix.listener.PaymentStatusPollingCallBack;
import app.nl.galralix.listener.ReloadCartCallback;
import app.nl.galralix.models.requests.CartRequest;
import app.nl.galralix.models.requests.PaymentSplitPaymentRequest;
import app.nl.galralix.models.requests.ReservationInfoRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.ActiveCartResource;
import app.nl.galralix.models.resources.Alert;
import app.nl.galralix.models.resources.AnalyticsResource;
import app.nl.galralix.models.resources.AvailabilityAmountOptionResource;
import app.nl.galralix.models.resources.AvailabilityMultiDealResource;
import app.nl.galralix.models.resources.CartCompleteResource;
import app.nl.galralix.models.resources.CartPaymentMethodType;
import app.nl.galralix.models.resources.CartResource;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.MultiDealCardSettings;
import app.nl.galralix.models.resources.PaymentMethod;
import app.nl.galralix.models.resources.PaymentStatusResource;
import app.nl.galralix.models.resources.PhoneNumberResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.analytics.AnalyticsService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Constants;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the Retrofit callback for every plain cart update (updateCart, clearPaymentMethod and
 * the cart fetched after releaseCart), so all of those responses meet in handleGetCartCall. It
 * also receives time-selection results from PaymentTimeFragment and extra-option changes from the
 * overview fragment.
 */
public class PaymentActivity extends BaseActivity implements PaymentTimeFragment.OnTimeSelectListener, Callback<CartResource>, PaymentOverviewFragment.OnExtraReservationOptionListener {

  /**
   * Query key read from a returned payment URL. Its value is the cart unique: when it matches the
   * held cart the payment is completed at once, otherwise the cart is reloaded by that value
   * first.
   */
  private static final String MERCHANT_REFERENCE_KEY = "merchantReference";

  /**
   * Extras put on the result intent by finishIntentForOpenReservation, read by whatever started
   * this activity with a request code.
   */
  public static final String ACTIVE_CART_KEY = "ActiveCart";
  public static final String SPLIT_PAYMENT_KEY = "SplitPayment";
  public static final String FINISHED_KEY = "finished";

  /**
   * Captured in onCreateOptionsMenu; toggleDelete and toggleDeleteRecurringPayment address item 0
   * of it, so they only work after the menu has been created.
   */
  private Menu mOptionsMenu;

  AppBarLayout mAppBarLayout;
  ConstraintLayout mContainer;
  LinearLayout mBottomSheet;
  FrameLayout fragmentContainer;
  RelativeLayout mPaymentButton;
  Toolbar mToolbar;
  BottomSheetLayout mBottomSheetTimes;

  private TextView mPayButtonText;

  private Animation mAnimSlideUp;
  private Animation mAnimSlideDown;
  /**
   * True while a multi-deal choice is required before anything else; back on any multi-deal screen
   * then opens the abort dialog instead of leaving. Cleared once a deal is picked.
   */
  private boolean mForceSelection = false;
  /**
   * Set when the bottom pay button is tapped and cleared in startPayment once no requirement is
   * left. For LMD deals it decides whether finishing reservation info leads straight on to
   * payment.
   */
  private boolean mPaymentOverviewBtnClicked = false;
  /**
   * When true, updateCartOverview calls startPayment after the next cart response, so saving a
   * method or reservation info continues into payment without another tap. showStatusPayment and
   * releaseCart clear it.
   */
  private boolean mStartPaymentAfterReservationInfo = false;
  /**
   * When true, handleGetCartCall calls onBackPressed after a successful cart update, taking the
   * user off the editing screen, and then resets it.
   */
  private boolean mGoBackToOverview = false;
  /**
   * Gate read by checkPaymentStatus: while false, poll results are dropped. It is cleared while a
   * cart reload, a returned payment URL or a dialog is being handled, and set again when those
   * finish.
   */
  private boolean canPollPaymentStatus = true;
  /**
   * Guards payWithRecurring against starting twice. It is cleared on failure or on PAYED; after
   * PENDING it stays set.
   */
  private boolean isPaymentInprogress = false;
  /**
   * Makes trackPurchaseIfNeeded send the purchase payload at most once per activity instance.
   */
  private boolean didTrackPurchase = false;
  /**
   * Static, set once an external payment URL has been opened. A back press on a pending status
   * screen then asks to abort the order rather than showing the try-again dialog.
   */
  private static boolean mPaymentUrlStarted;

  /**
   * Static, so launch can set it before the instance exists. onCreate consumes it once and resets
   * it.
   */
  private static boolean mShowTimeSelection;
  /**
   * Static cart shared by launch and every instance. Each cart response replaces it, and onDestroy
   * sets it to null, so an instance created without launch finds no cart.
   */
  private static CartResource cartResource;
  private PaymentStatusFragment.Status mPaymentStatus;
  private PaymentOverviewFragment paymentOverviewFragment;
  private PaymentStatusFragment paymentStatusFragment;
  private AlertDialog mAlertDialog;
  /**
   * When true, the add-to-cart analytics event in handleActiveCart is skipped once and the flag is
   * reset.
   */
  public static boolean didStartFromActiveCart = false;
  private VoucherCountBottomSheetDialogFragment voucherCountBottomSheet = null;
  // Google Pay String Constants
  private String TOKEN_KEY = "token";
  /**
   * Keys for walking the Google Pay PaymentData JSON down to the token in handleGooglePaySuccess.
   */
  private String TOKENIZATION_DATA_KEY = "tokenizationData";
  private String PAYMENT_METHODS_DATA_KEY = "paymentMethodData";

  private ActivityPaymentBinding binding;

  /**
   * The intent carries no cart; the cart is handed over through the static field, which the new
   * instance reads in onCreate.
   */
  public static void launch(Activity activity, CartResource cartResource) {
    Intent intent = new Intent(activity, PaymentActivity.class);

    PaymentActivity.cartResource = cartResource;

    activity.startActivity(intent);
  }

  /**
   * Same hand-over as above, but started for a result. finishIntentForOpenReservation returns its
   * ACTIVE_CART_KEY result to the caller under this request code.
   */
  public static void launch(Activity activity, CartResource cartResource, int requestCode) {
    Intent intent = new Intent(activity, PaymentActivity.class);

    PaymentActivity.cartResource = cartResource;

    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * @param activity
   * @param cartResource
   * @param showTimeSelection whether to open the reservation time selection
   */
  public static void launch(Activity activity, CartResource cartResource, boolean showTimeSelection) {
    // Also sets the static time-selection flag, so onCreate opens the reservation calendar right
    // after the overview.
    Intent intent = new Intent(activity, PaymentActivity.class);

    PaymentActivity.cartResource = cartResource;
    mShowTimeSelection = showTimeSelection;

    activity.startActivity(intent);
  }

  /**
   * Builds the views, handles a returned payment URL, then without a cart either stops or
   * finishes. With a cart it shows the overview and button sheet and opens any screen that must
   * come first. The redirect is handled before the cart check because its handling can reload the
   * cart by its merchant reference even when the static cart is gone.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityPaymentBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    Tablet.init(this);


    mContainer = binding.getRoot();
    mContainer.setOnClickListener(view -> onOverlayClicked());
    fragmentContainer = binding.fragmentContainer;
    fragmentContainer.setOnClickListener(view -> onFragmentContainerClicked());

    mAppBarLayout = binding.appBar;
    mBottomSheet = binding.paymentSheet.bottomsheet;
    mPaymentButton = binding.paymentSheet.rlBtnPayment;
    mToolbar = binding.toolbar;
    mBottomSheetTimes = binding.bottomsheetTimes;

    setSupportActionBar(mToolbar);
    initAnimation();

    mPaymentStatus = PaymentStatusFragment.Status.NOT_STARTED;

    setTitle(getTranslation("4213.App_cartOverview"));

    // Shows the back button. Handled in [onOptionsItemSelected()]
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Handle payment result returned through a VIEW intent
    if (getIntent() != null) {
      String action = getIntent().getAction();

      if (action != null && Intent.ACTION_VIEW.equals(action)) {
        handlePaymentResponse(getIntent());
      }
    }

    // With no cart this only returns; the redirect handling above may still load one. The activity
    // finishes when it was not opened through a VIEW intent.
    if (cartResource == null) {
      // A missing cart is logged and the activity finished only when it wasn't opened by a VIEW
      // intent; for a redirect, the reload started above fills the cart later.
      if (getIntent() == null || !Intent.ACTION_VIEW.equals(getIntent().getAction())) {
        FirebaseCrashlytics.getInstance().recordException(new Exception("Returned to PaymentActivity without any data"));
        finish();
      }
      return;
    }

    // The overview must be committed before updatePaymentButton, which sets the text inside the
    // bottom sheet and hides the loader.
    showPaymentOverview();
    updatePaymentButton();

    if (mPaymentStatus == PaymentStatusFragment.Status.NOT_STARTED) {

      // Load Payment Layout & Button
      addButtonSheet();

      // A cart whose multi_deal requirement is unmet gets the deal picker first, with
      // forceSelection true so back asks to abort instead of leaving the picker.
      if (needToSelectMultiDeal()) {
        selectMultiDeal(true);
      }

      // Open calendar.
      if (mShowTimeSelection) {
        // Reset before opening so an instance launched later without the flag doesn't reopen the
        // calendar.
        mShowTimeSelection = false;
        selectReservationDate();
      }

      // Sends add-to-cart analytics unless the cart came from the active-cart flow.
      handleActiveCart();
      setupWhatsAppButton();

    } else {
      getSupportFragmentManager().popBackStackImmediate("payment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
      getActiveCart(mPaymentStatus, null);
    }
  }

  /**
   * With a null cart nothing is tracked. didStartFromActiveCart is a one-shot switch: true
   * suppresses tracking for this launch and is reset here.
   */
  private void handleActiveCart() {

    if (cartResource == null) {
      return;
    }

    if (!didStartFromActiveCart) {
      AnalyticsResource analytics = cartResource.getAnalytics();

      if (analytics != null) {
        AnalyticsService.INSTANCE.trackAddToCart(analytics);
      }
    } else {
      didStartFromActiveCart = false;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The @Subscribe handlers below receive bus events only between this register and the
    // unregister in onPause.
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
    // Clearing the static cart here means a recreated instance that wasn't launched with a cart
    // finishes in onCreate.
    clearData();
    LoaderService.getInstance().hide(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // The voucher-count sheet is kept in a field only so that it can be told about configuration
    // changes here.
    if (voucherCountBottomSheet != null) {
      voucherCountBottomSheet.configurationChanged();
    }
  }

  private void clearData() {
    cartResource = null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putSerializable("cart", cartResource);
    outState.putBoolean("paymentUrlStarted", mPaymentUrlStarted);
    super.onSaveInstanceState(outState);
    outState.clear();
  }

  // Capture payment result returned through a VIEW intent
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    String action = intent.getAction();
    if (action != null && Intent.ACTION_VIEW.equals(action)) {
      // The loader is shown and polling paused so a poll result can't replace the screen while the
      // server confirms the redirect. The completion and invalid-intent paths turn polling back
      // on.
      LoaderService.getInstance().show(this);
      canPollPaymentStatus = false;
      handlePaymentResponse(intent);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.settings, menu);
    mOptionsMenu = menu;
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    // Handle item selection
    int id = item.getItemId();
    // The toolbar up arrow goes through onBackPressed, so it gets the same abort and cancel
    // dialogs as the system back key.
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }

    if (id == R.id.action_settings) {
      // The settings item is treated as delete: it only posts a DeleteEvent for whichever bus
      // subscriber handles it.
      BusProvider.getInstance().post(new DeleteEvent());

      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Routed through getActiveCart so that an open reservation finishes the activity before any
   * status screen is shown.
   */
  @Subscribe
  public void onPaymentStatusEvent(PaymentStatusEvent event) {
    getActiveCart(event.getStatus(), null);
  }

  @Subscribe
  public void onSelectedPaymentMethodEvent(PaymentMethodEvent event) {

    PaymentMethod paymentMethod = event.getPaymentMethod();

    // If saving the method leaves at most one unmet requirement and reservation info is seen or
    // absent, the cart response will start payment directly and the method screen stays. Otherwise
    // every "payment" back-stack entry is popped, back to the overview.
    mStartPaymentAfterReservationInfo = isBuyLastStep();

    if (!mStartPaymentAfterReservationInfo) {
      getSupportFragmentManager().popBackStackImmediate("payment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    // Reset so that handleGetCartCall doesn't pop a second screen after the pop above.
    mGoBackToOverview = false;

    CartRequest cartRequest = new CartRequest(paymentMethod);
    updateCart(cartRequest);
  }

  /**
   * Asks the server to set up split payment for the cart; a ready or complete answer opens the
   * personal split-payment form in the web view.
   */
  @Subscribe
  public void onSplitPaymentMethodEvent(SplitPaymentMethodEvent event) {


    mGoBackToOverview = true;

    LoaderService.getInstance().show(this);

    PaymentSplitPaymentRequest paymentrequest = new PaymentSplitPaymentRequest();
    RestService.getSDEndPoint().updateSplitPayment(cartResource.getUnique(), paymentrequest).enqueue(new Callback<PaymentStatusResource>() {

      @Override
      public void onResponse(@NonNull Call<PaymentStatusResource> call, @NonNull Response<PaymentStatusResource> response) {
        LoaderService.getInstance().hide(PaymentActivity.this);

        // Without a body only a PAYMENT_REQUIREMENT_NOT_MET error gets a dialog; confirming it
        // posts ReleaseCartEvent, which releases the cart through releaseCart. Other errors only
        // hide the loader.
        if (response == null || response.body() == null) {

          if (response.errorBody() != null) {

            APIError apiError = RestService.convertAPIError(response.errorBody());

            if (apiError.getStatus() == ErrorType.PAYMENT_REQUIREMENT_NOT_MET) {
              Utils.showErrorDialog(PaymentActivity.this, apiError.getAlert(), apiError.getDetail(), new DialogOnClickListener() {
                @Override
                public void onButtonClick() {
                  BusProvider.getInstance().post(new ReleaseCartEvent(null));
                }
              });
            }
          }

        } else {
          PaymentStatusResource paymentStatusResource = response.body();

          // Statuses other than ready and complete leave the screen unchanged.
          switch (paymentStatusResource.getStatus()) {
            case ready:
            case complete:
              initSplitPayment(paymentStatusResource);
              break;
          }
        }
      }

      @Override
      public void onFailure(@NotNull Call<PaymentStatusResource> call, @NotNull Throwable t) {
        LoaderService.getInstance().hide(PaymentActivity.this);
      }
    });
  }

  /**
   * The new reservation info replaces the cart locally before it is sent, and the auto-start flag
   * is decided first so that updateCartOverview sees it when the response arrives.
   */
  @Subscribe
  public void onReservationInfoChangedEvent(ReservationInfoChangedEvent event) {
    cartResource = event.getCartResource();

    startPaymentAfterReservationInfoIfNecessary();

    updateCart(new CartRequest(cartResource.getReservationInfo()));
  }

  /**
   * Applies to LMD deals only. A forced-discount deal always continues into payment after
   * reservation info; otherwise it does so when this is the last step and the user got here
   * through the pay button. It only ever sets the flag, never clears it.
   */
  public void startPaymentAfterReservationInfoIfNecessary() {
    if (isLmdDeal()) {
      if (cartResource.getDealInfo().hasForceDiscount()) {
        mStartPaymentAfterReservationInfo = true;
      }
      if (isLastStep() && mPaymentOverviewBtnClicked) {
        mStartPaymentAfterReservationInfo = true;
      }
    }
  }

  /**
   * A cart on the event replaces the held one. A chosen amount is sent to the server with
   * mGoBackToOverview false, so the user stays on the current screen.
   */
  @Subscribe
  public void onNumberOfTypeReservationEvent(NumberOfTypeReservationEvent event) {

    if (event.getCartResource() != null) {
      cartResource = event.getCartResource();
    }

    if (event.getAmountWrapper() != null) {
      mGoBackToOverview = false;

      onAmountSelected(event.getAmount(), event.getNumberOfType(), null);
    }

    updatePaymentButton();
  }

  @Subscribe
  public void onUpdateMultiDealEvent(UpdateMultiDealEvent event) {

    if (event.getDeal() != null) {
      updateCartDeal(event.getDeal().getUnique());
    }
    mForceSelection = false;
  }

  /**
   * Calls super.onBackPressed directly so the multi-deal abort checks in the override are skipped.
   * The force flag is then cleared and the cart switched to the chosen deal.
   */
  public void didSelectAvailabilityMultiDeal(AvailabilityMultiDealResource deal) {
    // Go back to deal overview
    super.onBackPressed();

    mForceSelection = false;
    updateCartDeal(deal.getUnique());
  }

  /**
   * Keeps the cart's current deal-item amount and only changes which deal it belongs to.
   */
  private void updateCartDeal(String dealUnique) {

    CartRequest request = new CartRequest(dealUnique, cartResource.getDealItemAmount().intValue());
    updateCart(request);
  }

  /**
   * Shows or hides the first menu item, the delete action inflated from R.menu.settings.
   */
  @Subscribe
  public void toggleDelete(ToggleMenuEvent event) {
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

  /**
   * The info row is shown only when the event asks for it and the cart both allows and holds a
   * message. The message is run through getFilteredTranslation and rendered as HTML; in every
   * other case the row is hidden.
   */
  @Subscribe
  public void onPaymentInfoMessageEvent(PaymentInfoMessageEvent event) {
    FrameLayout fl_info_message_wrapper = mBottomSheet.findViewById(R.id.fl_info_message_wrapper);

    if (cartResource != null && cartResource.shouldShowInfoMessage() && event.isShow()) {
      TextView txt_info_message = mBottomSheet.findViewById(R.id.txt_info_message);
      String message = cartResource.getCartInfoMessage();
      txt_info_message.setText(Html.fromHtml(getFilteredTranslation(message)));
      fl_info_message_wrapper.setVisibility(View.VISIBLE);
    } else {
      fl_info_message_wrapper.setVisibility(View.GONE);
    }
  }

  @Subscribe
  public void onAddressChangedEvent(AddressChangedEvent event) {
    CartRequest cartRequest = new CartRequest(event.getAddressResource());
    updateCart(cartRequest);
  }

  @Subscribe
  public void onSetToolAndNavigationBarEvent(SetToolAndNavigationBarEvent event) {
    showHomeButton(event.hasHomeButton());

  }

  @Subscribe
  public void onReleaseCartEvent(ReleaseCartEvent event) {
    releaseCart(event.getDialogInterface());
  }

  /**
   * Releases the cart first and, on a response body, sets the forced method. The auto-start flag
   * is set beforehand so that the resulting cart response goes straight into startPayment.
   */
  @Subscribe
  public void onForcePaymentMethodCartEvent(ForcePaymentMethodCartEvent event) {
    final CartRequest cartRequest = new CartRequest(event.getPaymentMethod());

    mStartPaymentAfterReservationInfo = true;
    LoaderService.getInstance().show(this);
    RestService.getSDEndPoint().releaseCart(cartResource.getUnique()).enqueue(new Callback<PaymentStatusResource>() {
      @Override public void onResponse(@NotNull Call<PaymentStatusResource> call, @NotNull Response<PaymentStatusResource> response) {
        if (response.body() != null) {
          updateCart(cartRequest);
        } else {
          LoaderService.getInstance().hide(PaymentActivity.this);
        }
      }

      @Override public void onFailure(@NotNull Call<PaymentStatusResource> call, @NotNull Throwable t) {
        LoaderService.getInstance().hide(PaymentActivity.this);
      }
    });
  }

  @Subscribe
  public void onBottomSheetEvent(BottomSheetEvent event) {
    if (event.isShow()) {
      showButtonSheet();
    } else {
      hideButtonSheet();
    }
  }

  @Subscribe
  public void onAvailabilityNumEntitiesEvent(AvailabilityNumEntitiesEvent event) {
    ArrayList<AvailabilityAmountOptionResource> bottomSheetEntities = event.getAllEntities();
    if (bottomSheetEntities != null) {
      showNumEntitiesBottomSheet(bottomSheetEntities, event.getTitle());
    }
  }

  /**
   * True only when the cart has a multi_deal requirement that is not yet met; a null cart gives
   * false.
   */
  private boolean needToSelectMultiDeal() {
    return cartResource != null && cartResource.hasRequirement(CartResource.RequirementName.multi_deal) && !cartResource.isRequirementMet(CartResource.RequirementName.multi_deal);
  }

  /**
   * Opens the screen for the cart's next unmet requirement and returns true, which makes
   * startPayment stop there. It returns false for a null cart or when the requirement has no
   * screen.
   */
  public boolean goToNextRequirement() {
    if (cartResource == null) {
      return false;
    }

    // The server's next requirement can be overridden: if reservation info exists but its extra
    // info hasn't been seen, the reservation screen wins. For example a next requirement of
    // method_type with unseen reservation info opens reservation info first.
    CartResource.RequirementName requirement = cartResource.getNextRequirement();

    // Reservation info comes first while its extra info hasn't been seen yet
    if (cartResource.getReservationInfo() != null && !cartResource.getReservationInfo().hasSeenExtraInfo()) {
      requirement = CartResource.RequirementName.reservation;
    }

    switch (requirement) {
      case address:
      case iban:
        selectShippingAddress();
        return true;
      case method_type:
      case method_reference:
        selectPaymentMethod();
        return true;
      // Both phone and reservation open the reservation info screen.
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

  // Handle payment result returned through a VIEW intent
  private void handlePaymentResponse(Intent intent) {

    // Reads the merchantReference from the returned URL's query. A URL without that key is logged
    // as invalid, which also hides the loader and resumes polling.
    String url = intent.getDataString();

    Uri uri = Uri.parse(url);
    String query = uri.getQuery();
    HashMap<String, String> queryPairs = parseQueryPairs(query);

    String merchantReference = queryPairs.get(MERCHANT_REFERENCE_KEY);

    if (merchantReference != null) {
      // A null static cart, for example after the process was recreated, or a cart other than the
      // one paid, is loaded by the reference before completion so later screens use the paid cart.
      if (cartResource == null || !merchantReference.equals(cartResource.getUnique())) {
        reloadCartAndCompletePayment(queryPairs, merchantReference);
        FirebaseCrashlytics.getInstance().log("Intent URL: " + url);
        FirebaseCrashlytics.getInstance().recordException(new Exception("handlePaymentResponse - Triggered reloadCartAndCompletePayment because cartResource is NULL or does not match the merchant reference"));
      } else {
        completePayment(queryPairs, merchantReference);
      }
    } else {
      handleInvalidIntent(url);
    }
  }

  /**
   * Splits the query on "&" and each pair on its first "=". For "a=1&b&c=x=y" this yields a→"1",
   * b→"" and c→"x=y". Values are not URL-decoded, a repeated key keeps its last value, and a null
   * query gives an empty map.
   */
  private HashMap<String, String> parseQueryPairs(String query) {
    HashMap<String, String> queryPairs = new HashMap<>();
    if (query == null) {
      return queryPairs;
    }
    String[] pairs = query.split("&");
    for (String pair : pairs) {
      int idx = pair.indexOf("=");
      String key = idx == -1 ? pair : pair.substring(0, idx);
      String value = idx == -1 ? "" : pair.substring(idx + 1);
      queryPairs.put(key, value);
    }
    return queryPairs;
  }

  /**
   * Completion runs after the reload whether it succeeded or not; the callback ignores its flag.
   */
  private void reloadCartAndCompletePayment(HashMap<String, String> queryPairs, String merchantReference) {
    reloadCart(merchantReference, reloaded -> completePayment(queryPairs, merchantReference));
  }

  /**
   * Undoes what onNewIntent set up: polling resumes and the loader is hidden.
   */
  private void handleInvalidIntent(String url) {
    FirebaseCrashlytics.getInstance().log("Intent URL: " + url);
    FirebaseCrashlytics.getInstance().recordException(new Exception("Invalid Intent - Missing merchantReference"));
    canPollPaymentStatus = true;
    LoaderService.getInstance().hide(this);
  }

  private void completePayment(HashMap<String, String> queryPairs, final String merchantReference) {
    // Every query pair from the return URL is forwarded to the server. A response without a body
    // hides the loader and resumes polling; only a transport failure reaches
    // handleOnCartCompleteFailure.
    RestService.getSDEndPoint().completePayment(merchantReference, queryPairs).enqueue(new Callback<CartCompleteResource>() {
      @Override
      public void onResponse(@NotNull Call<CartCompleteResource> call, @NotNull Response<CartCompleteResource> response) {
        CartCompleteResource cartCompleteResource = response.body();

        if (cartCompleteResource != null) {
          handleOnCartCompleteSuccess(cartCompleteResource);
        } else {
          canPollPaymentStatus = true;
          LoaderService.getInstance().hide(PaymentActivity.this);
        }
      }

      @Override
      public void onFailure(@NotNull Call<CartCompleteResource> call, @NotNull Throwable t) {
        handleOnCartCompleteFailure(merchantReference);
      }
    });
  }

  private void replaceCart(CartCompleteResource cartCompleteResource) {
    // Loads the cart named by the complete response, then hands the result to handlePaymentFailed.
    reloadCart(cartCompleteResource.getUnique(), loaded -> handlePaymentFailed(cartCompleteResource));
  }

  /**
   * AUTHORISED moves to the processing status screen. CANCELLED, REFUSED, FAILED and UNKNOWN go
   * through failure handling. A null checkout response, or any result not listed, leaves the
   * screen as it is.
   */
  private void handleOnCartCompleteSuccess(final CartCompleteResource cartCompleteResource) {

    CartCompleteResource.CheckoutResponse checkoutResponse = cartCompleteResource.getCheckoutResponse();

    if (checkoutResponse == null) return;
    switch (checkoutResponse.getResult()) {
      case CANCELLED:
      case REFUSED:
      case FAILED:
      case UNKNOWN:
        handleFailedCheckout(cartCompleteResource);
        break;
      case AUTHORISED:
        handleAuthorizedCheckout();
    }
  }

  /**
   * Shows the processing status, which turns polling on and sets the continue-shopping button.
   */
  private void handleAuthorizedCheckout() {
    mPaymentStatus = PaymentStatusFragment.Status.PROCESSING;
    showStatusPayment(mPaymentStatus, null);
  }

  /**
   * When the completed cart differs from the held one, that cart is loaded first so the failure is
   * shown against it.
   */
  private void handleFailedCheckout(final CartCompleteResource cartCompleteResource) {
    // payment went wrong, but we have a different cart ?
    if (cartResource != null && !cartResource.getUnique().equals(cartCompleteResource.getUnique())) {
      replaceCart(cartCompleteResource);

      FirebaseCrashlytics.getInstance().recordException(new Exception("handleFailedCheckout - Triggered replaceCart because the unique identifiers of the current cartResource and the incoming resource do not match"));

    } else {
      handlePaymentFailed(cartCompleteResource);
    }
  }

  /**
   * Without an alert the cart is only reloaded, which refreshes the button. With one, the overview
   * and button sheet are rebuilt and the alert shown; confirming the alert releases the cart so it
   * can be paid again.
   */
  private void handlePaymentFailed(CartCompleteResource cartCompleteResource) {
    Alert alert = cartCompleteResource.getCheckoutResponse().getAlert();

    if (alert == null) {
      this.reloadCart(loaded -> {
      });
    } else {
      showPaymentOverview();
      addButtonSheet();

      updatePaymentButton();

      Utils.showErrorDialog(this, alert, "", () -> releaseCart(null));
    }
  }

  /**
   * On a transport failure without a cart nothing can be shown, so the activity finishes.
   * Otherwise the cart is reloaded by reference and the status screen shown with the current
   * mPaymentStatus.
   */
  private void handleOnCartCompleteFailure(String merchantReference) {
    LoaderService.getInstance().hide(this);

    // if no cart we don't have any data
    if (cartResource == null) {
      finish();
    } else {
      reloadCart(merchantReference, loaded -> showStatusPayment(mPaymentStatus, null));
    }
  }

  /**
   * Does nothing for a null cart. The auto-start flag is cleared first so the refreshed cart
   * doesn't start payment again. A released cart is fetched from its link with this activity as
   * callback, so it arrives through handleGetCartCall; the dialog is dismissed only on a body or a
   * failure.
   */
  public void releaseCart(final DialogInterface dialogInterface) {
    if (cartResource != null) {
      mStartPaymentAfterReservationInfo = false;
      LoaderService.getInstance().show(this);
      RestService.getSDEndPoint().releaseCart(cartResource.getUnique()).enqueue(new Callback<PaymentStatusResource>() {
        @Override public void onResponse(@NonNull Call<PaymentStatusResource> call, @NonNull Response<PaymentStatusResource> response) {
          // Polling resumes on every outcome of the release.
          canPollPaymentStatus = true;
          if (response.body() != null) {
            PaymentStatusResource paymentStatusResource = response.body();
            RestService.getSDEndPoint().getCart(paymentStatusResource.getCartLink()).enqueue(PaymentActivity.this);
            if (dialogInterface != null) {
              dialogInterface.dismiss();
            }
          } else {
            LoaderService.getInstance().hide(PaymentActivity.this);
          }
        }

        @Override public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
          canPollPaymentStatus = true;
          if (dialogInterface != null) {
            dialogInterface.dismiss();
          }
          LoaderService.getInstance().hide(PaymentActivity.this);
        }
      });
    }
  }

  /**
   * Builds the button label from the next requirement, with the same reservation override as
   * goToNextRequirement. It also hides the loader, being the common last step after a cart
   * arrives; with a null cart it returns before that.
   */
  public void updatePaymentButton() {
    String title = "";

    if (cartResource == null) return;

    CartResource.RequirementName requirement = cartResource.getNextRequirement();

    // Reservation info comes first while its extra info hasn't been seen yet
    if (cartResource.getReservationInfo() != null && !cartResource.getReservationInfo().hasSeenExtraInfo()) {
      requirement = CartResource.RequirementName.reservation;
    }

    switch (requirement) {
      case address:
      case iban:
        title = getTranslation("3681.App_buttonAddShippingAddress");
        break;
      case method_reference:
      case method_type:
        title = getTranslation("3680.App_buttonSelectPaymentMethod");
        break;
      case phone:
        title = getTranslation("3682.App_selectPhonenumberLabel");
        break;
      case reservation:
        title = getTranslation("5073.App_addReservationDetailsButtonTitle");
        break;
      case none: {
        title = getCompletePaymentButtonLabel();
        PaymentMethod paymentMethod = cartResource.getSelectedPaymentMethod();

        // For example, with requirement none and a selected iDeal method titled "X", the ":name"
        // in the complete label becomes "iDeal: X". A recurring method swaps in its own label
        // instead.
        if (paymentMethod != null) {
          if (paymentMethod.getPaymentType().isIdeal()) {
            title = title.replace(":name", String.format("iDeal: %s", paymentMethod.getTitle()));
          } else if (paymentMethod.getPaymentType().isRecurring()) {
            title = getTranslation("4404.App_cartButtonPayRecurring");
          } else {
            title = title.replace(":name", paymentMethod.getTitle());
          }
        } else {
          // With no method and an amount above zero the user is asked to pick a method; with
          // nothing left to pay the label names credits-only payment.
          if (cartResource.getAmountRemaining().floatValue() > 0.0F) {
            title = getTranslation("3680.App_buttonSelectPaymentMethod");
          } else {
            title = title.replace(":name", getTranslation("3684.App_paymentOnlyCredits"));
          }
        }

        // These two overrides run last and in this order, so a free cart (price 0) shows the
        // free-voucher label even when the payment method is hidden.
        if (!cartResource.shouldShowPaymentMethod()) {
          title = getTranslation("4124.App_btnAddReservationInfo");
        }

        if (cartResource.getPrice() == 0) {
          title = getTranslation("5363.App_claimFreeVoucherButtonTitle");
        }

        break;
      }
      default: {
        title = getTranslation("3621.App_btnCompletePayment");
        break;
      }
    }

    mPayButtonText = mBottomSheet.findViewById(R.id.txt_payment_status_button);
    mPayButtonText.setText(title.toUpperCase());

    LoaderService.getInstance().hide(this);
  }

  /**
   * Donation deals use their own complete label. The caller substitutes ":name" wherever the label
   * contains it.
   */
  private String getCompletePaymentButtonLabel() {
    if (cartResource.getDealInfo().isDonationDeal()) {
      return getTranslation("5364.App_donateWithPaymentMethodButtonTitle");
    }
    return getTranslation("3621.App_btnCompletePayment");
  }

  /**
   * Shares mAlertDialog with the abort dialog, so neither opens while the other is showing.
   * Polling is paused, and "try again" releases the cart, passing the dialog so it is dismissed
   * once the release answers.
   */
  public void showCancelledDialog() {
    if (mAlertDialog != null && mAlertDialog.isShowing()) {
      return;
    }

    canPollPaymentStatus = false;

    mAlertDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
        .setPositiveButton(getTranslation("7523.API_cartDefaultTryAgainButton"), (dialog, which) -> releaseCart(dialog))
        .setTitle(getTranslation("7517.API_cartDefaultErrorTitle"))
        .setMessage(getTranslation("7524.API_cartDefaultErrorPaymentTryAgain"))
        .setCancelable(false)
        .create();
    mAlertDialog.show();
  }

  /**
   * Same first-item toggle as toggleDelete, for callers that aren't on the bus.
   */
  public void toggleDeleteRecurringPayment(boolean visible) {
    mOptionsMenu.getItem(0).setVisible(visible);
  }

  /**
   * Shows the sheet and wires the pay button. A visible credit card form is submitted and a
   * visible Bancontact screen opens the app; otherwise startPayment runs, which first handles any
   * unmet requirement. The click flag is set before either so the LMD reservation logic can see
   * it.
   */
  public void addButtonSheet() {
    showButtonSheet();

    mPaymentButton.setOnClickListener(view -> {
      mPaymentOverviewBtnClicked = true;

      PaymentCreditCardFormFragment creditCardFragment = (PaymentCreditCardFormFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_CREDIT_CARD_FORM");
      PaymentBancontactApp bancontactApp = (PaymentBancontactApp) getSupportFragmentManager().findFragmentByTag("PAYMENT_BANCONTACT_APP");

      if (creditCardFragment != null && creditCardFragment.isVisible()) {
        creditCardFragment.payWithCreditCard();
      } else if (bancontactApp != null && bancontactApp.isVisible()) {
        bancontactApp.openBancontactApp();
      } else {
        startPayment();
      }
    });

    TextView textView = mBottomSheet.findViewById(R.id.txt_payment_secure);
    textView.setText(getTranslation("3622.App_sslConfirmMessage"));
  }

  /**
   * Kept in a field only so onConfigurationChanged can pass configuration changes on to the sheet.
   */
  private void showNumEntitiesBottomSheet(ArrayList<AvailabilityAmountOptionResource> bottomSheetEntities, String title) {
    // protect against bottomSheetEntities being null.
    if (bottomSheetEntities == null) return;

    voucherCountBottomSheet = VoucherCountBottomSheetDialogFragment.Companion.newInstance(title, bottomSheetEntities);
    voucherCountBottomSheet.show(getSupportFragmentManager(), "PAYMENT_VOUCHER_BOTTOM_SHEET_FRAGMENT");
  }

  /**
   * The visibility checks here and in showButtonSheet keep a repeated call from replaying the
   * slide animation.
   */
  public void hideButtonSheet() {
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

  /**
   * Turns the button into a retry that asks the status fragment to reopen the payment. While
   * auto-start is active the sheet is left untouched; with no selected method only a generic error
   * dialog appears.
   */
  public void addButtonSheetPaymentPending(Uri paymentUrl) {
    PaymentMethod paymentMethod = null;

    if (cartResource != null) {
      paymentMethod = cartResource.getSelectedPaymentMethod();
    }

    if (paymentMethod != null) {
      // Title for payment button
      String payButtonTitle = paymentMethod.getTitle();
      if (paymentMethod.getPaymentType().isIdeal()) {
        payButtonTitle = String.format("iDeal: %s", paymentMethod.getTitle());
      }

      if (!mStartPaymentAfterReservationInfo) {
        showButtonSheet();

        mPayButtonText = mBottomSheet.findViewById(R.id.txt_payment_status_button);
        mPayButtonText.setText(getTranslation("3990.App_openPaymentButton").replace(":method", payButtonTitle).toUpperCase());
        mPaymentButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (paymentStatusFragment != null) {
              paymentStatusFragment.retryPayment();
            }
          }
        });
      }
    } else {
      Utils.showErrorDialog(this);
    }
  }

  /**
   * Only shows the sheet and refreshes the text-view reference; the label and click listener stay
   * as they were.
   */
  public void addButtonSheetPaymentError() {
    showButtonSheet();
    mPayButtonText = mBottomSheet.findViewById(R.id.txt_payment_status_button);
  }

  /**
   * Without a voucher link the button finishes this activity and opens the deals list; with one it
   * opens the payment form at that link. It also hides the secure-payment row and the up arrow.
   */
  public void addButtonSheetPaymentDone(@Nullable final String memberVoucherDetailsLink) {
    showButtonSheet();

    if (memberVoucherDetailsLink == null) {
      mPaymentButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          finish();
          Navigate.goToDeals(PaymentActivity.this, null);
        }
      });
    } else {
      mPaymentButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          Navigate.goToPaymentForm(PaymentActivity.this, memberVoucherDetailsLink, false);
        }
      });
    }

    mPayButtonText = mBottomSheet.findViewById(R.id.txt_payment_status_button);

    if (memberVoucherDetailsLink == null) {
      mPayButtonText.setText(getTranslation("4212.App_continueShopping").toUpperCase());
    } else {
      mPayButtonText.setText(getTranslation("3981.App_openPaymentFormButton").toUpperCase());
    }

    LinearLayout security_button = mBottomSheet.findViewById(R.id.ll_payment_secure);
    security_button.setVisibility(View.GONE);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
  }

  /**
   * Creates a fresh overview fragment each time. It uses commitAllowingStateLoss because it is
   * also reached from network callbacks that can arrive after state was saved. Its back-stack name
   * differs from "payment", so popping "payment" inclusively returns to it.
   */
  public void showPaymentOverview() {
    paymentOverviewFragment = new PaymentOverviewFragment()
        .setCartResource(cartResource, false)
        .setWhatsAppIsDisplayed(enableWhatsAppButton())
        .setOnExtraReservationOptionListener(this);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fragment_container, paymentOverviewFragment, "PAYMENT_OVERVIEW");

    transaction.addToBackStack("PAYMENT_OVERVIEW");
    transaction.commitAllowingStateLoss();
  }

  /**
   * Opens the method list in initial-payment mode, under the "payment" back-stack name.
   */
  public void selectIDealBank() {

    boolean isInitialPayment = true;

    PaymentMethodsFragment paymentMethodsFragment = PaymentMethodsFragment.newInstance(isInitialPayment, cartResource);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    transaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
    transaction.replace(R.id.fragment_container, paymentMethodsFragment, "PAYMENT_SELECT_BANK");
    transaction.addToBackStack("payment");
    transaction.commit();
  }

  /**
   * True when at most one requirement is still invalid and method_type is met. For example one
   * invalid requirement with a chosen method gives true; two invalid give false.
   */
  protected boolean isLastStep() {
    boolean hasMethodType = cartResource.isRequirementMet(CartResource.RequirementName.method_type);
    return cartResource.totalInvalidRequirements() < 2 && hasMethodType;
  }

  /**
   * Like isLastStep, but instead of a chosen method it needs reservation extra info to be seen, or
   * the cart to have no reservation info. For example zero invalid requirements and no reservation
   * info gives true.
   */
  protected boolean isBuyLastStep() {
    boolean hasSeenReservationInfo = cartResource.getReservationInfo() != null
        ? cartResource.getReservationInfo().hasSeenExtraInfo()
        : true;
    return cartResource.totalInvalidRequirements() < 2 && hasSeenReservationInfo;
  }

  /**
   * The chosen time comes back through timeUpdateSuccessful or timeUpdateFailed. The sheet stays
   * hidden until something shows it again.
   */
  public void selectReservationDate() {
    PaymentTimeFragment timeFragment = PaymentTimeFragment.newInstance(cartResource, this);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.addToBackStack("payment");

    transaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
    transaction.replace(R.id.fragment_container, timeFragment, "PAYMENT_TIME_FRAGMENT");
    transaction.commit();

    hideButtonSheet();

    setTitle(getTranslation("3627.App_selectReservationTime"));
  }

  /**
   * Address entry is a separate activity. onAddressChangedEvent sends any address posted on the
   * bus to the cart.
   */
  public void selectShippingAddress() {

    Intent memberAddressActivity = MemberAddressActivity.Companion.newInstance(this, Origin.PAYMENT, null);

    hideButtonSheet();
    startActivity(memberAddressActivity);
  }

  public void selectPaymentMethod() {

    LoaderService.getInstance().hide(this);
    hideButtonSheet();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // An existing method fragment is reused by its tag instead of being recreated.
    PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_SELECT_METHOD");

    if (paymentMethodsFragment == null) {
      paymentMethodsFragment = PaymentMethodsFragment.newInstance(false, cartResource);
    }

    transaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
    transaction.replace(R.id.fragment_container, paymentMethodsFragment, "PAYMENT_SELECT_METHOD");

    transaction.addToBackStack("payment");
    transaction.commit();
  }

  /**
   * Picks one of three screens in order: calendar cards when the deal's settings ask for the
   * availability calendar, then tabs, then a plain list when deal items exist. If none applies,
   * only the sheet is hidden. The tab and list screens set mGoBackToOverview so a successful
   * update returns to the overview; the cards path leaves it as it is.
   */
  public void selectMultiDeal(boolean forceSelection) {
    mForceSelection = forceSelection;
    MultiDealCardSettings multiDealCardSettings = cartResource.getDealInfo().getMultiDealCardSettings();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    if (multiDealCardSettings.getShowAvailabilityCalenderWithMultiDeals()) {
      String dealUnique = cartResource.getDealItemUnique();
      Integer amount = cartResource.getDealItemAmount();
      Integer additionalPeople = null;
      String date = null;
      String time = null;
      if (cartResource.getReservationInfo() != null) {
        additionalPeople = cartResource.getReservationInfo().getAdditionalPeople();
        date = cartResource.getReservationInfo().getDate();
        time = cartResource.getReservationInfo().getTime();
      }
      PaymentMultiDealCardsFragment fragment = new PaymentMultiDealCardsFragment(dealUnique, amount, additionalPeople, date, time, multiDealCardSettings);
      transaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
      transaction.replace(R.id.fragment_container, fragment, "PAYMENT_SELECT_MULTIDEAL_CARDS");
      transaction.addToBackStack("payment");
      transaction.commit();
    } else if (cartResource.hasMultiTabs()) {
      mGoBackToOverview = true;
      PaymentMultiDealTabFragment fragment = PaymentMultiDealTabFragment.Companion.newInstance(cartResource);

      transaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
      transaction.replace(R.id.fragment_container, fragment, "PAYMENT_SELECT_MULTIDEAL_PAGER");
      transaction.addToBackStack("payment");
      transaction.commit();
    } else if (cartResource.getDealItems() != null) {
      mGoBackToOverview = true;
      PaymentMultiDealCartFragment fragment = PaymentMultiDealCartFragment.newInstance(cartResource.getDealItems());

      transaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
      transaction.replace(R.id.fragment_container, fragment, "PAYMENT_SELECT_MULTIDEAL");
      transaction.addToBackStack("payment");
      transaction.commit();
    }

    hideButtonSheet();
  }

  /**
   * Returns without doing anything when the cart has no reservation info. Back to the overview
   * after saving is the default, except for LMD deals reached through the pay button that will
   * continue straight into payment.
   */
  public void addReservationInfo() {
    if (cartResource.getReservationInfo() == null) {
      return;
    }

    mGoBackToOverview = true;

    if (isLmdDeal()) {
      if (cartResource.getDealInfo().hasForceDiscount() && (mPaymentOverviewBtnClicked == true)) {
        mGoBackToOverview = false;
      }
      if (isLastStep() && mPaymentOverviewBtnClicked == true) {
        mGoBackToOverview = false;
      }
    }

    // Refreshes stored member data, whose phone numbers getPhoneNumberTitle reads, without
    // refreshing the cart.
    checkIfAccountIsActivated(false);

    ReservationInfoRequest reservationInfoData = cartResource.getReservationInfo();
    // The reservation request object is filled in place with the phone label and the deal's
    // reservation note before the fragment is built from the cart.
    reservationInfoData.setPhoneName(getPhoneNumberTitle(reservationInfoData.getPhone()));
    reservationInfoData.setChecked(cartResource.getReservationInfo().isChecked());
    reservationInfoData.setReservationRemark(cartResource.getDealInfo().getReservationNote());
    cartResource.setReservationInfo(reservationInfoData);

    PaymentReservationInfoFragment reservationInfoFragment = PaymentReservationInfoFragment.newInstance(cartResource);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    transaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
    transaction.replace(R.id.fragment_container, reservationInfoFragment, "PAYMENT_RESERVATION_INFO");

    transaction.addToBackStack("payment");
    transaction.commit();
    hideButtonSheet();

    // Cleared so a pending calendar request from launch doesn't open later.
    mShowTimeSelection = false;
  }

  /**
   * Re-fetches the logged-in member. With doRefresh, which handleGetCartCall passes,
   * updateCartOverview follows any HTTP response, even one without a body, but not a transport
   * failure.
   */
  private void checkIfAccountIsActivated(final boolean doRefresh) {
    LoaderService.getInstance().show(this);

    final MemberResource member = LoginManager.getInstance().getMember();

    RestService.getSDEndPoint().getMember(member.getUnique()).enqueue(new Callback<MemberResource>() {
      @Override
      public void onResponse(@NotNull Call<MemberResource> call, @NotNull Response<MemberResource> response) {
        LoaderService.getInstance().hide(PaymentActivity.this);

        MemberResource memberResource = response.body();

        if (memberResource != null) {
          LoginManager.getInstance().updateMember(memberResource);
        }

        if (doRefresh) {
          updateCartOverview();
        }
      }

      @Override
      public void onFailure(@NotNull Call<MemberResource> call, @NotNull Throwable t) {
        LoaderService.getInstance().hide(PaymentActivity.this);
      }
    });
  }

  private String getPhoneNumberTitle(String number) {
    if (LoginManager.getInstance().getMember().getPhoneNumbers() != null) {
      List<PhoneNumberResource> phoneNumbers = LoginManager.getInstance().getMember().getPhoneNumbers();

      for (PhoneNumberResource phoneNumberResource : phoneNumbers) {

        // Numbers are compared with spaces removed, so "+31 6 12" matches "+31612". The first
        // match gives its name, and no match gives the generic phone label.
        if (phoneNumberResource.getNumber() != null
            && number != null
            && phoneNumberResource.getCompletePhoneNumber().replace(" ", "").equals(number.replace(" ", ""))) {
          return phoneNumberResource.getName();
        }
      }
    }

    return getTranslation("3699.App_accountItemPhoneNumber");
  }

  public void showPhoneList() {
    startActivity(MemberPhoneNumberActivity.Companion.newInstance(this, MemberPhoneNumberActivity.Origin.PAYMENT));
  }

  /**
   * Reports false through the callback unless the member has an open reservation; in that case the
   * purchase may be tracked and the activity finishes with the active cart as its result instead.
   */
  public void handleOpenReservation(final HandleOpenReservationCallback callback) {
    LoaderService.getInstance().show(this);

    MemberResource member = LoginManager.getInstance().getMember();

    if (!LoginManager.getInstance().isLoggedIn() || member == null) return;

    RestService.getSDEndPoint().getActiveCart(member.getUnique()).enqueue(new Callback<ActiveCartResource>() {
      @Override
      public void onResponse(@NonNull Call<ActiveCartResource> call, @NonNull Response<ActiveCartResource> response) {
        LoaderService.getInstance().hide(PaymentActivity.this);

        if (response.body() == null) {
          callback.callback(false);
        } else {
          ActiveCartResource activeCartResource = response.body();

          if (activeCartResource.getType() == null) {
            callback.callback(false);
          } else {
            if (activeCartResource.getType().equals(ActiveCartResource.Type.OPEN_RESERVATION)) { //open reservation state

              if (cartResource != null && cartResource.getAnalytics() != null) {
                trackPurchaseIfNeeded();
              }
              finishIntentForOpenReservation(activeCartResource);
            } else {
              callback.callback(false);
            }
          }
        }
      }

      @Override
      public void onFailure(@NonNull Call<ActiveCartResource> call, @NonNull Throwable t) {
        LoaderService.getInstance().hide(PaymentActivity.this);
        callback.callback(false);
      }
    });
  }

  /**
   * Sets RESULT_OK with the active cart, split-payment false and finished true, then closes. The
   * caller only sees this when it used the requestCode launch.
   */
  public void finishIntentForOpenReservation(ActiveCartResource activeCartResource) {
    Intent resultIntent = new Intent();
    resultIntent.putExtra(SPLIT_PAYMENT_KEY, false);
    resultIntent.putExtra(ACTIVE_CART_KEY, activeCartResource);
    resultIntent.putExtra(FINISHED_KEY, true);

    setResult(Activity.RESULT_OK, resultIntent);
    finish();
  }

  /**
   * Shows the status without reloading the cart first.
   */
  public void getActiveCart(final PaymentStatusFragment.Status status, @Nullable final PaymentStatusResource paymentStatusResource) {
    getActiveCart(status, paymentStatusResource, false);
  }

  /**
   * Every status screen goes through here so an open reservation is caught first: it tracks the
   * purchase and finishes with the active cart. Otherwise the status is shown, after a cart reload
   * when asked; a transport failure always reloads first.
   */
  public void getActiveCart(final PaymentStatusFragment.Status status, @Nullable final PaymentStatusResource paymentStatusResource, final boolean shouldReloadCart) {

    LoaderService.getInstance().show(this);

    MemberResource member = LoginManager.getInstance().getMember();

    if (!LoginManager.getInstance().isLoggedIn() || member == null) {
      return;
    }

    RestService.getSDEndPoint().getActiveCart(member.getUnique()).enqueue(new Callback<ActiveCartResource>() {
      @Override
      public void onResponse(@NonNull Call<ActiveCartResource> call, @NonNull Response<ActiveCartResource> response) {
        LoaderService.getInstance().hide(PaymentActivity.this);

        if (response.body() != null) {
          ActiveCartResource activeCartResource = response.body();

          if (activeCartResource.getType() != null && activeCartResource.getType().equals(ActiveCartResource.Type.OPEN_RESERVATION)) { //open reservation state

            if (cartResource != null && cartResource.getAnalytics() != null) {
              trackPurchaseIfNeeded();
            }
            finishIntentForOpenReservation(activeCartResource);
          } else {
            if (shouldReloadCart) {
              reloadCart(loaded -> showStatusPayment(status, paymentStatusResource));
            } else {
              showStatusPayment(status, paymentStatusResource);
            }
          }
        } else {
          if (shouldReloadCart) {
            reloadCart(loaded -> showStatusPayment(status, paymentStatusResource));
          } else {
            showStatusPayment(status, paymentStatusResource);
          }
        }
      }

      @Override
      public void onFailure(@NonNull Call<ActiveCartResource> call, @NonNull Throwable t) {
        LoaderService.getInstance().hide(PaymentActivity.this);
        reloadCart(loaded -> showStatusPayment(status, paymentStatusResource));
      }
    });
  }

  /**
   * A null cart reports false without a request.
   */
  private void reloadCart(ReloadCartCallback callback) {
    if (cartResource == null) {
      callback.didReloadCart(false);
    } else {
      reloadCart(cartResource.getUnique(), callback);
    }
  }

  /**
   * Polling is paused for the request and resumed on every outcome. A body replaces the cart and
   * refreshes the button; the callback gets true for any HTTP response, even one without a body.
   */
  private void reloadCart(String unique, final ReloadCartCallback callback) {

    canPollPaymentStatus = false;
    LoaderService.getInstance().show(this);

    RestService.getSDEndPoint().getCartFromUnique(unique).enqueue(new Callback<CartResource>() {
      @Override public void onResponse(@NonNull Call<CartResource> call, @NonNull Response<CartResource> response) {
        canPollPaymentStatus = true;
        LoaderService.getInstance().hide(PaymentActivity.this);

        if (response.body() != null) {
          cartResource = response.body();
          updatePaymentButton();
        }

        callback.didReloadCart(true);
      }
      @Override public void onFailure(@NonNull Call<CartResource> call, @NonNull Throwable t) {
        canPollPaymentStatus = true;
        LoaderService.getInstance().hide(PaymentActivity.this);
        callback.didReloadCart(false);
      }
    });
  }

  /**
   * Replaces the content with a status fragment for the given status and adjusts polling and the
   * bottom button to match. It returns without committing while the activity is finishing.
   */
  private void showStatusPayment(PaymentStatusFragment.Status status, PaymentStatusResource paymentStatusResource) {

    // Cleared first so a later cart response can't start payment again once a status is on screen.
    mStartPaymentAfterReservationInfo = false;

    if (isFinishing()) {
      return;
    }

    paymentStatusFragment = PaymentStatusFragment.newInstance(status, cartResource, paymentStatusResource);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    transaction.setCustomAnimations(R.anim.frag_fade_in, R.anim.frag_fade_out);
    transaction.replace(R.id.fragment_container, paymentStatusFragment, "PAYMENT_STATUS");

    transaction.addToBackStack("payment");
    transaction.commitAllowingStateLoss();

    // PROCESSING, PENDING and ERROR keep polling on and PAYED stops it. PROCESSING also sets the
    // continue-shopping button and ERROR reveals the sheet.
    switch (status) {
      case PROCESSING:
        canPollPaymentStatus = true;
        addButtonSheetPaymentDone(null);
        break;
      case PAYED:
        canPollPaymentStatus = false;

        if (paymentStatusResource.getAnalytics() != null) {
          trackPurchaseIfNeeded();
        }
        break;
      case PENDING:
        canPollPaymentStatus = true;
        break;
      case ERROR:
        canPollPaymentStatus = true;
        addButtonSheetPaymentError();
        break;
    }
  }

  /**
   * Sends the analytics payload only on the first call per instance.
   */
  public void trackPurchaseIfNeeded() {
    if (!didTrackPurchase) {
      didTrackPurchase = true;
      AnalyticsService.INSTANCE.handleAnalyticsPayload();
    }
  }

  /**
   * Works in a fixed order: open the next unmet requirement, stop on a null cart, pay with credits
   * when nothing remains to pay, ask for a method when none is chosen, then dispatch on the
   * method's action. For example an amount remaining of 0.00 goes to credits even with no method
   * chosen.
   */
  public void startPayment() {
    if (goToNextRequirement()) {
      return;
    }

    // goToNextRequirement returns false for a null cart, so that case is reached and logged here.
    if (cartResource == null) {
      FirebaseCrashlytics.getInstance().recordException(new Exception("Cart resource is null while starting payment."));
      return;
    }

    mPaymentOverviewBtnClicked = false;

    if (cartResource.getAmountRemaining().floatValue() == 0.0F) {
      payWithCredits();
      return;
    }

    PaymentMethod paymentMethod = cartResource.getSelectedPaymentMethod();

    if (paymentMethod == null) {
      selectPaymentMethod();
      return;
    }

    CartPaymentMethodType.Action action = paymentMethod.getPaymentType().getAction();

    // Actions not listed, including iDeal-style redirects, go through payWithAdyen, which opens
    // the provider link in a browser and hides the sheet.
    switch (action) {
      case recurring:
        payWithRecurring();
        break;
      case google_pay: {
        GooglePayParameters parameters = cartResource.getMethod(paymentMethod).getGooglePayParameters();
        payWithGooglePay(parameters);
        break;
      }
      case creditcard:
        openCreditCardForm(CartPaymentMethodType.Action.creditcard);
        break;
      case mrcash:
        openCreditCardForm(CartPaymentMethodType.Action.mrcash);
        break;
      case cartebancaire:
        openCreditCardForm(CartPaymentMethodType.Action.cartebancaire);
        break;
      case bcmc_mobile:
        payWithBancontactApp();
        break;
      case bank_transfer:
        payWithBankTransfer();
        break;
      default:
        payWithAdyen();
        hideButtonSheet();
        break;
    }
  }

  /**
   * startPayment(CartPayCallback) only reports PAYED or PENDING. PAYED goes to the status screen
   * through getActiveCart, and PENDING opens the returned provider link.
   */
  private void payWithBankTransfer() {
    startPayment(new CartPayCallback() {
      @Override
      public void failed(String message) {
        Utils.showErrorDialog(PaymentActivity.this, message);
      }

      @Override
      public void handlePaymentStatus(PaymentStatusFragment.Status status, PaymentStatusResource paymentStatusResource) {
        switch (status) {
          case PAYED:
            getActiveCart(PaymentStatusFragment.Status.PAYED, paymentStatusResource);
            break;
          case PENDING:
            initAdyenPayment(paymentStatusResource);
            break;
        }
      }
    });
  }

  /**
   * Same handling as the bank transfer case: PAYED shows the status and PENDING opens the provider
   * link.
   */
  private void payWithAdyen() {
    startPayment(new CartPayCallback() {
      @Override public void failed(String message) {
        Utils.showErrorDialog(PaymentActivity.this, message);
      }

      @Override public void handlePaymentStatus(PaymentStatusFragment.Status status, PaymentStatusResource paymentStatusResource) {
        switch (status) {
          case PAYED:
            getActiveCart(PaymentStatusFragment.Status.PAYED, paymentStatusResource);
            break;
          case PENDING:
            initAdyenPayment(paymentStatusResource);
            break;
        }
      }
    });
  }

  /**
   * PENDING shows the pending status instead of opening a link, and isPaymentInprogress stays set,
   * so further taps in this instance do nothing.
   */
  private void payWithRecurring() {

    if (!isPaymentInprogress) {
      isPaymentInprogress = true;
      startPayment(new CartPayCallback() {
        @Override
        public void failed(String message) {
          isPaymentInprogress = false;
          Utils.showErrorDialog(PaymentActivity.this, message);
        }

        @Override
        public void handlePaymentStatus(PaymentStatusFragment.Status status, PaymentStatusResource paymentStatusResource) {

          switch (status) {
            case PAYED:
              getActiveCart(PaymentStatusFragment.Status.PAYED, paymentStatusResource);
              isPaymentInprogress = false;
              break;
            case PENDING:
              getActiveCart(PaymentStatusFragment.Status.PENDING, paymentStatusResource);
              break;
          }
        }
      });
    }
  }

  /**
   * Whatever status startPayment reports is passed straight to getActiveCart.
   */
  private void payWithCredits() {
    startPayment(new CartPayCallback() {
      @Override public void handlePaymentStatus(PaymentStatusFragment.Status status, PaymentStatusResource paymentStatusResource) {
        getActiveCart(status, paymentStatusResource);
      }

      @Override
      public void failed(String message) {
        Utils.showErrorDialog(PaymentActivity.this, message);
      }
    });
  }

  private void payWithGooglePay(GooglePayParameters parameters) {
    // Pops every "payment" entry inclusively (1 is POP_BACK_STACK_INCLUSIVE) and lays a fresh
    // overview underneath the Google Pay sheet.
    getSupportFragmentManager().popBackStack("payment", 1);
    showPaymentOverview();

    if (parameters == null) {
      FirebaseCrashlytics.getInstance().recordException(new Exception("No parameters for Google Pay request."));
      Snackbar.make(this, fragmentContainer, getTranslation("4247.App_errorPaymentTryAgain"), 0).show();
      return;
    }

    PaymentDataRequest request = PaymentDataRequest.fromJson(GooglePayUtils.INSTANCE.createGooglePayRequest(cartResource, parameters).toString());

    // A null request stops the flow here before any client is created.
    if (request == null) {
      return;
    }

    PaymentsClient paymentsClient = GooglePayUtils.INSTANCE.createPaymentsClient(this);
    // The Google Pay result comes back to onActivityResult under request code 991.
    AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this, 991);
  }

  /**
   * Only request code 991 is handled. RESULT_OK continues with the token, RESULT_ERROR logs and
   * returns to method selection, and a cancel leaves the overview as it is.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case 991:
        switch (resultCode) {
          case Activity.RESULT_OK:
            showLoader();
            PaymentData paymentData = PaymentData.getFromIntent(data);
            handleGooglePaySuccess(paymentData);
            break;
          case AutoResolveHelper.RESULT_ERROR:
            Status status = AutoResolveHelper.getStatusFromIntent(data);
            handleGooglePayError(status);
            break;
        }
    }
  }

  /**
   * Extracts the token along the path in the comment below and posts it to the server. A JSON
   * error is only logged.
   */
  private void handleGooglePaySuccess(PaymentData paymentData) {

    // The JSON data is found in: paymentMethodData -> tokenizationData -> token
    String paymentInformation = paymentData.toJson();

    try {
      JSONObject jsonObject = new JSONObject(paymentInformation);
      JSONObject paymentMethodData = jsonObject.getJSONObject(PAYMENT_METHODS_DATA_KEY);
      JSONObject tokenizationData = paymentMethodData.getJSONObject(TOKENIZATION_DATA_KEY);
      String token = tokenizationData.getString(TOKEN_KEY);

      GooglePayToken googlePayToken = new GooglePayToken(token);

      RestService.getSDEndPoint()
          .postGooglePayToken(cartResource.getUnique(), googlePayToken)
          .enqueue(new Callback<PaymentStatusResource>() {
            @Override public void onResponse(@NotNull Call<PaymentStatusResource> call, @NotNull Response<PaymentStatusResource> response) {
              PaymentStatusResource res = response.body();

              if (res == null) {
                reloadCartForAlert();
                return;
              }

              // init continues in a browser at the provider link, complete shows the paid status,
              // and any other status or a missing body reloads the cart to show its alert.
              switch (res.getStatus()) {
                case init:
                  // Continue the payment in the browser
                  openExternalBrowser(res.getAdyenLink());
                  break;
                case complete:
                  // Done!
                  showStatusPayment(PaymentStatusFragment.Status.PAYED, res);
                  hideLoader();
                  break;
                default:
                  // Reload the cart to show its alert
                  reloadCartForAlert();
                  break;
              }
            }

            @Override public void onFailure(@NotNull Call<PaymentStatusResource> call, @NotNull Throwable t) {
              t.printStackTrace();
              hideLoader();
              Snackbar.make(PaymentActivity.this, fragmentContainer, getTranslation("4247.App_errorPaymentTryAgain"), 0).show();
            }
          });
    } catch (JSONException e) {
      Log.e("handleGooglePaySuccess", "Error: " + e.toString());
    }
  }

  /**
   * Logs the status code and returns to method selection.
   */
  private void handleGooglePayError(Status status) {
    String errorMessage = String.format("Google Pay | Error code: %d", status.getStatusCode());
    FirebaseCrashlytics.getInstance().recordException(new Exception(errorMessage));

    selectPaymentMethod();
  }

  /**
   * The overview is refreshed with the held cart even when the reload failed. A cart that still
   * carries an alert is then released.
   */
  private void reloadCartForAlert() {
    reloadCart(new ReloadCartCallback() {
      @Override public void didReloadCart(boolean success) {
        paymentOverviewFragment.setCartResource(cartResource, true);

        // Release the cart when it carries an alert
        if (cartResource.getCartAlert() != null) {
          releaseCart(null);
        }
      }
    });
  }

  /**
   * A null or blank link, or a browser that can't be started, is logged to Crashlytics and nothing
   * else happens.
   */
  private void openExternalBrowser(String adyenLink) {
    if (adyenLink == null || adyenLink.equals(Constants.STRINGS_BLANK)) {
      Exception e = new Exception("Empty Adyen URL after Google Pay 3dSecure");
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
      return;
    }

    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adyenLink));

    try {
      startActivity(browserIntent);
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      e.printStackTrace();
    }
  }

  private void payWithBancontactApp() {
    if (cartResource == null) { return; }

    startPayment(new CartPayCallback() {
      @Override public void handlePaymentStatus(PaymentStatusFragment.Status status, PaymentStatusResource statusResource) {
        launchBancontactApp(statusResource);
      }

      @Override public void failed(String message) {
        Utils.showErrorDialog(PaymentActivity.this, message);
      }
    });
  }

  /**
   * Sets the label on the button text view looked up earlier, shows the QR fragment, and then
   * tries the app link in a new task. A launch failure is swallowed, so the QR screen stays as the
   * fallback.
   */
  private void launchBancontactApp(PaymentStatusResource paymentStatusResource) {
    showButtonSheet();

    mPayButtonText.setText(getTranslation("7617.App_bancontactAppOpenBankingAppButton").toUpperCase());

    PaymentBancontactApp bancontactAppFragment = PaymentBancontactApp.newInstance(cartResource.getUnique(), paymentStatusResource.getAdyenQr());

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    transaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
    transaction.replace(R.id.fragment_container, bancontactAppFragment, "PAYMENT_BANCONTACT_APP");

    transaction.addToBackStack("payment");
    transaction.commit();

    // A null app link would make Uri.parse throw here, before the try block below.
    Uri paymentUri = Uri.parse(paymentStatusResource.getAdyenAppLink());
    Intent intent = new Intent(Intent.ACTION_VIEW, paymentUri);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    try {
      startActivity(intent);
    } catch (Exception e) {
    }
  }

  /**
   * Marks the payment pending, shows its status and retry button, and then opens the provider link
   * in a browser.
   */
  private void initAdyenPayment(PaymentStatusResource paymentStatusResource) {
    Uri paymentUri = Uri.parse(paymentStatusResource.getAdyenLink());
    mPaymentStatus = PaymentStatusFragment.Status.PENDING;

    showStatusPayment(mPaymentStatus, paymentStatusResource);
    addButtonSheetPaymentPending(paymentUri);

    // Set before the browser opens so a back press on the pending screen asks to abort the order.
    mPaymentUrlStarted = true;

    Intent intent = new Intent(Intent.ACTION_VIEW, paymentUri);
    startActivity(intent);
  }

  /**
   * Opens the split-payment form link with the in-app web helper.
   */
  private void initSplitPayment(PaymentStatusResource paymentStatusResource) {

    Navigate.web(this, paymentStatusResource.getSplitPaymentPersonalFormLink());
  }

  /**
   * Decides back behaviour by which tagged fragment is visible, checked in order. A status screen
   * never falls through, a credit card form returns to the overview, forced multi-deal screens and
   * the overview ask to abort, and anything else pops normally.
   */
  @Override
  public void onBackPressed() {

    PaymentStatusFragment paymentStatusFragment = (PaymentStatusFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_STATUS");

    // PENDING after the payment URL was opened asks to abort; PENDING before that pops and offers
    // a retry. PAYED ignores back, and every other status finishes the activity.
    if (paymentStatusFragment != null && paymentStatusFragment.isVisible()) {
      if (paymentStatusFragment.getPaymentStatus() == PaymentStatusFragment.Status.PENDING) {
        if (mPaymentUrlStarted) {
          showAbortDialog();
        } else {
          super.onBackPressed();
          showCancelledDialog();
        }
      } else if (paymentStatusFragment.getPaymentStatus() != PaymentStatusFragment.Status.PAYED) {
        finish();
      }
      return;
    }

    // Leaving the Bancontact screen releases the cart, then falls through to the checks below and
    // the default pop.
    PaymentBancontactApp paymentBancontactApp = (PaymentBancontactApp) getSupportFragmentManager().findFragmentByTag("PAYMENT_BANCONTACT_APP");

    if (paymentBancontactApp != null && paymentBancontactApp.isVisible()) {
      releaseCart(null);
    }

    // showPaymentOverview commits a new overview on top instead of popping back to an earlier one.
    PaymentCreditCardFormFragment creditCardFragment = (PaymentCreditCardFormFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_CREDIT_CARD_FORM");
    if (creditCardFragment != null && creditCardFragment.isVisible()) {
      showPaymentOverview();
      return;
    }

    // When the picker isn't forced, the overview fragment gets the current cart before the default
    // pop reveals it.
    PaymentMultiDealCartFragment multiDealCartFragment = (PaymentMultiDealCartFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_SELECT_MULTIDEAL");
    if (multiDealCartFragment != null && multiDealCartFragment.isVisible()) {
      if (mForceSelection) {
        showAbortDialog();
        return;
      }

      if (paymentOverviewFragment != null) {
        paymentOverviewFragment.setCartResource(cartResource, true);
        paymentOverviewFragment.setWhatsAppIsDisplayed(enableWhatsAppButton());
      }
    }

    PaymentMultiDealTabFragment multiDealTabFragment = (PaymentMultiDealTabFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_SELECT_MULTIDEAL_PAGER");
    if (multiDealTabFragment != null && multiDealTabFragment.isVisible()) {
      if (mForceSelection) {
        showAbortDialog();
        return;
      }
    }

    PaymentMultiDealCardsFragment multiDealCardsFragment = (PaymentMultiDealCardsFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_SELECT_MULTIDEAL_CARDS");
    if (multiDealCardsFragment != null && multiDealCardsFragment.isVisible()) {
      if (mForceSelection) {
        showAbortDialog();
        return;
      }

      if (paymentOverviewFragment != null) {
        paymentOverviewFragment.setCartResource(cartResource, true).setWhatsAppIsDisplayed(enableWhatsAppButton());
      }
    }

    // Back on the overview itself never pops; it always asks whether to cancel the order.
    PaymentOverviewFragment paymentOverviewFragment = (PaymentOverviewFragment) getSupportFragmentManager().findFragmentByTag("PAYMENT_OVERVIEW");
    if (paymentOverviewFragment != null && paymentOverviewFragment.isVisible()) {
      showAbortDialog();
      return;
    }

    super.onBackPressed();
  }

  protected void showAbortDialog() {
    // Polling is paused even when a dialog is already up. "Back to cart" resumes it and cancelling
    // the order keeps it paused.
    canPollPaymentStatus = false;
    if (mAlertDialog != null && mAlertDialog.isShowing()) {
      return;
    }

    mAlertDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
        .setPositiveButton(getTranslation("3616.App_confirmTitleCancelOrder"), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            cancelOrder();
          }
        })
        .setNegativeButton(getTranslation("3617.App_backToCart"), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            canPollPaymentStatus = true;
            dialog.dismiss();
          }
        })
        .setTitle(getTranslation("3616.App_confirmTitleCancelOrder"))
        .setMessage(getTranslation("3619.App_confirmCancelOrder"))
        .setCancelable(false)
        .create();

    if (!isFinishing()) {
      mAlertDialog.show();
    }
  }

  /**
   * A null cart is logged and the activity finished. Otherwise the activity finishes on any HTTP
   * response to the cancel call; a transport failure only hides the loader.
   */
  private void cancelOrder() {
    canPollPaymentStatus = false;
    if (cartResource == null) {
      FirebaseCrashlytics.getInstance().recordException(new Exception("Returned to PaymentActivity without any data"));
      finish();
      return;
    }

    LoaderService.getInstance().show(this);
    RestService.getSDEndPoint().cancelCart(
        cartResource.getUnique()).enqueue(new Callback<CartResource>() {
      @Override
      public void onResponse(@NonNull Call<CartResource> call, @NonNull Response<CartResource> response) {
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
    Fade fade = (Fade) TransitionInflater.from(this).
        inflateTransition(R.transition.activity_fade);
    getWindow().setEnterTransition(fade);
  }

  /**
   * With reservation info, the number of type is written into the cart's own request object before
   * it is sent with the amount. The view argument is not used.
   */
  public void onAmountSelected(int amount, int numberOfType, @Nullable View view) {
    LoaderService.getInstance().show(this);

    CartRequest cartRequest;

    if (cartResource.getReservationInfo() != null) {
      ReservationInfoRequest data = cartResource.getReservationInfo();
      // This changes the held cart's reservation data in place before the server confirms it.
      data.setNumberOfType(numberOfType);
      cartRequest = new CartRequest(LoginManager.getInstance().getMember(), cartResource.getDealItemUnique(), amount, data);
    } else {
      cartRequest = new CartRequest(LoginManager.getInstance().getMember(), cartResource.getDealItemUnique(), amount);
    }

    updateCart(cartRequest);
  }

  /**
   * The time fragment has already updated the cart, so only the button label is refreshed here.
   */
  @Override public void timeUpdateSuccessful() {
    updatePaymentButton();
  }

  @Override public void timeUpdateFailed() {
    LoaderService.getInstance().hide(this);
  }

  /**
   * Shared by every request enqueued with this activity as its callback.
   */
  @Override
  public void onResponse(@NonNull Call<CartResource> call, @NonNull Response<CartResource> response) {

    handleGetCartCall(response, null);
  }

  /**
   * On an error body, FAILED_VALIDATION_EXTRA is posted for fragments to show, an error with both
   * message and detail gets a dialog, and anything else gets the generic server error. On success
   * the cart is replaced, the screen may be popped, and member data refreshed, which leads to
   * updateCartOverview.
   */
  private void handleGetCartCall(@NonNull Response<CartResource> response, @Nullable final DialogOnClickListener onClickListener) {
    LoaderService.getInstance().hide(this);

    if (response.body() == null) {

      if (response.errorBody() != null) {
        APIError apiError = RestService.convertAPIError(response.errorBody());

        if (apiError != null) {
          if (apiError.getStatus() == ErrorType.FAILED_VALIDATION_EXTRA) {
            BusProvider.getInstance().post(new ContentValidationEvent(apiError));
            return;
          } else {
            if (!TextUtils.isEmpty(apiError.getMessage()) && !TextUtils.isEmpty(apiError.getDetail())) {
              Utils.showErrorDialog(this, apiError.getMessage(), apiError.getDetail());
              return;
            }
          }
        }
      }

      Utils.showErrorDialog(this, getTranslation("4022.App_genericServerError"));
    } else {
      cartResource = response.body();

      // A cart error is shown only for internal payment methods; the dialog listener is always
      // null from onResponse.
      if (cartResource.getCartErrorMessage() != null && cartResource.isPaymentMethodInternal()) {
        Utils.showErrorDialog(this, cartResource.getCartErrorMessage(), null, onClickListener);
      }

      // The flag is reset after the pop, so each successful update returns to the overview at most
      // once.
      if (mGoBackToOverview) {
        onBackPressed();
        mGoBackToOverview = false;
      }
      checkIfAccountIsActivated(true);
    }
  }

  /**
   * Fragments get the new cart through the bus, the button follows, and payment auto-starts when
   * an earlier step asked for it.
   */
  public void updateCartOverview() {
    BusProvider.getInstance().post(new CartResourceUpdatedEvent(cartResource));
    updatePaymentButton();

    if (mStartPaymentAfterReservationInfo) {
      startPayment();
    }
  }

  /**
   * Sends an empty CartRequest; the response goes through handleGetCartCall like any update.
   */
  public void clearPaymentMethod() {
    RestService.getSDEndPoint().updateCart(
        cartResource.getUnique(), new CartRequest()).enqueue(this);
  }

  @Override
  public void onFailure(@NonNull Call<CartResource> call, @NonNull Throwable t) {
    LoaderService.getInstance().hide(this);
  }

  /**
   * Requires a held cart; the response arrives in onResponse or onFailure of this activity.
   */
  public void updateCart(CartRequest cartRequest) {
    LoaderService.getInstance().show(this);
    RestService.getSDEndPoint().updateCart(cartResource.getUnique(), cartRequest).enqueue(this);
  }

  /**
   * Replaces the static cart with no request and no screen refresh.
   */
  public void updateCartLocal(CartResource cartResource) {
    PaymentActivity.cartResource = cartResource;
  }

  /**
   * Sends only the reservation info of the given cart. The response replaces the held cart but
   * refreshes neither the button nor the overview.
   */
  @Override
  public void onExtraOptionChanged(final CartResource fromCartResource) {
    LoaderService.getInstance().show(this);
    CartRequest cartRequest = new CartRequest(fromCartResource.getReservationInfo());
    RestService.getSDEndPoint().updateCart(cartResource.getUnique(), cartRequest)
        .enqueue(new Callback<CartResource>() {
          @Override
          public void onResponse(Call<CartResource> call, Response<CartResource> response) {
            LoaderService.getInstance().hide(PaymentActivity.this);

            if (response.body() == null) return;
            cartResource = response.body();
          }

          @Override
          public void onFailure(Call<CartResource> call, Throwable t) {
            LoaderService.getInstance().hide(PaymentActivity.this);
          }
        });
  }

  /**
   * Needs a held cart with deal info; startPaymentAfterReservationInfoIfNecessary and
   * addReservationInfo rely on it.
   */
  private boolean isLmdDeal() {
    return cartResource.getDealInfo().isLmdDeal();
  }

  /**
   * Asks the server to start payment for the held cart. A body is reported as PAYED when the
   * payment is complete and as PENDING otherwise; a missing body or a transport failure calls
   * failed with the response text or the exception message.
   */
  public void startPayment(CartPayCallback payCallback) {
    LoaderService.getInstance().show(this);

    RestService.getSDEndPoint().startPayment(cartResource.getUnique()).enqueue(new Callback<PaymentStatusResource>() {
      @Override
      public void onResponse(@NonNull Call<PaymentStatusResource> call, @NonNull Response<PaymentStatusResource> response) {
        LoaderService.getInstance().hide(PaymentActivity.this);
        PaymentStatusResource paymentStatusResource = response.body();

        if (paymentStatusResource != null) {
          if (paymentStatusResource.isPaymentComplete()) {
            payCallback.handlePaymentStatus(PaymentStatusFragment.Status.PAYED, paymentStatusResource);
          } else {
            payCallback.handlePaymentStatus(PaymentStatusFragment.Status.PENDING, paymentStatusResource);
          }
        } else {
          payCallback.failed(response.toString());
        }
      }

      @Override
      public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
        LoaderService.getInstance().hide(PaymentActivity.this);
        payCallback.failed(t.getMessage());
      }
    });
  }

  /**
   * Always true, so the overview is always told the WhatsApp button is displayed.
   */
  @Override
  public boolean enableWhatsAppButton() {
    return true;
  }

  /**
   * Does nothing for a null cart. The polling callback is told whenever the status is not ready,
   * even when this result is then dropped. complete opens the voucher for split payments and the
   * paid status otherwise, init shows pending with a retry button, and pending shows processing.
   */
  public void checkPaymentStatus(final PaymentStatusPollingCallBack pollingCallBack) {
    if (cartResource == null) {
      return;
    }
    RestService.getSDEndPoint().getPaymentStatus(cartResource.getUnique()).enqueue(new Callback<PaymentStatusResource>() {
      @Override
      public void onResponse(@NonNull Call<PaymentStatusResource> call, @NonNull Response<PaymentStatusResource> response) {
        if (response.body() == null) return;

        PaymentStatusResource paymentStatusResource = response.body();

        // Runs before the canPollPaymentStatus check, so the caller sees that the status moved on
        // even while results are being ignored.
        if (paymentStatusResource.getStatus() != PaymentStatusResource.Status.ready) {
          pollingCallBack.didGetPaymentStatus(true);
        }

        // Ignore the result of this poll!
        if (!canPollPaymentStatus) {
          return;
        }

        switch (paymentStatusResource.getStatus()) {
          case complete:
            if (paymentStatusResource.isSplitPayment()) {
              Navigate.goToVoucher(PaymentActivity.this, null, paymentStatusResource.getVoucherInfoLink(), paymentStatusResource.isBankTransferPayment(), false, false);
            } else {
              getActiveCart(PaymentStatusFragment.Status.PAYED, paymentStatusResource);
            }
            break;
          case init:
            getActiveCart(PaymentStatusFragment.Status.PENDING, null);
            Uri adyenUri = Uri.parse(paymentStatusResource.getAdyenLink());
            addButtonSheetPaymentPending(adyenUri);
            break;
          case pending:
            getActiveCart(PaymentStatusFragment.Status.PROCESSING, null);
            break;
        }
      }

      @Override
      public void onFailure(@NonNull Call<PaymentStatusResource> call, @NonNull Throwable t) {
      }
    });
  }

  /**
   * Assumes an action bar, which onCreate sets from the toolbar.
   */
  public void showHomeButton(boolean visible) {
    getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
    getSupportActionBar().setHomeButtonEnabled(visible);
  }

  @Subscribe
  public void onSetTitleEvent(SetTitleEventSD event) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(event.getTitle());
    }
  }

  /**
   * Shows the sheet and opens the card form for the cart, passing the action name so one form
   * serves credit card, mrcash and cartebancaire. The pay button then submits this form while it
   * is visible.
   */
  private void openCreditCardForm(CartPaymentMethodType.Action action) {
    if (cartResource == null) return;

    showButtonSheet();
    String cartUnique = cartResource.getUnique();
    PaymentCreditCardFormFragment creditCardFormFragment = PaymentCreditCardFormFragment.newInstance(cartUnique, action.name());

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
    transaction.replace(R.id.fragment_container, creditCardFormFragment, "PAYMENT_CREDIT_CARD_FORM");
    transaction.addToBackStack("payment");
    transaction.commit();
  }
}
