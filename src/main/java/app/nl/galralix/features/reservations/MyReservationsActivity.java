/*
 * Hosts the reservations screens in one fragment container and reacts to the events its fragments
 * post on the bus: each handler fetches what the next screen needs from RestService with the
 * loader shown, then swaps the fragment in through showFragment. The flow's state sits in the
 * activity's fields, is saved in onSaveInstanceState and restored in onCreate, and the deal,
 * module and request are replaced whenever startReservationFlow runs. A flow goes through
 * loadAvailability, the date step, showMakeReservation, then validate and the post, and ends in
 * onConfirmReservationEvent. The bus registration in onCreate must stay paired with the unregister
 * in onDestroy.
 */
package app.nl.galralix.features.reservations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.nl.galralix.Application;
import app.nl.galralix.BaseActivity;
import app.nl.galralix.R;
import app.nl.galralix.data.events.AddReservationEvent;
import app.nl.galralix.data.events.CompanyBankruptEvent;
import app.nl.galralix.data.events.ConfirmReservationEvent;
import app.nl.galralix.data.events.EditReservationEvent;
import app.nl.galralix.data.events.EditReservationOverviewEvent;
import app.nl.galralix.data.events.PhoneNumberEvent;
import app.nl.galralix.data.events.ReservationByCampaignEvent;
import app.nl.galralix.data.events.ReservationDetailEvent;
import app.nl.galralix.data.events.ReservationGoToEvent;
import app.nl.galralix.data.events.ReservationMultiSelectEvent;
import app.nl.galralix.data.events.ReviewAddSelectedEvent;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.data.events.UpdateReservationEvent;
import app.nl.galralix.data.events.ValidateEvent;
import app.nl.galralix.databinding.ActivityReservationsBinding;
import app.nl.galralix.fragment.CompanyBankruptFragment;
import app.nl.galralix.fragment.MakeReservationFragment;
import app.nl.galralix.fragment.MemberPhoneListFragment;
import app.nl.galralix.fragment.MultiSelectVoucherReservationFragment;
import app.nl.galralix.fragment.MyReservationsOverviewFragment;
import app.nl.galralix.fragment.ReservationDateSelectFragment;
import app.nl.galralix.fragment.ReservationDetailFragment;
import app.nl.galralix.fragment.ReservationSelectAdditionalPeopleFragment;
import app.nl.galralix.fragment.ReservationSelectDealsFragment;
import app.nl.galralix.fragment.ReservationSelectNumOfEntityFragment;
import app.nl.galralix.fragment.VoucherReviewFragment;
import app.nl.galralix.fragment.VouchersByReservationsListFragment;
import app.nl.galralix.models.requests.ReservationRequest;
import app.nl.galralix.models.requests.ValidateRequest;
import app.nl.galralix.models.resources.BoughtDealResource;
import app.nl.galralix.models.resources.CompanyReviewDetailResource;
import app.nl.galralix.models.resources.DealsResource;
import app.nl.galralix.models.resources.MemberVoucherDetailResource;
import app.nl.galralix.models.resources.OpenReservationResource;
import app.nl.galralix.models.resources.ReservationAvailabilityResource;
import app.nl.galralix.models.resources.ReservationDetailsResource;
import app.nl.galralix.models.resources.ReservationModuleResource;
import app.nl.galralix.models.resources.ReservationResource;
import app.nl.galralix.models.resources.ReservationValidResource;
import app.nl.galralix.models.resources.ReservationsResource;
import app.nl.galralix.models.resources.VoucherInfoResource;
import app.nl.galralix.models.resources.availability.Availability;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.models.resources.reservationcomment.ReservationNoteResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's reservations: the overview (all, or those of one campaign), a reservation's
 * details, and the flow that makes or changes one. The flow keeps one ReservationRequest; the
 * fragments post ReservationGoToEvent to open a step, UpdateReservationEvent with the value picked
 * in it, and ValidateEvent to place it.
 */
public class MyReservationsActivity extends BaseActivity implements CompanyBankruptFragment.OnBankruptMessageShownListener, VoucherReviewFragment.OnReviewVoucherShownListener {

    /**
     * The steps of the reservation flow.
     */
    public enum Screen {
        /**
         * Each name is also the fragment tag and back-stack entry name of its step, so renaming a
         * constant changes the tag that showDateSelect pops back to.
         */
        date,
        numberofentities,
        additionalpeople,
        arrangement,
        deals
    }

    /**
     * Keys for intent extras and saved state; KEY_FROM_VOUCHERS, KEY_VOUCHER_INFO and
     * KEY_RESERVATION_MODULE serve both the intent and the saved state, so their values must keep
     * the same types in both.
     */
    private static final String KEY_RESERVATIONS = "reservations";
    private static final String KEY_CAMPAIGN_UNIQUE = "campaign_unique";
    private static final String KEY_SHOW_ACCOUNT_ACTIVATED_ALERT = "show_account_activated_alert";
    private static final String KEY_FROM_VOUCHERS = "from_vouchers";
    private static final String KEY_VOUCHER_INFO = "voucher_info";
    private static final String KEY_RESERVATION_MODULE = "reservation_module";
    private static final String KEY_OPEN_RESERVATION = "open_reservation";
    private static final String KEY_BOUGHT_DEAL = "bought_deal";
    private static final String KEY_AVAILABILITY = "availability";
    private static final String KEY_RESERVATION_REQUEST = "reservation_request";
    private static final String KEY_DATE_LABEL = "date_label";
    private static final String KEY_EDITING_RESERVATION = "editing_reservation";
    /**
     * The overview tag lets showDateSelect and reloadReservations find an existing overview, and
     * the make-reservation tag lets validate find the last step to hand it the post's answer.
     */
    private static final String TAG_OVERVIEW = "RESERVATIONS_OVERVIEW";
    private static final String TAG_MAKE_RESERVATION = "MAKE_RESERVATION";

    /**
     * onCreate copies this value into bottomSheetLayout, which onBackPressed checks for a showing
     * sheet.
     */
    BottomSheetLayout mBottomSheet;
    public BottomSheetLayout bottomSheetLayout;
    /**
     * When true, a confirmed reservation finishes this screen with RESULT_OK instead of reloading
     * the overview; it is set from the intent, for a continued open reservation, and from saved
     * state.
     */
    public boolean didStartReservationFlowFromVouchersActivity;

    private ActivityReservationsBinding binding;
    /**
     * Campaign the screen was opened for; null selects the overview of all reservations, both at
     * start and on every reload after a confirmation.
     */
    private String mCampaignUnique;

    /**
     * Voucher info of the campaign in the current flow, set from the intent, from saved state or
     * by loadVoucherInfo; the deal picker, multi-select step and date step read it.
     */
    private VoucherInfoResource mVoucherInfo;
    /**
     * The deal the flow reserves; openMakeReservation takes the number of free vouchers and the
     * title from it and uses 0 and no title when it is null.
     */
    private BoughtDealResource mBoughtDeal;
    private ReservationModuleResource mReservationModule;
    /**
     * Last loaded availability; onReservationGoToEvent ignores every step request while this is
     * still null.
     */
    private ReservationAvailabilityResource mAvailability;
    /**
     * The request being built or changed; onUpdateReservationEvent changes it in place, and
     * infoAdded sends it for validation.
     */
    private ReservationRequest mReservationRequest;
    /**
     * Label of the picked availability slot, passed to the last step; null when a plain date was
     * picked or a new flow began from EditReservationEvent.
     */
    private String mDateLabel;
    /**
     * Passed to the last step; true for a continued open reservation or an edited existing one,
     * and false for a flow started from EditReservationEvent.
     */
    private boolean isEditingReservation;

    /**
     * Opens the overview of the given reservations: of one campaign when campaignUnique is set,
     * otherwise of all of them.
     */
    public static void launch(Activity from, ReservationsResource reservationsResource, String campaignUnique, boolean showAccountActivatedAlert) {
        Intent intent = new Intent(from, MyReservationsActivity.class);
        intent.putExtra(KEY_RESERVATIONS, reservationsResource);
        intent.putExtra(KEY_CAMPAIGN_UNIQUE, campaignUnique);
        intent.putExtra(KEY_SHOW_ACCOUNT_ACTIVATED_ALERT, showAccountActivatedAlert);
        from.startActivity(intent);
    }

    /**
     * Opens the flow straight at the reservation module of the voucher info, for example from the
     * vouchers screen; cancelling the flow then closes this screen.
     */
    public static void launch(Activity from, ReservationsResource reservationsResource, String campaignUnique, boolean showAccountActivatedAlert,
                              boolean fromVouchers, VoucherInfoResource voucherInfoResource, ReservationModuleResource reservationModule) {
        Intent intent = new Intent(from, MyReservationsActivity.class);
        intent.putExtra(KEY_RESERVATIONS, reservationsResource);
        intent.putExtra(KEY_CAMPAIGN_UNIQUE, campaignUnique);
        intent.putExtra(KEY_SHOW_ACCOUNT_ACTIVATED_ALERT, showAccountActivatedAlert);
        intent.putExtra(KEY_FROM_VOUCHERS, fromVouchers);
        intent.putExtra(KEY_VOUCHER_INFO, voucherInfoResource);
        intent.putExtra(KEY_RESERVATION_MODULE, reservationModule);
        from.startActivity(intent);
    }

    /**
     * Continues an open reservation of the member.
     */
    public static void launch(Activity from, OpenReservationResource openReservationResource, VoucherInfoResource voucherInfoResource) {
        // Without voucher info in the extras, or with no logged-in member, onCreate ignores the
        // open reservation and shows the overview instead.
        Intent intent = new Intent(from, MyReservationsActivity.class);
        intent.putExtra(KEY_OPEN_RESERVATION, openReservationResource);
        intent.putExtra(KEY_VOUCHER_INFO, voucherInfoResource);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding supplies the toolbar, and the content must be set before any fragment is
        // placed in the container.
        binding = ActivityReservationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new MyReservationsActivity_ViewBinding(this);
        // bottomSheetLayout takes mBottomSheet's value once, here; a later change to mBottomSheet
        // is not seen by onBackPressed.
        bottomSheetLayout = mBottomSheet;

        setSupportActionBar(binding.toolbar);
        Tablet.init(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getTranslation("4217.App_infoTitleMyReservations"));

        Intent intent = getIntent();
        mCampaignUnique = intent.getStringExtra(KEY_CAMPAIGN_UNIQUE);
        // Read before the saved-state branch, which overwrites it with the saved value after
        // recreation.
        didStartReservationFlowFromVouchersActivity = intent.getBooleanExtra(KEY_FROM_VOUCHERS, false);

        // Registered before any branch below starts a request or shows a fragment, so events
        // posted by restored or new fragments reach this activity.
        BusProvider.getInstance().register(this);

        // A recreated activity keeps the fragments the fragment manager restored, and the flow's state it saved.
        if (savedInstanceState != null) {
            didStartReservationFlowFromVouchersActivity = savedInstanceState.getBoolean(KEY_FROM_VOUCHERS);
            mVoucherInfo = (VoucherInfoResource) savedInstanceState.getSerializable(KEY_VOUCHER_INFO);
            mBoughtDeal = (BoughtDealResource) savedInstanceState.getSerializable(KEY_BOUGHT_DEAL);
            mReservationModule = (ReservationModuleResource) savedInstanceState.getSerializable(KEY_RESERVATION_MODULE);
            mAvailability = (ReservationAvailabilityResource) savedInstanceState.getSerializable(KEY_AVAILABILITY);
            mReservationRequest = (ReservationRequest) savedInstanceState.getSerializable(KEY_RESERVATION_REQUEST);
            mDateLabel = savedInstanceState.getString(KEY_DATE_LABEL);
            isEditingReservation = savedInstanceState.getBoolean(KEY_EDITING_RESERVATION);
            // Returning here also skips the account-activated alert below, so it is shown only on
            // the first creation and not after a rotation.
            return;
        }

        VoucherInfoResource voucherInfo = (VoucherInfoResource) intent.getSerializableExtra(KEY_VOUCHER_INFO);
        OpenReservationResource openReservation = (OpenReservationResource) intent.getSerializableExtra(KEY_OPEN_RESERVATION);
        ReservationModuleResource reservationModule = (ReservationModuleResource) intent.getSerializableExtra(KEY_RESERVATION_MODULE);
        // Without a member both flow branches are skipped and the overview is shown, even when
        // voucher info was passed.
        MemberResource member = LoginManager.getInstance().getMember();

        // Continuing an open reservation: the request is built from it, counts as an edit, and a
        // confirmation always finishes this screen because the vouchers flag is set here.
        if (openReservation != null && voucherInfo != null && member != null) {
            mVoucherInfo = voucherInfo;
            didStartReservationFlowFromVouchersActivity = true;
            mReservationRequest = new ReservationRequest(member, openReservation);
            isEditingReservation = true;
            // The request's own number of people is sent; until the answer arrives the container
            // holds no fragment, and the date step appears only once availability has loaded.
            loadAvailability(mReservationRequest.getUnique(), mReservationRequest.getNumberOfType());
        } else if (voucherInfo != null && member != null) {
            mVoucherInfo = voucherInfo;
            // The module extra may be null; startReservationFlow then takes the bought deal's own
            // module, and a voucher with no deals at all ends in an error dialog.
            startReservationFlow(firstBoughtDeal(voucherInfo), reservationModule);
        } else {
            // Neither flow applies, so the overview shows the reservations from the extras; it is
            // not on the back stack, so back from it finishes the activity.
            showFragment(MyReservationsOverviewFragment.newInstance(
                    (ReservationsResource) intent.getSerializableExtra(KEY_RESERVATIONS),
                    mCampaignUnique != null ? MyReservationsOverviewFragment.Type.byCampaign : MyReservationsOverviewFragment.Type.all), TAG_OVERVIEW, false);
        }

        // Shown on top of whichever screen was picked above; its only button dismisses the dialog
        // and nothing else.
        if (intent.getBooleanExtra(KEY_SHOW_ACCOUNT_ACTIVATED_ALERT, false)) {
            new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                    .setPositiveButton(getTranslation("3939.App_activationMailSendModalClose"), (dialogInterface, i) -> dialogInterface.dismiss())
                    .setTitle(getTranslation("3937.App_accountActivatedDialogTitle"))
                    .setMessage(getTranslation("3938.App_accountActivatedDialogMessage"))
                    .show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every flow field that onCreate restores is saved; mCampaignUnique is left out because
        // onCreate reads it from the intent again on each creation.
        outState.putBoolean(KEY_FROM_VOUCHERS, didStartReservationFlowFromVouchersActivity);
        outState.putSerializable(KEY_VOUCHER_INFO, mVoucherInfo);
        outState.putSerializable(KEY_BOUGHT_DEAL, mBoughtDeal);
        outState.putSerializable(KEY_RESERVATION_MODULE, mReservationModule);
        outState.putSerializable(KEY_AVAILABILITY, mAvailability);
        outState.putSerializable(KEY_RESERVATION_REQUEST, mReservationRequest);
        outState.putString(KEY_DATE_LABEL, mDateLabel);
        outState.putBoolean(KEY_EDITING_RESERVATION, isEditingReservation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep a reference to the
        // destroyed activity and go on delivering events to it.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it closes a sheet or pops a step
        // exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Order matters: a showing bottom sheet is closed first, then a stacked step is popped,
        // and only an empty back stack finishes the activity; for example, from a date step opened
        // over the overview, one press returns to the overview and a second press finishes.
        if (bottomSheetLayout != null && bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void setActivityTitle(String title) {
        setTitle(title);
    }

    public String getCampaignUnique() {
        return mCampaignUnique;
    }

    /**
     * The member filled in the missing info; the reservation can be placed now.
     */
    public void infoAdded() {
        // Nothing happens when no flow has a request yet; otherwise the stored request is sent as
        // it stands, with the same handling as a ValidateEvent.
        if (mReservationRequest != null) {
            validate(mReservationRequest);
        }
    }

    @Override
    public void onBankruptMessageShownListener(boolean isActive) {
    }

    @Override
    public void onReviewVoucherShown(boolean shown) {
    }

    // region Fragments

    private void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        // A finishing activity gets no new fragments, for example when a network answer arrives
        // after the screen was closed.
        if (isFinishing()) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever the container showed, so one screen is visible at a time, and
        // the tag is what findFragmentByTag looks up later.
        transaction.replace(R.id.fragment_container, fragment, tag);
        // The back-stack entry is named with the same tag, which is what popBackStackImmediate
        // with Screen.date.name() matches in showDateSelect.
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // State loss is allowed because network callbacks can call this after onSaveInstanceState;
        // such a change can be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    private static BoughtDealResource firstBoughtDeal(VoucherInfoResource voucherInfo) {
        // Prefers deals that are still available and falls back to all deals: with no available
        // deals and two in total the first of the two is returned, and with no deals at all the
        // result is null.
        ArrayList<BoughtDealResource> deals = voucherInfo.getAvailableBoughtDealResources();
        if (deals.isEmpty()) {
            deals = voucherInfo.getAllBoughtDealResources();
        }
        return deals.isEmpty() ? null : deals.get(0);
    }

    /**
     * Starts a new reservation for the bought deal: a fresh request with its free vouchers, then
     * the date step.
     */
    private void startReservationFlow(BoughtDealResource boughtDeal, ReservationModuleResource reservationModule) {
        MemberResource member = LoginManager.getInstance().getMember();
        // A missing deal or member stops with an error dialog before any field is changed, so an
        // earlier flow's state stays as it was.
        if (boughtDeal == null || member == null) {
            Utils.showErrorDialog(this);
            return;
        }
        mBoughtDeal = boughtDeal;
        // A given module wins over the deal's own; the deal picker and EditReservationEvent pass
        // null, so those flows use the deal's module.
        mReservationModule = reservationModule != null ? reservationModule : boughtDeal.getReservationModule();
        mReservationRequest = new ReservationRequest(member, boughtDeal, boughtDeal.getFreeVouchersUniques());
        // No amount is sent, so the server's start option is used, and loadAvailability copies it
        // into the new request when the request still holds 0.
        loadAvailability(boughtDeal.getUnique(), null);
    }

    /**
     * Loads the availability for the given number of people (the start option when null) and
     * shows the date step with it.
     */
    private void loadAvailability(String unique, Integer amount) {
        LoaderService.getInstance().show(this);
        // The amount travels as a string, or as null to ask for the start option;
        // "make-reservation" goes along on every call.
        RestService.getSDEndPoint().getAvailability(unique, "make-reservation", amount == null ? null : String.valueOf(amount)).enqueue(new Callback<ReservationAvailabilityResource>() {
            @Override
            public void onResponse(Call<ReservationAvailabilityResource> call, Response<ReservationAvailabilityResource> response) {
                // The loader is hidden first in both outcomes, since every path after it either
                // shows a dialog or moves on to a fragment.
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                if (response.body() == null) {
                    Utils.showErrorDialog(MyReservationsActivity.this, RestService.convertAPIError(response.errorBody()));
                    return;
                }
                mAvailability = response.body();
                // Every caller sets mReservationRequest before this request goes out. Example: a
                // request holding 0 with a start option of 2 is set to 2, while an edited request
                // holding 4 keeps 4.
                if (mReservationRequest.getNumberOfType() == 0) {
                    mReservationRequest.setNumberOfType(mAvailability.getAmountStartOption());
                }
                // Fills in the deal and module when neither is known yet, as for a continued open
                // reservation, by taking the first deal of the voucher info and that deal's
                // module.
                if (mReservationModule == null && mBoughtDeal == null && mVoucherInfo != null) {
                    mBoughtDeal = firstBoughtDeal(mVoucherInfo);
                    mReservationModule = mBoughtDeal != null ? mBoughtDeal.getReservationModule() : null;
                }
                // Every successful answer ends on the date step, also after the number of people
                // changed, so the member picks a date for the new count.
                showDateSelect();
            }

            @Override
            public void onFailure(Call<ReservationAvailabilityResource> call, Throwable t) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                Utils.showErrorDialog(MyReservationsActivity.this, t);
            }
        });
    }

    private void showDateSelect() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The steps of an earlier pass are dropped, so back from the date step leaves the flow.
        fragmentManager.popBackStackImmediate(Screen.date.name(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // With an overview present or any step already stacked, the date step goes on the back
        // stack so back returns there; opened straight from the intent it is the root screen and
        // back finishes the activity.
        boolean hasOverview = fragmentManager.findFragmentByTag(TAG_OVERVIEW) != null
                || fragmentManager.getBackStackEntryCount() > 0;
        showFragment(ReservationDateSelectFragment.newInstance(mReservationRequest, mAvailability, mVoucherInfo), Screen.date.name(), hasOverview);
    }

    /**
     * Fetches the company note for the chosen date and time and shows the last step.
     */
    private void showMakeReservation() {
        LoaderService.getInstance().show(this);
        // The note is optional: a failed call or an empty answer both open the last step without
        // one, so the flow never stops at this point.
        RestService.getSDEndPoint().getReservationNote(mReservationRequest.getUnique(), mReservationRequest.getDate(), mReservationRequest.getTime()).enqueue(new Callback<ReservationNoteResource>() {
            @Override
            public void onResponse(Call<ReservationNoteResource> call, Response<ReservationNoteResource> response) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                openMakeReservation(response.body());
            }

            @Override
            public void onFailure(Call<ReservationNoteResource> call, Throwable t) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                openMakeReservation(null);
            }
        });
    }

    private void openMakeReservation(ReservationNoteResource note) {
        // Example: a deal with 3 free vouchers gives amountBought 3 and turns multi-select on,
        // while 1 voucher or no deal turns it off.
        int amountBought = mBoughtDeal != null ? mBoughtDeal.getNumberOfFreeVouchers() : 0;
        // A missing module is replaced by an empty ReservationModuleResource, and every value
        // passed comes from the activity's current fields.
        MakeReservationFragment fragment = new MakeReservationFragment()
                .setAmountBought(amountBought)
                .setShowMultiSelect(amountBought > 1)
                .setDateLabel(mDateLabel)
                .setDealDescription(mBoughtDeal != null ? mBoughtDeal.getTitle() : null)
                .setReservationModule(mReservationModule != null ? mReservationModule : new ReservationModuleResource())
                .setReservationAvailability(mAvailability)
                .setReservationRequest(mReservationRequest)
                .setReservationNote(note)
                .setIsEditingReservation(isEditingReservation);
        // Tagged TAG_MAKE_RESERVATION so that validate can find this step later and make it the
        // callback of the post.
        showFragment(fragment, TAG_MAKE_RESERVATION, true);
    }

    private MakeReservationFragment getMakeReservationFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_MAKE_RESERVATION);
        // Null when no fragment has the tag or a fragment of another type has it, which sends
        // validate to its own answer handling.
        return fragment instanceof MakeReservationFragment ? (MakeReservationFragment) fragment : null;
    }

    /**
     * Validates the request with the server and, when valid, places it; the make-reservation step
     * handles the answer.
     */
    private void validate(final ReservationRequest request) {
        LoaderService.getInstance().show(this);
        RestService.getSDEndPoint().validateReservation(new ValidateRequest(request)).enqueue(new Callback<ReservationValidResource>() {
            @Override
            public void onResponse(Call<ReservationValidResource> call, Response<ReservationValidResource> response) {
                ReservationValidResource valid = response.body();
                // A null body, a non-2xx answer and isValid false all fall through to the error
                // handling further down.
                if (valid != null && valid.isValid()) {
                    MakeReservationFragment fragment = getMakeReservationFragment();
                    Call<VoucherInfoResource> post = RestService.getSDEndPoint().postReservation(request);
                    // When the last step is present it becomes the callback of the post and
                    // receives its answer; on that path this method does not hide the loader.
                    if (fragment != null) {
                        post.enqueue(fragment);
                    } else {
                        // Without that step the answer is handled here: a body counts as placed
                        // and runs the same confirmation as a ConfirmReservationEvent, and
                        // anything else shows the converted error.
                        post.enqueue(new Callback<VoucherInfoResource>() {
                            @Override
                            public void onResponse(Call<VoucherInfoResource> call, Response<VoucherInfoResource> response) {
                                LoaderService.getInstance().hide(MyReservationsActivity.this);
                                if (response.body() != null) {
                                    onConfirmReservationEvent(new ConfirmReservationEvent());
                                } else {
                                    Utils.showErrorDialog(MyReservationsActivity.this, RestService.convertAPIError(response.errorBody()));
                                }
                            }

                            @Override
                            public void onFailure(Call<VoucherInfoResource> call, Throwable t) {
                                LoaderService.getInstance().hide(MyReservationsActivity.this);
                                Utils.showErrorDialog(MyReservationsActivity.this, t);
                            }
                        });
                    }
                    // Returns so that the error handling below does not run for a valid answer.
                    return;
                }
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                // The server's own message is preferred, and an empty message falls back to the
                // converted error body.
                if (valid != null && !valid.getMessage().isEmpty()) {
                    Utils.showErrorDialog(MyReservationsActivity.this, valid.getMessage());
                } else {
                    Utils.showErrorDialog(MyReservationsActivity.this, RestService.convertAPIError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<ReservationValidResource> call, Throwable t) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                Utils.showErrorDialog(MyReservationsActivity.this, t);
            }
        });
    }

    /**
     * Loads the reservations again (of the campaign, or all) and shows the overview with them.
     */
    private void reloadReservations(String campaignUnique) {
        LoaderService.getInstance().show(this);
        // The stored location coordinates go along when present, and null when none were saved.
        RestService.getSDEndPoint().getAllReservations(campaignUnique, Application.getString("current_location_coordinates", null)).enqueue(new Callback<ReservationsResource>() {
            @Override
            public void onResponse(Call<ReservationsResource> call, Response<ReservationsResource> response) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                // Nothing changes when the answer is empty or the screen is closing, and an empty
                // answer shows no dialog.
                if (response.body() == null || isFinishing()) {
                    return;
                }
                // Pops every back-stack entry at once, so all flow steps are removed and an
                // overview that was the root is visible again.
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                Fragment overview = getSupportFragmentManager().findFragmentByTag(TAG_OVERVIEW);
                // An overview that is still attached is refreshed in place; otherwise a new one
                // replaces the container as the root screen, by campaign when campaignUnique is
                // set.
                if (overview instanceof MyReservationsOverviewFragment && overview.isAdded()) {
                    ((MyReservationsOverviewFragment) overview).reloadReservationOverview(response.body());
                } else {
                    showFragment(MyReservationsOverviewFragment.newInstance(response.body(),
                            campaignUnique != null ? MyReservationsOverviewFragment.Type.byCampaign : MyReservationsOverviewFragment.Type.all), TAG_OVERVIEW, false);
                }
            }

            @Override
            public void onFailure(Call<ReservationsResource> call, Throwable t) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                Utils.showErrorDialog(MyReservationsActivity.this, t);
            }
        });
    }

    /**
     * Loads the voucher info of a campaign or reservation and hands it on.
     */
    private void loadVoucherInfo(String unique, Callback<VoucherInfoResource> onLoaded) {
        LoaderService.getInstance().show(this);
        // Callers pass either a campaign unique or an event's unique here, and the answer replaces
        // mVoucherInfo for the flow that follows.
        RestService.getSDEndPoint().getReservation(unique).enqueue(new Callback<VoucherInfoResource>() {
            @Override
            public void onResponse(Call<VoucherInfoResource> call, Response<VoucherInfoResource> response) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                if (response.body() == null) {
                    Utils.showErrorDialog(MyReservationsActivity.this, RestService.convertAPIError(response.errorBody()));
                    return;
                }
                // mVoucherInfo is set before onLoaded runs, so callers read the voucher info from
                // the field rather than from the response.
                mVoucherInfo = response.body();
                // Only an answer with a body reaches onLoaded; errors are shown here, and
                // onLoaded.onFailure is never called by this method, so the callers' onFailure
                // bodies never run.
                onLoaded.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<VoucherInfoResource> call, Throwable t) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                Utils.showErrorDialog(MyReservationsActivity.this, t);
            }
        });
    }

    // endregion

    // region Events

    @Subscribe
    public void onSetTitleEvent(SetTitleEventSD event) {
        setTitle(event.getTitle());
    }

    @Subscribe
    public void onSetToolAndNavigationBarEvent(SetToolAndNavigationBarEvent event) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(event.hasHomeButton());
        }
    }

    /**
     * A new reservation: first the list of deals that can be reserved.
     */
    @Subscribe
    public void onAddReservationEvent(AddReservationEvent event) {
        LoaderService.getInstance().show(this);
        RestService.getSDEndPoint().getAllVoucherReservations(mCampaignUnique).enqueue(new Callback<DealsResource>() {
            @Override
            public void onResponse(Call<DealsResource> call, Response<DealsResource> response) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                if (response.body() != null) {
                    // The deal list goes on the back stack under its own tag, so back returns to
                    // the overview.
                    showFragment(VouchersByReservationsListFragment.newInstance(response.body().getDeals()), "VOUCHERS_BY_RESERVATION", true);
                } else {
                    Utils.showErrorDialog(MyReservationsActivity.this, RestService.convertAPIError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<DealsResource> call, Throwable t) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                Utils.showErrorDialog(MyReservationsActivity.this, t);
            }
        });
    }

    /**
     * A new reservation with the vouchers of the given campaign.
     */
    @Subscribe
    public void onEditReservationEvent(EditReservationEvent event) {
        // Clears the edit flag and the date label of an earlier flow before loading; the deal,
        // module and request are replaced once startReservationFlow runs.
        isEditingReservation = false;
        mDateLabel = null;
        loadVoucherInfo(event.getUnique(), new Callback<VoucherInfoResource>() {
            @Override
            public void onResponse(Call<VoucherInfoResource> call, Response<VoucherInfoResource> response) {
                ArrayList<BoughtDealResource> deals = mVoucherInfo.getAvailableBoughtDealResources();
                // Example: two available deals open the picker, whose choice comes back as a deals
                // update; one or no available deal starts the flow directly, and a voucher with no
                // deals at all ends in startReservationFlow's error dialog.
                if (deals.size() > 1) {
                    showFragment(ReservationSelectDealsFragment.newInstance(deals), Screen.arrangement.name(), true);
                } else {
                    startReservationFlow(firstBoughtDeal(mVoucherInfo), null);
                }
            }

            @Override
            public void onFailure(Call<VoucherInfoResource> call, Throwable t) {
            }
        });
    }

    /**
     * Changes an existing reservation: its request is filled from the reservation.
     */
    @Subscribe
    public void onEditReservationOverviewEvent(EditReservationOverviewEvent event) {
        final String reservationUnique = event.getReservationUnique();
        isEditingReservation = true;
        loadVoucherInfo(event.getCampaignUnique(), new Callback<VoucherInfoResource>() {
            @Override
            public void onResponse(Call<VoucherInfoResource> call, Response<VoucherInfoResource> response) {
                // The reservation is looked up in the freshly loaded voucher info by its unique,
                // and the request stored on it is reused as the flow's request.
                ReservationResource reservation = mVoucherInfo.getReservation(reservationUnique);
                mReservationRequest = reservation.getReservationRequest();
                // Without a stored request the event ends with no dialog, but isEditingReservation
                // stays set to true.
                if (mReservationRequest == null) {
                    return;
                }
                mReservationRequest.setExtraOption(reservation.hasExtraOption());
                mBoughtDeal = firstBoughtDeal(mVoucherInfo);
                // The reservation's own module wins, and the first deal's module is used only when
                // the reservation has none.
                mReservationModule = reservation.getReservationModule() != null ? reservation.getReservationModule()
                        : mBoughtDeal != null ? mBoughtDeal.getReservationModule() : null;
                mDateLabel = reservation.getReservationTimeLabel();
                // The stored number of people is sent, so availability is loaded for that count
                // instead of the start option.
                loadAvailability(mReservationRequest.getUnique(), mReservationRequest.getNumberOfType());
            }

            @Override
            public void onFailure(Call<VoucherInfoResource> call, Throwable t) {
            }
        });
    }

    @Subscribe
    public void onReservationDetailEvent(ReservationDetailEvent event) {
        LoaderService.getInstance().show(this);
        RestService.getSDEndPoint().getReservationDetails(event.getReservationUnique()).enqueue(new Callback<ReservationDetailsResource>() {
            @Override
            public void onResponse(Call<ReservationDetailsResource> call, Response<ReservationDetailsResource> response) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                if (response.body() != null) {
                    // The detail screen goes on the back stack, so back returns to the screen
                    // below it.
                    showFragment(new ReservationDetailFragment().setReservationDetails(response.body()), "RESERVATION_DETAIL", true);
                } else {
                    Utils.showErrorDialog(MyReservationsActivity.this, RestService.convertAPIError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<ReservationDetailsResource> call, Throwable t) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                Utils.showErrorDialog(MyReservationsActivity.this, t);
            }
        });
    }

    @Subscribe
    public void onReservationGoToEvent(ReservationGoToEvent event) {
        // Steps open only once availability has loaded, because the people steps are built from
        // it; before that the event is ignored.
        if (event.goTo() == null || mAvailability == null) {
            return;
        }
        switch (event.goTo()) {
            case numberofentities:
                showFragment(ReservationSelectNumOfEntityFragment.newInstance(mAvailability), Screen.numberofentities.name(), true);
                break;
            case additionalpeople:
                showFragment(ReservationSelectAdditionalPeopleFragment.newInstance(mAvailability), Screen.additionalpeople.name(), true);
                break;
            case arrangement:
                if (mVoucherInfo != null) {
                    showFragment(ReservationSelectDealsFragment.newInstance(mVoucherInfo.getAvailableBoughtDealResources()), Screen.arrangement.name(), true);
                }
                break;
            // The deals step goes through the multi-select handler with the current request, which
            // shows nothing without voucher info or a request.
            case deals:
                onReservationMultiSelectEvent(new ReservationMultiSelectEvent(mReservationRequest));
                break;
            case date:
                // Going to the date step pops the date entry and every step stacked after it
                // before showing it again.
                showDateSelect();
                break;
        }
    }

    @Subscribe
    public void onUpdateReservationEvent(UpdateReservationEvent event) {
        if (event.getRequirementName() == null) {
            return;
        }
        // The value's type decides what is applied, and a value of an unexpected type is ignored
        // without a message.
        Object value = event.getValue();
        switch (event.getRequirementName()) {
            case numberofentities:
                if (value instanceof Integer && mReservationRequest != null) {
                    // A new number of people reloads availability for that count, which ends on
                    // the date step again.
                    mReservationRequest.setNumberOfType((Integer) value);
                    loadAvailability(mReservationRequest.getUnique(), (Integer) value);
                }
                break;
            case additionalpeople:
                if (value instanceof Integer && mReservationRequest != null) {
                    mReservationRequest.setAdditionalPeople((Integer) value);
                    // Additional people need no new availability; popping returns to the screen
                    // below this step.
                    getSupportFragmentManager().popBackStack();
                }
                break;
            case deals:
                if (value instanceof BoughtDealResource) {
                    // A picked deal starts a fresh request for it, so choices already made in the
                    // current request are dropped.
                    startReservationFlow((BoughtDealResource) value, null);
                }
                break;
            case date:
                if (mReservationRequest == null) {
                    return;
                }
                // Example: a picked Availability slot sets the date and time and keeps its label,
                // while a plain Date sets them and clears the label, so the last step shows no
                // slot label.
                if (value instanceof Availability) {
                    mReservationRequest.setDateAndTime((Availability) value);
                    mDateLabel = ((Availability) value).getLabel();
                } else if (value instanceof Date) {
                    mReservationRequest.setDateAndTime((Date) value);
                    mDateLabel = null;
                }
                // A value of any other type still moves on to the last step with the request's
                // earlier date and time.
                showMakeReservation();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onReservationMultiSelectEvent(ReservationMultiSelectEvent event) {
        // The loader is hidden before the checks, so it closes even when no step is shown.
        LoaderService.getInstance().hide(this);
        if (mVoucherInfo == null || event.getReservationRequest() == null) {
            return;
        }
        // The voucher list is built from the request's form vouchers, and the same request object
        // is handed to the fragment.
        showFragment(MultiSelectVoucherReservationFragment.newInstance(
                mVoucherInfo.getVouchersByMultiDealItems(event.getReservationRequest().getFormVouchers()),
                event.getReservationRequest()), Screen.deals.name(), true);
    }

    @Subscribe
    public void onValidateEvent(ValidateEvent event) {
        // The request carried by the event is sent, not necessarily mReservationRequest, and the
        // last step receives the post's answer when it is present.
        validate(event.getReservationRequest());
    }

    /**
     * The reservation was placed: back to the overview with the reservations loaded again, or
     * closed when the flow was opened from elsewhere.
     */
    @Subscribe
    public void onConfirmReservationEvent(ConfirmReservationEvent event) {
        if (didStartReservationFlowFromVouchersActivity) {
            setResult(RESULT_OK);
            finish();
        } else {
            // mCampaignUnique keeps the reload on the overview type the screen was opened with.
            reloadReservations(mCampaignUnique);
        }
    }

    @Subscribe
    public void onPhoneNumberEvent(PhoneNumberEvent event) {
        // The phone list goes on the back stack, so back returns to the screen that asked for it.
        showFragment(MemberPhoneListFragment.newInstance(true), "PHONE_NUMBERS", true);
    }

    @Subscribe
    public void onReservationByCampaignEvent(ReservationByCampaignEvent event) {
        // Reloads the event's campaign when the event carries a resource, otherwise the screen's
        // own campaign; mCampaignUnique itself does not change.
        reloadReservations(event.getResource() != null ? event.getCampaignUnique() : mCampaignUnique);
    }

    @Subscribe
    public void onCompanyBankruptEvent(CompanyBankruptEvent event) {
        LoaderService.getInstance().show(this);
        RestService.getSDEndPoint().getMemberVoucherDetail(event.getMemberVoucherDetailsLink(), Application.getString("current_location_coordinates", null)).enqueue(new Callback<MemberVoucherDetailResource>() {
            @Override
            public void onResponse(Call<MemberVoucherDetailResource> call, Response<MemberVoucherDetailResource> response) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                // The bankrupt message comes as the error of the voucher details.
                if (response.errorBody() != null) {
                    showFragment(CompanyBankruptFragment.newInstance(RestService.convertAPIError(response.errorBody()).getMessage(),
                            event.getCompanyName(), MyReservationsActivity.this), "BANKRUPT_MESSAGE", true);
                } else {
                    // Without an error body, the response's text is shown in the error dialog.
                    Utils.showErrorDialog(MyReservationsActivity.this, response.toString());
                }
            }

            @Override
            public void onFailure(Call<MemberVoucherDetailResource> call, Throwable t) {
                LoaderService.getInstance().hide(MyReservationsActivity.this);
                Utils.showErrorDialog(MyReservationsActivity.this, t);
            }
        });
    }

    @Subscribe
    public void onReviewAddSelectedEvent(ReviewAddSelectedEvent event) {
        // A missing reservation ends the event; unlike the other calls here, the review questions
        // are fetched without showing the loader.
        if (event.getSelectedReservation() == null) {
            return;
        }
        RestService.getSDEndPoint().getCompanyReviewQuestions(event.getSelectedReservation().getUnique()).enqueue(new Callback<CompanyReviewDetailResource>() {
            @Override
            public void onResponse(Call<CompanyReviewDetailResource> call, Response<CompanyReviewDetailResource> response) {
                if (response.body() != null) {
                    // The review screen goes on the back stack, so back returns to the screen
                    // below it.
                    showFragment(VoucherReviewFragment.newInstance(response.body(), MyReservationsActivity.this), "ADDREVIEWS", true);
                } else {
                    Utils.showErrorDialog(MyReservationsActivity.this, RestService.convertAPIError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<CompanyReviewDetailResource> call, Throwable t) {
                Utils.showErrorDialog(MyReservationsActivity.this, t);
            }
        });
    }

    // endregion
}
