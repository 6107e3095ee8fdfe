// Stand-in for the app's backend API (its servers can't be had here): the seed data and what the server keeps between calls.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Seed data plus everything the server remembers between calls (in memory only). */
final class Store {
	private static final SecureRandom RANDOM = new SecureRandom();

	final JsonObject seed;
	final JsonArray cities;
	final JsonArray companies;
	final JsonArray deals;
	final JsonArray reviews;
	/** Members, copied from the seed so that updates and registrations stay in this server. */
	final JsonArray members;

	/** Bearer token to member unique. */
	final Map<String, String> tokens = new HashMap<>();
	/** Device unique to the registration body. */
	final Map<String, JsonObject> devices = new LinkedHashMap<>();
	/** Device unique to the keys of its last handshake. */
	final Map<String, JsonObject> handshakes = new HashMap<>();
	/** Owner to favourite campaign uniques, in the order added. */
	final Map<String, Set<String>> favorites = new HashMap<>();
	final Map<String, JsonObject> carts = new LinkedHashMap<>();
	/** Member unique to bought vouchers. */
	final Map<String, JsonArray> vouchers = new HashMap<>();
	final Map<String, JsonObject> reservations = new LinkedHashMap<>();
	/** Owner to search phrases, newest first. */
	final Map<String, List<String>> searchHistory = new HashMap<>();
	/** Owner to visited places (city uniques or place names), newest first. */
	final Map<String, List<JsonObject>> placeHistory = new HashMap<>();
	/** Device unique to followed city uniques. */
	final Map<String, Set<String>> subscriptions = new HashMap<>();
	/** Owner + bar type to the stored search-bar state. */
	final Map<String, JsonObject> searchBars = new HashMap<>();
	/** Member unique to inbox messages. */
	final Map<String, JsonArray> inbox = new HashMap<>();
	/** Owner + scope ("home"/"nearby") to the filter criteria last sent. */
	final Map<String, Map<String, String>> filterCriteria = new HashMap<>();
	final Set<String> processedPayloads = new LinkedHashSet<>();
	/** Owner to recently visited deal uniques, newest first. */
	final Map<String, List<String>> recentlyVisited = new HashMap<>();
	/** Everything posted that has no other effect (contact forms, reviews, warnings), for tests to read. */
	final JsonArray received = new JsonArray();
	final Handshake handshake;

	Store() {
		try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
			if (in == null) throw new IllegalStateException("seed.json not on the classpath next to stubs.api.ApiServer");
			seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		cities = J.arr(seed, "cities");
		companies = J.arr(seed, "companies");
		deals = J.arr(seed, "deals");
		reviews = J.arr(seed, "reviews");
		members = J.arr(seed, "members").deepCopy();
		handshake = new Handshake(J.s(seed, "handshake_key"));
		for (JsonElement m : members) {
			JsonObject mo = m.getAsJsonObject();
			JsonArray own = J.arr(mo, "vouchers").deepCopy();
			for (JsonElement v : own) {
				JsonObject vo = v.getAsJsonObject();
				if (!vo.has("bought")) vo.addProperty("bought", LocalDate.now().minusDays(J.i(vo, "bought_days_ago", 0)).toString());
			}
			vouchers.put(J.s(mo, "unique"), own);
			inbox.put(J.s(mo, "unique"), J.arr(mo, "inbox").deepCopy());
		}
	}

	static String id(String prefix) {
		byte[] b = new byte[8];
		RANDOM.nextBytes(b);
		StringBuilder sb = new StringBuilder(prefix);
		for (byte x : b) sb.append(String.format("%02x", x));
		return sb.toString();
	}

	// ---- translations and localized seed texts ----

	/** Index of a language in the seed's locales, which is also its place in each translation's list. */
	int langIndex(String lang) {
		JsonArray locales = J.arr(seed, "locales");
		for (int i = 0; i < locales.size(); i++) if (lang.equals(J.s(locales.get(i).getAsJsonObject(), "lang"))) return i;
		return 0;
	}

	/** Seed translation of a key ("NNNN.Namespace_Key" or "Api_Key"), or null. */
	String text(String lang, String key) {
		JsonElement e = J.obj(seed, "translations").get(key);
		if (e == null || !e.isJsonArray()) return e == null ? null : e.getAsString();
		int i = langIndex(lang);
		return e.getAsJsonArray().size() > i ? e.getAsJsonArray().get(i).getAsString() : null;
	}

	/** Translation for "nl"/"en"; the key itself when the seed has none. */
	String t(String lang, String key) {
		String v = text(lang, key);
		return v == null ? key : v;
	}

	/** A seed value that is either a plain string or {"nl": .., "en": ..}. */
	static String loc(JsonElement e, String lang) {
		if (e == null || e.isJsonNull()) return "";
		if (e.isJsonPrimitive()) return e.getAsString();
		JsonObject o = e.getAsJsonObject();
		String v = J.s(o, lang);
		return v != null ? v : J.s(o, "en", "");
	}

	static String loc(JsonObject o, String k, String lang) {
		return loc(o.get(k), lang);
	}

	// ---- look-ups ----

	JsonObject city(String uniqueOrSlug) {
		JsonObject c = J.find(cities, "unique", uniqueOrSlug);
		return c != null ? c : J.find(cities, "slug", uniqueOrSlug);
	}

	JsonObject company(String slug) {
		return J.find(companies, "slug", slug);
	}

	/** Opening hours of a company: its seed template ("day", "evening") as day to [open, close]; none for hotels. */
	JsonObject opening(JsonObject company) {
		return J.obj(J.obj(seed, "opening_hours"), J.s(company, "opening", ""));
	}

	static String website(JsonObject company) {
		return "https://" + J.s(company, "slug") + ".example";
	}

	/** A deal by its unique, campaign unique or slug. */
	JsonObject deal(String key) {
		if (key == null) return null;
		for (String k : new String[]{"unique", "campaign_unique", "slug"}) {
			JsonObject d = J.find(deals, k, key);
			if (d != null) return d;
		}
		return null;
	}

	JsonObject member(String unique) {
		return J.find(members, "unique", unique);
	}

	JsonObject memberByEmail(String email) {
		for (JsonElement e : members) {
			if (email != null && email.equalsIgnoreCase(J.s(e.getAsJsonObject(), "email"))) return e.getAsJsonObject();
		}
		return null;
	}

	String issueToken(JsonObject member) {
		String token = id("mt.");
		tokens.put(token, J.s(member, "unique"));
		return token;
	}

	boolean isAppToken(String token) {
		for (JsonElement e : J.arr(seed, "app_tokens")) if (e.getAsString().equals(token)) return true;
		return false;
	}

	/** Deals of a city (all cities when null), open cities only. */
	JsonArray dealsIn(String cityUnique) {
		return J.filter(deals, d -> cityUnique == null || cityUnique.equals(J.s(d, "city")));
	}

	Set<String> favoritesOf(String owner) {
		return favorites.computeIfAbsent(owner, k -> new LinkedHashSet<>());
	}

	// ---- geography ----

	static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
		double r = 6371.0;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * r * Math.asin(Math.sqrt(a));
	}

	/** "lat,lng" to a pair, null when unreadable. */
	static double[] point(String s) {
		if (s == null) return null;
		String[] p = s.split(",");
		if (p.length != 2) return null;
		try {
			return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
		} catch (NumberFormatException e) {
			return null;
		}
	}

	double[] dealPoint(JsonObject deal) {
		JsonObject c = company(J.s(deal, "company"));
		return new double[]{J.d(c, "lat"), J.d(c, "lng")};
	}

	/** Kilometres from a point to a deal's company, or -1 without a point. */
	double dealDistance(JsonObject deal, double[] from) {
		if (from == null) return -1;
		double[] p = dealPoint(deal);
		return distanceKm(from[0], from[1], p[0], p[1]);
	}

	static String km(double km, String lang) {
		if (km < 0) return "";
		return km < 1 ? Math.round(km * 1000) + " m" : String.format(Locale.ROOT, "%.1f km", km).replace(".", "en".equals(lang) ? "." : ",");
	}

	/** Open city nearest to a point. */
	JsonObject nearestCity(double[] p, boolean openOnly) {
		JsonObject best = null;
		double bestKm = Double.MAX_VALUE;
		for (JsonElement e : cities) {
			JsonObject c = e.getAsJsonObject();
			if (openOnly && J.b(c, "opening_soon")) continue;
			double km = distanceKm(p[0], p[1], J.d(c, "lat"), J.d(c, "lng"));
			if (km < bestKm) {
				bestKm = km;
				best = c;
			}
		}
		return best;
	}

	// ---- money and availability ----

	static JsonObject price(int cents) {
		return J.o("amount", cents, "currency", J.o("symbol", "\u20ac", "code", "EUR"));
	}

	static String euro(int cents, String lang) {
		String s = String.format(Locale.ROOT, "%.2f", cents / 100.0);
		return "\u20ac " + ("en".equals(lang) ? s : s.replace('.', ','));
	}

	/** Places still free for a deal on a date (all its times when time is null): the seed schedule minus reservations, today's past times excluded (not a hotel's check-in time: tonight stays bookable). */
	int placesLeft(JsonObject deal, LocalDate date, String time) {
		if (!isOpenOn(deal, date)) return 0;
		JsonObject av = J.obj(deal, "availability");
		int left = 0;
		for (JsonElement t : J.arr(av, "times")) {
			String slot = t.getAsString();
			if (time != null && !time.equals(slot)) continue;
			if (date.equals(LocalDate.now()) && !"hotel".equals(J.s(deal, "kind")) && java.time.LocalTime.parse(slot).isBefore(java.time.LocalTime.now())) continue;
			int free = J.i(av, "places", 10);
			for (JsonObject r : reservations.values()) {
				if (J.s(deal, "unique").equals(J.s(r, "deal")) && date.toString().equals(J.s(r, "date"))
						&& slot.equals(J.s(r, "time")) && !J.b(r, "cancelled")) {
					free -= J.i(r, "persons", 1);
				}
			}
			left += Math.max(0, free);
		}
		return left;
	}

	/** True when the seed schedule has the weekday (1 = Monday) and the date is within the booking window. */
	boolean isOpenOn(JsonObject deal, LocalDate date) {
		JsonObject av = J.obj(deal, "availability");
		LocalDate today = LocalDate.now();
		if (date.isBefore(today) || date.isAfter(today.plusDays(J.i(av, "days_ahead", 60)))) return false;
		for (JsonElement d : J.arr(av, "weekdays")) if (d.getAsInt() == date.getDayOfWeek().getValue()) return true;
		return false;
	}

	/** Next dates (from today) a deal can be booked. */
	List<LocalDate> openDates(JsonObject deal, int max) {
		List<LocalDate> out = new ArrayList<>();
		LocalDate d = LocalDate.now();
		for (int i = 0; i < 120 && out.size() < max; i++, d = d.plusDays(1)) {
			if (isOpenOn(deal, d) && placesLeft(deal, d, null) > 0) out.add(d);
		}
		return out;
	}
}
