/*
 * Binds the item_textblock_section layout, whose root is itself a WebView. bind therefore does no
 * child lookups: it casts the inflated root and uses that one object for both getRoot and
 * textBlock.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ItemTextblockSectionBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView textBlock;

  private ItemTextblockSectionBinding(@NonNull WebView rootView, @NonNull WebView textBlock) {
    this.rootView = rootView;
    this.textBlock = textBlock;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextblockSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextblockSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_textblock_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextblockSectionBinding bind(@NonNull View rootView) {
    // Casting null succeeds without error, so this check is what stops a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    WebView textBlock = (WebView) rootView;

    return new ItemTextblockSectionBinding((WebView) rootView, textBlock);
  }
}
