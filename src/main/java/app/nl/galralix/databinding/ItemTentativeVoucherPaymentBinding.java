/*
 * Binds the item_tentative_voucher_payment layout, a LinearLayout with title and value text pairs
 * for amount, bank account, account name and reference, plus an info text and a print button.
 * inflate builds the view tree and hands it to bind. bind resolves ten required children in a
 * fixed order and passes them to the private constructor. Lookup stops at the first child not
 * found and the exception names that child's id, so callers get either a binding with every field
 * filled or no binding at all.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemTentativeVoucherPaymentBinding implements ViewBinding {
  /**
   * Root LinearLayout handed out by getRoot. Unlike the children, it has no public field of its
   * own.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Titles and values come in pairs, and each half has its own required id, so a layout lacking
   * either half fails binding.
   */
  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView bankAccountNameTitle;

  @NonNull
  public final TextView bankAccountNameValue;

  @NonNull
  public final TextView bankAccountTitle;

  @NonNull
  public final TextView bankAccountValue;

  @NonNull
  public final TextView info;

  /**
   * Typed as Button, so the view with id printButton must be a Button or a subclass, since the
   * lookup result is cast on assignment.
   */
  @NonNull
  public final Button printButton;

  @NonNull
  public final TextView referenceTitle;

  @NonNull
  public final TextView referenceValue;

  /**
   * Only bind calls this, after every child has been found, so no argument is null.
   */
  private ItemTentativeVoucherPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTitle, @NonNull TextView amountValue,
      @NonNull TextView bankAccountNameTitle, @NonNull TextView bankAccountNameValue,
      @NonNull TextView bankAccountTitle, @NonNull TextView bankAccountValue, @NonNull TextView info,
      @NonNull Button printButton, @NonNull TextView referenceTitle,
      @NonNull TextView referenceValue) {
    this.rootView = rootView;
    this.amountTitle = amountTitle;
    this.amountValue = amountValue;
    this.bankAccountNameTitle = bankAccountNameTitle;
    this.bankAccountNameValue = bankAccountNameValue;
    this.bankAccountTitle = bankAccountTitle;
    this.bankAccountValue = bankAccountValue;
    this.info = info;
    this.printButton = printButton;
    this.referenceTitle = referenceTitle;
    this.referenceValue = referenceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTentativeVoucherPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and the caller must add
    // getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTentativeVoucherPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attachToParent is set,
    // addView then appends it as the parent's last child.
    View root = inflater.inflate(R.layout.item_tentative_voucher_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTentativeVoucherPaymentBinding bind(@NonNull View rootView) {
    // On a missing required child, breaks out and reports the id looked up last.
    int id;
    // The order of lookups matters only for the error: the first absent id in this sequence is the
    // one reported, even if later ones are absent too.
    missingId: {
      id = R.id.amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.amount_value;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.bank_account_name_title;
      TextView bankAccountNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNameTitle == null) {
        break missingId;
      }

      id = R.id.bank_account_name_value;
      TextView bankAccountNameValue = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNameValue == null) {
        break missingId;
      }

      id = R.id.bank_account_title;
      TextView bankAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTitle == null) {
        break missingId;
      }

      id = R.id.bank_account_value;
      TextView bankAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountValue == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // This id is camelCase, unlike its snake_case neighbours, and must match the layout's
      // spelling exactly.
      id = R.id.printButton;
      Button printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.reference_title;
      TextView referenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (referenceTitle == null) {
        break missingId;
      }

      id = R.id.reference_value;
      TextView referenceValue = ViewBindings.findChildViewById(rootView, id);
      if (referenceValue == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-LinearLayout root with all
      // children present throws ClassCastException here.
      return new ItemTentativeVoucherPaymentBinding((LinearLayout) rootView, amountTitle,
          amountValue, bankAccountNameTitle, bankAccountNameValue, bankAccountTitle,
          bankAccountValue, info, printButton, referenceTitle, referenceValue);
    }
    // Example: if only info and printButton are absent, the block breaks at info, so the message
    // names info and printButton goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
