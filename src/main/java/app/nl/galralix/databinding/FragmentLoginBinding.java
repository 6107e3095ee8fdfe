/*
 * Gives typed access to the views of the fragment_login layout, whose root is a LinearLayout: two
 * TextInput fields, a RelativeLayout and a Button, several LinearLayout containers, a ScrollView
 * and four TextViews. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up fifteen child ids in a fixed order and builds the binding only when every one is
 * found. rootLayout is not looked up; it is the root view itself, so rootLayout and getRoot()
 * always return the same object.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same view as the public rootLayout field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnLogin;

  @NonNull
  public final Button btnPasswordForget;

  @NonNull
  public final LinearLayout contentView;

  /**
   * The lookup in bind assigns to the app's TextInput type, so a view of another class under
   * input_email raises ClassCastException there instead of the missing-id error; the same holds
   * for inputPassword.
   */
  @NonNull
  public final TextInput inputEmail;

  @NonNull
  public final TextInput inputPassword;

  @NonNull
  public final LinearLayout llBtnFacebook;

  @NonNull
  public final LinearLayout llBtnGoogle;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Refers to the very same view as rootView, so a change made through either field affects the
   * one root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView txtFacebook;

  @NonNull
  public final TextView txtGoogle;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtPasswordDesciption;

  /**
   * Private, so a binding exists only after bind has checked all fifteen ids. Many parameters
   * share a type, such as the run of LinearLayouts, so swapped arguments in the call from bind
   * would still compile; keep this order and that call in step.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnLogin,
      @NonNull Button btnPasswordForget, @NonNull LinearLayout contentView,
      @NonNull TextInput inputEmail, @NonNull TextInput inputPassword,
      @NonNull LinearLayout llBtnFacebook, @NonNull LinearLayout llBtnGoogle,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout mainView, @NonNull LinearLayout rootLayout,
      @NonNull ScrollView scrollview, @NonNull TextView txtFacebook, @NonNull TextView txtGoogle,
      @NonNull TextView txtLogin, @NonNull TextView txtPasswordDesciption) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnPasswordForget = btnPasswordForget;
    this.contentView = contentView;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.llBtnFacebook = llBtnFacebook;
    this.llBtnGoogle = llBtnGoogle;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.mainView = mainView;
    this.rootLayout = rootLayout;
    this.scrollview = scrollview;
    this.txtFacebook = txtFacebook;
    this.txtGoogle = txtGoogle;
    this.txtLogin = txtLogin;
    this.txtPasswordDesciption = txtPasswordDesciption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against a parent
   * and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; attaching is always false
   * there and is done by addView. With attachToParent true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in alphabetical order of field name, and the first null breaks out of this
    // block, skipping the rest and the constructor.
    missingId: {
      id = R.id.btn_login;
      RelativeLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_password_forget;
      Button btnPasswordForget = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordForget == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInput inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInput inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.ll_btn_facebook;
      LinearLayout llBtnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llBtnFacebook == null) {
        break missingId;
      }

      id = R.id.ll_btn_google;
      LinearLayout llBtnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGoogle == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // No lookup or null check here because the root is the view this field names. id stays at
      // R.id.main_view, and a root of the wrong type fails with ClassCastException, not with the
      // missing-id error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.txt_facebook;
      TextView txtFacebook = ViewBindings.findChildViewById(rootView, id);
      if (txtFacebook == null) {
        break missingId;
      }

      id = R.id.txt_google;
      TextView txtGoogle = ViewBindings.findChildViewById(rootView, id);
      if (txtGoogle == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txt_password_desciption;
      TextView txtPasswordDesciption = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordDesciption == null) {
        break missingId;
      }

      // The cast repeats the one for rootLayout, so both arguments are the same object.
      return new FragmentLoginBinding((LinearLayout) rootView, btnLogin, btnPasswordForget,
          contentView, inputEmail, inputPassword, llBtnFacebook, llBtnGoogle, llEmail, llPassword,
          mainView, rootLayout, scrollview, txtFacebook, txtGoogle, txtLogin, txtPasswordDesciption
          );
    }
    // If the layout lacks txt_google, id is R.id.txt_google here, and the exception message is the
    // fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
