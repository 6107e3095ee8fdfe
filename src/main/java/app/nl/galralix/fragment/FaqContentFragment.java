/*
 * Shows one FAQ item: the question as text and the answer as HTML with clickable links. A close
 * button navigates back. The item is read from the arguments on first creation and from saved
 * state after recreation, and onSaveInstanceState writes it back under the same key.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.nl.galralix.databinding.FragmentFaqcontentBinding;
import app.nl.galralix.models.resources.customerservice.FAQItem;

public class FaqContentFragment extends Fragment {

    private FAQItem faqItem;

    public FaqContentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments once the fragment has been recreated.
        if (savedInstanceState != null) {
            faqItem = (FAQItem) savedInstanceState.getSerializable("faqItem");
        } else {
            faqItem = (FAQItem) getArguments().getSerializable("faqItem");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFaqcontentBinding binding = FragmentFaqcontentBinding.inflate(inflater, container, false);

        // With no item, the layout stays empty and the close button gets no click listener.
        if (faqItem != null) {
            binding.txtQuestion.setText(faqItem.getQuestion());
            // LinkMovementMethod makes the links in the HTML answer respond to taps.
            binding.txtAnswer.setMovementMethod(LinkMovementMethod.getInstance());
            binding.txtAnswer.setText(Html.fromHtml(faqItem.getAnswer()));
            binding.imgClose.setOnClickListener(view -> onCloseButtonClicked());
        }

        return binding.getRoot();
    }

    public static FaqContentFragment newInstance(FAQItem faqItem) {
        FaqContentFragment fragment = new FaqContentFragment();
        Bundle bundle = new Bundle();
        // The item is stored as Serializable under the key onCreate reads.
        bundle.putSerializable("faqItem", faqItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("faqItem", faqItem);
        super.onSaveInstanceState(outState);
    }

    public void onCloseButtonClicked() {
        // Closing works like pressing back in the hosting activity.
        getActivity().onBackPressed();
    }
}
