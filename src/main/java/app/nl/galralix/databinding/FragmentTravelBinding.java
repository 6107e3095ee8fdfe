/*
 * Binds the fragment_travel layout, which has no child views held as fields, so the binding only
 * keeps its RelativeLayout root.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class FragmentTravelBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	private FragmentTravelBinding(@NonNull RelativeLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTravelBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTravelBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_travel, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTravelBinding bind(@NonNull View rootView) {
		// With no child lookups this check is the only guard against null: casting null to
		// RelativeLayout does not throw, so without it a binding with a null root would be built.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new FragmentTravelBinding((RelativeLayout) rootView);
	}
}
