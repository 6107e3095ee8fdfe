/*
 * Binds the fragment_terms layout, whose RelativeLayout root holds a download button and a terms
 * text view. Inflating goes through bind, which looks up both children by id and throws with the
 * missing id's resource name if either is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentTermsBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final Button btnDownload;

	@NonNull
	public final TextView txtTerms;

	private FragmentTermsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDownload,
			@NonNull TextView txtTerms) {
		this.rootView = rootView;
		this.btnDownload = btnDownload;
		this.txtTerms = txtTerms;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToParent true the parent must be non-null, since addView is called on it
		// directly.
		View root = inflater.inflate(R.layout.fragment_terms, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTermsBinding bind(@NonNull View rootView) {
		int id;
		// The button is checked first, so if both views are missing the error names btn_download.
		missingId: {
			id = R.id.btn_download;
			Button btnDownload = ViewBindings.findChildViewById(rootView, id);
			if (btnDownload == null) {
				break missingId;
			}

			id = R.id.txt_terms;
			TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
			if (txtTerms == null) {
				break missingId;
			}

			// The root must be a RelativeLayout or this cast throws ClassCastException.
			return new FragmentTermsBinding((RelativeLayout) rootView, btnDownload, txtTerms);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
