/*
 * Shows one voucher's details: company and deal text, price, terms, highlights, and a reservation
 * block whose form depends on the content container's type and the coupon's flags. The parcelable
 * container arrives through the arguments or saved state in onCreate, and initializeVoucherViews
 * passes it to configure methods that each fill or hide one section of the binding. After the
 * fragment has been paused, onResume fetches the member voucher detail over REST, updates the
 * container in place and runs the same setup again. Drawer row clicks either act directly or open
 * a bottom sheet of sub-items whose choice runs once the sheet is dismissed, and print requests
 * arrive as bus events while resumed.
 */
package app.nl.galralix.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.Application;
import app.nl.galralix.MemberVouchersByActivity;
import app.nl.galralix.R;
import app.nl.galralix.VoucherActivity;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.DrawerAdapter;
import app.nl.galralix.data.adapters.SubDrawerRecyclerViewAdapterSD;
import app.nl.galralix.data.events.PrintEvent;
import app.nl.galralix.data.events.ShowPrintOptionEvent;
import app.nl.galralix.databinding.FragmentVoucherBinding;
import app.nl.galralix.listener.DrawerItemOnClickListener;
import app.nl.galralix.listener.VoucherItemOnClickListener;
import app.nl.galralix.models.parcelables.VouchersContentContainer;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.Coupon;
import app.nl.galralix.models.resources.Drawer;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.models.resources.MemberVoucherDetailResource;
import app.nl.galralix.models.resources.ReservationsItemResource;
import app.nl.galralix.models.resources.VoucherResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.WhatsAppService;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.view.ListView;
import app.nl.galralix.view.SDBottomSheetLayout;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for three kinds of click: rows of the reservation list (AdapterView), voucher items
 * (ignored), and rows of the sub-drawer bottom sheet.
 */
public class VoucherFragment extends SDBaseFragment
        implements AdapterView.OnItemClickListener,
                VoucherItemOnClickListener,
                DrawerItemOnClickListener {
    /**
     * Holds the data for every section. It is saved in onSaveInstanceState, restored in onCreate
     * and updated in place by a reload. While it is null, initializeVoucherViews leaves the views
     * unfilled.
     */
    private VouchersContentContainer mContent;

    private FragmentVoucherBinding binding;

    /**
     * Set through newInstance and not put in the Bundle, so a fragment rebuilt from saved state
     * has no listener unless it is set again.
     */
    private OnVoucherShownListener mOnVoucherShownListener;

    private DrawerAdapter mDrawerAdapter;

    /**
     * Taken from mContent each time the views are initialized. The configure methods read this
     * field rather than the container.
     */
    private Coupon mCoupon;
    /**
     * The drawer row clicked last. The sub-sheet dismissal callback reads its action, so a row
     * click must come before any sub-item click.
     */
    private Drawer drawerItem;

    /**
     * Set in onPause and cleared once a reload has been started. The first onResume therefore does
     * not reload, and every later one does.
     */
    private boolean mNeedToReload = false;

    private AppCompatActivity mActivity;

    private SubDrawerRecyclerViewAdapterSD mSubDrawerRecyclerViewAdapter;
    /**
     * Taken from the host in onCreateView for only two activity types. For any other host it stays
     * null.
     */
    private SDBottomSheetLayout mBottomSheet;

    /**
     * Stores the container under "contentContainer", the same key that onCreate and
     * onSaveInstanceState use. The listener goes straight into the field instead of the Bundle.
     */
    public static VoucherFragment newInstance(
            VouchersContentContainer contentContainer, OnVoucherShownListener listener) {
        VoucherFragment fragment = new VoucherFragment();
        // Use the fragment.bundle to transfer the properties
        Bundle fragmentArguments = new Bundle();
        fragmentArguments.putParcelable("contentContainer", contentContainer);
        fragment.setOnVoucherSelectListener(listener);
        fragment.setArguments(fragmentArguments);
        return fragment;
    }

    /**
     * Saved state takes priority over the arguments, which are read only on first creation. A
     * container updated by a reload and then saved therefore survives recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Captured once here. Later dialogs, navigation and the title all use this reference.
        mActivity = (AppCompatActivity) getActivity();

        if (savedInstanceState == null) {
            if (getArguments() != null) {
                mContent = getArguments().getParcelable("contentContainer");
            }

        } else {
            mContent = savedInstanceState.getParcelable("contentContainer");
        }
    }

    /**
     * Inflates the binding, picks up the host's bottom sheet, shows the loader and fills the views
     * from whatever container onCreate restored.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVoucherBinding.inflate(inflater, container, false);

        if (getActivity() instanceof MemberVouchersByActivity) {
            mBottomSheet = ((MemberVouchersByActivity) getActivity()).mBottomSheet;
        }
        // The two type checks are independent. A host that matches neither leaves mBottomSheet
        // unset.
        if (getActivity() instanceof VoucherActivity) {
            mBottomSheet = ((VoucherActivity) getActivity()).binding.bottomsheet;
        }

        // This loader is hidden again in onResume.
        showLoadingDialog();

        initializeVoucherViews();

        return binding.getRoot();
    }

    /**
     * Registration on the bus comes before posting ShowPrintOptionEvent(true). That way print
     * events triggered by the option it enables can reach onPrintEvent.
     */
    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        BusProvider.getInstance().post(new ShowPrintOptionEvent(true));
        setWhatsAppButtonAlignment(Alignment.BOTTOM);

        // The loader of onCreateView is hidden before a reload shows its own, which its response
        // hides.
        hideLoadingDialog();

        // Only a resume after a pause reloads. The guard keeps reloadVoucherData from
        // dereferencing a missing container.
        if (mNeedToReload && mContent != null) {
            reloadVoucherData();
        }

        // The title is set from the container as it is before any reload finishes. A reload does
        // not set the title again.
        if (mActivity != null && !mActivity.isFinishing() && mContent != null) {
            mActivity.setTitle(mContent.getCompanyName());
        }
    }

    /**
     * Marks the data for reload, hides the print option and unregisters from the bus. A paused
     * fragment therefore receives no PrintEvent.
     */
    @Override
    public void onPause() {
        super.onPause();
        mNeedToReload = true;
        BusProvider.getInstance().post(new ShowPrintOptionEvent(false));
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reports false once and drops the listener. A later re-attach then reports nothing, because
     * onAttach finds the field null.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (mOnVoucherShownListener != null) {
            mOnVoucherShownListener.onVoucherShown(false);
            mOnVoucherShownListener = null;
        }
    }

    /**
     * On the first attach after newInstance the listener is already set, so it is told the voucher
     * is in view.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (mOnVoucherShownListener != null) {
            mOnVoucherShownListener.onVoucherShown(true);
        }
    }

    /**
     * Reports the voucher as in view again after a configuration change, as long as the listener
     * has not been dropped in onDetach.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mOnVoucherShownListener != null) {
            mOnVoucherShownListener.onVoucherShown(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("contentContainer", mContent);
    }

    /**
     * Returns without touching the views when there is no container or the fragment has no
     * context. mCoupon is assigned before the configure calls because they read it.
     * hideVoucherSpecificInfoIfNeeded runs last, so its hiding comes after the sections have been
     * filled.
     */
    private void initializeVoucherViews() {
        if (mContent == null) {
            return;
        }

        if (getContext() != null) {
            // The dialog cannot be cancelled, so its OK button, which goes back, is the only way
            // out of it. The sections below are still filled behind it.
            if (mContent.hasException() && mContent.getException() != null) {
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                                .setTitle(getTranslation(mContent.getException().getTitle()))
                                .setMessage(getTranslation(mContent.getException().getMessage()))
                                .setPositiveButton(
                                        getTranslation("3921.App_dialogButtonOK"),
                                        (dialog, which) -> {
                                            mActivity.onBackPressed();
                                        });
                builder.setCancelable(false);
                builder.show();
            }

            // Going back here does not return from the method, so the sections below are still
            // configured for this container.
            if (!mContent.hasEnoughCoupons()) {
                mActivity.onBackPressed();
            }

            mCoupon = mContent.getCoupon();
            configureVoucherItem();

            configureCompanyAndDealInfo();

            configureCouponInfo();

            configureTerms();

            configureHighlights();

            configureReservationInfo();

            hideVoucherSpecificInfoIfNeeded();
        }
    }

    /**
     * Hides the title, company, city, reservation info and location only when the coupon is
     * blocked-not-reserved and mobile vouchers are not blocked. It never sets these views visible
     * again, so after a later reload they stay hidden.
     */
    private void hideVoucherSpecificInfoIfNeeded() {
        if (mCoupon != null
                && mContent != null
                && mCoupon.isBlockNotReserved()
                && !mContent.getBlockMobileVouchers()) {
            binding.couponTitleTextView.setVisibility(View.GONE);
            binding.couponCompanyNameTextView.setVisibility(View.GONE);
            binding.couponCompanyCityTextView.setVisibility(View.GONE);
            binding.reservationInfo.setVisibility(View.GONE);
            binding.voucherLocationTextView.setVisibility(View.GONE);
        }
    }

    /**
     * replace swaps the child fragment tagged "VOUCHER", so each initialization, including one
     * after a reload, leaves exactly one voucher item in the container. commitAllowingStateLoss
     * lets this commit run from the REST callback even after state has been saved.
     */
    private void configureVoucherItem() {
        if (mContent == null) return;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(
                R.id.voucherDetailsContainer,
                VoucherItemFragment.Companion.newInstance(
                        mCoupon,
                        mContent.getBlockMobileVouchers(),
                        mContent.getVoucherInfoLink(),
                        mContent.getPrintLink(),
                        mContent.getMemberVoucherDetailsLink()),
                "VOUCHER");
        ft.commitAllowingStateLoss();
    }

    /** Checks if the reservation block needs to be shown. */
    public void configureReservationInfo() {
        // The block is hidden when data is missing, when the coupon is transferred or
        // blocked-not-reserved, or when mobile vouchers are blocked. Otherwise showReservationInfo
        // decides. Example: type external shows the action list, type none hides the block, and
        // any other type shows the booked details for an unredeemed coupon or a single
        // make-reservation row for a redeemed one.
        if (mContent == null
                || mCoupon == null
                || mCoupon.isBlockTransferred()
                || mCoupon.isBlockNotReserved()
                || mContent.getBlockMobileVouchers()) {
            binding.reservationInformationContainer.setVisibility(View.GONE);
        } else {
            if (mContent.showReservationInfo()) {
                binding.reservationTitleTextView.setText(
                        getTranslation("5666.App_voucherReservationDataLabel"));
                binding.reservationInformationContainer.setVisibility(View.VISIBLE);

                switch (mContent.getType()) {
                    case external:
                        setupExternalInfo();
                        break;
                    case none:
                        binding.reservationInformationContainer.setVisibility(View.GONE);
                        break;
                    default:
                        if (!mContent.getCoupon().isRedeemed()) {
                            setupInternalInfo();
                        } else {
                            showMakeReservationItem();
                        }

                        break;
                }
            } else {
                binding.reservationInformationContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the booked-reservation details and hides the action list. With no reservation item it
     * falls back to the make-reservation row.
     */
    private void setupInternalInfo() {
        if (mContent == null) return;
        ReservationsItemResource resource = mContent.getItem();

        if (resource != null) {
            binding.reservationDetailInformationInclude.wrapperReservationDetails.setVisibility(
                    View.VISIBLE);
            binding.voucherListView.setVisibility(View.GONE);

            binding.reservationDetailInformationInclude.txtDate.setText(
                    resource.getMultiLineDateText());
            binding.reservationDetailInformationInclude.txtDeal.setText(resource.getDealTitle());
            binding.reservationDetailInformationInclude.txtCompany.setText(resource.getTitle());
            binding.reservationDetailInformationInclude.txtPersonsAndTime.setText(
                    resource.getInfoText());
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, so each colour getter must return a form such as #RRGGBB.
            binding.reservationDetailInformationInclude.txtDate.setTextColor(
                    Color.parseColor(resource.getDateTextColor()));
            binding.reservationDetailInformationInclude.txtDeal.setTextColor(
                    Color.parseColor(resource.getDealTitleColor()));
            binding.reservationDetailInformationInclude.txtCompany.setTextColor(
                    Color.parseColor(resource.getTitleColor()));
            binding.reservationDetailInformationInclude.txtPersonsAndTime.setTextColor(
                    Color.parseColor(resource.getInfoTextColor()));
        } else {
            showMakeReservationItem();
        }
    }

    /**
     * Builds a one-row list. It replaces mDrawerAdapter, the adapter onItemClick uses to resolve
     * the clicked position. The row's click goes to onItemClick, which dispatches on the row's
     * action.
     */
    private void showMakeReservationItem() {
        mDrawerAdapter = new DrawerAdapter(getActivity(), true);
        ArrayList<Drawer> items = new ArrayList<>();
        Drawer makeReservation = new Drawer();
        makeReservation.setupAsMakeReservation();
        items.add(makeReservation);
        mDrawerAdapter.setContent(items);
        binding.voucherListView.setAdapter(mDrawerAdapter);
        binding.voucherListView.setOnItemClickListener(this);
        binding.voucherListView.setVisibility(View.VISIBLE);
        binding.reservationDetailInformationInclude.wrapperReservationDetails.setVisibility(
                View.GONE);
    }

    /**
     * The list is made visible before initializeAdapter runs. If that method returns early, the
     * list keeps whatever adapter it had before.
     */
    private void setupExternalInfo() {
        binding.reservationDetailInformationInclude.wrapperReservationDetails.setVisibility(
                View.GONE);
        binding.voucherListView.setVisibility(View.VISIBLE);

        initializeAdapter();
    }

    /** Method will show appropriate view depending on coupon state. */
    public void configureCouponInfo() {
        binding.couponTitleTextView.setText(mCoupon.getTitle());
        binding.validTillDateTextView.setText(mCoupon.getExpireOnText());

        if (mCoupon.shouldShowOriginalPrice()) {
            binding.originalPriceTextView.setVisibility(View.VISIBLE);
        } else {
            binding.originalPriceTextView.setVisibility(View.GONE);
        }

        binding.originalPriceTextView.setText(mCoupon.getFrom());
        binding.newPriceTextView.setText(mCoupon.getSuperPrice());
        binding.newPriceCentsTextView.setText(mCoupon.getSubPrice());
    }

    /**
     * The strike-through flag is OR'd into the existing paint flags, so other flags are kept and
     * repeated calls have no further effect. Company name and location are rendered as HTML, the
     * short description as plain text.
     */
    private void configureCompanyAndDealInfo() {
        if (mContent == null) return;

        // Adds strikethrough effect in text view.
        binding.originalPriceTextView.setPaintFlags(
                binding.originalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.couponCompanyNameTextView.setText(Html.fromHtml(mContent.getCompanyName()));
        binding.couponCompanyCityTextView.setText(Html.fromHtml(mContent.getLocation()));
        binding.voucherLocationTextView.setText(mContent.getShortDescription());
    }

    /**
     * Highlights are hidden for a transferred coupon. LinkMovementMethod makes the links inside
     * the highlight text clickable.
     */
    private void configureHighlights() {
        if (mContent == null || mCoupon == null || mCoupon.isBlockTransferred()) {
            binding.highlightsTitleTextView.setVisibility(View.GONE);
            binding.highlightHTMLTextView.setVisibility(View.GONE);
        } else {
            binding.highlightsTitleTextView.setText(getTranslation("3903.App_headerHighlights"));
            binding.highlightHTMLTextView.setText(mContent.getHighlights());

            binding.highlightHTMLTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The fine print follows the same rule as the highlights: hidden for a transferred coupon,
     * otherwise filled with clickable links.
     */
    private void configureTerms() {
        if (mContent == null || mCoupon == null || mCoupon.isBlockTransferred()) {
            binding.termsTitleTextView.setVisibility(View.GONE);
            binding.termsHTMLTextView.setVisibility(View.GONE);
        } else {
            binding.termsTitleTextView.setText(getTranslation("3904.App_headerTheFinePrint"));
            binding.termsHTMLTextView.setText(mContent.getTerms());

            binding.termsHTMLTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Hides the host-wide loader through LoaderService for the current activity. It pairs with
     * showLoadingDialog and with the loader shown in reloadVoucherData.
     */
    public void hideLoadingDialog() {
        LoaderService.getInstance().hide(getActivity());
    }

    public void showLoadingDialog() {
        LoaderService.getInstance().show(getActivity());
    }

    /**
     * Lists the container's external reservation actions. It does nothing when the activity, the
     * container or the action list is missing.
     */
    private void initializeAdapter() {
        if (mActivity == null
                || mContent == null
                || mContent.getReservationInfo().getExternalActions() == null) return;

        mDrawerAdapter = new DrawerAdapter(getActivity(), true);
        mDrawerAdapter.setContent(mContent.getReservationInfo().getExternalActions());
        binding.voucherListView.setAdapter(mDrawerAdapter);
        binding.voucherListView.setOnItemClickListener(this);
        binding.voucherListView.setVisibility(View.VISIBLE);
    }

    /**
     * The deal key is the last path segment of the voucher info link. Example: "deals/city/abc"
     * splits to three parts and gives "abc". A trailing slash, as in "deals/city/", gives "city",
     * because split drops trailing empty strings.
     */
    private void goToMakeReservation() {
        if (mContent == null
                || mContent.getVoucherInfoLink() == null
                || mContent.getVoucherInfoLink().isEmpty()) return;

        String[] voucherLinkArray = mContent.getVoucherInfoLink().split("/");

        String dealKey = voucherLinkArray[voucherLinkArray.length - 1];
        Navigate.goToReservations(getActivity(), dealKey, true, false);
    }

    /**
     * Shows the loader, which each callback hides. The flag is cleared right after enqueueing
     * rather than on the response, so a failed request is not retried until the next pause and
     * resume. The stored location coordinates are sent along, or null when none are saved.
     */
    private void reloadVoucherData() {
        LoaderService.getInstance().show(getActivity());

        RestService.getSDEndPoint()
                .getMemberVoucherDetail(
                        mContent.getVoucherLink(),
                        Application.getString("current_location_coordinates", null))
                .enqueue(
                        new Callback<MemberVoucherDetailResource>() {
                            @Override
                            public void onResponse(
                                    Call<MemberVoucherDetailResource> call,
                                    Response<MemberVoucherDetailResource> response) {
                                // The response can arrive after the activity has gone or begun
                                // finishing. In that case nothing is shown and the container is
                                // not updated.
                                if (getActivity() == null) return;
                                if (getActivity().isFinishing()) return;
                                LoaderService.getInstance().hide(getActivity());
                                if (response.body() != null) {
                                    // The same container object is updated and all sections are
                                    // rebuilt from it. A later save therefore keeps the refreshed
                                    // data.
                                    mContent.update(getContext(), response.body());
                                    initializeVoucherViews();
                                } else {
                                    if (response.errorBody() != null) {
                                        APIError errorResource =
                                                RestService.convertAPIError(response.errorBody());

                                        // NO_MORE_CUSTOM_CODES gets its own dialog with the
                                        // server's message and detail, and returns so the generic
                                        // error dialog does not also appear. Any other error body,
                                        // or none, falls through to the generic dialog with the
                                        // response text.
                                        if (errorResource != null
                                                && errorResource.getType() != null
                                                && errorResource.getType() == ErrorType.NO_MORE_CUSTOM_CODES) {
                                            new AlertDialog.Builder(
                                                            getActivity(), R.style.AppTheme_Dialog)
                                                    .setTitle(errorResource.getMessage())
                                                    .setMessage(errorResource.getDetail())
                                                    .setPositiveButton(
                                                            getTranslation(
                                                                    "3921.App_dialogButtonOK"),
                                                            null)
                                                    .show();

                                            return;
                                        }
                                    }

                                    Utils.showErrorDialog(
                                            getContext(),
                                            getTranslation("3415.App_appGlobalErrorDescription"),
                                            response.toString());
                                }
                            }

                            @Override
                            public void onFailure(
                                    Call<MemberVoucherDetailResource> call, Throwable t) {
                                // A network failure hides the loader and shows the generic error
                                // with the throwable. The container and views stay as they were.
                                LoaderService.getInstance().hide(getActivity());
                                Utils.showErrorDialog(
                                        getActivity(),
                                        getTranslation("3415.App_appGlobalErrorDescription"),
                                        t);
                            }
                        });

        mNeedToReload = false;
    }

    /**
     * Pops the back stack up to and including the entry named "voucher_campaign".
     */
    @Override
    public void onBackPressed() {
        getActivity()
                .getSupportFragmentManager()
                .popBackStack("voucher_campaign", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onVoucherItemClicked(View view, int position) {
        // Intentionally empty.
    }

    /**
     * A URL carried by the event wins over the container's print link, and "?print-all=true" is
     * appended to either one. If the event has no URL and there is no container, the URL stays
     * empty and nothing prints. Events arrive only between onResume and onPause.
     */
    @Subscribe
    public void onPrintEvent(PrintEvent event) {
        String url = "";

        if (!TextUtils.isEmpty(event.getUrl())) {
            url = event.getUrl() + "?print-all=true";
        } else {
            if (mContent != null) {
                url = mContent.getPrintLink() + "?print-all=true";
            }
        }

        if (url.isEmpty()) return;

        if (getActivity() == null) return;

        Utils.printPDF(url, getActivity());
    }

    /**
     * Handles only lists backed by a DrawerAdapter, and reads the row from mDrawerAdapter, the
     * adapter built last. A row with an alert shows the alert instead of running its action. Each
     * direct action needs non-null data, and actions not listed do nothing.
     */
    @Override
    public void onItemClick(
            AdapterView<?> adapterView, View clickedView, int position, long id) {
        if (((ListView) adapterView).getAdapter() instanceof DrawerAdapter) {
            // Kept in the field because the sub-sheet dismissal callback later dispatches on this
            // row's action.
            drawerItem = mDrawerAdapter.getItem(position);
            Intent i;
            if (drawerItem.getAlert() != null) {
                presentDrawerAlert(drawerItem.getAlert());
            } else {
                switch (drawerItem.getAction()) {
                    case DIRECTIONS:
                    case WEB:
                        if (drawerItem.getData() != null) {
                            Navigate.web(getActivity(), drawerItem.getData());
                        }
                        break;
                    case SHARE:
                        if (drawerItem.getData() != null && mContent != null) {
                            Navigate.shareIsCaring(
                                    (AppCompatActivity) getActivity(),
                                    mContent.getTitle(),
                                    drawerItem.getData());
                        }
                        break;
                    case PHONE:
                        if (drawerItem.getData() != null) {
                            Navigate.call(getActivity(), drawerItem.getData());
                        }
                        break;
                    case WHATSAPP:
                        if (drawerItem.getData() != null) {
                            openWhatsApp(drawerItem.getData());
                        }
                        break;
                    case MAIL:
                        if (drawerItem.getData() != null && mContent != null) {
                            // Opens a mailto address in a chooser. The subject comes from a
                            // translated template with ":title" replaced by the container title.
                            i =
                                    new Intent(
                                            Intent.ACTION_SENDTO,
                                            Uri.parse("mailto:" + drawerItem.getData()));
                            i.putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    getTranslation("5436.App_subjectTitleReservationEmail")
                                            .replace(":title", mContent.getTitle()));
                            startActivity(Intent.createChooser(i, null));
                        }
                        break;
                    case DEAL_INFO:
                        if (drawerItem.getData() != null) {
                            Navigate.goToDeal(getActivity(), drawerItem.getData());
                        }
                        break;
                    case RESERVATION_MAKE:
                        goToMakeReservation();
                        break;
                    case PHONE_LIST:
                    case MAIL_LIST:
                    case WEB_LIST:
                    case WHATSAPP_LIST:
                    case DIRECTIONS_LIST:
                        // A sub-sheet opens for one or more sub-items. With none, the click does
                        // nothing.
                        if (drawerItem.getDrawerSubItems() != null
                                && drawerItem.getDrawerSubItems().size() > 0) {
                            showSubBottomSheet(drawerItem.getDrawerSubItems());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Passes a callback to the WhatsApp service that places a phone call to the same number. The
     * callback's null return satisfies its declared return type.
     */
    private void openWhatsApp(String phone) {
        WhatsAppService whatsAppService = new WhatsAppService(getContext());

        whatsAppService.openWhatsApp(
                phone,
                () -> {
                    Navigate.call(getActivity(), phone);
                    return null;
                });
    }

    /**
     * Every button has a null listener, so each one only closes the dialog. With button text from
     * the alert there are two buttons, that text and Back. Without it there is a single OK.
     */
    private void presentDrawerAlert(Drawer.Alert alert) {
        if (getContext() == null) return;
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);

        builder.setTitle(alert.getTitle());
        builder.setMessage(alert.getMessage());

        if (alert.getButton() != null) {
            builder.setPositiveButton(alert.getButton(), null);
            builder.setNegativeButton(getTranslation("3922.App_dialogButtonBack"), null);
        } else {
            builder.setNegativeButton(getTranslation("3921.App_dialogButtonOK"), null);
        }

        builder.show();
    }

    /**
     * Gets the sub-item from the sub-drawer adapter and closes the sheet, then acts only when the
     * dismissal callback fires. The callback removes itself first so it runs once. It dispatches
     * on the parent row's action because a sub-item carries only a value. If the sheet was not
     * showing, the action waits for the next dismissal.
     */
    @Override
    public void onItemClick(final int position) {
        final Drawer.DrawerSubItem drawerSubItem =
                mSubDrawerRecyclerViewAdapter.getItem(position);

        if (mBottomSheet.isSheetShowing()) {
            mBottomSheet.dismissSheet();
        }

        mBottomSheet.addOnSheetDismissedListener(
                new OnSheetDismissedListener() {
                    @Override
                    public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                        mBottomSheet.removeOnSheetDismissedListener(this);
                        switch (drawerItem.getAction()) {
                            case PHONE_LIST:
                                if (drawerSubItem.getValue() != null) {
                                    Navigate.call(
                                            getActivity(),
                                            drawerSubItem.getValue());
                                }
                                break;
                            case WEB_LIST:
                                if (drawerSubItem.getValue() != null) {
                                    Navigate.web(
                                            getActivity(),
                                            drawerSubItem.getValue());
                                }
                                break;
                            case MAIL_LIST:
                                Intent i;
                                // Builds the same mailto chooser as the single MAIL action, using
                                // the chosen sub-item's address.
                                if (drawerSubItem.getValue() != null && mContent != null) {
                                    i =
                                            new Intent(
                                                    Intent.ACTION_SENDTO,
                                                    Uri.parse("mailto:" + drawerSubItem.getValue()));
                                    i.putExtra(
                                            Intent.EXTRA_SUBJECT,
                                            getTranslation("5436.App_subjectTitleReservationEmail")
                                                    .replace(":title", mContent.getTitle()));
                                    startActivity(Intent.createChooser(i, null));
                                }
                                break;
                            case WHATSAPP_LIST:
                                if (drawerSubItem.getValue() != null) {
                                    openWhatsApp(drawerSubItem.getValue());
                                }
                                break;
                            // Directions sub-items open as web pages, as the single DIRECTIONS
                            // action does.
                            case DIRECTIONS_LIST:
                                if (drawerSubItem.getValue() != null) {
                                    Navigate.web(
                                            getActivity(),
                                            drawerSubItem.getValue());
                                }
                                break;
                        }
                    }
                });
    }

    protected void setOnVoucherSelectListener(OnVoucherShownListener listener) {
        mOnVoucherShownListener = listener;
    }

    /**
     * Overwrites the location view, which configureCompanyAndDealInfo fills with the short
     * description, with the selected voucher's title.
     */
    public void onVoucherSelected(VoucherResource model) {
        binding.voucherLocationTextView.setText(model.getTitle());
    }

    /**
     * Builds a new sub-drawer adapter each time, with this fragment as its click listener.
     * onItemClick(int) resolves positions against this adapter. The layout is inflated against the
     * sheet without attaching, so the recycler gets margin layout params from that parent.
     */
    private void showSubBottomSheet(ArrayList<Drawer.DrawerSubItem> items) {
        if (items == null) return;

        mSubDrawerRecyclerViewAdapter =
                new SubDrawerRecyclerViewAdapterSD(getActivity(), items, this);
        View view =
                LayoutInflater.from(getActivity())
                        .inflate(R.layout.sheet_sub_drawer, mBottomSheet, false);

        RecyclerView recyclerView = view.findViewById(R.id.rv_voucher);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(mSubDrawerRecyclerViewAdapter);

        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // The bottom margin is a percentage of the device height, converted to pixels from
        // Constants.DRAWER_TOP_PERCENTAGE, so the list keeps that share of the screen free.
        layoutParams.setMargins(
                0,
                0,
                0,
                Utils.getDeviceHeightPercentageInPx(getActivity(), Constants.DRAWER_TOP_PERCENTAGE));
        recyclerView.setLayoutParams(layoutParams);

        // Shows the sheet and expands it fully. Touches on the content behind it are not
        // intercepted, and dismissing does not return it to a peek state.
        mBottomSheet.showWithSheetView(view);
        mBottomSheet.setInterceptContentTouch(false);
        mBottomSheet.setPeekOnDismiss(false);
        mBottomSheet.expandSheet();
    }

    /**
     * Serializable so that it can be typed as a Serializable. The flag is true when the voucher
     * comes into view and false on detach.
     */
    public interface OnVoucherShownListener extends Serializable {
        void onVoucherShown(boolean inView);
    }
}
