/*
 * Binds the fragment_payment_status layout, whose root is a RelativeLayout, and exposes eight
 * descendants as typed final fields. inflate creates the tree and delegates to bind, and bind
 * resolves each id in a fixed order before calling the private constructor. If any id has no
 * matching view, no instance is produced and an exception names that id. listviewLinks uses the
 * app's own ListView type from its view package, not android.widget.ListView.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.features.personalization.activity.PersonalizationContainer;
import app.nl.galralix.view.ListView;

import com.pnikosis.materialishprogress.ProgressWheel;

public final class FragmentPaymentStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so the layout's top element has to
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinuePayment;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ListView listviewLinks;

  @NonNull
  public final ProgressWheel paymentProgressWheel;

  @NonNull
  public final PersonalizationContainer personalizationContainer;

  @NonNull
  public final TextView txtPaymentMessage;

  @NonNull
  public final TextView txtPaymentStatus;

  /**
   * Private, so only bind creates instances, after checking every argument for null.
   */
  private FragmentPaymentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinuePayment, @NonNull LinearLayout contentContainer,
      @NonNull ImageView imgStatus, @NonNull ListView listviewLinks,
      @NonNull ProgressWheel paymentProgressWheel,
      @NonNull PersonalizationContainer personalizationContainer,
      @NonNull TextView txtPaymentMessage, @NonNull TextView txtPaymentStatus) {
    this.rootView = rootView;
    this.btnContinuePayment = btnContinuePayment;
    this.contentContainer = contentContainer;
    this.imgStatus = imgStatus;
    this.listviewLinks = listviewLinks;
    this.paymentProgressWheel = paymentProgressWheel;
    this.personalizationContainer = personalizationContainer;
    this.txtPaymentMessage = txtPaymentMessage;
    this.txtPaymentStatus = txtPaymentStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_payment_status, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cover the root's descendants, not the root itself, so none of these ids may sit on the
   * root element.
   */
  @NonNull
  public static FragmentPaymentStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out leaves id set to the missing view; success returns inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.btn_continue_payment;
      Button btnContinuePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePayment == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.listview_links;
      ListView listviewLinks = ViewBindings.findChildViewById(rootView, id);
      if (listviewLinks == null) {
        break missingId;
      }

      id = R.id.payment_progress_wheel;
      ProgressWheel paymentProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressWheel == null) {
        break missingId;
      }

      id = R.id.personalizationContainer;
      // PersonalizationContainer is an app type; the lookup returns it already typed, so no cast
      // appears here.
      PersonalizationContainer personalizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalizationContainer == null) {
        break missingId;
      }

      id = R.id.txt_payment_message;
      TextView txtPaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMessage == null) {
        break missingId;
      }

      id = R.id.txt_payment_status;
      TextView txtPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even after
      // every lookup has succeeded.
      return new FragmentPaymentStatusBinding((RelativeLayout) rootView, btnContinuePayment,
          contentContainer, imgStatus, listviewLinks, paymentProgressWheel, personalizationContainer,
          txtPaymentMessage, txtPaymentStatus);
    }
    // For example, a missing img_status leaves id at R.id.img_status. The message then carries
    // that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
