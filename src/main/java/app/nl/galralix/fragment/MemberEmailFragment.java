/*
 * Asks for an e-mail address and then repeats a Facebook login with it. The Facebook token and id
 * arrive in a serializable map argument, which is saved with the instance state and restored in
 * onCreate, so both survive recreation. The update button validates the typed address and passes
 * it, with the stored token and id, to LoginManager.facebookLogin.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.databinding.FragmentMemberEmailBinding;
import app.nl.galralix.services.LoginManager;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

public class MemberEmailFragment extends SDBaseFragment {

    private FragmentMemberEmailBinding binding;

    TextView mEmailDescription;
    TextInputLayout mEmailTil;
    TextView mEmailInput;
    Button mButton;

    /**
     * Holds the "facebookToken" and "facebookId" entries read when the button is pressed.
     */
    private HashMap<String, String> mFragmentArgs;

    public static MemberEmailFragment newInstance(HashMap<String, String> hashMap) {
        MemberEmailFragment fragment = new MemberEmailFragment();
        Bundle args = new Bundle();
        args.putSerializable("fragmentArgs", hashMap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("fragmentArgs", mFragmentArgs);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A first creation reads the arguments, so the fragment must be built with newInstance; a
        // recreation reads the copy saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            mFragmentArgs = (HashMap<String, String>) getArguments().getSerializable("fragmentArgs");
        } else {
            mFragmentArgs = (HashMap<String, String>) savedInstanceState.getSerializable("fragmentArgs");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMemberEmailBinding.inflate(inflater, container, false);

        mEmailDescription = binding.txtEmailDescription;
        mEmailTil = binding.tilEmail;
        mEmailInput = binding.inputEmail;
        mButton = binding.btnUpdate;

        mButton.setOnClickListener(v -> onButtonUpdateClicked());

        mEmailDescription.setText(getTranslation("4239.App_registerEmailAddressNeeded"));
        mEmailTil.setHint(getTranslation("3410.App_appEmailPlaceholder"));
        mButton.setText(getTranslation("4238.App_activationMailSendTitle"));

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onButtonUpdateClicked() {
        String newMail = mEmailInput.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(newMail).matches()) {
            mEmailTil.setError(getTranslation("3406.App_appErrorWrongEmail"));
            return;
        }

        // Clears an error left by an earlier invalid attempt.
        mEmailTil.setError(null);

        // Passes the trimmed address together with the token and id from the saved argument map.
        LoginManager.getInstance().facebookLogin(
                (AppCompatActivity) getActivity(),
                newMail,
                null,
                mFragmentArgs.get("facebookToken"),
                mFragmentArgs.get("facebookId"),
                1
        );
    }
}
