// Stand-in for the app's backend API (its servers can't be had here): JSON helpers of the route files.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

/** Small JSON helpers shared by the route files. */
final class J {
	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	private J() {
	}

	/** Object from key/value pairs; null values are left out. */
	static JsonObject o(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			if (kv[i + 1] != null) o.add((String) kv[i], el(kv[i + 1]));
		}
		return o;
	}

	static JsonArray a(Object... items) {
		JsonArray a = new JsonArray();
		for (Object it : items) a.add(el(it));
		return a;
	}

	static JsonArray list(Iterable<?> items) {
		JsonArray a = new JsonArray();
		for (Object it : items) a.add(el(it));
		return a;
	}

	static JsonElement el(Object v) {
		if (v == null) return JsonNull.INSTANCE;
		if (v instanceof JsonElement) return (JsonElement) v;
		if (v instanceof String) return new JsonPrimitive((String) v);
		if (v instanceof Number) return new JsonPrimitive((Number) v);
		if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
		if (v instanceof Date) return new JsonPrimitive(date((Date) v));
		if (v instanceof Iterable) return list((Iterable<?>) v);
		return GSON.toJsonTree(v);
	}

	static String s(JsonObject o, String k) {
		if (o == null) return null;
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static String s(JsonObject o, String k, String def) {
		String v = s(o, k);
		return v == null ? def : v;
	}

	static int i(JsonObject o, String k, int def) {
		String v = s(o, k);
		try {
			return v == null ? def : (int) Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return def;
		}
	}

	static double d(JsonObject o, String k) {
		String v = s(o, k);
		return v == null ? 0 : Double.parseDouble(v);
	}

	static boolean b(JsonObject o, String k) {
		String v = s(o, k);
		return "true".equalsIgnoreCase(v) || "1".equals(v);
	}

	static JsonObject obj(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	static JsonArray arr(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	static JsonObject find(JsonArray a, String key, String value) {
		if (value == null) return null;
		for (JsonElement e : a) {
			if (e.isJsonObject() && value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
		}
		return null;
	}

	static JsonArray filter(JsonArray a, Predicate<JsonObject> p) {
		JsonArray out = new JsonArray();
		for (JsonElement e : a) if (p.test(e.getAsJsonObject())) out.add(e);
		return out;
	}

	/** Items [from, from+size) of a. */
	static JsonArray page(JsonArray a, int from, int size) {
		JsonArray out = new JsonArray();
		for (int k = Math.max(0, from); k < a.size() && k < from + size; k++) out.add(a.get(k));
		return out;
	}

	/** API date format read by the app's DateDeserializer. */
	static String date(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(d);
	}

	static String date(LocalDate d, String time) {
		return date(java.sql.Timestamp.valueOf(d + " " + time + ":00"));
	}

	static boolean contains(String hay, String needle) {
		return hay != null && needle != null && hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
	}
}
