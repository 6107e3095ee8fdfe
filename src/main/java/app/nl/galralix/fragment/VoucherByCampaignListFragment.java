/*
 * Shows a member's vouchers grouped either by one campaign or by one reservation, and reloads them
 * from the REST endpoint each time the fragment resumes before rendering them in a RecyclerView.
 * The campaign unique and the grouping type come from the newInstance arguments and are carried
 * across recreation through instance state. Tapping a row opens a bottom sheet for that voucher.
 * The sheet reports the chosen Drawer item back, and this fragment turns it into navigation, an
 * intent or a bus event, sometimes after a confirmation alert or a second sheet of sub items. The
 * selected voucher and the last drawer item are kept in fields so the later callbacks know which
 * voucher and which list action they belong to.
 */
package app.nl.galralix.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.Application;
import app.nl.galralix.MemberVouchersByActivity;
import app.nl.galralix.MemberVouchersByActivity.Type;
import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.VouchersCompanyRecyclerAdapterSD;
import app.nl.galralix.data.events.CompanyBankruptEvent;
import app.nl.galralix.data.events.PrintVouchersLinkEvent;
import app.nl.galralix.data.events.ReviewAddSelectedEvent;
import app.nl.galralix.data.events.VoucherPaymentEvent;
import app.nl.galralix.data.events.VoucherSelectedEvent;
import app.nl.galralix.databinding.FragmentVoucherCompanyListBinding;
import app.nl.galralix.dialogfragments.MemberVouchersBottomSheetDialogFragment;
import app.nl.galralix.dialogfragments.MemberVouchersSubBottomSheetDialogFragment;
import app.nl.galralix.listener.VoucherItemOnClickListener;
import app.nl.galralix.models.resources.Drawer;
import app.nl.galralix.models.resources.LinkResource;
import app.nl.galralix.models.resources.MemberVouchersByCampaignResource;
import app.nl.galralix.models.resources.VoucherAbstractResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.WhatsAppService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the target fragment of both bottom sheets, so their click callbacks come back to the two
 * sheet listener methods below; the adapter also gets this instance as its row click listener.
 */
public class VoucherByCampaignListFragment extends SDBaseFragment implements VoucherItemOnClickListener, MemberVouchersBottomSheetDialogFragment.OnVoucherBottomSheetClickListener, MemberVouchersSubBottomSheetDialogFragment.OnVoucherSubBottomSheetClickListener {

    /**
     * Set in onCreateView and used from the network callbacks when the list is rendered.
     */
    private FragmentVoucherCompanyListBinding binding;
    /**
     * Captured in onCreate and cleared in onDestroy; the loader calls and adapter creation depend
     * on it.
     */
    private AppCompatActivity mActivity;
    /**
     * Created lazily on the first resume; onDestroy nulls it so a later resume builds a new one.
     */
    private VouchersCompanyRecyclerAdapterSD mAdapter;
    /**
     * Body of the last successful response; each reload replaces it, and a null body leaves the
     * previous one in place.
     */
    private MemberVouchersByCampaignResource mVoucherByCampaign;

    // Current selected voucher
    private VoucherAbstractResource mSelectedVoucher;

    /**
     * Both sheet references are kept after showing so configuration changes can be forwarded to
     * them; each stays null until its sheet is first shown.
     */
    private MemberVouchersBottomSheetDialogFragment voucherBottomSheet;
    private MemberVouchersSubBottomSheetDialogFragment voucherSubBottomSheet;

    /**
     * Last item picked in the main sheet; sub items carry only a value, so the sub sheet callback
     * switches on this item's action.
     */
    private Drawer drawerItem;

    /**
     * Dismissed and cleared by hideLoadingDialog.
     */
    private Dialog mLoadingDialog;

    /**
     * Selects the endpoint: byCampaign uses the campaign request, and any other type uses the
     * reservation request.
     */
    private Type mType;
    /**
     * Identifier passed to whichever endpoint mType selects.
     */
    private String mUnique;


    /**
     * The keys written here must match the ones onCreate and onSaveInstanceState use, or the
     * fragment reads null after creation or recreation.
     */
    public static VoucherByCampaignListFragment newInstance(String unique, Type type) {

        VoucherByCampaignListFragment fragment = new VoucherByCampaignListFragment();
        Bundle bundle = new Bundle();

        bundle.putString("key_campaign_unique", unique);
        bundle.putSerializable("key_voucher_by_type", type);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = (AppCompatActivity) getActivity();
        // Saved state comes first because onSaveInstanceState writes the same two values; on a
        // fresh start the arguments are read, so the fragment must be created through newInstance
        // or getArguments is null.
        if (savedInstanceState != null) {
            mUnique = savedInstanceState.getString("key_campaign_unique");
            mType = (Type) savedInstanceState.getSerializable("key_voucher_by_type");
        } else {
            mUnique = getArguments().getString("key_campaign_unique");
            mType = (Type) getArguments().getSerializable("key_voucher_by_type");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentVoucherCompanyListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Forwarded only if a sheet has been shown; the field keeps its reference after the sheet
        // is dismissed.
        if (voucherBottomSheet != null) {
            voucherBottomSheet.configurationChanged();
        }

        if (voucherSubBottomSheet != null) {
            voucherSubBottomSheet.configurationChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen refetches the list.
        reloadMemberVoucherByListIfNeeded();
    }

    @Override
    public void onSaveInstanceState(Bundle icicle)
    {
        super.onSaveInstanceState(icicle);
        icicle.putString("key_campaign_unique", mUnique);
        icicle.putSerializable("key_voucher_by_type", mType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity = null;
        mAdapter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(getActivity());
    }

    /**
     * Builds the adapter when missing, then dispatches to one of the two requests by mType.
     */
    private void reloadMemberVoucherByListIfNeeded() {

        if (mAdapter == null) {
            initializeAdapter();
        }

        // Make the call
        if (mType == Type.byCampaign) {
            requestMemberVoucherByCampaign();
        } else {
            requestMemberVoucherByReservation();
        }

    }

    /**
     * Same flow and response type as the campaign request; only the endpoint differs. The stored
     * location coordinates are sent, or null when none are saved.
     */
    private void requestMemberVoucherByReservation() {

        // Launch spinner
        LoaderService.getInstance().show(mActivity);

        // Launch
        RestService.getSDEndPoint()
                .getMemberVouchersByReservation(mUnique, Application.getString("current_location_coordinates", null))
                .enqueue(new Callback<MemberVouchersByCampaignResource>() {
                    @Override
                    public void onResponse(Call<MemberVouchersByCampaignResource> call, Response<MemberVouchersByCampaignResource> response) {

                        // Kill the loader
                        LoaderService.getInstance().hide(mActivity);

                        MemberVouchersByCampaignResource resource = response.body();
                        // A response without a body leaves the list, the print link and
                        // mVoucherByCampaign unchanged.
                        if (resource != null) {

                            mVoucherByCampaign = resource;
                            // The print-all link is posted before the list is rendered.
                            setPrintAllLink(mVoucherByCampaign.getLinks().getPrintAllLink());

                            // Render list
                            showVouchersRecyclerView();
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberVouchersByCampaignResource> call, Throwable t) {
                        // On a network failure only the loader is hidden; the screen keeps
                        // whatever it showed before.
                        LoaderService.getInstance().hide(mActivity);
                    }
                });

    }

    /**
     * Mirrors requestMemberVoucherByReservation, with the campaign endpoint.
     */
    private void requestMemberVoucherByCampaign() {

        // Launch spinner
        LoaderService.getInstance().show(mActivity);

        // Launch
        RestService.getSDEndPoint()
                .getMemberVouchersByCampaign(mUnique, Application.getString("current_location_coordinates", null))
                .enqueue(new Callback<MemberVouchersByCampaignResource>() {
                    @Override
                    public void onResponse(Call<MemberVouchersByCampaignResource> call, Response<MemberVouchersByCampaignResource> response) {

                        // Kill the loader
                        LoaderService.getInstance().hide(mActivity);

                        MemberVouchersByCampaignResource resource = response.body();
                        if (resource != null) {

                            mVoucherByCampaign = resource;
                            setPrintAllLink(mVoucherByCampaign.getLinks().getPrintAllLink());

                            // Render list
                            showVouchersRecyclerView();
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberVouchersByCampaignResource> call, Throwable t) {
                        LoaderService.getInstance().hide(mActivity);
                    }
                });

    }

    /**
     * With no data loaded, the host activity is finished rather than showing an empty screen;
     * otherwise the recycler is configured and filled again on every call.
     */
    private void showVouchersRecyclerView() {
        if (mVoucherByCampaign == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // Configure recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        binding.rvVoucherlist.setLayoutManager(layoutManager);
        binding.rvVoucherlist.setItemAnimator(new DefaultItemAnimator());
        binding.rvVoucherlist.setNestedScrollingEnabled(false);
        binding.rvVoucherlist.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        });

        binding.rvVoucherlist.setAdapter(mAdapter);

        // Visibility depends on the deals count, while the rows come from
        // getVouchersByCampaignItems; zero deals hides the list even if items exist.
        if (mVoucherByCampaign.getDeals().size() == 0) {
            binding.rvVoucherlist.setVisibility(View.GONE);
        } else {
            binding.rvVoucherlist.setVisibility(View.VISIBLE);
        }

        // The adapter is null when mActivity was null at the time initializeAdapter ran.
        if (mAdapter != null && this.mVoucherByCampaign.getVouchersByCampaignItems() != null) {
            mAdapter.setContent(this.mVoucherByCampaign.getVouchersByCampaignItems());
        }

        // Open bottom drawer
        openBottomDrawerIfNeeded();

        // Remove loading dialog
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The title is only set while the activity is still alive. For byCampaign, ":company" in
        // the translated template is replaced by the company name, so a template "Vouchers of
        // :company" with company X becomes "Vouchers of X"; other types use the fixed reservation
        // title.
        if (activity != null && !activity.isFinishing()) {
            hideLoadingDialog();
            activity.setTitle(mType == Type.byCampaign ? getTranslation("5654.App_companyVoucherNavigationTitle").replace(":company", mVoucherByCampaign.getCompanyName()) : getTranslation("5663.App_reservationsVouchersTitle"));
        }
    }

    /**
     * Leaves mAdapter null when no activity was captured, so the next reload tries again.
     */
    private void initializeAdapter() {
        if (mActivity != null) {
            mAdapter = new VouchersCompanyRecyclerAdapterSD(mActivity, this);
        }
    }

    private void openBottomDrawerIfNeeded()
    {
        // The stored deeplink unique is cleared right after reading, so each stored value is used
        // by one render only; null or empty returns early.
        String unique = Application.getString("deeplink_voucher_unique");

        // clear the persistent storage
        Application.clear("deeplink_voucher_unique");

        if (unique == null || TextUtils.isEmpty(unique)) { return; }

        // look up the deeplinked deal
        for (MemberVouchersByCampaignResource.Deal deal : mVoucherByCampaign.getDeals()) {
            if (deal.getUniqueDeal() != null && deal.getUniqueDeal().equals(unique)) {
                break;
            }
        }
    }

    /**
     * Returns without printing once the fragment is detached from its activity.
     */
    private void printVoucher(String printUrl) {
        if (getActivity() == null) {
            return;
        }

        Utils.printPDF(printUrl, getActivity());
    }

    /**
     * Safe to call repeatedly: the reference is cleared after dismissing.
     */
    public void hideLoadingDialog()
    {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onVoucherItemClicked(View view, int index) {

        // index is the adapter position of the tapped row; the row's voucher becomes the context
        // for every later sheet callback.
        mSelectedVoucher = mAdapter.getItem(index).getVoucher();

        // Bottom sheet
        voucherBottomSheet = MemberVouchersBottomSheetDialogFragment.Companion.newInstance(mSelectedVoucher);
        // Registers this fragment as the target so the sheet's clicks are delivered to
        // onVoucherBottomSheetClicked.
        voucherBottomSheet.setTargetFragment(this, 0);
        voucherBottomSheet.show(getParentFragmentManager(), "VOUCHER_BOTTOM_SHEET");
    }


    @Override
     public void onVoucherBottomSheetClicked(Drawer drawerItem) {

        // Stored before the alert check so the sub sheet callback can see the action even when an
        // alert is shown.
        this.drawerItem = drawerItem;

        // An alert takes priority: the normal action is skipped, and only the alert's positive
        // button can still trigger a reservation action.
        if (drawerItem.hasAlert()) {
            presentDrawerAlert(drawerItem);

            // skip default action
            return;
        } else if (drawerItem.getAction() == null) {
            return;
        }

        switch (drawerItem.getAction()) {
            case VOUCHER_DETAILS:
                if (drawerItem.getData() != null) {
                    gotoVoucher(drawerItem.getData());
                }
                break;
            case RESERVATION_CAMPAIGN:
            case RESERVATION_MAKE:
            case RESERVATION_EDIT:
                // All three reservation actions open the same reservations screen for the selected
                // voucher.
                Navigate.goToReservations(getActivity(), mSelectedVoucher.getUnique(), true);
                break;
            case WEB:
                if (drawerItem.getData() != null) {
                    Navigate.web(getActivity(), drawerItem.getData());
                }
                break;
            case PHONE:
                if (drawerItem.getData() != null) {
                    Navigate.call(getActivity(), drawerItem.getData());
                }
                break;
            case WHATSAPP:
                if (drawerItem.getData() != null) {
                    // Opens WhatsApp for the given value and passes a fallback that dials the same
                    // value as a phone call.
                    new WhatsAppService(getContext()).openWhatsApp(drawerItem.getData(), () -> {
                        Navigate.call(getActivity(), drawerItem.getData());
                        return null;
                    });
                }
                break;
            case MAIL:
                if (drawerItem.getData() != null) {
                    // The address is appended to a mailto URI; the subject replaces ":title" in
                    // the translated text with the voucher title, and a chooser lets the user pick
                    // the mail app.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + drawerItem.getData()));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getTranslation("5436.App_subjectTitleReservationEmail").replace(":title", mSelectedVoucher.getTitle()));
                    startActivity(Intent.createChooser(intent, null));
                }
                break;
            case DIRECTIONS:
                if (drawerItem.getData() != null) {
                    Navigate.web(getActivity(), drawerItem.getData());
                }
                break;
            case REVIEW:
                // Reviews are not opened here; the request is posted on the bus with the selected
                // voucher.
                gotoAddReview();
                break;
            case SHARE:
                if (drawerItem.getData() != null) {
                    Navigate.shareIsCaring((AppCompatActivity) getActivity(), mSelectedVoucher.getTitle(), drawerItem.getData());
                }
                break;
            case PRINT:
                if (drawerItem.getData() != null) {
                    printVoucher(drawerItem.getData());
                }
                break;
            case DEAL_INFO:
                if (drawerItem.getData() != null) {
                    Navigate.goToDeal(getActivity(), drawerItem.getData());
                }
                break;
            case ADDRESS_EDIT:
            case ADDRESS_VIEW:
                if (drawerItem.getData() != null) {
                    // Only a MemberVouchersByActivity host can show the address list; under any
                    // other host these actions do nothing.
                    if (getActivity() != null && getActivity() instanceof MemberVouchersByActivity) {
                        MemberVouchersByActivity activity = (MemberVouchersByActivity) getActivity();
                        activity.showMemberAddressList(mSelectedVoucher.getUnique());
                    }
                }
                break;
            case PHONE_LIST:
            case MAIL_LIST:
            case WHATSAPP_LIST:
            case WEB_LIST:
            case DIRECTIONS_LIST:
                // The sub sheet opens for one or more entries; with no entry the tap does nothing.
                if (drawerItem.getDrawerSubItems() != null && drawerItem.getDrawerSubItems().size() > 0) {
                    showSubBottomSheet(drawerItem.getDrawerSubItems());
                }
                break;
        }
    }

    /**
     * Shows the sub sheet with this fragment as its target, so a sub item tap reaches
     * onVoucherSubBottomSheetClicked.
     */
    private void showSubBottomSheet(ArrayList<Drawer.DrawerSubItem> drawerSubItems) {
        if (drawerSubItems != null) {
            // Bottom sheet
            voucherSubBottomSheet = MemberVouchersSubBottomSheetDialogFragment.Companion.newInstance(drawerSubItems);
            voucherSubBottomSheet.setTargetFragment(this, 0);
            voucherSubBottomSheet.show(getParentFragmentManager(), "VOUCHER_SUB_BOTTOM_SHEET");
        }
    }

    @Override
    public void onVoucherSubBottomSheetClicked(Drawer.DrawerSubItem drawerSubItem) {
        // Ignores sub item taps if no main sheet item has been chosen yet, or if that item has no
        // action.
        if (this.drawerItem == null){
            return;
        }

        if (this.drawerItem.getAction() == null) {
            return;
        }

        // Only the five list actions are handled; a sub item under any other action does nothing.
        switch (this.drawerItem.getAction()) {
            case PHONE_LIST:
                if (drawerSubItem.getValue() != null) {
                    Navigate.call(getActivity(), drawerSubItem.getValue());
                }
                break;
            case MAIL_LIST:
                if (drawerSubItem.getValue() != null) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + drawerSubItem.getValue()));
                    // Same subject as the single mail action, built from the selected voucher's
                    // title.
                    intent.putExtra(Intent.EXTRA_SUBJECT, getTranslation("5436.App_subjectTitleReservationEmail").replace(":title", mSelectedVoucher.getTitle()));
                    startActivity(Intent.createChooser(intent, null));
                }
                break;
            case WHATSAPP_LIST:
                if (drawerSubItem.getValue() != null) {
                    // Same WhatsApp-with-call-fallback handling as the single WhatsApp action,
                    // using the sub item's value.
                    new WhatsAppService(getContext()).openWhatsApp(drawerSubItem.getValue(), () -> {
                        Navigate.call(getActivity(), drawerSubItem.getValue());
                        return null;
                    });
                }
                break;
            case WEB_LIST:
            case DIRECTIONS_LIST:
                if (drawerSubItem.getValue() != null) {
                    Navigate.web(getActivity(), drawerSubItem.getValue());
                }
                break;
        }
    }

    /**
     * Does nothing when the fragment has no context or the item has no alert. With a button text,
     * the positive button runs the deferred action and the negative one only closes the dialog;
     * without it, an OK button only closes the dialog and the action is dropped.
     */
    private void presentDrawerAlert(Drawer drawerItem) {
        if (getContext() == null) {
            return;
        }

        Drawer.Alert alert = drawerItem.getAlert();
        if (alert == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
        builder.setTitle(alert.getTitle());
        builder.setMessage(alert.getMessage());

        if (alert.getButton() != null) {
            builder.setPositiveButton(alert.getButton(), (dialog, which) -> handleDrawerActionAfterAlert(drawerItem));
            builder.setNegativeButton(getTranslation("3922.App_dialogButtonBack"), null);
        } else {
            builder.setNegativeButton(getTranslation("3921.App_dialogButtonOK"), null);
        }

        builder.show();
    }

    /**
     * Only reservation actions continue after the alert is confirmed; every other action stops at
     * the dialog.
     */
    private void handleDrawerActionAfterAlert(Drawer drawer) {
        switch (drawer.getAction()) {
            case RESERVATION_CAMPAIGN:
            case RESERVATION_MAKE:
            case RESERVATION_EDIT:
                // Here the reservations screen is opened with the voucher's deal unique.
                Navigate.goToReservations(getActivity(), mSelectedVoucher.getDealUnique(), true);
                break;
            default:
                break;
        }
    }

    /**
     * Open the Reviews module to able to leave a review.
     */
    private void gotoAddReview() {
        // The review screen is reached through the bus, so whichever subscriber handles
        // ReviewAddSelectedEvent does the navigation.
        BusProvider.getInstance().post(new ReviewAddSelectedEvent(mSelectedVoucher));
    }

    /**
     * Go to the Voucher screen
     */
    private void gotoVoucher(String voucherInfoLocal) {
        // Posts the selected voucher with the drawer's data and the voucher's info link;
        // navigation is left to the event's subscriber.
        BusProvider.getInstance().post(new VoucherSelectedEvent(mSelectedVoucher, voucherInfoLocal, mSelectedVoucher.getVoucherInfoLink()));
    }

    private void gotoVoucherPaymentForm(LinkResource link) {
        BusProvider.getInstance().post(new VoucherPaymentEvent(mSelectedVoucher.getVoucherLink()));
    }

    private void gotoCompanyBankrupt(LinkResource link) {
        BusProvider.getInstance().post(new CompanyBankruptEvent(mSelectedVoucher.getVoucherLink(link.getLink()), mSelectedVoucher.getCompanyName()));
    }

    /**
     * The link is only posted on the bus; this fragment does not use it itself.
     */
    private void setPrintAllLink(String printAllLink) {
        BusProvider.getInstance().post(new PrintVouchersLinkEvent(printAllLink));
    }
}
