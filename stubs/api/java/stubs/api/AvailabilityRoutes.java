// Stand-in for the app's backend API (its servers can't be had here): availability, time slots and the calendar of deals.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

/**
 * Availability of deals: reservation modules, time slots, the server-driven calendar (V3),
 * hotel and restaurant arrangements and multi-deal availability. Free places are the seed
 * schedule minus the reservations made on this server.
 */
final class AvailabilityRoutes {
	private AvailabilityRoutes() {
	}

	/** Deal and item for an item, deal or bought-voucher unique. */
	static JsonObject[] resolve(Store s, String unique) {
		JsonObject[] di = DealRoutes.dealItem(s, unique);
		if (di != null) return di;
		JsonObject v = DealRoutes.findVoucher(s, unique);
		return v == null ? null : DealRoutes.dealItem(s, J.s(v, "item") != null ? J.s(v, "item") : J.s(v, "deal"));
	}

	static JsonArray amountOptions(Store s, int max, String lang, String unitKey) {
		JsonArray out = new JsonArray();
		String[] unit = s.t(lang, unitKey).split("\\|");
		for (int i = 1; i <= max; i++) {
			String label = i + " " + (i == 1 || unit.length == 1 ? unit[0] : unit[1]);
			out.add(J.o("key", i, "value_amount", i, "value", label, "value_label", label));
		}
		return out;
	}

	/** ReservationModuleResource for one deal item and a number of places. */
	static JsonObject module(Store s, JsonObject d, JsonObject item, int places, String flow, Http.Req q) {
		JsonObject dateTimes = new JsonObject();
		for (LocalDate date : s.openDates(d, 21)) {
			JsonObject times = new JsonObject();
			for (JsonElement t : J.arr(J.obj(d, "availability"), "times")) {
				int left = s.placesLeft(d, date, t.getAsString());
				if (left >= Math.max(1, places)) {
					times.add(t.getAsString(), J.o("label", t.getAsString(), "time", t.getAsString(),
							"date", J.date(date, t.getAsString()), "max", left));
				}
			}
			if (times.size() > 0) dateTimes.add(date.toString(), times);
		}
		int price = J.i(item, "price", 0), from = J.i(item, "from_price", 0);
		int persons = J.i(item, "persons", 1);
		String choose = q.t("Api_buttonChoose"), back = q.t("3922.App_dialogButtonBack");
		JsonObject stats = J.o("discount", DealRoutes.discountLabel(J.o("price", price, "from_price", from)),
				"sales", J.i(d, "sold", 0) + " " + q.t("Api_sold"));
		return J.o("unique", J.s(item, "unique"), "type", "reservation_module", "calendar_flow", flow, "calendar_unique", J.s(item, "unique"),
				"date_times", dateTimes, "start_date", J.date(LocalDate.now(), "00:00"),
				"end_date", J.date(LocalDate.now().plusDays(J.i(J.obj(d, "availability"), "days_ahead", 60)), "23:59"),
				"persons_per_voucher", persons, "num_persons_per_voucher", persons, "unique_code", J.s(item, "unique"),
				"is_purchasable", dateTimes.size() > 0, "is_time_sensitive", true, "extra_option", "", "res_notitie", "",
				"min_reservations", 1, "people_option_name", "3324",
				"multi_deal_description", q.loc(item, "title"), "is_select_even_only", false,
				"placeholder", q.t("Api_choosePersons"), "input_label", q.t("Api_persons"),
				"default_start_option", Math.max(1, places),
				"option_list", amountOptions(s, Math.min(J.i(d, "max_per_person", 10), J.i(J.obj(d, "availability"), "places", 10)), q.lang, "Api_personUnit"),
				"additional_people_list", new JsonArray(), "max_cancel_hours", 24,
				"input_alerts", J.o("deals", J.o("title", q.t("Api_chooseArrangementTitle"), "message", q.t("Api_chooseArrangementMessage"), "button", choose, "decline", back),
						"amount", J.o("title", q.t("Api_choosePersons"), "message", q.t("Api_choosePersonsMessage"), "button", choose, "decline", back),
						"additional_people", J.o("title", q.t("Api_extraPersons"), "message", q.t("Api_chooseExtraPersonsMessage"), "button", choose, "decline", back),
						"date", J.o("title", q.t("Api_chooseDate"), "message", q.t("Api_chooseDateMessage"), "button", choose, "decline", back),
						"sold_out", J.o("title", q.t("Api_soldOutTitle"), "message", q.t("Api_soldOutMessage"), "button", q.t("3921.App_dialogButtonOK"))),
				"prices", DealRoutes.prices(J.o("price", price, "from_price", from), q.lang), "price", price / 100f,
				"saved", Math.max(0, from - price) / 100f, "stats", stats,
				"stats_text", J.s(stats, "discount") == null ? J.s(stats, "sales") : J.s(stats, "discount") + " \u00b7 " + J.s(stats, "sales"),
				"duration", 120, "consumer_remark_visible", true, "is_consumer_remark_required", false, "multi_tab_name", "",
				"placeholder_remarks", q.t("Api_remarksPlaceholder"));
	}

	static JsonArray slots(Store s, JsonObject d, LocalDate date, int amount) {
		JsonArray out = new JsonArray();
		for (JsonElement t : J.arr(J.obj(d, "availability"), "times")) {
			if (s.placesLeft(d, date, t.getAsString()) >= Math.max(1, amount)) {
				out.add(J.o("value", t.getAsString(), "label", t.getAsString()));
			}
		}
		return out;
	}

	/** True when the day can be booked for the flow: the deal's schedule, or any matching deal of the city. */
	static boolean available(Store s, JsonObject deal, String cityUnique, String kind, LocalDate day, int amount) {
		if (deal != null) return s.placesLeft(deal, day, null) >= Math.max(1, amount);
		for (JsonElement e : s.dealsIn(cityUnique)) {
			JsonObject d = e.getAsJsonObject();
			if ((kind == null || kind.equals(J.s(d, "kind"))) && s.placesLeft(d, day, null) >= Math.max(1, amount)) return true;
		}
		return false;
	}

	static LocalDate date(String s) {
		try {
			return s == null ? null : LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** SDCalendarResponse: two months of days, selectable days carrying the params of their selection. */
	static JsonObject calendar(Store s, Http.Req q, String flow, JsonObject deal, String cityUnique, int amount) {
		boolean range = flow.contains("date-range") || flow.startsWith("hotel");
		String kind = flow.contains("restaurant") ? "restaurant" : flow.contains("hotel") ? "hotel" : null;
		LocalDate sel = date(q.q("date"));
		LocalDate from = date(q.q("from")), till = date(q.q("till"));
		YearMonth first = YearMonth.now();
		try {
			if (q.q("month") != null) first = YearMonth.parse(q.q("month"));
		} catch (RuntimeException ignored) {
			// unreadable month: start at the current one
		}
		Locale locale = "en".equals(q.lang) ? Locale.ENGLISH : Locale.forLanguageTag("nl");
		JsonArray header = new JsonArray();
		for (int i = 1; i <= 7; i++) header.add(java.time.DayOfWeek.of(i).getDisplayName(TextStyle.SHORT, locale));
		JsonArray months = new JsonArray();
		boolean any = false;
		for (int m = 0; m < 2; m++) {
			YearMonth ym = first.plusMonths(m);
			JsonArray weeks = new JsonArray();
			JsonArray days = new JsonArray();
			for (int i = 1; i < ym.atDay(1).getDayOfWeek().getValue(); i++) days.add(J.o("label", "", "template", "empty"));
			for (int dnum = 1; dnum <= ym.lengthOfMonth(); dnum++) {
				LocalDate day = ym.atDay(dnum);
				boolean ok = available(s, deal, cityUnique, kind, day, amount);
				any |= ok;
				boolean selected = day.equals(sel) || day.equals(from) || day.equals(till);
				boolean inRange = from != null && till != null && day.isAfter(from) && day.isBefore(till);
				JsonObject colors = J.o("text", selected ? "selected_text" : ok || inRange ? "available" : "unavailable",
						"background", selected ? "selected" : inRange ? "range" : "white");
				if (day.equals(LocalDate.now())) colors.addProperty("underline", "selected");
				JsonObject params = null;
				if (ok || (range && from != null && till == null && day.isAfter(from))) {
					params = range
							? (from != null && till == null && day.isAfter(from) ? J.o("from", from.toString(), "till", day.toString()) : J.o("from", day.toString(), "till", null))
							: J.o("date", day.toString());
					params.addProperty("month", first.toString());
				}
				days.add(J.o("label", "" + dnum, "template", "default", "params", params, "colors", colors, "properties", new JsonObject()));
				if (days.size() == 7) {
					weeks.add(J.o("days", days));
					days = new JsonArray();
				}
			}
			if (days.size() > 0) weeks.add(J.o("days", days));
			String title = ym.getMonth().getDisplayName(TextStyle.FULL, locale) + " " + ym.getYear();
			months.add(J.o("title", title.substring(0, 1).toUpperCase(locale) + title.substring(1), "header", header, "weeks", weeks));
		}
		JsonObject selectedValue = null;
		String summary = null;
		if (range && from != null) {
			selectedValue = J.o("from", from.toString(), "till", till == null ? null : till.toString());
			if (till != null) {
				long nights = till.toEpochDay() - from.toEpochDay();
				summary = nights + " " + q.t(nights == 1 ? "Api_night" : "Api_nights");
			}
		}
		// The params carry the selection: the app merges them into its next call (another amount, month or day).
		JsonObject params = J.o("month", first.toString(), "amount", "" + amount);
		if (range && from != null) params.addProperty("from", from.toString());
		if (range && till != null) params.addProperty("till", till.toString());
		if (!range && sel != null) params.addProperty("date", sel.toString());
		JsonObject out = J.o("type", range ? "date-range" : "date", "months", months,
				"params", params,
				"selected_value", range ? selectedValue : sel == null ? null : J.el(sel.toString()),
				"more", J.o("type", "calendar-more", "label", q.t("Api_calendarMore"), "params", J.o("month", first.plusMonths(1).toString())),
				"summary", summary,
				"colors", J.o("available", J.o("hex", "#1A1A1A"), "unavailable", J.o("hex", "#BBBBBB"), "selected", J.o("hex", "#0A66C2"),
						"selected_text", J.o("hex", "#FFFFFF"), "white", J.o("hex", "#FFFFFF"), "range", J.o("hex", "#DCEBFA")));
		if (sel != null || from != null) {
			out.add("unselect", J.o("type", "calendar-unselect", "label", q.t("Api_calendarClear"), "params", J.o("month", first.toString(), "date", null, "from", null, "till", null)));
		}
		if (!any) {
			out.add("alerts", J.o("no_availability", J.o("title", q.t("Api_noAvailabilityTitle"),
					"message", q.t("Api_noAvailabilityMessage"), "buttons", J.a(J.o("label", "OK", "action", "close")))));
		}
		if (range) {
			out.add("box_checkin_checkout", J.o(
					"check_in", J.o("title", q.t("Api_checkIn"), "placeholder", q.t("Api_chooseDate"), "value", from == null ? null : from.format(DateTimeFormatter.ofPattern("d MMM", locale))),
					"check_out", J.o("title", q.t("Api_checkOut"), "placeholder", q.t("Api_chooseDate"), "value", till == null ? null : till.format(DateTimeFormatter.ofPattern("d MMM", locale)))));
		}
		return out;
	}

	static JsonObject arrangements(Store s, JsonObject d, Http.Req q, boolean hotel) {
		int amount = q.qi("amount", 2);
		String chosen = q.q("arrangement_unique");
		LocalDate from = date(q.q("selected_value[from]")), till = date(q.q("selected_value[till]"));
		if (from == null) from = date(q.q("selected_value"));
		long nights = from != null && till != null ? Math.max(1, till.toEpochDay() - from.toEpochDay()) : 1;
		JsonArray arr = new JsonArray();
		for (JsonElement e : DealRoutes.items(d)) {
			JsonObject it = e.getAsJsonObject();
			int price = (int) (J.i(it, "price", 0) * nights), fromPrice = (int) (J.i(it, "from_price", 0) * nights);
			boolean ok = from == null || s.placesLeft(d, from, null) >= 1;
			arr.add(J.o("unique", J.s(it, "unique"), "title", q.loc(it, "title"), "multi_tab_name", "",
					"stats", J.o("discount", DealRoutes.discountLabel(J.o("price", price, "from_price", fromPrice)), "sales", J.i(d, "sold", 0) + " " + q.t("Api_sold")),
					"prices", DealRoutes.prices(J.o("price", price, "from_price", fromPrice), q.lang),
					"is_purchasable", ok, "is_lmd_for_sale", !hotel, "pills", new JsonArray()));
		}
		JsonObject selected = chosen == null ? DealRoutes.items(d).get(0).getAsJsonObject() : DealRoutes.dealItem(s, chosen)[1];
		int total = (int) (J.i(selected, "price", 0) * nights);
		JsonObject options = J.o("amount", J.o("drawer_title", q.t(hotel ? "Api_rooms" : "Api_persons"), "selected_option", amount,
						"options", amountOptions(s, Math.min(8, J.i(d, "max_per_person", 8)), q.lang, hotel ? "Api_roomUnit" : "Api_personUnit")),
				"additional_amount", J.o("drawer_title", q.t("Api_extraPersons"), "selected_option", q.qi("additional_amount", 0),
						"options", amountOptions(s, 2, q.lang, "Api_personUnit")));
		String caption = q.t(hotel ? "Api_buttonBook" : "Api_buttonReserve") + " " + Store.euro(total * Math.max(1, amount), q.lang);
		return J.o("calendar_unique", J.s(selected, "unique"), "calendar_flow", hotel ? "hotel-date-range-calendar" : "search-bar-restaurants",
				"deal_prices", DealRoutes.prices(d, q.lang), "arrangement_display_mode", "normal", "arrangements", arr,
				"arrangement_option_unique", J.s(selected, "unique"), "arrangement_options", new JsonArray(), "options", options,
				"alerts", J.o("sold_out", J.o("title", q.t("Api_soldOutTitle"), "message", q.t("Api_soldOutMessage"))),
				"button", J.o("caption", caption), "is_time_sensitive", !hotel,
				"labels", J.o("call_to_action", caption), "title", q.loc(d, "title"));
	}

	static void register(Http.Router r, Store s) {
		r.get("/reservation/availability/for-deal/{unique}/", q -> {
			JsonObject d = s.deal(q.p("unique"));
			if (d == null) return Http.notFound("Deal");
			JsonArray out = new JsonArray();
			for (JsonElement it : DealRoutes.items(d)) out.add(module(s, d, it.getAsJsonObject(), q.qi("places", 1), "buy-with-availability", q));
			return Http.ok(out);
		});
		r.get("/reservation/availability/{unique}/", q -> {
			JsonObject[] di = resolve(s, q.p("unique"));
			if (di == null) return Http.notFound("Deal");
			String flow = DealRoutes.findVoucher(s, q.p("unique")) != null ? "reservation-with-voucher" : "buy-with-availability";
			JsonObject m = module(s, di[0], di[1], q.qi("places", 1), flow, q);
			if ("reservation-with-voucher".equals(flow)) m.addProperty("unique", q.p("unique"));
			return Http.ok(m);
		});

		r.get("/time-slot/{flow}/{unique}/{date}/", q -> {
			JsonObject[] di = resolve(s, q.p("unique"));
			LocalDate date = date(q.p("date"));
			if (di == null || date == null) return Http.notFound("Deal");
			return Http.ok(slots(s, di[0], date, q.qi("amount", 1)));
		});

		r.get("/V3/calendar/{flow}/amount/{amount}/city/{city}/", q -> {
			JsonObject city = s.city(q.p("city"));
			return city == null ? Http.notFound("City")
					: Http.ok(calendar(s, q, q.p("flow"), null, J.s(city, "unique"), Integer.parseInt(q.p("amount"))));
		});
		r.get("/V3/calendar/{flow}/amount/{amount}/", q -> {
			JsonObject city = s.city(q.q("city"));
			return Http.ok(calendar(s, q, q.p("flow"), null, city == null ? null : J.s(city, "unique"), Integer.parseInt(q.p("amount"))));
		});
		r.get("/V3/calendar/{flow}/{unique}/amount/{amount}/", q -> {
			JsonObject[] di = resolve(s, q.p("unique"));
			return di == null ? Http.notFound("Deal") : Http.ok(calendar(s, q, q.p("flow"), di[0], null, Integer.parseInt(q.p("amount"))));
		});
		r.get("/V3/calendar/{flow}/", q -> {
			JsonObject[] di = resolve(s, q.q("unique"));
			JsonObject city = s.city(q.q("city"));
			return Http.ok(calendar(s, q, q.p("flow"), di == null ? null : di[0], city == null ? null : J.s(city, "unique"), q.qi("amount", 1)));
		});

		r.get("/availability/hotel-deal/{unique}/", q -> {
			JsonObject[] di = resolve(s, q.p("unique"));
			return di == null ? Http.notFound("Deal") : Http.ok(arrangements(s, di[0], q, true));
		});
		r.get("/availability/restaurant-deal/{unique}/", q -> {
			JsonObject[] di = resolve(s, q.p("unique"));
			return di == null ? Http.notFound("Deal") : Http.ok(arrangements(s, di[0], q, false));
		});

		// Multi-deal cards: the other deals of the same company/category still free on the date.
		r.get("/multi-deal/with-available-availability/", q -> {
			JsonObject[] di = resolve(s, q.q("unique"));
			if (di == null) return Http.notFound("Deal");
			LocalDate date = date(q.q("date"));
			int amount = q.qi("amount", 1);
			JsonArray out = new JsonArray();
			for (JsonElement e : s.deals) {
				JsonObject d = e.getAsJsonObject();
				if (!J.s(d, "category", "").equals(J.s(di[0], "category"))) continue;
				List<LocalDate> open = s.openDates(d, 1);
				if (date != null ? s.placesLeft(d, date, q.q("slot")) < amount : open.isEmpty()) continue;
				JsonObject c = s.company(J.s(d, "company"));
				double km = s.dealDistance(d, q.geo);
				out.add(J.o("unique", J.s(d, "unique"), "title", J.o("label", q.loc(d, "title")), "image", J.s(d, "image"),
						"sold_label", J.i(d, "sold", 0) + " " + q.t("Api_sold"), "company", J.o("name", J.s(c, "name")),
						"location", J.o("name", J.s(s.city(J.s(d, "city")), "name"), "latitude", "" + J.d(c, "lat"), "longitude", "" + J.d(c, "lng")),
						"distance", km < 0 ? null : Store.km(km, q.lang), "prices", DealRoutes.prices(d, q.lang),
						"slots", date == null ? new JsonArray() : slots(s, d, date, amount)));
			}
			return Http.ok(out);
		});
	}
}
