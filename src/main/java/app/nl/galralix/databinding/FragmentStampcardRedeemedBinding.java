/*
 * Wraps the fragment_stampcard_redeemed layout, exposing its redeem button container and three
 * text views as fields. Either inflate builds the tree and defers to bind, which resolves each
 * child by id in a fixed order and fails on the first one absent. The root stays private and is
 * reached only through getRoot.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentStampcardRedeemedBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final RelativeLayout rlBtnRedeem;

	@NonNull
	public final TextView txtRedeem;

	@NonNull
	public final TextView txtRedeemedMessage;

	@NonNull
	public final TextView txtRedeemedTitle;

	private FragmentStampcardRedeemedBinding(@NonNull LinearLayout rootView,
			@NonNull RelativeLayout rlBtnRedeem, @NonNull TextView txtRedeem,
			@NonNull TextView txtRedeemedMessage, @NonNull TextView txtRedeemedTitle) {
		this.rootView = rootView;
		this.rlBtnRedeem = rlBtnRedeem;
		this.txtRedeem = txtRedeem;
		this.txtRedeemedMessage = txtRedeemedMessage;
		this.txtRedeemedTitle = txtRedeemedTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentStampcardRedeemedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentStampcardRedeemedBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The false argument only prevents the inflater from attaching; the parent still supplies
		// layout params, and the explicit addView below is the only place the root joins it.
		View root = inflater.inflate(R.layout.fragment_stampcard_redeemed, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentStampcardRedeemedBinding bind(@NonNull View rootView) {
		int id;
		// A break jumps past the constructor call to the error code after the block, with id
		// holding the failed lookup.
		missingId: {
			id = R.id.rl_btn_redeem;
			RelativeLayout rlBtnRedeem = ViewBindings.findChildViewById(rootView, id);
			if (rlBtnRedeem == null) {
				break missingId;
			}

			id = R.id.txt_redeem;
			TextView txtRedeem = ViewBindings.findChildViewById(rootView, id);
			if (txtRedeem == null) {
				break missingId;
			}

			id = R.id.txt_redeemed_message;
			TextView txtRedeemedMessage = ViewBindings.findChildViewById(rootView, id);
			if (txtRedeemedMessage == null) {
				break missingId;
			}

			id = R.id.txt_redeemed_title;
			TextView txtRedeemedTitle = ViewBindings.findChildViewById(rootView, id);
			if (txtRedeemedTitle == null) {
				break missingId;
			}

			// Reached only when all four lookups succeeded, so every argument is non-null as the
			// constructor requires.
			return new FragmentStampcardRedeemedBinding((LinearLayout) rootView, rlBtnRedeem,
					txtRedeem, txtRedeemedMessage, txtRedeemedTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		// getResourceName returns the package:id/name form, so a missing rl_btn_redeem gives a
		// message ending in ":id/rl_btn_redeem".
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
