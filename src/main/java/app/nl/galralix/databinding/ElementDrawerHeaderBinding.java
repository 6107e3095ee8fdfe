/*
 * Gives typed access to the element_drawer_header layout: a LinearLayout root with a divider, a
 * close icon, a title and a title wrapper. inflate passes the root to bind, which looks up
 * divider, drawer_close, drawer_title and wrapper_title in that order and uses the root itself as
 * drawerHeader. The first missing id ends the lookup and is named in a NullPointerException, so
 * every field of a returned binding is set.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ElementDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView drawerClose;

  /**
   * The root itself, not a child; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout drawerHeader;

  @NonNull
  public final TextView drawerTitle;

  @NonNull
  public final LinearLayout wrapperTitle;

  private ElementDrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView drawerClose, @NonNull LinearLayout drawerHeader,
      @NonNull TextView drawerTitle, @NonNull LinearLayout wrapperTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.drawerClose = drawerClose;
    this.drawerHeader = drawerHeader;
    this.drawerTitle = drawerTitle;
    this.wrapperTitle = wrapperTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout comes back for bind to cast; addView attaches it
    // later only when attachToParent is true.
    View root = inflater.inflate(R.layout.element_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDrawerHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // id is updated before each lookup, so a break leaves it on the view that failed; e.g. if
    // drawer_title is absent after divider and drawer_close were found, the message names
    // drawer_title.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drawer_close;
      ImageView drawerClose = ViewBindings.findChildViewById(rootView, id);
      if (drawerClose == null) {
        break missingId;
      }

      // No lookup and no break here, because the header is the root; id keeps its last value until
      // the next search.
      LinearLayout drawerHeader = (LinearLayout) rootView;

      id = R.id.drawer_title;
      TextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      id = R.id.wrapper_title;
      LinearLayout wrapperTitle = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTitle == null) {
        break missingId;
      }

      // Reached only when all four searches succeed; the root is passed both as rootView and as
      // drawerHeader.
      return new ElementDrawerHeaderBinding((LinearLayout) rootView, divider, drawerClose,
          drawerHeader, drawerTitle, wrapperTitle);
    }
    // The full resource name in the message identifies which of the four searched ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
