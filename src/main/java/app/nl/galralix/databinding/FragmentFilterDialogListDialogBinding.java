/*
 * Binds a layout whose root is itself a RecyclerView, so bind performs no child lookups and
 * exposes that same view as both the root and list.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class FragmentFilterDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentFilterDialogListDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDialogListDialogBinding bind(@NonNull View rootView) {
    // With no children to check, the only failure bind reports itself is a null root; a root that
    // is not a RecyclerView fails the casts below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView refer to the same object, so configuring list configures the root.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentFilterDialogListDialogBinding((RecyclerView) rootView, list);
  }
}
