/*
 * Shows the deals of a multi-deal cart in a list and reports the tapped deal on the shared bus.
 * The deal list arrives through newInstance arguments, survives recreation through
 * onSaveInstanceState, and is handed to the adapter when the view is inflated. A tap on an
 * inactive deal that carries an alert shows that alert in a dialog. Every other tap posts an
 * UpdateMultiDealEvent with the deal and its position.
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
import app.nl.galralix.data.adapters.DealItemCartAdapterSD;
import app.nl.galralix.data.events.UpdateMultiDealEvent;
import app.nl.galralix.databinding.FragmentPaymentListviewBinding;
import app.nl.galralix.models.resources.DealItemResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.constant.Alignment;

import java.util.ArrayList;

public class PaymentMultiDealCartFragment extends SDBaseFragment implements AdapterView.OnItemClickListener {

    private DealItemCartAdapterSD mDealItemAdapter;
    /**
     * Read in onCreate from saved state when there is any, otherwise from the arguments; it goes
     * to the adapter and is saved back as it is.
     */
    private ArrayList<DealItemResource> mMultiDeals;
    private FragmentPaymentListviewBinding binding;

    /**
     * Static constructor
     */
    public static PaymentMultiDealCartFragment newInstance(ArrayList<DealItemResource> deals) {

        final PaymentMultiDealCartFragment fragment = new PaymentMultiDealCartFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("multiDeals", deals);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the same "multiDeals" key as newInstance and onSaveInstanceState, so both sources
        // are read alike; the unchecked cast is why the method suppresses the warning.
        if (savedInstanceState == null) {
            mMultiDeals = (ArrayList<DealItemResource>) getArguments().getSerializable("multiDeals");

        } else {
            mMultiDeals = (ArrayList<DealItemResource>) savedInstanceState.getSerializable("multiDeals");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentPaymentListviewBinding.inflate(inflater, container, false);
        mDealItemAdapter = new DealItemCartAdapterSD(getActivity());
        binding.listview.setAdapter(mDealItemAdapter);
        mDealItemAdapter.setContent(mMultiDeals);
        binding.listview.setOnItemClickListener(this);

        return binding.getRoot();

    }

    @Override
    public void onResume() {

        super.onResume();

        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null && !appCompatActivity.isFinishing()) {

            appCompatActivity.setTitle(getTranslation("3753.App_selectDealTitleReservations"));
        }

        // Runs even when the activity is null or finishing, unlike the title update above.
        setWhatsAppButtonAlignment(Alignment.BOTTOM);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putSerializable("multiDeals", mMultiDeals);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        final DealItemResource dealItemResource = mDealItemAdapter.getItem(position);

        // Only an inactive deal that has an alert gets the dialog; an inactive deal without one
        // still posts the event. The button uses the translated OK label when the alert has no
        // button title, and its null listener means a tap just closes the dialog.
        if (!dealItemResource.isActive() && dealItemResource.getAlert() != null) {
            //show dialog, deal isn't available (anymore)
            new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                    .setTitle(dealItemResource.getAlert().getTitle())
                    .setMessage(dealItemResource.getAlert().getMessage())
                    .setPositiveButton(dealItemResource.getAlert().getPositiveButtonTitle() != null ? dealItemResource.getAlert().getPositiveButtonTitle() : getTranslation("3921.App_dialogButtonOK"), null)
                    .show();
        } else {
            // The position is the adapter index of the tapped row.
            BusProvider.getInstance().post(new UpdateMultiDealEvent(dealItemResource, position));
        }
    }
}
