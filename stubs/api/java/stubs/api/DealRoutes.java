// Stand-in for the app's backend API (its servers can't be had here): home planning, deal details, favourites, donations, reviews and company pages.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Home planning, tag clouds, banners, deal details, favourites, donations, reviews, company pages. */
final class DealRoutes {
	private DealRoutes() {
	}

	// ---- shared views of a seed deal ----

	static JsonObject category(Store s, String key) {
		JsonObject c = J.find(J.arr(s.seed, "categories"), "key", key);
		return c != null ? c : new JsonObject();
	}

	/** Items of a deal (seed "items", else one item at the deal price). */
	static JsonArray items(JsonObject d) {
		JsonArray items = J.arr(d, "items");
		if (items.size() > 0) return items;
		return J.a(J.o("unique", J.s(d, "unique") + "-1", "title", d.get("title"), "price", J.i(d, "price", 0),
				"from_price", J.i(d, "from_price", 0), "persons", J.i(d, "persons", 1)));
	}

	/** The deal and item for an item unique (a deal unique gives its first item). */
	static JsonObject[] dealItem(Store s, String unique) {
		for (JsonElement e : s.deals) {
			JsonObject d = e.getAsJsonObject();
			for (JsonElement it : items(d)) {
				if (J.s(it.getAsJsonObject(), "unique").equals(unique)) return new JsonObject[]{d, it.getAsJsonObject()};
			}
		}
		JsonObject d = s.deal(unique);
		return d == null ? null : new JsonObject[]{d, items(d).get(0).getAsJsonObject()};
	}

	static JsonObject reviewStats(Store s, String companySlug, String lang) {
		JsonArray rs = J.filter(s.reviews, r -> companySlug.equals(J.s(r, "company")));
		int[] stars = new int[6];
		double sum = 0;
		for (JsonElement e : rs) {
			int rating = J.i(e.getAsJsonObject(), "rating", 8);
			sum += rating;
			stars[Math.max(1, Math.min(5, (rating + 1) / 2))]++;
		}
		int total = rs.size();
		double avg = total == 0 ? 0 : Math.round(sum / total * 10) / 10.0;
		return J.o("average", avg, "show_total", total > 0 ? 1 : 0, "total", total, "stars", avg / 2,
				"star1", total == 0 ? 0 : stars[1] * 100.0 / total, "star2", total == 0 ? 0 : stars[2] * 100.0 / total,
				"star3", total == 0 ? 0 : stars[3] * 100.0 / total, "star4", total == 0 ? 0 : stars[4] * 100.0 / total,
				"star5", total == 0 ? 0 : stars[5] * 100.0 / total,
				"total_text", total + " " + s.t(lang, total == 1 ? "Api_review" : "Api_reviews"));
	}

	static String discountLabel(JsonObject d) {
		int price = J.i(d, "price", 0), from = J.i(d, "from_price", 0);
		return from > price && from > 0 ? "-" + Math.round((from - price) * 100.0 / from) + "%" : null;
	}

	static JsonObject prices(JsonObject d, String lang) {
		int price = J.i(d, "price", 0), from = J.i(d, "from_price", 0);
		return J.o("price", Store.price(price), "from_price", from > price ? Store.price(from) : null,
				"price_label", price == 0 ? ("en".equals(lang) ? "Free" : "Gratis") : null, "discount_label", discountLabel(d));
	}

	static List<String> tags(Store s, JsonObject d, Http.Req q) {
		List<String> tags = new ArrayList<>();
		for (JsonElement t : J.arr(d, "tags")) tags.add(t.getAsString());
		if (!s.openDates(d, 1).isEmpty()) tags.add("has_availability");
		if (s.favoritesOf(q.owner()).contains(J.s(d, "campaign_unique"))) tags.add("favorite");
		return tags;
	}

	static JsonArray pills(Store s, JsonObject d, Http.Req q) {
		JsonArray pills = new JsonArray();
		if (J.b(d, "new_today")) {
			pills.add(J.o("icon", J.o("name", "like", "type", "custom", "color", J.o("hex", "#FFFFFF")),
					"label", J.o("label", q.t("Api_pillNew"), "color", J.o("hex", "#FFFFFF")), "background_color", J.o("hex", "#E6007E")));
		}
		List<LocalDate> next = s.openDates(d, 1);
		if (!next.isEmpty() && next.get(0).equals(LocalDate.now())) {
			pills.add(J.o("icon", J.o("name", "date_range", "type", "material", "color", J.o("hex", "#1A7F37")),
					"label", J.o("label", q.t("Api_pillAvailableToday"), "color", J.o("hex", "#1A7F37")), "background_color", J.o("hex", "#E8F5E9")));
		}
		return pills;
	}

	static JsonObject travel(Store s, JsonObject d, Http.Req q) {
		double km = s.dealDistance(d, q.geo);
		if (km < 0) return null;
		return J.o("duration", Store.km(km, q.lang), "icon", km < 2 ? "directions_walk" : "directions_car");
	}

	/** PlanningDeal: the card shown in every deal list. */
	static JsonObject planningDeal(Store s, JsonObject d, Http.Req q) {
		JsonObject company = s.company(J.s(d, "company"));
		JsonObject city = s.city(J.s(d, "city"));
		JsonObject stats = reviewStats(s, J.s(d, "company"), q.lang);
		double km = s.dealDistance(d, q.geo);
		return J.o("unique", J.s(d, "unique"), "campaign_unique", J.s(d, "campaign_unique"),
				"title", J.o("label", q.loc(d, "title"), "slug", J.s(d, "slug")),
				"image", J.s(d, "image"), "sold_label", J.i(d, "sold", 0) + " " + q.t("Api_sold"),
				"review_label", J.i(stats, "total", 0) == 0 ? null : J.s(stats, "average").replace('.', "en".equals(q.lang) ? '.' : ',') + " (" + J.s(stats, "total") + ")",
				"company", J.o("name", J.s(company, "name"), "slug", J.s(company, "slug")), "city", J.o("name", J.s(city, "name")),
				"prices", prices(d, q.lang), "travel_distance", travel(s, d, q), "tags", String.join(",", tags(s, d, q)),
				"pills", pills(s, d, q),
				"sort_by_attribute", J.o("price", J.i(d, "price", 0), "popular", J.i(d, "sold", 0), "rating", (int) (J.d(stats, "average") * 10),
						"distance", km < 0 ? 0 : (int) (km * 1000), "new", J.b(d, "new_today") ? 1 : 0),
				"_links", J.o("self", "/planning-detail/" + J.s(d, "unique") + "/"));
	}

	static JsonObject company(Store s, JsonObject c, Http.Req q) {
		JsonObject opening = new JsonObject();
		JsonObject hours = s.opening(c);
		for (String day : hours.keySet()) {
			JsonArray h = hours.getAsJsonArray(day);
			opening.add(day, J.o("open", h.get(0).getAsString(), "close", h.get(1).getAsString()));
		}
		JsonObject desc = J.obj(c, "description");
		return J.o("unique", J.s(c, "slug"), "type", "company", "slug", J.s(c, "slug"), "name", J.s(c, "name"),
				"descriptions", J.o("nl", J.s(desc, "nl"), "en", J.s(desc, "en"), "description", q.loc(c, "description")),
				"website", Store.website(c), "opening", opening, "images", J.a("/img/company/" + J.s(c, "slug") + ".png"),
				"locations", J.a(location(s, c)),
				"_links", J.o("self", J.o("href", "/v2/company/" + J.s(c, "slug") + "/"),
						"reviews", J.o("href", "/company-review/?company=" + J.s(c, "slug")),
						"company-reviews", J.o("href", "/company-review/?company=" + J.s(c, "slug"))));
	}

	static JsonObject location(Store s, JsonObject c) {
		JsonObject city = s.city(J.s(c, "city"));
		return J.o("label", J.s(c, "name"), "latitude", J.d(c, "lat"), "longitude", J.d(c, "lng"), "city", J.s(city, "name"),
				"street", J.s(c, "street"), "zip", J.s(c, "zip"), "headQuarters", true,
				"directions", "https://maps.example/?q=" + J.d(c, "lat") + "," + J.d(c, "lng"));
	}

	static JsonArray listItems(JsonObject d, String key, String lang) {
		JsonArray out = new JsonArray();
		JsonElement e = d.get(key);
		if (e == null) return out;
		JsonArray lines = e.isJsonArray() ? e.getAsJsonArray() : J.arr(e.getAsJsonObject(), lang);
		if (lines.size() == 0 && e.isJsonObject()) lines = J.arr(e.getAsJsonObject(), "en");
		for (JsonElement l : lines) {
			// A seed line is plain text, or an item with the fields the app reads (a modal that opens its info, a link).
			JsonObject item = J.o("type", "text", "bold", false, "depth", 0);
			if (l.isJsonObject()) l.getAsJsonObject().entrySet().forEach(f -> item.add(f.getKey(), f.getValue()));
			else item.addProperty("text", l.getAsString());
			out.add(item);
		}
		return out;
	}

	static JsonObject dealItemJson(Store s, JsonObject d, JsonObject item, Http.Req q) {
		int price = J.i(item, "price", 0), from = J.i(item, "from_price", 0);
		int left = J.i(J.obj(d, "availability"), "places", 10);
		JsonArray amounts = new JsonArray();
		for (int i = 1; i <= Math.min(J.i(d, "max_per_person", 10), left); i++) amounts.add(i);
		boolean module = J.obj(d, "availability").size() > 0;
		return J.o("unique", J.s(item, "unique"), "slug", J.s(d, "slug"), "name", q.loc(item, "title"),
				"title", q.loc(item, "title"), "description", q.loc(d, "description"),
				"original_price", from / 100f, "from", from / 100f, "saved", Math.max(0, from - price) / 100f,
				"prices", prices(J.o("price", price, "from_price", from), q.lang), "sold", "" + J.i(d, "sold", 0),
				"stats", J.o("discount", discountLabel(J.o("price", price, "from_price", from)), "sales", J.i(d, "sold", 0) + " " + q.t("Api_sold")),
				"reservation_type_id", module ? "5" : "1", "is_active", true, "purchasable", J.b(d, "for_sale") || !d.has("for_sale"),
				"multi_tab_name", "", "tab_id", 0, "max_vouchers_per_person", J.i(d, "max_per_person", 10),
				"max_vouchers", "" + J.i(d, "max_per_person", 10), "possible_amounts", amounts,
				"expire", J.date(LocalDate.now().plusMonths(6), "23:59"),
				"_links", J.o("availability", J.o("href", "/reservation/availability/" + J.s(item, "unique") + "/")));
	}

	/** DealResource: the deal details screen. */
	static JsonObject dealDetail(Store s, JsonObject d, Http.Req q) {
		JsonObject company = s.company(J.s(d, "company"));
		JsonObject city = s.city(J.s(d, "city"));
		JsonObject cat = category(s, J.s(d, "category"));
		int price = J.i(d, "price", 0), from = J.i(d, "from_price", 0);
		boolean hotel = "hotel".equals(J.s(d, "kind"));
		boolean module = J.obj(d, "availability").size() > 0;
		JsonArray items = new JsonArray();
		for (JsonElement it : items(d)) items.add(dealItemJson(s, d, it.getAsJsonObject(), q));
		JsonArray tagList = new JsonArray();
		for (String t : tags(s, d, q)) tagList.add(J.o("name", t));
		LocalDate today = LocalDate.now();
		String title = q.loc(d, "title");
		String priceText = Store.euro(price, q.lang);
		// The reviews link of the details screen: an internal item that opens the company's reviews list.
		JsonArray highlights = listItems(d, "highlights", q.lang);
		JsonObject stats = reviewStats(s, J.s(d, "company"), q.lang);
		if (J.i(stats, "total", 0) > 0) highlights.add(J.o("type", "internal", "target", "reviews", "text", J.s(stats, "total_text"), "bold", false, "depth", 0));
		return J.o("unique", J.s(d, "unique"), "type", "deal", "detail_target", hotel ? "hotel-details" : "details",
				"analytics", J.o("id", J.s(d, "unique"), "type", J.s(d, "kind"), "category", J.s(d, "category"),
						"company_name", J.s(company, "name"), "deal_name", title),
				"multi_deal_card_settings", J.o("show_availability_calender_with_multideals", false,
						"city_search", J.o("visible", false), "list_items_amount", J.o("mobile", J.o("start", 3, "load_more", 3))),
				"reservation_type", module ? "5" : "1", "tags", tagList, "pills", pills(s, d, q), "delivery_type", "0",
				"travel_distance", travel(s, d, q), "force_discount", 0,
				"is_for_sale", !d.has("for_sale") || J.b(d, "for_sale"), "is_lmd_for_sale", "restaurant".equals(J.s(d, "kind")),
				"is_initiative_deal", false, "is_donation_deal", J.b(d, "donation"), "is_new_today", J.b(d, "new_today"),
				"is_multi_tab", false, "is_favorite_button_visible", true,
				"category_info", J.o("category_id", J.i(cat, "id", 0), "position", 0, "name", q.loc(cat, "label"),
						"key", J.s(cat, "key"), "color", J.s(cat, "color")),
				"company_name", J.s(company, "name"), "city_name", J.s(city, "name"),
				"review_stats", reviewStats(s, J.s(d, "company"), q.lang),
				"_links", J.o("self", J.o("href", "/planning-detail/" + J.s(d, "unique") + "/"),
						"availability", J.o("href", "/reservation/availability/for-deal/" + J.s(d, "unique") + "/")),
				"name", title, "title", title, "price", price / 100f, "from", from / 100f, "saved", Math.max(0, from - price) / 100f,
				"total", price / 100f, "img", J.s(d, "image"), "images", J.a(J.o("url", J.s(d, "image"), "mobile", true)),
				"is_multi_deal", items.size() > 1, "description", q.loc(d, "description"),
				"max_vouchers", J.i(d, "max_per_person", 10), "max_vouchers_per_person", J.i(d, "max_per_person", 10),
				"category", J.i(cat, "id", 0), "position", 0, "sold", "" + J.i(d, "sold", 0), "soon_online", false,
				"sold_text", J.i(d, "sold", 0) + " " + q.t("Api_sold"), "chefs_choice", new JsonArray(),
				"prices", prices(d, q.lang),
				"button", J.o("label", q.t(hotel ? "Api_buttonBook" : "Api_buttonBuy") + " " + priceText, "price", Store.price(price)),
				"alerts", new JsonObject(), "highlights", highlights, "terms", listItems(d.has("terms") ? d : s.seed, d.has("terms") ? "terms" : "default_terms", q.lang),
				"valid_from", J.date(today, "00:00"), "expire", J.date(today.plusMonths(6), "23:59"),
				"start", J.date(today.minusDays(J.b(d, "new_today") ? 0 : 3), "07:00"), "end", J.date(today.plusDays(14), "23:59"),
				"delivery", false, "campaign_unique", J.s(d, "campaign_unique"), "list_unique", J.s(d, "city"),
				"location", J.s(company, "street") + ", " + J.s(city, "name"), "site_link", Store.website(company),
				"latitude", J.d(company, "lat"),
				"track_recently_visited", J.o("deal_identification", J.s(d, "unique"), "category", J.s(d, "category")),
				"_embedded", J.o("city", CityRoutes.city(s, city, q), "company", company(s, company, q), "deals", new JsonArray(),
						"delivery_price", J.o("price", "0.00", "from", "0.00", "saved", "0.00"),
						"price", J.o("price", String.format(java.util.Locale.ROOT, "%.2f", price / 100.0),
								"from", String.format(java.util.Locale.ROOT, "%.2f", from / 100.0),
								"saved", String.format(java.util.Locale.ROOT, "%.2f", Math.max(0, from - price) / 100.0)),
						"items", items));
	}

	/** Deals of a city in planning order: new today first, then most sold. */
	static List<JsonObject> planning(Store s, String cityUnique) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : s.dealsIn(cityUnique)) list.add(e.getAsJsonObject());
		list.sort(Comparator.comparing((JsonObject d) -> !J.b(d, "new_today")).thenComparing(d -> -J.i(d, "sold", 0)));
		return list;
	}

	static JsonObject color(String text, String border, String icon) {
		return J.o("text", J.o("hex", text), "border", J.o("hex", border), "icon", J.o("hex", icon));
	}

	static JsonObject tagCloud(Store s, String name, String typeName, String iconKey, String label, JsonObject badge, String cityUnique) {
		JsonObject search = J.o("active", true, "input", J.o("placeholder", label),
				"tweakwise", J.o("instance_id", "stub", "cid", cityUnique + ":" + name, "popular_cid", cityUnique + ":popular"));
		return J.o("name", name, "label", label, "colors", J.o("default", color("#4A4A4A", "#DDDDDD", "#4A4A4A"),
						"active", color("#FFFFFF", "#0A66C2", "#FFFFFF")),
				"type", J.o("name", typeName, "params", J.o("search_configuration", search, "sort_by", "popular")),
				"icon", J.o("key", iconKey), "badge", badge);
	}

	static JsonObject badge(int count) {
		return count == 0 ? null : J.o("label", "" + count, "color", "#E6007E");
	}

	static void register(Http.Router r, Store s) {
		r.get("/city/planning/{city}/", q -> {
			JsonObject city = s.city(q.p("city"));
			if (city == null) return Http.notFound("City");
			JsonArray deals = new JsonArray();
			if (!J.b(city, "opening_soon")) for (JsonObject d : planning(s, J.s(city, "unique"))) deals.add(planningDeal(s, d, q));
			JsonArray clouds = new JsonArray();
			for (JsonElement c : J.arr(tagClouds(s, J.s(city, "unique"), q), "tag_cloud")) {
				JsonObject cat = c.getAsJsonObject();
				clouds.add(J.o("name", J.s(cat, "name"), "icon", J.s(J.obj(cat, "icon"), "key"), "label", J.s(cat, "label"),
						"color", "#0A66C2", "badge", cat.get("badge"), "show_when_empty", "favorite".equals(J.s(cat, "name")),
						"sort_by", "popular", "badge_label_based_on_deals_count", false,
						"search_deals_configuration", J.obj(J.obj(J.obj(cat, "type"), "params"), "search_configuration")));
			}
			return Http.ok(J.o("deals", deals, "tag_cloud", clouds));
		});

		r.get("/tag-cloud/{city}/", q -> {
			JsonObject city = s.city(q.p("city"));
			if (city == null) return Http.notFound("City");
			JsonObject clouds = tagClouds(s, J.s(city, "unique"), q);
			// Here a badge's color is a color object; in the planning and favourites answers a plain hex string.
			for (JsonElement c : J.arr(clouds, "tag_cloud")) {
				JsonObject badge = J.obj(c.getAsJsonObject(), "badge");
				if (badge.has("color")) badge.add("color", J.o("hex", J.s(badge, "color")));
			}
			return Http.ok(clouds);
		});

		r.get("/city/banner/{city}/", q -> {
			JsonObject city = s.city(q.p("city"));
			if (city == null) return Http.notFound("City");
			String name = q.q("firstName");
			if ((name == null || name.isBlank()) && q.member != null) name = J.s(q.member, "first_name");
			if (name != null && name.isBlank()) name = null;
			JsonArray headers = new JsonArray(), cards = new JsonArray();
			for (JsonElement e : J.arr(s.seed, "banners")) {
				JsonObject b = e.getAsJsonObject();
				if (b.has("city") && !J.s(b, "city").equals(J.s(city, "unique"))) continue;
				String label = Store.loc(b, name == null ? "label" : "label_named", q.lang).replace(":name", name == null ? "" : name)
						.replace(":city", J.s(city, "name")).replace(":count", "" + s.dealsIn(J.s(city, "unique")).size());
				JsonObject bg = J.o("default", J.s(b, "image"), "mobile", J.s(b, "image"), "color", J.o("hex", J.s(b, "color", "#0A66C2")));
				JsonObject lab = J.o("default", label, "mobile", label, "color", J.o("hex", "#FFFFFF"));
				JsonObject icons = J.o("leading", J.o("name", J.s(b, "icon", "sd"), "type", "custom", "color", J.o("hex", "#FFFFFF")),
						"trailing", J.o("name", "keyboard_arrow_right", "type", "material", "color", J.o("hex", "#FFFFFF")));
				if ("header".equals(J.s(b, "kind"))) {
					headers.add(J.o("type", "custom", "link", J.s(b, "link"), "background", bg, "label", lab, "icons", icons,
							"visible_under_tags", J.s(b, "tags", "popular")));
				} else {
					cards.add(J.o("type", "image_with_text", "index", J.i(b, "index", 2), "background", bg, "label", lab,
							"link", J.s(b, "link"), "icons", icons,
							"button", J.o("label", q.loc(b, "button"), "label_color", J.o("hex", "#0A66C2"),
									"background_color", J.o("hex", "#FFFFFF"))));
				}
			}
			return Http.ok(J.o("headers", headers, "cards", cards));
		});

		Http.Handler detail = q -> {
			JsonObject d = s.deal(q.p("deal"));
			if (d == null) return Http.notFound("Deal");
			s.recentlyVisited.computeIfAbsent(q.owner(), k -> new ArrayList<>()).remove(J.s(d, "unique"));
			s.recentlyVisited.get(q.owner()).add(0, J.s(d, "unique"));
			return Http.ok(dealDetail(s, d, q));
		};
		r.get("/planning-detail/{deal}/", detail);

		// Favourites are kept per member (or device before login), by campaign unique.
		r.get("/deal-favorite/", q -> {
			List<JsonObject> fav = favoriteDeals(s, q);
			int pageSize = 10, page = Math.max(1, q.qi("page", 1));
			JsonArray list = new JsonArray();
			for (int i = (page - 1) * pageSize; i < fav.size() && i < page * pageSize; i++) list.add(planningDeal(s, fav.get(i), q));
			return Http.ok(J.o("unique", "favorites", "badge", badge(fav.size()), "_embedded", J.o("favorites", list),
					"page", page, "total_items", fav.size(), "page_count", Math.max(1, (fav.size() + pageSize - 1) / pageSize), "page_size", pageSize));
		});
		r.get("/deal-favorite-unique-list/", q -> {
			JsonArray list = new JsonArray();
			for (String u : s.favoritesOf(q.owner())) list.add(J.o("unique", u));
			return Http.ok(J.o("badge", badge(list.size()), "favorites", list));
		});
		r.post("/deal-favorite/", q -> {
			JsonObject d = s.deal(J.s(q.json(), "deal_unique"));
			if (d == null) return Http.notFound("Deal");
			s.favoritesOf(q.owner()).add(J.s(d, "campaign_unique"));
			return Http.ok(favoriteState(s, d, q));
		});
		r.delete("/deal-favorite/{unique}/", q -> {
			JsonObject d = s.deal(q.p("unique"));
			if (d == null) return Http.notFound("Deal");
			s.favoritesOf(q.owner()).remove(J.s(d, "campaign_unique"));
			return Http.ok(favoriteState(s, d, q));
		});

		// Donations: the paid carts of a donation deal, then the donations the seed gives it; 5 per page.
		r.get("/deal/donations/{unique}/", q -> {
			JsonObject d = s.deal(q.p("unique"));
			if (d == null) return Http.notFound("Deal");
			JsonArray list = new JsonArray();
			int total = 0;
			for (JsonObject cart : s.carts.values()) {
				if (!"paid".equals(J.s(cart, "state"))) continue;
				for (JsonElement it : J.arr(cart, "items")) {
					JsonObject[] di = dealItem(s, J.s(it.getAsJsonObject(), "unique"));
					if (di == null || di[0] != d) continue;
					int amount = J.i(it.getAsJsonObject(), "amount", 1) * J.i(di[1], "price", 0);
					total += amount;
					JsonObject m = s.member(J.s(cart, "member"));
					list.add(J.o("_prices", J.o("price", Store.price(amount)), "name", m == null ? "-" : J.s(m, "first_name"),
							"date", J.s(cart, "paid_at")));
				}
			}
			for (JsonElement e : J.arr(d, "donations")) {
				JsonObject g = e.getAsJsonObject();
				total += J.i(g, "amount", 0);
				list.add(J.o("_prices", J.o("price", Store.price(J.i(g, "amount", 0))), "name", J.s(g, "name"),
						"date", J.date(LocalDate.now().minusDays(J.i(g, "days_ago", 0)), "12:00")));
			}
			int page = Math.max(1, q.qi("page", 1));
			return Http.ok(J.o("page", page, "page_count", Math.max(1, (list.size() + 4) / 5), "page_size", 5,
					"total_items", list.size(), "total", total / 100f, "_embedded", J.o("donations", J.page(list, (page - 1) * 5, 5))));
		});

		// Reviews of a company, 5 per page, newest first.
		r.get("/company-review/", q -> {
			String company = q.q("company");
			JsonObject d = s.deal(company);
			if (d != null) company = J.s(d, "company");
			String slug = company;
			JsonArray all = J.filter(s.reviews, rv -> slug == null || slug.equals(J.s(rv, "company")));
			int size = q.qi("items", 5), page = Math.max(1, q.qi("page", 1));
			JsonArray list = new JsonArray();
			for (JsonElement e : J.page(all, (page - 1) * size, size)) {
				JsonObject rv = e.getAsJsonObject();
				list.add(J.o("unique", J.s(rv, "unique"), "date_visited", J.s(rv, "date") + "T19:00:00+0100",
						"remark", q.loc(rv, "remark"), "reply", J.s(rv, "reply"), "member_name", J.s(rv, "member_name"),
						"company_name", J.s(s.company(J.s(rv, "company")), "name"), "rating", J.i(rv, "rating", 8),
						"initial", J.s(rv, "member_name", "?").substring(0, 1)));
			}
			int pages = Math.max(1, (all.size() + size - 1) / size);
			JsonObject links = page < pages ? J.o("next", J.o("href", "/company-review/?company=" + slug + "&page=" + (page + 1))) : new JsonObject();
			return Http.ok(J.o("unique", slug, "page", page, "page_count", pages, "_links", links,
					"_embedded", J.o("company_reviews", list)));
		});
		r.get("/company-review-detail/{unique}/", q -> {
			JsonObject v = findVoucher(s, q.p("unique"));
			if (v == null) return Http.notFound("Review");
			JsonObject d = s.deal(J.s(v, "deal"));
			JsonObject c = s.company(J.s(d, "company"));
			JsonObject m = q.member;
			JsonArray questions = new JsonArray();
			for (String k : new String[]{"food", "service", "atmosphere"}) {
				questions.add(J.o("score", 0, "category", k, "question", q.t("Api_reviewQuestion_" + k)));
			}
			return Http.ok(J.o("unique", q.p("unique"), "remark", "", "visit_date", J.s(v, "date", LocalDate.now().toString()),
					"portal", "app", "company_unique", J.s(c, "slug"), "company_name", J.s(c, "name"),
					"first_name", J.s(m, "first_name"), "last_name", J.s(m, "last_name"), "email", J.s(m, "email"),
					"questions", questions, "rating_labels", J.o("1_stars", q.t("Api_rating1"), "2_stars", q.t("Api_rating2"),
							"3_stars", q.t("Api_rating3"), "4_stars", q.t("Api_rating4"))));
		});
		r.post("/company-review-detail/", q -> {
			JsonObject b = q.json();
			JsonObject v = findVoucher(s, J.s(b, "unique"));
			if (v == null) return Http.notFound("Voucher");
			if (J.s(b, "remark", "").isBlank()) return Http.inputError(q, "remark", q.t("Api_errorRequired"));
			// The app sends one score of 1 to 4 stars per question as rating1, rating2, ...; kept on the 10-point scale.
			int score = 0, n = 0;
			for (; b.has("rating" + (n + 1)); n++) score += J.i(b, "rating" + (n + 1), 0);
			JsonObject d = s.deal(J.s(v, "deal"));
			s.reviews.add(J.o("unique", Store.id("r"), "company", J.s(d, "company"), "rating", n == 0 ? J.i(b, "rating", 8) : Math.round(score * 10f / (4 * n)),
					"remark", J.s(b, "remark"), "member_name", q.member == null ? "-" : J.s(q.member, "first_name"), "date", LocalDate.now().toString()));
			v.addProperty("reviewed", true);
			return Http.ok(J.o("title", q.t("Api_reviewThanksTitle"), "message", q.t("Api_reviewThanksMessage"),
					"button", "OK"));
		});

		// Company page (v2).
		r.get("/v2/company/{slug}/", q -> {
			JsonObject c = s.company(q.p("slug"));
			if (c == null) return Http.notFound("Company");
			JsonArray hours = new JsonArray();
			JsonObject opening = s.opening(c);
			for (String day : opening.keySet()) {
				JsonArray h = opening.getAsJsonArray(day);
				hours.add(J.o("day", q.t("Api_day_" + day), "label", h.get(0).getAsString() + " - " + h.get(1).getAsString()));
			}
			JsonObject city = s.city(J.s(c, "city"));
			return Http.ok(J.o("unique", J.s(c, "slug"), "slug", J.s(c, "slug"), "name", J.s(c, "name"),
					"images", J.a("/img/company/" + J.s(c, "slug") + ".png"), "city", J.s(city, "name"),
					"review_stats", reviewStats(s, J.s(c, "slug"), q.lang), "is_active", true, "website", Store.website(c),
					"description", q.loc(c, "description"), "locations", J.a(location(s, c)),
					"marker", J.o("icon", J.s(category(s, J.s(c, "category")), "key"), "color", J.s(category(s, J.s(c, "category")), "color")),
					"opening_hours", hours));
		});
		r.get("/v2/company/{slug}/deals/", q -> {
			JsonArray list = new JsonArray();
			for (JsonElement e : J.filter(s.deals, d -> q.p("slug").equals(J.s(d, "company")))) list.add(planningDeal(s, e.getAsJsonObject(), q));
			return Http.ok(J.o("deals", list));
		});
		r.post("/v2/company/{slug}/newsletter/", q -> {
			JsonObject c = s.company(q.p("slug"));
			if (c == null) return Http.notFound("Company");
			String email = J.s(q.json(), "email");
			if (email == null || !email.contains("@")) return Http.inputError(q, "email", q.t("Api_errorEmail"));
			s.received.add(J.o("kind", "newsletter", "company", q.p("slug"), "body", q.body));
			return Http.ok(J.o("success", true, "alert", J.o("title", J.s(c, "name"), "message", q.t("Api_newsletterThanks").replace(":company", J.s(c, "name")),
					"buttons", J.a(J.o("label", q.t("3921.App_dialogButtonOK"), "action", J.o("type", "close"))))));
		});
	}

	static JsonObject tagClouds(Store s, String cityUnique, Http.Req q) {
		JsonArray list = new JsonArray();
		list.add(tagCloud(s, "popular", "filter-tag", "popular", q.t("Api_tagPopular"), null, cityUnique));
		list.add(tagCloud(s, "favorite", "favorites", "favorite", q.t("Api_tagFavorites"), badge(s.favoritesOf(q.owner()).size()), cityUnique));
		for (JsonElement e : J.arr(s.seed, "categories")) {
			JsonObject cat = e.getAsJsonObject();
			String key = J.s(cat, "key");
			int count = J.filter(s.dealsIn(cityUnique), d -> key.equals(J.s(d, "category"))).size();
			if (count > 0) list.add(tagCloud(s, key, "filter-tag", key, q.loc(cat, "label"), null, cityUnique));
		}
		return J.o("tag_cloud", list);
	}

	static List<JsonObject> favoriteDeals(Store s, Http.Req q) {
		List<JsonObject> out = new ArrayList<>();
		for (String u : s.favoritesOf(q.owner())) {
			JsonObject d = s.deal(u);
			if (d != null) out.add(d);
		}
		return out;
	}

	static JsonObject favoriteState(Store s, JsonObject d, Http.Req q) {
		return J.o("unique", J.s(d, "campaign_unique"), "is_favorite", s.favoritesOf(q.owner()).contains(J.s(d, "campaign_unique")),
				"deal_unique", J.s(d, "unique"), "campaign_unique", J.s(d, "campaign_unique"), "badge", badge(s.favoritesOf(q.owner()).size()));
	}

	/** A bought voucher by its unique, over all members. */
	static JsonObject findVoucher(Store s, String unique) {
		for (JsonArray list : s.vouchers.values()) {
			JsonObject v = J.find(list, "unique", unique);
			if (v != null) return v;
		}
		return null;
	}
}
