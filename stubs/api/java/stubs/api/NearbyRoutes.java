// Stand-in for the app's backend API (its servers can't be had here): deals, hotels and restaurants around a point.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Deals around a point: the nearby list and map (deal-map), nearby tag clouds, hotels (HAL) and
 * restaurants (JSON:API) of the "why not" client. Everything is ordered by distance to the point.
 */
final class NearbyRoutes {
	private NearbyRoutes() {
	}

	static final double RANGE_KM = 60;
	static final int PAGE = 10;

	/** Deals within range of the point, nearest first; tag "deal" (the app's all-deals identifier)/null keeps all, else any of its tags. */
	static List<JsonObject> around(Store s, double[] p, String tag, String kind) {
		List<JsonObject> out = new ArrayList<>();
		List<String> tags = tag == null || tag.isEmpty() ? List.of() : List.of(tag.split(","));
		for (JsonElement e : s.deals) {
			JsonObject d = e.getAsJsonObject();
			if (kind != null && !kind.equals(J.s(d, "kind"))) continue;
			if (!tags.isEmpty() && !tags.contains("deal") && !tags.contains("popular") && !tags.contains(J.s(d, "category"))
					&& !(tags.contains("restaurants") && "restaurant".equals(J.s(d, "kind")))) continue;
			if (p == null || s.dealDistance(d, p) <= RANGE_KM) out.add(d);
		}
		if (p != null) out.sort((a, b) -> Double.compare(s.dealDistance(a, p), s.dealDistance(b, p)));
		return out;
	}

	static JsonArray tagList(Store s, JsonObject d, Http.Req q) {
		JsonArray tags = new JsonArray();
		for (String t : DealRoutes.tags(s, d, q)) tags.add(J.o("name", t));
		tags.add(J.o("name", J.s(d, "category")));
		return tags;
	}

	/** NearbyDealItemResource. */
	static JsonObject item(Store s, JsonObject d, Http.Req q) {
		JsonObject c = s.company(J.s(d, "company"));
		JsonObject stats = DealRoutes.reviewStats(s, J.s(d, "company"), q.lang);
		int price = J.i(d, "price", 0), from = J.i(d, "from_price", 0);
		return J.o("unique", J.s(d, "unique"), "type", "deal", "_links", J.o("self", J.o("href", "/planning-detail/" + J.s(d, "unique") + "/")),
				"is_new_today", J.b(d, "new_today"), "is_for_sale", true, "discount", from > 0 ? (from - price) * 100f / from : 0f,
				"campaign_unique", J.s(d, "campaign_unique"), "title", q.loc(d, "title"), "image", J.s(d, "image"),
				"city_name", J.s(s.city(J.s(d, "city")), "name"), "is_favorite_button_visible", true,
				"location", J.s(c, "street") + ", " + J.s(s.city(J.s(d, "city")), "name"), "company_name", J.s(c, "name"),
				"sold", J.i(d, "sold", 0) + " " + q.t("Api_sold"), "prices", DealRoutes.prices(d, q.lang),
				"tags", tagList(s, d, q), "travel_distance", travel(s, d, q), "pills", DealRoutes.pills(s, d, q),
				"template_urls", J.o("absolute", "/planning-detail/" + J.s(d, "unique") + "/"), "review_stats", stats,
				"isHotelDeal", "hotel".equals(J.s(d, "kind")), "averageRating", J.d(stats, "average"), "total", price / 100f);
	}

	/** DealMapResource (map carousel). */
	static JsonObject mapDeal(Store s, JsonObject d, Http.Req q) {
		JsonObject c = s.company(J.s(d, "company"));
		JsonObject stats = DealRoutes.reviewStats(s, J.s(d, "company"), q.lang);
		int price = J.i(d, "price", 0), from = J.i(d, "from_price", 0);
		return J.o("unique", J.s(d, "unique"), "type", "deal", "_links", J.o("self", J.o("href", "/planning-detail/" + J.s(d, "unique") + "/")),
				"original_price", from / 100f, "image", J.s(d, "image"), "is_favorite_button_visible", true, "is_for_sale", true,
				"is_new_today", J.b(d, "new_today"), "isDayFull", s.placesLeft(d, LocalDate.now(), null) == 0,
				"prices", DealRoutes.prices(d, q.lang), "latitude", J.d(c, "lat"), "longitude", J.d(c, "lng"),
				"location", J.s(c, "street"), "price", price / 100f, "title", q.loc(d, "title"), "marker_key", J.s(d, "unique"),
				"company_name", J.s(c, "name"), "sold", J.i(d, "sold", 0) + " " + q.t("Api_sold"), "review_stats", stats,
				"isHotelDeal", "hotel".equals(J.s(d, "kind")), "averageRating", J.d(stats, "average"),
				"travel_distance", travel(s, d, q), "campaign_unique", J.s(d, "campaign_unique"),
				"discount", from > 0 ? Math.round((from - price) * 100f / from) : 0,
				"template_urls", J.o("absolute", "/planning-detail/" + J.s(d, "unique") + "/"), "availability_badges", DealRoutes.pills(s, d, q));
	}

	static JsonObject marker(Store s, JsonObject d, Http.Req q) {
		JsonObject c = s.company(J.s(d, "company"));
		JsonObject cat = DealRoutes.category(s, J.s(d, "category"));
		return J.o("coordinate", J.o("latitude", J.d(c, "lat"), "longitude", J.d(c, "lng")),
				"icon", J.o("key", J.s(d, "category"), "color", J.s(cat, "color")), "tags", tagList(s, d, q), "marker_key", J.s(d, "unique"));
	}

	/** WhyNotDealResource: hotel and restaurant cards. */
	static JsonObject whyNot(Store s, JsonObject d, Http.Req q, int nights, int amount) {
		JsonObject c = s.company(J.s(d, "company"));
		JsonObject stats = DealRoutes.reviewStats(s, J.s(d, "company"), q.lang);
		int price = J.i(d, "price", 0) * nights, from = J.i(d, "from_price", 0) * nights;
		JsonObject priced = J.o("price", price, "from_price", from);
		JsonArray badges = new JsonArray();
		List<LocalDate> next = s.openDates(d, 1);
		if (!next.isEmpty()) {
			badges.add(J.o("icon", J.o("name", "date_range", "type", "material", "color", J.o("hex", "#1A7F37")),
					"label", q.t("Api_firstAvailable") + " " + next.get(0), "background_color", J.o("hex", "#E8F5E9"), "color", J.o("hex", "#1A7F37")));
		}
		String discount = DealRoutes.discountLabel(priced);
		return J.o("unique", J.s(d, "unique"), "title", q.loc(d, "title"), "multi_tab_name", "",
				"stats", J.o("discount", discount, "sales", J.i(d, "sold", 0) + " " + q.t("Api_sold")),
				"discount", J.o("value", from > 0 ? (from - price) * 100f / from : 0f, "label", discount),
				"prices", DealRoutes.prices(priced, q.lang), "price", Store.price(price), "from_price", Store.price(from),
				"company_name", J.s(c, "name"), "availability_badges", badges, "pills", new JsonArray(),
				"sold_out", next.isEmpty() || J.i(J.obj(d, "availability"), "places", 10) < amount,
				"travel_distance", travel(s, d, q), "campaign_unique", J.s(d, "campaign_unique"),
				"location", J.o("address", J.o("city", J.s(s.city(J.s(d, "city")), "name")),
						"geo_point", J.o("latitude", J.d(c, "lat"), "longitude", J.d(c, "lng"))),
				"featured_image", J.s(d, "image"), "name", q.loc(d, "title"),
				"amount_sold_label", J.i(d, "sold", 0) + " " + q.t("Api_sold"), "deal_unique", J.s(d, "unique"),
				"new_today", J.b(d, "new_today"), "favorite_button_visible", true, "tag_cloud", tagList(s, d, q),
				"review_summary", J.o("review_rating", J.o("value", J.d(stats, "average"), "label", J.s(stats, "total_text")),
						"amount_of_reviews", J.i(stats, "total", 0), "stars", J.d(stats, "stars")),
				"marker_key", J.s(d, "unique"), "is_purchasable", !next.isEmpty(),
				"template_urls", J.o("absolute", "/planning-detail/" + J.s(d, "unique") + "/"), "group_id", J.s(d, "company"));
	}

	/** Travel distance from the asked point (the device's location when none); empty without either. */
	static JsonObject travel(Store s, JsonObject d, Http.Req q) {
		double km = s.dealDistance(d, point(q));
		return km < 0 ? new JsonObject() : J.o("duration", Store.km(km, q.lang), "icon", km < 2 ? "directions_walk" : "directions_car");
	}

	static double[] point(Http.Req q) {
		double[] p = Store.point(q.q("order-geopoint", q.q("point")));
		return p != null ? p : q.geo;
	}

	/** Hotels free for every night of [from, till) for the number of rooms. */
	static List<JsonObject> hotels(Store s, Http.Req q) {
		LocalDate from = AvailabilityRoutes.date(q.q("from_date")), till = AvailabilityRoutes.date(q.q("till_date"));
		int rooms = q.qi("amount", 1);
		boolean inclusive = "true".equals(q.q("inclusive"));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject d : around(s, point(q), null, "hotel")) {
			boolean ok = true;
			for (LocalDate n = from; ok && n != null && till != null && n.isBefore(till); n = n.plusDays(1)) ok = s.placesLeft(d, n, null) >= rooms;
			if (ok || inclusive) out.add(d);
		}
		return out;
	}

	static List<JsonObject> restaurants(Store s, Http.Req q) {
		LocalDate date = AvailabilityRoutes.date(q.q("date"));
		int people = q.qi("amount", 2);
		boolean any = "true".equals(q.q("inclusive")) || "true".equals(q.q("available_on_different_date"));
		String kind = "hotels".equals(q.q("category")) ? "hotel" : "restaurant";
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject d : around(s, point(q), null, kind)) {
			if (any || date == null || s.placesLeft(d, date, null) >= people) out.add(d);
		}
		return out;
	}

	/** One page (0 first) of list rows: the deals at one place (one company, or companies at one address) share a row. */
	static JsonArray rows(Store s, List<JsonObject> found, int page, Http.Req q) {
		Map<String, JsonArray> places = new LinkedHashMap<>();
		for (JsonObject d : found) {
			JsonObject c = s.company(J.s(d, "company"));
			places.computeIfAbsent(J.d(c, "lat") + "," + J.d(c, "lng"), k -> new JsonArray()).add(item(s, d, q));
		}
		List<JsonArray> all = new ArrayList<>(places.values());
		JsonArray rows = new JsonArray();
		for (int i = page * PAGE; i < all.size() && i < (page + 1) * PAGE; i++) rows.add(all.get(i));
		return rows;
	}

	static String withPage(Http.Req q, int page) {
		StringBuilder sb = new StringBuilder(q.path).append('?');
		q.query.forEach((k, v) -> {
			if (!k.equals("page")) sb.append(Http.enc(k)).append('=').append(Http.enc(v)).append('&');
		});
		return sb.append("page=").append(page).toString();
	}

	static void register(Http.Router r, Store s) {
		// The list view (offset = page, a row per place) and the map carousel (offset/limit) share this path.
		r.get("/deal-map/get-deals/", q -> {
			double[] p = point(q);
			if (p == null) return Http.error(400, "point_required", "Location needed", "point is missing");
			List<JsonObject> found = around(s, p, q.q("tag"), null);
			if (q.q("limit") != null) {
				JsonArray list = new JsonArray();
				int off = q.qi("offset", 0);
				for (int i = off; i < found.size() && i < off + q.qi("limit", 10); i++) list.add(mapDeal(s, found.get(i), q));
				return Http.ok(J.o("deals", list));
			}
			return Http.ok(J.o("deals", rows(s, found, q.qi("offset", 0), q)));
		});
		r.get("/deal-map/get-pointers/", q -> {
			JsonArray list = new JsonArray();
			for (JsonObject d : around(s, point(q), null, null)) list.add(marker(s, d, q));
			return Http.ok(J.o("pointers", list));
		});
		r.get("/tag-cloud/nearby/", q -> {
			double[] p = Store.point(q.q("geo-point"));
			List<JsonObject> found = around(s, p, null, null);
			JsonArray out = new JsonArray();
			String selected = q.q("selected-identifier", "deal");
			out.add(nearbyCloud("deal", q.t("Api_tagAll"), "tag", "deal".equals(selected)));
			for (JsonElement e : J.arr(s.seed, "categories")) {
				JsonObject cat = e.getAsJsonObject();
				String key = J.s(cat, "key");
				if (found.stream().anyMatch(d -> key.equals(J.s(d, "category")))) {
					out.add(nearbyCloud(key, q.loc(cat, "label"), "tag", key.equals(selected)));
				}
			}
			if (found.stream().anyMatch(d -> "restaurant".equals(J.s(d, "kind")))) {
				out.add(nearbyCloud("restaurants", q.t("Api_tagRestaurants"), "restaurants", "restaurants".equals(selected)));
			}
			for (JsonElement e : J.arr(s.seed, "inspirations")) {
				JsonObject page = e.getAsJsonObject();
				out.add(nearbyCloud(J.s(page, "slug"), q.loc(page, "title"), "inspiration", J.s(page, "slug").equals(selected)));
			}
			return Http.ok(out);
		});

		// Hotels (HAL+JSON).
		r.get("/hotel-deals", q -> {
			List<JsonObject> found = hotels(s, q);
			LocalDate from = AvailabilityRoutes.date(q.q("from_date")), till = AvailabilityRoutes.date(q.q("till_date"));
			int nights = from != null && till != null ? (int) Math.max(1, till.toEpochDay() - from.toEpochDay()) : 1;
			int page = Math.max(1, q.qi("page", 1)), pages = Math.max(1, (found.size() + PAGE - 1) / PAGE);
			JsonArray items = new JsonArray();
			for (int i = (page - 1) * PAGE; i < found.size() && i < page * PAGE; i++) items.add(whyNot(s, found.get(i), q, nights, q.qi("amount", 1)));
			JsonObject links = J.o("self", J.o("href", withPage(q, page)), "first", J.o("href", withPage(q, 1)),
					"last", J.o("href", withPage(q, pages)), "next", page < pages ? J.o("href", withPage(q, page + 1)) : null);
			return Http.ok(J.o("_embedded", J.o("item", items), "_links", links, "itemsPerPage", PAGE, "totalItems", found.size()));
		});
		r.get("/hotel-markers", q -> {
			JsonArray items = new JsonArray();
			for (JsonObject d : hotels(s, q)) items.add(marker(s, d, q));
			return Http.ok(J.o("_links", new JsonObject(), "_embedded", J.o("item", items)));
		});

		// Restaurants (JSON:API).
		Http.Handler restaurantList = q -> {
			List<JsonObject> found = restaurants(s, q);
			int page = Math.max(1, q.qi("page", 1)), pages = Math.max(1, (found.size() + PAGE - 1) / PAGE);
			JsonArray data = new JsonArray();
			for (int i = (page - 1) * PAGE; i < found.size() && i < page * PAGE; i++) {
				JsonObject d = found.get(i);
				data.add(J.o("id", J.s(d, "unique"), "type", "deal", "attributes", whyNot(s, d, q, 1, q.qi("amount", 2))));
			}
			return Http.ok(J.o("data", data, "links", J.o("self", withPage(q, page), "first", withPage(q, 1), "last", withPage(q, pages),
					"next", page < pages ? withPage(q, page + 1) : null), "meta", J.o("totalItems", found.size(), "itemsPerPage", PAGE, "currentPage", page)));
		};
		r.get("/restaurant-deals", restaurantList);
		r.get("/restaurant-carousel", restaurantList);
		r.get("/restaurant-markers", q -> {
			List<JsonObject> found = restaurants(s, q);
			JsonArray data = new JsonArray();
			for (JsonObject d : found) data.add(J.o("id", J.s(d, "unique"), "type", "marker", "attributes", marker(s, d, q)));
			return Http.ok(J.o("data", data, "links", J.o("self", withPage(q, 1)), "meta", J.o("totalItems", found.size(),
					"itemsPerPage", found.size(), "currentPage", 1)));
		});
	}

	static JsonObject nearbyCloud(String id, String label, String view, boolean active) {
		return J.o("identifier", id, "label", label, "view", view,
				"colors", J.o("default", DealRoutes.color("#4A4A4A", "#DDDDDD", "#4A4A4A"), "active", DealRoutes.color("#FFFFFF", "#0A66C2", "#FFFFFF")),
				"icon", J.o("key", id), "active", active);
	}
}
