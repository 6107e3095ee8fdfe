// Stand-in for the app's backend API (its servers can't be had here): the member's inbox.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

/** The member's inbox: a chat with customer service. Reading the list marks messages read; sending one gets a reply. */
final class InboxRoutes {
	private InboxRoutes() {
	}

	static final int PAGE = 20;

	static JsonArray inbox(Store s, Http.Req q) {
		return s.inbox.computeIfAbsent(J.s(q.member, "unique"), k -> new JsonArray());
	}

	static JsonObject message(Store s, JsonObject m, Http.Req q) {
		boolean mine = "member".equals(J.s(m, "from"));
		JsonObject sender = mine
				? J.o("initial", J.s(q.member, "first_name", "?").substring(0, 1), "first_name", J.s(q.member, "first_name"),
				"last_name", J.s(q.member, "last_name"), "is_current_user", true)
				: J.o("initial", "S", "first_name", q.t("Api_supportName"), "last_name", "", "avatar", "/img/support/agent.png", "is_current_user", false);
		String date = J.s(m, "date");
		return J.o("message", J.o("id", J.s(m, "unique"), "type", "plain_text", "sent_by", sender, "sent_on", date,
						"read_on", J.b(m, "read") ? date : null, "content", J.o("text", q.loc(m, "text"))),
				"presentation", J.o("show_avatar", !mine, "time", date.substring(11, 16), "show_new_message_label", !mine && !J.b(m, "read")));
	}

	static void register(Http.Router r, Store s) {
		r.get("/api/presentation/messages/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonArray all = inbox(s, q);
			int page = Math.max(1, q.qi("page", 1));
			int from = Math.max(0, all.size() - page * PAGE), to = all.size() - (page - 1) * PAGE;
			Map<String, JsonArray> groups = new LinkedHashMap<>();
			for (int i = from; i < to; i++) {
				JsonObject m = all.get(i).getAsJsonObject();
				String day = J.s(m, "date").substring(0, 10);
				String header = day.equals(LocalDate.now().toString()) ? q.t("Api_today") : day;
				groups.computeIfAbsent(header, k -> new JsonArray()).add(message(s, m, q));
			}
			for (int i = from; i < to; i++) all.get(i).getAsJsonObject().addProperty("read", true);
			JsonArray out = new JsonArray();
			groups.forEach((h, ms) -> out.add(J.o("header", h, "messages", ms)));
			return Http.ok(J.o("next", from > 0 ? "/api/presentation/messages/?page=" + (page + 1) : null, "groups", out,
					"presentation", J.o("new_message_label", q.t("Api_inboxNewMessages"))));
		});
		r.get("/api/presentation/unread-message-count/", q -> {
			if (q.member == null) return Http.ok(J.o("count", 0));
			int n = 0;
			for (JsonElement e : inbox(s, q)) if (!"member".equals(J.s(e.getAsJsonObject(), "from")) && !J.b(e.getAsJsonObject(), "read")) n++;
			return Http.ok(J.o("count", n));
		});
		r.post("/api/presentation/messages/", q -> {
			if (q.member == null) return Http.needsLogin();
			String text = J.s(J.obj(q.json(), "content"), "text");
			if (text == null || text.isBlank()) return Http.fieldError("message", q.t("Api_errorRequired"));
			String now = OffsetDateTime.now().withNano(0).toString();
			JsonObject mine = J.o("unique", Store.id("msg"), "from", "member", "text", text, "date", now, "read", true);
			inbox(s, q).add(mine);
			inbox(s, q).add(J.o("unique", Store.id("msg"), "from", "support", "text", J.o("nl", s.t("nl", "Api_supportReply"), "en", s.t("en", "Api_supportReply")),
					"date", now, "read", false));
			return Http.ok(J.o("id", J.s(mine, "unique"), "success", true, "sent_on", now, "message", message(s, mine, q),
					"presentation", J.o("confirmation_label", q.t("Api_inboxMessageSent"))));
		});
	}
}
