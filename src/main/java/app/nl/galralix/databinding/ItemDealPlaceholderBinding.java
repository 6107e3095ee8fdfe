/*
 * Binds the deal placeholder layout, a RelativeLayout root containing an image inside a
 * PercentRelativeLayout wrapper, four plain views named placeholder1 to placeholder4, and a
 * discount TextView. inflate builds the view tree and delegates to bind. bind keeps the root
 * itself as cv, resolves seven child ids in order, and throws with the resource name of the first
 * missing child.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemDealPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view again under another name; bind assigns it from the root cast.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final ImageView imageDeal;

  @NonNull
  public final PercentRelativeLayout imageWrapper;

  /**
   * Typed only as View, so callers get no subclass-specific API for these four children.
   */
  @NonNull
  public final View placeholder1;

  @NonNull
  public final View placeholder2;

  @NonNull
  public final View placeholder3;

  @NonNull
  public final View placeholder4;

  @NonNull
  public final TextView txtDiscount;

  private ItemDealPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cv, @NonNull ImageView imageDeal,
      @NonNull PercentRelativeLayout imageWrapper, @NonNull View placeholder1,
      @NonNull View placeholder2, @NonNull View placeholder3, @NonNull View placeholder4,
      @NonNull TextView txtDiscount) {
    this.rootView = rootView;
    this.cv = cv;
    this.imageDeal = imageDeal;
    this.imageWrapper = imageWrapper;
    this.placeholder1 = placeholder1;
    this.placeholder2 = placeholder2;
    this.placeholder3 = placeholder3;
    this.placeholder4 = placeholder4;
    this.txtDiscount = txtDiscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater only uses the parent, when present, for layout params; the
    // view is added below only when requested.
    View root = inflater.inflate(R.layout.item_deal_placeholder, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast rather than looked up, so the root can never be reported missing; a root of another
      // type throws ClassCastException.
      RelativeLayout cv = (RelativeLayout) rootView;

      id = R.id.image_deal;
      ImageView imageDeal = ViewBindings.findChildViewById(rootView, id);
      if (imageDeal == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      PercentRelativeLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      // The four placeholder lookups run in numeric order, so when several are absent the
      // lowest-numbered one is named in the exception.
      id = R.id.placeholder1;
      View placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = R.id.placeholder2;
      View placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = R.id.placeholder3;
      View placeholder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder3 == null) {
        break missingId;
      }

      id = R.id.placeholder4;
      View placeholder4 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder4 == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      // Only reached with every lookup non-null, which is what lets all fields carry @NonNull.
      return new ItemDealPlaceholderBinding((RelativeLayout) rootView, cv, imageDeal, imageWrapper,
          placeholder1, placeholder2, placeholder3, placeholder4, txtDiscount);
    }
    // id keeps the value set just before the failing check. For example, it is R.id.txt_discount
    // when only the discount text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
