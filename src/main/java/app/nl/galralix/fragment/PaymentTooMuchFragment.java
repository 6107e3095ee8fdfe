/*
 * Shows a status title and message, taken from a string map passed in the arguments or from
 * translated default texts, with a continue button that ends the host activity. The map is read in
 * onCreate and written back to saved state under the same "fragmentArgs" key. That way a recreated
 * fragment shows the same texts as the first one.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.databinding.FragmentPaymentTooMuchBinding;

import java.util.HashMap;

public class PaymentTooMuchFragment extends SDBaseFragment {

    /**
     * Title/message map, or null when none was passed. It is stored under "fragmentArgs" both in
     * the arguments and in saved state.
     */
    private HashMap<String, String> mFragmentFrags;

    TextView mPaymentStatus;
    TextView mPaymentMessage;
    TextView mContinueText;
    RelativeLayout mContinueButton;

    private FragmentPaymentTooMuchBinding binding;

    public PaymentTooMuchFragment() {
    }

    public static PaymentTooMuchFragment newInstance(HashMap<String, String> frags) {
        PaymentTooMuchFragment paymentTooMuchFragment = new PaymentTooMuchFragment();
        Bundle args = new Bundle();
        args.putSerializable("fragmentArgs", frags);
        paymentTooMuchFragment.setArguments(args);
        return paymentTooMuchFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh creation reads the map set by newInstance. A recreation reads the copy that
        // onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            mFragmentFrags = (HashMap<String, String>) getArguments().getSerializable("fragmentArgs");
        } else {
            mFragmentFrags = (HashMap<String, String>) savedInstanceState.getSerializable("fragmentArgs");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPaymentTooMuchBinding.inflate(getLayoutInflater(), container, false);

        mPaymentStatus = binding.txtPaymentStatus;
        mPaymentMessage = binding.txtPaymentMessage;
        mContinueText = binding.txtContinue;
        mContinueButton = binding.rlBtnContinue;

        mContinueButton.setOnClickListener(v -> onContinueButtonClicked());

        mContinueText.setText(getTranslation("3918.App_continueShopping"));

        // Both keys must be present. A map holding only "title" still falls back to both default
        // texts.
        if (mFragmentFrags != null && mFragmentFrags.containsKey("title") && mFragmentFrags.containsKey("message")) {
            mPaymentStatus.setText(mFragmentFrags.get("title"));
            mPaymentMessage.setText(mFragmentFrags.get("message"));
        } else {
            mPaymentStatus.setText(getTranslation("3991.App_maxBoughtTitle"));
            mPaymentMessage.setText(getTranslation("3966.App_maxBoughtMessage"));
        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("fragmentArgs", mFragmentFrags);
    }

    /**
     * Ends the whole host activity rather than only removing this fragment.
     */
    public void onContinueButtonClicked() {
        getActivity().finish();
    }
}
