/*
 * Binds the voucher review screen: a FeedbackViewpager, a WormDotsIndicator inside its own
 * container, and a button container with a title text, all under a RelativeLayout root. The
 * inflate overloads produce the tree, and bind resolves the five children in field order, stopping
 * at the first missing one. The binding only stores these views; nothing here connects the
 * indicator to the pager or handles the button.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.FeedbackViewpager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class FragmentVoucherReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final TextView buttonTitleTextView;

  /**
   * Type from the viewpagerdotsindicator library. A view under this id of any other class fails
   * with a ClassCastException at lookup rather than with the missing-view error.
   */
  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final RelativeLayout dotsIndicatorContainer;

  @NonNull
  public final FeedbackViewpager feedbackViewPager;

  private FragmentVoucherReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull TextView buttonTitleTextView,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull RelativeLayout dotsIndicatorContainer,
      @NonNull FeedbackViewpager feedbackViewPager) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonTitleTextView = buttonTitleTextView;
    this.dotsIndicator = dotsIndicator;
    this.dotsIndicatorContainer = dotsIndicatorContainer;
    this.feedbackViewPager = feedbackViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the RelativeLayout root that bind casts.
    // Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_voucher_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherReviewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the first absent view. For
    // example, it names dotsIndicator when buttonContainer and buttonTitleTextView are found but
    // the indicator is not.
    int id;
    missingId: {
      id = R.id.buttonContainer;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonTitleTextView;
      TextView buttonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitleTextView == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.dotsIndicatorContainer;
      RelativeLayout dotsIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.feedbackViewPager;
      FeedbackViewpager feedbackViewPager = ViewBindings.findChildViewById(rootView, id);
      if (feedbackViewPager == null) {
        break missingId;
      }

      return new FragmentVoucherReviewBinding((RelativeLayout) rootView, buttonContainer,
          buttonTitleTextView, dotsIndicator, dotsIndicatorContainer, feedbackViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
