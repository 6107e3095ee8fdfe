/*
 * Connects the first-boot screen's layout to typed fields, so callers reach its buttons, status
 * image, permission texts and wrappers without their own id lookups. Callers either inflate the
 * layout or pass an already inflated tree to bind. bind resolves every view at once and then
 * builds the object, so the fields never change afterwards. If a required view is absent, bind
 * throws before any object exists, so a returned binding never holds a null view.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ActivityFirstBootBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached only through getRoot, which returns
   * it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnFirstbootAction;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Nested binding for the layout included under language_button_main_view, so callers reach that
   * layout's inner views through this object rather than through fields of this class.
   */
  @NonNull
  public final ItemSelectLanguageButtonBinding languageButtonMainView;

  @NonNull
  public final LinearLayout llButtonWrapper;

  @NonNull
  public final LinearLayout llPermissionWrapper;

  @NonNull
  public final TextView txtPermissionMessage;

  @NonNull
  public final TextView txtPermissionTitle;

  @NonNull
  public final LinearLayout wrapperLogo;

  private ActivityFirstBootBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnFirstbootAction,
      @NonNull ImageView imgStatus, @NonNull ItemSelectLanguageButtonBinding languageButtonMainView,
      @NonNull LinearLayout llButtonWrapper, @NonNull LinearLayout llPermissionWrapper,
      @NonNull TextView txtPermissionMessage, @NonNull TextView txtPermissionTitle,
      @NonNull LinearLayout wrapperLogo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFirstbootAction = btnFirstbootAction;
    this.imgStatus = imgStatus;
    this.languageButtonMainView = languageButtonMainView;
    this.llButtonWrapper = llButtonWrapper;
    this.llPermissionWrapper = llPermissionWrapper;
    this.txtPermissionMessage = txtPermissionMessage;
    this.txtPermissionTitle = txtPermissionTitle;
    this.wrapperLogo = wrapperLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBootBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a container's layout
    // parameters and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false here, so the parent only supplies layout parameters and
    // attaching happens in the next step; attachToParent true therefore needs a non-null parent,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_first_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBootBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if img_status is absent, id holds R.id.img_status
    // when the break skips construction, and the two statements after the block report it.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_firstboot_action;
      AppCompatButton btnFirstbootAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstbootAction == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.language_button_main_view;
      View languageButtonMainView = ViewBindings.findChildViewById(rootView, id);
      if (languageButtonMainView == null) {
        break missingId;
      }
      // Only the included layout's root is found here; ItemSelectLanguageButtonBinding.bind
      // resolves its inner views before the remaining lookups continue.
      ItemSelectLanguageButtonBinding binding_languageButtonMainView = ItemSelectLanguageButtonBinding.bind(languageButtonMainView);

      id = R.id.ll_button_wrapper;
      LinearLayout llButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llButtonWrapper == null) {
        break missingId;
      }

      id = R.id.ll_permission_wrapper;
      LinearLayout llPermissionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionWrapper == null) {
        break missingId;
      }

      id = R.id.txt_permission_message;
      TextView txtPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionMessage == null) {
        break missingId;
      }

      id = R.id.txt_permission_title;
      TextView txtPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionTitle == null) {
        break missingId;
      }

      id = R.id.wrapper_logo;
      LinearLayout wrapperLogo = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLogo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityFirstBootBinding((RelativeLayout) rootView, btnCancel, btnFirstbootAction,
          imgStatus, binding_languageButtonMainView, llButtonWrapper, llPermissionWrapper,
          txtPermissionMessage, txtPermissionTitle, wrapperLogo);
    }
    // getResourceName turns the numeric id into text of the form package:id/entry, so a missing
    // wrapper_logo gives a message ending in id/wrapper_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
