// Stand-in for the app's backend API (its servers can't be had here): deal filters of the home and nearby screens.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Deal filters of the home and nearby screens. The criteria a caller sends ("filter[...]" query
 * keys) are kept per caller and scope until a reset; results are the seed deals that pass them.
 */
final class FilterRoutes {
	private FilterRoutes() {
	}

	/** Criteria kept per owner and scope: sorting, categories, min, max (euros), rating, distance, lat, lng, location. */
	static Map<String, String> criteria(Store s, Http.Req q, String scope) {
		String key = q.owner() + "|" + scope;
		if ("true".equals(q.q("reset"))) s.filterCriteria.remove(key);
		Map<String, String> c = s.filterCriteria.computeIfAbsent(key, k -> new HashMap<>());
		String[][] names = {{"filter[sorting]", "sorting"}, {"filter[categories]", "categories"}, {"filter[rating]", "rating"},
				{"filter[price_range][min]", "min"}, {"filter[price_range][max]", "max"}, {"filter[distance][value]", "distance"},
				{"filter[distance][lat]", "lat"}, {"filter[distance][lng]", "lng"}, {"filter[distance][location]", "location"},
				{"filter[distance]", "distance"}};
		boolean sent = false;
		for (String[] n : names) sent |= q.q(n[0]) != null;
		if (sent) {
			c.clear();
			for (String[] n : names) if (q.q(n[0]) != null && !q.q(n[0]).isEmpty()) c.put(n[1], q.q(n[0]));
		}
		return c;
	}

	/** The select-all key: home's "popular", nearby's "deal" (the app's all-deals identifier); empty means all too. */
	static boolean all(String cats) {
		return cats.isEmpty() || "popular".equals(cats) || "deal".equals(cats);
	}

	static boolean isDefault(Map<String, String> c) {
		String cats = c.getOrDefault("categories", "");
		return all(cats) && !c.containsKey("min") && !c.containsKey("max")
				&& !c.containsKey("rating") && !c.containsKey("distance");
	}

	static int activeCount(Map<String, String> c) {
		String cats = c.getOrDefault("categories", "");
		int n = all(cats) ? 0 : 1;
		if (c.containsKey("min") || c.containsKey("max")) n++;
		if (c.containsKey("rating")) n++;
		if (c.containsKey("distance")) n++;
		return n;
	}

	static double[] reference(Http.Req q, Map<String, String> c, JsonObject city) {
		if (c.containsKey("lat") && c.containsKey("lng")) {
			return new double[]{Double.parseDouble(c.get("lat")), Double.parseDouble(c.get("lng"))};
		}
		double[] p = Store.point(q.q("point"));
		if (p != null) return p;
		if (q.geo != null) return q.geo;
		return city == null ? null : new double[]{J.d(city, "lat"), J.d(city, "lng")};
	}

	static double euros(String v) {
		try {
			return Double.parseDouble(v);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/** Deals passing the criteria, in the chosen order. */
	static List<JsonObject> apply(Store s, List<JsonObject> deals, Map<String, String> c, double[] ref) {
		List<String> cats = new ArrayList<>(Arrays.asList(c.getOrDefault("categories", "").split(",")));
		cats.removeIf(FilterRoutes::all);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject d : deals) {
			if (!cats.isEmpty() && !cats.contains(J.s(d, "category")) && !(cats.contains("favorite"))) continue;
			double price = J.i(d, "price", 0) / 100.0;
			if (c.containsKey("min") && price < euros(c.get("min"))) continue;
			if (c.containsKey("max") && euros(c.get("max")) >= 0 && price > euros(c.get("max"))) continue;
			if (c.containsKey("rating") && J.d(DealRoutes.reviewStats(s, J.s(d, "company"), "en"), "average") < euros(c.get("rating"))) continue;
			if (c.containsKey("distance") && ref != null && euros(c.get("distance")) > 0 && s.dealDistance(d, ref) > euros(c.get("distance"))) continue;
			out.add(d);
		}
		String sort = c.getOrDefault("sorting", "default");
		Comparator<JsonObject> cmp = switch (sort) {
			case "price_low", "price-asc", "price_asc" -> Comparator.comparingInt(d -> J.i(d, "price", 0));
			case "price_high", "price-desc", "price_desc" -> Comparator.comparingInt((JsonObject d) -> J.i(d, "price", 0)).reversed();
			case "rating" -> Comparator.comparingDouble((JsonObject d) -> J.d(DealRoutes.reviewStats(s, J.s(d, "company"), "en"), "average")).reversed();
			case "distance" -> ref == null ? (a, b) -> 0 : Comparator.comparingDouble(d -> s.dealDistance(d, ref));
			case "new" -> Comparator.comparing((JsonObject d) -> !J.b(d, "new_today"));
			default -> (a, b) -> 0;
		};
		out.sort(cmp);
		return out;
	}

	static JsonObject criteriaJson(Map<String, String> c, String all) {
		JsonObject price = c.containsKey("min") || c.containsKey("max")
				? J.o("min", c.containsKey("min") ? (int) euros(c.get("min")) : null, "max", c.containsKey("max") ? (int) euros(c.get("max")) : null) : null;
		JsonObject dist = c.containsKey("distance") ? J.o("value", c.get("distance"),
				"lat", c.containsKey("lat") ? euros(c.get("lat")) : null, "lng", c.containsKey("lng") ? euros(c.get("lng")) : null,
				"location", c.get("location")) : null;
		return J.o("sorting", c.getOrDefault("sorting", "default"), "categories", c.getOrDefault("categories", all),
				"price_range", price, "distance", dist, "rating", c.containsKey("rating") ? (int) euros(c.get("rating")) : null);
	}

	static JsonObject criteriaResponse(Map<String, String> c, String all) {
		return J.o("badge", DealRoutes.badge(activeCount(c)), "filters", criteriaJson(c, all), "execute_search_call", !isDefault(c));
	}

	/** FilterResponse: the sheet's sections with the current selection and the number of results. */
	static JsonObject filters(Store s, Http.Req q, Map<String, String> c, List<JsonObject> pool, double[] ref, String all) {
		JsonArray sortOptions = new JsonArray();
		for (String k : new String[]{"default", "distance", "price_low", "price_high", "rating", "new"}) {
			sortOptions.add(J.o("key", k, "label", q.t("Api_sort_" + k)));
		}
		JsonArray catOptions = J.a(J.o("key", all, "label", q.t("Api_tagAll"), "icon", "popular", "color", "#0A66C2"));
		for (JsonElement e : J.arr(s.seed, "categories")) {
			JsonObject cat = e.getAsJsonObject();
			if (pool.stream().anyMatch(d -> J.s(cat, "key").equals(J.s(d, "category")))) {
				catOptions.add(J.o("key", J.s(cat, "key"), "label", q.loc(cat, "label"), "icon", J.s(cat, "key"), "color", J.s(cat, "color")));
			}
		}
		int maxPrice = 0;
		for (JsonObject d : pool) maxPrice = Math.max(maxPrice, J.i(d, "price", 0));
		JsonArray distOptions = new JsonArray();
		for (String k : new String[]{"1", "5", "10", "25", "50"}) distOptions.add(J.o("key", k, "label", k + " km"));
		JsonArray ratingOptions = new JsonArray();
		for (int k : new int[]{6, 7, 8, 9}) ratingOptions.add(J.o("key", k, "label", k + "+"));
		int count = apply(s, pool, c, ref).size();
		return J.o("badge", DealRoutes.badge(activeCount(c)), "result_count", count,
				"sections", J.o("sorting", J.o("selected", c.getOrDefault("sorting", "default"), "options", sortOptions),
						"categories", J.o("selected", c.getOrDefault("categories", all), "select_all_key", all, "options", catOptions),
						"price_range", J.o("selected", J.obj(criteriaJson(c, all), "price_range"), "min_value", 0,
								"max_value", (int) Math.ceil(maxPrice / 100.0), "currency", J.o("symbol", "\u20ac", "code", "EUR"), "step_size", 5),
						"distance", J.o("selected", c.getOrDefault("distance", ""), "latitude", ref == null ? null : "" + ref[0],
								"longitude", ref == null ? null : "" + ref[1], "label", c.getOrDefault("location", q.t("Api_currentLocation")),
								"options", distOptions),
						"rating", J.o("selected", c.containsKey("rating") ? (int) euros(c.get("rating")) : null, "options", ratingOptions)));
	}

	static void register(Http.Router r, Store s) {
		r.get("/deal-filter/home/{city}/filter-criteria/", q -> Http.ok(criteriaResponse(criteria(s, q, "home"), "popular")));
		r.get("/deal-filter/home/{city}/filters/", q -> {
			JsonObject city = s.city(q.p("city"));
			if (city == null) return Http.notFound("City");
			Map<String, String> c = criteria(s, q, "home");
			return Http.ok(filters(s, q, c, DealRoutes.planning(s, J.s(city, "unique")), reference(q, c, city), "popular"));
		});
		r.get("/deal-filter/home/{city}/search-result/", q -> {
			JsonObject city = s.city(q.p("city"));
			if (city == null) return Http.notFound("City");
			Map<String, String> c = criteria(s, q, "home");
			double[] ref = reference(q, c, city);
			JsonObject badge = DealRoutes.badge(activeCount(c));
			if (c.containsKey("lat") && c.containsKey("lng")) {
				JsonObject nearest = s.nearestCity(ref, true);
				if (nearest != null && !J.s(nearest, "unique").equals(J.s(city, "unique"))) {
					return Http.ok(J.o("action", "change-city", "unique", J.s(nearest, "unique"), "badge", badge));
				}
			}
			if (isDefault(c) && !"filter".equals(q.q("flow"))) {
				return Http.ok(J.o("action", "city-planning", "unique", J.s(city, "unique"), "badge", badge));
			}
			List<JsonObject> pool = "favorite".equals(c.get("categories")) ? DealRoutes.favoriteDeals(s, q) : DealRoutes.planning(s, J.s(city, "unique"));
			JsonArray deals = new JsonArray();
			for (JsonObject d : apply(s, pool, c, ref)) deals.add(DealRoutes.planningDeal(s, d, q));
			return Http.ok(J.o("action", "deals", "unique", J.s(city, "unique"), "badge", badge, "deals", deals));
		});

		r.get("/deal-filter/nearby/filter-criteria/", q -> Http.ok(criteriaResponse(criteria(s, q, "nearby"), "deal")));
		r.get("/deal-filter/nearby/filters/", q -> {
			Map<String, String> c = criteria(s, q, "nearby");
			double[] ref = reference(q, c, null);
			return Http.ok(filters(s, q, c, NearbyRoutes.around(s, ref, null, null), ref, "deal"));
		});
		r.get("/deal-filter/nearby/search-result/", q -> {
			Map<String, String> c = criteria(s, q, "nearby");
			double[] ref = reference(q, c, null);
			if (ref == null) return Http.error(400, "point_required", "Location needed", "point is missing");
			JsonObject nearest = s.nearestCity(ref, true);
			if (isDefault(c) && "default".equals(c.getOrDefault("sorting", "default"))) {
				return Http.ok(J.o("action", "deal-map/get-deals", "city_unique", J.s(nearest, "unique"), "badge", null));
			}
			List<JsonObject> found = apply(s, NearbyRoutes.around(s, ref, null, null), c, ref);
			JsonArray rows = NearbyRoutes.rows(s, found, Math.max(1, q.qi("page", 1)) - 1, q);
			return Http.ok(J.o("action", "deals", "city_unique", J.s(nearest, "unique"), "badge", DealRoutes.badge(activeCount(c)), "deals", rows));
		});
	}
}
