/*
 * Binds the gift box package layout: a CoordinatorLayout root with a footer, a deals Button, an
 * ImageView, a TextInput for a personal message, and a CoordinatorLayout used as a print button
 * with its label. bind looks up five children by id in order and builds the binding only when
 * every one is found; otherwise it throws with the first missing id. mainView is not looked up; it
 * is the root itself, so rootView and mainView always refer to the same view.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class FragmentGiftboxPackageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout footerWrapper;

  @NonNull
  public final Button goToDealsButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CoordinatorLayout mainView;

  /**
   * Typed as the custom TextInput, so the view under personalMessageInput must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInput personalMessageInput;

  /**
   * Although named printButton, this field is a CoordinatorLayout container; its label
   * printTextView is bound as a separate field.
   */
  @NonNull
  public final CoordinatorLayout printButton;

  @NonNull
  public final TextView printTextView;

  private FragmentGiftboxPackageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout footerWrapper, @NonNull Button goToDealsButton,
      @NonNull ImageView imageView2, @NonNull CoordinatorLayout mainView,
      @NonNull TextInput personalMessageInput, @NonNull CoordinatorLayout printButton,
      @NonNull TextView printTextView) {
    this.rootView = rootView;
    this.footerWrapper = footerWrapper;
    this.goToDealsButton = goToDealsButton;
    this.imageView2 = imageView2;
    this.mainView = mainView;
    this.personalMessageInput = personalMessageInput;
    this.printButton = printButton;
    this.printTextView = printTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftboxPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftboxPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the CoordinatorLayout root, which bind requires for its casts.
    View root = inflater.inflate(R.layout.fragment_giftbox_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftboxPackageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id checks follow field order, except mainView, which needs no lookup and so cannot
    // trigger the break. For example, if imageView2 is missing, personalMessageInput, printButton
    // and printTextView are never searched.
    missingId: {
      id = R.id.footer_wrapper;
      LinearLayout footerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (footerWrapper == null) {
        break missingId;
      }

      id = R.id.goToDealsButton;
      Button goToDealsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToDealsButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // mainView is the root cast to CoordinatorLayout, so a root of another type throws
      // ClassCastException here, before personalMessageInput is checked.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.personalMessageInput;
      TextInput personalMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageInput == null) {
        break missingId;
      }

      id = R.id.printButton;
      CoordinatorLayout printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.printTextView;
      TextView printTextView = ViewBindings.findChildViewById(rootView, id);
      if (printTextView == null) {
        break missingId;
      }

      return new FragmentGiftboxPackageBinding((CoordinatorLayout) rootView, footerWrapper,
          goToDealsButton, imageView2, mainView, personalMessageInput, printButton, printTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
