// Stand-in for the app's backend API (its servers can't be had here): carts and payment, a billing stand-in.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Carts and payment. A cart holds deal items and amounts; totals come from the seed prices, member
 * credits are used first. Billing stand-in: only a cart that the member's credits cover completes
 * (at once). The provider refuses a card or Google Pay token on POST; other methods wait for the
 * payment page (GET /pay-page/{cart}/?result=...) or /cart/{u}/complete/, which end refused as well.
 * A paid cart turns into vouchers (and a reservation when it carried one).
 */
final class PaymentRoutes {
	private PaymentRoutes() {
	}

	static final String[][] BANKS = {{"ing", "ING"}, {"rabobank", "Rabobank"}, {"abnamro", "ABN AMRO"}};

	/** Nights of the stay the cart's reservation covers (its date range); 1 without a range. */
	static int nights(JsonObject cart) {
		JsonObject range = J.obj(J.obj(cart, "reservation_info"), "range");
		LocalDate from = AvailabilityRoutes.date(J.s(range, "from")), till = AvailabilityRoutes.date(J.s(range, "till"));
		return from != null && till != null ? (int) Math.max(1, till.toEpochDay() - from.toEpochDay()) : 1;
	}

	static int subtotal(Store s, JsonObject cart) {
		int total = 0;
		for (JsonElement e : J.arr(cart, "items")) {
			JsonObject[] di = DealRoutes.dealItem(s, J.s(e.getAsJsonObject(), "unique"));
			if (di != null) total += J.i(di[1], "price", 0) * nights(cart) * J.i(e.getAsJsonObject(), "amount", 1);
		}
		return total;
	}

	static int creditsUsed(Store s, JsonObject cart) {
		JsonObject m = s.member(J.s(cart, "member"));
		return m == null ? 0 : Math.min(J.i(m, "credits", 0), subtotal(s, cart));
	}

	static JsonObject requirement(String name, boolean valid) {
		return J.o("name", name, "valid", valid);
	}

	static JsonArray requirements(Store s, JsonObject cart) {
		JsonArray out = new JsonArray();
		int remainder = subtotal(s, cart) - creditsUsed(s, cart);
		JsonObject method = J.obj(cart, "method");
		String type = J.s(method, "type");
		if (remainder > 0) {
			out.add(requirement("method_reference", !"ideal".equals(type) || J.s(method, "reference") != null));
			out.add(requirement("method_type", type != null));
		}
		JsonObject ri = J.obj(cart, "reservation_info");
		// A slot (date and time) or a hotel stay (a date range).
		if (ri.size() > 0) out.add(requirement("reservation", J.s(ri, "date") != null && J.s(ri, "time") != null
				|| J.s(J.obj(ri, "range"), "from") != null && J.s(J.obj(ri, "range"), "till") != null));
		return out;
	}

	static JsonArray methods(Store s, Http.Req q, int remainder) {
		JsonArray out = new JsonArray();
		if (remainder <= 0) {
			out.add(J.o("name", q.t("Api_methodCredits"), "type", "credits", "media_icon", "/img/pay/credits.png"));
			return out;
		}
		JsonArray banks = new JsonArray();
		for (String[] b : BANKS) banks.add(J.o("name", b[1], "label", b[1], "reference", b[0], "media_icon", "/img/pay/" + b[0] + ".png"));
		out.add(J.o("name", "iDEAL", "type", "ideal", "media_icon", "/img/pay/ideal.png", "_embedded", banks));
		out.add(J.o("name", q.t("Api_methodCard"), "type", "creditcard", "media_icon", "/img/pay/card.png"));
		out.add(J.o("name", "Bancontact", "type", "mrcash", "media_icon", "/img/pay/bancontact.png"));
		out.add(J.o("name", q.t("Api_methodBankTransfer"), "type", "bank_transfer", "media_icon", "/img/pay/transfer.png"));
		return out;
	}

	static JsonObject analytics(Store s, JsonObject cart, Http.Req q) {
		JsonObject first = J.arr(cart, "items").size() == 0 ? new JsonObject() : J.arr(cart, "items").get(0).getAsJsonObject();
		JsonObject[] di = DealRoutes.dealItem(s, J.s(first, "unique", ""));
		JsonObject d = di == null ? new JsonObject() : di[0];
		JsonObject m = s.member(J.s(cart, "member"));
		return J.o("id", J.s(cart, "unique"), "brand", J.s(s.company(J.s(d, "company")), "name"), "name", q.loc(d, "title"),
				"category", J.s(d, "category"), "variant", di == null ? null : q.loc(di[1], "title"),
				"price", subtotal(s, cart) / 100f, "quantity", J.i(first, "amount", 1), "type", J.s(d, "kind"), "currency", "EUR",
				"payment_id", J.s(cart, "unique"), "is_bank_transfer", "bank_transfer".equals(J.s(J.obj(cart, "method"), "type")),
				"email", J.s(m, "email"));
	}

	/** CartResource. */
	static JsonObject cart(Store s, JsonObject cart, Http.Req q) {
		JsonArray items = new JsonArray(), dealItems = new JsonArray();
		JsonObject deal = null;
		for (JsonElement e : J.arr(cart, "items")) {
			JsonObject it = e.getAsJsonObject();
			JsonObject[] di = DealRoutes.dealItem(s, J.s(it, "unique"));
			if (di == null) continue;
			int max = J.i(di[0], "max_per_person", 10);
			JsonArray range = new JsonArray();
			for (int i = 1; i <= max; i++) range.add(i);
			items.add(J.o("unique", J.s(di[1], "unique"), "amount", J.i(it, "amount", 1), "title", q.loc(di[0], "title") + " - " + q.loc(di[1], "title"),
					"expire_date", J.date(LocalDate.now().plusMonths(6), "23:59"), "people_per_voucher", "" + J.i(di[1], "persons", 1),
					"price", J.i(di[1], "price", 0) * nights(cart) / 100f, "purchase_range", range,
					"purchasable_range", AvailabilityRoutes.amountOptions(s, max, q.lang, "Api_voucherUnit"),
					"merchant", J.o("country", "NL", "provider", "stub", "account", "stub")));
			// The deal's items: the choice the multi-deal screen offers.
			if (deal != di[0]) for (JsonElement x : DealRoutes.items(di[0])) dealItems.add(DealRoutes.dealItemJson(s, di[0], x.getAsJsonObject(), q));
			deal = di[0];
		}
		JsonObject m = s.member(J.s(cart, "member"));
		int sub = subtotal(s, cart), credits = creditsUsed(s, cart), remainder = sub - credits;
		JsonArray sum = J.a(J.o("name", "item_price", "amount", sub / 100f));
		if (credits > 0) sum.add(J.o("name", "credits", "amount", -credits / 100f));
		JsonArray result = J.a(J.o("name", "remainder", "amount", remainder / 100f));
		if (m != null && J.i(m, "credits", 0) > 0) result.add(J.o("name", "credits_remaining", "amount", (J.i(m, "credits", 0) - credits) / 100f));
		JsonObject method = J.obj(cart, "method");
		JsonObject ri = J.obj(cart, "reservation_info");
		JsonObject summary = null;
		if (J.s(ri, "date") != null) {
			summary = J.o("reservation", J.o("primary_label", J.s(ri, "date") + (J.s(ri, "time") == null ? "" : " " + J.s(ri, "time")),
					"secondary_label", J.i(ri, "people", 1) + " " + q.t("Api_personUnit").split("\\|")[J.i(ri, "people", 1) == 1 ? 0 : 1]));
		}
		JsonObject dealInfo = null;
		if (deal != null) {
			JsonObject first = J.arr(cart, "items").get(0).getAsJsonObject();
			JsonObject module = AvailabilityRoutes.module(s, deal, DealRoutes.dealItem(s, J.s(first, "unique"))[1], 1, "buy-with-availability", q);
			module.addProperty("deal_unique", J.s(deal, "unique"));
			dealInfo = J.o("is_donation_deal", J.b(deal, "donation"), "is_time_sensitive", J.obj(deal, "availability").size() > 0,
					"res_notitie", "", "availability", module, "extra_option", "", "force_discount", 0f,
					"multi_deal_card_settings", J.o("show_availability_calender_with_multideals", false),
					"is_customer_remark_required", false, "is_lmd_deal", "restaurant".equals(J.s(deal, "kind")));
		}
		return J.o("unique", J.s(cart, "unique"), "member_unique", J.s(cart, "member"), "status", J.s(cart, "state"),
				"title", deal == null ? "" : q.loc(deal, "title"), "block_mutate_item", !"open".equals(J.s(cart, "state")),
				"needs_member_info", m != null && J.s(m, "last_name", "").isEmpty(), "is_multi_tab", false,
				"reservation_info", ri.size() == 0 ? null : ri, "analytics", analytics(s, cart, q), "items", items, "country", J.s(cart, "country", "NL"),
				"cart_deal_info", dealInfo, "deal_items", dealItems, "sharing", J.arr(cart, "sharing"),
				"balance", J.o("sum", sum, "result", result),
				"method", method.size() == 0 ? null : J.o("name", J.s(method, "type"), "type", J.s(method, "type"), "reference", J.s(method, "reference")),
				"is_split_payment_enabled", false, "summary", summary, "available_methods", methods(s, q, remainder),
				"requirements", requirements(s, cart), "shipping_address", cart.get("shipping_address"),
				"show_balance", true, "show_payment_method", remainder > 0, "vouchers_title", q.t("Api_yourVouchers"),
				"alerts", new JsonArray(), "cart_error_message", J.b(cart, "refused") ? notCompleted(s, q, method) : null);
	}

	/** The alert of a refused payment: the app's own "not completed" message for the method. */
	static JsonObject notCompleted(Store s, Http.Req q, JsonObject method) {
		String name = J.s(method, "type", "");
		for (JsonElement e : methods(s, q, 1)) {
			JsonObject m = e.getAsJsonObject();
			if (name.equals(J.s(m, "type"))) name = J.s(m, "name");
			JsonObject bank = J.find(J.arr(m, "_embedded"), "reference", J.s(method, "reference"));
			if (bank != null) name = J.s(bank, "name");
		}
		return J.o("message", q.t("3960.App_paymentNotCompletedMessage").replace(":method", name));
	}

	/** The provider refused the payment: the cart ends unpaid and shows why once it is reloaded. */
	static void refuse(JsonObject cart) {
		cart.addProperty("state", "refused");
		cart.addProperty("refused", true);
	}

	static JsonObject status(Store s, JsonObject cart, Http.Req q) {
		String state = J.s(cart, "state");
		String st = switch (state) {
			case "paid" -> "complete";
			case "pending" -> "init";
			case "cancelled", "refused" -> "error";
			default -> "ready";
		};
		String u = J.s(cart, "unique");
		JsonArray vs = J.arr(cart, "vouchers");
		String voucher = vs.size() == 0 ? null : vs.get(0).getAsString();
		JsonObject links = J.o("self", J.o("href", voucher == null ? "/cart/" + u + "/" : "/member-voucher-details/" + voucher + "/"),
				"cart", J.o("href", "/cart/" + u + "/"), "adyen", J.o("href", q.base + "/pay-page/" + u + "/"),
				"share", J.o("href", "/deeplink/?command=deal&unique=" + J.s(J.arr(cart, "items").get(0).getAsJsonObject(), "unique")));
		if (voucher != null) links.add("voucher-info", J.o("href", "/member-voucher-details/" + voucher + "/"));
		JsonObject complete = "paid".equals(state) ? J.o("modal_title", q.t("Api_paidTitle"), "cart_title", q.t("Api_paidTitle"),
				"cart_message", q.t("Api_paidMessage"), "cart_buttons", J.a(
						J.o("icon", "receipt", "label", q.t("Api_toVouchers"), "view", "voucher-details", "data", voucher, "active", true)),
				"personalization_links", new JsonObject()) : null;
		return J.o("status", st, "unique", u, "_links", links, "analytics", analytics(s, cart, q), "cart_complete", complete, "is_split_payment", false);
	}

	/** Turns a cart into vouchers, a reservation and a credit log entry. */
	static void markPaid(Store s, JsonObject cart) {
		if ("paid".equals(J.s(cart, "state"))) return;
		JsonObject m = s.member(J.s(cart, "member"));
		int credits = creditsUsed(s, cart);
		JsonArray made = new JsonArray();
		JsonArray list = s.vouchers.computeIfAbsent(J.s(cart, "member"), k -> new JsonArray());
		for (JsonElement e : J.arr(cart, "items")) {
			JsonObject it = e.getAsJsonObject();
			JsonObject[] di = DealRoutes.dealItem(s, J.s(it, "unique"));
			if (di == null) continue;
			String vu = Store.id("v");
			list.add(J.o("unique", vu, "deal", J.s(di[0], "unique"), "item", J.s(di[1], "unique"),
					"code", ("GV-" + vu.substring(1, 5) + "-" + vu.substring(5, 9)).toUpperCase(), "amount", J.i(it, "amount", 1),
					"price", J.i(di[1], "price", 0), "bought", LocalDate.now().toString(), "cart", J.s(cart, "unique")));
			made.add(vu);
			JsonObject ri = J.obj(cart, "reservation_info");
			if (J.s(ri, "date") != null && J.s(ri, "time") != null) {
				String ru = Store.id("res");
				s.reservations.put(ru, J.o("unique", ru, "deal", J.s(di[0], "unique"), "item", J.s(di[1], "unique"), "voucher", vu,
						"member", J.s(cart, "member"), "date", J.s(ri, "date").substring(0, 10), "time", J.s(ri, "time"),
						"persons", J.i(ri, "people", J.i(it, "amount", 1) * J.i(di[1], "persons", 1)), "remarks", J.s(ri, "remarks")));
			}
		}
		if (m != null && credits > 0) {
			m.addProperty("credits", J.i(m, "credits", 0) - credits);
			JsonArray log = J.arr(m, "credit_log");
			log.add(J.o("unique", Store.id("cl"), "amount", -credits / 100f, "description", "Cart " + J.s(cart, "unique"), "date", J.date(new java.util.Date())));
			m.add("credit_log", log);
		}
		cart.add("vouchers", made);
		cart.addProperty("state", "paid");
		cart.addProperty("paid_at", J.date(new java.util.Date()));
	}

	/**
	 * Null when the items exist, fit the per-person maximum (with what the member bought of the deal before) and any
	 * reservation slot is free.
	 */
	static Http.Resp check(Store s, JsonObject cart, Http.Req q) {
		if (J.arr(cart, "items").size() == 0) return Http.fieldError("items", q.t("Api_errorRequired"));
		for (JsonElement e : J.arr(cart, "items")) {
			JsonObject it = e.getAsJsonObject();
			JsonObject[] di = DealRoutes.dealItem(s, J.s(it, "unique"));
			if (di == null) return Http.notFound("Deal item " + J.s(it, "unique"));
			int amount = J.i(it, "amount", 1), max = J.i(di[0], "max_per_person", 10);
			String maxBought = q.t("Api_errorMaxBought").replace(":num", "" + max);
			if (amount < 1) return Http.fieldError("amount", maxBought);
			for (JsonElement v : s.vouchers.getOrDefault(J.s(cart, "member"), new JsonArray())) {
				if (J.s(di[0], "unique").equals(J.s(v.getAsJsonObject(), "deal"))) amount += J.i(v.getAsJsonObject(), "amount", 1);
			}
			if (amount > max) {
				// The app's error type for more than the deal allows per member (ErrorType.TOMANY_BOUGHT).
				Http.Resp tooMany = Http.error(422, "max_bought", maxBought, maxBought);
				tooMany.body.getAsJsonObject().addProperty("type", "41010");
				return tooMany;
			}
			JsonObject ri = J.obj(cart, "reservation_info");
			LocalDate date = AvailabilityRoutes.date(J.s(ri, "date"));
			if (date != null && J.s(ri, "time") != null && s.placesLeft(di[0], date, J.s(ri, "time")) < J.i(ri, "people", amount)) {
				return Http.error(409, "no_availability", q.t("Api_noAvailabilityTitle"), q.t("Api_noAvailabilityMessage"));
			}
		}
		return null;
	}

	static void merge(JsonObject cart, JsonObject b) {
		if (b.has("items") && b.get("items").isJsonArray()) cart.add("items", b.getAsJsonArray("items").deepCopy());
		if (b.has("method") && b.get("method").isJsonObject()) cart.add("method", b.getAsJsonObject("method").deepCopy());
		if (b.has("reservation_info") && b.get("reservation_info").isJsonObject()) cart.add("reservation_info", b.getAsJsonObject("reservation_info").deepCopy());
		if (b.has("shipping_address") && b.get("shipping_address").isJsonObject()) cart.add("shipping_address", b.getAsJsonObject("shipping_address").deepCopy());
		if (b.has("sharing") && b.get("sharing").isJsonArray()) cart.add("sharing", b.getAsJsonArray("sharing").deepCopy());
		if (J.s(b, "country") != null) cart.addProperty("country", J.s(b, "country"));
	}

	static JsonObject own(Store s, Http.Req q, String unique) {
		JsonObject c = s.carts.get(unique);
		return c != null && q.member != null && J.s(q.member, "unique").equals(J.s(c, "member")) ? c : null;
	}

	static void register(Http.Router r, Store s) {
		r.post("/cart/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject cart = J.o("unique", Store.id("cart"), "owner", q.owner(), "member", J.s(q.member, "unique"), "state", "open",
					"created", LocalDateTime.now().toString());
			merge(cart, q.json());
			Http.Resp bad = check(s, cart, q);
			if (bad != null) return bad;
			for (JsonObject c : s.carts.values()) {
				if (J.s(q.member, "unique").equals(J.s(c, "member")) && "open".equals(J.s(c, "state"))) c.addProperty("state", "cancelled");
			}
			s.carts.put(J.s(cart, "unique"), cart);
			return Http.ok(cart(s, cart, q));
		});
		r.get("/cart/{member}/active/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject active = null;
			for (JsonObject c : s.carts.values()) {
				if (q.p("member").equals(J.s(c, "member")) && ("open".equals(J.s(c, "state")) || "pending".equals(J.s(c, "state")))) active = c;
			}
			if (active == null) return Http.ok(J.o("unique", null, "type", null));
			JsonObject ri = J.obj(active, "reservation_info");
			return Http.ok(J.o("unique", J.s(active, "unique"), "type", "cart", "people", ri.size() == 0 ? null : J.i(ri, "people", 1),
					"_links", J.o("cart", J.o("href", "/cart/" + J.s(active, "unique") + "/"))));
		});
		r.get("/cart/{u}/", q -> {
			JsonObject c = own(s, q, q.p("u"));
			return c == null ? Http.notFound("Cart") : Http.ok(cart(s, c, q));
		});
		r.patch("/cart/{u}/", q -> {
			JsonObject c = own(s, q, q.p("u"));
			if (c == null) return Http.notFound("Cart");
			if (!"open".equals(J.s(c, "state"))) return Http.error(409, "cart_locked", q.t("Api_cartLockedTitle"), q.t("Api_cartLockedMessage"));
			JsonObject copy = c.deepCopy();
			merge(copy, q.json());
			Http.Resp bad = check(s, copy, q);
			if (bad != null) return bad;
			merge(c, q.json());
			c.remove("refused");
			return Http.ok(cart(s, c, q));
		});
		r.delete("/cart/{u}/", q -> {
			JsonObject c = own(s, q, q.p("u"));
			if (c == null) return Http.notFound("Cart");
			if (!"paid".equals(J.s(c, "state"))) c.addProperty("state", "cancelled");
			return Http.ok(cart(s, c, q));
		});
		r.get("/cart/{u}/release/", q -> {
			JsonObject c = own(s, q, q.p("u"));
			if (c == null) return Http.notFound("Cart");
			if ("pending".equals(J.s(c, "state")) || "refused".equals(J.s(c, "state"))) c.addProperty("state", "open");
			return Http.ok(status(s, c, q));
		});
		r.get("/cart/{u}/pay/", q -> {
			JsonObject c = own(s, q, q.p("u"));
			if (c == null) return Http.notFound("Cart");
			for (JsonElement e : requirements(s, c)) {
				if (!J.b(e.getAsJsonObject(), "valid")) return Http.fieldError(J.s(e.getAsJsonObject(), "name"), q.t("Api_errorRequired"));
			}
			c.remove("refused");
			if (subtotal(s, c) - creditsUsed(s, c) <= 0) markPaid(s, c);
			else if ("open".equals(J.s(c, "state"))) c.addProperty("state", "pending");
			return Http.ok(status(s, c, q));
		});
		r.post("/cart/{u}/pay/", q -> {
			JsonObject c = own(s, q, q.p("u"));
			if (c == null) return Http.notFound("Cart");
			JsonObject b = q.json();
			// The provider cannot read the stand-in encryptor's card tokens nor a wallet's token: it refuses them.
			if (b.has("encryptedCardNumber")) {
				for (String k : new String[]{"encryptedCardNumber", "encryptedExpiryMonth", "encryptedExpiryYear"}) {
					if (J.s(b, k, "").isBlank()) return Http.fieldError("cardnumber", q.t("Api_errorCard"));
				}
				c.add("method", J.o("type", "creditcard"));
				refuse(c);
			} else if ("google_pay".equals(J.s(J.obj(b, "method"), "type"))) {
				c.add("method", J.o("type", "google_pay"));
				refuse(c);
			} else {
				c.addProperty("state", "pending");
			}
			return Http.ok(status(s, c, q));
		});
		r.get("/cart/{u}/status/", q -> {
			JsonObject c = own(s, q, q.p("u"));
			return c == null ? Http.notFound("Cart") : Http.ok(status(s, c, q));
		});
		r.post("/cart/{u}/complete/", q -> {
			JsonObject c = own(s, q, q.p("u"));
			if (c == null) return Http.notFound("Cart");
			// The shopper comes back from the provider: whatever the return says, the provider did not pay.
			if (!"paid".equals(J.s(c, "state"))) refuse(c);
			boolean paid = "paid".equals(J.s(c, "state"));
			JsonObject st = status(s, c, q);
			return Http.ok(J.o("unique", J.s(c, "unique"), "status", J.s(st, "status"), "_links", st.get("_links"),
					"checkout_response", J.o("result", paid ? "AUTHORISED" : "REFUSED", "alert", paid ? null : notCompleted(s, q, J.obj(c, "method")))));
		});
		// The payment provider's page: a shopper finishing it, with any result, leaves the cart refused (billing stand-in).
		r.get("/pay-page/{u}/", q -> {
			JsonObject c = s.carts.get(q.p("u"));
			if (c == null) return Http.notFound("Cart");
			if (q.q("result") != null && "pending".equals(J.s(c, "state"))) refuse(c);
			return Http.ok(J.o("unique", J.s(c, "unique"), "state", J.s(c, "state"), "amount", (subtotal(s, c) - creditsUsed(s, c)) / 100f));
		});
		r.get("/payment/payment-request/has-outstanding-urgent-payment/{context}/", q -> {
			if (q.member == null) return Http.empty(204);
			for (JsonObject c : s.carts.values()) {
				if (J.s(q.member, "unique").equals(J.s(c, "member")) && "pending".equals(J.s(c, "state"))) {
					return Http.ok(J.o("title", q.t("Api_outstandingTitle"), "message", q.t("Api_outstandingMessage"),
							"buttons", J.a(J.o("label", q.t("Api_toCart"), "action", J.o("type", "link", "link", "/cart/" + J.s(c, "unique") + "/")),
									J.o("label", "OK", "action", J.o("type", "close")))));
				}
			}
			return Http.empty(204);
		});
		r.delete("/recurring/{u}/", q -> {
			if (q.member == null) return Http.needsLogin();
			return Http.ok(J.o("unique", q.p("u"), "deleted", true));
		});
	}

	static List<JsonObject> paidCarts(Store s, String member) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : s.carts.values()) if (member.equals(J.s(c, "member")) && "paid".equals(J.s(c, "state"))) out.add(c);
		return out;
	}
}
