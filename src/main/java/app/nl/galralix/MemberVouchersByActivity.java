/*
 * Shows a member's vouchers for one campaign or reservation in a single fragment container, then
 * swaps in voucher detail, review, extra-conditions, deal-review and bankruptcy fragments as Otto
 * bus events arrive. The unique string and Type come from the launching intent or, after
 * recreation, from the saved state, and go to the first list fragment. Event handlers run only
 * between onResume and onPause, while the activity is registered on the bus. Most handlers fetch
 * data through Retrofit callbacks, show the loader while waiting and replace the container on
 * success. Bus events also set the print-all link and two flags that onCreateOptionsMenu reads
 * when the menu is rebuilt.
 */
package app.nl.galralix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.nl.galralix.data.events.CompanyBankruptEvent;
import app.nl.galralix.data.events.DealMoreInfoEvent;
import app.nl.galralix.data.events.ExtraConditionsEventSD;
import app.nl.galralix.data.events.PrintEvent;
import app.nl.galralix.data.events.PrintVouchersLinkEvent;
import app.nl.galralix.data.events.ReviewAddSelectedEvent;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.ShowMenuItemOptionEvent;
import app.nl.galralix.data.events.ShowPrintOptionEvent;
import app.nl.galralix.data.events.ViewReviewsEvent;
import app.nl.galralix.data.events.VoucherSelectedEvent;
import app.nl.galralix.databinding.ActivityMemberVouchersByBinding;
import app.nl.galralix.features.member.activity.MemberAddressActivity;
import app.nl.galralix.fragment.CompanyBankruptFragment;
import app.nl.galralix.fragment.DealReviewsFragment;
import app.nl.galralix.fragment.DisclaimerFragment;
import app.nl.galralix.fragment.VoucherByCampaignListFragment;
import app.nl.galralix.fragment.VoucherFragment;
import app.nl.galralix.fragment.VoucherReviewFragment;
import app.nl.galralix.models.parcelables.VouchersContentContainer;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.CompanyReviewDetailResource;
import app.nl.galralix.models.resources.DealResource;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.MemberVoucherDetailResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.utils.constant.RequestCode;
import app.nl.galralix.view.SDBottomSheetLayout;

import com.squareup.otto.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The three listener interfaces have empty bodies here, so fragments can take this activity as
 * their callback without it reacting.
 */
public class MemberVouchersByActivity extends BaseActivity implements CompanyBankruptFragment.OnBankruptMessageShownListener, VoucherReviewFragment.OnReviewVoucherShownListener, VoucherFragment.OnVoucherShownListener {

    /**
     * Both keys are used for the intent extras written by launch and for the bundle written in
     * onSaveInstanceState, so onCreate reads either source the same way.
     */
    public static String TYPE_KEY = "type";
    public static String UNIQUE_KEY = "unique";

    /**
     * Identifier handed to VoucherByCampaignListFragment together with mType; it is restored in
     * onCreate before the list fragment is built.
     */
    private String mUnique;
    /**
     * The default is replaced in onCreate by the value from the intent or saved bundle.
     */
    private Type mType = Type.byCampaign;
    /**
     * Set only by PrintVouchersLinkEvent; the print-all menu change happens only when this is
     * non-empty and mShowPrintOption is true.
     */
    private String mPrintAllLink;
    /**
     * Toggled by ShowPrintOptionEvent; read only in onCreateOptionsMenu.
     */
    private boolean mShowPrintOption = false;
    /**
     * When false, onCreateOptionsMenu inflates nothing, so the toolbar has no menu items.
     */
    private boolean mShowMenuOption = true;

    private ActivityMemberVouchersByBinding binding;
    /**
     * Public so other code can reach the bottom sheet; assigned from the binding in onCreate.
     */
    public SDBottomSheetLayout mBottomSheet;

    public enum Type {
        byCampaign,
        byReservation
    }

    /**
     * The Type enum is Serializable, so it travels as a serializable extra and is read back with
     * getSerializableExtra in onCreate.
     */
    public static void launch(AppCompatActivity activity, String unique, Type type) {
        Intent newIntent = new Intent(activity, MemberVouchersByActivity.class);
        newIntent.putExtra(UNIQUE_KEY, unique);
        newIntent.putExtra(TYPE_KEY, type);
        activity.startActivity(newIntent);
        activity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView so the toolbar, bottom sheet and
        // container views exist for the following calls.
        binding = ActivityMemberVouchersByBinding.inflate(getLayoutInflater());
        mBottomSheet = binding.bottomsheet;
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Tablet.init(this);

        binding.fragmentContainer.setOnClickListener(v -> onFragmentContainerClicked());

        // After recreation the saved bundle is used, which onSaveInstanceState filled with the
        // same two values first taken from the intent.
        if (savedInstanceState != null) {
            mUnique = savedInstanceState.getString(UNIQUE_KEY);
            mType = (Type) savedInstanceState.getSerializable(TYPE_KEY);
        } else {
            mUnique = getIntent().getStringExtra(UNIQUE_KEY);
            mType = (Type) getIntent().getSerializableExtra(TYPE_KEY);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Runs on every onCreate, including after recreation, so a new list fragment is committed
        // into the container each time.
        showVoucherByCampaignOverview();

        setupWhatsAppButton();

        binding.rootLayout.setOnClickListener(v -> onOverlayClicked());
    }

    @Override
    public boolean enableWhatsAppButton() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means bus events posted while the activity
        // is paused are not delivered to it.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored so onCreate can rebuild the same list after the activity is recreated.
        outState.putSerializable(TYPE_KEY, mType);
        outState.putString(UNIQUE_KEY, mUnique);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (mShowMenuOption) {
            getMenuInflater().inflate(R.menu.member_vouchers_by, menu);
            // Visibility changes only when a link exists and printing is enabled, otherwise the
            // menu XML defaults stand. Example: link "x" with the flag true shows item 1 and hides
            // item 0.
            if (mPrintAllLink != null && !mPrintAllLink.isEmpty() && mShowPrintOption) {
                menu.getItem(1).setVisible(mShowPrintOption);
                menu.getItem(0).setVisible(!mShowPrintOption);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow takes the same path as the back button, including the review and
        // voucher special cases.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_voucher_print) {
            // Printing a single voucher is left to whichever subscriber handles PrintEvent; the
            // activity only broadcasts it.
            BusProvider.getInstance().post(new PrintEvent());
            return true;
        } else if (itemId == R.id.action_voucher_print_all) {
            // When the member is not logged in the tap is still consumed, but nothing is printed.
            if (LoginManager.getInstance().isLoggedIn()) {
                onPrintAllVouchers();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The loader is hidden first so a spinner from a pending request does not stay over the
        // screen being left.
        LoaderService.getInstance().hide(this);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Fragment addReviewsFragment = getSupportFragmentManager().findFragmentByTag("ADDREVIEWS");
        // A VoucherFragment handles back itself and super is not called, so that fragment decides
        // whether anything is popped.
        if (fragment instanceof VoucherFragment) {
            ((VoucherFragment) fragment).onBackPressed();
        } else if (addReviewsFragment != null && addReviewsFragment.isVisible()) {
            // An open review form asks for confirmation instead of popping directly;
            // showCloseReview pops it only on OK.
            showCloseReview();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code MAKE_RESERVATION opens the dialog. The returned
        // data must carry "companyName" and "campaignUnique".
        if (requestCode == RequestCode.MAKE_RESERVATION && resultCode == Activity.RESULT_OK) {
            // The dialog receives the company name for its message and the campaign unique for the
            // reservations screen.
            showConfirmReservationDialog(data.getStringExtra("companyName"), data.getStringExtra("campaignUnique"));
        }
    }

    /**
     * The message replaces the ":company" placeholder with companyName. The positive button
     * finishes this activity and opens deals, and the negative button opens reservations for
     * campaignUnique. The dialog cannot be dismissed by back or outside taps.
     */
    private void showConfirmReservationDialog(String companyName, String campaignUnique) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(getTranslation("3771.App_reservationConfirmedDialogTitle"))
                .setMessage(getTranslation("3770.App_reservationConfirmedDialogMessage").replace(":company", companyName))
                .setPositiveButton(getTranslation("5769.App_reservationConfirmedAlertGoToDealsButton"), (d, which) -> {
                    finish();
                    Navigate.goToDeals(this, null);
                })
                .setNegativeButton(getTranslation("5770.App_reservationConfirmedAlertViewReservationsButton"), (d, which) -> Navigate.goToReservations(this, campaignUnique, true))
                .setCancelable(false)
                .create();
        // The dialog is shown only while the activity is not finishing, so it is never attached to
        // a closing window.
        if (!isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * The list fragment is not added to the back stack, so it is the base screen; back from it
     * falls through to super.onBackPressed.
     */
    protected void showVoucherByCampaignOverview() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        VoucherByCampaignListFragment fragment = VoucherByCampaignListFragment.newInstance(mUnique, mType);
        ft.setCustomAnimations(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
        ft.replace(R.id.fragment_container, fragment, "VOUCHER_CAMPAIGN");
        ft.commit();
    }

    public void showMemberAddressList(String deliveryLink) {
        // The delivery link is passed on to the address screen; the second argument is null here.
        startActivity(MemberAddressActivity.Companion.newInstance(this, null, deliveryLink));
    }

    /**
     * The back stack entry name "extraConditions" lets back restore the previous fragment, and the
     * pop animations play that return in reverse.
     */
    public void showExtraConditionsFragment(String title, String content) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = DisclaimerFragment.newInstance(title, content);
        ft.addToBackStack("extraConditions");
        ft.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop, R.anim.frag_out_pop);
        ft.replace(R.id.fragment_container, fragment, "EXTRA_CONDITION");
        ft.commit();
    }

    @Subscribe
    public void setOnPrintAllLinkEvent(PrintVouchersLinkEvent printVouchersLinkEvent) {
        // This handler does not invalidate the menu, so a new link takes effect the next time the
        // menu is rebuilt, for example after ShowPrintOptionEvent.
        mPrintAllLink = printVouchersLinkEvent.getLink();
    }

    /**
     * Fired when the title is set for actionbar
     */
    @Subscribe
    public void onSetTitleEvent(SetTitleEventSD event) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(event.getTitle());
        }
    }

    /**
     * Fired when a voucher is selected
     */
    @Subscribe
    public void onVoucherSelectedEvent(VoucherSelectedEvent selectedEvent) {
        // Cached detail stored under the details link by an earlier online fetch; only the offline
        // branch uses it.
        MemberVoucherDetailResource memberVoucherDetailResource = Application.getModelObject(selectedEvent.getMemberVoucherDetailsLink(), MemberVoucherDetailResource.class);
        // Offline, a cached detail with a non-null unique is shown straight away; without one, a
        // no-network alert appears instead.
        if (!((Application) getApplication()).isNetworkAvailable()) {
            if (memberVoucherDetailResource != null && memberVoucherDetailResource.getUnique() != null) {
                if (!isFinishing()) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // Only the offline path honours the event's back stack flag; the online path
                    // always adds the "voucher_campaign" entry.
                    if (selectedEvent.addToBackstack()) {
                        ft.addToBackStack("voucher_campaign");
                    }
                    VoucherFragment fragment = VoucherFragment.newInstance(new VouchersContentContainer(this, selectedEvent.getSelectedVoucher(), memberVoucherDetailResource), this);
                    ft.setCustomAnimations(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
                    ft.replace(R.id.fragment_container, fragment, "VOUCHER");
                    // commitAllowingStateLoss lets the replace go through even if the activity's
                    // state has already been saved, at the cost of that transaction possibly not
                    // being restored.
                    ft.commitAllowingStateLoss();
                }
            } else {
                Navigate.showAlertDialog(this, getTranslation("4090.App_noNetwerkConnectionTitle"), getTranslation("5062.App_dialogNetworkMessage"));
            }
        } else {
            LoaderService.getInstance().show(this);
            // The request sends the details link and the stored location coordinates, which may be
            // null when none were saved.
            RestService.getSDEndPoint().getMemberVoucherDetail(selectedEvent.getMemberVoucherDetailsLink(), Application.getString("current_location_coordinates", null)).enqueue(new Callback<MemberVoucherDetailResource>() {
                @Override
                public void onResponse(Call<MemberVoucherDetailResource> call, Response<MemberVoucherDetailResource> response) {
                    if (response.body() != null) {
                        // Caching the body under the same link is what lets a later offline
                        // selection of this voucher find it at the top of this method.
                        Application.set(selectedEvent.getMemberVoucherDetailsLink(), response.body());
                        if (!isFinishing()) {
                            FragmentManager fm = getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.addToBackStack("voucher_campaign");
                            VoucherFragment fragment = VoucherFragment.newInstance(new VouchersContentContainer(MemberVouchersByActivity.this, selectedEvent.getSelectedVoucher(), response.body()), MemberVouchersByActivity.this);
                            ft.setCustomAnimations(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
                            ft.replace(R.id.fragment_container, fragment, "VOUCHER");
                            ft.commitAllowingStateLoss();
                        }
                    } else {
                        if (response.errorBody() != null) {
                            APIError apiError = RestService.convertAPIError(response.errorBody());
                            if (apiError != null && apiError.getType() != null) {
                                // Running out of custom codes shows the server's message and
                                // detail in a plain dialog, then returns early so the generic
                                // error dialog below is skipped.
                                if (apiError.getType().intValue() == ErrorType.NO_MORE_CUSTOM_CODES) {
                                    new AlertDialog.Builder(MemberVouchersByActivity.this, R.style.AppTheme_Dialog)
                                            .setTitle(apiError.getMessage())
                                            .setMessage(apiError.getDetail())
                                            .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), null)
                                            .show();
                                    LoaderService.getInstance().hide(MemberVouchersByActivity.this);
                                    return;
                                } else if (apiError.getType().intValue() == ErrorType.COMPANY_IS_BANKRUPT) {
                                    // For a bankrupt company the error detail carries the company
                                    // name; null message or name is replaced with
                                    // Constants.STRINGS_BLANK before being passed to
                                    // CompanyBankruptActivity.
                                    String companyName = apiError.getDetail();
                                    String message = apiError.getMessage();
                                    Intent intent = new Intent(MemberVouchersByActivity.this, CompanyBankruptActivity.class);
                                    intent.putExtra("message", message == null ? Constants.STRINGS_BLANK : message);
                                    intent.putExtra("companyName", companyName == null ? Constants.STRINGS_BLANK : companyName);
                                    startActivity(intent);
                                    LoaderService.getInstance().hide(MemberVouchersByActivity.this);
                                    return;
                                }
                            }
                        }
                        // Any other failed response, including one whose error body cannot be
                        // converted, ends in the generic error dialog; the loader is then hidden
                        // below.
                        Utils.showErrorDialog(MemberVouchersByActivity.this, getTranslation("3415.App_appGlobalErrorDescription"), response.toString());
                    }
                    LoaderService.getInstance().hide(MemberVouchersByActivity.this);
                }

                @Override
                public void onFailure(Call<MemberVoucherDetailResource> call, Throwable t) {
                    // On a network or parsing failure the loader is hidden before the error
                    // dialog, so the dialog is not covered by it.
                    t.printStackTrace();
                    LoaderService.getInstance().hide(MemberVouchersByActivity.this);
                    Utils.showErrorDialog(MemberVouchersByActivity.this, getTranslation("3415.App_appGlobalErrorDescription"), t);
                }
            });
        }
    }

    @Subscribe
    public void onCompanyBankruptEvent(CompanyBankruptEvent bankruptEvent) {
        LoaderService.getInstance().show(this);
        // The detail is fetched again for a bankrupt company; here an error body is the case
        // handled by showing the bankruptcy fragment.
        RestService.getSDEndPoint().getMemberVoucherDetail(bankruptEvent.getMemberVoucherDetailsLink(), Application.getString("current_location_coordinates", null)).enqueue(new Callback<MemberVoucherDetailResource>() {
            @Override
            public void onResponse(Call<MemberVoucherDetailResource> call, Response<MemberVoucherDetailResource> response) {
                LoaderService.getInstance().hide(MemberVouchersByActivity.this);
                if (response.errorBody() != null) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.addToBackStack("bankrupt");
                    APIError apiError = RestService.convertAPIError(response.errorBody());
                    // The message comes from the converted error, or a blank string when it cannot
                    // be converted; the company name comes from the event.
                    Fragment fragment = CompanyBankruptFragment.newInstance(apiError != null ? apiError.getMessage() : Constants.STRINGS_BLANK, bankruptEvent.getCompanyName(), MemberVouchersByActivity.this);
                    ft.setCustomAnimations(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
                    ft.replace(R.id.fragment_container, fragment, "BANKRUPT_MESSAGE");
                    ft.commitAllowingStateLoss();
                } else {
                    // A response without an error body is not what this flow handles, so it is
                    // reported as an error with the response text.
                    Utils.showErrorDialog(MemberVouchersByActivity.this, response.toString());
                }
            }

            @Override
            public void onFailure(Call<MemberVoucherDetailResource> call, Throwable t) {
                LoaderService.getInstance().hide(MemberVouchersByActivity.this);
                Utils.showErrorDialog(MemberVouchersByActivity.this, t);
            }
        });
    }

    @Subscribe
    public void onReviewAddSelectedEvent(ReviewAddSelectedEvent reviewAddSelectedEvent) {
        // Review questions are loaded for the selected voucher's unique; no loader is shown for
        // this request.
        RestService.getSDEndPoint().getCompanyReviewQuestions(reviewAddSelectedEvent.getSelectedVoucher().getUnique()).enqueue(new Callback<CompanyReviewDetailResource>() {
            @Override
            public void onResponse(Call<CompanyReviewDetailResource> call, Response<CompanyReviewDetailResource> response) {
                if (response.body() != null) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // The back stack name "addreviews" and tag "ADDREVIEWS" are what onBackPressed
                    // and showCloseReview look for; changing either breaks the close-review
                    // confirmation.
                    ft.addToBackStack("addreviews");
                    VoucherReviewFragment fragment = VoucherReviewFragment.newInstance(response.body(), MemberVouchersByActivity.this);
                    ft.setCustomAnimations(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
                    ft.replace(R.id.fragment_container, fragment, "ADDREVIEWS");
                    ft.commitAllowingStateLoss();
                } else {
                    APIError apiError = RestService.convertAPIError(response.errorBody());
                    if (apiError != null) {
                        // Null message or detail become empty strings, so the dialog always gets
                        // non-null title and message.
                        String message = apiError.getMessage() != null ? apiError.getMessage() : "";
                        String detail = apiError.getDetail() != null ? apiError.getDetail() : "";
                        showErrorDialog(message, detail);
                    } else {
                        Utils.showErrorDialog(MemberVouchersByActivity.this, response.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyReviewDetailResource> call, Throwable t) {
                Utils.showErrorDialog(MemberVouchersByActivity.this, t);
            }
        });
    }

    @Subscribe
    public void onShowPrintOptionEvent(ShowPrintOptionEvent showPrintOptionEvent) {
        mShowPrintOption = showPrintOptionEvent.shouldShow();
        // Invalidating makes the system call onCreateOptionsMenu again, which reads the new flag.
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onShowMenuItemOptionEvent(ShowMenuItemOptionEvent showMenuOption) {
        mShowMenuOption = showMenuOption.show();
        // Same rebuild path as the print option; with the flag false the menu comes back empty.
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onExtraConditionsEvent(ExtraConditionsEventSD extraConditionsEvent) {
        showExtraConditionsFragment(extraConditionsEvent.getTitle(), extraConditionsEvent.getContent());
    }

    @Subscribe
    public void onViewReviewsEvent(ViewReviewsEvent viewReviewsEvent) {
        LoaderService.getInstance().show(this);
        // Location coordinates come first and the deal link second in this call, the reverse of
        // the voucher detail request.
        RestService.getSDEndPoint().getDeal(Application.getString("current_location_coordinates", null), viewReviewsEvent.getDealLink()).enqueue(new Callback<DealResource>() {
            @Override
            public void onResponse(Call<DealResource> call, Response<DealResource> response) {
                // Without a body nothing is shown and only the loader is hidden; onFailure is
                // likewise silent apart from hiding the loader.
                if (response.body() != null) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.addToBackStack("reviews");
                    DealReviewsFragment fragment = DealReviewsFragment.newInstance(response.body());
                    ft.setCustomAnimations(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
                    ft.replace(R.id.fragment_container, fragment, "DEAL_REVIEWS");
                    ft.commitAllowingStateLoss();
                }
                LoaderService.getInstance().hide(MemberVouchersByActivity.this);
            }

            @Override
            public void onFailure(Call<DealResource> call, Throwable t) {
                LoaderService.getInstance().hide(MemberVouchersByActivity.this);
            }
        });
    }

    @Subscribe
    public void onDealMoreInfoEvent(DealMoreInfoEvent dealMoreInfoEvent) {
        // The scroll flag is stored in Application storage before navigating, so the deal screen
        // can read it when it opens.
        Application.set("should_scroll_to_more_info", dealMoreInfoEvent.shouldScrollToMoreInfo());
        Navigate.goToDeal(this, dealMoreInfoEvent.getDealUrl());
    }

    /**
     * Pop the backstack up to and including the entry with the given name
     */
    private void popBackstack(String tag) {
        // Example: with entries "voucher_campaign" then "addreviews", popping "addreviews" removes
        // only that entry and shows the voucher detail again.
        getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Called when the user wants to print all vouchers
     */
    public void onPrintAllVouchers() {
        // Printing is skipped once the activity is finishing; otherwise the stored print-all link
        // is passed to Utils.printPDF.
        if (isFinishing()) return;
        Utils.printPDF(mPrintAllLink, this);
    }

    @Override
    public void onBankruptMessageShownListener(boolean showPrintOption) {
    }

    @Override
    public void onReviewVoucherShown(boolean shouldShowOverflow) {
    }

    @Override
    public void onVoucherShown(boolean shouldShowOverflow) {
    }

    /**
     * Show dialog to confirm closing of reviews
     */
    public void showCloseReview() {
        // OK pops the review form and everything above it; the cancel button leaves the form open,
        // and the dialog cannot be dismissed any other way.
        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(getTranslation("7425.App_feedbackCancelTitle"))
                .setMessage(getTranslation("7426.App_feedbackCancelMessage"))
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (dialog, which) -> popBackstack("addreviews"))
                .setNegativeButton(getTranslation("7427.App_feedbackCancelCancelButton"), (dialog, which) -> {
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Used for review-question errors; the dialog is created first and shown only if the activity
     * is not finishing.
     */
    private void showErrorDialog(String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), null)
                .setMessage(message)
                .setTitle(title)
                .create();
        if (!isFinishing()) {
            dialog.show();
        }
    }
}
