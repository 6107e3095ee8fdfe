/*
 * Shows an inactive-account screen that keeps polling the server for the member's activation state
 * and lets the user request a new activation mail. Polling starts in onCreate and is restarted by
 * onResume when no chain is in flight. Each poll stores the fresh member, then either shows an
 * "activated" alert or reschedules itself, and the chain ends once onPause, onDestroy or onDetach
 * clears shouldCheckActivated. The send flow validates an email in a dialog, runs a server key
 * handshake, then enqueues a resend request whose Retrofit result lands in this fragment's own
 * onResponse/onFailure. A listener given to newInstance is told whenever the screen counts as
 * shown or hidden.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.databinding.FragmentVoucherActivateBinding;
import app.nl.galralix.models.requests.ResendEmailRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.security.interfaces.SecurityRequestCallback;
import app.nl.galralix.utils.security.models.SecurityRequestHeader;
import app.nl.galralix.utils.security.services.SDSecurityHandshakeService;

import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Callback<ResponseBody> so the resend-activation call can be enqueued with this
 * fragment as its receiver.
 */
public class InactiveAccountFragment extends SDBaseFragment implements Callback<ResponseBody> {

    /**
     * Held only in memory: newInstance does not put it into the arguments bundle, and onDestroy
     * nulls it after reporting false.
     */
    private OnVoucherActivateShownListener mOnVoucherActivateShownListener;

    private EditText mEmailEditText;
    private TextInputLayout mTilEmail;

    private AlertDialog mDialog;

    /**
     * True between onCreate/onResume and onPause; the delayed re-check and the activated alert
     * both stop the polling chain when it is false.
     */
    private boolean shouldCheckActivated;

    /**
     * Set when a member check is enqueued and cleared only when a chain stops on a false
     * shouldCheckActivated, so onResume does not start a second parallel chain.
     */
    private boolean mCheckPending;

    /**
     * Last address that passed validation and was sent; reused in the success message.
     */
    private String mEmail;



    public interface OnVoucherActivateShownListener extends Serializable {
        void onVoucherActivateShown(boolean isShown);
    }


    public static InactiveAccountFragment newInstance(OnVoucherActivateShownListener listener) {
        InactiveAccountFragment fragment = new InactiveAccountFragment();
        // An empty arguments bundle; the listener is passed by setter rather than through
        // arguments.
        fragment.setArguments(new Bundle());
        fragment.setOnVoucherActivateShownListener(listener);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reports the screen as shown each time it is attached.
        if(mOnVoucherActivateShownListener != null){
            mOnVoucherActivateShownListener.onVoucherActivateShown(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldCheckActivated = true;
        // The first check runs before any view exists and sets mCheckPending, so the first
        // onResume does not start another one.
        checkIfAccountIsActivated();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the chain at its next step; a request already in flight still completes.
        shouldCheckActivated = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        shouldCheckActivated = true;
        // Only resumes polling if the previous chain actually stopped during the pause.
        if (!mCheckPending) {
            checkIfAccountIsActivated();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-announces the shown state after a configuration change.
        if(mOnVoucherActivateShownListener != null){
            mOnVoucherActivateShownListener.onVoucherActivateShown(true);
        }
    }

    private FragmentVoucherActivateBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVoucherActivateBinding.inflate(inflater, container, false);

        MemberResource member = LoginManager.getInstance().getMember();

        if (member != null) {
            binding.txtAccountInactive.setText(getTranslation("3925.App_accountInActiveMessageVoucherOverview").replace(":email", member.getEmail()));
        }

        binding.btnActivate.setText(getTranslation("3926.App_sendActivationEmailButton"));
        binding.btnActivate.setOnClickListener( view -> onActivateButtonClicked());

        return binding.getRoot();
    }


    public void onActivateButtonClicked() {

        // The current member supplies the prefilled address and the unique id the resend request
        // is sent for.
        MemberResource memberResource = LoginManager.getInstance().getMember();

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_member_email, null);
        mTilEmail = dialogView.findViewById(R.id.til_email);
        mEmailEditText = dialogView.findViewById(R.id.input_email);
        mEmailEditText.setText(memberResource.getEmail());

        mDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setTitle(getTranslation("3927.App_requestActivationMailDialogTitle"))
                .setView(dialogView)
                .setMessage(getTranslation("3930.App_addEmailForActivationDialogMessage"))
                .setPositiveButton(getTranslation("3928.App_sendActivationEmailButton"), null)
                .setNegativeButton(getTranslation("3929.App_backActivationEmailButton"), null)
                .create();

        // Dialog buttons only exist after show(), which is why they are fetched inside this
        // listener.
        mDialog.setOnShowListener(dialog -> {
            Button btnSend = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            btnSend.setOnClickListener(view -> {

                String email = mEmailEditText.getText().toString();

                if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    mTilEmail.setErrorEnabled(true);
                    mTilEmail.setError(getTranslation("3931.App_errorWrongEmail"));
                } else {
                    mTilEmail.setError(null);
                    mEmail = email;
                    // The resend request is made only after the server key handshake reports
                    // success.
                    SDSecurityHandshakeService.INSTANCE.retrieveServerKey(new SecurityRequestCallback() {
                        @Override
                        public void onSucceed() {

                            SecurityRequestHeader securityRequestHeader = new SecurityRequestHeader();

                            // The response is delivered to this fragment's onResponse or onFailure
                            // below, which use mDialog and mTilEmail from this dialog.
                            RestService.getSDEndPoint().resendActivation(memberResource.getUnique(), new ResendEmailRequest(email), securityRequestHeader).enqueue(InactiveAccountFragment.this);

                        }

                        @Override
                        public void onFailure(String error) {

                        }
                    }, true);

                }
            });

            Button btnBack = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // Back just closes the dialog without sending anything.
            btnBack.setOnClickListener(view -> mDialog.dismiss());
        });

        Activity activity = getActivity();

        // Showing a dialog on a finishing activity is avoided; in that case nothing is shown.
        if (null != activity && !activity.isFinishing()) {
            mDialog.show();
        }

    }

    public void showActivationMailSendSuccessfully() {
        Activity activity = getActivity();

        if (null != activity && !activity.isFinishing()) {
            new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                    .setTitle(getTranslation("3933.App_activationMailSendDialogTitle"))
                    .setMessage(getTranslation("3934.App_activationMailSendDialogMessage").replace(":email", mEmail))
                    .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), null)
                    .setCancelable(false)
                    .show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shouldCheckActivated = false;
        if (mOnVoucherActivateShownListener != null) {
            mOnVoucherActivateShownListener.onVoucherActivateShown(false);
            // Nulled after reporting, so the later onDetach does not report false a second time.
            mOnVoucherActivateShownListener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        shouldCheckActivated = false;
        if (mOnVoucherActivateShownListener != null) {
            mOnVoucherActivateShownListener.onVoucherActivateShown(false);
        }
    }

    protected void setOnVoucherActivateShownListener(OnVoucherActivateShownListener mOnVoucherActivateShownListener) {
        this.mOnVoucherActivateShownListener = mOnVoucherActivateShownListener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // A non-null body counts as success; any other outcome is classified by the error body.
        ResponseBody body = response.body();
        // Stays 0 when there is no error body or no type, which falls through to the generic
        // server error.
        int error = 0;

        if (body != null) {
            mDialog.dismiss();
            showActivationMailSendSuccessfully();
        } else {
            if (response.errorBody() != null) {
                APIError aErr = RestService.convertAPIError(response.errorBody());
                if ((aErr != null) && aErr.getType() != null) {
                    error = aErr.getType();
                }
            }

            // A blacklisted address closes the entry dialog and shows an alert whose button
            // reopens it.
            if (error == ErrorType.BLACKLISTED_EMAIL) {
                mDialog.dismiss();
                showBlacklistedEmailAlert();
            } else if (error == ErrorType.EMAIL_ALREADY_EXISTS)  {
                // The entry dialog stays open with the message under the email field so the user
                // can change the address.
                mTilEmail.setError(getTranslation("5788.App_accountAlreadyExists"));
            } else {
                mTilEmail.setError(getTranslation("4022.App_genericServerError"));
            }

        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network or conversion failures show the same generic error as an unknown server error.
        mTilEmail.setError(getTranslation("4022.App_genericServerError"));
    }

    private void showBlacklistedEmailAlert() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setTitle(getTranslation("5650.App_invalidEmailAlertTitle"))
                .setMessage(getTranslation("5651.App_invalidEmailAlertMessage"))
                .setPositiveButton(getTranslation("3848.App_buttonTryAgain"), (dialogInterface, i) -> onActivateButtonClicked())
                .setCancelable(false);

        Activity activity = getActivity();
        if (null != activity && !activity.isFinishing()) {
            dialog.show();
        }

    }

    private void checkIfAccountIsActivated() {

        // Marks a chain as running before the request is enqueued.
        mCheckPending = true;
        RestService.getSDEndPoint().getMember(LoginManager.getInstance().getMember().getUnique())
                .enqueue(new Callback<MemberResource>() {
                    @Override
                    public void onResponse(Call<MemberResource> call, Response<MemberResource> response) {

                        if (response.body() != null) {
                            // The stored member is updated only when a body arrives; otherwise the
                            // previously stored active flag decides.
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
                        // A failed request is retried on the same 5-second schedule as an inactive
                        // result.
                        checkIfAccountIsActivatedWithDelay();
                    }
                });

    }

    // Polls the member again after 5 seconds while the fragment is active
    private void checkIfAccountIsActivatedWithDelay() {
        if (!shouldCheckActivated) {
            mCheckPending = false;
            return;
        }
        // The Handler binds to the looper of the calling thread, which for these Retrofit
        // callbacks on Android is the main thread.
        Handler handler = new Handler();
        handler.postDelayed(this::checkIfAccountIsActivated, 5000);
    }

    private void showAccountActivatedAlert() {
        // Skips the alert when the screen is paused or gone and marks the chain as finished.
        if (!shouldCheckActivated) {
            mCheckPending = false;
            return;
        }
        Activity activity = getActivity();
        if (null != activity && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog);

            builder.setPositiveButton(getTranslation("3939.App_activationMailSendModalClose"), (dialog, which) -> {
                dialog.dismiss();

                if (mOnVoucherActivateShownListener != null) {
                    mOnVoucherActivateShownListener.onVoucherActivateShown(false);
                }

                // Removes this screen from the back stack after the listener has been told it is
                // hidden.
                getFragmentManager().popBackStack();
            });

            builder.setTitle(getTranslation("3937.App_accountActivatedDialogTitle"))
                    .setMessage(getTranslation("3938.App_accountActivatedDialogMessage"))
                    .create().show();
        }

    }

}
