/*
 * Gives typed access to the dropdown_multideal_spinner_item layout, a LinearLayout root holding
 * one TextView. Both inflate overloads end in bind, which looks the text view up by id and throws
 * if it is absent, so every instance holds a non-null txtMultiDeal.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class DropdownMultidealSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's children under R.id.txt_multi_deal and fixed for the life of the
   * binding.
   */
  @NonNull
  public final TextView txtMultiDeal;

  private DropdownMultidealSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtMultiDeal) {
    this.rootView = rootView;
    this.txtMultiDeal = txtMultiDeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownMultidealSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownMultidealSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated view itself rather than the
    // parent, while a non-null parent still supplies layout params; the view is then added by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_multideal_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownMultidealSpinnerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.txt_multi_deal;
      TextView txtMultiDeal = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiDeal == null) {
        break missingId;
      }

      return new DropdownMultidealSpinnerItemBinding((LinearLayout) rootView, txtMultiDeal);
    }
    // getResourceName returns the full name, such as app.nl.galralix:id/txt_multi_deal, so the
    // message shows exactly which id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
