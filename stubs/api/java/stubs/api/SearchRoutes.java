// Stand-in for the app's backend API (its servers can't be had here): text search and the stored search bars.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Text search (history, popular phrases, experiences, predictions, products, options) and the
 * stored search bars (hotels, nearby, restaurants and the dynamic-banner bars).
 * A "cid" is "cityUnique:tag"; the tag "popular" means every deal of the city.
 */
final class SearchRoutes {
	private SearchRoutes() {
	}

	static final int PAGE_SIZE = 10;

	/** True when every word of the query occurs in the deal's title, company, city or category (either language). */
	static boolean matches(Store s, JsonObject d, String query) {
		if (query == null || query.isBlank()) return true;
		JsonObject cat = DealRoutes.category(s, J.s(d, "category"));
		String hay = Store.loc(d, "title", "nl") + " " + Store.loc(d, "title", "en") + " " + J.s(s.company(J.s(d, "company")), "name")
				+ " " + J.s(s.city(J.s(d, "city")), "name") + " " + Store.loc(cat, "label", "nl") + " " + Store.loc(cat, "label", "en")
				+ " " + J.s(d, "category") + " " + J.s(d, "kind");
		for (String w : query.trim().split("\\s+")) if (!J.contains(hay, w)) return false;
		return true;
	}

	/** Deals for a cid and query, most sold first. */
	static List<JsonObject> search(Store s, String cid, String query) {
		String city = null, tag = "popular";
		if (cid != null && cid.contains(":")) {
			city = cid.substring(0, cid.indexOf(':'));
			tag = cid.substring(cid.indexOf(':') + 1);
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject d : DealRoutes.planning(s, city)) {
			if (("popular".equals(tag) || tag.equals(J.s(d, "category"))) && matches(s, d, query)) out.add(d);
		}
		return out;
	}

	static JsonObject searchDeal(Store s, JsonObject d, Http.Req q) {
		JsonObject stats = DealRoutes.reviewStats(s, J.s(d, "company"), q.lang);
		JsonArray attrs = new JsonArray();
		String[][] kv = {{"review", J.s(stats, "average")}, {"rank", Store.km(s.dealDistance(d, q.geo), q.lang)},
				{"sold_label", J.i(d, "sold", 0) + " " + q.t("Api_sold")}, {"city", J.s(s.city(J.s(d, "city")), "name")},
				{"campaign_unique", J.s(d, "campaign_unique")}, {"deal_unique", J.s(d, "unique")},
				{"tags", String.join(",", DealRoutes.tags(s, d, q))}};
		for (String[] p : kv) attrs.add(J.o("name", p[0], "values", J.a(p[1])));
		return J.o("title", q.loc(d, "title"), "brand", J.s(s.company(J.s(d, "company")), "name"), "image", J.s(d, "image"),
				"url", "/planning-detail/" + J.s(d, "unique") + "/", "attributes", attrs, "prices", DealRoutes.prices(d, q.lang));
	}

	static JsonObject products(Store s, Http.Req q, List<JsonObject> found) {
		int page = Math.max(1, q.qi("page", 1));
		JsonArray list = new JsonArray();
		for (int i = (page - 1) * PAGE_SIZE; i < found.size() && i < page * PAGE_SIZE; i++) list.add(searchDeal(s, found.get(i), q));
		return J.o("products", list, "current_page", page, "num_products", found.size(),
				"num_pages", Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
	}

	static String barKey(Http.Req q, String type) {
		return q.owner() + "|" + type;
	}

	/** Stored state of a search bar, created with defaults on first use. */
	static JsonObject bar(Store s, Http.Req q, String type) {
		return s.searchBars.computeIfAbsent(barKey(q, type), k -> type.contains("hotel")
				? J.o("num_rooms", 1, "from_date", LocalDate.now().toString(), "till_date", LocalDate.now().plusDays(1).toString(),
				"inclusive", false, "params", new JsonObject())
				: type.contains("nearby") && !type.contains("lmd")
				? J.o("nearby_identifier", "deal", "nearby_label", q.t("Api_tagAll"), "nearby_view", "tag")
				: J.o("num_people", 2, "date", LocalDate.now().toString(), "inclusive", false, "params", new JsonObject()));
	}

	static JsonObject update(Store s, Http.Req q, String type) {
		JsonObject bar = bar(s, q, type);
		JsonObject b = q.json();
		if (b.has("search_bar") && b.get("search_bar").isJsonObject()) b = b.getAsJsonObject("search_bar");
		for (Map.Entry<String, JsonElement> e : b.entrySet()) bar.add(e.getKey(), e.getValue());
		return bar;
	}

	static JsonArray options(Store s, Http.Req q, int max, String unitKey, boolean amountAsString) {
		JsonArray out = new JsonArray();
		for (JsonElement e : AvailabilityRoutes.amountOptions(s, max, q.lang, unitKey)) {
			JsonObject o = e.getAsJsonObject();
			if (amountAsString) o.addProperty("value_amount", J.s(o, "value_amount"));
			out.add(o);
		}
		return out;
	}

	static JsonObject hotelBar(Store s, Http.Req q, String type) {
		JsonObject bar = bar(s, q, type);
		String from = J.s(bar, "from_date"), till = J.s(bar, "till_date");
		String dates = from == null ? q.t("Api_chooseDate") : from + (till == null ? "" : " - " + till);
		String rooms = J.i(bar, "num_rooms", 1) + " " + q.t("Api_roomUnit").split("\\|")[J.i(bar, "num_rooms", 1) == 1 ? 0 : 1];
		return J.o("room_options_title", q.t("Api_rooms"), "room_options", options(s, q, 4, "Api_roomUnit", false),
				"date_label", J.o("desktop", dates, "mobile", dates), "room_label", J.o("desktop", rooms, "mobile", rooms), "search_bar", bar);
	}

	static JsonObject restaurantBar(Store s, Http.Req q, String type) {
		JsonObject bar = bar(s, q, type);
		int n = J.i(bar, "num_people", 2);
		String people = n + " " + q.t("Api_personUnit").split("\\|")[n == 1 ? 0 : 1];
		return J.o("people_options_title", q.t("Api_persons"), "people_label", J.o("desktop", people, "mobile", people),
				"people_options", options(s, q, 12, "Api_personUnit", true), "date_label", J.o("desktop", J.s(bar, "date"), "mobile", J.s(bar, "date")),
				"search_bar", bar);
	}

	/** A dynamic banner's bar (db-restaurants, db-hotels) names its city by slug and title: the city picked by name, else the path's. */
	static JsonObject bannerBar(Store s, Http.Req q) {
		String type = "banner-" + q.p("type");
		JsonObject bar = bar(s, q, type), city = J.find(s.cities, "name", J.s(bar, "location"));
		if (city == null) city = s.city(q.p("city")) != null ? s.city(q.p("city")) : s.cities.get(0).getAsJsonObject();
		bar.addProperty("slug", J.s(city, "slug"));
		bar.addProperty("title", J.s(bar, "location", J.s(city, "name")));
		return type.contains("hotel") ? hotelBar(s, q, type) : restaurantBar(s, q, type);
	}

	static void register(Http.Router r, Store s) {
		r.get("/search/history/", q -> {
			JsonArray list = new JsonArray();
			for (String h : s.searchHistory.getOrDefault(q.owner(), new ArrayList<>())) {
				String[] p = h.split("\n", 3);
				list.add(J.o("query", p[0], "input_value", p[1], "city_unique", p[2]));
			}
			return Http.ok(J.o("title", q.t("Api_searchHistoryTitle"), "index", 0, "search_history", list));
		});
		r.post("/search/action/", q -> {
			JsonObject b = q.json();
			String query = J.s(b, "query", J.s(b, "input_value", ""));
			if (!query.isBlank()) {
				List<String> h = s.searchHistory.computeIfAbsent(q.owner(), k -> new ArrayList<>());
				String entry = query + "\n" + J.s(b, "input_value", query) + "\n" + J.s(b, "city_unique", "");
				h.remove(entry);
				h.add(0, entry);
				while (h.size() > 10) h.remove(h.size() - 1);
			}
			return Http.empty(204);
		});
		r.get("/search/popular-phrases/{city}", q -> {
			JsonObject city = s.city(q.p("city"));
			if (city == null) return Http.notFound("City");
			Set<String> phrases = new LinkedHashSet<>();
			for (JsonObject d : DealRoutes.planning(s, J.s(city, "unique"))) {
				phrases.add(Store.loc(DealRoutes.category(s, J.s(d, "category")), "label", q.lang));
				if (phrases.size() >= 6) break;
			}
			JsonArray items = new JsonArray();
			for (String p : phrases) {
				items.add(J.o("query", p, "label", p, "background_color", J.o("hex", "#F2F2F2"),
						"highlighted_border_color", J.o("hex", "#0A66C2"), "text_color", J.o("hex", "#1A1A1A")));
			}
			return Http.ok(J.o("title", q.t("Api_popularSearchesTitle"), "index", 1, "items", items));
		});
		r.get("/search/experiences/{city}/{tag}/", q -> {
			JsonObject city = s.city(q.p("city"));
			if (city == null) return Http.notFound("City");
			JsonArray list = new JsonArray();
			for (JsonElement e : J.arr(s.seed, "categories")) {
				JsonObject cat = e.getAsJsonObject();
				String key = J.s(cat, "key");
				if (!"popular".equals(q.p("tag")) && !key.equals(q.p("tag"))) continue;
				if (J.filter(s.dealsIn(J.s(city, "unique")), d -> key.equals(J.s(d, "category"))).size() == 0) continue;
				list.add(J.o("label", q.loc(cat, "label"), "unicode_icon", J.s(cat, "emoji", "U+2B50"),
						"url", "/search/?command=search&city=" + J.s(city, "unique") + "&tag-cloud=" + key + "&experience_id=" + key
								+ "&experience=" + Http.enc(q.loc(cat, "label"))));
			}
			return Http.ok(J.o("title", q.t("Api_experiencesTitle"), "index", 2, "experiences", list));
		});
		r.get("/search/predictions/", q -> {
			String cid = q.q("preference_cid", q.q("popular_cid"));
			List<JsonObject> found = search(s, cid, q.q("query"));
			JsonObject out = products(s, q, found);
			JsonArray products = J.page(out.getAsJsonArray("products"), 0, 3);
			out.add("products", products);
			JsonArray suggestions = new JsonArray();
			Set<String> seen = new LinkedHashSet<>();
			for (JsonObject d : found) {
				String company = J.s(s.company(J.s(d, "company")), "name");
				if (seen.add(company)) suggestions.add(J.o("action", "search", "icon", "store", "match", company));
			}
			for (JsonElement e : s.cities) {
				String name = J.s(e.getAsJsonObject(), "name");
				if (J.contains(name, q.q("query"))) suggestions.add(J.o("action", "search", "icon", "location_on", "match", name));
			}
			out.add("suggestions", suggestions);
			return Http.ok(out);
		});
		r.get("/search/products/", q -> {
			String cid = q.q("preference_cid", q.q("popular_cid"));
			JsonObject out = products(s, q, search(s, cid, q.q("query")));
			out.add("action", J.o("do", "search", "params", J.o("query", q.q("query", ""))));
			out.addProperty("preference_cid", cid);
			return Http.ok(out);
		});
		r.get("/search/options/{type}/", q -> {
			String unique = q.q("unique", "popular");
			JsonObject city = s.city(q.q("city"));
			String cityUnique = city != null ? J.s(city, "unique") : J.s(s.cities.get(0).getAsJsonObject(), "unique");
			return Http.ok(J.o("active", true, "input", J.o("placeholder", q.t("Api_searchPlaceholder")),
					"tweakwise", J.o("instance_id", "stub", "cid", cityUnique + ":" + unique, "popular_cid", cityUnique + ":popular")));
		});

		r.get("/search-bar/hotels/{city}/", q -> Http.ok(hotelBar(s, q, "hotels")));
		r.patch("/search-bar/hotels/{city}/", q -> {
			update(s, q, "hotels");
			return Http.ok(hotelBar(s, q, "hotels"));
		});
		r.get("/search-bar/nearby/{city}/", q -> Http.ok(J.o("search_bar", bar(s, q, "nearby"))));
		r.patch("/search-bar/nearby/{city}/", q -> Http.ok(J.o("search_bar", update(s, q, "nearby"))));
		r.get("/search-bar/lmd-nearby/{city}/", q -> Http.ok(restaurantBar(s, q, "lmd-nearby")));
		r.patch("/search-bar/lmd-nearby/{city}/", q -> {
			update(s, q, "lmd-nearby");
			return Http.ok(restaurantBar(s, q, "lmd-nearby"));
		});
		r.get("/search-bar/{type}/{city*}", q -> Http.ok(bannerBar(s, q)));
		r.patch("/search-bar/{type}/{city*}", q -> {
			update(s, q, "banner-" + q.p("type"));
			return Http.ok(bannerBar(s, q));
		});
		r.post("/reset-search-bar/", q -> {
			s.searchBars.keySet().removeIf(k -> k.startsWith(q.owner() + "|"));
			return Http.empty(204);
		});
	}
}
