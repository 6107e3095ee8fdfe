/*
 * Binds view_whatsapp_button, whose root is itself a WhatsAppButtonView. No child lookups are
 * made, so rootView and btnWhatsappWrapper are the same object cast twice. inflate creates the
 * root and passes it to bind, which only checks for null and casts.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;
import app.nl.galralix.features.whatapp.WhatsAppButtonView;

public final class ViewWhatsappButtonBinding implements ViewBinding {
  @NonNull
  private final WhatsAppButtonView rootView;

  @NonNull
  public final WhatsAppButtonView btnWhatsappWrapper;

  private ViewWhatsappButtonBinding(@NonNull WhatsAppButtonView rootView,
      @NonNull WhatsAppButtonView btnWhatsappWrapper) {
    this.rootView = rootView;
    this.btnWhatsappWrapper = btnWhatsappWrapper;
  }

  @Override
  @NonNull
  public WhatsAppButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhatsappButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhatsappButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params and attached only on request.
    View root = inflater.inflate(R.layout.view_whatsapp_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhatsappButtonBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message "rootView" instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    WhatsAppButtonView btnWhatsappWrapper = (WhatsAppButtonView) rootView;

    return new ViewWhatsappButtonBinding((WhatsAppButtonView) rootView, btnWhatsappWrapper);
  }
}
