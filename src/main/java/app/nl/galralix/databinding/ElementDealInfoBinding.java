/*
 * Gives typed access to the element_deal_info layout, a LinearLayout with two TextViews. inflate
 * passes the new view to bind, which looks up tv_deal_info first and tv_in_short_title second. A
 * missing child stops the lookup and raises a NullPointerException naming its id, so both fields
 * are non-null on any binding returned.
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

public final class ElementDealInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child found under R.id.tv_deal_info; the first lookup bind performs.
   */
  @NonNull
  public final TextView tvDealInfo;

  /**
   * Child found under R.id.tv_in_short_title; searched for only after tvDealInfo was found.
   */
  @NonNull
  public final TextView tvInShortTitle;

  private ElementDealInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDealInfo,
      @NonNull TextView tvInShortTitle) {
    this.rootView = rootView;
    this.tvDealInfo = tvDealInfo;
    this.tvInShortTitle = tvInShortTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementDealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout as the result for bind; the parent is used for layout params
    // and receives the view by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.element_deal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDealInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Both lookups share one exit: the first null breaks out with id still set to that view, so
    // only the first missing child is reported even if both are absent.
    missingId: {
      id = R.id.tv_deal_info;
      TextView tvDealInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDealInfo == null) {
        break missingId;
      }

      id = R.id.tv_in_short_title;
      TextView tvInShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInShortTitle == null) {
        break missingId;
      }

      // Reached once both children are found; the cast requires the root to be a LinearLayout.
      return new ElementDealInfoBinding((LinearLayout) rootView, tvDealInfo, tvInShortTitle);
    }
    // The exception carries the full resource name rather than the bare integer id, so it can be
    // matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
