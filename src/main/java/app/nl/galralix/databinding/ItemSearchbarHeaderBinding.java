/*
 * Binds the search-bar header layout, exposing its filter action, left icon, title icon, title and
 * subtitle texts and the frames around them as typed fields. The inflate overloads build the tree
 * and delegate to bind, which checks seven children in a fixed order and stops at the first one
 * missing. The root LinearLayout is exposed twice, through getRoot and as llDrawerHeaderTop.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemSearchbarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionFilter;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final LinearLayout llDrawerHeaderTop;

  @NonNull
  public final LinearLayoutCompat mainFrame;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final LinearLayout titleSection;

  @NonNull
  public final AppCompatTextView tvTopheaderSubtitle;

  @NonNull
  public final AppCompatTextView tvTopheaderTitle;

  private ItemSearchbarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionFilter, @NonNull AppCompatImageView leftIcon,
      @NonNull LinearLayout llDrawerHeaderTop, @NonNull LinearLayoutCompat mainFrame,
      @NonNull ImageView titleIcon, @NonNull LinearLayout titleSection,
      @NonNull AppCompatTextView tvTopheaderSubtitle,
      @NonNull AppCompatTextView tvTopheaderTitle) {
    this.rootView = rootView;
    this.actionFilter = actionFilter;
    this.leftIcon = leftIcon;
    // llDrawerHeaderTop receives the same object as rootView, because bind passes the cast root
    // for both parameters.
    this.llDrawerHeaderTop = llDrawerHeaderTop;
    this.mainFrame = mainFrame;
    this.titleIcon = titleIcon;
    this.titleSection = titleSection;
    this.tvTopheaderSubtitle = tvTopheaderSubtitle;
    this.tvTopheaderTitle = tvTopheaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached header with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if given, only supplies layout parameters
    // and the attach step is done separately below.
    View root = inflater.inflate(R.layout.item_searchbar_header, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchbarHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, action_filter first and tv_topheader_title last. If both
      // left_icon and main_frame were absent, the error names left_icon, because it is checked
      // first.
      id = R.id.action_filter;
      ImageView actionFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionFilter == null) {
        break missingId;
      }

      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // The drawer-header view is the root, taken by cast with no lookup; a root that is not a
      // LinearLayout throws ClassCastException here, but only after action_filter and left_icon
      // have been found.
      LinearLayout llDrawerHeaderTop = (LinearLayout) rootView;

      id = R.id.main_frame;
      LinearLayoutCompat mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_section;
      LinearLayout titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      id = R.id.tv_topheader_subtitle;
      AppCompatTextView tvTopheaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopheaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_topheader_title;
      AppCompatTextView tvTopheaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopheaderTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded; the second cast of rootView cannot fail, since the same cast
      // already passed above.
      return new ItemSearchbarHeaderBinding((LinearLayout) rootView, actionFilter, leftIcon,
          llDrawerHeaderTop, mainFrame, titleIcon, titleSection, tvTopheaderSubtitle,
          tvTopheaderTitle);
    }
    // Reached only by a break, with id holding the failing ID; getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
