/*
 * Binds the item_recruitment_step layout, whose root is a LinearLayout, to its single image view
 * and single text view. inflate creates the views and passes the root to bind. bind resolves both
 * ids in order and either returns a binding with both fields set or throws naming the first id it
 * could not find.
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

public final class ItemRecruitmentStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRecruitmetStep;

  @NonNull
  public final TextView txtRecruitmetStep;

  private ItemRecruitmentStepBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRecruitmetStep, @NonNull TextView txtRecruitmetStep) {
    this.rootView = rootView;
    this.imgRecruitmetStep = imgRecruitmetStep;
    this.txtRecruitmetStep = txtRecruitmetStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecruitmentStepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the root is returned on its own, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecruitmentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_recruitment_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecruitmentStepBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // If img_recruitmet_step is absent, the break happens before txt_recruitmet_step is even
    // searched, so only the first id appears in the message.
    missingId: {
      id = R.id.img_recruitmet_step;
      ImageView imgRecruitmetStep = ViewBindings.findChildViewById(rootView, id);
      if (imgRecruitmetStep == null) {
        break missingId;
      }

      id = R.id.txt_recruitmet_step;
      TextView txtRecruitmetStep = ViewBindings.findChildViewById(rootView, id);
      if (txtRecruitmetStep == null) {
        break missingId;
      }

      // This cast needs the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemRecruitmentStepBinding((LinearLayout) rootView, imgRecruitmetStep,
          txtRecruitmetStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
