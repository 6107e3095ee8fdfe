/*
 * Lists multi-deal items and posts the one the user taps on the shared bus, but only if it can be
 * purchased. Deals arrive through newInstance arguments under "multiDeals", survive recreation
 * through onSaveInstanceState, and reach the adapter in onCreateView. A deal that cannot be
 * purchased shows its alert in a dialog if it has one, and otherwise the tap does nothing.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.DealItemAdapterSD;
import app.nl.galralix.data.events.UpdateMultiDealEvent;
import app.nl.galralix.databinding.FragmentDealListviewBinding;
import app.nl.galralix.models.resources.DealItemResource;
import app.nl.galralix.services.BusProvider;

import java.util.ArrayList;

public class PaymentMultiDealFragment extends SDBaseFragment implements AdapterView.OnItemClickListener {

    private DealItemAdapterSD mDealItemAdapter;
    /**
     * Read in onCreate from saved state when there is any, otherwise from the arguments, and saved
     * back as it is.
     */
    private ArrayList<DealItemResource> mMultiDeals;
    private FragmentDealListviewBinding binding;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            // Same key as newInstance and onSaveInstanceState; the unchecked cast is why the
            // warning is suppressed.
            mMultiDeals = (ArrayList<DealItemResource>) getArguments().getSerializable("multiDeals");

        } else {
            mMultiDeals = (ArrayList<DealItemResource>) savedInstanceState.getSerializable("multiDeals");
        }
    }

    /**
     * Static constructor
     */
    public static PaymentMultiDealFragment newInstance(ArrayList<DealItemResource> deals) {

        PaymentMultiDealFragment fragment = new PaymentMultiDealFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("multiDeals", deals);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {

        super.onResume();

        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        // The title is set only while an activity is attached and not finishing.
        if (appCompatActivity != null && !appCompatActivity.isFinishing()) {

            appCompatActivity.setTitle(getTranslation("3753.App_selectDealTitleReservations"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentDealListviewBinding.inflate(inflater, container, false);
        mDealItemAdapter = new DealItemAdapterSD(getActivity(), false, true);
        binding.listview.setAdapter(mDealItemAdapter);
        mDealItemAdapter.setContent(mMultiDeals);
        binding.listview.setOnItemClickListener(this);

        return binding.getRoot();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putSerializable("multiDeals", mMultiDeals);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps are ignored while no activity is attached.
        if(this.getActivity() == null)
            return;

        final DealItemResource item = mDealItemAdapter.getItem(position);

        // There are three outcomes: a deal that is not purchasable and has an alert shows the
        // dialog; a purchasable deal posts the event whether or not it has an alert; a deal that
        // is not purchasable and has no alert does nothing. The button uses the translated OK
        // label when the alert has no button title.
        if(item.getAlert() != null && !item.isPurchasable()) {
            //show dialog, deal isn't available (anymore)
            new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                    .setTitle(item.getAlert().getTitle())
                    .setMessage(item.getAlert().getMessage())
                    .setPositiveButton(item.getAlert().getPositiveButtonTitle() != null ? item.getAlert().getPositiveButtonTitle() : getTranslation("3921.App_dialogButtonOK"), null)
                    .show();
        } else if(item.isPurchasable()) {
            // Carries the deal and its adapter position.
            BusProvider.getInstance().post(new UpdateMultiDealEvent(item, position));
        }
    }
}
