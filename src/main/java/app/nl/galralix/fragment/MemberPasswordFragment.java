/*
 * Shows a password form of three TextInput fields and sends it to the REST endpoint in one of two
 * modes. In the normal mode, changePassword posts the current, new and repeated password, then
 * stores the returned member and token and shows a confirmation dialog. In forced-reset mode the
 * current-password field and the up button are hidden. forcePasswordUpdate then retrieves a server
 * key, posts the two new passwords, and calls login with the returned email and the typed
 * password, which finishes the activity with RESULT_OK. In both modes, API errors are mapped by
 * field name onto the inputs and shown in an alert whose button refocuses the named field.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.databinding.FragmentMemberPasswordBinding;
import app.nl.galralix.models.requests.ForcePasswordRequest;
import app.nl.galralix.models.requests.PasswordUpdateRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.LoginRequest;
import app.nl.galralix.models.resources.MemberPasswordResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.models.resources.login.Token;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Dialogs;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.security.interfaces.SecurityRequestCallback;
import app.nl.galralix.utils.security.models.SecurityRequestHeader;
import app.nl.galralix.utils.security.services.SDSecurityHandshakeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import nl.galralix.inputs.TextInput;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberPasswordFragment extends SDBaseFragment {

    /**
     * Most code below checks these inputs for null before using them.
     */
    TextInput currentPasswordInput;
    TextInput newPasswordInput;
    TextInput repeatNewPasswordInput;
    TextView mChangePassword;
    RelativeLayout mChangePasswordButton;
    LinearLayout contentView;
    /**
     * Picks the mode. asForcePasswordReset sets it, and onCreateView restores it from the
     * "isForcePasswordReset" key in the saved state.
     */
    private boolean isForcePasswordReset;
    private FragmentMemberPasswordBinding binding;

    /**
     * Stores the mode under the key that onCreateView reads, so a recreated fragment keeps the
     * forced-reset layout.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isForcePasswordReset", isForcePasswordReset);
    }

    /**
     * With false nothing is set, so the fragment stays in normal mode because the field defaults
     * to false.
     */
    public static MemberPasswordFragment newInstance(boolean forcePasswordReset) {

        MemberPasswordFragment fragment = new MemberPasswordFragment();

        if (forcePasswordReset) {
            // The flag is kept in an instance field and the saved state, and onCreateView reads it. It has to be
            // set before the view is created, or the normal three-field form is shown.
            fragment.asForcePasswordReset();
        }

        return fragment;
    }

    /**
     * Restores the mode, inflates the binding, wires the button and editor actions, sets
     * translated titles, and for forced reset hides the current-password field. The mode is read
     * only here, so it must be set before this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // The field's own value is the default, so a bundle without the key keeps the flag
            // that newInstance set.
            isForcePasswordReset = savedInstanceState.getBoolean("isForcePasswordReset", isForcePasswordReset);
        }
        binding = FragmentMemberPasswordBinding.inflate(inflater, container, false);
        currentPasswordInput = binding.currentPasswordInput;
        newPasswordInput = binding.newPasswordInput;
        repeatNewPasswordInput = binding.repeatNewPasswordInput;
        mChangePasswordButton = binding.btnRlChange;
        mChangePassword = binding.txtChange;
        contentView = binding.contentView;

        // The button and Done on the last field lead to the same submit path.
        mChangePasswordButton.setOnClickListener(v -> onChangePasswordClicked());

        Utils.fullScreenInset(binding.getRoot(), (AppCompatActivity) getActivity());

        if (currentPasswordInput != null) {
            currentPasswordInput.setTitle(getTranslation("11937.App_InputCurrentPasswordTitle"));
            // Move to the next field on Enter or Done
            currentPasswordInput.setOnEditorActionListener((v, actionId, event) -> {
                // Unlike the last field, this accepts an Enter event of any action. The listener
                // returns false so the default editor handling still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (newPasswordInput != null) {
                        newPasswordInput.requestFocus();
                    }
                }
                return false;
            });
        }
        if (newPasswordInput != null) {
            newPasswordInput.setTitle(getTranslation("11938.App_InputNewPasswordTitle"));
            // Move to the next field on Enter or Done
            newPasswordInput.setOnEditorActionListener((v, actionId, event) -> {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (repeatNewPasswordInput != null) {
                        repeatNewPasswordInput.requestFocus();
                    }
                }
                return false;
            });
        }
        if (repeatNewPasswordInput != null) {
            repeatNewPasswordInput.setTitle(getTranslation("11939.App_InputRepeatNewPasswordTitle"));
            // Submit on Enter or Done
            repeatNewPasswordInput.setOnEditorActionListener((v, actionId, event) -> {
                // Only the Enter key-down event submits, so the key-up of one press does not send
                // a second request. The Done action also submits.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
                    onChangePasswordClicked();
                }
                return false;
            });
        }
        if (mChangePassword != null) {
            mChangePassword.setText(getTranslation("3668.App_confirmPasswordButton"));
        }

        // In this mode only the new and repeated fields are shown, and forcePasswordUpdate never
        // reads the current-password field.
        if (isForcePasswordReset) {
            if (currentPasswordInput != null && newPasswordInput != null && repeatNewPasswordInput != null) {
                currentPasswordInput.setVisibility(View.GONE);
                newPasswordInput.setVisibility(View.VISIBLE);
                repeatNewPasswordInput.setVisibility(View.VISIBLE);

                // Hide the up button
                if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    if (activity.getSupportActionBar() != null) {
                        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    }
                }
            }
        }

        // The content view is handed to the base fragment's keyboard listener. getInputList and
        // getKeyboardListenerContext below are overrides of that base class.
        addKeyboardListener(contentView);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts the bar event with (true, false) on each resume. onDestroyView posts the opposite
        // pair, (false, true).
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(true, false));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses, so it does not stay open after leaving
        // the screen.
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Posted before super.onDestroyView, while the fragment is still attached to its view.
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(false, true));
        super.onDestroyView();
    }

    /**
     * Only sets the flag. It has effect only if called before onCreateView, as newInstance does.
     */
    public void asForcePasswordReset() {
        isForcePasswordReset = true;
    }

    /**
     * Login with the new retrieved password
     */
    protected void login(String email, String password) {
        // First retrieves a server key, then posts a basic login with the email and password. If a
        // token comes back, the member and token are stored in LoginManager and the activity
        // finishes with RESULT_OK and an empty intent. A response without a token only hides the
        // loader and shows no message. A failed handshake or failed call hides the loader and
        // shows an error dialog.
        final LoginRequest loginRequest = new LoginRequest(LoginRequest.Type.basic, email, password, false);

        SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                SecurityRequestHeader securityRequestHeader = new SecurityRequestHeader();

                RestService.getSDEndPoint().login(loginRequest, securityRequestHeader).enqueue(new Callback<Token>() {
                    @Override
                    public void onResponse(Call<Token> call, Response<Token> response) {
                        // getActivity can return null if the fragment was detached while the
                        // request ran. The null and isFinishing check below guards finish.
                        AppCompatActivity activity = (AppCompatActivity) getActivity();

                        if (response.body() != null && response.body().getToken() != null) {
                            LoginManager.getInstance().setMemberLoggedIn(response.body().getMember(), response.body().getToken());

                            if (activity != null && !activity.isFinishing()) {
                                activity.setResult(Activity.RESULT_OK, new Intent());
                                activity.finish();
                            }
                        } else {
                            LoaderService.getInstance().hide(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<Token> call, Throwable t) {
                        LoaderService.getInstance().hide(getActivity());
                        Utils.showErrorDialog(getActivity(), t);
                    }
                });
            }

            @Override
            public void onFailure(String errorMessage) {
                LoaderService.getInstance().hide(getActivity());
                Utils.showErrorDialog(getActivity(), errorMessage);
            }
        }, true);
    }

    /**
     * Hides the keyboard and clears focus, then sends the request for the current mode. If
     * LoginManager reports no logged-in member, nothing is sent and no message is shown.
     */
    public void onChangePasswordClicked() {
        KeyboardUtil.hideKeyboard(getActivity());

        clearAllFocus();

        if (LoginManager.getInstance().isLoggedIn()) {
            if (isForcePasswordReset) {
                forcePasswordUpdate();
            } else {
                changePassword();
            }
        }
    }

    /**
     * Captures both new passwords, shows the loader, retrieves a server key, and posts a
     * ForcePasswordRequest. The result is handled in four ways. A body with a member goes to
     * login. A body without a member gives a generic error. An error body marks the fields and
     * shows an alert. A response with neither gives a generic error.
     */
    private void forcePasswordUpdate() {
        if (newPasswordInput == null || repeatNewPasswordInput == null) {
            // Returns before the loader is shown, so a missing input leaves the screen unchanged.
            return;
        }
        // The text is read now, before the asynchronous handshake, so edits made while the request
        // runs do not change what is sent.
        final String newPassword = newPasswordInput.getText().toString();
        final String repeatNewPassword = repeatNewPasswordInput.getText().toString();

        LoaderService.getInstance().show(getActivity());
        SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                SecurityRequestHeader securityRequestHeader = new SecurityRequestHeader();

                ForcePasswordRequest request = new ForcePasswordRequest(newPassword, repeatNewPassword);

                RestService.getSDEndPoint().forceUpdatePassword(request, securityRequestHeader).enqueue(new Callback<MemberPasswordResource>() {
                    @Override
                    public void onResponse(Call<MemberPasswordResource> call, Response<MemberPasswordResource> response) {
                        if (response.body() != null) {
                            Activity activity = getActivity();

                            if (activity != null && !activity.isFinishing()) {
                                MemberPasswordResource resource = response.body();

                                if (resource != null) {
                                    if (response.body().getMember() == null) {
                                        LoaderService.getInstance().hide(getActivity());
                                        Utils.showErrorDialog(getActivity());
                                        return;
                                    }

                                    // Logs in with the email the server returned and the password
                                    // typed here. The loader stays visible until login hides it or
                                    // finishes the activity.
                                    login(response.body().getMember().getEmail(), newPassword);
                                }
                            }
                        } else if (response.errorBody() != null) {
                            // Handle error
                            APIError e = RestService.convertAPIError(response.errorBody());

                            // Update the tooltip on the field
                            updateErrorInputFields(e);

                            // Clear out any old error states
                            updateValidInputFields(e);

                            // The loader is hidden before the alert so the alert is not covered
                            // while the user reads it.
                            LoaderService.getInstance().hide(getActivity());
                            // Display the dialog, which re-focuses the field and shows the keyboard
                            showErrorAlertDialog(e);
                        } else {
                            LoaderService.getInstance().hide(getActivity());
                            Utils.showErrorDialog(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberPasswordResource> call, Throwable t) {
                        LoaderService.getInstance().hide(getActivity());
                        Utils.showErrorDialog(getActivity(), t);
                        Utils.logToFireBaseCrash(t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(String errorMessage) {
                LoaderService.getInstance().hide(getActivity());
                Utils.showErrorDialog(getActivity(), errorMessage);
                Utils.logToFireBaseCrash(errorMessage);
            }
        }, true);
    }

    /**
     * Each getter returns an empty string rather than null when its input is missing, so the
     * request can always be built.
     */
    private String getCurrentPassword() {
        return currentPasswordInput != null ? currentPasswordInput.getText().toString() : "";
    }

    private String getNewPassword() {
        return newPasswordInput != null ? newPasswordInput.getText().toString() : "";
    }

    private String getRepeatNewPassword() {
        return repeatNewPasswordInput != null ? repeatNewPasswordInput.getText().toString() : "";
    }

    /**
     * Unlike forcePasswordUpdate, this skips the handshake and the loader. On success,
     * showPasswordChanged stores the member and shows the dialog, and then the token from the same
     * response is stored. Both steps run on this callback before the user can press OK.
     */
    private void changePassword() {
        PasswordUpdateRequest request = new PasswordUpdateRequest(getCurrentPassword(), getNewPassword(), getRepeatNewPassword());

        RestService.getSDEndPoint().updatePassword(request).enqueue(new Callback<MemberResource>() {
            @Override
            public void onResponse(Call<MemberResource> call, Response<MemberResource> response) {
                if (response.body() != null && response.body().getMember() != null) {
                    showPasswordChanged(response.body().getMember());
                    LoginManager.getInstance().updateToken(response.body().getToken());
                } else if (response.errorBody() != null) {
                    // Handle error
                    APIError e = RestService.convertAPIError(response.errorBody());

                    // Only an APIError with status FAILED_VALIDATION_EXTRA and type
                    // "invalid-input" gets per-field marking and the alert. For example, the same
                    // status with another type goes to Dialogs.Error with the message, detail and
                    // title. An error body that does not convert gives the generic dialog.
                    if (e == null || e.getStatus() != ErrorType.FAILED_VALIDATION_EXTRA || !e.getTypeString().equals("invalid-input")) {

                        if (e != null) {
                            Dialogs.Error.show(getActivity(), e.getMessage(), e.getDetail(), e.getTitle());
                        } else {
                            Utils.showErrorDialog(getActivity());
                        }

                        return;
                    }

                    // Update the tooltip on the field
                    updateErrorInputFields(e);

                    // Clear out any old error states
                    updateValidInputFields(e);

                    // Display the dialog, which re-focuses the field and shows the keyboard
                    showErrorAlertDialog(e);
                } else {
                    Utils.showErrorDialog(getActivity());
                }
            }

            @Override
            public void onFailure(Call<MemberResource> call, Throwable t) {
                Utils.showErrorDialog(getActivity(), t);
                Utils.logToFireBaseCrash(t.getMessage());
            }
        });
    }

    /**
     * Update the tooltip errors of the input fields
     *
     * @param error the API error listing the invalid fields
     */
    private void updateErrorInputFields(APIError error) {
        // Each recognised name turns that input's error state on. Unknown names and null entries
        // are skipped, and a repeated name only sets the same state again. Inputs not named keep
        // their current state.
        if (error != null && error.getErrors() != null) {
            for (String s : error.getErrors()) {
                if (s != null) {
                    if (s.equals("current_password") && currentPasswordInput != null) {
                        currentPasswordInput.setErrorEnabled(true);
                    }

                    if (s.equals("new_password") && newPasswordInput != null) {
                        newPasswordInput.setErrorEnabled(true);
                    }

                    if (s.equals("repeat_new_password") && repeatNewPasswordInput != null) {
                        repeatNewPasswordInput.setErrorEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Clear out the valid input fields
     *
     * @param error the API error listing the valid fields
     */
    private void updateValidInputFields(APIError error) {
        // This runs after updateErrorInputFields, so a name found in both lists ends with its
        // error off. Example: errors ["new_password"] and valid fields ["new_password",
        // "current_password"] leave both inputs without an error.
        if (error != null && error.getValidFields() != null) {
            for (String s : error.getValidFields()) {
                if (s != null) {
                    if (s.equals("current_password") && currentPasswordInput != null) {
                        currentPasswordInput.setErrorEnabled(false);
                    }

                    if (s.equals("new_password") && newPasswordInput != null) {
                        newPasswordInput.setErrorEnabled(false);
                    }

                    if (s.equals("repeat_new_password") && repeatNewPasswordInput != null) {
                        repeatNewPasswordInput.setErrorEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Only the first name that matches moves focus and opens the keyboard, because each branch
     * returns. A null, empty or unknown focus field does nothing.
     */
    private void requestFocusOnInputText(APIError error) {
        if (error != null && error.getFocusField() != null && !error.getFocusField().equals("")) {
            if (error.getFocusField().equals("current_password") && currentPasswordInput != null) {
                currentPasswordInput.requestFocus();
                KeyboardUtil.showKeyboard(getActivity());
                return;
            }

            if (error.getFocusField().equals("new_password") && newPasswordInput != null) {
                newPasswordInput.requestFocus();
                KeyboardUtil.showKeyboard(getActivity());
                return;
            }

            if (error.getFocusField().equals("repeat_new_password") && repeatNewPasswordInput != null) {
                repeatNewPasswordInput.requestFocus();
                KeyboardUtil.showKeyboard(getActivity());
            }
        }
    }

    /**
     * Shown only when the error has an alert section. The dialog cannot be cancelled, so the user
     * must press its button, which focuses the field the error names.
     */
    private void showErrorAlertDialog(final APIError error) {
        if (getActivity() != null && error != null && error.getAlert() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                    .setTitle(error.getAlert().getTitle())
                    .setMessage(error.getAlert().getMessage())
                    .setCancelable(false);

            builder.setPositiveButton(error.getAlert().getPositiveButtonTitle(), (dialog, which) -> {
                requestFocusOnInputText(error);
            });

            // The dialog is skipped while the activity finishes, but the logging call below still
            // runs.
            if (getActivity() != null && !getActivity().isFinishing()) {
                builder.show();
            }

            // The double-brace anonymous HashMap collects the code, link and type for
            // logGenericErrorIfNeeded, which decides whether anything is logged.
            Utils.logGenericErrorIfNeeded(error.getAlert().getTitle(), error.getAlert().getMessage(), new HashMap<String, Object>() {{
                put("code", error.getCode());
                put("link", error.getLink());
                put("type", error.getTypeString());
            }});
        }
    }

    /**
     * The member is stored before the activity check, so LoginManager is updated even when no
     * dialog can be shown.
     */
    public void showPasswordChanged(MemberResource member) {
        LoginManager.getInstance().updateMember(member);

        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                    .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (dialogInterface, which) -> {
                        dialogInterface.dismiss();

                        // OK finishes the activity in forced-reset mode and goes back otherwise.
                        // getActivity is called again here, when the button is pressed.
                        if (isForcePasswordReset) {
                            getActivity().finish();
                        } else {
                            getActivity().onBackPressed();
                        }
                    })
                    .setMessage(getTranslation("3945.App_passwordChangedSuccessfullyDialogMessage"))
                    .setTitle(getTranslation("3944.App_passwordConfirmed"))
                    .setCancelable(false)
                    .create();

            alertDialog.show();
        }
    }

    /**
     * Only passes the change on to the base fragment.
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean show) {
        super.onKeyboardVisibilityChanged(show);
    }

    @Override
    public ArrayList<View> getInputList() {
        // The order follows the form from top to bottom. Entries are not filtered, so a missing
        // input stays in the list as null.
        ArrayList<View> inputList = new ArrayList<>(Arrays.asList(new TextInput[]{
                currentPasswordInput,
                newPasswordInput,
                repeatNewPasswordInput
        }));

        return inputList;
    }

    @Override
    public Activity getKeyboardListenerContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public String getTitle() {
        // The title is a translated string, looked up by key on each call.
        return getTranslation("3940.App_changePasswordTitle");
    }
}
