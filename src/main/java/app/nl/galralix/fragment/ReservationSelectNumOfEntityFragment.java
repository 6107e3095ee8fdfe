/*
 * Lets the user pick an amount, such as a number of people or items, for a reservation from the
 * main amount options of a ReservationAvailabilityResource. The resource comes from the arguments
 * or the saved state. Each option's title becomes a list row, and an insertion-ordered map links
 * that row back to its amount. A tap posts the matching amount on the event bus as an
 * UpdateReservationEvent tagged numberofentities. onResume sets the title from the resource and
 * places the WhatsApp button.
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
import app.nl.galralix.data.adapters.LinkAdapter;
import app.nl.galralix.data.events.UpdateReservationEvent;
import app.nl.galralix.databinding.FragmentPaymentListviewBinding;
import app.nl.galralix.features.reservations.MyReservationsActivity;
import app.nl.galralix.models.resources.AvailabilityAmountOptionResource;
import app.nl.galralix.models.resources.LinkResource;
import app.nl.galralix.models.resources.ReservationAvailabilityResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.constant.Alignment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ReservationSelectNumOfEntityFragment extends SDBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Read in onCreate and saved in onSaveInstanceState; a null value leaves the list empty and
     * falls back to a default title.
     */
    private ReservationAvailabilityResource mReservationModuleResource;

    private FragmentPaymentListviewBinding binding;
    /**
     * Row-to-amount map in insertion order; onItemClick depends on that order matching the list
     * given to mLinkAdapter.
     */
    private LinkedHashMap<LinkResource, Integer> mNumberOfTypes;

    /**
     * Kept as a field, unlike the local adapter in the additional-people fragment, but it is only
     * used inside onCreateView.
     */
    private LinkAdapter mLinkAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state takes priority; otherwise the arguments set by newInstance are required to
        // be present.
        if (savedInstanceState == null) {
            mReservationModuleResource = (ReservationAvailabilityResource) getArguments().getSerializable("reservationModuleResource");
        } else {
            mReservationModuleResource = (ReservationAvailabilityResource) savedInstanceState.getSerializable("reservationModuleResource");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentListviewBinding.inflate(inflater, container, false);

        if (mReservationModuleResource != null) {
            mNumberOfTypes = new LinkedHashMap<>();
            // Reads getAmountOptionList(), the main amounts, where the additional-people screen
            // reads getAdditionalAmountOptionList().
            for (AvailabilityAmountOptionResource amountOption : mReservationModuleResource.getAmountOptionList()) {
                String title = amountOption.getTitle();
                Integer amount = amountOption.getAmount();
                // Each row holds only the option's title; the other constructor values are an
                // empty string, Action.NONE and 0.
                mNumberOfTypes.put(new LinkResource(title, "", LinkResource.Action.NONE, 0), amount);
            }

            mLinkAdapter = new LinkAdapter(getActivity());
            binding.listview.setAdapter(mLinkAdapter);

            // Passes a snapshot of the keys in insertion order, so row i of the adapter is the
            // i-th option put into the map.
            mLinkAdapter.setContent(new ArrayList<>(mNumberOfTypes.keySet()));

            binding.listview.setOnItemClickListener(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        setWhatsAppButtonAlignment(Alignment.BOTTOM);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (mReservationModuleResource != null) {
                // The resource supplies its own navigation-bar title for amount selection; without
                // a resource a translated default is shown.
                activity.setTitle(mReservationModuleResource.getAmountSelectionNavigationBarTitle());
            } else {
                activity.setTitle(getTranslation("3753.App_selectDealTitleReservations"));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static ReservationSelectNumOfEntityFragment newInstance(ReservationAvailabilityResource resource) {
        ReservationSelectNumOfEntityFragment fragment = new ReservationSelectNumOfEntityFragment();

        Bundle args = new Bundle();
        args.putSerializable("reservationModuleResource", resource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same key that newInstance uses, so onCreate reads it the same way on
        // either path.
        outState.putSerializable("reservationModuleResource", mReservationModuleResource);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (mReservationModuleResource != null) {
            // With amount options 2 then 4, tapping position 0 gets key list [first, second],
            // takes the first key and posts amount 2.
            List<LinkResource> numberOfTypesList = new ArrayList<>(mNumberOfTypes.keySet());
            Integer amount = mNumberOfTypes.get(numberOfTypesList.get(position));

            // Tagged with Screen.numberofentities so the event is distinguishable from the
            // additional-people choice, which uses the same event type.
            BusProvider.getInstance().post(new UpdateReservationEvent(MyReservationsActivity.Screen.numberofentities, amount));
        }
    }
}
