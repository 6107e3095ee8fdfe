/*
 * Binds the fragment_recruitment_empty layout: a LinearLayout root that holds an image, a share
 * button and a message text. inflate builds the tree and hands it to bind. bind checks the three
 * children in the order imageView, share_link_button, txt_message and builds the binding only if
 * none is missing.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentRecruitmentEmptyBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, so callers can use it as one without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button shareLinkButton;

  @NonNull
  public final TextView txtMessage;

  private FragmentRecruitmentEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull Button shareLinkButton, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shareLinkButton = shareLinkButton;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecruitmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruitmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; passing attach here would make inflate return parent,
    // not the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_recruitment_empty, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecruitmentEmptyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Lookup order decides the report: if both the button and the text are absent, only
    // share_link_button is named.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.share_link_button;
      Button shareLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentRecruitmentEmptyBinding((LinearLayout) rootView, imageView, shareLinkButton,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
