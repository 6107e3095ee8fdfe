/*
 * Binds the fragment_voucher_by_reservation_list layout, with a RelativeLayout root holding a
 * recycler list of vouchers and a no-vouchers panel made of a title, a description and a buy
 * button. Both inflate variants build the tree and call bind, which resolves the five children in
 * a fixed order and throws NullPointerException naming the first missing id. After construction
 * the binding keeps these references unchanged, and callers switch between the list and the panel
 * through the fields.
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
import app.nl.galralix.view.SDRecyclerView;

public final class FragmentVoucherByReservationListBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final Button buyVouchersButton;

	@NonNull
	public final LinearLayout llNoVouchers;

	@NonNull
	public final TextView noVoucherDescriptionTextView;

	/**
	 * Typed as SDRecyclerView from app.nl.galralix.view, so the layout must declare that class
	 * under rv_voucherlist or the lookup's assignment throws ClassCastException.
	 */
	@NonNull
	public final SDRecyclerView rvVoucherlist;

	@NonNull
	public final TextView txtNoVouchersTitle;

	private FragmentVoucherByReservationListBinding(@NonNull RelativeLayout rootView,
			@NonNull Button buyVouchersButton, @NonNull LinearLayout llNoVouchers,
			@NonNull TextView noVoucherDescriptionTextView,
			@NonNull SDRecyclerView rvVoucherlist, @NonNull TextView txtNoVouchersTitle) {
		this.rootView = rootView;
		this.buyVouchersButton = buyVouchersButton;
		this.llNoVouchers = llNoVouchers;
		this.noVoucherDescriptionTextView = noVoucherDescriptionTextView;
		this.rvVoucherlist = rvVoucherlist;
		this.txtNoVouchersTitle = txtNoVouchersTitle;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentVoucherByReservationListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentVoucherByReservationListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The false argument stops the inflater from attaching while keeping the parent's layout
		// params; with attachToParent true the parent must be non-null for the addView below.
		View root = inflater.inflate(R.layout.fragment_voucher_by_reservation_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentVoucherByReservationListBinding bind(@NonNull View rootView) {
		int id;
		// id always holds the id currently being searched, so on a break it is the first missing
		// view; for example, with both ll_no_vouchers and rv_voucherlist absent, only
		// ll_no_vouchers is reported.
		missingId: {
			id = R.id.buyVouchersButton;
			Button buyVouchersButton = ViewBindings.findChildViewById(rootView, id);
			if (buyVouchersButton == null) {
				break missingId;
			}

			id = R.id.ll_no_vouchers;
			LinearLayout llNoVouchers = ViewBindings.findChildViewById(rootView, id);
			if (llNoVouchers == null) {
				break missingId;
			}

			id = R.id.noVoucherDescriptionTextView;
			TextView noVoucherDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
			if (noVoucherDescriptionTextView == null) {
				break missingId;
			}

			id = R.id.rv_voucherlist;
			// The assignment casts the found view to SDRecyclerView, so a plain RecyclerView under
			// this id would fail here.
			SDRecyclerView rvVoucherlist = ViewBindings.findChildViewById(rootView, id);
			if (rvVoucherlist == null) {
				break missingId;
			}

			id = R.id.txt_no_vouchers_title;
			TextView txtNoVouchersTitle = ViewBindings.findChildViewById(rootView, id);
			if (txtNoVouchersTitle == null) {
				break missingId;
			}

			// All five lookups succeeded by this point; the cast requires the root to be a
			// RelativeLayout.
			return new FragmentVoucherByReservationListBinding((RelativeLayout) rootView,
					buyVouchersButton, llNoVouchers, noVoucherDescriptionTextView, rvVoucherlist,
					txtNoVouchersTitle);
		}
		// The message uses the full resource name, package:id/name, so a missing
		// txt_no_vouchers_title ends in ":id/txt_no_vouchers_title".
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
