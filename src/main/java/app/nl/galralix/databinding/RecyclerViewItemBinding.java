/*
 * Gives typed access to the recycler_view_item layout: a LinearLayout root holding imageView1 and
 * textView1. inflate parses the layout and calls bind, which looks both up by id, image first, and
 * builds the instance only when both exist.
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

public final class RecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView1;

  private RecyclerViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false applies the parent's layout parameters to
    // the root while leaving it unattached; attachToParent decides the rest.
    View root = inflater.inflate(R.layout.recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Reached only if imageView1 exists, so a layout missing both views reports imageView1.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root cast runs only after both lookups, so a wrongly typed root throws
      // ClassCastException here instead of the missing-view error.
      return new RecyclerViewItemBinding((LinearLayout) rootView, imageView1, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
