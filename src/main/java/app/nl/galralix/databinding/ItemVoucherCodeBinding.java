/*
 * Binds the item_voucher_code layout to typed references for its eight child views: three images
 * and five text views. inflate builds the view tree from the layout and passes its root to bind,
 * and bind can also wrap a root built elsewhere. bind checks the children one by one in a fixed
 * order and stops at the first missing one with an exception that names it. Once built, an
 * instance only hands out the same final references, so nothing in it needs to be reset or
 * released.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemVoucherCodeBinding implements ViewBinding {
  /**
   * Always a LinearLayout, because bind casts the passed root to that type before calling the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barCodeImageView;

  @NonNull
  public final ImageView copyCodeImageView;

  @NonNull
  public final TextView copyCodeTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView primaryCodeTextView;

  @NonNull
  public final TextView primaryLabelTextView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView secondaryCodeTextView;

  /**
   * Reached only through bind, after every lookup has succeeded, so no field ever holds null.
   */
  private ItemVoucherCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barCodeImageView, @NonNull ImageView copyCodeImageView,
      @NonNull TextView copyCodeTextView, @NonNull TextView nameTextView,
      @NonNull TextView primaryCodeTextView, @NonNull TextView primaryLabelTextView,
      @NonNull ImageView qrCodeImageView, @NonNull TextView secondaryCodeTextView) {
    this.rootView = rootView;
    this.barCodeImageView = barCodeImageView;
    this.copyCodeImageView = copyCodeImageView;
    this.copyCodeTextView = copyCodeTextView;
    this.nameTextView = nameTextView;
    this.primaryCodeTextView = primaryCodeTextView;
    this.primaryLabelTextView = primaryLabelTextView;
    this.qrCodeImageView = qrCodeImageView;
    this.secondaryCodeTextView = secondaryCodeTextView;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the returned root has no layout params
   * until the caller adds it to a container.
   */
  @NonNull
  public static ItemVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always off in the inflater call. The parent only shapes the root's layout params,
   * and the root is then added here when attachToParent is true. That case needs a non-null
   * parent.
   */
  @NonNull
  public static ItemVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up bar_code_image_view, copy_code_image_view, copy_code_text_view, name_text_view,
   * primary_code_text_view, primary_label_text_view, qr_code_image_view and
   * secondary_code_text_view, in that order. Each assignment to id comes before its lookup, so
   * after a break the variable names exactly the view that was missing.
   */
  @NonNull
  public static ItemVoucherCodeBinding bind(@NonNull View rootView) {
    // On a missing child, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.bar_code_image_view;
      ImageView barCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImageView == null) {
        break missingId;
      }

      id = R.id.copy_code_image_view;
      ImageView copyCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeImageView == null) {
        break missingId;
      }

      id = R.id.copy_code_text_view;
      TextView copyCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.primary_code_text_view;
      TextView primaryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryCodeTextView == null) {
        break missingId;
      }

      id = R.id.primary_label_text_view;
      TextView primaryLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabelTextView == null) {
        break missingId;
      }

      id = R.id.qr_code_image_view;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.secondary_code_text_view;
      TextView secondaryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCodeTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast to LinearLayout can still
      // throw if the layout's root is of another type.
      return new ItemVoucherCodeBinding((LinearLayout) rootView, barCodeImageView,
          copyCodeImageView, copyCodeTextView, nameTextView, primaryCodeTextView,
          primaryLabelTextView, qrCodeImageView, secondaryCodeTextView);
    }
    // Example: if the first six children exist but qr_code_image_view does not, id holds that id
    // here, and the message ends with its resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
