/*
 * Holds typed references to the views of the activity_app_rating layout, whose root is a
 * ConstraintLayout. inflate() builds the view tree without attaching it, adds the root to the
 * parent only when asked, then hands the root to bind(). bind() looks up each required child by id
 * and stops at the first one that is missing, throwing NullPointerException with that id's
 * resource name. The binding is constructed only when every lookup succeeds.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.EditText;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAppRatingBinding implements ViewBinding {
  /**
   * The root view returned by getRoot(). bind() casts the passed view to ConstraintLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flBtnFeedback;

  /**
   * Typed as the app's own app.nl.galralix.view.EditText, so the layout's view with this id must
   * be of that class.
   */
  @NonNull
  public final EditText inputRemark;

  @NonNull
  public final LinearLayout llWrapperRemark;

  @NonNull
  public final RatingBar ratingbar;

  /**
   * Same object as rootView, because bind() casts the root itself instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAppRatingLabel;

  @NonNull
  public final TextView txtBtnFeedback;

  @NonNull
  public final TextView txtRemarkLabel;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind(), which supplies each view after checking that it
   * is non-null.
   */
  private ActivityAppRatingBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout flBtnFeedback, @NonNull EditText inputRemark,
      @NonNull LinearLayout llWrapperRemark, @NonNull RatingBar ratingbar,
      @NonNull ConstraintLayout rootLayout, @NonNull TextInputLayout tilRemark,
      @NonNull Toolbar toolbar, @NonNull TextView txtAppRatingLabel, @NonNull TextView txtBtnFeedback,
      @NonNull TextView txtRemarkLabel, @NonNull TextView txtScore, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flBtnFeedback = flBtnFeedback;
    this.inputRemark = inputRemark;
    this.llWrapperRemark = llWrapperRemark;
    this.ratingbar = ratingbar;
    this.rootLayout = rootLayout;
    this.tilRemark = tilRemark;
    this.toolbar = toolbar;
    this.txtAppRatingLabel = txtAppRatingLabel;
    this.txtBtnFeedback = txtBtnFeedback;
    this.txtRemarkLabel = txtRemarkLabel;
    this.txtScore = txtScore;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false inflates without attaching, but a non-null parent still supplies layout
    // parameters for the root; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_app_rating, parent, false);
    // If attachToParent is true and the parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRatingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below and skips the
    // constructor call.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fl_btn_feedback;
      FrameLayout flBtnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flBtnFeedback == null) {
        break missingId;
      }

      id = R.id.input_remark;
      EditText inputRemark = ViewBindings.findChildViewById(rootView, id);
      if (inputRemark == null) {
        break missingId;
      }

      id = R.id.ll_wrapper_remark;
      LinearLayout llWrapperRemark = ViewBindings.findChildViewById(rootView, id);
      if (llWrapperRemark == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.til_remark;
      TextInputLayout tilRemark = ViewBindings.findChildViewById(rootView, id);
      if (tilRemark == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_app_rating_label;
      TextView txtAppRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAppRatingLabel == null) {
        break missingId;
      }

      id = R.id.txt_btn_feedback;
      TextView txtBtnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnFeedback == null) {
        break missingId;
      }

      id = R.id.txt_remark_label;
      TextView txtRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarkLabel == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is passed twice, as rootView and as
      // rootLayout.
      return new ActivityAppRatingBinding((ConstraintLayout) rootView, appBar, flBtnFeedback,
          inputRemark, llWrapperRemark, ratingbar, rootLayout, tilRemark, toolbar, txtAppRatingLabel,
          txtBtnFeedback, txtRemarkLabel, txtScore, txtTitle);
    }
    // Example: if til_remark is absent, id still holds R.id.til_remark, and getResourceName
    // returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
