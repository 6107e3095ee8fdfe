/*
 * Binds the fragment_voucher_activate layout, exposing an activate button and a LinearLayout with
 * a text view inside a RelativeLayout root. Both inflate paths end in bind, which resolves the
 * three children in order and throws NullPointerException naming the first one not found. Callers
 * reach the root only through getRoot.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentVoucherActivateBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final Button btnActivate;

	@NonNull
	public final LinearLayout llAccountInactive;

	@NonNull
	public final TextView txtAccountInactive;

	private FragmentVoucherActivateBinding(@NonNull RelativeLayout rootView,
			@NonNull Button btnActivate, @NonNull LinearLayout llAccountInactive,
			@NonNull TextView txtAccountInactive) {
		this.rootView = rootView;
		this.btnActivate = btnActivate;
		this.llAccountInactive = llAccountInactive;
		this.txtAccountInactive = txtAccountInactive;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentVoucherActivateBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentVoucherActivateBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is left to the explicit addView so the inflater never attaches the root
		// itself; a null parent is accepted only when attachToParent is false.
		View root = inflater.inflate(R.layout.fragment_voucher_activate, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentVoucherActivateBinding bind(@NonNull View rootView) {
		int id;
		// The label lets every failed lookup share one error path; id holds whichever id was being
		// searched when the break happened.
		missingId: {
			id = R.id.btn_activate;
			Button btnActivate = ViewBindings.findChildViewById(rootView, id);
			if (btnActivate == null) {
				break missingId;
			}

			id = R.id.ll_account_inactive;
			// The view found under this id is cast to LinearLayout by the assignment; a different
			// class in the layout throws ClassCastException.
			LinearLayout llAccountInactive = ViewBindings.findChildViewById(rootView, id);
			if (llAccountInactive == null) {
				break missingId;
			}

			id = R.id.txt_account_inactive;
			TextView txtAccountInactive = ViewBindings.findChildViewById(rootView, id);
			if (txtAccountInactive == null) {
				break missingId;
			}

			// Only reached after all three lookups returned views, and the cast requires a
			// RelativeLayout root.
			return new FragmentVoucherActivateBinding((RelativeLayout) rootView, btnActivate,
					llAccountInactive, txtAccountInactive);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
