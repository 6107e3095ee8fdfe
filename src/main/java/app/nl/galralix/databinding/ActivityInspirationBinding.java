/*
 * Binds the activity_inspiration layout and exposes its app bar, toolbar, header pieces, recycler
 * view and two included sub-layouts as typed fields. inflate builds the view tree and hands the
 * root to bind, which looks up each child by id in a fixed order and stops at the first one that
 * is absent. Two children are wrapped in their own binding classes,
 * ViewInspirationSearchBarBinding and ItemHeaderInspirationBinding, whose bind runs as soon as the
 * child is found. Anything those nested binds throw therefore also leaves this method. The
 * returned object holds only references and keeps no other state.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityInspirationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A binding for the included search-bar layout, not a plain View; the views inside it are
   * reached through its own fields.
   */
  @NonNull
  public final ViewInspirationSearchBarBinding btnCitySelect;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView headerBackground;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final RecyclerView inspirationRecyclerView;

  /**
   * Same pattern as btnCitySelect: a nested binding over an included header layout.
   */
  @NonNull
  public final ItemHeaderInspirationBinding itemInspirationTopHeader;

  /**
   * Found by id lookup and typed CoordinatorLayout, so it is a separate view from rootView, which
   * is a ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ViewInspirationSearchBarBinding btnCitySelect,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout header,
      @NonNull ImageView headerBackground, @NonNull AppCompatTextView headerTitle,
      @NonNull RecyclerView inspirationRecyclerView,
      @NonNull ItemHeaderInspirationBinding itemInspirationTopHeader,
      @NonNull CoordinatorLayout rootLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCitySelect = btnCitySelect;
    this.contentView = contentView;
    this.header = header;
    this.headerBackground = headerBackground;
    this.headerTitle = headerTitle;
    this.inspirationRecyclerView = inspirationRecyclerView;
    this.itemInspirationTopHeader = itemInspirationTopHeader;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_inspiration, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspirationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // After any break, id still holds the id set just before the failed lookup. For example, if
    // header_background is absent, id is R.id.header_background and that name is reported, even
    // when later views are missing too.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_city_select;
      View btnCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (btnCitySelect == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception from it propagates before the later lookups
      // run.
      ViewInspirationSearchBarBinding binding_btnCitySelect = ViewInspirationSearchBarBinding.bind(btnCitySelect);

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_background;
      ImageView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      // This id is defined in the nl.galralix.inputs module's R class, not the app's R. Renaming
      // or moving it there breaks this lookup.
      id = nl.galralix.inputs.R.id.header_title;
      // The lookup goes through the same rootView as the other views; only the R class that
      // supplies the id differs.
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.inspiration_recycler_view;
      RecyclerView inspirationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inspirationRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_inspiration_top_header;
      View itemInspirationTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemInspirationTopHeader == null) {
        break missingId;
      }
      // The include view is found first and only then wrapped, so a missing include reports
      // item_inspiration_top_header itself.
      ItemHeaderInspirationBinding binding_itemInspirationTopHeader = ItemHeaderInspirationBinding.bind(itemInspirationTopHeader);

      id = R.id.root_layout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A wrong root type therefore shows up as
      // ClassCastException only when every child was found.
      return new ActivityInspirationBinding((ConstraintLayout) rootView, appBar,
          binding_btnCitySelect, contentView, header, headerBackground, headerTitle,
          inspirationRecyclerView, binding_itemInspirationTopHeader, rootLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view, never the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
