/*
 * Holds typed references to the payment screen's app bar, toolbar, fragment container and times
 * bottom sheet, plus the nested binding of the included payment sheet. inflate creates the layout
 * and hands its root to bind. bind resolves the five ids in order and wraps the included sheet in
 * its own SheetPaymentBinding. It then either returns the complete binding or throws, naming the
 * first id it could not find.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for activity_payment. The root is the ConstraintLayout container; the payment sheet is
 * the included sheet_payment.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomSheetLayout bottomsheetTimes;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SheetPaymentBinding paymentSheet;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BottomSheetLayout bottomsheetTimes, @NonNull FrameLayout fragmentContainer,
      @NonNull SheetPaymentBinding paymentSheet, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomsheetTimes = bottomsheetTimes;
    this.fragmentContainer = fragmentContainer;
    this.paymentSheet = paymentSheet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params;
    // attachToParent then decides whether it is actually added, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the view it was looking
    // for, and the code after the block reports that id.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomsheetTimes;
      BottomSheetLayout bottomsheetTimes = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetTimes == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.payment_sheet;
      View paymentSheet = ViewBindings.findChildViewById(rootView, id);
      if (paymentSheet == null) {
        break missingId;
      }
      // The included sheet is found as a plain View and then bound by SheetPaymentBinding.bind;
      // anything that call throws propagates out of this method before the toolbar is looked up.
      SheetPaymentBinding binding_paymentSheet = SheetPaymentBinding.bind(paymentSheet);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, appBar, bottomsheetTimes,
          fragmentContainer, binding_paymentSheet, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
