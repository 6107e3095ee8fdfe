/*
 * Shows a company's bankruptcy message with a button that goes back. The message HTML and the
 * company name come from the arguments on first creation and from saved state after recreation.
 * The company name is posted on the event bus as the screen title. A listener passed to
 * newInstance is told true when the fragment attaches and false when it is destroyed or detached.
 */
package app.nl.galralix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.databinding.FragmentCompanyBankruptBinding;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.constant.Alignment;

import java.io.Serializable;

public class CompanyBankruptFragment extends SDBaseFragment {

    /**
     * HTML text of the message, set in onCreate from arguments or saved state and read in
     * onCreateView and onSaveInstanceState.
     */
    private String mMessage;
    /**
     * Set only through setOnBankruptMessageShownListener and never written to a bundle, so a
     * fragment rebuilt by the framework from saved state has no listener and sends no callbacks.
     */
    private OnBankruptMessageShownListener mOnBankruptMessageShownListener;
    private FragmentCompanyBankruptBinding binding;

    public CompanyBankruptFragment() {
        // Required empty public constructor
    }

    public static CompanyBankruptFragment newInstance(String message, String companyName, OnBankruptMessageShownListener onBankruptMessageShownListener) {
        CompanyBankruptFragment fragment = new CompanyBankruptFragment();
        final Bundle bundle = new Bundle();
        // These keys are the ones onCreate reads on first creation.
        bundle.putString("message", message);
        bundle.putString("companyName", companyName);

        fragment.setArguments(bundle);
        // The listener goes on the instance, not into the arguments.
        fragment.setOnBankruptMessageShownListener(onBankruptMessageShownListener);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mOnBankruptMessageShownListener != null) {
            mOnBankruptMessageShownListener.onBankruptMessageShownListener(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String companyName;
        // A null savedInstanceState means first creation, so values come from the arguments.
        // Otherwise they come from what onSaveInstanceState stored.
        if (savedInstanceState == null) {
            mMessage = getArguments().getString("message");
            companyName = getArguments().getString("companyName");
        } else {
            mMessage = savedInstanceState.getString("message");
            companyName = savedInstanceState.getString("companyName");
        }

        // The title event carries the company name instead of a translated string.
        BusProvider.getInstance().post(new SetTitleEventSD(companyName));
    }

    @Override
    public void onResume() {
        super.onResume();

        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOnBankruptMessageShownListener != null) {
            mOnBankruptMessageShownListener.onBankruptMessageShownListener(false);
            // Clearing the reference means onDetach, which runs after onDestroy, finds it null and
            // does not send a second false.
            mOnBankruptMessageShownListener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mOnBankruptMessageShownListener != null) {
            mOnBankruptMessageShownListener.onBankruptMessageShownListener(false);
        }
    }

    public void onGoBackButtonClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCompanyBankruptBinding.inflate(inflater, container, false);

        // Html.fromHtml turns the markup in the message into styled text.
        binding.txtBankruptMessage.setText(Html.fromHtml(mMessage));
        binding.btnGoBack.setText(getTranslation("4093.App_bankruptBackToVouchers"));
        binding.btnGoBack.setOnClickListener(view -> onGoBackButtonClicked());

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("message", mMessage);
        // The company name is not kept in a field, so it is copied from the arguments. The null
        // check guards a fragment created without arguments.
        if (getArguments() != null) {
            outState.putString("companyName", getArguments().getString("companyName"));
        }
    }

    public void setOnBankruptMessageShownListener(final OnBankruptMessageShownListener onBankruptMessageShownListener) {
        mOnBankruptMessageShownListener = onBankruptMessageShownListener;
    }

    /**
     * Reports true while the bankruptcy message is attached and false once it goes away.
     */
    public interface OnBankruptMessageShownListener extends Serializable {
        void onBankruptMessageShownListener(boolean isActive);
    }
}
