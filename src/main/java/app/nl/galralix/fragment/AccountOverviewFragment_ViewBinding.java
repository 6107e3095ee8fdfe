/*
 * Binds the account overview fragment's menu RecyclerView from the given root view and releases it
 * on unbind.
 */
package app.nl.galralix.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountOverviewFragment_ViewBinding implements Unbinder {
  private AccountOverviewFragment target;

  public AccountOverviewFragment_ViewBinding(AccountOverviewFragment target, View source) {
    this.target = target;

    // Required lookup: if rv_menu is missing from source, binding throws immediately instead of
    // leaving the field null.
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'menuRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRecyclerView = null;
  }
}
