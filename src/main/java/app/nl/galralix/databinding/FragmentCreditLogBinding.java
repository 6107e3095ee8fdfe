/*
 * Binds the credit-log layout, whose RelativeLayout root holds one RecyclerView, to a typed field.
 * Callers either inflate through inflate or wrap an existing view with bind. In both cases the
 * RecyclerView lookup must succeed, or a NullPointerException names the missing id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentCreditLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView creditsRecyclerview;

  private FragmentCreditLogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView creditsRecyclerview) {
    this.rootView = rootView;
    this.creditsRecyclerview = creditsRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is this layout's own view. A parent, when given,
    // only shapes its layout params before the optional addView.
    View root = inflater.inflate(R.layout.fragment_credit_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.credits_recyclerview;
      RecyclerView creditsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (creditsRecyclerview == null) {
        break missingId;
      }

      // With only one required child, reaching this line means credits_recyclerview was found. The
      // RelativeLayout cast can still fail if the root is of another type.
      return new FragmentCreditLogBinding((RelativeLayout) rootView, creditsRecyclerview);
    }
    // Only one id is checked, so a failure here always names credits_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
