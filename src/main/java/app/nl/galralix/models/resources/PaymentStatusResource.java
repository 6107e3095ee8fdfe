/*
 * Holds a payment status response parsed by Gson: the status, a split-payment flag, a link set,
 * analytics and the texts shown when the cart completes. Each link getter returns an empty string
 * when the link set or the wanted entry is absent, so callers can test for emptiness instead of
 * null. Most href getters rewrite an "http:" scheme to "https:" and store the result back on the
 * link, so later calls return the rewritten value.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PaymentStatusResource implements Serializable {

	/**
	 * Has no SerializedName, so the JSON key is the field name itself and the value must match a
	 * constant name exactly.
	 */
	private Status status;
	@SerializedName("_links")
	private Links links;
	@SerializedName("analytics")
	private AnalyticsResource analytics;
	@SerializedName("unique")
	private String unique;
	@SerializedName("cart_complete")
	private CartComplete cartComplete;
	@SerializedName("is_split_payment")
	private boolean isSplitPayment;

	/**
	 * The lower-case constant names are what Gson matches against the raw status strings.
	 */
	public enum Status {
		complete,
		init,
		ready,
		pending,
		error
	}


	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public AnalyticsResource getAnalytics() {
		return analytics;
	}

	public void setAnalytics(AnalyticsResource analytics) {
		this.analytics = analytics;
	}

	public CartComplete getCartComplete() {
		return cartComplete;
	}

	public void setCartComplete(CartComplete cartComplete) {
		this.cartComplete = cartComplete;
	}

	public String getUnique() {
		return unique;
	}

	/**
	 * Reads the flag from analytics, so analytics must be present in the response.
	 */
	public boolean isBankTransferPayment() {
		return analytics.getIsBankTransfer();
	}

	/**
	 * Only complete counts; init, ready, pending and error all give false.
	 */
	public boolean isPaymentComplete() {return status == Status.complete;}

	public String getSplitPaymentFormLink() {
		return links != null && links.splitPayment != null ? links.splitPayment : "";
	}

	public String getSplitPaymentPersonalFormLink() {
		return links != null && links.splitPaymentPersonal != null ? links.splitPaymentPersonal : "";
	}

	public String getMemberVouchersDetailsLink() {
		if(links != null && links.self != null) {
			if(links.self.href.contains("http:"))
				links.self.href = links.self.href.replace("http:", "https:");

			return links.self.href;
		}
		return "";
	}

	public String getVoucherInfoLink() {
		if(links != null && links.voucherInfo != null) {
			if(links.voucherInfo.href.contains("http:"))
				links.voucherInfo.href = links.voucherInfo.href.replace("http:", "https:");

			return links.voucherInfo.href;
		}
		return "";
	}

	public String getCartLink() {
		if(links != null && links.cart != null) {
			if(links.cart.href.contains("http:"))
				links.cart.href = links.cart.href.replace("http:", "https:");

			return links.cart.href;
		}
		return "";
	}

	public String getShareLink() {
		if(links != null && links.share != null) {
			if(links.share.href.contains("http:"))
				links.share.href = links.share.href.replace("http:", "https:");

			return links.share.href;
		}
		return "";
	}

	/**
	 * Uses the same rewrite as the other href getters but falls back to the shared blank constant
	 * instead of a literal empty string.
	 */
	public String getAdyenLink() {
		if(links != null && links.adyen != null) {
			if(links.adyen.href.contains("http:"))
				links.adyen.href = links.adyen.href.replace("http:", "https:");

			return links.adyen.href;
		}
		return Constants.STRINGS_BLANK;
	}

	/**
	 * adyenApp is a plain string rather than an href holder, so the rewrite works on the string
	 * directly.
	 */
	public String getAdyenAppLink() {
		if(links != null && links.adyenApp != null) {
			if(links.adyenApp.contains("http:"))
				links.adyenApp = links.adyenApp.replace("http:", "https:");

			return links.adyenApp;
		}
		return Constants.STRINGS_BLANK;
	}

	/**
	 * The presence of adyenQr is only a guard; the returned value comes from the link set's scheme
	 * getter.
	 */
	public String getAdyenQr() {
		if(links != null && links.adyenQr != null) {
			return links.getAdyenScheme();
		}
		return "";
	}

	public boolean isSplitPayment() {
		return isSplitPayment;
	}

	/**
	 * Returns the 3-D Secure entry straight from the link set with no null guard, so _links must
	 * be present.
	 */
	public Links.ThreeDSecure getThreeDSecure() {
		return links.threeDSecure;
	}

	/**
	 * This is an inner, non-static class, so each instance belongs to an enclosing
	 * PaymentStatusResource. Gson fills it from the "cart_complete" object.
	 */
	public class CartComplete implements Serializable {

		@SerializedName("modal_title")
		private String modalTitle;
		@SerializedName("cart_title")
		private String cartTitle;
		@SerializedName("cart_message")
		private String cartMessage;
		/**
		 * Holds the button entries for the cart screen, read from "cart_buttons".
		 */
		@SerializedName("cart_buttons")
		private ArrayList<Drawer> drawer;
		@SerializedName("personalization_links")
		private HashMap<String, String> personalizationLinks;

		public String getModalTitle() {
			return modalTitle;
		}

		public String getCartTitle() {
			return cartTitle;
		}

		public String getCartMessage() {
			return cartMessage;
		}

		public ArrayList<Drawer> getDrawer() {
			return drawer;
		}

		public HashMap<String, String> getPersonalizationLinks() {
			return personalizationLinks;
		}
	}
}
