/*
 * Shows a screen for a member whose account is not yet activated, lets them request a new
 * activation email, and polls the member record until it reports active. The screen's source comes
 * from the launch intent or saved state, and it picks both the toolbar title and the screen opened
 * once activation is confirmed. Polling is a chain: checkIfAccountIsActivated fetches the member,
 * and on an inactive or failed result checkIfAccountIsActivatedWithDelay posts the next fetch,
 * while the lifecycle methods toggle shouldCheckActivated to let the chain run or stop. The email
 * dialog sends its request only after a security handshake succeeds.
 */
package app.nl.galralix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.nl.galralix.databinding.ActivityInactiveAccountBinding;
import app.nl.galralix.models.requests.ResendEmailRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.security.interfaces.SecurityRequestCallback;
import app.nl.galralix.utils.security.models.SecurityRequestHeader;
import app.nl.galralix.utils.security.services.SDSecurityHandshakeService;

import com.google.android.material.textfield.TextInputLayout;

import nl.galralix.inputs.TextInput;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InactiveAccountActivity extends BaseActivity {

    /**
     * Where the user came from; null when the launch intent carried no source, in which case no
     * title is set and activation simply goes back.
     */
    private InactiveAccountSource inactiveAccountSource;
    private ActivityInactiveAccountBinding binding;

    public enum InactiveAccountSource {
        MY_VOUCHERS,
        MY_RESERVATIONS,
        GIFTCARD,
        SHARING_IS_CARING,
        RECRUITMENT,
        UNKNOWN;

        /**
         * Maps a name to its constant and falls back to UNKNOWN for any name valueOf rejects. For
         * example, "GIFTCARD" gives GIFTCARD, but "giftcard" gives UNKNOWN because valueOf is
         * case-sensitive. A null name also ends in UNKNOWN, since its exception is caught too.
         */
        public static InactiveAccountSource rawValue(String value) {
            try {
                return InactiveAccountSource.valueOf(value);
            } catch (Exception e) {
                return InactiveAccountSource.UNKNOWN;
            }
        }
    }

    private TextInputLayout emailTextInputLayout;
    private TextInput emailInput;
    private AlertDialog alertDialog;

    /**
     * Address typed in the dialog when Send was pressed, kept for the success message;
     * showActivationMailSendSuccessfully shows nothing while it is null.
     */
    private String email;

    /**
     * Lets the polling chain continue; set in onCreate and onResume, cleared in onPause, onDestroy
     * and onDetachedFromWindow.
     */
    private boolean shouldCheckActivated;
    /**
     * True while a poll is posted or in flight, or once the activated alert has been shown. False
     * when the loop stopped without reaching the alert, so onResume starts it again.
     */
    private boolean isPollingActivation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInactiveAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Tablet.init(this);

        binding.getRoot().setOnClickListener(v -> onOverlayClicked());

        // A fresh launch reads the source from the intent, and a recreated activity reads the copy
        // that onSaveInstanceState stored under the same key.
        if (savedInstanceState == null) {
            inactiveAccountSource = (InactiveAccountSource) getIntent().getSerializableExtra("source");
        } else {
            inactiveAccountSource = (InactiveAccountSource) savedInstanceState.getSerializable("source");
        }

        // The source is also stored app-wide as its constant name, for example "GIFTCARD".
        if (inactiveAccountSource != null) {
            Application.set("inactive_account_source", inactiveAccountSource.toString());
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Must be true before the first poll, or an inactive first response would end the chain
        // instead of scheduling the next check.
        shouldCheckActivated = true;

        setupNavigationBarTitle();
        setupInfoMessage();
        setupActionButton();
        // isPollingActivation becomes true synchronously here, so the onResume that follows
        // onCreate does not start a second chain.
        checkIfAccountIsActivated();
        setupWhatsAppButton();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("source", inactiveAccountSource);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A poll that fires while paused does not reschedule, so the loop stops. onResume
        // re-enables the flag and restarts polling if the loop has stopped.
        shouldCheckActivated = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        shouldCheckActivated = true;
        // Restarts only a stopped chain. If the activity pauses while a request is in flight and
        // resumes before the response, the flag is still true and the response continues the
        // chain. If the response lands while paused, the chain ends with the flag false and this
        // call starts it again.
        if (!isPollingActivation) checkIfAccountIsActivated();
        setWhatsAppButtonAlignment(Alignment.BOTTOM);
    }

    @Override
    public void onDestroy( ) {
        super.onDestroy();
        shouldCheckActivated = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        shouldCheckActivated = false;
    }

    /**
     * Passes the source as a serializable extra under the key onCreate reads, then applies the
     * slide animation to the caller's transition.
     */
    public static void launch(Activity callingActivity, InactiveAccountSource source) {
        Intent intent = new Intent(callingActivity, InactiveAccountActivity.class);
        intent.putExtra("source", source);
        callingActivity.startActivity(intent);
        callingActivity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }

    private void setupNavigationBarTitle() {
        // No title is set without a source, and UNKNOWN matches no case, so it also leaves the
        // title unchanged.
        if (inactiveAccountSource == null) return;

        switch (inactiveAccountSource) {
            case MY_VOUCHERS:
                setTitle(getTranslation("3914.App_myVouchersTitle"));
                break;
            case MY_RESERVATIONS:
                setTitle(getTranslation("3702.App_accountItemMyReservations"));
                break;
            case GIFTCARD:
                setTitle(getTranslation("3606.App_giftcardDrawerItem"));
                break;
            case SHARING_IS_CARING:
                setTitle(getTranslation("4695.App_sharingIsCaringTitle"));
                break;
            case RECRUITMENT:
                // Swaps a fixed character sequence in the translated text for the euro sign before
                // the text becomes the title.
                String accountSettingsRecruitmentBonus = getTranslation("4721.App_accountSettingsRecruitmentBonus").replace("â‚¬", "€");
                setTitle(accountSettingsRecruitmentBonus);
                break;
        }
    }

    private void setupInfoMessage() {
        final MemberResource member = LoginManager.getInstance().getMember();
        if (member == null) return;

        // The ":email" placeholder in the translation is replaced with the logged-in member's
        // current address.
        String infoMessage = getTranslation("3925.App_accountInActiveMessageVoucherOverview");
        infoMessage = infoMessage.replace(":email", member.getEmail());
        binding.txtAccountInactive.setText(infoMessage);
    }

    private void setupActionButton() {
        binding.btnActivate.setText(getTranslation("3926.App_sendActivationEmailButton"));
        binding.btnActivate.setOnClickListener(v -> onSendActivationLinkButtonClicked());
    }

    /**
     * Builds a new email dialog on every tap, prefilled with the member's address; nothing is
     * shown when there is no member or either input view is missing from the layout.
     */
    public void onSendActivationLinkButtonClicked() {
        final MemberResource memberResource = LoginManager.getInstance().getMember();
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") final View dialogView = inflater.inflate(
                R.layout.dialog_member_email, null
        );

        emailTextInputLayout = dialogView.findViewById(R.id.til_email);
        emailInput = dialogView.findViewById(R.id.input_email);

        if (emailTextInputLayout == null || emailInput == null || memberResource == null) {
            return;
        }

        emailInput.setTitle(getTranslation("3410.App_appEmailPlaceholder"));
        emailInput.setText(memberResource.getEmail());

        // The builder gets null button listeners, and the real handlers are attached in the show
        // listener. They replace the default click handling, so the positive button no longer
        // closes the dialog and a field error can be shown inside it.
        alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(getTranslation("3927.App_requestActivationMailDialogTitle"))
                .setView(dialogView)
                .setMessage(getTranslation("3930.App_addEmailForActivationDialogMessage"))
                .setPositiveButton(getTranslation("3926.App_sendActivationEmailButton"), null)
                .setNegativeButton(getTranslation("3929.App_backActivationEmailButton"), null)
                .create();

        alertDialog.setOnShowListener(di -> {
            Button sendActivationButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            sendActivationButton.setOnClickListener(view -> {
                // The typed address, not the prefilled one, is sent and remembered for the success
                // message.
                final String enteredEmail = emailInput.getText().toString();
                email = enteredEmail;
                LoaderService.getInstance().show(InactiveAccountActivity.this);

                // The resend request is made only after the server key handshake succeeds; a
                // failed handshake just hides the loader and keyboard and leaves the dialog open.
                SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
                    @Override
                    public void onSucceed() {
                        SecurityRequestHeader requestHeader = new SecurityRequestHeader();

                        RestService.getSDEndPoint().resendActivation(
                                memberResource.getUnique(),
                                new ResendEmailRequest(enteredEmail),
                                requestHeader
                        ).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                handleSendActivationLinkResponse(call, response, emailTextInputLayout, emailInput);
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                LoaderService.getInstance().hide(InactiveAccountActivity.this);
                                KeyboardUtil.hideKeyboard(InactiveAccountActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onFailure(String responseBody) {
                        LoaderService.getInstance().hide(InactiveAccountActivity.this);
                        KeyboardUtil.hideKeyboard(InactiveAccountActivity.this);
                    }
                }, true);
            });

            Button backButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            backButton.setOnClickListener(view -> alertDialog.dismiss());
        });

        // Hides the keyboard however the dialog closes, whether by Back, by an outside tap or by
        // dismiss.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                KeyboardUtil.hideKeyboard(InactiveAccountActivity.this);
            }
        });

        // The dialog is not shown for an activity that is already finishing.
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Sorts the response into three outcomes. A body means success, which closes the dialog and
     * shows the confirmation. An error body that parses to an APIError marks the field. Anything
     * else shows the generic error dialog. The loader is hidden on every path, for the APIError
     * path inside updateAlertErrorInputFields.
     */
    private void handleSendActivationLinkResponse(Call<ResponseBody> call,
                                                  Response<ResponseBody> response,
                                                  TextInputLayout emailInputLayout,
                                                  TextInput inputEmail) {
        if (response.body() != null) {
            LoaderService.getInstance().hide(InactiveAccountActivity.this);
            if (isElementInitialized(alertDialog)) {
                alertDialog.dismiss();
            }
            showActivationMailSendSuccessfully();
        } else if (response.errorBody() != null) {
            APIError apiError = RestService.convertAPIError(response.errorBody());
            if (apiError != null) {
                updateAlertErrorInputFields(apiError, emailInputLayout, inputEmail);
            } else {
                LoaderService.getInstance().hide(InactiveAccountActivity.this);
                Utils.showErrorDialog(InactiveAccountActivity.this);
            }
        } else {
            LoaderService.getInstance().hide(InactiveAccountActivity.this);
            Utils.showErrorDialog(InactiveAccountActivity.this);
        }
    }

    private void updateAlertErrorInputFields(APIError apiError,
                                             TextInputLayout emailInputLayout,
                                             TextInput inputEmail) {
        // Only a focus field of "email" marks the input and reopens the keyboard; for any other
        // field the loader is hidden and the dialog stays as it was.
        if (apiError.getFocusField().equals("email")) {
            emailInputLayout.setError(apiError.getAlert().getMessage());
            emailInputLayout.setErrorEnabled(true);
            inputEmail.setErrorEnabled(true);
            inputEmail.requestFocus();
            KeyboardUtil.showKeyboard(this);
        }

        LoaderService.getInstance().hide(this);
    }

    /**
     * Confirms the send with the typed address substituted for ":email"; the dialog is not
     * cancelable, so only OK closes it.
     */
    public void showActivationMailSendSuccessfully() {
        if (isFinishing() || email == null) return;

        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(getTranslation("3933.App_activationMailSendDialogTitle"))
                .setMessage(getTranslation("3934.App_activationMailSendDialogMessage").replace(":email", email))
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), null)
                .setCancelable(false)
                .show();

        KeyboardUtil.hideKeyboard(this);
    }

    /**
     * One poll step. It fetches the member and stores any returned body in LoginManager, then
     * checks the stored member, so a response with no body is judged on the member already held.
     * An active member gets the alert; an inactive one or a failed request schedules the next step
     * in the same way.
     */
    private void checkIfAccountIsActivated() {
        isPollingActivation = true;
        RestService.getSDEndPoint().getMember(LoginManager.getInstance().getMember().getUnique())
                .enqueue(new Callback<MemberResource>() {
                    @Override
                    public void onResponse(Call<MemberResource> call, Response<MemberResource> response) {
                        if (response.body() != null) {
                            LoginManager.getInstance().updateMember(response.body());
                        }

                        if (LoginManager.getInstance().getMember().isActive()) {
                            showAccountActivatedAlert();
                        } else {
                            checkIfAccountIsActivatedWithDelay();
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberResource> call, Throwable t) {
                        checkIfAccountIsActivatedWithDelay();
                    }
                });
    }

    /**
     * Schedules the next poll 5000 ms later on a Handler bound to the calling thread's looper.
     * When polling is disabled it instead ends the chain and clears the flag, which lets onResume
     * start the chain again.
     */
    private void checkIfAccountIsActivatedWithDelay() {
        if (!shouldCheckActivated) {
            isPollingActivation = false;
            return;
        }

        Handler handler = new Handler();
        handler.postDelayed(this::checkIfAccountIsActivated, 5000);
    }

    /**
     * Ends the chain. If polling is disabled, the flag is cleared so that onResume polls again and
     * shows the alert then. Otherwise isPollingActivation stays true, so onResume starts no
     * further poll.
     */
    private void showAccountActivatedAlert() {
        if (!shouldCheckActivated) {
            isPollingActivation = false;
            return;
        }
        if (isFinishing()) return;

        KeyboardUtil.hideKeyboard(this);

        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setPositiveButton(getTranslation("3939.App_activationMailSendModalClose"), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    handleAccountActivated();
                })
                .setTitle(getTranslation("3937.App_accountActivatedDialogTitle"))
                .setMessage(getTranslation("3938.App_accountActivatedDialogMessage"))
                .create()
                .show();
    }

    /**
     * Without a source this behaves like Back; UNKNOWN matches no case, so nothing happens and the
     * user stays on this screen.
     */
    private void handleAccountActivated() {
        if (inactiveAccountSource == null) {
            onBackPressed();
            return;
        }

        switch (inactiveAccountSource) {
            case MY_VOUCHERS:
                Navigate.goToVouchers(this, true);
                break;
            case MY_RESERVATIONS:
                Navigate.goToReservations(this, null, true);
                break;
            case GIFTCARD:
                Navigate.goToGiftcard(this);
                break;
            case SHARING_IS_CARING:
                Navigate.goToSharingIsCaring(this);
                break;
            case RECRUITMENT:
                Navigate.goToRecruitment(this);
                break;
        }
    }

    /**
     * Returns true so that the WhatsApp button, set up in onCreate and aligned in onResume, is
     * enabled on this screen.
     */
    @Override
    public boolean enableWhatsAppButton() {
        return true;
    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
