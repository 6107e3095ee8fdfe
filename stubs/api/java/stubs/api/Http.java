// Stand-in for the app's backend API (its servers can't be had here): requests, answers and the router.
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Request, response and the router of the API replacement. */
final class Http {
	private Http() {
	}

	interface Handler {
		Resp handle(Req r) throws Exception;
	}

	/** One incoming call, with what the server derived from its headers. */
	static final class Req {
		String method;
		String path;
		final Map<String, String> query = new LinkedHashMap<>();
		final Map<String, String> params = new LinkedHashMap<>();
		Headers headers;
		String bodyText = "";
		JsonElement body;
		/** "nl" or "en". */
		String lang;
		/** Locale tag as the app stores it, e.g. "nl-NL". */
		String localeTag;
		String token;
		/** Member owning the bearer token, null for the app's anonymous tokens. */
		JsonObject member;
		String device;
		/** From the Geo-Point header, null when absent. */
		double[] geo;
		String base;
		Store store;

		/** Translation of a key in the caller's language. */
		String t(String key) {
			return store.t(lang, key);
		}

		/** A localized seed value in the caller's language. */
		String loc(JsonObject o, String key) {
			return Store.loc(o, key, lang);
		}

		String header(String name) {
			return headers.getFirst(name);
		}

		String q(String k) {
			return query.get(k);
		}

		String q(String k, String def) {
			String v = query.get(k);
			return v == null || v.isEmpty() ? def : v;
		}

		int qi(String k, int def) {
			try {
				return Integer.parseInt(q(k, "" + def).replaceAll("\\.0+$", ""));
			} catch (NumberFormatException e) {
				return def;
			}
		}

		String p(String k) {
			return params.get(k);
		}

		JsonObject json() {
			return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
		}

		/** Owner key for per-user state: the member unique, else the device, else "anonymous". */
		String owner() {
			if (member != null) return J.s(member, "unique");
			return device != null ? "device:" + device : "anonymous";
		}

		/** Absolute URL on this server for a path. */
		String url(String path) {
			return base + path;
		}
	}

	static final class Resp {
		int status = 200;
		JsonElement body;
		/** Non-JSON answer (images, PDF) with its content type. */
		byte[] raw;
		String rawType;
		final Map<String, String> headers = new LinkedHashMap<>();

		static Resp ok(JsonElement body) {
			Resp r = new Resp();
			r.body = body;
			return r;
		}

		static Resp status(int status, JsonElement body) {
			Resp r = ok(body);
			r.status = status;
			return r;
		}

		static Resp raw(byte[] bytes, String type) {
			Resp r = new Resp();
			r.raw = bytes;
			r.rawType = type;
			return r;
		}

		static Resp empty(int status) {
			return status(status, null);
		}
	}

	static Resp ok(JsonElement body) {
		return Resp.ok(body);
	}

	static Resp empty(int status) {
		return Resp.empty(status);
	}

	static Resp raw(byte[] bytes, String type) {
		return Resp.raw(bytes, type);
	}

	/** Error body in the shape of the app's APIError. */
	static Resp error(int status, String code, String title, String message) {
		return Resp.status(status, J.o("status", "" + status, "code", code, "type", "" + status,
				"title", title, "message", message, "detail", message));
	}

	/**
	 * Form error as the app's forms read it (X-Supports: stylesheet_input_error_handling): status 400, type
	 * invalid-input, the failing field in errors and as focus, and the alert the form shows.
	 */
	static Resp inputError(Req q, String field, String message) {
		return Resp.status(400, J.o("status", "400", "code", "invalid-input", "type", "invalid-input", "title", message,
				"message", message, "detail", message, "errors", J.a(field), "field", field,
				"alert", J.o("title", message, "message", message, "button", q.t("3921.App_dialogButtonOK"))));
	}

	/** Form error naming the input field, as the stylesheet_input_error_handling clients expect. */
	static Resp fieldError(String field, String message) {
		JsonObject o = error(422, "invalid_input", message, message).body.getAsJsonObject();
		o.addProperty("field", field);
		o.add("errors", J.a(message));
		return Resp.status(422, o);
	}

	static Resp notFound(String what) {
		return error(404, "not_found", "Not found", what + " not found");
	}

	static Resp needsLogin() {
		return error(403, "login_required", "Login required", "This call needs a logged-in member");
	}

	static Map<String, String> parseQuery(String raw) {
		Map<String, String> m = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) return m;
		for (String part : raw.split("&")) {
			if (part.isEmpty()) continue;
			int eq = part.indexOf('=');
			String k = dec(eq < 0 ? part : part.substring(0, eq));
			String v = eq < 0 ? "" : dec(part.substring(eq + 1));
			m.putIfAbsent(k, v);
		}
		return m;
	}

	static String dec(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	static String enc(String s) {
		return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
	}

	static JsonElement parseBody(String text) {
		if (text == null || text.isBlank()) return null;
		try {
			return JsonParser.parseString(text);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Routes "METHOD /a/{x}/b/" patterns; trailing slashes are optional, "{x*}" takes the rest. */
	static final class Router {
		private static final class Route {
			final String method;
			final String[] parts;
			final Handler handler;

			Route(String method, String pattern, Handler handler) {
				this.method = method;
				this.parts = split(pattern);
				this.handler = handler;
			}
		}

		private final List<Route> routes = new ArrayList<>();

		void get(String pattern, Handler h) {
			routes.add(new Route("GET", pattern, h));
		}

		void post(String pattern, Handler h) {
			routes.add(new Route("POST", pattern, h));
		}

		void patch(String pattern, Handler h) {
			routes.add(new Route("PATCH", pattern, h));
		}

		void delete(String pattern, Handler h) {
			routes.add(new Route("DELETE", pattern, h));
		}

		private static String[] split(String path) {
			String p = path.replaceAll("^/+|/+$", "");
			return p.isEmpty() ? new String[0] : p.split("/");
		}

		/** Finds the handler and fills r.params; null when no route matches. */
		Handler match(Req r, String rawPath) {
			String[] segs = split(rawPath);
			boolean pathKnown = false;
			for (Route route : routes) {
				Map<String, String> params = matchParts(route.parts, segs);
				if (params == null) continue;
				pathKnown = true;
				if (!route.method.equals(r.method)) continue;
				r.params.putAll(params);
				return route.handler;
			}
			return pathKnown ? rr -> error(405, "method_not_allowed", "Method not allowed", rr.method + " " + rr.path) : null;
		}

		private static Map<String, String> matchParts(String[] parts, String[] segs) {
			Map<String, String> params = new LinkedHashMap<>();
			for (int i = 0; i < parts.length; i++) {
				String part = parts[i];
				if (part.startsWith("{") && part.endsWith("*}")) {
					if (i >= segs.length) return null;
					StringBuilder rest = new StringBuilder();
					for (int k = i; k < segs.length; k++) rest.append(k > i ? "/" : "").append(dec(segs[k]));
					params.put(part.substring(1, part.length() - 2), rest.toString());
					return params;
				}
				if (i >= segs.length) return null;
				if (part.startsWith("{") && part.endsWith("}")) {
					params.put(part.substring(1, part.length() - 1), dec(segs[i]));
				} else if (!part.equals(segs[i])) {
					return null;
				}
			}
			return parts.length == segs.length ? params : null;
		}
	}
}
