// Stand-in for the app's backend API (its servers can't be had here): cities, places, splash screens and device notifications.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Cities, places (autocomplete, fetch, popular and history), splash screens, device and city notifications. */
final class CityRoutes {
	private CityRoutes() {
	}

	static JsonObject city(Store s, JsonObject c, Http.Req q) {
		String u = J.s(c, "unique");
		JsonObject loc = J.o("lat", J.d(c, "lat"), "lng", J.d(c, "lng"));
		boolean following = followedBy(s, q).contains(u);
		return J.o("unique", u, "type", "city", "name", J.s(c, "name"), "header_name", J.s(c, "name"), "slug", J.s(c, "slug"),
				"country", J.s(c, "country"), "opening_soon", J.b(c, "opening_soon"),
				"has_last_minute_dine", J.b(c, "has_last_minute_dine"), "following", following,
				"location", loc, "map_location", loc, "map_zoom", 12.0, "lat", J.d(c, "lat"), "long", J.d(c, "lng"),
				"preferred_language", J.s(c, "preferred_language", "nl_NL"), "limited_content", J.b(c, "limited_content"),
				"lmd_deals_limit", 10, "last_minute_length", 3, "synonyms", J.arr(c, "synonyms"),
				"images", J.o("backgroundImg", "/img/city/" + J.s(c, "slug") + ".png",
						"alternativeBackgroundImg", "/img/city/" + J.s(c, "slug") + "-alt.png", "headerImg", "/img/city/" + J.s(c, "slug") + "-header.png"),
				"_links", J.o("self", J.o("href", "/city/" + u + "/"), "planning", J.o("href", "/city/planning/" + u + "/")));
	}

	/** Cities followed by the device token or device of this caller. */
	static Set<String> followedBy(Store s, Http.Req q) {
		String token = q.device == null ? null : J.s(s.devices.get(q.device), "token");
		return s.subscriptions.computeIfAbsent(token == null ? "" : token, k -> new java.util.LinkedHashSet<>());
	}

	/** Seed places plus cities, as {name, place_id, latitude, longitude, city}. */
	static List<JsonObject> places(Store s) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : J.arr(s.seed, "places")) out.add(e.getAsJsonObject());
		for (JsonElement e : s.cities) {
			JsonObject c = e.getAsJsonObject();
			out.add(J.o("place_id", "city-" + J.s(c, "slug"), "name", J.s(c, "name"), "latitude", J.d(c, "lat"),
					"longitude", J.d(c, "lng"), "city", J.s(c, "name"), "country", J.s(c, "country")));
		}
		return out;
	}

	static void register(Http.Router r, Store s) {
		r.get("/city/", q -> {
			boolean withoutLimited = "true".equals(q.q("without-limited-content"));
			boolean synonyms = "true".equals(q.q("with-synonyms"));
			JsonArray list = new JsonArray();
			for (JsonElement e : s.cities) {
				JsonObject c = e.getAsJsonObject();
				if (withoutLimited && J.b(c, "limited_content")) continue;
				JsonObject out = city(s, c, q);
				if (!synonyms) out.remove("synonyms");
				list.add(out);
			}
			return Http.ok(J.o("unique", "cities", "_embedded", J.o("city", list)));
		});
		r.get("/city/{unique}/", q -> {
			JsonObject c = s.city(q.p("unique"));
			return c == null ? Http.notFound("City") : Http.ok(city(s, c, q));
		});

		r.get("/cities/near-list/", q -> {
			JsonArray list = new JsonArray();
			if (q.geo != null) {
				float range = J.i(J.obj(s.seed, "settings"), "max_range_near_cities", 100);
				List<JsonObject> near = new ArrayList<>();
				for (JsonElement e : s.cities) {
					JsonObject c = e.getAsJsonObject();
					if (!J.b(c, "opening_soon") && Store.distanceKm(q.geo[0], q.geo[1], J.d(c, "lat"), J.d(c, "lng")) <= range) near.add(c);
				}
				near.sort((a, b) -> Double.compare(Store.distanceKm(q.geo[0], q.geo[1], J.d(a, "lat"), J.d(a, "lng")),
						Store.distanceKm(q.geo[0], q.geo[1], J.d(b, "lat"), J.d(b, "lng"))));
				for (JsonObject c : near) {
					String pref = J.s(c, "preferred_language", "nl_NL");
					list.add(J.o("name", J.s(c, "name"), "slug", J.s(c, "slug"), "locale", pref,
							"trigger_locale_change", pref.substring(0, 2).equals(q.lang) && !pref.replace('_', '-').equalsIgnoreCase(q.localeTag)));
				}
			}
			return Http.ok(J.o("cities", list));
		});

		Http.Handler autocomplete = q -> {
			String query = q.q("query", "");
			JsonArray predictions = new JsonArray();
			for (JsonObject p : places(s)) {
				if (!query.isEmpty() && (J.contains(J.s(p, "name"), query) || J.contains(J.s(p, "city"), query))) {
					predictions.add(J.o("unique", J.s(p, "place_id"), "name", J.s(p, "name") + ", " + J.s(p, "city"),
							"place_id", J.s(p, "place_id"), "search", J.s(p, "name"),
							"latitude", J.d(p, "latitude"), "longitude", J.d(p, "longitude"), "address", J.s(p, "name")));
				}
			}
			return Http.ok(J.o("query", query, "predictions", predictions));
		};
		r.get("/location/autocomplete/", autocomplete);
		r.get("/multi-deal/location/autocomplete/", autocomplete);

		r.get("/location/fetch/", q -> {
			for (JsonObject p : places(s)) {
				if (J.s(p, "place_id").equals(q.q("placeID"))) {
					return Http.ok(J.o("query", q.q("query"), "city", J.s(p, "city"), "place_id", J.s(p, "place_id"),
							"latitude", "" + J.d(p, "latitude"), "longitude", "" + J.d(p, "longitude"), "country", J.s(p, "country", "NL")));
				}
			}
			return Http.notFound("Place");
		});

		r.get("/places/", q -> {
			JsonArray popular = new JsonArray();
			List<JsonObject> open = new ArrayList<>();
			for (JsonElement e : s.cities) if (!J.b(e.getAsJsonObject(), "opening_soon")) open.add(e.getAsJsonObject());
			if (q.geo != null) {
				open.sort((a, b) -> Double.compare(Store.distanceKm(q.geo[0], q.geo[1], J.d(a, "lat"), J.d(a, "lng")),
						Store.distanceKm(q.geo[0], q.geo[1], J.d(b, "lat"), J.d(b, "lng"))));
			}
			for (JsonObject c : open) {
				popular.add(J.o("unique", J.s(c, "unique"), "name", J.s(c, "name"), "latitude", J.d(c, "lat"),
						"longitude", J.d(c, "lng"), "following", 0));
			}
			JsonArray history = J.list(s.placeHistory.getOrDefault(q.owner(), new ArrayList<>()));
			return Http.ok(J.o("popular", popular, "history", history));
		});
		r.post("/places/", q -> {
			JsonObject b = q.json();
			List<JsonObject> h = s.placeHistory.computeIfAbsent(q.owner(), k -> new ArrayList<>());
			h.removeIf(p -> J.s(p, "name", "").equals(J.s(b, "name")));
			h.add(0, J.o("name", J.s(b, "name"), "latitude", J.d(b, "latitude"), "longitude", J.d(b, "longitude"),
					"following", J.i(b, "following", 0)));
			while (h.size() > 10) h.remove(h.size() - 1);
			return Http.ok(J.o("response", true));
		});

		r.get("/splash-screens/", q -> {
			JsonObject screen = J.obj(J.obj(s.seed, "splash_screens"), q.q("view", "location"));
			if (screen.size() == 0) return Http.notFound("Splash screen");
			JsonObject c = s.city(q.q("city"));
			String cityName = c == null ? "" : J.s(c, "name");
			JsonObject alert = new JsonObject();
			for (String k : J.obj(screen, "alert").keySet()) alert.addProperty(k, Store.loc(J.obj(screen, "alert"), k, q.lang));
			JsonArray languages = new JsonArray();
			for (JsonElement e : J.arr(s.seed, "locales")) {
				JsonObject l = e.getAsJsonObject();
				languages.add(J.o("key", J.s(l, "tag").replace('-', '_'), "translation", J.s(l, "label"),
						"selected", J.s(l, "tag").equalsIgnoreCase(q.localeTag)));
			}
			return Http.ok(J.o("title", q.loc(screen, "title"),
					"description", q.loc(screen, "description").replace(":city", cityName),
					"permission_button", q.loc(screen, "permission_button"),
					"not_now_button", q.loc(screen, "not_now_button"), "alert", alert,
					"available_languages", languages));
		});

		// Device registration: the answer's unique is the device unique the handshake needs.
		r.post("/notification/device/", q -> {
			JsonObject b = q.json();
			String device = J.s(b, "device");
			if (device == null || !s.devices.containsKey(device)) device = Store.id("dev");
			String token = J.s(b, "token");
			String city = J.s(b, "city");
			JsonObject reg = J.o("unique", device, "token", token == null ? "" : token, "city", city,
					"locale", J.s(b, "locale", q.localeTag), "member", q.member == null ? J.s(b, "member") : J.s(q.member, "unique"));
			s.devices.put(device, reg);
			if (token != null && !token.isEmpty() && s.city(city) != null) {
				s.subscriptions.computeIfAbsent(token, k -> new java.util.LinkedHashSet<>()).add(city);
			}
			return Http.ok(J.o("unique", device, "type", "device", "device", token, "ref", "ref-" + device, "city", city,
					"_links", J.o("self", J.o("href", "/notification/device/" + device + "/"))));
		});

		r.get("/notification/subscription/", q -> Http.ok(subscriptions(s, q.q("device", ""))));
		r.post("/notification/subscription/", q -> {
			String token = J.s(q.json(), "device", "");
			String city = J.s(q.json(), "city");
			if (s.city(city) == null) return Http.notFound("City");
			s.subscriptions.computeIfAbsent(token, k -> new java.util.LinkedHashSet<>()).add(city);
			return Http.ok(subscription(token, city));
		});
		r.delete("/notification/subscription/{id}/", q -> {
			String[] parts = q.p("id").split("~", 2);
			if (parts.length != 2 || !s.subscriptions.getOrDefault(parts[0], Set.of()).remove(parts[1])) {
				return Http.notFound("Subscription");
			}
			return Http.ok(subscriptions(s, parts[0]));
		});
	}

	private static JsonObject subscriptions(Store s, String token) {
		JsonArray list = new JsonArray();
		for (String city : s.subscriptions.getOrDefault(token, Set.of())) list.add(subscription(token, city));
		return J.o("unique", token, "device", token, "_embedded", J.o("notification_subscription", list));
	}

	/** One city followed by one device; its self link is where the app deletes it. */
	private static JsonObject subscription(String token, String city) {
		String id = token + "~" + city;
		return J.o("unique", id, "type", "notification_subscription", "city", city, "device", token,
				"_links", J.o("self", J.o("href", "/notification/subscription/" + Http.enc(id) + "/")));
	}
}
