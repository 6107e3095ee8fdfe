// Stand-in for the app's backend API (its servers can't be had here): campaigns, sharing, recruitment, loyalty and the game.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * Campaigns: promo page, stamp cards (one stamp per full spend step of what the member bought), sharing is
 * caring, recruitment (members registered with the caller's reference), loyalty promotions and
 * the rock-paper-scissors game.
 */
final class CampaignRoutes {
	private CampaignRoutes() {
	}

	static int spent(Store s, JsonObject member) {
		int total = 0;
		// What the member bought: every voucher (seeded or from a paid cart) at its price and amount.
		for (JsonElement e : s.vouchers.getOrDefault(J.s(member, "unique"), new JsonArray())) total += J.i(e.getAsJsonObject(), "price", 0) * J.i(e.getAsJsonObject(), "amount", 1);
		return total;
	}

	static JsonObject game(Store s, JsonObject member) {
		return s.searchBars.computeIfAbsent("game|" + J.s(member, "unique"), k -> J.o("state", "queue", "round", 0, "wins", 0));
	}

	static void register(Http.Router r, Store s) {
		r.get("/promo-campaign/", q -> {
			JsonObject p = J.obj(s.seed, "promo");
			return Http.ok(J.o("unique", "promo", "title", q.loc(p, "title"), "sub_title", q.loc(p, "sub_title"),
					"device_ref", q.device, "page_title", q.loc(p, "page_title"), "link_text", q.loc(p, "link_text"),
					"link_view", J.s(p, "link_view")));
		});

		r.get("/stamp-campaign/", q -> {
			JsonObject c = J.obj(s.seed, "stamp_campaign");
			return Http.ok(J.o("unique", J.s(c, "unique"), "spend_per_stamp", J.i(c, "spend_per_stamp", 2500) / 100.0,
					"stamps_needed", J.i(c, "stamps_needed", 5), "correct_conditions", q.loc(c, "conditions"),
					"name", q.loc(c, "name"), "image", "/img/stamps/card.png", "image_mobile", "/img/stamps/card-mobile.png",
					"stamp_background_color", "#0A66C2", "stamp_text_color", "#FFFFFF", "header_color", "#0A66C2",
					"condition_color", "#4A4A4A", "background_color", "#FFFFFF"));
		});
		r.get("/stamp-card/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject c = J.obj(s.seed, "stamp_campaign");
			int needed = J.i(c, "stamps_needed", 5), placed = J.i(q.member, "placed_stamps", 0), used = J.i(q.member, "used_stamps", 0);
			int usable = spent(s, q.member) / J.i(c, "spend_per_stamp", 2500) - used - placed;
			JsonArray list = new JsonArray();
			for (int i = 0; i < placed; i++) list.add(J.o("unique", "stamp-" + i, "index", i + 1));
			return Http.ok(J.o("unique", "cards-" + J.s(q.member, "unique"), "_embedded", J.o("stamp_card", J.a(J.o("unique", "card-" + J.s(q.member, "unique"), "status", "1",
					"message", "no-message", "translated_message", q.t(placed >= needed ? "Api_stampCardFull" : "Api_stampCardCollect"),
					"status_message", placed + "/" + needed, "icon", placed >= needed ? "credits" : "timer", "used_stamps", used,
					"usable_stamps", usable, "needs_address", false, "free_stamps", needed - placed, "_embedded", J.o("stamps", list))))));
		});
		// One PATCH for two acts: a body with an index places one earned stamp on the card; any other body hands in a full card.
		r.patch("/stamp-card/{u}/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject c = J.obj(s.seed, "stamp_campaign");
			int needed = J.i(c, "stamps_needed", 5), placed = J.i(q.member, "placed_stamps", 0), used = J.i(q.member, "used_stamps", 0);
			int usable = spent(s, q.member) / J.i(c, "spend_per_stamp", 2500) - used - placed;
			if (q.json().has("index")) {
				if (usable < 1 || placed >= needed) return Http.error(409, "no_stamps", q.t("Api_stampCardCollect"), usable + "/" + needed);
				q.member.addProperty("placed_stamps", placed + 1);
				return Http.ok(J.o("unique", q.p("u"), "status", "1", "used_stamps", used, "usable_stamps", usable - 1, "free_stamps", needed - placed - 1));
			}
			if (placed < needed) return Http.error(409, "not_enough_stamps", q.t("Api_stampCardCollect"), placed + "/" + needed);
			q.member.addProperty("placed_stamps", 0);
			q.member.addProperty("used_stamps", used + needed);
			q.member.addProperty("credits", J.i(q.member, "credits", 0) + J.i(c, "reward", 1000));
			return Http.ok(J.o("unique", q.p("u"), "status", "3", "message", "credits-added",
					"translated_message", q.t("Api_stampCardRedeemed"), "used_stamps", used + needed, "usable_stamps", usable));
		});

		// Sharing is caring: every voucher bought can be shared for 14 days; members who came through the link and bought
		// the same deal are its references, and their uncashed purchases give the bonus to cash.
		r.get("/sharing-is-caring/{u}/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonArray pending = new JsonArray(), cashed = new JsonArray();
			boolean cashable = false;
			for (JsonElement e : VoucherRoutes.mine(s, q)) {
				JsonObject v = e.getAsJsonObject();
				JsonObject d = s.deal(J.s(v, "deal"));
				long left = 14 - ChronoUnit.DAYS.between(LocalDate.parse(J.s(v, "bought")), LocalDate.now());
				if (left < 0) continue;
				JsonArray references = new JsonArray();
				boolean uncashed = false;
				for (JsonElement me : s.members) {
					JsonObject m = me.getAsJsonObject();
					if (!J.s(q.member, "reference").equals(J.s(m, "referred_by"))) continue;
					for (JsonElement re : s.vouchers.getOrDefault(J.s(m, "unique"), new JsonArray())) {
						if (!J.s(v, "deal").equals(J.s(re.getAsJsonObject(), "deal"))) continue;
						references.add(J.o("price", J.i(re.getAsJsonObject(), "price", 0) / 100f, "lastName", J.s(m, "last_name"), "salutation", salutation(s, m, q), "title", q.loc(d, "title")));
						uncashed |= !J.b(m, "recruit_cashed");
					}
				}
				// A shared deal whose references are all cashed out is listed as cashed.
				cashable |= uncashed;
				(references.size() > 0 && !uncashed ? cashed : pending).add(J.o("unique", J.s(v, "unique"), "title", q.loc(d, "title"), "companyName", J.s(s.company(J.s(d, "company")), "name"),
						"cityName", J.s(s.city(J.s(d, "city")), "name"), "buttonText", q.t("Api_drawerShare"),
						"discount", 0f, "img", J.s(d, "image"), "shareLink", "/planning-detail/" + J.s(d, "unique") + "/?r=" + J.s(q.member, "reference"),
						"countdownDays", left, "references", references, "isForSale", true, "isClaimed", false));
			}
			return Http.ok(J.o("pending", pending, "ended", new JsonArray(), "cashed", cashed, "cashButtonEnabled", cashable, "minCountdownDays", 0));
		});
		r.get("/sharing-is-caring/{u}/cash/", q -> {
			if (q.member == null) return Http.needsLogin();
			// Recruitment bonuses: recruited members who bought, not cashed yet.
			int bonus = 0;
			for (JsonElement e : s.members) {
				JsonObject m = e.getAsJsonObject();
				if (J.s(q.member, "reference").equals(J.s(m, "referred_by")) && !J.b(m, "recruit_cashed") && s.vouchers.getOrDefault(J.s(m, "unique"), new JsonArray()).size() > 0) {
					m.addProperty("recruit_cashed", true);
					bonus += 500;
				}
			}
			q.member.addProperty("credits", J.i(q.member, "credits", 0) + bonus);
			return Http.ok(J.o("unique", q.p("u"), "redeem_sharingiscaring", bonus / 100.0, "redeem_recruitment", bonus / 100.0,
					"credits", J.i(q.member, "credits", 0) / 100.0));
		});
		r.get("/recruitment/{u}/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonArray list = new JsonArray();
			boolean cashable = false;
			for (JsonElement e : s.members) {
				JsonObject m = e.getAsJsonObject();
				if (!J.s(q.member, "reference").equals(J.s(m, "referred_by"))) continue;
				boolean bought = s.vouchers.getOrDefault(J.s(m, "unique"), new JsonArray()).size() > 0;
				cashable |= bought && !J.b(m, "recruit_cashed");
				list.add(J.o("unique", J.s(m, "unique"), "salutation", salutation(s, m, q), "lastName", J.s(m, "last_name"), "email", J.s(m, "email"),
						"firstPurchase", bought, "cashed", J.b(m, "recruit_cashed"), "countdownDays", 30));
			}
			return Http.ok(J.o("unique", J.s(q.member, "unique"), "recruitment", list, "minCountdownDays", 0,
					"refLink", "/login/?r=" + J.s(q.member, "reference"), "cashButtonEnabled", cashable));
		});

		// Loyalty promotions: one ticket per bought voucher.
		Http.Handler promo = q -> q.member == null ? Http.needsLogin() : Http.ok(promotion(s, q));
		r.get("/api/promotion/{id}/", promo);
		r.get("/api/v2/promotion/{id}/", promo);
		r.get("/api/promotion/{id}/shuffle/", promo);
		r.patch("/api/promotion/{id}/claim/", q -> {
			if (q.member == null) return Http.needsLogin();
			q.member.addProperty("promotion_claimed", true);
			return Http.ok(promotion(s, q));
		});
		r.patch("/api/promotion/{id}/ticket/{code}/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonArray selected = J.arr(q.member, "selected_tickets");
			selected.remove(new com.google.gson.JsonPrimitive(q.p("code")));
			if (J.b(q.json(), "selected")) selected.add(q.p("code"));
			q.member.add("selected_tickets", selected);
			return Http.ok(promotion(s, q));
		});

		// Rock paper scissors: the game is open; pick an avatar to join, play rounds against the house, win credits after three wins.
		r.get("/api/v1/game-view/", q -> q.member == null ? Http.needsLogin() : Http.ok(gameView(s, q)));
		r.post("/api/v1/game-view/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject g = game(s, q.member);
			JsonObject player = J.obj(q.json(), "current_match_player");
			String move = J.s(player, "action");
			if (J.s(player, "avatar") != null) g.addProperty("avatar", J.s(player, "avatar"));
			if (!"joined".equals(J.s(g, "state"))) {
				// A player in the queue joins a match against the house once an avatar is chosen.
				if (J.s(g, "avatar") != null) g.addProperty("state", "joined");
			} else if (move != null && J.i(g, "wins", 0) < 3) {
				String[] moves = {"rock", "paper", "scissor"};
				String house = moves[(J.i(g, "round", 0) + move.length()) % 3];
				boolean win = (move.equals("rock") && house.equals("scissor")) || (move.equals("paper") && house.equals("rock"))
						|| (move.equals("scissor") && house.equals("paper"));
				g.addProperty("round", J.i(g, "round", 0) + 1);
				g.addProperty("action", move);
				g.addProperty("last_house", house);
				if (win) g.addProperty("wins", J.i(g, "wins", 0) + 1);
			}
			return Http.ok(gameView(s, q));
		});
		r.get("/api/v1/theme/", q -> {
			JsonObject rounds = new JsonObject();
			for (int i = 1; i <= 5; i++) rounds.addProperty("round_" + i, q.base + "/img/game/round-" + i + ".png");
			return Http.ok(J.o("theme", J.o("background_image", q.base + "/img/game/background.png",
					"text_color", J.o("hex", "#FFFFFF"), "player_placeholder_background_color", J.o("hex", "#0A66C2"),
					"badge_text_color", J.o("hex", "#FFFFFF"), "round_images", rounds)));
		});
		r.get("/api/v1/award/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject g = game(s, q.member);
			if (J.i(g, "wins", 0) < 3) return Http.error(409, "no_award", q.t("Api_gameNoAward"), q.t("Api_gameNoAward"));
			if (!J.b(g, "awarded")) {
				g.addProperty("awarded", true);
				q.member.addProperty("credits", J.i(q.member, "credits", 0) + 500);
			}
			return Http.ok(J.o("code", "RPS-" + J.s(q.member, "unique").toUpperCase(), "amount", 5.0));
		});
	}

	/** The member's salutation as the app shows it before a name (its own translation keys), none for other. */
	static String salutation(Store s, JsonObject m, Http.Req q) {
		String key = "male".equals(J.s(m, "salutation")) ? "2462.Reviews_mister" : "female".equals(J.s(m, "salutation")) ? "2463.Reviews_misses" : null;
		return key == null ? null : s.text(q.lang, key);
	}

	static JsonObject promotion(Store s, Http.Req q) {
		JsonObject p = J.obj(s.seed, "loyalty");
		JsonArray tickets = new JsonArray();
		JsonArray selected = J.arr(q.member, "selected_tickets");
		for (JsonElement e : s.vouchers.getOrDefault(J.s(q.member, "unique"), new JsonArray())) {
			String code = J.s(e.getAsJsonObject(), "code").replaceAll("[^0-9A-Z]", "");
			tickets.add(J.o("code", code, "selected", selected.toString().contains("\"" + code + "\"")));
		}
		return J.o("unique", "promotion-1", "id", 1, "state", J.b(q.member, "promotion_claimed") ? "final" : "open",
				"small_image", "/img/loyalty/small.png", "header-title", q.loc(p, "title"), "title", q.loc(p, "title"),
				"description", q.loc(p, "description"), "no_tickets_message", q.loc(p, "no_tickets"),
				"labels", J.o("ticket-status", q.t("Api_loyaltyTicketStatus"), "ticket-selected", q.t("Api_loyaltyTicketSelected"),
						"ticket-btn", q.t("Api_loyaltyTicketButton")),
				"settings", J.o("labels", J.o("ticket-status", J.o("show", true), "ticket-shuffle", J.o("show", false),
						"ticket-selected", J.o("show", true), "ticket-btn", J.o("show", true), "winning-ticket-title", J.o("show", false))),
				"tickets", tickets, "amount-available-tickets", tickets.size(), "amount-available-swaptickets", 0,
				"amount-selected-tickets", selected.size(), "timers", new JsonArray());
	}

	static JsonObject gameView(Store s, Http.Req q) {
		JsonObject g = game(s, q.member);
		String state = J.s(g, "state");
		JsonObject me = J.o("name", J.s(q.member, "first_name"), "action", J.s(g, "action"), "match_action", J.s(g, "action"),
				"position", 1, "active", true, "avatar", J.s(g, "avatar"), "gender", "neutral");
		JsonObject house = J.o("name", "Galralix", "action", J.s(g, "last_house"), "match_action", J.s(g, "last_house"), "position", 2, "active", true);
		return J.o("title", q.t("Api_gameTitle"), "type", state, "polling_interval", 2.0f, "current_match_player", me,
				"can_update_action", "joined".equals(state) && J.i(g, "wins", 0) < 3,
				"tournament", J.o("waiting_bar_percent", "joined".equals(state) ? 100 : 0),
				"timer", J.o("millisecond", "joined".equals(state) ? 10000 : 0),
				"match", J.o("round", J.i(g, "round", 0), "state", J.i(g, "wins", 0) >= 3 ? "final" : J.i(g, "round", 0) == 0 ? "pick-choice" : "show-choice", "match_players", J.a(house)),
				"label", J.o("text", J.a(q.t("Api_gameWins").replace(":num", "" + J.i(g, "wins", 0))), "interval", 2.0f));
	}
}
