/*
 * Wraps the item_tag_cloud layout, a LinearLayoutCompat holding an icon, a radio button and a
 * title, in an object whose fields give typed access to those views. Both inflate overloads funnel
 * into bind. bind looks up each required child by id and builds the instance through the private
 * constructor. A missing child stops construction with a NullPointerException naming that id, and
 * the root and itemTagCloudContainer are the same view object.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemTagCloudBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, handed out by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root, because bind casts rootView instead of looking up a child id.
   */
  @NonNull
  public final LinearLayoutCompat itemTagCloudContainer;

  @NonNull
  public final ImageView ivTagCloudIcon;

  @NonNull
  public final RadioButton rbTagCloud;

  @NonNull
  public final TextView tvTagCloudTitle;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every child
   * was found.
   */
  private ItemTagCloudBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemTagCloudContainer, @NonNull ImageView ivTagCloudIcon,
      @NonNull RadioButton rbTagCloud, @NonNull TextView tvTagCloudTitle) {
    this.rootView = rootView;
    this.itemTagCloudContainer = itemTagCloudContainer;
    this.ivTagCloudIcon = ivTagCloudIcon;
    this.rbTagCloud = rbTagCloud;
    this.tvTagCloudTitle = tvTagCloudTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes that depend on a parent's
   * LayoutParams type are not applied.
   */
  @NonNull
  public static ItemTagCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, so bind
    // always receives the view it expects. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_tag_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagCloudBinding bind(@NonNull View rootView) {
    // On a missing required child, breaks out and reports the id looked up last.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayoutCompat itemTagCloudContainer = (LinearLayoutCompat) rootView;

      id = R.id.iv_tag_cloud_icon;
      ImageView ivTagCloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagCloudIcon == null) {
        break missingId;
      }

      id = R.id.rb_tag_cloud;
      RadioButton rbTagCloud = ViewBindings.findChildViewById(rootView, id);
      if (rbTagCloud == null) {
        break missingId;
      }

      id = R.id.tv_tag_cloud_title;
      TextView tvTagCloudTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCloudTitle == null) {
        break missingId;
      }

      return new ItemTagCloudBinding((LinearLayoutCompat) rootView, itemTagCloudContainer,
          ivTagCloudIcon, rbTagCloud, tvTagCloudTitle);
    }
    // Example: with the icon and radio button present but no tv_tag_cloud_title, id still holds
    // R.id.tv_tag_cloud_title, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
