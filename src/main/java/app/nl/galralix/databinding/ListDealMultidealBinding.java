/*
 * Binds the views of the list_deal_multideal layout to typed fields so callers reach them without
 * their own id lookups. Both inflate overloads create the view tree and hand it to bind, and a
 * caller that already holds an inflated view can call bind directly. bind looks up each required
 * child under the root and only then calls the private constructor. The root view doubles as the
 * rootLayout field, and an absent child ends binding with a NullPointerException naming that id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ListDealMultidealBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout clMultidealItemContainer;

  @NonNull
  public final TextView dealMultiDealTitle;

  @NonNull
  public final RadioButton rbMultidealItem;

  /**
   * Same object as the root view: bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final RecyclerView rvMultiDeals;

  private ListDealMultidealBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout clMultidealItemContainer, @NonNull TextView dealMultiDealTitle,
      @NonNull RadioButton rbMultidealItem, @NonNull LinearLayoutCompat rootLayout,
      @NonNull RecyclerView rvMultiDeals) {
    this.rootView = rootView;
    this.clMultidealItemContainer = clMultidealItemContainer;
    this.dealMultiDealTitle = dealMultiDealTitle;
    this.rbMultidealItem = rbMultidealItem;
    this.rootLayout = rootLayout;
    this.rvMultiDeals = rvMultiDeals;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDealMultidealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null unless attachToParent is true, since it is only used to add the new view
   * and to give the inflater a parent for layout parameters.
   */
  @NonNull
  public static ListDealMultidealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters; attaching
    // happens in the next step, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_deal_multideal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDealMultidealBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_multideal_item_container;
      LinearLayout clMultidealItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMultidealItemContainer == null) {
        break missingId;
      }

      id = R.id.deal_multi_deal_title;
      TextView dealMultiDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealMultiDealTitle == null) {
        break missingId;
      }

      id = R.id.rb_multideal_item;
      RadioButton rbMultidealItem = ViewBindings.findChildViewById(rootView, id);
      if (rbMultidealItem == null) {
        break missingId;
      }

      // The cast runs after three lookups, so a root that is not a LinearLayoutCompat raises
      // ClassCastException only once those children have been found.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.rv_multi_deals;
      RecyclerView rvMultiDeals = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiDeals == null) {
        break missingId;
      }

      return new ListDealMultidealBinding((LinearLayoutCompat) rootView, clMultidealItemContainer,
          dealMultiDealTitle, rbMultidealItem, rootLayout, rvMultiDeals);
    }
    // Reached only through a break, so id still holds the lookup that failed; a missing
    // rv_multi_deals, for instance, puts its full resource name, in the package:id/entry form, at
    // the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
