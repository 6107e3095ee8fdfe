/*
 * Shows a list of vouchers handed in at creation, either in a RecyclerView or, when the list is
 * empty, in a placeholder whose button opens the deals screen. The list travels as a Serializable
 * under the "vouchers" key. newInstance puts it in the arguments, onSaveInstanceState writes it
 * back, and onCreate reads the saved state first and the arguments otherwise. onCreateView binds
 * the views, builds the adapter and then fills it. A tap on a row posts an EditReservationEvent on
 * the shared bus carrying that voucher's unique value.
 */
package app.nl.galralix.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.VouchersByReservationRecyclerAdapter;
import app.nl.galralix.data.events.EditReservationEvent;
import app.nl.galralix.databinding.FragmentVoucherByReservationListBinding;
import app.nl.galralix.listener.VoucherItemOnClickListener;
import app.nl.galralix.models.resources.DealsItemResource;
import app.nl.galralix.models.resources.OldBoughtResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.view.SDRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

public class VouchersByReservationsListFragment extends SDBaseFragment implements AdapterView.OnItemClickListener, VoucherItemOnClickListener {
    /**
     * Host activity captured in onCreate; initializeAdapter needs it, and onDestroy sets it back
     * to null.
     */
    private AppCompatActivity mActivity;
    private ArrayList<DealsItemResource> mVouchers;
    private VouchersByReservationRecyclerAdapter mRecyclerViewAdapter;
    private FragmentVoucherByReservationListBinding binding;
    private Dialog mLoadingDialog;
    /**
     * Last voucher tapped, set in onVoucherItemClicked just before its event is posted.
     */
    private DealsItemResource mSelectedVoucher;

    SDRecyclerView mVoucherRecyclerView;
    LinearLayout mNoVouchers;
    Button mBuyVouchers;
    TextView mNoVouchersTitle;
    TextView mNoVouchersDescription;

    public static VouchersByReservationsListFragment newInstance(ArrayList<DealsItemResource> vouchers) {
        VouchersByReservationsListFragment fragment = new VouchersByReservationsListFragment();
        Bundle arguments = new Bundle();
        // Stored under "vouchers", the same key that onCreate and onSaveInstanceState use.
        arguments.putSerializable("vouchers", vouchers);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (AppCompatActivity) getActivity();
        // After recreation the saved state wins over the creation arguments, so the list written
        // in onSaveInstanceState is the one restored.
        if (savedInstanceState != null) {
            mVouchers = (ArrayList<DealsItemResource>) savedInstanceState.getSerializable("vouchers");
        } else {
            mVouchers = (ArrayList<DealsItemResource>) getArguments().getSerializable("vouchers");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVoucherByReservationListBinding.inflate(inflater, container, false);

        mVoucherRecyclerView = binding.rvVoucherlist;
        mNoVouchers = binding.llNoVouchers;
        mNoVouchersTitle = binding.txtNoVouchersTitle;
        mNoVouchersDescription = binding.noVoucherDescriptionTextView;
        mBuyVouchers = binding.buyVouchersButton;
        mBuyVouchers.setOnClickListener(view -> onBuyButtonClicked());

        // The adapter has to exist before showVouchersRecyclerView runs, because that method hands
        // the list to it through setContent.
        initializeAdapter();
        mNoVouchersTitle.setText(getTranslation("3711.App_noActiveVouchersTitle"));
        mNoVouchersDescription.setText(getTranslation("3713.App_vouchersNoActiveVouchersMessage"));
        mBuyVouchers.setText(getTranslation("3710.App_vouchersBuyVoucher"));

        showVouchersRecyclerView();

        return binding.getRoot();
    }

    /**
     * Switches between the placeholder and the list. For an empty list the placeholder is visible
     * and the RecyclerView gone, otherwise the reverse, and the adapter receives the list in both
     * cases.
     */
    private void showVouchersRecyclerView() {
        // With no list at all the host activity is closed instead of an empty screen being shown.
        if (mVouchers == null && getActivity() != null) {
            getActivity().finish();
            return;
        }

        if (mVouchers.size() == 0) {
            mNoVouchers.setVisibility(View.VISIBLE);
            mVoucherRecyclerView.setVisibility(View.GONE);
        } else {
            mNoVouchers.setVisibility(View.GONE);
            mVoucherRecyclerView.setVisibility(View.VISIBLE);
        }

        mRecyclerViewAdapter.setContent(mVouchers);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set the alignment of the whatsapp button
        setWhatsAppButtonAlignment(Alignment.BOTTOM);
        // Set the title
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Skips setting the title when the fragment has no activity or the activity is already
        // finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.setTitle(getTranslation("5696.App_reservationCompanySelectTitle"));
        }

        hideLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference so the fragment holds none after it is destroyed.
        mActivity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the fragment leaves the foreground.
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    }

    public void onBuyButtonClicked() {
        Navigate.goToDeals();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the list across recreation; onCreate reads this key before it falls back to the
        // arguments.
        outState.putSerializable("vouchers", mVouchers);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onVoucherItemClicked(View view, int position) {
        // The position comes from the adapter, so getItem maps it to the voucher shown in that
        // row, and that voucher's unique value is what the posted event carries.
        mSelectedVoucher = mRecyclerViewAdapter.getItem(position);
        BusProvider.getInstance().post(new EditReservationEvent(mSelectedVoucher.getUnique()));
    }

    private void initializeAdapter() {
        // Without a host activity no adapter or layout manager is set up.
        if (mActivity == null) {
            return;
        }

        mRecyclerViewAdapter = new VouchersByReservationRecyclerAdapter(mActivity, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity.getApplicationContext());
        mVoucherRecyclerView.setLayoutManager(linearLayoutManager);
        mVoucherRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the list does not feed its scrolling into a scrolling
        // parent.
        mVoucherRecyclerView.setNestedScrollingEnabled(false);
        // onInterceptTouchEvent returns false, so this listener never takes over a gesture and the
        // rows keep handling touches as usual.
        mVoucherRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent ev) {
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent ev) {
            }
        });
        mVoucherRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    /**
     * Nulls the field after dismissing, so a second call does nothing; onResume calls this every
     * time the fragment resumes.
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Extends Serializable, so an implementation can be stored in a Bundle the same way the
     * voucher list is.
     */
    public interface OnVoucherSelectListener extends Serializable {
        void onVoucherSelected(OldBoughtResource oldBoughtResource, View voucherView);
    }
}
