/*
 * Screen where a logged-in member claims a gift card code and is then sent on to deals,
 * restaurants or vouchers. The code comes from the launch intent or from saved state. When a code
 * is present it is filled in and submitted at once; otherwise the user types one and submits it
 * with the redeem button or the keyboard's done action. The activity itself is the Retrofit
 * callback, and onResponse routes the result to an error alert, a transferred-card dialog,
 * per-field validation feedback or the success view. After a successful claim, mRedeemed and
 * mGiftCardResource turn the redeem button from submitting into navigation. The loader shown
 * before the call is hidden in onResponse, onFailure and onDestroy.
 */
package app.nl.galralix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.nl.galralix.extension.ActionAlertExtensionKt;
import app.nl.galralix.models.requests.GiftCardRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.GiftCardResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import nl.galralix.inputs.TextInput;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftCardActivity extends BaseActivity implements Callback<GiftCardResource> {

  /**
   * Starts the screen with no code, so the user has to enter one. When the caller is
   * InactiveAccountActivity, that caller finishes after the transition.
   */
  public static void launch(Activity activity, boolean loggedIn) {
    activity.startActivity(new Intent(activity, GiftCardActivity.class));
    activity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
    if (activity instanceof InactiveAccountActivity) {
      ((InactiveAccountActivity) activity).supportFinishAfterTransition();
    }
  }

  /**
   * The code travels under the "code" extra, which onCreate reads; a non-empty value is submitted
   * without a tap.
   */
  public static void launch(Activity activity, String code) {
    Intent intent = new Intent(activity, GiftCardActivity.class);
    intent.putExtra("code",code);

    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
    if (activity instanceof InactiveAccountActivity) {
      ((InactiveAccountActivity) activity).supportFinishAfterTransition();
    }
  }

  /**
   * These fields are filled by ButterKnife.bind in onCreate; most uses below null-check them
   * first.
   */
  @BindView(R.id.btn_redeem) RelativeLayout mButtonRedeem;
  @BindView(R.id.goToDeals) Button mButtonGoToDeals;
  @BindView(R.id.txt_redeem_label) TextView mButtonRedeemLabel;
  @BindView(R.id.fl_wrapper_details) FrameLayout mWapperDetails;
  @BindView(R.id.txt_amount_details) TextView mAmountDetails;
  @BindView(R.id.img_gifcard) ImageView mImageGiftCard;
  @BindView(R.id.giftcard_code_input) TextInput giftCardCodeInput;
  @BindView(R.id.txt_giftcard_label) TextView mGiftCardTitle;
  @BindView(R.id.txt_giftcard_description) TextView mGiftCardDescription;
  @BindView(R.id.content_view) RelativeLayout contentView;
  @BindView(R.id.img_background) View mImageBackground;
  @BindView(R.id.scrim) View mScrim;
  /**
   * Looked up by hand rather than bound; a tap on it calls onOverlayClicked.
   */
  ConstraintLayout mContainer;
  /**
   * Becomes true only after a successful, non-transferred claim, which switches
   * onButtonRedeemClicked from submitting to navigating.
   */
  private boolean mRedeemed;
  /**
   * Saved in onSaveInstanceState, so after recreation a restored non-empty code is filled in and
   * submitted again.
   */
  private String mCode;
  private GiftCardResource mGiftCardResource;

  /**
   * Holds the last keyboard state seen, so onKeyboardVisibilityChanged can tell a real change from
   * a repeated report.
   */
  private boolean isKeyboardVisible;

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Uses the same "code" key as the launch extra, and onCreate reads either one into mCode.
    outState.putString("code", mCode);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_giftcard);
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    // Must run after setContentView, because binding searches the inflated layout.
    ButterKnife.bind(this);
    Tablet.init(this);
    mContainer = findViewById(R.id.container);
    mContainer.setOnClickListener(view -> onOverlayClicked());
    addKeyboardListener(contentView);

    // On recreation the saved bundle takes priority over the original intent.
    if (savedInstanceState == null) {
      mCode = getIntent().getStringExtra("code");
    } else {
      mCode = savedInstanceState.getString("code");
    }

    if(isViewInitialized(contentView)) {
      contentView.setOnClickListener(view -> KeyboardUtil.hideKeyboard(this));
    }

    if (getSupportActionBar() != null) {
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    if(mButtonRedeemLabel != null) {
      mButtonRedeemLabel.setText(getTranslation("4015.App_claimGiftCardButtonText"));
    }

    mButtonGoToDeals.setText(getTranslation("5456.App_couponGoToDealsButton"));


    if(mGiftCardTitle != null) {
      mGiftCardTitle.setText(getTranslation("4016.App_giftCardTitle"));

    }

    if(mGiftCardDescription != null) {
      mGiftCardDescription.setText(getTranslation("3669.App_giftCardDescription"));
    }

    if(isViewInitialized(giftCardCodeInput)) {
      // The AllCaps filter upper-cases what is typed; for example, "abc12" is entered and sent as
      // "ABC12".
      giftCardCodeInput.setTitle(getTranslation("4017.App_headerCoupon")).setFilters(new InputFilter[] { new InputFilter.AllCaps() });
      // The keyboard's done action submits exactly like tapping redeem; returning true consumes
      // the event.
      giftCardCodeInput.setOnEditorActionListener((v, actionId, e) -> {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          onButtonRedeemClicked();
          return true;
        }
        return false;
      });

      // A prefilled code is submitted straight away instead of waiting for the user.
      if(!TextUtils.isEmpty(mCode)){
        giftCardCodeInput.setText(mCode);
        onButtonRedeemClicked();
      } else {
        requestFocusCodeInput();
      }
    }
    setTitle(getTranslation("4018.App_headerGiftCardModal"));
    setupWhatsAppButton();
    // Focus is requested again here in both branches above, including after an automatic submit.
    requestFocusCodeInput();
  }

  @OnClick(R.id.goToDeals) public void onButtonGoToDealsClicked() { Navigate.goToDeals(); }

  /**
   * Once redeemed, the same button navigates instead of resubmitting: to restaurants for a
   * last-minute-dine card, otherwise to deals.
   */
  @OnClick(R.id.btn_redeem) public void onButtonRedeemClicked() {
    //If it is redeemed and user clicks the "GO TO DEAL OVERVIEW" or "GO TOGET YOUR DINE" button
    if( mRedeemed && mGiftCardResource != null){
      if(mGiftCardResource.isLastMinuteDine()) {
        Navigate.goToRestaurants(this);
      } else {
        Navigate.goToDeals();
      }
      return;
    }
    // When the input is not bound, an empty code is sent.
    String code = giftCardCodeInput == null ? "" : giftCardCodeInput.getText().toString();
    MemberResource member = LoginManager.getInstance().getMember();

    // With no logged-in member, nothing is sent and no loader appears.
    if (member != null) {
      LoaderService.getInstance().show(this);
      GiftCardRequest giftCardRequest = new GiftCardRequest(member.getUnique(), code, member.getEmail());
      Call<GiftCardResource> call = RestService.getSDEndPoint().claimGiftCard(giftCardRequest);
      // The request runs asynchronously, and its result arrives in onResponse or onFailure on this
      // activity.
      call.enqueue(this);
    }
  }

  /**
   * After successfully validated the code, change the static text on the view
   */
  private void showSuccessView() {
    if(mGiftCardTitle != null) {
      mGiftCardTitle.setText(getTranslation("3989.App_couponCongratulationsTitle"));
    }

    if(mGiftCardDescription != null && mGiftCardResource != null){
      mGiftCardDescription.setText(mGiftCardResource.getCouponRedeemedSuccessMessage());
    }

    String bottomText = null;

    if(mGiftCardResource != null){
      // Last-minute-dine cards switch to white text and icon over a visible background and scrim.
      if(mGiftCardResource.isLastMinuteDine()){
        mGiftCardTitle.setTextColor(Color.WHITE);
        mGiftCardDescription.setTextColor(Color.WHITE);
        if(mImageGiftCard != null) {
          mImageGiftCard.setColorFilter(Color.WHITE);
        }
        if(mScrim != null) {
          mScrim.setVisibility(View.VISIBLE);
        }
        if(mImageBackground != null) {
          mImageBackground.setVisibility(View.VISIBLE);
        }
        bottomText = mGiftCardResource.getSuccesBottomMessageNotice();
        if(mButtonRedeemLabel != null) {
          mButtonRedeemLabel.setText(getTranslation("4021.App_goToLastMinuteDineButton"));
        }

      } else {
        bottomText = mGiftCardResource.getSuccesBottomMessageNotice();
        if (mButtonRedeemLabel != null) {
          mButtonRedeemLabel.setText(getTranslation("4020.App_goToDealOverviewButton"));
        }

        if (mButtonRedeem != null) {
          // In the deals branch, the redeem listener is replaced with a direct jump to deals. The
          // last-minute branch keeps the bound handler, which reaches restaurants through the
          // mRedeemed check.
          mButtonRedeem.setOnClickListener(view -> Navigate.goToDeals());
        }
      }

      // The notice area appears only when the server supplied non-empty bottom text.
      if(!TextUtils.isEmpty(bottomText)){
        showBottomTextView(bottomText);
      }
    }
  }

  /**
   * Shows the bottom message notice of the gift card resource
   * @param bottomNotice string that contains the bottom notice text
   */
  private void showBottomTextView(final String bottomNotice){
    if(mWapperDetails != null){
      mWapperDetails.setVisibility(View.VISIBLE);
    }
    if(mAmountDetails != null){
      mAmountDetails.setText(bottomNotice);
    }
    // Moves the helper button up to leave room for a two-line caption under the notice.
    setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION_CAPTION_TWO_LINES);
  }

  @Override protected void onResume() {
    super.onResume();
    if (Application.isLatestVersionAvailable()) {
      Navigate.showNiceToUpdateDialog(this);
    }
    // Each resume resets the helper button to the standard alignment above the bottom navigation.
    setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION);
  }

  @Override protected void onPause() {
    super.onPause();
    // The keyboard is hidden on pause so it does not linger when the screen is left.
    KeyboardUtil.hideKeyboard(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Hides the loader in case the claim call was still pending when the activity was destroyed.
    LoaderService.getInstance().hide(this);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without inflating anything, so the toolbar shows no menu items.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  /**
   * After the request. This is the function that gets called
   */
  @Override public void onResponse(Call<GiftCardResource> call, Response<GiftCardResource> response) {
    LoaderService.getInstance().hide(this);
    // A parsed body means the server answered successfully; its own success flag then decides the
    // outcome.
    if (response.body() != null) {

      // The resource is stored even on failure, but mRedeemed stays false, so the button still
      // submits on the next tap.
      mGiftCardResource = response.body();

      // An explicit false shows the alert, or a generic error without one; a null success flag
      // falls through to the success path.
      if(mGiftCardResource.getSuccess() != null && !mGiftCardResource.getSuccess()){
        if (mGiftCardResource.getAlert() != null) {
          ActionAlertExtensionKt.showDialog(mGiftCardResource.getAlert(),this, null);
        } else {
          Utils.showErrorDialog(this, getTranslation("3415.App_appGlobalErrorDescription"));
        }
      } else {

        // A transferred card shows a dialog that leads to vouchers instead of the success view,
        // and mRedeemed stays false.
        if (mGiftCardResource.isTransferred()) {
          showTransferredAlert();
        } else {
          // The flag is set before the success view so the redeem button already navigates once
          // the new label shows.
          mRedeemed = true;

          if (giftCardCodeInput != null) {
            giftCardCodeInput.setVisibility(View.GONE);
          }

          showSuccessView();
        }
      }
      } else if (response.errorBody() != null) {
      // Parses the error body into an APIError, which may be null when parsing fails.
      APIError error = RestService.convertAPIError(response.errorBody());
      // Only FAILED_VALIDATION_EXTRA with type "invalid-input" is handled per field; other error
      // bodies show a generic error.
      if (error != null && error.getStatus() == ErrorType.FAILED_VALIDATION_EXTRA && "invalid-input".equals(error.getTypeString())) {
        // The order matters: flagged fields get error state first, fields the server reports as
        // valid are then cleared, and the alert comes last.
        updateErrorInputFields(error);
        updateValidInputFields(error);
        showErrorAlertDialog(error);
      } else {
        Utils.showErrorDialog(this, getTranslation("3415.App_appGlobalErrorDescription"));
      }
    } else {
      // Reached when there is neither a body nor an error body, for example an empty successful
      // reply.
      Utils.showErrorDialog(this, getTranslation("3415.App_appGlobalErrorDescription"));
    }
  }

  private void showTransferredAlert() {
    if (mGiftCardResource == null)
      return;
    // The dialog cannot be cancelled, so its single button is the only way out, and it opens
    // vouchers.
    AlertDialog.Builder builder = new AlertDialog
        .Builder(this, R.style.AppTheme_Dialog)
        .setTitle(mGiftCardResource.getTransferredTitle())
        .setMessage(mGiftCardResource.getTransferredMessage())
        .setCancelable(false);

    builder.setPositiveButton(mGiftCardResource.getTransferredButton(),(dialog, which) -> {
      Navigate.goToVouchers(this, false);
      dialog.dismiss();
    });

    // Showing a dialog on a finishing activity would fail, so it is skipped then.
    if (!isFinishing())
      builder.show();
  }

  @Override
  public void onFailure(Call<GiftCardResource> call, Throwable t) {
    LoaderService.getInstance().hide(this);
    // Network or conversion failures show the "no gift card found" text along with the throwable.
    Utils.showErrorDialog(this, getTranslation("4227.App_noGiftCardFound"), t);
  }

  /**
   * Each entry naming "code" turns on the input's error state; other field names are ignored.
   */
  private void updateErrorInputFields(APIError error) {
    if (error != null && error.getErrors() != null) {
      for (String field : error.getErrors()) {
        if (field != null) {
          if (field.equals("code")) {
            if (giftCardCodeInput != null) {
              giftCardCodeInput.setErrorEnabled(true);
            }
          }
        }
      }
    }
  }

  /**
   * Only a "code" focus field is handled; it focuses the input and opens the keyboard.
   */
  private void requestFocusOnInputText(APIError error) {
    if (error != null && error.getFocusField() != null && !error.getFocusField().equals("")) {
      if (error.getFocusField().equals("code") && giftCardCodeInput != null) {
        requestFocusCodeInput();
        KeyboardUtil.showKeyboard(this);
      }
    }
  }

  /**
   * Mirrors updateErrorInputFields, clearing the error state on "code" when the server lists it as
   * valid.
   */
  private void updateValidInputFields(APIError error){
    if (error != null && error.getValidFields() != null) {
      for (String field : error.getValidFields()) {
        if (field != null) {
          if (field.equals("code")) {
            if (giftCardCodeInput != null) {
              giftCardCodeInput.setErrorEnabled(false);
            }
          }
        }
      }
    }
  }

  private void showErrorAlertDialog(APIError error) {
    if (error != null && error.getAlert() != null) {
      final AlertDialog.Builder builder = new AlertDialog
          .Builder(this, R.style.AppTheme_Dialog)
          .setTitle(error.getAlert().getTitle())
          .setMessage(error.getAlert().getMessage())
          .setCancelable(false);
      // With a call-to-action, the positive button runs it and the negative button, titled with
      // the positive title, refocuses the input; otherwise a single button refocuses.
      if (error.getAlert().getCallToActionButton() != null) {
        builder.setPositiveButton(error.getAlert().getCallToActionButton(), (dialog, which) -> handleCallToAction(error));
        builder.setNegativeButton(error.getAlert().getPositiveButtonTitle(),((dialog, which) -> requestFocusOnInputText(error)));
      } else {
        builder.setPositiveButton(error.getAlert().getPositiveButtonTitle(),((dialog, which) -> requestFocusOnInputText(error)));
      }
      if (!isFinishing()) {
        builder.show();
      }
      // The alert's title and message are passed for logging together with the error's code, link
      // and type.
      Utils.logGenericErrorIfNeeded(error.getAlert().getTitle(), error.getAlert().getMessage(), new HashMap<String, Object>() {{
        put("code", error.getCode());
        put("link", error.getLink());
        put("type", error.getTypeString());
      }});
    }
  }

  /**
   * Only the "link" method is handled, and only when its "link" parameter is a String; anything
   * else just hides the keyboard.
   */
  private void handleCallToAction(APIError error) {
    KeyboardUtil.hideKeyboard(this);
    if (error != null && error.getAlert() != null && error.getAlert().getCallToActionMethod() != null) {
      if (error.getAlert().getCallToActionMethod().equals("link")) {
        Object link = error.getAlert().getCallToActionParams().get("link");

        if (link instanceof String) {
          launchBrowser((String) link);
        }

      }
    }
  }
  @Override
  public void onKeyboardVisibilityChanged(boolean keyboardShown) {
    super.onKeyboardVisibilityChanged(keyboardShown);

    // Only a real change updates the helper button, and hiding the keyboard also clears focus from
    // the inputs.
    if(isKeyboardVisible != keyboardShown) {
      isKeyboardVisible = keyboardShown;

      getWhatsAppButton().configureVisibility(isKeyboardVisible, getWhatsAppConfig());

      if (!isKeyboardVisible) {
        clearAllFocus();
      }
      //Sometimes the visibilitychange is not triggered but the keyboard is still visible
    } else {
      // A repeated "shown" report still hides the helper button if it became visible while the
      // keyboard was open.
      if(getWhatsAppButton().getVisibility() == View.VISIBLE && keyboardShown){
        getWhatsAppButton().setVisibility(View.GONE);
      }
    }
  }

  @Override
  public ArrayList<View> getInputList() {
    // Returns a one-element list holding the code input, which is null when it was not bound.
    return new ArrayList<>(Arrays.asList(giftCardCodeInput));
  }

  /**
   * Used to request a focus on the input
   */
  private void requestFocusCodeInput() {

    // Guards against requesting focus on an input that was never bound.
    if(isViewInitialized(giftCardCodeInput)) {
      giftCardCodeInput.requestFocus();
    }
  }

  @Override
  public boolean enableWhatsAppButton() {
    // Opts this screen in to the base class's helper button.
    return true;
  }

  @Override
  public Activity getKeyboardListenerContext() {
    return this;
  }
}
