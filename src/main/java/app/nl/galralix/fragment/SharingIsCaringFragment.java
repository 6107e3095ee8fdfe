/*
 * Shows a sharing-bonus screen: a list of shareable deals, a claim button and a line about the
 * time left to claim, all driven by one SharingIsCaringResource. onCreate restores the resource
 * from the saved state or the arguments. onCreateView binds the views and, only when the resource
 * exists, wires the claim button and fills the three sections; without it, the fragment logs to
 * Crashlytics and finishes the host activity. The resource's status decides the button colour, the
 * time-left text and what a press does. A press shows an alert or, when the bonus can be claimed,
 * passes control to the host SharingIsCaringActivity.
 */
package app.nl.galralix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.SharingIsCaringActivity;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.SharingIsCaringAdapterSD;
import app.nl.galralix.databinding.FragmentSharingIsCaringBinding;
import app.nl.galralix.models.resources.SharingIsCaringResource;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SharingIsCaringFragment extends SDBaseFragment {

    /**
     * Package-private view references, copied from the binding in onCreateView so the setup
     * methods can reach them.
     */
    RecyclerView recyclerView;
    TextView mTimeRemainingTextView;
    View mDivider;
    RelativeLayout mClaimButton;
    FrameLayout mClaimButtonBackground;
    TextView mClaimButtonTextView;
    private FragmentSharingIsCaringBinding binding;
    private SharingIsCaringAdapterSD adapter;
    private SharingIsCaringResource sharingIsCaringResource;

    public static SharingIsCaringFragment newInstance(SharingIsCaringResource sharingIsCaringResource) {
        SharingIsCaringFragment fragment = new SharingIsCaringFragment();
        Bundle args = new Bundle();
        args.putSerializable("sharing_is_caring", sharingIsCaringResource);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saves nothing when the resource is null, so a recreated fragment reads null from the saved
     * state and again takes the finish path in onCreateView.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (sharingIsCaringResource != null) {
            outState.putSerializable("sharing_is_caring", sharingIsCaringResource);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh fragment needs the arguments set by newInstance; after recreation the saved copy
        // is used instead.
        if (savedInstanceState == null) {
            sharingIsCaringResource = (SharingIsCaringResource) getArguments().getSerializable("sharing_is_caring");
        } else {
            sharingIsCaringResource = (SharingIsCaringResource) savedInstanceState.getSerializable("sharing_is_caring");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSharingIsCaringBinding.inflate(inflater, container, false);
        recyclerView = binding.sicRecyclerView;

        mClaimButtonBackground = binding.btnClaim;
        mClaimButton = binding.rlBtnClaim;
        mClaimButtonTextView = binding.txtClaim;
        mTimeRemainingTextView = binding.txtTimeRemaining;
        mDivider = binding.divider;

        // With no resource, the error is recorded and the host activity is finished, but the
        // inflated root is still returned because onCreateView must return a view.
        if (sharingIsCaringResource == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("sharingIsCaringResource is null"));
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            // The listener is attached only in this branch, so claimButtonPressed is never reached
            // through a tap without a resource.
            mClaimButton.setOnClickListener(v -> claimButtonPressed());

            // The setup methods repeat the null check as a guard of their own, so each can be
            // called on its own.
            setupClaimButton();
            setupTimeRemainingTextView();
            setupRecyclerViewAdapter();
        }

        return binding.getRoot();
    }

    private void setupRecyclerViewAdapter() {
        if (sharingIsCaringResource == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the resource's deal list and a callback that receives the text to share
        // for a deal.
        adapter = new SharingIsCaringAdapterSD(getActivity(),
                sharingIsCaringResource.getDeals(),
                shareText -> {
                    // An empty share text is ignored; otherwise a plain-text ACTION_SEND intent is
                    // offered through the system chooser with an empty chooser title.
                    if (!shareText.equals("")) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        startActivity(Intent.createChooser(sendIntent, ""));
                    }
                });
        recyclerView.setAdapter(adapter);
    }

    private void setupClaimButton() {
        if (sharingIsCaringResource == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("sharingIsCaringResource is null"));
            return;
        }
        // The label is always the claim-bonus text; only the background colour changes with the
        // status.
        mClaimButtonTextView.setText(getTranslation("4688.App_sharingIsCaringClaimBonus"));

        // Green only for CAN_CLAIM; every other status, including HAS_TIME_LEFT, gets the lighter
        // gray.
        if (sharingIsCaringResource.getStatus() == SharingIsCaringResource.SharingIsCaringStatus.CAN_CLAIM) {
            mClaimButtonBackground.setBackgroundColor(getResources().getColor(R.color.textGreen));
        } else {
            mClaimButtonBackground.setBackgroundColor(getResources().getColor(R.color.textLighterGray));
        }
    }


    /**
     * Public entry for the claim button. AVAILABLE shows one of two alerts depending on
     * isDealPurchasable(), CAN_CLAIM asks the activity to claim, and HAS_TIME_LEFT explains the
     * wait. Any status not listed here does nothing.
     */
    public void claimButtonPressed() {
        if (sharingIsCaringResource == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("sharingIsCaringResource is null"));
            return;
        }

        SharingIsCaringResource.SharingIsCaringStatus status = sharingIsCaringResource.getStatus();
        switch (status) {
            case AVAILABLE:
                if (sharingIsCaringResource.isDealPurchasable()) {
                    showNoSharingIsCaringBonusAlert();
                } else {
                    showNotForSaleAlert();
                }
                break;
            case CAN_CLAIM:
                // Claiming is left to the host activity; under any other activity type the press
                // has no effect.
                if (getActivity() != null && getActivity() instanceof SharingIsCaringActivity) {
                    ((SharingIsCaringActivity) getActivity()).claimSharingIsCaringBonus();
                }
                break;
            case HAS_TIME_LEFT:
                showWaitToClaimAlert();
                break;
        }
    }

    private void showNoSharingIsCaringBonusAlert() {
        showAlertWithOKButton(getTranslation("5395.App_sharingIsCaringNoBonusDialogTitle"),
                getTranslation("5396.App_sharingIsCaringNoBonusDialogMessage"));
    }

    private void showWaitToClaimAlert() {
        if (sharingIsCaringResource == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("sharingIsCaringResource is null"));
            return;
        }
        // The message is the resource's own remaining-time string, not the day count built in
        // setupTimeRemainingTextView.
        showAlertWithOKButton(getTranslation("5376.App_sicWaitToClaimDialogTitle"),
                sharingIsCaringResource.getSicRemainingToClaimString());
    }


    private void showNotForSaleAlert() {
        showAlertWithOKButton(getTranslation("4703.App_sicDialogNotAvailableTitle"),
                getTranslation("4702.App_sicDialogNotAvailableMessage"));
    }

    /**
     * The dialog is built non-cancelable, so it closes only through the OK button and not by back
     * press or an outside touch.
     */
    private void showAlertWithOKButton(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (dialogInterface, i) -> dialogInterface.dismiss());
        builder.show();
    }

    private void setupTimeRemainingTextView() {
        if (sharingIsCaringResource == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("sharingIsCaringResource is null"));
            return;
        }

        // Three display cases: CAN_CLAIM shows the ready text in the primary colour, HAS_TIME_LEFT
        // shows the days left in the accent colour, and anything else hides both the text and the
        // divider.
        if (sharingIsCaringResource.getStatus() == SharingIsCaringResource.SharingIsCaringStatus.CAN_CLAIM) {
            mTimeRemainingTextView.setVisibility(View.VISIBLE);
            mTimeRemainingTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTimeRemainingTextView.setText(getTranslation("4693.App_sharingIsCaringReadyToClaim"));
            mDivider.setVisibility(View.VISIBLE);
        } else if (sharingIsCaringResource.getStatus() == SharingIsCaringResource.SharingIsCaringStatus.HAS_TIME_LEFT) {
            mTimeRemainingTextView.setVisibility(View.VISIBLE);
            mTimeRemainingTextView.setTextColor(getResources().getColor(R.color.colorAccent));

            String timeText = getTranslation("4692.App_sharingIsCaringTimeLeft");

            // Singular and plural forms are separated by '|'
            String[] plurals = getTranslation("4720.App_sicDayPlural").split("\\|");
            // If the plural translation has fewer than two parts, the time-left text is shown with
            // its :time placeholder unreplaced.
            if (plurals.length >= 2) {
                Integer daysRemainingToClaim = sharingIsCaringResource.getDaysRemainingToClaim();
                // Only exactly 1 takes the singular form; for 3 days the plural part gets :num
                // replaced by "3", and 0 also uses the plural. The result then fills :time in the
                // time-left text.
                String dayString = daysRemainingToClaim == 1 ? plurals[0].replace(":num", "1") : plurals[1].replace(":num", daysRemainingToClaim.toString());
                timeText = timeText.replace(":time", dayString);
            }

            mTimeRemainingTextView.setText(timeText);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mTimeRemainingTextView.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
    }
}
