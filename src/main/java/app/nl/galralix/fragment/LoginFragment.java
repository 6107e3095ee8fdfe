/*
 * Drives a login form, or a registration form when created with showRegister, made of email and
 * password fields, a lost-password dialog, and Facebook and Google sign-in buttons. Each server
 * call first runs the security handshake for a server key and then sends a LoginRequest through
 * the REST endpoint. If the handshake fails with the missing-device message, a device token is
 * registered and the handshake is tried once more. Login responses go to
 * handleOnResponseAuthenticate, which stores the member through the app's LoginManager. It then
 * finishes the activity, shows an alert, or switches the form to a password or password-and-email
 * state. requestType, mFacebookId and mFacebookToken persist between calls, so a later submit
 * reuses the social credentials until resetForLogin clears them.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.nl.galralix.Application;
import app.nl.galralix.LoginActivity;
import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.events.SettingsEvent;
import app.nl.galralix.databinding.FragmentLoginBinding;
import app.nl.galralix.features.menu.events.LoginEvent;
import app.nl.galralix.features.personalization.PersonalizationFetchRecentlyVisitedEvent;
import app.nl.galralix.features.personalization.service.PersonalizationService;
import app.nl.galralix.models.requests.MemberRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.LoginRequest;
import app.nl.galralix.models.resources.NotificationResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.models.resources.login.Token;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.security.interfaces.SecurityRequestCallback;
import app.nl.galralix.utils.security.models.SecurityRequestHeader;
import app.nl.galralix.utils.security.services.SDSecurityHandshakeService;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginConfiguration;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import nl.galralix.inputs.TextInput;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with the Facebook LoginManager in onCreate, so onSuccess, onCancel and onError below
 * receive the Facebook login outcome once onActivityResult feeds results into mCallbackManager.
 */
public class LoginFragment extends SDBaseFragment implements FacebookCallback<LoginResult> {

    /**
     * Set only by setupNeedsPassword in register mode and cleared after a successful password
     * update. While it is true, a submit with a non-empty password also calls
     * updateMemberPassword, and onDestroy logs the stored member out.
     */
    private boolean mIsOnlyPasswordNeeded;
    /**
     * Social id and token from the Facebook onSuccess or from setupForAdditionalInfo; every form
     * submit passes them into authenticate until resetForLogin sets them back to null.
     */
    private String mFacebookId;
    private String mFacebookToken;
    /**
     * Credential type of the latest login. authenticate overwrites it before the handshake, and
     * handleOnResponseAuthenticate reads it to decide whether an INVALID_EMAIL error switches to
     * the password-and-email setup.
     */
    private LoginRequest.Type requestType = LoginRequest.Type.basic;
    /**
     * One-shot flag read in onCreateView: when a caller sets it before the view is built, the
     * lost-password dialog opens right after inflation and the flag is reset, so a recreated view
     * does not reopen it.
     */
    public boolean mShouldShowForgotPasswordDialog;
    /**
     * Selects register mode. It changes the submit and secondary button labels, is sent inside
     * every LoginRequest, and decides whether the additional-info setups change this form or hand
     * off to LoginActivity.scrollToRegister.
     */
    private boolean mShowRegister;
    /**
     * Created fresh for each fragment instance in onCreate; without forwarding results into it,
     * the Facebook callbacks on this class would never run.
     */
    private CallbackManager mCallbackManager;

    private FragmentLoginBinding binding;
    RelativeLayout loginButton;
    TextInput emailInputText;
    TextInput passwordInputText;
    TextView mPasswordDescription;
    TextView mLoginText;
    Button mPasswordForgetButton;
    LinearLayout mEmailWrapper;
    LinearLayout mPasswordWrapper;
    LinearLayout mLoginMainView;
    LinearLayout mFacebookLLButton;
    TextView mFacebookText;
    LinearLayout mGoogleLLButton;
    TextView mGoogleText;
    TextInputLayout mPasswordTil;
    TextInputLayout mEmailTil;
    ScrollView mScrollView;
    LinearLayout contentView;
    LinearLayout rootLayout;

    /**
     * Login mode; the same as newInstance(false).
     */
    public static LoginFragment newInstance() {
        return newInstance(false);
    }

    /**
     * The flag is put in the arguments bundle so that onCreate can read it back after the system
     * recreates the fragment from its arguments.
     */
    public static LoginFragment newInstance(boolean showRegister) {
        Bundle args = new Bundle();
        LoginFragment loginFragment = new LoginFragment();
        args.putBoolean("showRegister", showRegister);
        loginFragment.setArguments(args);

        return loginFragment;
    }

    public LoginFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only on first creation; after a recreation, the value written by
        // onSaveInstanceState wins. Both reads default to false.
        if (savedInstanceState == null) {
            mShowRegister = getArguments().getBoolean("showRegister", false);
        } else {
            mShowRegister = savedInstanceState.getBoolean("showRegister", false);
        }

        mCallbackManager = CallbackManager.Factory.create();
        // Registering here ties the Facebook login result to this fragment; a second instance
        // registers its own manager in the same way.
        LoginManager.getInstance().registerCallback(mCallbackManager, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        mEmailTil = binding.getRoot().findViewById(R.id.til_email);
        View view = binding.getRoot();

        // The fields must be pulled from the binding before the input setup runs, because the
        // input setup only configures fields that are non-null.
        initializeLoginViews();
        initializeAndSetUIComponents();

        // Lets a caller ask for the lost-password dialog before the view exists; it is shown once
        // here and the flag is cleared first.
        if (mShouldShowForgotPasswordDialog) {
            mShouldShowForgotPasswordDialog = false;
            showPasswordForgetDialog();
        }

        addKeyboardListener(contentView);

        return view;
    }

    private void initializeLoginViews() {
        loginButton = binding.btnLogin;
        // The login button, the password field's Done action and the error flows all end in
        // onLoginClicked or authenticate.
        loginButton.setOnClickListener(v -> onLoginClicked());
        emailInputText = binding.inputEmail;
        passwordInputText = binding.inputPassword;
        mLoginMainView = binding.mainView;
        mPasswordDescription = binding.txtPasswordDesciption;
        mLoginText = binding.txtLogin;
        mPasswordForgetButton = binding.btnPasswordForget;
        // In register mode this button scrolls back to the login page instead of opening the
        // lost-password dialog; see onPasswordForgetButtonClicked.
        mPasswordForgetButton.setOnClickListener(v -> onPasswordForgetButtonClicked());
        mEmailWrapper = binding.llEmail;
        mPasswordWrapper = binding.llPassword;
        mGoogleLLButton = binding.llBtnGoogle;
        mGoogleLLButton.setOnClickListener(v -> onGoogleButtonClicked());
        mFacebookLLButton = binding.llBtnFacebook;
        mFacebookLLButton.setOnClickListener(v -> onFacebookButtonClicked());
        mGoogleText = binding.txtGoogle;
        mFacebookText = binding.txtFacebook;
        mScrollView = binding.scrollview;
        contentView = binding.contentView;
        rootLayout = binding.rootLayout;
    }

    private void initializeAndSetUIComponents() {
        initializeEmailInputField();
        initializePasswordInputField();

        if (mPasswordDescription != null) {
            // The translated description is parsed as HTML, so markup in the translation is
            // rendered rather than shown as text.
            mPasswordDescription.setText(Html.fromHtml(getTranslation("4235.App_passwordModalDescription")));
        }

        if (isViewInitialized(contentView)) {
            // Tapping an empty part of the content removes focus from the inputs.
            contentView.setOnClickListener(v -> clearAllFocus());
        }
    }

    private void initializeEmailInputField() {
        if (emailInputText != null) {
            emailInputText.setTitle(getTranslation("11924.App_InputPersonalDataEmailTitle"));
            emailInputText.setOnEditorActionListener((v, actionId, event) -> {
                // Either an Enter key event or the Done IME action on the email field moves focus
                // to the password field. Returning false leaves the event unconsumed, so the
                // field's default handling still runs.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (passwordInputText != null) {
                        passwordInputText.requestFocus();
                    }
                }
                return false;
            });
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isOpen) {
        // Updates the WhatsApp button for the new keyboard state before the base class handles the
        // change.
        getWhatsAppButton().configureVisibility(isOpen, getWhatsAppButtonConfig());
        super.onKeyboardVisibilityChanged(isOpen);
    }

    @Override
    public ArrayList<View> getInputList() {
        // Email first, then password; either entry may be null if the view has not been created
        // yet.
        View[] inputFields = {emailInputText, passwordInputText};
        return new ArrayList<>(Arrays.asList(inputFields));
    }

    @Override
    public Activity getKeyboardListenerContext() {
        return getActivity();
    }

    private void initializePasswordInputField() {
        if (passwordInputText != null) {
            passwordInputText.setTitle(getTranslation("11940.App_InputPasswordTitle"));
            passwordInputText.setOnEditorActionListener((v, actionId, event) -> {
                // Done on the password field submits the form; returning true marks the action as
                // handled, and any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onLoginClicked();
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * No effect until the view has been created, because emailInputText is set only in
     * initializeLoginViews.
     */
    public void updateEmail(String email) {
        if (emailInputText != null) {
            emailInputText.setText(email);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Labels are set only while the host activity is alive; a finishing host keeps the
        // layout's default texts.
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (mFacebookText != null) mFacebookText.setText(getTranslation("3836.App_continueWithFacebook").toUpperCase());
        if (mGoogleText != null) mGoogleText.setText(getTranslation("3837.App_continueWithGooglePlusButton").toUpperCase());

        // Register mode labels the buttons as register and back-to-login; login mode labels them
        // as submit and forgot-password. Both labels are upper-cased before use.
        String submitText = getTranslation(mShowRegister ? "3841.App_registerSend" : "3414.App_appSubmitLogin");
        String passwordButtonText = getTranslation(mShowRegister ? "3838.App_registerBackLogin" : "1713.App_appLoginForgotPassword");

        if (mLoginText != null) mLoginText.setText(submitText.toUpperCase());
        if (mPasswordForgetButton != null) mPasswordForgetButton.setText(passwordButtonText.toUpperCase());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus registration lasts from onResume to onPause, so the fragment gets events only while
        // it is in the foreground.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The existing comment explains the logout; the SettingsEvent afterwards announces the
        // change on the bus.
        if (mIsOnlyPasswordNeeded) {
            // The member still had to set a password, so log out the stored member data.
            app.nl.galralix.services.LoginManager.getInstance().logout();
            BusProvider.getInstance().post(new SettingsEvent());
        }

        // Hides any loader a pending request may have left on screen.
        hideLoadingDialog();
    }

    @Override
    public void onDetach() {
        if (getActivity() != null) {
            KeyboardUtil.hideKeyboard(getActivity());
        }
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that onCreate can restore the mode without reading the arguments again.
        outState.putBoolean("showRegister", mShowRegister);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns to plain email login: the next onLoginClicked sends the basic type with null social
     * id and token.
     */
    public void resetForLogin() {
        requestType = LoginRequest.Type.basic;
        mFacebookId = null;
        mFacebookToken = null;
    }

    public void showPasswordForgetDialog() {
        // Inflated without a parent because the AlertDialog becomes the container through setView.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_member_email_password_forget, null);
        final TextInput editText = dialogView.findViewById(R.id.input_email);
        // Prefills the field from the stored "prefilledEmail" value, but only when that value is
        // non-empty.
        if (!TextUtils.isEmpty(Application.getString("prefilledEmail"))) {
            editText.setText(Application.getString("prefilledEmail"));
        }
        editText.setTitle(getTranslation("11924.App_InputPersonalDataEmailTitle"));

        // Stops before building the dialog when the fragment is detached, because the builder
        // needs an activity.
        if (getActivity() == null) {
            return;
        }

        // The buttons get null listeners here; their real click handlers are attached in the show
        // listener below.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setView(dialogView)
                .setTitle(getTranslation("1713.App_appLoginForgotPassword"))
                .setMessage(getTranslation("3839.App_passwordModalDescription"))
                .setPositiveButton(getTranslation("3420.App_appLostPasswordSubmit"), null)
                .setNegativeButton(getTranslation("3840.App_backPasswordForgetButton"), null)
                .create();

        // getButton returns the buttons only once the dialog is shown. A click listener set
        // directly on the Button replaces the AlertDialog default that dismisses on click, so a
        // failed request leaves the dialog open to correct the email.
        dialog.setOnShowListener(dialogInterface -> {
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(view -> onPasswordForgottenClicked(editText.getText().toString(), dialog, editText));
            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(view -> dialog.dismiss());
        });

        if (getActivity() != null && !getActivity().isFinishing()) {
            dialog.show();
        }
    }

    protected void onPasswordForgetButtonClicked() {
        if (mShowRegister) {
            scrollToLogin();
        } else {
            showPasswordForgetDialog();
        }
    }

    private void scrollToLogin() {
        if (getActivity() != null && getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).scrollToLogin();
        }
    }

    /**
     * Sends a lost-password request for the given email through the same handshake, then call,
     * sequence that authenticate uses. The loader is shown first and every ending branch hides it
     * again.
     */
    private void onPasswordForgottenClicked(final String email, final AlertDialog dialog, final TextInput editText) {
        LoaderService.getInstance().show(getActivity());
        SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                final SecurityRequestHeader securityRequestHeader = new SecurityRequestHeader();

                // The request uses the basic type with an empty password, and the register flag
                // travels with it.
                final LoginRequest loginRequest = new LoginRequest(LoginRequest.Type.basic, email, "", mShowRegister);
                Call<Token> call = RestService.getSDEndPoint().lostPassword(loginRequest, securityRequestHeader);
                call.enqueue(new Callback<Token>() {
                    @Override
                    public void onResponse(Call<Token> call, Response<Token> response) {
                        hideLoadingDialog();

                        // A non-null body counts as success: the field error is cleared, the
                        // dialog is dismissed while the host is alive, and a confirmation whose OK
                        // finishes the activity follows.
                        if (response.body() != null) {
                            // Request succeeded
                            editText.setErrorEnabled(false);

                            if (getActivity() != null && !getActivity().isFinishing()) {
                                dialog.dismiss();
                            }

                            showLostPasswordMessage(email);
                        } else {
                            // When the error body parses into an APIError, its alert text goes
                            // onto the email field and the dialog stays open. A missing or
                            // unparseable body falls through to the generic error dialog.
                            if (response.errorBody() != null) {
                                APIError apiError = RestService.convertAPIError(response.errorBody());

                                if (apiError != null) {
                                    updateAlertErrorInputFields(apiError, editText);
                                    return;
                                }
                            }

                            if (getActivity() != null) {
                                Utils.showErrorDialog(getActivity());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Token> call, Throwable t) {
                        hideLoadingDialog();
                        // Transport failures show the global error text together with the
                        // throwable.
                        Utils.showErrorDialog(getContext(), getTranslation("3415.App_appGlobalErrorDescription"), t);
                    }
                });
            }

            @Override
            public void onFailure(String failureMessage) {
                // Only a handshake failure with exactly this message starts the recovery: register
                // a device token, then run the handshake once more. The second handshake runs on
                // any registration response, whatever its body. Other messages go straight to the
                // generic error dialog.
                if (failureMessage.equals("No device unique found!")) {
                    app.nl.galralix.services.LoginManager.getInstance().registerDeviceToken("", new Callback<NotificationResource>() {
                        @Override
                        public void onResponse(Call<NotificationResource> call, Response<NotificationResource> response) {
                            SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
                                @Override
                                public void onSucceed() {
                                    final SecurityRequestHeader securityRequestHeader = new SecurityRequestHeader();

                                    // Builds the same request, with the same response handling as
                                    // the first attempt above.
                                    final LoginRequest loginRequest = new LoginRequest(LoginRequest.Type.basic, email, "", mShowRegister);

                                    Call<Token> call = RestService.getSDEndPoint().lostPassword(loginRequest, securityRequestHeader);
                                    call.enqueue(new Callback<Token>() {
                                        @Override
                                        public void onResponse(Call<Token> call, Response<Token> response) {
                                            hideLoadingDialog();

                                            if (response.body() != null) {
                                                // Request succeeded
                                                editText.setErrorEnabled(false);

                                                if (getActivity() != null && !getActivity().isFinishing()) {
                                                    dialog.dismiss();
                                                }

                                                showLostPasswordMessage(email);
                                            } else {
                                                if (response.errorBody() != null) {
                                                    APIError apiError = RestService.convertAPIError(response.errorBody());

                                                    if (apiError != null) {
                                                        updateAlertErrorInputFields(apiError, editText);
                                                        return;
                                                    }
                                                }

                                                if (getActivity() != null) {
                                                    Utils.showErrorDialog(getActivity());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Token> call, Throwable t) {
                                            hideLoadingDialog();
                                            Utils.showErrorDialog(getContext(), getTranslation("3415.App_appGlobalErrorDescription"), t);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(String failureMessage) {
                                    // A second handshake failure is final; no further retry is
                                    // made.
                                    hideLoadingDialog();

                                    Utils.showErrorDialog(getContext(), getTranslation("3415.App_appGlobalErrorDescription"), failureMessage);
                                }
                            }, false);
                        }

                        @Override
                        public void onFailure(Call<NotificationResource> call, Throwable t) {
                            hideLoadingDialog();
                            Utils.showErrorDialog(getContext(), getTranslation("3415.App_appGlobalErrorDescription"), t);
                        }
                    });
                } else {
                    hideLoadingDialog();

                    Utils.showErrorDialog(getContext(), getTranslation("3415.App_appGlobalErrorDescription"), failureMessage);
                }
            }
        }, true);
    }

    /**
     * Replaces the ":email" placeholder in the translated message with the address. The dialog
     * cannot be cancelled, so its OK button, which finishes the host activity, is the only way
     * out.
     */
    private void showLostPasswordMessage(String email) {
        if (getActivity() != null) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                    .setPositiveButton(getTranslation("4032.App_changePasswordOk"), (dialogInterface, i) -> {
                        FragmentActivity activity = getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                        }
                    })
                    .setMessage(Html.fromHtml(getTranslation("4030.App_lostPasswordMessage").replace(":email", email)))
                    .setTitle(getTranslation("4031.App_passwordModalHeader"))
                    .setCancelable(false)
                    .create();

            // Checked again because the host may start finishing while the dialog is being built.
            if (!getActivity().isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Hides the keyboard and clears focus before reading the fields. Both inputs must exist,
     * otherwise nothing is sent.
     */
    protected void onLoginClicked() {
        KeyboardUtil.hideKeyboard(getActivity());
        clearAllFocus();

        if (emailInputText != null && passwordInputText != null) {
            final String email = emailInputText.getText().toString();
            final String password = passwordInputText.getText().toString();

            // With a pending password setup and a non-empty password, the member update is sent,
            // and authenticate still runs right after with the same email and password, the
            // current requestType and the current social data.
            if (mIsOnlyPasswordNeeded && !password.equals("")) {
                // The member still has to set a password
                updateMemberPassword(password);
            }

            // Authenticate the user
            authenticate(email, password, requestType, mFacebookToken, mFacebookId);
        }
    }

    /**
     * Finishes the host with RESULT_OK and an empty Intent; nothing happens when the host is gone
     * or already finishing.
     */
    private void closeFragment() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity != null && !activity.isFinishing()) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    /**
     * Posts the LoginEvent, then closes the activity. Personalization runs only for members with
     * an email: the recently-visited sync starts after the settings fetch completes, and its
     * completion posts the fetch event. The lambdas return null to satisfy the callbacks' return
     * type.
     */
    private void afterLogin(MemberResource memberResource) {
        BusProvider.getInstance().post(new LoginEvent());
        closeFragment();

        if (memberResource.getEmail() != null) {
            PersonalizationService.INSTANCE.fetchSettings(() -> {
                PersonalizationService.INSTANCE.syncRecentlyVisited(() -> {
                    BusProvider.getInstance().post(new PersonalizationFetchRecentlyVisitedEvent());
                    return null;
                });
                return null;
            });
        }
    }

    private void hideLoadingDialog() {
        // Hides the loader through the current activity; this is called on every path that ends a
        // request.
        LoaderService.getInstance().hide(getActivity());
    }

    /**
     * Shows the message under the password field; there is no effect before the view exists.
     */
    private void showPasswordError(String message) {
        if (passwordInputText != null) {
            passwordInputText.setErrorEnabled(true);
            passwordInputText.setErrorMessage(message);
        }
    }

    /**
     * Facebook and Google count as social; basic does not.
     */
    private boolean isSocialRequest(LoginRequest.Type type) {
        return (type == LoginRequest.Type.facebook || type == LoginRequest.Type.google);
    }

    /**
     * Needs a stored member with a unique id, which the needsPassword branch of
     * handleOnResponseAuthenticate stores with setMember. Without one, no request is sent.
     */
    public void updateMemberPassword(String password) {
        final MemberResource memberResource = app.nl.galralix.services.LoginManager.getInstance().getMember();

        if (memberResource != null && memberResource.getUnique() != null) {
            MemberRequest memberRequest = new MemberRequest(password);
            Call<MemberResource> call = RestService.getSDEndPoint().updateMember(memberResource.getUnique(), memberRequest);
            call.enqueue(new Callback<MemberResource>() {
                @Override
                public void onResponse(Call<MemberResource> call, Response<MemberResource> response) {
                    if (response.body() != null) {
                        // Clearing the flag first means onDestroy no longer logs the member out
                        // once the password is set.
                        mIsOnlyPasswordNeeded = false;
                        showPasswordChanged(response.body());
                        // The member read before the call is marked logged in, paired with the
                        // token from the response body; showPasswordChanged has already stored the
                        // returned member.
                        app.nl.galralix.services.LoginManager.getInstance().setMemberLoggedIn(memberResource, response.body().getToken());
                    } else {
                        // The type starts as UNKNOWN and is replaced only when the error body
                        // parses into an APIError with a type. All three branches below show the
                        // same translated message on the password field.
                        int errorType = ErrorType.UNKNOWN;

                        if (response.errorBody() != null) {
                            APIError apiError = RestService.convertAPIError(response.errorBody());
                            if (apiError != null && apiError.getType() != null) {
                                errorType = apiError.getType();
                            }
                        }

                        if (errorType == ErrorType.INVALID_EMAIL) {
                            showPasswordError(getTranslation("3943.App_passwordDoesNotMatchError"));
                        } else if (errorType == ErrorType.INVALID_PASSWORD) {
                            showPasswordError(getTranslation("3943.App_passwordDoesNotMatchError"));
                        } else {
                            showPasswordError(getTranslation("3943.App_passwordDoesNotMatchError"));
                        }
                    }
                }

                @Override
                public void onFailure(Call<MemberResource> call, Throwable t) {
                    // If the call fails, we do nothing.
                }
            });
        }
    }

    /**
     * Stores the updated member first, then shows a dialog that cannot be cancelled and whose OK
     * calls onBackPressed on the host.
     */
    public void showPasswordChanged(MemberResource memberResource) {
        app.nl.galralix.services.LoginManager.getInstance().updateMember(memberResource);
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                    .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (dialogInterface, i) -> getActivity().onBackPressed())
                    .setMessage(getTranslation("3945.App_passwordChangedSuccessfullyDialogMessage"))
                    .setTitle(getTranslation("3944.App_passwordConfirmed"))
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Log in user
     *
     * @param email          user email
     * @param password       user password to authenticate
     * @param authToken      authentication token from FB, G+...
     * @param socialAuthId   authentication id from FB, G+...
     * @param credentialType credential type to authorize, email, fb ... etc
     */
    public void authenticate(final String email, final String password, final LoginRequest.Type credentialType, final String authToken, final String socialAuthId) {

        // The type is stored before the handshake, so the response handler reads the type of this
        // request even though it runs later.
        requestType = credentialType;
        LoaderService.getInstance().show(getActivity());

        SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                // The request is built inside the handshake callback. The social data is attached
                // even for a basic login, where onLoginClicked passes the current token and id,
                // which may be null.
                final LoginRequest loginRequest = new LoginRequest(credentialType, email, password, mShowRegister);
                loginRequest.setSocialLoginData(authToken, socialAuthId);

                final SecurityRequestHeader securityRequestHeader = new SecurityRequestHeader();
                Call<Token> call = RestService.getSDEndPoint().login(loginRequest, securityRequestHeader);
                call.enqueue(new Callback<Token>() {
                    @Override
                    public void onResponse(Call<Token> call, Response<Token> response) {
                        // Both the first attempt and the retry send their responses through the
                        // same handler.
                        handleOnResponseAuthenticate(response);
                    }

                    @Override
                    public void onFailure(Call<Token> call, Throwable t) {
                        hideLoadingDialog();
                        Utils.showErrorDialog(getActivity(), t);
                    }
                });
            }

            @Override
            public void onFailure(String failureMessage) {
                // Uses the same device-token recovery as the lost-password flow; a second
                // handshake failure shows the failure message.
                if (failureMessage.equals("No device unique found!")) {
                    app.nl.galralix.services.LoginManager.getInstance().registerDeviceToken("", new Callback<NotificationResource>() {
                        @Override
                        public void onResponse(Call<NotificationResource> call, Response<NotificationResource> response) {
                            SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
                                @Override
                                public void onSucceed() {
                                    final LoginRequest loginRequest = new LoginRequest(credentialType, email, password, mShowRegister);
                                    loginRequest.setSocialLoginData(authToken, socialAuthId);

                                    final SecurityRequestHeader securityRequestHeader = new SecurityRequestHeader();
                                    Call<Token> call = RestService.getSDEndPoint().login(loginRequest, securityRequestHeader);
                                    call.enqueue(new Callback<Token>() {
                                        @Override
                                        public void onResponse(Call<Token> call, Response<Token> response) {
                                            handleOnResponseAuthenticate(response);
                                        }

                                        @Override
                                        public void onFailure(Call<Token> call, Throwable t) {
                                            hideLoadingDialog();
                                            Utils.showErrorDialog(getActivity(), t);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(String failureMessage) {
                                    hideLoadingDialog();
                                    Utils.showErrorDialog(getActivity(), failureMessage);
                                }
                            }, true);
                        }

                        @Override
                        public void onFailure(Call<NotificationResource> call, Throwable t) {
                            hideLoadingDialog();
                            Utils.showErrorDialog(getActivity(), t);
                        }
                    });
                } else {
                    hideLoadingDialog();
                    Utils.showErrorDialog(getActivity(), failureMessage);
                }
            }
        }, true);
    }

    /**
     * Hides the loader, then acts only when hosted by a LoginActivity. Example: a body with a
     * token, no alert and needsPassword false marks the member logged in and calls afterLogin,
     * which finishes the activity. With needsPassword true the member is only stored and the form
     * switches to password setup. With an alert, the member is logged in and the alert decides
     * when afterLogin runs.
     */
    private void handleOnResponseAuthenticate(Response<Token> response) {
        hideLoadingDialog();

        Token token = response.body();
        if (getActivity() == null || !(getActivity() instanceof LoginActivity)) {
            return;
        }
        LoginActivity activity = (LoginActivity) getActivity();

        if (token != null) {
            // Authentication succeeded
            if (token.getToken() != null) {
                MemberResource memberResource = token.getMember();

                if (token.getAlert() == null) {
                    // No alert, so log in the member if the activity is available
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }

                    if (token.needsPassword()) {
                        // The member needs to set a password
                        if (memberResource != null) {
                            // setMember, rather than setMemberLoggedIn, keeps the member stored
                            // but unfinished; onDestroy logs it out when the setup is abandoned in
                            // register mode.
                            app.nl.galralix.services.LoginManager.getInstance().setMember(memberResource, token.getToken());
                        }
                        setupNeedsPassword();
                    } else {
                        // Login Successful
                        if (memberResource != null) {
                            app.nl.galralix.services.LoginManager.getInstance().setMemberLoggedIn(memberResource, token.getToken());
                            afterLogin(memberResource);
                        }
                    }

                } else {
                    // Show alert
                    app.nl.galralix.services.LoginManager.getInstance().setMemberLoggedIn(memberResource, token.getToken());
                    showLoginAlertDialog(token.getAlert().getTitle(), token.getAlert().getMessage(), memberResource);
                }
            } else {
                // A body without a token string counts as a failure and shows the raw response
                // description.
                Utils.showErrorDialog(activity, response.toString());
            }
        } else {
            // Something went wrong.
            if (response.errorBody() != null) {
                APIError apiError = RestService.convertAPIError(response.errorBody());

                // A validation failure of type "invalid-input" marks the failing fields, clears
                // the error on fields the server reports as valid, and then shows the server's
                // alert.
                if (apiError != null && apiError.getStatus() == ErrorType.FAILED_VALIDATION_EXTRA &&
                        apiError.getTypeString().equals("invalid-input")) {
                    updateErrorInputFields(apiError);
                    updateValidInputFields(apiError);
                    showErrorAlertDialog(apiError);
                } else if (apiError != null && apiError.getType() != null) {
                    // Handle common errors like [INVALID_EMAIL] and show appropriate title + error message
                    if (apiError.getType() == ErrorType.INVALID_EMAIL && isSocialRequest(requestType)) {
                        setupNeedsPasswordAndEmail();
                    } else if (apiError.getTitle() != null && apiError.getMessage() != null && apiError.getDetail() != null) {
                        // The title "registerViaLogin" selects the dialog that offers to go to the
                        // register page; any other title gives a plain error dialog. If any of
                        // title, message or detail is null, or there is no error body, no dialog
                        // appears.
                        if (apiError.getTitle().equals("registerViaLogin")) {
                            showRegisterDialog(apiError.getMessage(), apiError.getDetail());
                        } else {
                            showErrorDialog(apiError.getMessage(), apiError.getDetail());
                        }
                    }
                }
            }
        }
    }

    /**
     * Focus is always cleared. An error appears only when the focus field is "email" and the error
     * carries an alert; other focus fields leave the input unmarked.
     */
    private void updateAlertErrorInputFields(APIError apiError, TextInput textInput) {
        String focusInputField = apiError.getFocusField();
        textInput.clearFocus();
        if (focusInputField != null && !focusInputField.equals("")) {
            if (focusInputField.equals("email") && apiError.getAlert() != null) {
                textInput.setErrorEnabled(true);
                textInput.setErrorMessage(apiError.getAlert().getMessage());
            }
        }
    }

    /**
     * Turns on the error state for each field the server names; unknown names and null entries are
     * skipped, and the error state of fields not named is left as it is.
     */
    private void updateErrorInputFields(APIError apiError) {
        if (apiError == null || apiError.getErrors() == null) {
            return;
        }

        for (String error : apiError.getErrors()) {
            if (error != null) {
                if (error.equals("email")) {
                    if (emailInputText != null) {
                        emailInputText.setErrorEnabled(true);
                    }
                }

                if (error.equals("password")) {
                    if (passwordInputText != null) {
                        passwordInputText.setErrorEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Used by the error alert's buttons. It clears all focus, focuses the named field, and opens
     * the keyboard whenever a non-empty focus field is given, even a name that matches neither
     * input.
     */
    private void requestFocusOnInputText(APIError apiError) {

        if (apiError != null && apiError.getFocusField() != null && !apiError.getFocusField().equals("")) {
            clearAllFocus();
            if (apiError.getFocusField().equals("email")) {
                if (emailInputText != null) {
                    emailInputText.requestFocus();
                }
            } else if (apiError.getFocusField().equals("password")) {
                if (passwordInputText != null) {
                    passwordInputText.requestFocus();
                }
            }
            KeyboardUtil.showKeyboard(getActivity());
        }
    }

    /**
     * Clears the error state on each field the server reports as valid, undoing marks left by an
     * earlier attempt.
     */
    private void updateValidInputFields(APIError apiError) {
        if (apiError == null || apiError.getValidFields() == null) {
            return;
        }

        for (String validField : apiError.getValidFields()) {
            if (validField.equals("email")) {
                if (emailInputText != null) {
                    emailInputText.setErrorEnabled(false);
                }
            }

            if (validField.equals("password")) {
                if (passwordInputText != null) {
                    passwordInputText.setErrorEnabled(false);
                }
            }
        }
    }

    /**
     * Only the call-to-action method "request-password" does anything; it opens the lost-password
     * dialog.
     */
    private void handleCallToAction(APIError apiError) {
        if (apiError != null && apiError.getAlert() != null && apiError.getAlert().getCallToActionMethod() != null && apiError.getAlert().getCallToActionMethod().equals("request-password")) {
            showPasswordForgetDialog();
        }
    }

    // region Error dialog

    private void showLoginAlertDialog(String title, String message, final MemberResource memberResource) {
        // Shown after a login that already stored the member. Because the dialog cannot be
        // cancelled, its OK, which runs afterLogin, is the only way on. The title and message are
        // logged even when the host is finishing and no dialog appears.
        if (getActivity() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (dialog, which) -> afterLogin(memberResource))
                .setCancelable(false);

        if (!getActivity().isFinishing()) {
            builder.show();
        }

        Utils.logGenericErrorIfNeeded(title, message, null);
    }

    /**
     * Callers pass the API error's message as the title and its detail as the message. The
     * register button hands the current email text to LoginActivity.scrollToRegister, and the
     * negative button just closes the dialog.
     */
    private void showRegisterDialog(String title, String message) {
        if (getActivity() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getTranslation("6404.App_menuLoginAlertRegisterButtonTitle"), (dialog, which) -> {
                    // Make sure the member goes to the register page.
                    final String emailText = emailInputText.getText();
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).scrollToRegister(emailText);
                    }
                })
                .setNegativeButton(getTranslation("3921.App_dialogButtonOK"), null)
                .setCancelable(false);

        if (!getActivity().isFinishing()) {
            builder.show();
        }

        Utils.logGenericErrorIfNeeded(title, message, null);
    }

    /**
     * A plain dialog that cannot be cancelled and has one OK button; the same pair of texts is
     * passed to the generic error log.
     */
    private void showErrorDialog(String title, String message) {
        if (getActivity() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), null)
                .setCancelable(false);

        if (!getActivity().isFinishing()) {
            builder.show();
        }

        Utils.logGenericErrorIfNeeded(title, message, null);
    }

    /**
     * With a call-to-action label, the positive button runs handleCallToAction and the negative
     * button, titled with the alert's positive title, refocuses the named field. Without one, a
     * single positive button refocuses. Example: a call-to-action method of "request-password"
     * makes the positive button open the lost-password dialog.
     */
    private void showErrorAlertDialog(final APIError apiError) {
        if (getActivity() == null || apiError == null || apiError.getAlert() == null) {
            return;
        }

        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                        .setTitle(apiError.getAlert().getTitle())
                        .setMessage(apiError.getAlert().getMessage())
                        .setCancelable(false);

        // Callback could be call-to-action or the positive action.
        if (apiError.getAlert().getCallToActionButton() != null) {
            builder.setPositiveButton(apiError.getAlert().getCallToActionButton(), (dialog, which) -> handleCallToAction(apiError));
            builder.setNegativeButton(apiError.getAlert().getPositiveButtonTitle(), (dialog, which) -> requestFocusOnInputText(apiError));
        } else {
            builder.setPositiveButton(apiError.getAlert().getPositiveButtonTitle(), (dialog, which) -> requestFocusOnInputText(apiError));
        }

        if (getActivity() != null && !getActivity().isFinishing()) {
            builder.show();
        }

        // Logs the alert together with the error's code, link and type string, collected in an
        // anonymous HashMap subclass.
        Utils.logGenericErrorIfNeeded(apiError.getAlert().getTitle(), apiError.getAlert().getMessage(), new HashMap<String, Object>() {
            {
                put("code", apiError.getCode());
                put("link", apiError.getLink());
                put("type", apiError.getTypeString());
            }
        });
    }

    // endregion

    // region Facebook & Google buttons login

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here is what delivers the Facebook login result to onSuccess, onCancel or
        // onError.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for the public profile and email permissions. The login starts from this fragment so
     * that the result returns through onActivityResult.
     */
    protected void onFacebookButtonClicked() {
        ArrayList<String> permissions = new ArrayList<String>() {{
            add("public_profile");
            add("email");
        }};

        LoginConfiguration configuration = new LoginConfiguration(permissions, "sampleapp");
        LoginManager.getInstance().logInWithConfiguration(this, configuration);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Keeps the Facebook user id and token in the fields, then asks the Graph API for the
        // user's profile. The email read from it, which is null when absent, goes into
        // authenticate with the facebook type and a null password.
        hideLoadingDialog();
        AccessToken accessToken = loginResult.getAccessToken();
        mFacebookId = accessToken.getUserId();
        mFacebookToken = accessToken.getToken();

        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            // No JSON object means the Graph call failed; the raw response text is shown and no
            // login is attempted.
            if (object == null) {
                Utils.showErrorDialog(getActivity(), response.getRawResponse());
                return;
            }
            String email = (String) object.opt("email");
            authenticate(email, null, LoginRequest.Type.facebook, mFacebookToken, mFacebookId);
        });

        Bundle param = new Bundle();
        // Only the email from these fields is read in the callback above.
        param.putString("fields", "id,email,gender,name,token_for_business");
        request.setParameters(param);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        hideLoadingDialog();
        // A cancelled login also ends the Facebook session, so the next attempt starts fresh.
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onError(FacebookException error) {
        hideLoadingDialog();
        Utils.showErrorDialog(getContext(), error.getMessage());
        LoginManager.getInstance().logOut();
    }

    /**
     * Google sign-in is run by LoginActivity; nothing happens under any other host.
     */
    protected void onGoogleButtonClicked() {
        if (getActivity() == null || !(getActivity() instanceof LoginActivity)) {
            return;
        }

        LoginActivity activity = (LoginActivity) getActivity();

        if (activity != null) {
            activity.startGoogleLogin();
        }
    }

    // endregion

    // region Additional Info screen

    public void setupForAdditionalInfo(AdditionalInfoScreenState screenState, LoginRequest.Type type, String facebookId,
                                       String facebookToken) {
        // Stores the type and social credentials first, so both setups and later submits use them;
        // the none state changes nothing else.
        requestType = type;
        mFacebookId = facebookId;
        mFacebookToken = facebookToken;

        switch (screenState) {
            case needsPassword:
                setupNeedsPassword();
                break;
            case needsPasswordAndEmail:
                setupNeedsPasswordAndEmail();
                break;
            default:
                break;
        }
    }

    /**
     * In register mode it empties the email field and hides the social and forgot-password
     * buttons, so only email and password remain. In login mode it hands the state and credentials
     * to LoginActivity.scrollToRegister.
     */
    private void setupNeedsPasswordAndEmail() {
        if (mShowRegister) {
            if (emailInputText != null) emailInputText.setText("");
            if (mFacebookLLButton != null) mFacebookLLButton.setVisibility(View.GONE);
            if (mGoogleLLButton != null) mGoogleLLButton.setVisibility(View.GONE);
            if (mPasswordForgetButton != null) mPasswordForgetButton.setVisibility(View.GONE);
        } else if (getActivity() != null && getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).scrollToRegister(AdditionalInfoScreenState.needsPasswordAndEmail,
                    requestType, mFacebookId, mFacebookToken);
        }
    }

    /**
     * In register mode it sets mIsOnlyPasswordNeeded and hides the email row, the social buttons
     * and the forgot-password button, leaving only the password field. In login mode it hands off
     * to LoginActivity like the password-and-email setup.
     */
    private void setupNeedsPassword() {
        if (mShowRegister) {
            mIsOnlyPasswordNeeded = true;
            if (mEmailWrapper != null) mEmailWrapper.setVisibility(View.GONE);
            if (mFacebookLLButton != null) mFacebookLLButton.setVisibility(View.GONE);
            if (mGoogleLLButton != null) mGoogleLLButton.setVisibility(View.GONE);
            if (mPasswordForgetButton != null) mPasswordForgetButton.setVisibility(View.GONE);
        } else if (getActivity() != null && getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).scrollToRegister(AdditionalInfoScreenState.needsPassword,
                    requestType, mFacebookId, mFacebookToken);
        }
    }

    /**
     * The form states passed between login mode and register mode through setupForAdditionalInfo
     * and LoginActivity.scrollToRegister.
     */
    public enum AdditionalInfoScreenState {
        needsPassword,
        needsPasswordAndEmail,
        none
    }

    // endregion
}
