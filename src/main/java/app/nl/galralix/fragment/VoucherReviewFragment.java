/*
 * Runs a step-by-step company review. The review detail, taken from the arguments or from saved
 * state, produces one rating page per question and a final overview page in a pager that cannot be
 * swiped, and a single bottom button moves forward until the last page, where it submits. Each
 * question page reports its score through onQuestionRated, which writes it into the shared review
 * detail, and the request is built from that same object's ratings plus the overview page's
 * remark. Success shows a dialog leading to the deals screen; errors go to the overview page or to
 * a generic dialog.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.ViewPagerAdapter;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.databinding.FragmentVoucherReviewBinding;
import app.nl.galralix.features.whatapp.WhatsAppResponse;
import app.nl.galralix.models.requests.CompanyReviewRequest;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.models.resources.Alert;
import app.nl.galralix.models.resources.CompanyReviewDetailResource;
import app.nl.galralix.models.resources.ErrorType;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.KeyboardUtil;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the rating listener for every question page it creates, so scores come back here
 * identified by question index.
 */
public class VoucherReviewFragment extends SDBaseFragment implements VoucherReviewQuestionFragment.OnQuestionRatedListener {

    /**
     * Receives true when the fragment attaches and false when it is destroyed or detached.
     * newInstance stores it in a field, not in the arguments, so a fragment recreated by the
     * system starts without one.
     */
    public interface OnReviewVoucherShownListener extends Serializable {
        void onReviewVoucherShown(boolean shown);
    }

    /**
     * Holds the questions, labels, ratings, remark and identifier; it is written to saved state
     * under the same key the arguments use.
     */
    private CompanyReviewDetailResource companyReviewDetailResource;
    private ViewPagerAdapter viewPagerAdapter;
    private FragmentVoucherReviewBinding binding;
    private Animation animSlideUp;
    private OnReviewVoucherShownListener onReviewVoucherShownListener;
    /**
     * Assigned only in postCompanyReview; until then the error dialog's OK button skips refocusing
     * the remark.
     */
    private VoucherReviewOverviewFragment voucherReviewOverviewFragment;

    /**
     * Only the review detail goes into the arguments, so only it survives recreation; the listener
     * is kept on this instance alone.
     */
    public static VoucherReviewFragment newInstance(CompanyReviewDetailResource companyReviewDetailResource, OnReviewVoucherShownListener onReviewVoucherShownListener) {
        VoucherReviewFragment fragment = new VoucherReviewFragment();
        Bundle args = new Bundle();
        args.putSerializable("companyReviewDetailResource", companyReviewDetailResource);
        fragment.setArguments(args);
        fragment.setOnReviewVoucherShownListener(onReviewVoucherShownListener);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here because onCreateView starts this animation; getActivity is already set,
        // since onAttach runs before onCreate.
        initAnimation();
        // Saved state wins over the arguments because the saved copy carries the scores already
        // set through onQuestionRated.
        if (savedInstanceState == null) {
            companyReviewDetailResource = (CompanyReviewDetailResource) getArguments().getSerializable("companyReviewDetailResource");
        } else {
            companyReviewDetailResource = (CompanyReviewDetailResource) savedInstanceState.getSerializable("companyReviewDetailResource");
        }
        BusProvider.getInstance().post(new SetTitleEventSD(companyReviewDetailResource.getCompanyName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVoucherReviewBinding.inflate(inflater, container, false);
        binding.buttonTitleTextView.setText(getTranslation("7392.App_writeReviewNextButton"));
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // counter is each page's position and becomes the index it later passes to
        // onQuestionRated; the 4 is passed unchanged to every page.
        int counter = 0;
        for (CompanyReviewDetailResource.Question question : companyReviewDetailResource.getQuestions()) {
            viewPagerAdapter.addFragment(VoucherReviewQuestionFragment.newInstance(question.getCategory(), question.getQuestion(), counter, 4, companyReviewDetailResource.getRatingLabels(), this), "QUESTION");
            counter++;
        }
        // The overview is always the last page, at the index equal to the question count: three
        // questions give pages 0 to 2 and the overview at 3. onPageSelected and postCompanyReview
        // find it through getNumberOfQuestions, which must match that count.
        viewPagerAdapter.addFragment(VoucherReviewOverviewFragment.newInstance(companyReviewDetailResource.getCompanyName(), companyReviewDetailResource.getAverageRating(), companyReviewDetailResource.getRemark()), "QUESTION");
        viewPagerAdapter.notifyDataSetChanged();
        // With swiping off, pages change only through onNextButtonEvent.
        binding.feedbackViewPager.setPagingEnabled(false);
        binding.feedbackViewPager.setAdapter(viewPagerAdapter);
        // The pager is given the index of the last page, so four pages give 3.
        binding.feedbackViewPager.setCount(viewPagerAdapter.getCount() - 1);
        binding.feedbackViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Arriving on the overview page hides the dots, turns the button into the send
                // button and pushes the current average rating into the overview's stars.
                if (position == companyReviewDetailResource.getNumberOfQuestions()) {
                    binding.dotsIndicatorContainer.setVisibility(View.GONE);
                    binding.buttonTitleTextView.setText(getTranslation("7391.App_writeReviewSendFeedbackButton"));
                    VoucherReviewOverviewFragment voucherReviewOverviewFragment = (VoucherReviewOverviewFragment) viewPagerAdapter.getItem(position);
                    voucherReviewOverviewFragment.setAverageRating(companyReviewDetailResource.getAverageRating());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With a single page, as when there are no questions, no dots are shown.
        if (viewPagerAdapter.getCount() > 1) {
            binding.dotsIndicator.setViewPager(binding.feedbackViewPager);
            binding.dotsIndicator.setDotsClickable(false);
            binding.dotsIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.dotsIndicator.setVisibility(View.GONE);
        }
        binding.buttonContainer.setVisibility(View.VISIBLE);
        binding.buttonContainer.setVisibility(View.VISIBLE);
        binding.buttonContainer.startAnimation(animSlideUp);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION);
        // A view holds one click listener, so setting it on each resume replaces the previous one.
        binding.buttonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextButtonEvent();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports false and clears the field, so the later onDetach finds null and does not report
        // a second time.
        if (onReviewVoucherShownListener != null) {
            onReviewVoucherShownListener.onReviewVoucherShown(false);
            onReviewVoucherShownListener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public WhatsAppResponse getWhatsAppButtonConfig() {
        return super.getWhatsAppButtonConfig();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reports false only while a listener is still set.
        if (onReviewVoucherShownListener != null) {
            onReviewVoucherShownListener.onReviewVoucherShown(false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the review detail, including scores entered so far, so that onCreate can restore
        // it.
        outState.putSerializable("companyReviewDetailResource", companyReviewDetailResource);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Reports true as soon as the fragment is attached, before onCreate runs.
        if (onReviewVoucherShownListener != null) {
            onReviewVoucherShownListener.onReviewVoucherShown(true);
        }
    }

    public void onNextButtonEvent() {
        // The custom pager decides whether the current page is the last; there the button submits,
        // elsewhere it advances one page.
        if (binding.feedbackViewPager.isLastQuestion()) {
            postCompanyReview();
        } else {
            binding.feedbackViewPager.goToNextQuestion();
        }
    }

    private void postCompanyReview() {
        // Fetched by the question count, the overview's index, and kept in the field so the
        // response callback and the error dialog can reach it.
        voucherReviewOverviewFragment = (VoucherReviewOverviewFragment) viewPagerAdapter.getItem(companyReviewDetailResource.getNumberOfQuestions());
        CompanyReviewRequest companyReviewRequest = new CompanyReviewRequest(companyReviewDetailResource.getUnique(), voucherReviewOverviewFragment.getRemark(), companyReviewDetailResource.getRatings());
        // The loader is hidden again in both onResponse and onFailure.
        LoaderService.getInstance().show(getActivity());
        Call<Alert> call = RestService.getSDEndPoint().postCompanyReview(companyReviewRequest.getRequest());
        call.enqueue(new Callback<Alert>() {
            @Override
            public void onResponse(@NonNull Call<Alert> call, @NonNull Response<Alert> response) {
                LoaderService.getInstance().hide(getActivity());
                // Retrofit gives a body only for a successful status; otherwise the error body is
                // converted into an APIError.
                if (response.body() != null) {
                    showPlacedReview(response.body());
                } else {
                    APIError apiError = RestService.convertAPIError(response.errorBody());
                    // Only validation errors typed invalid-input go to the overview page, which
                    // marks the remark and shows the server's alert; every other error becomes a
                    // generic dialog, with a missing message or detail replaced by empty text.
                    if (apiError.getStatus() == ErrorType.FAILED_VALIDATION_EXTRA && apiError.getTypeString().equals("invalid-input")) {
                        voucherReviewOverviewFragment.handleError(apiError);
                    } else {
                        String title = (apiError.getMessage() != null) ? apiError.getMessage() : "";
                        String message = (apiError.getDetail() != null) ? apiError.getDetail() : "";
                        showErrorDialog(title, message);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Alert> call, @NonNull Throwable t) {
                LoaderService.getInstance().hide(getActivity());
                // Covers transport failures, where no response exists at all.
                Utils.showErrorDialog(getActivity(), t);
            }
        });
    }

    private void showErrorDialog(String title, String message) {
        // Without an activity no dialog can be built, so the error is only logged.
        if (getActivity() == null) {
            Utils.logGenericErrorIfNeeded(title, message, null);
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (dialogInterface, i) -> {
                    // OK refocuses the remark only while the overview page is visible.
                    if (voucherReviewOverviewFragment != null && voucherReviewOverviewFragment.isVisible()) {
                        voucherReviewOverviewFragment.focusOnRemark();
                    }
                })
                .setMessage(message)
                .setTitle(title)
                .create();
        Activity activity = getActivity();
        // The dialog appears only for a live activity, but the error is logged in every case.
        if (activity != null && !activity.isFinishing()) {
            alertDialog.show();
        }
        Utils.logGenericErrorIfNeeded(title, message, null);
    }

    private void initAnimation() {
        animSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.view_slide_up);
    }

    public void showPlacedReview(@NonNull Alert alert) {
        // The dialog can't be cancelled, so leaving it means pressing OK, which navigates to the
        // deals screen.
        new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setTitle(alert.getTitle())
                .setMessage(alert.getMessage())
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (dialog, which) -> Navigate.goToDeals((AppCompatActivity) getActivity(), null))
                .setCancelable(false)
                .show();
    }

    @Override
    public void onQuestionRated(int index, int rating) {
        // index is the position assigned when the pages were built, so it addresses the same
        // question list; the score stays on that question object and goes into saved state with
        // it.
        companyReviewDetailResource.getQuestions().get(index).setScore(rating);
    }

    public void setOnReviewVoucherShownListener(OnReviewVoucherShownListener onReviewVoucherShownListener) {
        this.onReviewVoucherShownListener = onReviewVoucherShownListener;
    }
}
