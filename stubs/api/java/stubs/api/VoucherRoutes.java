// Stand-in for the app's backend API (its servers can't be had here): bought vouchers, reservations, voucher transfer and gift cards.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Bought vouchers, reservations (made with a voucher or while buying), voucher transfer and gift
 * cards. Vouchers come from the seed members and from paid carts.
 */
final class VoucherRoutes {
	private VoucherRoutes() {
	}

	static JsonArray mine(Store s, Http.Req q) {
		return s.vouchers.computeIfAbsent(J.s(q.member, "unique"), k -> new JsonArray());
	}

	static JsonObject reservationOf(Store s, JsonObject v) {
		for (JsonObject r : s.reservations.values()) {
			if (J.s(v, "unique").equals(J.s(r, "voucher")) && !J.b(r, "cancelled")) return r;
		}
		return null;
	}

	static JsonObject drawer(String icon, String label, String view, String data) {
		return J.o("icon", icon, "label", label, "view", view, "data", data, "active", true, "badge", 0);
	}

	static JsonArray drawers(Store s, JsonObject v, Http.Req q) {
		JsonObject d = s.deal(J.s(v, "deal"));
		JsonObject c = s.company(J.s(d, "company"));
		JsonObject r = reservationOf(s, v);
		JsonArray out = new JsonArray();
		// A bankrupt company's voucher opens the bankrupt message (the error its details answer) instead of the voucher.
		out.add(J.b(c, "bankrupt") ? drawer("warning", q.t("Api_drawerBankrupt"), "bankrupt", "/member-voucher-details/" + J.s(v, "unique") + "/")
				: drawer("receipt", q.t("Api_drawerVoucher"), "voucher-details", "/member-voucher-details/" + J.s(v, "unique") + "/"));
		out.add(drawer("info", q.t("Api_drawerDeal"), "deal-details", "/planning-detail/" + J.s(d, "unique") + "/"));
		if (J.obj(d, "availability").size() > 0) {
			if (r == null) out.add(drawer("date_range", q.t("Api_drawerReserve"), "reservation-new", J.s(v, "unique")));
			else {
				out.add(drawer("date_range", q.t("Api_drawerReservation"), "reservation-details", J.s(r, "unique")));
				out.add(drawer("date_range", q.t("Api_drawerCancel"), "reservation-cancel", J.s(r, "unique")));
			}
		}
		if (!J.b(v, "reviewed")) out.add(drawer("star", q.t("Api_drawerReview"), "review", J.s(v, "unique")));
		out.add(drawer("local_phone", J.s(c, "phone"), "external-phone", J.s(c, "phone")));
		out.add(drawer("http", Store.website(c), "external-website", Store.website(c)));
		out.add(drawer("place", J.s(c, "street"), "external-map", "https://maps.example/?q=" + J.d(c, "lat") + "," + J.d(c, "lng")));
		out.add(drawer("share", q.t("Api_drawerShare"), "share", "/planning-detail/" + J.s(d, "unique") + "/"));
		return out;
	}

	/** VoucherAbstractResource: a voucher in the lists. */
	static JsonObject voucher(Store s, JsonObject v, Http.Req q) {
		JsonObject d = s.deal(J.s(v, "deal"));
		JsonObject c = s.company(J.s(d, "company"));
		JsonObject r = reservationOf(s, v);
		LocalDate expire = LocalDate.parse(J.s(v, "bought")).plusMonths(6);
		return J.o("unique", J.s(v, "unique"), "deal_unique", J.s(d, "unique"), "title", q.loc(d, "title"),
				"company_name", J.s(c, "name"), "coupon_count", J.i(v, "amount", 1), "expire_on", J.date(expire, "23:59"),
				"has_multiple_deal_items", DealRoutes.items(d).size() > 1, "is_bankrupt", false, "is_for_sale", true,
				"redeemed", J.b(v, "redeemed"), "has_exception", false, "can_make_review", !J.b(v, "reviewed"),
				"status_text", r == null ? q.t("Api_voucherStatusOpen") : q.t("Api_voucherStatusReserved") + " " + J.s(r, "date") + " " + J.s(r, "time"),
				"status_text_color", r == null ? "#4A4A4A" : "#1A7F37",
				"info_text", J.i(v, "amount", 1) + " x " + Store.euro(J.i(v, "price", 0), q.lang), "info_text_color", "#4A4A4A",
				"validity_text", q.t("Api_validUntil") + " " + expire, "validity_text_color", "#4A4A4A",
				"voucher_reservation_unique", r == null ? null : J.s(r, "unique"), "drawer", drawers(s, v, q),
				"icon", J.o("type", r == null ? "info" : "calendar", "hex", r == null ? "#0A66C2" : "#1A7F37"),
				"reservation_type", J.obj(d, "availability").size() > 0 ? 5 : 1,
				"_links", J.o("self", J.o("href", "/member-voucher-details/" + J.s(v, "unique") + "/")),
				"voucher_text", J.s(v, "code"), "voucher_text_color", "#1A1A1A");
	}

	static JsonObject reservationItem(Store s, JsonObject r, Http.Req q) {
		JsonObject d = s.deal(J.s(r, "deal"));
		JsonObject c = s.company(J.s(d, "company"));
		LocalDate date = LocalDate.parse(J.s(r, "date"));
		boolean future = !date.isBefore(LocalDate.now());
		return J.o("unique", J.s(r, "unique"), "title", J.s(c, "name"), "title_color", "#1A1A1A", "deal_title", q.loc(d, "title"),
				"deal_title_color", "#4A4A4A", "info_text", J.i(r, "persons", 1) + " " + q.t("Api_personUnit").split("\\|")[J.i(r, "persons", 1) == 1 ? 0 : 1],
				"info_text_color", "#4A4A4A", "date_text", J.s(r, "date") + " " + J.s(r, "time"), "date_text_color", J.b(r, "cancelled") ? "#D0021B" : "#1A7F37",
				"calendar_info", J.o("date", J.date(date, J.s(r, "time")), "title", q.loc(d, "title"), "location", J.s(c, "street") + ", " + J.s(s.city(J.s(d, "city")), "name"),
						"remark", J.s(r, "remarks")),
				"show_open_arrow", true, "allowed_to_modify", future && !J.b(r, "cancelled"),
				"drawer", reservationDrawer(r, future && !J.b(r, "cancelled"), q),
				"reservation_unique", J.s(r, "unique"), "deal_unique", J.s(d, "unique"),
				"_links", J.o("self", J.o("href", "/reservations-v2/details/" + J.s(r, "unique") + "/")));
	}

	/** A reservation's drawer: its details, the vouchers it was made with, and cancel while it lies ahead. */
	static JsonArray reservationDrawer(JsonObject r, boolean cancellable, Http.Req q) {
		JsonArray out = J.a(drawer("info", q.t("Api_drawerReservation"), "reservation-details", J.s(r, "unique")));
		if (J.s(r, "voucher") != null) {
			out.add(drawer("receipt", q.t("Api_drawerVoucher"), "voucher-campaign-reservation", "/member-vouchers-by-reservation/" + J.s(r, "unique") + "/"));
		}
		if (cancellable) out.add(drawer("date_range", q.t("Api_drawerCancel"), "reservation-cancel", J.s(r, "unique")));
		return out;
	}

	/** ReservationResource plus the VoucherInfoResource around it. */
	static JsonObject voucherInfo(Store s, JsonObject r, Http.Req q) {
		JsonObject d = s.deal(J.s(r, "deal"));
		JsonObject c = s.company(J.s(d, "company"));
		JsonObject[] di = DealRoutes.dealItem(s, J.s(r, "item", J.s(r, "deal")));
		JsonObject res = J.o("unique", J.s(r, "unique"), "bought_deal_unique", J.s(r, "voucher"),
				"reservation_module", di == null ? null : AvailabilityRoutes.module(s, di[0], di[1], 1, "reservation-with-voucher", q),
				"reservation_date", J.date(LocalDate.parse(J.s(r, "date")), J.s(r, "time")), "num_persons", J.i(r, "persons", 1),
				"num_additional_persons", 0, "unique_code", J.s(r, "unique"), "has_extra_option", false, "num_vouchers", 1,
				"reservation_time_label", J.s(r, "time"), "reservation_unique", J.s(r, "unique"), "res_notitie", "",
				"name", q.member == null ? null : J.s(q.member, "first_name") + " " + J.s(q.member, "last_name"), "remarks", J.s(r, "remarks"),
				"drawer", new JsonArray(), "vouchers", J.a(J.o("deal_title", q.loc(d, "title"), "deal_item_title", q.loc(d, "title"))));
		JsonObject map = new JsonObject();
		map.add(J.s(r, "unique"), res);
		return J.o("unique", J.s(r, "unique"), "bought_deal_unique", J.s(r, "voucher"), "company_name", J.s(c, "name"),
				"has_multiple_deal_items", false, "latitude", J.d(c, "lat"), "longitude", J.d(c, "lng"), "reservations", map,
				"_embedded", J.o("reservation", res), "cancelled", J.b(r, "cancelled"));
	}

	/** VoucherInfoResource of a bought voucher: its bought deal with the coupons still free and the reservation module. */
	static JsonObject boughtDealInfo(Store s, JsonObject v, Http.Req q) {
		JsonObject[] di = AvailabilityRoutes.resolve(s, J.s(v, "unique"));
		JsonObject c = s.company(J.s(di[0], "company"));
		JsonObject free = new JsonObject();
		for (int i = 1; reservationOf(s, v) == null && i <= J.i(v, "amount", 1); i++) {
			String u = J.s(v, "unique") + "-" + i;
			free.add(u, J.o("unique", u, "title", q.loc(di[0], "title"), "voucher_title", "Voucher " + i, "bought_deal_unique", J.s(v, "unique")));
		}
		JsonObject module = AvailabilityRoutes.module(s, di[0], di[1], 1, "reservation-with-voucher", q);
		module.addProperty("unique", J.s(v, "unique"));
		JsonObject bought = J.o("unique", J.s(v, "unique"), "title", q.loc(di[0], "title"), "description", q.loc(di[1], "title"),
				"price", J.i(v, "price", 0) / 100f, "free_vouchers", free, "reserved_vouchers", new JsonObject(),
				"bought_deal_unique_with_member", J.s(v, "unique") + "-" + J.s(q.member, "unique"), "reservation_module", module,
				"expire_date", J.date(LocalDate.parse(J.s(v, "bought")).plusMonths(6), "23:59"));
		return J.o("unique", J.s(v, "unique"), "bought_deal_unique", J.s(v, "unique"), "company_name", J.s(c, "name"),
				"has_multiple_deal_items", false, "latitude", J.d(c, "lat"), "longitude", J.d(c, "lng"), "bought_deals", J.a(bought));
	}

	static List<JsonObject> reservationsOf(Store s, Http.Req q, String campaign) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : s.reservations.values()) {
			if (!J.s(q.member, "unique").equals(J.s(r, "member"))) continue;
			JsonObject d = s.deal(J.s(r, "deal"));
			if (campaign != null && !campaign.equals(J.s(d, "campaign_unique")) && !campaign.equals(J.s(d, "company"))) continue;
			out.add(r);
		}
		return out;
	}

	static void register(Http.Router r, Store s) {
		r.get("/member-vouchers/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonArray active = new JsonArray(), redeemed = new JsonArray(), tentative = new JsonArray();
			for (JsonElement e : mine(s, q)) {
				JsonObject v = e.getAsJsonObject();
				(J.b(v, "redeemed") ? redeemed : active).add(voucher(s, v, q));
			}
			for (JsonObject c : s.carts.values()) {
				if (J.s(q.member, "unique").equals(J.s(c, "member")) && "pending".equals(J.s(c, "state"))) {
					tentative.add(J.o("unique", J.s(c, "unique"), "title", J.s(PaymentRoutes.analytics(s, c, q), "name"),
							"status_text", q.t("Api_paymentPending"), "drawer", new JsonArray(),
							"_links", J.o("self", J.o("href", "/cart/" + J.s(c, "unique") + "/"))));
				}
			}
			return Http.ok(J.o("unique", J.s(q.member, "unique"), "active", active, "tentative", tentative, "redeemed", redeemed,
					"is_info_needed", J.s(q.member, "last_name", "").isEmpty(), "banners", new JsonArray()));
		});
		r.get("/member-voucher-details/{u}/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject v = J.find(mine(s, q), "unique", q.p("u"));
			if (v == null) return Http.notFound("Voucher");
			JsonObject d = s.deal(J.s(v, "deal"));
			JsonObject c = s.company(J.s(d, "company"));
			// A bankrupt company's vouchers can no longer be used: error type 46001, the message to show and the company.
			if (J.b(c, "bankrupt")) return Http.Resp.status(410, J.o("status", "410", "type", "46001", "title", J.s(c, "name"),
					"message", q.t("Api_companyBankrupt").replace(":company", J.s(c, "name")), "detail", J.s(c, "name")));
			JsonObject res = reservationOf(s, v);
			JsonArray coupons = new JsonArray();
			for (int i = 1; i <= J.i(v, "amount", 1); i++) {
				String code = J.s(v, "code") + (J.i(v, "amount", 1) > 1 ? "-" + i : "");
				coupons.add(J.o("unique", J.s(v, "unique") + "-" + i, "title", q.loc(d, "title"), "voucher_title", "Voucher " + i,
						"bought_deal_unique", J.s(v, "unique"), "price", J.i(v, "price", 0) / 100f, "from", J.i(d, "from_price", 0) / 100f,
						"info_text", J.s(c, "name"), "expire_on_text", q.t("Api_validUntil") + " " + LocalDate.parse(J.s(v, "bought")).plusMonths(6),
						"transferred", false, "block_transferred", false, "block_not_reserved", false,
						"codes", J.a(J.o("qr_code", code, "bar_code", code, "bar_code_type", "CODE_128", "copy_code", code, "name", "Code",
								"primary_label", q.t("Api_voucherCode"), "primary_code", code, "secondary_code", J.s(v, "unique")))));
			}
			JsonObject info = res == null ? null : J.o("type", "reservation", "reservation", reservationItem(s, res, q), "external_actions", new JsonArray());
			return Http.ok(J.o("unique", J.s(v, "unique"), "location", J.s(c, "street") + ", " + J.s(s.city(J.s(d, "city")), "name"),
					"latitude", J.d(c, "lat"), "longitude", J.d(c, "lng"), "vouchers", coupons, "has_multiple_deal_items", false,
					"block_mobile_vouchers", false, "tentative", new JsonArray(), "company_name", J.s(c, "name"),
					"short_description", q.loc(d, "title"), "reservation_text", new JsonArray(), "reservation_info", info,
					"highlights", DealRoutes.listItems(d, "highlights", q.lang), "extra_terms", new JsonArray(),
					"terms", DealRoutes.listItems(d.has("terms") ? d : s.seed, d.has("terms") ? "terms" : "default_terms", q.lang), "drawer", drawers(s, v, q)));
		});
		r.patch("/member-voucher-details/{u}/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject v = J.find(mine(s, q), "unique", q.p("u"));
			if (v == null) return Http.notFound("Voucher");
			v.add("delivery_address", q.json());
			return Http.ok(J.o("response", true));
		});
		Http.Handler byCampaign = q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject anchor = J.find(mine(s, q), "unique", q.p("u"));
			JsonObject res = s.reservations.get(q.p("u"));
			if (anchor == null && res != null) anchor = J.find(mine(s, q), "unique", J.s(res, "voucher"));
			if (anchor == null) return Http.notFound("Voucher");
			String company = J.s(s.deal(J.s(anchor, "deal")), "company");
			JsonArray deals = new JsonArray();
			for (JsonElement e : s.deals) {
				JsonObject d = e.getAsJsonObject();
				if (!company.equals(J.s(d, "company"))) continue;
				JsonArray vs = new JsonArray();
				for (JsonElement ve : mine(s, q)) {
					JsonObject v = ve.getAsJsonObject();
					if (J.s(d, "unique").equals(J.s(v, "deal")) && (res == null || J.s(res, "voucher").equals(J.s(v, "unique")))) vs.add(voucher(s, v, q));
				}
				if (vs.size() > 0) deals.add(J.o("name", q.loc(d, "title"), "unique", J.s(d, "unique"), "vouchers", vs));
			}
			return Http.ok(J.o("unique", q.p("u"), "company_name", J.s(s.company(company), "name"), "deals", deals,
					"_links", J.o("self", J.o("href", q.path))));
		};
		r.get("/member-vouchers-by-campaign/{u}/", byCampaign);
		r.get("/member-vouchers-by-reservation/{u}/", byCampaign);

		r.get("/reservations-v2/deals/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonArray list = new JsonArray();
			for (JsonElement e : mine(s, q)) {
				JsonObject v = e.getAsJsonObject();
				JsonObject d = s.deal(J.s(v, "deal"));
				String campaign = q.q("campaign");
				if (J.obj(d, "availability").size() == 0 || reservationOf(s, v) != null) continue;
				if (campaign != null && !campaign.equals(J.s(d, "campaign_unique")) && !campaign.equals(J.s(d, "company"))) continue;
				list.add(J.o("unique", J.s(v, "unique"), "deal_unique", J.s(d, "unique"), "title", J.s(s.company(J.s(d, "company")), "name"),
						"title_color", "#1A1A1A", "icon", J.o("type", "calendar", "hex", "#0A66C2"),
						"info_text", J.i(v, "amount", 1) + " x", "info_text_color", "#4A4A4A", "voucher_text", J.s(v, "code"),
						"voucher_text_color", "#4A4A4A", "deal_title", q.loc(d, "title"), "deal_title_color", "#4A4A4A"));
			}
			return Http.ok(J.o("unique", "reservable", "info_text", q.t("Api_chooseVoucherToReserve"), "info_text_color", "#4A4A4A", "deals", list));
		});
		r.get("/reservations-v2/list/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonArray list = new JsonArray();
			List<JsonObject> rs = reservationsOf(s, q, q.q("campaign"));
			rs.sort((a, b) -> (J.s(a, "date") + J.s(a, "time")).compareTo(J.s(b, "date") + J.s(b, "time")));
			for (JsonObject res : rs) list.add(reservationItem(s, res, q));
			String company = rs.isEmpty() ? null : J.s(s.company(J.s(s.deal(J.s(rs.get(0), "deal")), "company")), "name");
			return Http.ok(J.o("unique", "reservations", "company_name", company, "info_text", list.size() == 0 ? q.t("Api_noReservations") : null,
					"info_text_color", "#4A4A4A", "can_make_reservation", true, "reservations", list, "is_info_needed", false));
		});
		r.get("/reservations-v2/details/{u}/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject res = s.reservations.get(q.p("u"));
			if (res == null || !J.s(q.member, "unique").equals(J.s(res, "member"))) return Http.notFound("Reservation");
			JsonObject v = J.find(mine(s, q), "unique", J.s(res, "voucher"));
			return Http.ok(J.o("unique", q.p("u"), "reservation", reservationItem(s, res, q),
					"vouchers", v == null ? new JsonArray() : J.a(voucher(s, v, q)), "info", J.obj(voucherInfo(s, res, q), "_embedded").get("reservation")));
		});

		r.post("/reservation/validate/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject b = q.json();
			JsonObject[] di = AvailabilityRoutes.resolve(s, J.s(b, "unique"));
			if (di == null) return Http.notFound("Deal");
			LocalDate date = AvailabilityRoutes.date(J.s(b, "date"));
			int people = J.i(b, "people", 1);
			boolean ok = date != null && s.placesLeft(di[0], date, null) >= people;
			int vouchers = J.arr(b, "vouchers").size();
			return Http.ok(J.o("valid", ok, "message", ok ? null : q.t("Api_noAvailabilityMessage"),
					"_embedded", J.o("alert", J.o("title", q.t(ok ? "Api_reservationPossible" : "Api_noAvailabilityTitle"),
							"message", q.t(ok ? "Api_reservationPossible" : "Api_noAvailabilityMessage"), "buy_button_active", ok && vouchers == 0,
							"claim_button_title", q.t("Api_drawerReserve"), "buy_button_title", q.t("Api_buttonBuy"),
							"num_people", people, "num_vouchers", vouchers, "deal_unique", J.s(di[0], "unique")))));
		});
		r.post("/reservation/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject b = q.json();
			String key = J.s(b, "unique");
			JsonObject v = J.find(mine(s, q), "unique", key);
			if (v == null && J.arr(b, "formVouchers").size() > 0) v = J.find(mine(s, q), "unique", J.arr(b, "formVouchers").get(0).getAsString());
			if (v == null) return Http.fieldError("vouchers", q.t("Api_errorNoVoucher"));
			if (reservationOf(s, v) != null) return Http.error(409, "already_reserved", q.t("Api_alreadyReservedTitle"), q.t("Api_alreadyReservedTitle"));
			JsonObject d = s.deal(J.s(v, "deal"));
			LocalDate date = AvailabilityRoutes.date(J.s(b, "formDate"));
			String time = J.s(b, "formTime");
			int people = J.i(b, "formPeople", 1);
			if (date == null || time == null) return Http.fieldError("date", q.t("Api_errorRequired"));
			if (s.placesLeft(d, date, time) < people) {
				return Http.error(409, "no_availability", q.t("Api_noAvailabilityTitle"), q.t("Api_noAvailabilityMessage"));
			}
			String ru = Store.id("res");
			JsonObject res = J.o("unique", ru, "deal", J.s(d, "unique"), "item", J.s(v, "item"), "voucher", J.s(v, "unique"),
					"member", J.s(q.member, "unique"), "date", date.toString(), "time", time, "persons", people, "remarks", J.s(b, "formRemarks"));
			s.reservations.put(ru, res);
			return Http.ok(voucherInfo(s, res, q));
		});
		r.get("/reservation/info/{u}/", q -> {
			JsonObject[] di = AvailabilityRoutes.resolve(s, q.p("u"));
			if (di == null) return Http.notFound("Deal");
			return Http.ok(J.o("res_notitie", J.s(s.company(J.s(di[0], "company")), "name") + ": " + q.t("Api_reservationNote"),
					"placeholder_remark", q.t("Api_remarksPlaceholder")));
		});
		r.get("/reservation/{u}/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject res = s.reservations.get(q.p("u"));
			JsonObject v = J.find(mine(s, q), "unique", q.p("u"));
			if (res == null && v != null) return Http.ok(boughtDealInfo(s, v, q));
			return res == null || !J.s(q.member, "unique").equals(J.s(res, "member")) ? Http.notFound("Reservation") : Http.ok(voucherInfo(s, res, q));
		});
		r.delete("/reservation/{u}/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject res = s.reservations.get(q.p("u"));
			if (res == null || !J.s(q.member, "unique").equals(J.s(res, "member"))) return Http.notFound("Reservation");
			if (LocalDate.parse(J.s(res, "date")).isBefore(LocalDate.now().plusDays(1))) {
				return Http.error(409, "too_late", q.t("Api_cancelTooLateTitle"), q.t("Api_cancelTooLateMessage"));
			}
			res.addProperty("cancelled", true);
			return Http.ok(voucherInfo(s, res, q));
		});

		// Transfer: a voucher code handed over by another member moves to the caller.
		r.post("/transfer/", q -> {
			if (q.member == null) return Http.needsLogin();
			String code = J.s(q.json(), "code", "").trim();
			for (var e : s.vouchers.entrySet()) {
				JsonObject v = J.find(e.getValue(), "code", code);
				if (v == null) continue;
				if (e.getKey().equals(J.s(q.member, "unique"))) return Http.inputError(q, "code", q.t("Api_errorOwnVoucher"));
				e.getValue().remove(v);
				mine(s, q).add(v);
				JsonObject d = s.deal(J.s(v, "deal"));
				return Http.ok(J.o("unique", J.s(v, "unique"), "title", q.loc(d, "title"), "company_name", J.s(s.company(J.s(d, "company")), "name")));
			}
			return Http.inputError(q, "code", q.t("Api_errorCode"));
		});

		// Gift cards from the seed add their value to the member's credits, once.
		r.post("/claimgiftcard/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject b = q.json();
			JsonObject card = J.find(J.arr(s.seed, "giftcards"), "code", J.s(b, "code", "").trim().toUpperCase());
			if (card == null) return Http.inputError(q, "code", q.t("Api_errorCode"));
			if (J.s(card, "pin") != null && J.s(b, "pin") == null) {
				return Http.ok(J.o("success", false, "requires_pin", true, "title", q.t("Api_giftcardPinTitle"), "message", q.t("Api_giftcardPinMessage")));
			}
			if (J.s(card, "pin") != null && !J.s(card, "pin").equals(J.s(b, "pin"))) return Http.inputError(q, "pin", q.t("Api_errorCode"));
			if (s.received.toString().contains("\"giftcard\":\"" + J.s(card, "code") + "\"")) return Http.inputError(q, "code", q.t("Api_errorUsed"));
			s.received.add(J.o("kind", "claim", "giftcard", J.s(card, "code"), "member", J.s(q.member, "unique")));
			q.member.addProperty("credits", J.i(q.member, "credits", 0) + J.i(card, "amount", 0));
			JsonArray log = J.arr(q.member, "credit_log");
			log.add(J.o("unique", Store.id("cl"), "amount", J.i(card, "amount", 0) / 100f, "description", "Gift card " + J.s(card, "code"), "date", J.date(new java.util.Date())));
			q.member.add("credit_log", log);
			String added = q.t("Api_giftcardMessage").replace(":amount", Store.euro(J.i(card, "amount", 0), q.lang));
			return Http.ok(J.o("success", true, "transfer", false, "title", q.t("Api_giftcardTitle"),
					"message", added, "couponRedeemedSuccess", added,
					"button", "OK", "requires_pin", false));
		});
	}
}
