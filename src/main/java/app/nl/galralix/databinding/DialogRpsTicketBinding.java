/*
 * Inflates dialog_rps_ticket and binds ten required children of its RelativeLayout root. Among
 * them are two close images, the content and footer containers, a copy-code row with its caption,
 * a negative button, and text views for the price, title and win code. Both inflate overloads hand
 * the root to bind, which resolves the ten ids in a fixed order. The binding is built only when
 * all ten are found; otherwise the first missing id is named in a NullPointerException.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class DialogRpsTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView closeTicket;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView copyCaption;

  @NonNull
  public final Button dialogButtonNegative;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout llCopyCode;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView winCodeTextView;

  /**
   * Takes the root plus ten views in the same order that bind resolves them. A new view in the
   * layout would need a parameter here and a matching lookup in bind.
   */
  private DialogRpsTicketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView closeTicket, @NonNull LinearLayout content, @NonNull TextView copyCaption,
      @NonNull Button dialogButtonNegative, @NonNull LinearLayout footer,
      @NonNull RelativeLayout llCopyCode, @NonNull TextView priceTextView,
      @NonNull TextView titleTextView, @NonNull TextView winCodeTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeTicket = closeTicket;
    this.content = content;
    this.copyCaption = copyCaption;
    this.dialogButtonNegative = dialogButtonNegative;
    this.footer = footer;
    this.llCopyCode = llCopyCode;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
    this.winCodeTextView = winCodeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRpsTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRpsTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach turned off gives root the parent's layout params.
    // It also keeps the returned view as the inflated root, which bind needs to search from.
    View root = inflater.inflate(R.layout.dialog_rps_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRpsTicketBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Ids shared with other layouts, such as content, footer and title_textView, are resolved
    // under this root only. A break at any step skips the rest, so only the first failure is ever
    // reported. For example, a layout lacking both copy_caption and win_code_textView reports
    // copy_caption.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_ticket;
      ImageView closeTicket = ViewBindings.findChildViewById(rootView, id);
      if (closeTicket == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copy_caption;
      TextView copyCaption = ViewBindings.findChildViewById(rootView, id);
      if (copyCaption == null) {
        break missingId;
      }

      id = R.id.dialog_button_negative;
      Button dialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonNegative == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.ll_copy_code;
      RelativeLayout llCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (llCopyCode == null) {
        break missingId;
      }

      id = R.id.price_textView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.win_code_textView;
      TextView winCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (winCodeTextView == null) {
        break missingId;
      }

      // All ten lookups have succeeded at this point. The cast assumes the layout's top-level
      // element is a RelativeLayout.
      return new DialogRpsTicketBinding((RelativeLayout) rootView, closeButton, closeTicket,
          content, copyCaption, dialogButtonNegative, footer, llCopyCode, priceTextView,
          titleTextView, winCodeTextView);
    }
    // id still holds whichever lookup broke out, and getResourceName turns it into the resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
