/*
 * Wraps the item_voucher_detail_info layout with typed references to its button, icon and two text
 * views. inflate creates the view tree and delegates to bind, and bind can also wrap a root built
 * elsewhere. bind checks the four children in order and throws as soon as one is missing, so a
 * returned binding holds no null reference.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemVoucherDetailInfoBinding implements ViewBinding {
  /**
   * Must be a LinearLayout at runtime, because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView infoMessageTextView;

  @NonNull
  public final TextView infoTitleTextView;

  /**
   * Private, so the non-null guarantee on every field rests on the checks in bind.
   */
  private ItemVoucherDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView iconImageView, @NonNull TextView infoMessageTextView,
      @NonNull TextView infoTitleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.iconImageView = iconImageView;
    this.infoMessageTextView = infoMessageTextView;
    this.infoTitleTextView = infoTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root stays detached and has no container layout params.
   */
  @NonNull
  public static ItemVoucherDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled here rather than by the inflater. Setting it to true with a null
   * parent cannot succeed, because addView is called on the parent.
   */
  @NonNull
  public static ItemVoucherDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks button, icon_image_view, info_message_text_view and info_title_text_view in that order.
   * If, say, icon_image_view is absent, the two text lookups are skipped and the exception names
   * icon_image_view.
   */
  @NonNull
  public static ItemVoucherDetailInfoBinding bind(@NonNull View rootView) {
    // On a missing child, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.info_message_text_view;
      TextView infoMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageTextView == null) {
        break missingId;
      }

      id = R.id.info_title_text_view;
      TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTextView == null) {
        break missingId;
      }

      // Runs only once all four lookups have succeeded.
      return new ItemVoucherDetailInfoBinding((LinearLayout) rootView, button, iconImageView,
          infoMessageTextView, infoTitleTextView);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
