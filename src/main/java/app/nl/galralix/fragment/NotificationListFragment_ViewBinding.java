/*
 * Binds a NotificationListFragment to its swipe-menu list, the list wrapper, the empty-state views
 * and three controls for adding a city. The floating action button calls
 * showNotificationCitySelector, and the two buttons call onAddCityButtonClicked and
 * onAddCityButtonClicked2; all three use debounced listeners. unbind nulls the seven fields and
 * detaches the listeners, and it can run only once.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class NotificationListFragment_ViewBinding implements Unbinder {
  private NotificationListFragment target;

  private View fabAddCityClickView;

  private View btnAddCityClickView;

  private View btnAddCity2ClickView;

  public NotificationListFragment_ViewBinding(final NotificationListFragment target, View source) {
    this.target = target;

    View view;
    // This lookup is optional: the list, the wrapper and the empty-state fields are null when the
    // layout lacks those ids, so the fragment has to check them before use.
    target.mListViewWrapper = Utils.findOptionalViewAsType(source, R.id.ll_listview_wrapper, "field 'mListViewWrapper'", LinearLayout.class);
    target.mListView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'mListView'", SwipeMenuListView.class);
    // The three add-city controls are required. Each found view is cast into its field and kept in
    // a private field for unbind.
    view = Utils.findRequiredView(source, R.id.fab_add_city, "method 'showNotificationCitySelector'");
    target.mFabAddCity = Utils.castView(view, R.id.fab_add_city, "field 'mFabAddCity'", FloatingActionButton.class);
    fabAddCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotificationCitySelector();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_city, "method 'onAddCityButtonClicked'");
    target.mButtonAddCity = Utils.castView(view, R.id.btn_add_city, "field 'mButtonAddCity'", Button.class);
    btnAddCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCityButtonClicked();
      }
    });
    // The second button has its own handler, onAddCityButtonClicked2, separate from the first
    // button's.
    view = Utils.findRequiredView(source, R.id.btn_add_city_2, "method 'onAddCityButtonClicked2'");
    target.mButtonAddCity2 = Utils.castView(view, R.id.btn_add_city_2, "field 'mButtonAddCity2'", Button.class);
    btnAddCity2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCityButtonClicked2();
      }
    });
    target.mEmptyList = Utils.findOptionalViewAsType(source, R.id.empty_listview, "field 'mEmptyList'", LinearLayout.class);
    target.mEmptyText = Utils.findOptionalViewAsType(source, R.id.txt_empty_view, "field 'mEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationListFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListViewWrapper = null;
    target.mListView = null;
    target.mFabAddCity = null;
    target.mButtonAddCity = null;
    target.mButtonAddCity2 = null;
    target.mEmptyList = null;
    target.mEmptyText = null;

    // Removing the listeners releases the fragment reference that each anonymous listener
    // captured.
    fabAddCityClickView.setOnClickListener(null);
    fabAddCityClickView = null;
    btnAddCityClickView.setOnClickListener(null);
    btnAddCityClickView = null;
    btnAddCity2ClickView.setOnClickListener(null);
    btnAddCity2ClickView = null;
  }
}
