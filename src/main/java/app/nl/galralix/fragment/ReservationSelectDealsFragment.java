/*
 * Shows the deals the user has already bought as a list and reports the chosen one for a
 * reservation. The deal list arrives through newInstance arguments or the saved state, and
 * BoughtDealAdapter draws it. A tap posts the whole tapped deal as an UpdateReservationEvent on
 * the shared event bus. onResume sets a translated title and moves the WhatsApp button above the
 * bottom navigation.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.BoughtDealAdapter;
import app.nl.galralix.data.events.UpdateReservationEvent;
import app.nl.galralix.databinding.FragmentPaymentListviewBinding;
import app.nl.galralix.features.reservations.MyReservationsActivity;
import app.nl.galralix.models.resources.BoughtDealResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.constant.Alignment;

import java.util.ArrayList;

public class ReservationSelectDealsFragment extends SDBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Shown in the list and indexed by click position; filled in onCreate and written back in
     * onSaveInstanceState.
     */
    private ArrayList<BoughtDealResource> mBoughtDealResources;

    private FragmentPaymentListviewBinding binding;


    public static ReservationSelectDealsFragment newInstance(ArrayList<BoughtDealResource> resource) {
        ReservationSelectDealsFragment fragment = new ReservationSelectDealsFragment();

        Bundle args = new Bundle();
        args.putSerializable("boughtDealResources", resource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the saved list takes priority over the arguments; the unchecked cast
        // relies on the bundle holding the ArrayList that newInstance or onSaveInstanceState
        // stored under this key.
        if (savedInstanceState == null) {
            mBoughtDealResources = (ArrayList<BoughtDealResource>) getArguments().getSerializable("boughtDealResources");
        } else {
            mBoughtDealResources = (ArrayList<BoughtDealResource>) savedInstanceState.getSerializable("boughtDealResources");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentListviewBinding.inflate(inflater, container, false);

        // Without a list, no adapter or click listener is attached and an empty view is returned.
        if (mBoughtDealResources != null) {
            BoughtDealAdapter boughtDealAdapter = new BoughtDealAdapter(getActivity());
            binding.listview.setAdapter(boughtDealAdapter);
            boughtDealAdapter.setContent(mBoughtDealResources);

            binding.listview.setOnItemClickListener(this);
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses Alignment.ABOVE_BOTTOM_NAVIGATION here, whereas the two amount-selection fragments
        // use BOTTOM.
        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Skips the title when the activity is gone or finishing; the same translated title is
        // used whatever the list holds.
        if (activity != null && !activity.isFinishing()) {
            activity.setTitle(getTranslation("3753.App_selectDealTitleReservations"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the list under the key onCreate reads first when the fragment is recreated.
        outState.putSerializable("boughtDealResources", mBoughtDealResources);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes the same list given to the adapter, so the tapped row's deal object is
        // posted whole, tagged with Screen.deals.
        BoughtDealResource boughtDealResource = mBoughtDealResources.get(position);
        BusProvider.getInstance().post(new UpdateReservationEvent(MyReservationsActivity.Screen.deals,
                boughtDealResource));
    }
}
