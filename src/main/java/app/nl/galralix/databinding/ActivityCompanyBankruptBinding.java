/*
 * Binds the activity_company_bankrupt layout, whose ConstraintLayout root holds one included view
 * that is itself bound as a FragmentCompanyBankruptBinding. inflate() inflates without attaching,
 * adds the root to the parent only when asked, then calls bind(). bind() throws
 * NullPointerException naming the id when the included view is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ActivityCompanyBankruptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentCompanyBankruptBinding companyBankruptView;

  private ActivityCompanyBankruptBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentCompanyBankruptBinding companyBankruptView) {
    this.rootView = rootView;
    this.companyBankruptView = companyBankruptView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyBankruptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyBankruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_bankrupt, parent, false);
    // If attachToParent is true and the parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyBankruptBinding bind(@NonNull View rootView) {
    // Fetched as a plain View; its own children are bound by FragmentCompanyBankruptBinding.bind()
    // rather than here.
    View companyBankruptView = ViewBindings.findChildViewById(rootView, R.id.companyBankruptView);
    if (companyBankruptView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.companyBankruptView)));
    }
    FragmentCompanyBankruptBinding binding_companyBankruptView = FragmentCompanyBankruptBinding.bind(companyBankruptView);

    // The root is cast to ConstraintLayout without a check, so any other root type throws
    // ClassCastException.
    return new ActivityCompanyBankruptBinding((ConstraintLayout) rootView, binding_companyBankruptView
        );
  }
}
