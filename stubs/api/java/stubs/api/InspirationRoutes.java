// Stand-in for the app's backend API (its servers can't be had here): inspiration pages.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** Inspiration pages: seed pages whose categories list the deals nearest to the caller, paged, plus each page's search bar. */
final class InspirationRoutes {
	private InspirationRoutes() {
	}

	static final int PAGE = 4;

	static JsonObject deals(Store s, Http.Req q, String slug, String category, int page) {
		List<JsonObject> found = NearbyRoutes.around(s, q.geo, category, null);
		JsonArray list = new JsonArray();
		for (int i = (page - 1) * PAGE; i < found.size() && i < page * PAGE; i++) list.add(DealRoutes.planningDeal(s, found.get(i), q));
		boolean last = page * PAGE >= found.size();
		return J.o("deals", list, "pagination", J.o("items_per_page", PAGE, "is_first_page", page == 1, "is_last_page", last,
				"pages", J.o("next_page", last ? null : "/v2/inspiration/" + slug + "/deals/" + category + "/?page=" + (page + 1))));
	}

	static JsonObject searchBar(Store s, Http.Req q, String slug, JsonObject city) {
		return s.searchBars.computeIfAbsent(q.owner() + "|inspiration-" + slug, k -> J.o("placeholder", q.t("Api_searchLocation"),
				"latitude", J.d(city, "lat"), "longitude", J.d(city, "lng"), "location", J.s(city, "name"),
				"title", q.t("Api_inspirationSearchTitle"), "description", null));
	}

	/** A seed banner of the page as an inspiration banner (title, colour, image, button, link). */
	static JsonObject banner(Http.Req q, JsonObject b) {
		JsonObject white = J.o("hex", "#FFFFFF", "alpha", 100);
		String title = q.loc(b, "title");
		return J.o("title", J.o("desktop", title, "mobile", title, "color", white), "background_color", J.o("hex", J.s(b, "color"), "alpha", 100),
				"image", J.o("desktop", J.s(b, "image"), "mobile", J.s(b, "image")), "button", J.o("label", q.loc(b, "button"), "color", white),
				"action", J.o("link", J.s(b, "link")));
	}

	/** A seed dynamic banner of the page: a restaurant or hotel search block placed after the page's categories. */
	static JsonObject dynamicBanner(Http.Req q, JsonObject b, int index) {
		JsonObject white = J.o("hex", "#FFFFFF", "alpha", 100);
		String title = q.loc(b, "title"), button = q.loc(b, "button");
		JsonObject image = J.o("src", J.s(b, "image"));
		return J.o("index", index, "type", J.s(b, "type"), "title", J.o("mobile", title, "desktop", title, "color", white),
				"image", J.o("mobile", image, "desktop", image),
				"button", J.o("background_color", J.o("hex", J.s(b, "color"), "alpha", 100), "label", J.o("mobile", button, "desktop", button, "color", white)),
				"action", J.o("link", J.s(b, "link")));
	}

	static void register(Http.Router r, Store s) {
		r.get("/v1/inspiration/{slug}/search-bar/{city}/", q -> {
			JsonObject page = J.find(J.arr(s.seed, "inspirations"), "slug", q.p("slug"));
			JsonObject city = s.city(q.p("city"));
			if (page == null) return Http.notFound("Inspiration");
			if (city == null) city = s.cities.get(0).getAsJsonObject();
			return Http.ok(searchBar(s, q, q.p("slug"), city));
		});
		r.patch("/v1/inspiration/{slug}/search-bar/{city}/", q -> {
			JsonObject city = s.city(q.p("city"));
			JsonObject bar = searchBar(s, q, q.p("slug"), city == null ? s.cities.get(0).getAsJsonObject() : city);
			for (String k : new String[]{"latitude", "longitude", "location"}) if (q.json().has(k)) bar.add(k, q.json().get(k));
			return Http.ok(bar);
		});
		r.get("/v2/inspiration/{slug}/", q -> {
			JsonObject page = J.find(J.arr(s.seed, "inspirations"), "slug", q.p("slug"));
			if (page == null) return Http.notFound("Inspiration");
			if (q.geo == null) q.geo = new double[]{J.d(s.cities.get(0).getAsJsonObject(), "lat"), J.d(s.cities.get(0).getAsJsonObject(), "lng")};
			JsonArray cats = new JsonArray();
			int index = 0;
			for (JsonElement e : J.arr(page, "categories")) {
				String key = e.getAsString();
				JsonObject cat = DealRoutes.category(s, key);
				JsonObject d = deals(s, q, q.p("slug"), key, 1);
				cats.add(J.o("index", index++, "slug", key, "layout", J.o("desktop", "list", "mobile", "carousel", "load_more", "button"),
						"unicode_icon", J.s(cat, "emoji", "U+2B50"), "label", q.loc(cat, "label"), "button_is_visible", true,
						"deals", d.get("deals"), "pagination", d.get("pagination"), "share_link", "/inspirations/" + q.p("slug") + "/#" + key));
			}
			JsonArray rows = new JsonArray();
			for (JsonElement e : J.arr(page, "banners")) rows.add(J.a(banner(q, e.getAsJsonObject())));
			JsonArray banners = J.a(J.o("index", index, "rows", rows));
			JsonArray dynamic = new JsonArray();
			for (JsonElement e : J.arr(page, "dynamic_banners")) dynamic.add(dynamicBanner(q, e.getAsJsonObject(), index + 1));
			JsonObject nearest = s.nearestCity(q.geo, true);
			String title = q.loc(page, "title"), text = q.loc(page, "text");
			return Http.ok(J.o("city_slug", J.s(nearest, "slug"), "with_search_bar", true, "header", J.o("desktop", title, "mobile", title),
					"text", J.o("desktop", text, "mobile", text), "share_link", "/inspirations/" + q.p("slug") + "/", "categories", cats,
					"texts", J.o("app", J.a(J.o("index", 0, "text", text))), "banners", banners, "usps", new JsonArray(),
					"enumerations", new JsonArray(), "text_with_images", new JsonArray(), "text_with_videos", new JsonArray(),
					"image_banners", new JsonArray(), "dynamic_banners", dynamic));
		});
		r.get("/v2/inspiration/{slug}/deals/{category}/", q -> {
			if (J.find(J.arr(s.seed, "inspirations"), "slug", q.p("slug")) == null) return Http.notFound("Inspiration");
			return Http.ok(deals(s, q, q.p("slug"), q.p("category"), Math.max(1, q.qi("page", 1))));
		});
	}
}
