/*
 * Lets the user pick how many additional people to add to a reservation, from the option list of a
 * ReservationAvailabilityResource. onCreate restores the resource from the saved state or the
 * arguments, and onCreateView turns each additional amount option into a titled row backed by an
 * ordered map from row to amount. A tap looks up the amount for the tapped row and posts it on the
 * shared event bus as an UpdateReservationEvent. onResume sets the activity title and the WhatsApp
 * button position each time the fragment becomes visible.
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
import app.nl.galralix.models.resources.ReservationModuleResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.constant.Alignment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ReservationSelectAdditionalPeopleFragment extends SDBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Read in onCreate and written back in onSaveInstanceState; each later step skips its work
     * when this is null.
     */
    private ReservationAvailabilityResource mReservationModuleResource;
    private FragmentPaymentListviewBinding binding;
    /**
     * Maps each displayed row to its amount; LinkedHashMap keeps insertion order, so the key list
     * given to the adapter and the one rebuilt in onItemClick line up by index.
     */
    private LinkedHashMap<LinkResource, Integer> mAdditionalPeopleList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated fragment reads the copy saved in onSaveInstanceState, while a fresh one
        // reads its arguments, so it must be built through newInstance or getArguments() returns
        // null.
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
            // Rebuilt from getAdditionalAmountOptionList() every time the view is created; when
            // the resource is null the map stays unset and no click listener is attached either.
            mAdditionalPeopleList = new LinkedHashMap<>();
            for (AvailabilityAmountOptionResource amountOption : mReservationModuleResource.getAdditionalAmountOptionList()) {
                String title = amountOption.getTitle();
                Integer amount = amountOption.getAmount();
                // Each option becomes a row that carries only its title, with an empty second
                // string, Action.NONE and 0; the amount lives only in the map value.
                mAdditionalPeopleList.put(new LinkResource(title, "", LinkResource.Action.NONE, 0), amount);
            }

            LinkAdapter linkAdapter = new LinkAdapter(getActivity());
            binding.listview.setAdapter(linkAdapter);
            linkAdapter.setContent(new ArrayList<>(mAdditionalPeopleList.keySet()));

            binding.listview.setOnItemClickListener(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks the base class to place its WhatsApp button with Alignment.BOTTOM while this list
        // is showing.
        setWhatsAppButtonAlignment(Alignment.BOTTOM);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The title is only set while the activity is still alive; it comes from the resource's
        // placeholder text, or from a translated default when there is no resource.
        if (activity != null && !activity.isFinishing()) {
            if (mReservationModuleResource != null) {
                activity.setTitle(mReservationModuleResource.getAdditionalPeoplePlaceholder());
            } else {
                activity.setTitle(getTranslation("3753.App_selectDealTitleReservations"));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static ReservationSelectAdditionalPeopleFragment newInstance(ReservationModuleResource resource) {
        ReservationSelectAdditionalPeopleFragment fragment = new ReservationSelectAdditionalPeopleFragment();
        Bundle args = new Bundle();
        // Stores the resource under the same key that onCreate reads back.
        args.putSerializable("reservationModuleResource", resource);
        fragment.setArguments(args);
        return fragment;
    }

    public static ReservationSelectAdditionalPeopleFragment newInstance(ReservationAvailabilityResource resource) {
        ReservationSelectAdditionalPeopleFragment fragment = new ReservationSelectAdditionalPeopleFragment();
        Bundle args = new Bundle();
        args.putSerializable("reservationModuleResource", resource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written under the key onCreate checks first after recreation, so the selection survives
        // a configuration change.
        outState.putSerializable("reservationModuleResource", mReservationModuleResource);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (mReservationModuleResource != null) {
            // Rebuilds the key list in map order so that position picks the row the adapter drew;
            // for options A→1 and B→2, tapping position 1 gives amount 2.
            List<LinkResource> numberOfTypesList = new ArrayList<>(mAdditionalPeopleList.keySet());
            Integer amount = mAdditionalPeopleList.get(numberOfTypesList.get(position));

            // Hands the chosen amount to whatever subscribes on the bus, tagged with
            // Screen.additionalpeople.
            BusProvider.getInstance().post(new UpdateReservationEvent(MyReservationsActivity.Screen.additionalpeople, amount));
        }
    }
}
