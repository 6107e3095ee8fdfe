/*
 * Binds the item_lmd_filter_section layout, whose root is a LinearLayout, to five typed child
 * views: a container, two image views, a RecyclerView and a text view. inflate and bind share one
 * path: inflate creates the tree, and bind resolves the children by id in declaration order. If a
 * child is missing, bind fails with a NullPointerException that names the first missing id. Each
 * field is final and set once.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemLmdFilterSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not a Button widget, so only LinearLayout and View methods apply to
   * it.
   */
  @NonNull
  public final LinearLayout btnChangeNumberOfPersons;

  @NonNull
  public final ImageView imgBtnMin;

  @NonNull
  public final ImageView imgBtnPlus;

  /**
   * bind sets neither an adapter nor a layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextView txtNumberOfPersons;

  private ItemLmdFilterSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnChangeNumberOfPersons, @NonNull ImageView imgBtnMin,
      @NonNull ImageView imgBtnPlus, @NonNull RecyclerView rvDays,
      @NonNull TextView txtNumberOfPersons) {
    this.rootView = rootView;
    this.btnChangeNumberOfPersons = btnChangeNumberOfPersons;
    this.imgBtnMin = imgBtnMin;
    this.imgBtnPlus = imgBtnPlus;
    this.rvDays = rvDays;
    this.txtNumberOfPersons = txtNumberOfPersons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLmdFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLmdFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the new root; attaching is a separate step that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lmd_filter_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLmdFilterSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If img_btn_min is present but img_btn_plus is not, the block exits with id set to
    // R.id.img_btn_plus, and the exception names that id.
    missingId: {
      id = R.id.btn_change_number_of_persons;
      LinearLayout btnChangeNumberOfPersons = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNumberOfPersons == null) {
        break missingId;
      }

      id = R.id.img_btn_min;
      ImageView imgBtnMin = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnMin == null) {
        break missingId;
      }

      id = R.id.img_btn_plus;
      ImageView imgBtnPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPlus == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.txt_number_of_persons;
      TextView txtNumberOfPersons = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberOfPersons == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups; a root of another type
      // throws ClassCastException.
      return new ItemLmdFilterSectionBinding((LinearLayout) rootView, btnChangeNumberOfPersons,
          imgBtnMin, imgBtnPlus, rvDays, txtNumberOfPersons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
