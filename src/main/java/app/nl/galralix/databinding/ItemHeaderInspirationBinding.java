/*
 * Holds the views of the item_header_inspiration layout, a header whose LinearLayout root contains
 * back, language and share image buttons, title and subtitle texts, a title section, a top
 * container and a divider view. inflate creates the tree and hands it to bind, which resolves
 * eight children by id one after another and builds the object only when none is missing. The
 * first id not found is turned into its resource name and thrown in a NullPointerException. The
 * root is exposed twice, through getRoot and through llInspirationTopHeader.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemHeaderInspirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout inspirationTitleSection;

  @NonNull
  public final AppCompatImageView languageButton;

  @NonNull
  public final LinearLayout llInspirationTopHeader;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final LinearLayoutCompat topHeaderContainer;

  @NonNull
  public final AppCompatTextView tvInspirationTopHeaderSubtitle;

  @NonNull
  public final AppCompatTextView tvTopheaderTitle;

  private ItemHeaderInspirationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayout inspirationTitleSection,
      @NonNull AppCompatImageView languageButton, @NonNull LinearLayout llInspirationTopHeader,
      @NonNull AppCompatImageView shareButton, @NonNull View toolbarDivider,
      @NonNull LinearLayoutCompat topHeaderContainer,
      @NonNull AppCompatTextView tvInspirationTopHeaderSubtitle,
      @NonNull AppCompatTextView tvTopheaderTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.inspirationTitleSection = inspirationTitleSection;
    this.languageButton = languageButton;
    this.llInspirationTopHeader = llInspirationTopHeader;
    this.shareButton = shareButton;
    this.toolbarDivider = toolbarDivider;
    this.topHeaderContainer = topHeaderContainer;
    this.tvInspirationTopHeaderSubtitle = tvInspirationTopHeaderSubtitle;
    this.tvTopheaderTitle = tvTopheaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached header with no parent layout params, for callers that add or set the
    // root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only uses parent for layout params; addView then
    // attaches when asked, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_header_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderInspirationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends at the first null lookup with id naming it; if share_button is
    // missing, the back, title section and language lookups succeed first and the exception
    // reports share_button.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.inspiration_title_section;
      LinearLayout inspirationTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTitleSection == null) {
        break missingId;
      }

      id = R.id.language_button;
      AppCompatImageView languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      // Assigns no id because the root itself is used, so later failures still report their own
      // ids; the cast throws ClassCastException when the layout's top view is not a LinearLayout.
      LinearLayout llInspirationTopHeader = (LinearLayout) rootView;

      id = R.id.share_button;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.top_header_container;
      LinearLayoutCompat topHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tv_inspiration_top_header_subtitle;
      AppCompatTextView tvInspirationTopHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationTopHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_topheader_title;
      AppCompatTextView tvTopheaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopheaderTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and llInspirationTopHeader hold
      // the same LinearLayout.
      return new ItemHeaderInspirationBinding((LinearLayout) rootView, backButton,
          inspirationTitleSection, languageButton, llInspirationTopHeader, shareButton,
          toolbarDivider, topHeaderContainer, tvInspirationTopHeaderSubtitle, tvTopheaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
