/*
 * Final page of the review flow: shows the average rating as stars tinted by score band, collects
 * a free-text remark and reacts to server validation errors. The parent reads the remark through
 * getRemark and pushes ratings through setAverageRating, both of which use the view binding, so
 * they work only after onCreateView. handleError sets the remark's error state from the server's
 * error and valid field lists, then shows the server alert, whose buttons either open a link or
 * put focus on the remark. The keyboard hooks report the remark as the only input and clear focus
 * when the keyboard hides.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.databinding.FragmentReviewOverviewBinding;
import app.nl.galralix.interfaces.ViewInitializable;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.modules.launchers.IntentLauncher;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoucherReviewOverviewFragment extends SDBaseFragment implements ViewInitializable {
    /**
     * Name and rating come from the arguments on first creation and from saved state after
     * recreation; the remark is read from the arguments only.
     */
    private float mAverageRating;
    private String mCompanyName;
    private String mRemark;

    private FragmentReviewOverviewBinding binding;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("companyName", mCompanyName);
        // Only name and rating are saved; the typed remark is held by the input view.
        outState.putFloat("averageRating", mAverageRating);
        super.onSaveInstanceState(outState);
    }

    /**
     * averageRating must be non-null, since it is unboxed into putFloat.
     */
    public static VoucherReviewOverviewFragment newInstance(String companyName, Float averageRating, String remark) {
        VoucherReviewOverviewFragment fragment = new VoucherReviewOverviewFragment();
        Bundle args = new Bundle();
        args.putString("companyName", companyName);
        args.putString("remark", remark);
        args.putFloat("averageRating", averageRating);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Without arguments the name falls back to empty text, the rating to 0 and the remark
            // to null.
            mCompanyName = ((getArguments() != null) ? getArguments().getString("companyName") : "");
            mAverageRating = ((getArguments() != null) ? getArguments().getFloat("averageRating") : 0.f);
            mRemark = ((getArguments() != null) ? getArguments().getString("remark") : null);
        } else {
            mCompanyName = savedInstanceState.getString("companyName");
            mAverageRating = savedInstanceState.getFloat("averageRating");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReviewOverviewBinding.inflate(inflater, container, false);

        binding.scoreTextView.setText(getTranslation("4271.App_reviewScoreTitle"));
        // The :company placeholder in the translated message is replaced with the company name.
        binding.questionTextView.setText(getTranslation("4270.App_reviewScoreMessage").replace(":company", mCompanyName));

        if (getActivity() != null) {
            int resId;

            // The rating is cut to a whole number to pick a tint: 0 and 1 red, 2 and 3 yellow,
            // anything else green, so 3.9 becomes 3 and is yellow. The tint is chosen only here;
            // setAverageRating later changes the stars but not their color.
            switch ((int) mAverageRating) {
                case 0:
                case 1:
                    resId = ContextCompat.getColor(getActivity(), R.color.textRed);
                    break;
                case 2:
                case 3:
                    resId = ContextCompat.getColor(getActivity(), R.color.textYellow);
                    break;
                default:
                    resId = ContextCompat.getColor(getActivity(), R.color.textGreen);
                    break;
            }

            // Layers 1 and 2 of the rating bar's layered drawable take the tint, and layer 0, the
            // background layer of a standard rating bar drawable, keeps its own color.
            LayerDrawable stars = (LayerDrawable) binding.ratingbar.getProgressDrawable();
            stars.getDrawable(1).setColorFilter(resId, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(resId, PorterDuff.Mode.SRC_ATOP);
        }

        binding.remarkTextInput.setTitle(getTranslation("7469.App_writeReviewDetails"));
        // The remark is prefilled only when the arguments held one.
        if (mRemark != null) {
            binding.remarkTextInput.setText(mRemark);
        }

        // Let the enclosing scroll container keep intercepting touches on the remark input
        binding.remarkTextInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only touch down and up are handled; returning false leaves the event for the
                // input itself to process.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    view.performClick();
                }
                return false;
            }
        });

        binding.ratingbar.setRating(mAverageRating);
        // Registers the content view so keyboard changes reach onKeyboardVisibilityChanged.
        addKeyboardListener(binding.contentView);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(getActivity());
    }

    public void setAverageRating(Float averageRating) {
        // Throws if called before onCreateView, while binding is still null.
        binding.ratingbar.setRating(averageRating);
    }

    public String getRemark() {
        // Returns the current input text, not mRemark, so edits made on this page are included.
        return binding.remarkTextInput.getText();
    }

    public void focusOnRemark() {
        // Only raises the keyboard and leaves focus where it is.
        KeyboardUtil.showKeyboard(getActivity());
    }

    public void handleError(APIError apiError) {
        // Errors are applied before valid fields, so a remark listed in both ends up without an
        // error.
        updateErrorInputFields(apiError);
        updateValidInputFields(apiError);
        showErrorAlertDialog(apiError);

    }

    private void updateErrorInputFields(APIError apiError) {
        if (apiError != null && apiError.getErrors() != null) {
            // Only the remark entry matters here, and null entries are skipped.
            for (String field : apiError.getErrors()) {
                if (field != null && field.equals("remark")) {
                    binding.remarkTextInput.setErrorEnabled(true);
                }
            }
        }
    }

    private void requestFocusOnInputText(APIError apiError) {
        // Focus and keyboard move only when the server names remark as the focus field; a null or
        // empty name does nothing.
        if (apiError != null && apiError.getFocusField() != null && !apiError.getFocusField().equals("")) {
            if (apiError.getFocusField().equals("remark")) {
                binding.remarkTextInput.requestFocus();
                KeyboardUtil.showKeyboard(getActivity());
            }
        }
    }

    private void updateValidInputFields(APIError apiError) {
        if (apiError != null && apiError.getValidFields() != null) {
            for (String field : apiError.getValidFields()) {
                if (field != null && field.equals("remark")) {
                    binding.remarkTextInput.setErrorEnabled(false);
                }
            }
        }
    }

    private void handleCallToAction(APIError apiError) {
        if (apiError != null && apiError.getAlert() != null) {
            // A "link" call to action opens its link in the browser, as on the gift card screen.
            String link = apiError.getAlert().getCallToActionLink();
            // A null link leaves the dialog's click with no effect.
            if (link != null) {
                IntentLauncher.INSTANCE.launchBrowser(link);
            }
        }
    }

    private void showErrorAlertDialog(APIError error) {
        if (getActivity() != null && error != null && error.getAlert() != null) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                    .setTitle(error.getAlert().getTitle())
                    .setMessage(error.getAlert().getMessage())
                    .setCancelable(false);

            // With a call-to-action title the dialog gets two buttons, the action and the positive
            // title as a second choice that refocuses the remark; without one, only the refocusing
            // button remains.
            if (error.getAlert().getCallToActionButton() != null) {
                alertDialog.setPositiveButton(error.getAlert().getCallToActionButton(), (dialogInterface, i) -> {
                    handleCallToAction(error);
                });
                alertDialog.setNegativeButton(error.getAlert().getPositiveButtonTitle(), (dialogInterface, i) -> {
                    requestFocusOnInputText(error);
                });
            } else {
                alertDialog.setPositiveButton(error.getAlert().getPositiveButtonTitle(), (dialogInterface, i) -> {
                    requestFocusOnInputText(error);
                });
            }

            // The dialog is skipped for a finishing activity, but the alert is logged in every
            // case along with the error's code, link and type.
            if (!getActivity().isFinishing()) {
                alertDialog.show();
            }
            Utils.logGenericErrorIfNeeded(error.getAlert().getTitle(), error.getAlert().getMessage(), new HashMap<String, Object>() {{
                put("code", error.getCode());
                put("link", error.getLink());
                put("type", error.getTypeString());
            }});
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
        super.onKeyboardVisibilityChanged(visible);
        // When the keyboard hides, focus is cleared from every input.
        if (!visible) {
            clearAllFocus();
        }
    }

    @Override
    public ArrayList<View> getInputList() {
        // The remark is the only input reported to the keyboard handling.
        return new ArrayList<>(List.of(binding.remarkTextInput));
    }

    @Override
    public Activity getKeyboardListenerContext() {
        return getActivity();
    }
}
