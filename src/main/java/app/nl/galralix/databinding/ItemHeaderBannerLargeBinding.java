/*
 * Wraps the views of the item_header_banner_large layout in one object whose public fields give
 * typed access to its background, leading and trailing images, caption, card container, inner
 * linear layout and root. Either inflate method builds the tree and passes it to bind, which looks
 * up six required children by id in a fixed order and constructs the object only when all of them
 * are found. If any is absent, its id becomes a resource name in a NullPointerException, so a
 * layout that drops or renames a view fails here rather than at first use.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemHeaderBannerLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerBannerBackgroundIv;

  @NonNull
  public final TextView headerBannerCaptionTv;

  @NonNull
  public final CardView headerBannerContainer;

  @NonNull
  public final ImageView headerBannerLeadingIv;

  @NonNull
  public final LinearLayout headerBannerLl;

  @NonNull
  public final ImageView headerBannerTrailingIv;

  /**
   * Refers to the same ConstraintLayout that getRoot returns, because bind casts the root view for
   * both fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemHeaderBannerLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerBannerBackgroundIv, @NonNull TextView headerBannerCaptionTv,
      @NonNull CardView headerBannerContainer, @NonNull ImageView headerBannerLeadingIv,
      @NonNull LinearLayout headerBannerLl, @NonNull ImageView headerBannerTrailingIv,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.headerBannerBackgroundIv = headerBannerBackgroundIv;
    this.headerBannerCaptionTv = headerBannerCaptionTv;
    this.headerBannerContainer = headerBannerContainer;
    this.headerBannerLeadingIv = headerBannerLeadingIv;
    this.headerBannerLl = headerBannerLl;
    this.headerBannerTrailingIv = headerBannerTrailingIv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBannerLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBannerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the root's layout attributes resolve, since attach is passed as false;
    // attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_header_banner_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBannerLargeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that failed; if the caption is
    // absent, id is header_banner_caption_tv on exit and the message names that entry.
    missingId: {
      id = R.id.header_banner_background_iv;
      ImageView headerBannerBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (headerBannerBackgroundIv == null) {
        break missingId;
      }

      id = R.id.header_banner_caption_tv;
      TextView headerBannerCaptionTv = ViewBindings.findChildViewById(rootView, id);
      if (headerBannerCaptionTv == null) {
        break missingId;
      }

      id = R.id.header_banner_container;
      CardView headerBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerBannerContainer == null) {
        break missingId;
      }

      id = R.id.header_banner_leading_iv;
      ImageView headerBannerLeadingIv = ViewBindings.findChildViewById(rootView, id);
      if (headerBannerLeadingIv == null) {
        break missingId;
      }

      id = R.id.header_banner_ll;
      LinearLayout headerBannerLl = ViewBindings.findChildViewById(rootView, id);
      if (headerBannerLl == null) {
        break missingId;
      }

      id = R.id.header_banner_trailing_iv;
      ImageView headerBannerTrailingIv = ViewBindings.findChildViewById(rootView, id);
      if (headerBannerTrailingIv == null) {
        break missingId;
      }

      // Needs no lookup because the root fills this role; the cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemHeaderBannerLargeBinding((ConstraintLayout) rootView, headerBannerBackgroundIv,
          headerBannerCaptionTv, headerBannerContainer, headerBannerLeadingIv, headerBannerLl,
          headerBannerTrailingIv, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
