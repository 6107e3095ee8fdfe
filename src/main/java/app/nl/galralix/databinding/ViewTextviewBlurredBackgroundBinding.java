/*
 * Binds the view_textview_blurred_background layout to typed fields: the footer title text view,
 * and the root as a LinearLayoutCompat. inflate creates the root and hands it to bind. bind
 * requires only one child lookup, because wrapperFooterTitle is the root itself rather than a
 * separate view. A missing title makes bind throw a NullPointerException that names that id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewTextviewBlurredBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvFooterTitle;

  @NonNull
  public final LinearLayoutCompat wrapperFooterTitle;

  private ViewTextviewBlurredBackgroundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvFooterTitle, @NonNull LinearLayoutCompat wrapperFooterTitle) {
    this.rootView = rootView;
    this.tvFooterTitle = tvFooterTitle;
    this.wrapperFooterTitle = wrapperFooterTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextviewBlurredBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextviewBlurredBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params. Adding happens only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_textview_blurred_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextviewBlurredBackgroundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.tv_footer_title;
      TextView tvFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitle == null) {
        break missingId;
      }

      // The wrapper and rootView are the same object. The cast throws ClassCastException if the
      // layout's root is some other view type.
      LinearLayoutCompat wrapperFooterTitle = (LinearLayoutCompat) rootView;

      return new ViewTextviewBlurredBackgroundBinding((LinearLayoutCompat) rootView, tvFooterTitle,
          wrapperFooterTitle);
    }
    // Reached only through the break, with id set to the footer title id, the one child that is
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
