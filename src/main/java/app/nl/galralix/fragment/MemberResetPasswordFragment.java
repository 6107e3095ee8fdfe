/*
 * Lets a member set a new password and then signs them in with it. A click on the reset button
 * hides the keyboard and calls updatePassword, which reads the auth code and member identifiers
 * kept in Application, shows the loader, waits for the security handshake and sends a
 * PasswordRequest. When the reply carries a member, login sends that member's email with the
 * password just typed; a returned token marks the member logged in and finishes the host activity
 * with RESULT_OK. Error bodies become an APIError that sets the password field's error state and
 * can open an alert dialog.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.Application;
import app.nl.galralix.FragmentActivity;
import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.databinding.FragmentMemberResetPasswordBinding;
import app.nl.galralix.models.requests.PasswordRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.LoginRequest;
import app.nl.galralix.models.resources.MemberPasswordResource;
import app.nl.galralix.models.resources.login.Token;
import app.nl.galralix.modules.launchers.IntentLauncher;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.security.interfaces.SecurityRequestCallback;
import app.nl.galralix.utils.security.models.SecurityRequestHeader;
import app.nl.galralix.utils.security.services.SDSecurityHandshakeService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberResetPasswordFragment extends SDBaseFragment {

    /**
     * Set in onCreateView; the error, valid and focus helpers reach the password field through it,
     * so they need the view to exist when a response arrives.
     */
    private FragmentMemberResetPasswordBinding binding;

    // Lifecycle of fragment
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Posts a menu-item title at creation; onCreateView posts a different title after this, so
        // that later one is the last posted.
        BusProvider.getInstance().post(new SetTitleEventSD(getTranslation("3667.App_changePasswordMenuItem")));
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup viewParent, Bundle savedInstanceState) {
        binding = FragmentMemberResetPasswordBinding.inflate(inflate, viewParent, false);

        BusProvider.getInstance().post(new SetTitleEventSD(getTranslation("3940.App_changePasswordTitle")));
        binding.editTextNewPassword.setTitle(getTranslation("3852.App_hintNewPassword"));
        binding.txtResetPassword.setText(getTranslation("3668.App_confirmPasswordButton"));

        binding.btnResetPassword.setOnClickListener(v -> onPasswordChangedClicked());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the host to show the toolbar and hide the navigation bar while this screen is
        // resumed; onDestroyView posts the opposite pair.
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(true, false));
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Undoes the bar request from onResume once the view goes away.
        BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(false, true));
        super.onDestroyView();
    }

    /**
     * Business action functions
     **/

    protected void login(String email, String password) {
        // Uses the email from the password reply and the password just set; the loader shown by
        // updatePassword is still up and is hidden by whichever callback below runs.
        final LoginRequest loginRequest = new LoginRequest(LoginRequest.Type.basic, email, password, false);

        // The login call is only sent from onSucceed, so it always waits for the server key; on
        // handshake failure the loader is hidden and the reason shown.
        SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                final SecurityRequestHeader headers = new SecurityRequestHeader();
                RestService.getSDEndPoint().login(loginRequest, headers).enqueue(new Callback<Token>() {
                    @Override
                    public void onResponse(Call<Token> call, Response<Token> response) {
                        // Hidden before the body check, so both the success and the error-dialog
                        // paths leave the loader closed.
                        LoaderService.getInstance().hide(getActivity());

                        AppCompatActivity parentActivity = (AppCompatActivity) getActivity();

                        // Only a body carrying a token counts as a login. Any other response
                        // leaves the screen open with the loader hidden and shows an error dialog.
                        if (response.body() != null && response.body().getToken() != null) {
                            LoginManager.getInstance().setMemberLoggedIn(response.body().getMember(), response.body().getToken());

                            // The member is stored as logged in even if the activity is gone or
                            // finishing; only setting the result and closing are skipped.
                            if(parentActivity != null && !parentActivity.isFinishing()) {
                                parentActivity.setResult(Activity.RESULT_OK, new Intent());
                                // The result is set before either kind of finish, so the caller
                                // sees RESULT_OK whichever way the host closes.
                                if (parentActivity instanceof FragmentActivity) {
                                    ((FragmentActivity) parentActivity).finishWithCompletion();
                                } else {
                                    parentActivity.finish();
                                }
                            }
                        } else {
                            Utils.showErrorDialog(parentActivity);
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
            public void onFailure(final String reason) {
                LoaderService.getInstance().hide(getActivity());
                Utils.showErrorDialog(getActivity(), reason);
            }
        },true);

    }

    /**
     * Sends the new password with the values stored in Application under "authCode",
     * "memberReference" and "memberUnique". The loader shown here stays visible through the
     * chained login on success; each other exit hides it.
     */
    private void updatePassword() {
        // Read once, so the same text is sent in the password request and reused for login.
        final String password = binding.editTextNewPassword.getText().toString();
        String lostPasswordAuthCode = Application.getString("authCode");
        String member_reference = Application.getString("memberReference");
        String member_unique = Application.getString("memberUnique");
        LoaderService.getInstance().show(getActivity());
        SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                final PasswordRequest request = new PasswordRequest(member_unique, lostPasswordAuthCode, member_reference, password);
                SecurityRequestHeader headers = new SecurityRequestHeader();
                RestService.getSDEndPoint().updatePassword(request, headers).enqueue(new Callback<MemberPasswordResource>() {


                    @Override
                    public void onResponse(Call<MemberPasswordResource> call, Response<MemberPasswordResource> response) {
                        // A null body covers error responses, which are read from errorBody below.
                        if (response.body() != null) {
                            Activity activity = getActivity();
                            if (activity != null && !activity.isFinishing()) {
                                // The email for login comes from the returned member; with no
                                // member the loader is hidden and a generic error shown.
                                if (response.body() != null && response.body().getMember() != null) {
                                    // Leaves the loader showing; login hides it when its own call
                                    // ends.
                                    login(response.body().getMember().getEmail(), password);
                                } else {
                                    LoaderService.getInstance().hide(activity);
                                    Utils.showErrorDialog(activity);
                                }
                            } else {
                                // With the activity gone or finishing only the loader is hidden:
                                // no dialog and no login.
                                LoaderService.getInstance().hide(activity);
                            }
                        } else {
                            LoaderService.getInstance().hide(getActivity());
                            if (response.errorBody() != null) {
                                APIError apiError = RestService.convertAPIError(response.errorBody());
                                // Errors are applied before valid fields, so a field named in both
                                // lists ends with its error turned off.
                                updateErrorInputFields(apiError);
                                updateValidInputFields(apiError);
                                // Opens a dialog only when the APIError has an alert; otherwise
                                // the field state is the only feedback.
                                showErrorAlertDialog(apiError);
                            } else {
                                Utils.showErrorDialog(getActivity());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberPasswordResource> call, Throwable t) {
                        LoaderService.getInstance().hide(getActivity());
                        Utils.showErrorDialog(getActivity(), t);
                        // Network failures are also logged with the throwable's message after the
                        // dialog.
                        Utils.logToFireBaseCrash(t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(final String reason) {
                LoaderService.getInstance().hide(getActivity());
                Utils.showErrorDialog(getActivity(), reason);
                // Handshake failures are logged with their reason as well.
                Utils.logToFireBaseCrash(reason);
            }
        },true);


    }

    /**
     * Click happenings
     **/
    public void onPasswordChangedClicked() {
        KeyboardUtil.hideKeyboard(getActivity());

        updatePassword();
    }

    /**
     * Error handling
     **/
    private void updateErrorInputFields(APIError apiError) {
        // Turns on the error state of the new-password field when "password" is in the error list;
        // other names and null entries are skipped, and a null APIError or list changes nothing.
        if (apiError != null) {
            if (apiError.getErrors() != null) {
                for (String errorField : apiError.getErrors()) {
                    if (errorField != null) {
                        if (errorField.equals("password")) {
                            binding.editTextNewPassword.setErrorEnabled(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the error state off when "password" is in the valid-field list, with the same null
     * handling as the error list.
     */
    private void updateValidInputFields(APIError apiError) {
        if (apiError != null) {
            if (apiError.getValidFields() != null) {
                for (String validField : apiError.getValidFields()) {
                    if (validField != null) {
                        if (validField.equals("password")) {
                            binding.editTextNewPassword.setErrorEnabled(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a non-cancelable dialog from the alert's title and message. With a call-to-action
     * button, that label is the positive button and runs handleCallToAction, while the positive
     * title moves to the negative button and focuses the field; without one, the positive title
     * alone focuses the field.
     */
    private void showErrorAlertDialog(APIError apiError) {
        if (getActivity() != null) {
            if (apiError != null) {
                if (apiError.getAlert() != null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                            .setTitle(apiError.getAlert().getTitle())
                            .setMessage(apiError.getAlert().getMessage())
                            .setCancelable(false);
                    if (apiError.getAlert().getCallToActionButton() != null) {
                        alertDialogBuilder.setPositiveButton(apiError.getAlert().getCallToActionButton(), (dialog, which) -> {
                            handleCallToAction(apiError);
                        });

                        alertDialogBuilder.setNegativeButton(apiError.getAlert().getPositiveButtonTitle(), (dialog, which) -> {
                            requestFocusOnInputText(apiError);
                        });
                    } else {
                        alertDialogBuilder.setPositiveButton(apiError.getAlert().getPositiveButtonTitle(), (dialog, which) -> {
                            requestFocusOnInputText(apiError);
                        });
                    }

                    // Checked again just before showing; the logging below runs whether or not the
                    // dialog appeared.
                    if(getActivity() != null && !getActivity().isFinishing()) {
                        alertDialogBuilder.show();
                    }

                    // An anonymous HashMap subclass with an instance initializer adds code, link
                    // and type to the logged title and message.
                    Utils.logGenericErrorIfNeeded(apiError.getAlert().getTitle(), apiError.getAlert().getMessage(), new HashMap<String, Object>() {{
                        put("code", apiError.getCode());
                        put("link", apiError.getLink());
                        put("type", apiError.getTypeString());

                    }});
                }
            }
        }
    }

    /**
     * Does nothing when the APIError, its alert or the link is null.
     */
    private void handleCallToAction(APIError apiError) {
        if (apiError != null && apiError.getAlert() != null) {
            // A "link" call to action opens its link in the browser, as on the gift card screen.
            String link = apiError.getAlert().getCallToActionLink();
            if (link != null) {
                IntentLauncher.INSTANCE.launchBrowser(link);
            }
        }
    }

    /**
     * Only the "password" focus field is acted on: it focuses the new-password input and opens the
     * keyboard; null, empty or other names do nothing.
     */
    private void requestFocusOnInputText(APIError apiError) {
        if (apiError != null && apiError.getFocusField() != null && !apiError.getFocusField().equals("")) {
            switch (apiError.getFocusField()) {
                case "password":
                    binding.editTextNewPassword.requestFocus();
                    KeyboardUtil.showKeyboard(getActivity());
                    break;
                default:
                    break;
            }
        }
    }


}
