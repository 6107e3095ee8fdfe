/*
 * Wraps the fragment_stampcard_empty layout so callers reach its two text views and its deals
 * button through typed fields instead of repeated id lookups. Both inflate methods create the view
 * tree and pass its root to bind, which finds every required child and builds the binding; bind
 * also accepts a root inflated elsewhere. Once built, the binding only holds references, so its
 * fields point at the same views for its whole lifetime.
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

public final class FragmentStampcardEmptyBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView emptyStateMessage;

	@NonNull
	public final TextView emptyStateTitle;

	@NonNull
	public final RelativeLayout goToDealsButton;

	@NonNull
	public final TextView goToDealsButtonTitle;

	private FragmentStampcardEmptyBinding(@NonNull LinearLayout rootView,
			@NonNull TextView emptyStateMessage, @NonNull TextView emptyStateTitle,
			@NonNull RelativeLayout goToDealsButton, @NonNull TextView goToDealsButtonTitle) {
		this.rootView = rootView;
		this.emptyStateMessage = emptyStateMessage;
		this.emptyStateTitle = emptyStateTitle;
		this.goToDealsButton = goToDealsButton;
		this.goToDealsButtonTitle = goToDealsButtonTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentStampcardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentStampcardEmptyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed with attach set to false so the inflater can use the parent's
		// layout params without attaching; attaching is done by hand below, so attachToParent true
		// with a null parent throws NullPointerException at addView.
		View root = inflater.inflate(R.layout.fragment_stampcard_empty, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentStampcardEmptyBinding bind(@NonNull View rootView) {
		int id;
		// Each step stores its id before searching, so when a break leaves this labeled block, id
		// still names the view that was not found; only the first missing view in this order is
		// reported.
		missingId: {
			id = R.id.emptyStateMessage;
			TextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
			if (emptyStateMessage == null) {
				break missingId;
			}

			id = R.id.emptyStateTitle;
			TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
			if (emptyStateTitle == null) {
				break missingId;
			}

			id = R.id.goToDealsButton;
			RelativeLayout goToDealsButton = ViewBindings.findChildViewById(rootView, id);
			if (goToDealsButton == null) {
				break missingId;
			}

			id = R.id.goToDealsButtonTitle;
			TextView goToDealsButtonTitle = ViewBindings.findChildViewById(rootView, id);
			if (goToDealsButtonTitle == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a LinearLayout; a root of any other type
			// throws ClassCastException here.
			return new FragmentStampcardEmptyBinding((LinearLayout) rootView, emptyStateMessage,
					emptyStateTitle, goToDealsButton, goToDealsButtonTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
