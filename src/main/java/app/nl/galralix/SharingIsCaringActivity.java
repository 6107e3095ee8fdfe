/*
 * Hosts the sharing-is-caring screen and its claim request. launch() puts the resource and an
 * alert flag into the intent, and onCreate reads them back from the intent or from saved state.
 * onCreate then fills the fragment container with either an empty-state fragment or a deals
 * fragment. claimSharingIsCaringBonus sends a claim for the logged-in member and, when a body
 * comes back, swaps in the claimed fragment. The isClaiming flag and the loader span the request
 * from start to callback. The activity is registered on the bus from onCreate to onDestroy, and
 * the print menu item posts its event there.
 */
package app.nl.galralix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import app.nl.galralix.data.events.PrintEvent;
import app.nl.galralix.fragment.SharingIsCaringClaimedFragment;
import app.nl.galralix.fragment.SharingIsCaringEmptyFragment;
import app.nl.galralix.fragment.SharingIsCaringFragment;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.SharingIsCaringClaimedResource;
import app.nl.galralix.models.resources.SharingIsCaringResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharingIsCaringActivity extends BaseActivity {
    ConstraintLayout mContainer;
    FrameLayout fragmentContainer;

    /**
     * Kept across recreation through onSaveInstanceState; if it is null in onCreate, the activity
     * backs out without showing anything.
     */
    private SharingIsCaringResource sharingIsCaringResource;
    /**
     * Set just before the claim request and cleared in both callbacks, so a second claim call made
     * while the first is in flight returns at once and only one request is sent.
     */
    private boolean isClaiming = false;
    private boolean showAccountActivatedAlert;

    /**
     * The extra keys here must match the ones read in onCreate and written in onSaveInstanceState.
     * When the caller is InactiveAccountActivity, that activity is finished after the transition,
     * so going back does not return to it.
     */
    public static void launch(Activity activity, SharingIsCaringResource sharingIsCaringResource, boolean showAccountActivatedAlert) {
        Intent intent = new Intent(activity, SharingIsCaringActivity.class);
        intent.putExtra("sharing_is_caring", sharingIsCaringResource);
        intent.putExtra("show_account_activated_alert", showAccountActivatedAlert);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
        if (activity instanceof InactiveAccountActivity) {
            ((InactiveAccountActivity) activity).supportFinishAfterTransition();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_is_caring);

        Toolbar mToolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(mToolbar);

        Tablet.init(this);

        mContainer = findViewById(R.id.overlay);
        mContainer.setOnClickListener(view -> onOverlayClicked());
        fragmentContainer = findViewById(R.id.fragment_container);
        fragmentContainer.setOnClickListener(view -> onFragmentContainerClicked());

        setTitle(getTranslation("4695.App_sharingIsCaringTitle"));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // First creation reads the intent extras, and a recreated activity reads the bundle
        // written by onSaveInstanceState. Because the alert flag is restored as well, the
        // activated-account dialog appears again on each recreation while the flag stays true.
        if (savedInstanceState == null) {
            sharingIsCaringResource = (SharingIsCaringResource) getIntent().getSerializableExtra("sharing_is_caring");
            showAccountActivatedAlert = getIntent().getBooleanExtra("show_account_activated_alert", false);
        } else {
            sharingIsCaringResource = (SharingIsCaringResource) savedInstanceState.getSerializable("sharing_is_caring");
            showAccountActivatedAlert = savedInstanceState.getBoolean("show_account_activated_alert", false);
        }

        // Without a resource there is nothing to display, so the activity leaves through back and
        // returns before adding fragments or registering on the bus.
        if (sharingIsCaringResource == null) {
            onBackPressed();
            return;
        }

        // A NONE status gets the empty-state fragment, and any other status gets the deals
        // fragment built from the resource.
        if (sharingIsCaringResource.getStatus() == SharingIsCaringResource.SharingIsCaringStatus.NONE) {
            showEmptyStateScreen();
        } else {
            showSharingIsCaringDeals();
        }

        // Paired with the unregister call in onDestroy.
        BusProvider.getInstance().register(this);

        showAccountActivatedIfNeeded();
        setupWhatsAppButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the WhatsApp button is realigned above the
        // bottom navigation each time.
        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("sharing_is_caring", sharingIsCaringResource);
        outState.putBoolean("show_account_activated_alert", showAccountActivatedAlert);
    }

    private void showAccountActivatedIfNeeded() {
        if (!showAccountActivatedAlert) {
            return;
        }

        // Skips building a dialog on an activity that is already finishing.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dialog);
            builder.setPositiveButton(getTranslation("3939.App_activationMailSendModalClose"), (dialogInterface, i) -> dialogInterface.dismiss())
                    .setTitle(getTranslation("3937.App_accountActivatedDialogTitle"))
                    .setMessage(getTranslation("3938.App_accountActivatedDialogMessage"));
            builder.create().show();
        }
    }

    @Override
    public boolean enableWhatsAppButton() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up behaves like back, then falls through to the superclass result rather than returning
        // true here.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_voucher_print) {
            // Printing is not done here: a PrintEvent is posted to the bus for whatever is
            // registered, and the item is reported as handled.
            BusProvider.getInstance().post(new PrintEvent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    private void showEmptyStateScreen() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replace swaps out whatever fragment the container holds, so the empty, deals and claimed
        // screens each take the same slot under their own tag.
        transaction.replace(R.id.fragment_container, SharingIsCaringEmptyFragment.newInstance(), "SHARING_IS_CARING_EMPTY");
        transaction.commit();
    }

    private void showSharingIsCaringDeals() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, SharingIsCaringFragment.newInstance(sharingIsCaringResource), "SHARING_IS_CARING_DEALS");
        transaction.commit();
    }

    /**
     * Does nothing, and shows no loader, when a claim is already running, when no member is logged
     * in, or when the member's unique is null.
     */
    public void claimSharingIsCaringBonus() {
        if (isClaiming) {
            return;
        }
        final MemberResource member = LoginManager.getInstance().getMember();
        if (member != null) {
            final String memberUnique = member.getUnique();

            if (memberUnique != null) {
                isClaiming = true;
                LoaderService.getInstance().show(this);
                // enqueue makes the call asynchronous, so the result arrives only in one of the
                // two callbacks below.
                Call<SharingIsCaringClaimedResource> call = RestService.getSDEndPoint().claimSharingIsCaring(memberUnique);
                call.enqueue(new Callback<SharingIsCaringClaimedResource>() {
                    @Override
                    public void onResponse(@NonNull Call<SharingIsCaringClaimedResource> call, @NonNull Response<SharingIsCaringClaimedResource> response) {
                        // A body shows the claimed fragment, and an error body is converted into
                        // an APIError and shown in a dialog. When neither is present, nothing is
                        // shown apart from the loader being hidden.
                        if (response.body() != null) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragment_container, SharingIsCaringClaimedFragment.newInstance(response.body()), "SHARING_IS_CARING_CLAIMED");
                            transaction.commit();
                        } else if (response.errorBody() != null) {
                            APIError error = RestService.convertAPIError(response.errorBody());
                            Utils.showErrorDialog(SharingIsCaringActivity.this, error);
                        }
                        // Clearing the flag lets a later claim be tried again, and hiding the
                        // loader pairs with the show call before the request.
                        isClaiming = false;
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(@NonNull Call<SharingIsCaringClaimedResource> call, @NonNull Throwable t) {
                        // A transport failure only resets the flag and hides the loader; no
                        // message is shown.
                        isClaiming = false;
                        hideProgressDialog();
                    }
                });
            }
        }
    }

    private void hideProgressDialog() {
        LoaderService.getInstance().hide(this);
    }
}
