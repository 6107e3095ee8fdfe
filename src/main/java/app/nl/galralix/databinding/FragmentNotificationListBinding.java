/*
 * Binds the fragment_notification_list layout: a RelativeLayout root with two Buttons, a
 * FloatingActionButton, a SwipeMenuListView, two LinearLayouts and a TextView. bind finds all
 * seven by id under the root and stores them as public final fields; inflate only creates the tree
 * and passes it on. bind either returns a fully populated binding or throws NullPointerException
 * naming the first missing id, so no field is ever null on a returned instance.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentNotificationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCity;

  /**
   * A second Button with its own id, btn_add_city_2. It is required separately, and bind throws if
   * either button is absent.
   */
  @NonNull
  public final Button btnAddCity2;

  @NonNull
  public final LinearLayout emptyListview;

  @NonNull
  public final FloatingActionButton fabAddCity;

  @NonNull
  public final SwipeMenuListView listView;

  @NonNull
  public final LinearLayout llListviewWrapper;

  @NonNull
  public final TextView txtEmptyView;

  private FragmentNotificationListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddCity, @NonNull Button btnAddCity2,
      @NonNull LinearLayout emptyListview, @NonNull FloatingActionButton fabAddCity,
      @NonNull SwipeMenuListView listView, @NonNull LinearLayout llListviewWrapper,
      @NonNull TextView txtEmptyView) {
    this.rootView = rootView;
    this.btnAddCity = btnAddCity;
    this.btnAddCity2 = btnAddCity2;
    this.emptyListview = emptyListview;
    this.fabAddCity = fabAddCity;
    this.listView = listView;
    this.llListviewWrapper = llListviewWrapper;
    this.txtEmptyView = txtEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root. The given parent is used only
    // for that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    // Needs a non-null parent whenever attachToParent is true; a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in the order below. The id variable is updated before each one, so a break
    // leaves the failing id for the message after the block.
    missingId: {
      id = R.id.btn_add_city;
      Button btnAddCity = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCity == null) {
        break missingId;
      }

      id = R.id.btn_add_city_2;
      Button btnAddCity2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCity2 == null) {
        break missingId;
      }

      id = R.id.empty_listview;
      LinearLayout emptyListview = ViewBindings.findChildViewById(rootView, id);
      if (emptyListview == null) {
        break missingId;
      }

      id = R.id.fab_add_city;
      FloatingActionButton fabAddCity = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCity == null) {
        break missingId;
      }

      id = R.id.listView;
      SwipeMenuListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_listview_wrapper;
      LinearLayout llListviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llListviewWrapper == null) {
        break missingId;
      }

      id = R.id.txt_empty_view;
      TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, so bind must be given a
      // root from this layout.
      return new FragmentNotificationListBinding((RelativeLayout) rootView, btnAddCity, btnAddCity2,
          emptyListview, fabAddCity, listView, llListviewWrapper, txtEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
