// Stand-in for the app's backend API (its servers can't be had here): configuration, handshake, ping, languages and analytics payloads.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.GeneralSecurityException;

/** Configuration, handshake, ping, languages, WhatsApp button, analytics payloads, development commands. */
final class ConfigRoutes {
	private ConfigRoutes() {
	}

	static void register(Http.Router r, Store s) {
		r.get("/configuration/", q -> {
			JsonObject set = J.obj(s.seed, "settings");
			String base = q.base;
			JsonObject endpoints = J.o("hotels-api", base, "tweakwise-api", base, "inspirations-api", base,
					"inbox-api", base, "loyalty", base, "api-rps", base, "availability", base, "personalization-api", base);
			JsonObject out = set.deepCopy();
			out.remove("whatsapp_button");
			out.addProperty("unique", "settings");
			out.addProperty("locale", q.localeTag);
			out.add("endpoints", endpoints);
			return Http.ok(out);
		});

		r.post("/handshake/", q -> {
			String localKey = J.s(q.json(), "local_key");
			String raw;
			try {
				raw = s.handshake.open(localKey == null ? "" : localKey);
			} catch (GeneralSecurityException | IllegalArgumentException e) {
				return Http.error(400, "invalid_local_key", "Handshake failed", "The local key could not be read");
			}
			int dot = raw.indexOf('.');
			if (dot <= 0) return Http.error(400, "invalid_local_key", "Handshake failed", "The local key has no device");
			String device = raw.substring(0, dot);
			if (!s.devices.containsKey(device)) {
				return Http.error(403, "unknown_device", "Handshake failed", "Device " + device + " is not registered");
			}
			String serverKey = Store.id("k");
			JsonObject keys = J.o("one_time", serverKey, "handshake1", Store.id("h1"), "handshake2", Store.id("h2"),
					"verification", Store.id("v"));
			s.handshakes.put(device, keys);
			String token = s.handshake.seal(device + "." + raw.substring(dot + 1).replace(".", "") + "." + serverKey);
			return Http.ok(J.o("token", token, "handshake1", J.s(keys, "handshake1"),
					"handshake2", J.s(keys, "handshake2"), "verification", J.s(keys, "verification")));
		});

		r.get("/ping/", q -> Http.ok(J.o("response", true)));

		r.get("/configuration/language-list/", q -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : J.arr(s.seed, "locales")) {
				JsonObject l = e.getAsJsonObject();
				out.add(J.o("locale", J.s(l, "tag").replace('-', '_'), "label", J.s(l, "label"),
						"flag", J.o("name", J.s(l, "flag"), "type", "FLAG", "color", J.o("hex", "#FFFFFF"))));
			}
			return Http.ok(out);
		});

		r.get("/configuration/whatsapp-button/", q -> {
			JsonObject w = J.obj(J.obj(s.seed, "settings"), "whatsapp_button");
			JsonObject deal = s.deal(q.q("params[deal_unique]"));
			String message = q.loc(w, "message");
			if (deal != null) message = message + " (" + q.loc(deal, "title") + ")";
			return Http.ok(J.o("active", J.b(w, "active"), "sec_before_hide", J.i(w, "sec_before_hide", 8),
					"profile_picture", J.s(w, "profile_picture"), "message", message,
					"message_color", J.o("hex", "#FFFFFF"), "chat_cloud_color", J.o("hex", "#25D366"),
					"phone_number", J.s(J.obj(s.seed, "settings"), "whats_app")));
		});

		// Purchases leave payloads for the app's analytics; the app marks each one processed.
		r.get("/analytics-payloads/", q -> {
			JsonArray out = new JsonArray();
			for (JsonObject cart : s.carts.values()) {
				if (!q.owner().equals(J.s(cart, "owner")) || !"paid".equals(J.s(cart, "state"))) continue;
				for (JsonElement it : J.arr(cart, "items")) {
					JsonObject item = it.getAsJsonObject();
					JsonObject[] di = DealRoutes.dealItem(s, J.s(item, "unique"));
					String id = J.s(cart, "unique") + "-" + J.s(item, "unique");
					if (di == null || s.processedPayloads.contains(id)) continue;
					JsonObject deal = di[0];
					int total = J.i(item, "amount", 1) * J.i(di[1], "price", 0);
					out.add(J.o("id", id, "event", total == 0 ? "free_deal" : "purchase", "transaction_id", J.s(cart, "unique"),
							"unique", J.s(deal, "unique"), "company_name", J.s(s.company(J.s(deal, "company")), "name"),
							"deal_name", q.loc(deal, "title"), "category", J.s(deal, "category"),
							"quantity", "" + J.i(item, "amount", 1), "type", J.s(deal, "kind"), "variant", J.s(deal, "slug")));
				}
			}
			return Http.ok(out);
		});
		r.patch("/analytics-payloads/{id}/", q -> {
			s.processedPayloads.add(q.p("id"));
			return Http.empty(204);
		});

		r.get("/development/execute/{command}/", q -> {
			if (q.member == null || !J.b(J.obj(q.member, "grants"), "developer")) {
				return Http.error(403, "forbidden", "Forbidden", "Development commands need a developer account");
			}
			String cmd = q.p("command");
			String message;
			if ("reset-favorites".equals(cmd)) {
				s.favoritesOf(q.owner()).clear();
				message = "Favorites cleared";
			} else if ("reset-search-history".equals(cmd)) {
				s.searchHistory.remove(q.owner());
				message = "Search history cleared";
			} else {
				return Http.error(404, "unknown_command", "Unknown command", cmd);
			}
			return Http.ok(J.o("alert", J.o("title", cmd, "message", message, "button", "OK")));
		});

		r.post("/status/warning/", q -> {
			s.received.add(J.o("kind", "warning", "body", q.body));
			return Http.ok(J.o("response", true));
		});
	}
}
