/*
 * Shows the vouchers that can go into a reservation as a checkable list and posts the reservation
 * request, with the checked vouchers filled in, on the event bus. The list and request come from
 * the newInstance arguments on first creation and from saved state afterwards, and
 * onSaveInstanceState writes them back under the same keys. onResume builds the adapter once,
 * while the RecyclerView has none, and fills it; updateView can swap the list later. The adapter
 * reports selection counts back through totalSelected.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.ReservationMultiSelectRecyclerAdapterSD;
import app.nl.galralix.data.events.ValidateEvent;
import app.nl.galralix.databinding.FragmentReservationMultiSelectBinding;
import app.nl.galralix.listener.MultiSelectVoucherListener;
import app.nl.galralix.models.requests.ReservationRequest;
import app.nl.galralix.models.resources.VoucherInfoResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.constant.Alignment;

import java.util.ArrayList;

/**
 * Voucher Reservation fragment
 * Fragment that lets the member select multiple vouchers for a reservation
 */


public class MultiSelectVoucherReservationFragment extends SDBaseFragment implements MultiSelectVoucherListener {
    /**
     * Shared by the arguments and the saved state, so onCreate reads both sources with the same
     * keys.
     */
    private static final String KEY_VOUCHERS_BY_DEAL = "key_voucher_by_deal";
    private static final String KEY_RESERVATION_REQUEST = "key_reservation_request";

    private FragmentReservationMultiSelectBinding binding;

    /**
     * Captured in onCreate and cleared in onDestroy; initializeAdapter builds nothing while it is
     * null.
     */
    private AppCompatActivity mActivity;

    private ReservationMultiSelectRecyclerAdapterSD mAdapter;
    private ArrayList<VoucherInfoResource.MultiDealItemWrapper> mBoughtDealResources;
    private ReservationRequest mRequest;

    /**
     * Taken from the binding in onCreateView and used by the adapter setup and the selection
     * label.
     */
    RecyclerView mVoucherRecyclerView;
    FrameLayout mButton;
    TextView mTextButton;
    TextView mTotalSelected;

    /**
     * The list is an ArrayList so it can go into the Bundle with putSerializable, along with the
     * request.
     */
    public static MultiSelectVoucherReservationFragment newInstance(ArrayList<VoucherInfoResource.MultiDealItemWrapper> bestUnusedVouchers, ReservationRequest reservationRequest) {
        MultiSelectVoucherReservationFragment fragment = new MultiSelectVoucherReservationFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_VOUCHERS_BY_DEAL, bestUnusedVouchers);
        arguments.putSerializable(KEY_RESERVATION_REQUEST, reservationRequest);

        fragment.setArguments(arguments);

        return fragment;
    }

    //================= Lifecycle of the fragment ==========================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = (AppCompatActivity) getActivity();

        if (savedInstanceState != null) {
            // Saved state is read first, so a list swapped in by updateView outlives recreation
            // instead of the original arguments.
            mBoughtDealResources = (ArrayList<VoucherInfoResource.MultiDealItemWrapper>) savedInstanceState.getSerializable(KEY_VOUCHERS_BY_DEAL);
            mRequest = (ReservationRequest) savedInstanceState.getSerializable(KEY_RESERVATION_REQUEST);
        } else {
            mBoughtDealResources = (ArrayList<VoucherInfoResource.MultiDealItemWrapper>) getArguments().getSerializable(KEY_VOUCHERS_BY_DEAL);
            mRequest = (ReservationRequest) getArguments().getSerializable(KEY_RESERVATION_REQUEST);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReservationMultiSelectBinding.inflate(inflater, container, false);

        mVoucherRecyclerView = binding.rvVoucherlist;
        mButton = binding.buttonWrapper;
        mTextButton = binding.txtContinue;
        mTotalSelected = binding.tvTotalSelectedVouchers;

        binding.btnMultiselect.setOnClickListener(v -> onReservationButtonClicked());

        mTextButton.setText(getTranslation("6907.App_bookingButtonAfterSelectVouchers"));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION);

        // Update the toolbar
        final AppCompatActivity parentActivity = (AppCompatActivity) getActivity();
        if (parentActivity != null && !parentActivity.isFinishing()) {
            parentActivity.setTitle(getTranslation("6920.App_bookingTitleSelectVouchers"));
        }

        // Only initialize when its null
        if (mVoucherRecyclerView.getAdapter() == null) {
            mTotalSelected.setVisibility(View.INVISIBLE);
            initializeAdapter();
        }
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_VOUCHERS_BY_DEAL, mBoughtDealResources);
        outState.putSerializable(KEY_RESERVATION_REQUEST, mRequest);
    }


    // ============== ONETIME USE ACTIONS =====================

    private void showVouchersRecyclerView() {
        if (mAdapter != null) {
            mAdapter.setContent(mBoughtDealResources);
        }
    }

    private void initializeAdapter() {
        if (mActivity != null) {
            // Passing this as listener is how selection changes reach totalSelected.
            mAdapter = new ReservationMultiSelectRecyclerAdapterSD(mActivity, this);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity.getApplicationContext());
            mVoucherRecyclerView.setLayoutManager(layoutManager);
            mVoucherRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mVoucherRecyclerView.setNestedScrollingEnabled(false);
            // Never intercepts and handles nothing, so touches pass to the list items as usual.
            mVoucherRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                }
            });
            mVoucherRecyclerView.setAdapter(mAdapter);
        }
        // Runs even without an activity; it only fills the list when an adapter exists.
        showVouchersRecyclerView();
    }


    /**
     * Stores the new list; the adapter is refreshed only if built, otherwise the list is picked up
     * when initializeAdapter runs.
     */
    public void updateView(ArrayList<VoucherInfoResource.MultiDealItemWrapper> bestDealsItemsToReserve) {
        this.mBoughtDealResources = bestDealsItemsToReserve;
        if (this.mAdapter != null) {
            this.mAdapter.setContent(mBoughtDealResources);
        }
    }


    // ==============  ACTIONS EVOKED BY USER =====================
    public void onReservationButtonClicked() {
        // Writes the adapter's checked vouchers into the same request object on each click,
        // replacing the previous set, then posts it in a ValidateEvent.
        mRequest.setFormVouchers(mAdapter.getCheckedVouchers());
        BusProvider.getInstance().post(new ValidateEvent(mRequest));
    }

    // ============== MULTISELECTVOUCHERLISTENER =====================

    @Override
    public void totalSelected(int numberSelected) {
        // Hidden at zero; the ":num" placeholder in the translated text is replaced by the count,
        // so for 3 selected the label shows "3" where ":num" was.
        mTotalSelected.setVisibility(numberSelected > 0 ? View.VISIBLE : View.INVISIBLE);
        final String selectedString = getTranslation("6939.App_reservationSelectVouchersMulti");
        final String updatedString = selectedString.replace(":num", Integer.toString(numberSelected));
        mTotalSelected.setText(updatedString);
    }


}
