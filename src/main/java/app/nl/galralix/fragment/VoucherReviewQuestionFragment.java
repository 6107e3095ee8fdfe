/*
 * Shows one review question and reports each star change. newInstance puts the texts, the page
 * index, the star count and the labels in the arguments and keeps the listener on the instance.
 * onCreate reads them back, and onCreateView fills the views and attaches the rating listener. The
 * current rating is saved in onSaveInstanceState and read again in onCreate.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.databinding.FragmentReviewQuestionBinding;
import app.nl.galralix.models.resources.CompanyReviewDetailResource;

import java.io.Serializable;

/**
 * One review page: a category, its question and a star rating. Each rating is passed on with the
 * page's index, and the label of the chosen number of stars is shown under the stars.
 */
public class VoucherReviewQuestionFragment extends SDBaseFragment {
    /**
     * Set in onCreateView from the view binding; null before that.
     */
    RatingBar mRatingBar;
    TextView mCategoryTextView;
    TextView mQuestionTextView;
    TextView mRatingTextView;

    private String mCategory;
    private String mQuestion;
    private int mIndex;
    private int mNumStars;
    /**
     * Whole stars from 0 up to mNumStars; 0 until the user rates or a saved value is restored.
     */
    private int mRating;
    private CompanyReviewDetailResource.Ratings mRatingLabels;
    private OnQuestionRatedListener mOnQuestionRatedListener;

    public interface OnQuestionRatedListener extends Serializable {
        void onQuestionRated(int index, int rating);
    }

    /**
     * The listener is kept only on this instance; a page rebuilt by the system passes ratings to
     * no one.
     */
    public static VoucherReviewQuestionFragment newInstance(String category, String question, int index, int numStars, CompanyReviewDetailResource.Ratings ratingLabels, OnQuestionRatedListener listener) {
        VoucherReviewQuestionFragment fragment = new VoucherReviewQuestionFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("question", question);
        args.putInt("index", index);
        args.putInt("numStars", numStars);
        args.putSerializable("ratingLabels", ratingLabels);
        fragment.setArguments(args);
        fragment.mOnQuestionRatedListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults below apply: empty texts, index 0, four stars and no
        // labels, so every label is empty.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mCategory = args.getString("category", "");
        mQuestion = args.getString("question", "");
        mIndex = args.getInt("index");
        mNumStars = args.getInt("numStars", 4);
        mRatingLabels = (CompanyReviewDetailResource.Ratings) args.getSerializable("ratingLabels");
        // Only the rating is restored here; every other value comes from the arguments again.
        mRating = savedInstanceState != null ? savedInstanceState.getInt("rating") : 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentReviewQuestionBinding binding = FragmentReviewQuestionBinding.inflate(inflater, container, false);
        mRatingBar = binding.ratingbar;
        mCategoryTextView = binding.categoryTextView;
        mQuestionTextView = binding.questionTextView;
        mRatingTextView = binding.ratingTextView;

        mCategoryTextView.setText(mCategory);
        mQuestionTextView.setText(mQuestion);
        mRatingBar.setNumStars(mNumStars);
        // A step of 1 keeps ratings to whole stars.
        mRatingBar.setStepSize(1f);
        // The rating is set before the listener is attached, so restoring it reports nothing to
        // the listener.
        mRatingBar.setRating(mRating);
        mRatingTextView.setText(getRatingLabel(mRating));
        // fromUser is not checked, so a rating set in code after this point is reported as well.
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // With whole steps the rating is already integral; e.g. 3.0f gives 3.
            mRating = Math.round(rating);
            mRatingTextView.setText(getRatingLabel(mRating));
            if (mOnQuestionRatedListener != null) {
                mOnQuestionRatedListener.onQuestionRated(mIndex, mRating);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeps the rating across recreation under the key that onCreate reads.
        outState.putInt("rating", mRating);
        super.onSaveInstanceState(outState);
    }

    /**
     * Maps 1 to 4 stars to the matching label. Zero stars, five or more stars, a missing label or
     * missing labels all give an empty string; e.g. with numStars set to 5, a five-star rating
     * shows no label.
     */
    private String getRatingLabel(int stars) {
        if (mRatingLabels == null) return "";
        String label;
        switch (stars) {
            case 1:
                label = mRatingLabels.getOneStar();
                break;
            case 2:
                label = mRatingLabels.getTwoStars();
                break;
            case 3:
                label = mRatingLabels.getThreeStars();
                break;
            case 4:
                label = mRatingLabels.getFourStars();
                break;
            default:
                label = "";
        }
        return label != null ? label : "";
    }
}
