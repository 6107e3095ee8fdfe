/*
 * Maps the item_payment_recurring layout, whose root is a SwipeLayout, onto ten typed children.
 * inflate builds the tree and delegates to bind, which resolves each child by id in a fixed order
 * and throws a NullPointerException naming the first one that is absent. The swipe field and the
 * root are the same object, taken by casting rootView rather than by lookup. A binding is
 * constructed only once every lookup has succeeded, so none of its public fields is null.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.daimajia.swipe.SwipeLayout;

public final class ItemPaymentRecurringBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout, so getRoot gives callers that type directly without a cast.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout linearLayoutMultiLine;

  @NonNull
  public final LinearLayout llRecurring;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView txtMeta;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ItemPaymentRecurringBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull FrameLayout btnDelete, @NonNull View divider,
      @NonNull ImageView imgDisclosure, @NonNull ImageView imgLogo,
      @NonNull LinearLayout linearLayoutMultiLine, @NonNull LinearLayout llRecurring,
      @NonNull SwipeLayout swipe, @NonNull TextView txtMeta, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.btnDelete = btnDelete;
    this.divider = divider;
    this.imgDisclosure = imgDisclosure;
    this.imgLogo = imgLogo;
    this.linearLayoutMultiLine = linearLayoutMultiLine;
    this.llRecurring = llRecurring;
    this.swipe = swipe;
    this.txtMeta = txtMeta;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentRecurringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentRecurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false, with parent used only for layout
    // params. Attaching by hand then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_payment_recurring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentRecurringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_wrapper;
      // The children are looked up in alphabetical order of field name, and the first null found
      // decides which id is reported.
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.linear_layout_multi_line;
      LinearLayout linearLayoutMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMultiLine == null) {
        break missingId;
      }

      id = R.id.ll_recurring;
      LinearLayout llRecurring = ViewBindings.findChildViewById(rootView, id);
      if (llRecurring == null) {
        break missingId;
      }

      // swipe is the root itself, which findChildViewById never returns, hence the cast. A root
      // that is not a SwipeLayout throws ClassCastException here, after the first seven lookups
      // have already passed.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.txt_meta;
      TextView txtMeta = ViewBindings.findChildViewById(rootView, id);
      if (txtMeta == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView and swipe are passed as the same reference, so getRoot() == swipe holds for every
      // binding.
      return new ItemPaymentRecurringBinding((SwipeLayout) rootView, bottomWrapper, btnDelete,
          divider, imgDisclosure, imgLogo, linearLayoutMultiLine, llRecurring, swipe, txtMeta,
          txtSubtitle, txtTitle);
    }
    // For example, if every view up to txt_meta is found but txt_subtitle is not, id holds
    // R.id.txt_subtitle and the message ends with package:id/txt_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
