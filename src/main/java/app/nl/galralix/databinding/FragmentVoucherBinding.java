/*
 * Binds the fragment_voucher layout, whose NestedScrollView root holds the coupon, price,
 * highlights, terms, reservation and voucher list views. Both inflate methods build the tree and
 * hand its root to bind, which looks up 22 children one by one, stopping at the first one missing
 * and throwing NullPointerException with that id's resource name. One child, the reservation
 * detail include, is not stored as a plain view but wrapped in its own
 * ViewReservationDetailInfoBinding, so its inner views are reached through that nested binding.
 * The constructor only copies the resolved references into final fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

public final class FragmentVoucherBinding implements ViewBinding {
	@NonNull
	private final NestedScrollView rootView;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final TextView couponCompanyCityTextView;

	@NonNull
	public final TextView couponCompanyNameTextView;

	@NonNull
	public final LinearLayout couponContainer;

	@NonNull
	public final TextView couponTitleTextView;

	@NonNull
	public final TextView highlightHTMLTextView;

	@NonNull
	public final LinearLayout highlightsContainer;

	@NonNull
	public final TextView highlightsTitleTextView;

	@NonNull
	public final TextView newPriceCentsTextView;

	@NonNull
	public final TextView newPriceTextView;

	@NonNull
	public final TextView originalPriceTextView;

	/**
	 * Holds a nested binding rather than a View; its root is the view found under
	 * reservationDetailInformationInclude in bind.
	 */
	@NonNull
	public final ViewReservationDetailInfoBinding reservationDetailInformationInclude;

	@NonNull
	public final LinearLayout reservationInfo;

	@NonNull
	public final LinearLayout reservationInformationContainer;

	@NonNull
	public final TextView reservationTitleTextView;

	@NonNull
	public final LinearLayout termsContainer;

	@NonNull
	public final TextView termsHTMLTextView;

	@NonNull
	public final TextView termsTitleTextView;

	@NonNull
	public final TextView validTillDateTextView;

	@NonNull
	public final RelativeLayout voucherDetailsContainer;

	/**
	 * Typed as app.nl.galralix.view.ListView, so callers get that class's members without casting.
	 */
	@NonNull
	public final ListView voucherListView;

	@NonNull
	public final TextView voucherLocationTextView;

	/**
	 * Parameters follow the same order as the lookups in bind, and bind calls this only after
	 * every lookup succeeded, so none of them is null.
	 */
	private FragmentVoucherBinding(@NonNull NestedScrollView rootView,
			@NonNull LinearLayout container, @NonNull TextView couponCompanyCityTextView,
			@NonNull TextView couponCompanyNameTextView, @NonNull LinearLayout couponContainer,
			@NonNull TextView couponTitleTextView, @NonNull TextView highlightHTMLTextView,
			@NonNull LinearLayout highlightsContainer, @NonNull TextView highlightsTitleTextView,
			@NonNull TextView newPriceCentsTextView, @NonNull TextView newPriceTextView,
			@NonNull TextView originalPriceTextView,
			@NonNull ViewReservationDetailInfoBinding reservationDetailInformationInclude,
			@NonNull LinearLayout reservationInfo,
			@NonNull LinearLayout reservationInformationContainer,
			@NonNull TextView reservationTitleTextView, @NonNull LinearLayout termsContainer,
			@NonNull TextView termsHTMLTextView, @NonNull TextView termsTitleTextView,
			@NonNull TextView validTillDateTextView,
			@NonNull RelativeLayout voucherDetailsContainer, @NonNull ListView voucherListView,
			@NonNull TextView voucherLocationTextView) {
		this.rootView = rootView;
		this.container = container;
		this.couponCompanyCityTextView = couponCompanyCityTextView;
		this.couponCompanyNameTextView = couponCompanyNameTextView;
		this.couponContainer = couponContainer;
		this.couponTitleTextView = couponTitleTextView;
		this.highlightHTMLTextView = highlightHTMLTextView;
		this.highlightsContainer = highlightsContainer;
		this.highlightsTitleTextView = highlightsTitleTextView;
		this.newPriceCentsTextView = newPriceCentsTextView;
		this.newPriceTextView = newPriceTextView;
		this.originalPriceTextView = originalPriceTextView;
		this.reservationDetailInformationInclude = reservationDetailInformationInclude;
		this.reservationInfo = reservationInfo;
		this.reservationInformationContainer = reservationInformationContainer;
		this.reservationTitleTextView = reservationTitleTextView;
		this.termsContainer = termsContainer;
		this.termsHTMLTextView = termsHTMLTextView;
		this.termsTitleTextView = termsTitleTextView;
		this.validTillDateTextView = validTillDateTextView;
		this.voucherDetailsContainer = voucherDetailsContainer;
		this.voucherListView = voucherListView;
		this.voucherLocationTextView = voucherLocationTextView;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// False keeps the inflater from attaching while still using the parent's layout params;
		// addView below does the attaching, so attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentVoucherBinding bind(@NonNull View rootView) {
		int id;
		// Every step assigns id before searching, so after a break id identifies the first missing
		// view; views later in the order are not checked and stay unreported.
		missingId: {
			// The container id lives in the inputs module's resources
			id = nl.galralix.inputs.R.id.container;
			// The search covers views below rootView, so the root itself is never matched even if
			// it carries this id.
			LinearLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = R.id.couponCompanyCityTextView;
			TextView couponCompanyCityTextView = ViewBindings.findChildViewById(rootView, id);
			if (couponCompanyCityTextView == null) {
				break missingId;
			}

			id = R.id.couponCompanyNameTextView;
			TextView couponCompanyNameTextView = ViewBindings.findChildViewById(rootView, id);
			if (couponCompanyNameTextView == null) {
				break missingId;
			}

			id = R.id.couponContainer;
			LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
			if (couponContainer == null) {
				break missingId;
			}

			id = R.id.couponTitleTextView;
			TextView couponTitleTextView = ViewBindings.findChildViewById(rootView, id);
			if (couponTitleTextView == null) {
				break missingId;
			}

			id = R.id.highlightHTMLTextView;
			TextView highlightHTMLTextView = ViewBindings.findChildViewById(rootView, id);
			if (highlightHTMLTextView == null) {
				break missingId;
			}

			id = R.id.highlightsContainer;
			LinearLayout highlightsContainer = ViewBindings.findChildViewById(rootView, id);
			if (highlightsContainer == null) {
				break missingId;
			}

			id = R.id.highlightsTitleTextView;
			TextView highlightsTitleTextView = ViewBindings.findChildViewById(rootView, id);
			if (highlightsTitleTextView == null) {
				break missingId;
			}

			id = R.id.newPriceCentsTextView;
			TextView newPriceCentsTextView = ViewBindings.findChildViewById(rootView, id);
			if (newPriceCentsTextView == null) {
				break missingId;
			}

			id = R.id.newPriceTextView;
			TextView newPriceTextView = ViewBindings.findChildViewById(rootView, id);
			if (newPriceTextView == null) {
				break missingId;
			}

			id = R.id.originalPriceTextView;
			TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
			if (originalPriceTextView == null) {
				break missingId;
			}

			id = R.id.reservationDetailInformationInclude;
			// Looked up as a plain View because only its existence is checked here; the typed
			// wrapping happens on the next line.
			View reservationDetailInformationInclude = ViewBindings.findChildViewById(rootView, id);
			if (reservationDetailInformationInclude == null) {
				break missingId;
			}
			// The nested bind does its own child lookups on the included view, so it runs here,
			// before any later lookup in this method, and a failure inside it is thrown from that
			// class rather than through the missingId path.
			ViewReservationDetailInfoBinding binding_reservationDetailInformationInclude = ViewReservationDetailInfoBinding.bind(reservationDetailInformationInclude);

			id = R.id.reservationInfo;
			LinearLayout reservationInfo = ViewBindings.findChildViewById(rootView, id);
			if (reservationInfo == null) {
				break missingId;
			}

			id = R.id.reservationInformationContainer;
			LinearLayout reservationInformationContainer = ViewBindings.findChildViewById(rootView, id);
			if (reservationInformationContainer == null) {
				break missingId;
			}

			id = R.id.reservationTitleTextView;
			TextView reservationTitleTextView = ViewBindings.findChildViewById(rootView, id);
			if (reservationTitleTextView == null) {
				break missingId;
			}

			id = R.id.termsContainer;
			LinearLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
			if (termsContainer == null) {
				break missingId;
			}

			id = R.id.termsHTMLTextView;
			TextView termsHTMLTextView = ViewBindings.findChildViewById(rootView, id);
			if (termsHTMLTextView == null) {
				break missingId;
			}

			id = R.id.termsTitleTextView;
			TextView termsTitleTextView = ViewBindings.findChildViewById(rootView, id);
			if (termsTitleTextView == null) {
				break missingId;
			}

			id = R.id.validTillDateTextView;
			TextView validTillDateTextView = ViewBindings.findChildViewById(rootView, id);
			if (validTillDateTextView == null) {
				break missingId;
			}

			id = R.id.voucherDetailsContainer;
			RelativeLayout voucherDetailsContainer = ViewBindings.findChildViewById(rootView, id);
			if (voucherDetailsContainer == null) {
				break missingId;
			}

			id = R.id.voucherListView;
			// ListView here is app.nl.galralix.view.ListView, not the Android widget. If the
			// layout uses another class under this id, this assignment throws ClassCastException.
			ListView voucherListView = ViewBindings.findChildViewById(rootView, id);
			if (voucherListView == null) {
				break missingId;
			}

			id = R.id.voucherLocationTextView;
			TextView voucherLocationTextView = ViewBindings.findChildViewById(rootView, id);
			if (voucherLocationTextView == null) {
				break missingId;
			}

			// The root must be a NestedScrollView; any other root type throws ClassCastException.
			return new FragmentVoucherBinding((NestedScrollView) rootView, container,
					couponCompanyCityTextView, couponCompanyNameTextView, couponContainer,
					couponTitleTextView, highlightHTMLTextView, highlightsContainer,
					highlightsTitleTextView, newPriceCentsTextView, newPriceTextView,
					originalPriceTextView, binding_reservationDetailInformationInclude,
					reservationInfo, reservationInformationContainer, reservationTitleTextView,
					termsContainer, termsHTMLTextView, termsTitleTextView, validTillDateTextView,
					voucherDetailsContainer, voucherListView, voucherLocationTextView);
		}
		// getResourceName returns the package:id/name form; for the container id that package is
		// the one owning the inputs module's resources, not necessarily this app's.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
