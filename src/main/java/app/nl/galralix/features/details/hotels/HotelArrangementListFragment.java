/*
 * Shows a list of hotel arrangements and highlights the one whose unique id is selected. Tapping
 * an arrangement that carries a dialog or reset-calendar alert only shows that alert. Otherwise
 * the tap toggles the selection and reports the arrangement to the listener. The list comes from
 * the arguments on first creation and from saved state after recreation. A listener missing after
 * the no-argument constructor is recovered from the parent fragment or the activity.
 */
package app.nl.galralix.features.details.hotels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.databinding.FragmentHotelArrangementsListviewBinding;
import app.nl.galralix.extension.ActionAlertExtensionKt;
import app.nl.galralix.listener.OnArrangementClickListener;
import app.nl.galralix.models.resources.ActionAlert;
import app.nl.galralix.models.resources.ArrangementAlerts;
import app.nl.galralix.models.resources.ArrangementResource;

import java.util.ArrayList;

public class HotelArrangementListFragment extends SDBaseFragment {

    private ArrayList<ArrangementResource> mArrangements;
    private ArrangementAdapter arrangementAdapter;
    private FragmentHotelArrangementsListviewBinding binding;
    private OnArrangementClickListener listener;
    /**
     * Null means no arrangement is highlighted.
     */
    private String selectedArrangementUnique;

    /**
     * Used by the system when it re-creates the fragment.
     */
    public HotelArrangementListFragment() {
    }

    /**
     * The listener and selection are kept only in fields, not in the arguments bundle, so after
     * system recreation the selection starts as null.
     */
    public HotelArrangementListFragment(OnArrangementClickListener listener, String selectedArrangementUnique) {
        this.listener = listener;
        this.selectedArrangementUnique = selectedArrangementUnique;
    }

    public static HotelArrangementListFragment newInstance(ArrayList<ArrangementResource> arrangements, String selectedArrangementUnique, OnArrangementClickListener listener) {
        HotelArrangementListFragment hotelArrangementListFragment = new HotelArrangementListFragment(listener, selectedArrangementUnique);
        Bundle args = new Bundle();
        args.putSerializable("arrangements", arrangements);
        hotelArrangementListFragment.setArguments(args);
        return hotelArrangementListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation the list comes from the arguments; on restore it comes from the copy
        // saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            mArrangements = (ArrayList<ArrangementResource>) getArguments().getSerializable("arrangements");
        }else{
            mArrangements = (ArrayList<ArrangementResource>) savedInstanceState.getSerializable("arrangements");
        }
        // The parent fragment is checked before the activity, so a listening parent wins when both
        // implement the interface.
        if (listener == null) {
            if (getParentFragment() instanceof OnArrangementClickListener) {
                listener = (OnArrangementClickListener) getParentFragment();
            } else if (getActivity() instanceof OnArrangementClickListener) {
                listener = (OnArrangementClickListener) getActivity();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHotelArrangementsListviewBinding.inflate(inflater, container, false);
        arrangementAdapter = new ArrangementAdapter(arrangementResource -> {
            // A dialog alert takes precedence over a reset-calendar alert; either one stops the
            // selection change and the listener call.
            ArrangementAlerts alerts = arrangementResource.getAlerts();
            if (alerts != null) {
                if (alerts.getDialog() != null) {
                    handleAlert(alerts.getDialog());
                } else if (alerts.getResetCalendar() != null) {
                    handleAlert(alerts.getResetCalendar());
                }else{
                    updateSelectedArrangementUnique(arrangementResource.getUnique());
                    if (listener != null) {
                        listener.onArrangementClick(arrangementResource);
                    }
                }
            }else{
                updateSelectedArrangementUnique(arrangementResource.getUnique());
                if (listener != null) {
                    listener.onArrangementClick(arrangementResource);
                }
            }
        });

        binding.arrangementRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.arrangementRecyclerview.setAdapter(arrangementAdapter);
        // The selection is passed to the adapter before the content, so the first bind already
        // shows the highlight.
        arrangementAdapter.setSelectedArrangementUnique(selectedArrangementUnique);
        arrangementAdapter.setContent(mArrangements);

        return binding.getRoot();
    }

    private void handleAlert(ActionAlert alert) {
        // The action callback ignores the chosen action and returns null.
        ActionAlertExtensionKt.showDialog(alert, getActivity(), action -> null);
    }

    // Selecting the already selected arrangement deselects it
    private void updateSelectedArrangementUnique(String unique){
        // The unique id must be non-null here; tapping the selected arrangement again clears the
        // selection.
        if (unique.equals(selectedArrangementUnique)) {
            selectedArrangementUnique = null;
        }else{
            selectedArrangementUnique = unique;
        }
        arrangementAdapter.setSelectedArrangementUnique(selectedArrangementUnique);
        // A full refresh redraws both the previously selected row and the newly selected row.
        arrangementAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        AppCompatActivity hostActivity = ((AppCompatActivity) getActivity());
        if (hostActivity != null && !hostActivity.isFinishing()) {
            hostActivity.setTitle(getTranslation("3753.App_selectDealTitleReservations"));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this fragment becomes visible while already resumed, onResume is rerun so the title
        // is set again.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The list is written before calling super so that onCreate can read it back from the
        // restored bundle.
        outState.putSerializable("arrangements", mArrangements);
        super.onSaveInstanceState(outState);
    }
}
