// Stand-in for the app's backend API (its servers can't be had here): login, registration and member data.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

/**
 * Login, registration, lost password, member data, addresses, phone numbers, credit log.
 * Calls with the app's security headers are checked against the handshake of the calling device.
 */
final class MemberRoutes {
	private MemberRoutes() {
	}

	/** The member as MemberResource. */
	static JsonObject member(Store s, JsonObject m, String token) {
		JsonArray phones = new JsonArray();
		for (JsonElement p : J.arr(m, "phone_numbers")) phones.add(phone(p.getAsJsonObject()));
		JsonArray addresses = new JsonArray();
		for (JsonElement a : J.arr(m, "addresses")) addresses.add(address(a.getAsJsonObject()));
		boolean active = !m.has("is_active") || J.b(m, "is_active");
		return J.o("unique", J.s(m, "unique"), "type", "member", "id", J.s(m, "unique"), "code", J.s(m, "reference"),
				"birth_date", J.s(m, "birth_date") == null ? null : J.s(m, "birth_date") + " 00:00:00.000000",
				"shopper_reference", J.s(m, "unique"), "user_name", J.s(m, "email"), "portal", "app", "email", J.s(m, "email"),
				"salutation", J.s(m, "salutation"), "first_name", J.s(m, "first_name"), "last_name", J.s(m, "last_name"),
				"language", J.s(m, "language"), "avatar", "/img/avatar/" + J.s(m, "unique") + ".png",
				"is_change_password", J.b(m, "is_change_password"), "is_needs_activation", !active, "is_active", active,
				"total_bonus", Store.euro(J.i(m, "credits", 0), "nl"), "credits", String.format(java.util.Locale.ROOT, "%.2f", J.i(m, "credits", 0) / 100.0),
				"reference", J.s(m, "reference"), "grants", J.obj(m, "grants"), "phone_numbers", phones, "address", addresses,
				"is_info_needed", J.s(m, "last_name") == null || J.s(m, "last_name").isEmpty(), "token", token);
	}

	static JsonObject address(JsonObject a) {
		return J.o("unique", J.s(a, "unique"), "type", "address", "name", J.s(a, "name"), "street", J.s(a, "street"),
				"number", J.s(a, "number"), "postal_code", J.s(a, "postal_code"), "city", J.s(a, "city"), "country", J.s(a, "country"));
	}

	static JsonObject phone(JsonObject p) {
		return J.o("unique", J.s(p, "unique"), "type", "phone_number", "name", J.s(p, "name"),
				"country_code", J.s(p, "country_code"), "number", J.s(p, "number"));
	}

	static JsonObject token(Store s, JsonObject m) {
		String token = s.issueToken(m);
		return J.o("token", token, "type", "member", "status", 200, "_embedded", J.o("member", member(s, m, token)));
	}

	/** Null when the x-one-time-key, handshake and verification headers match this device's handshake. */
	static Http.Resp checkSecurity(Store s, Http.Req q) {
		JsonObject keys = q.device == null ? null : s.handshakes.get(q.device);
		if (keys == null) return Http.error(403, "handshake_required", "Handshake required", "No handshake for this device");
		String[][] pairs = {{"x-one-time-key", "one_time"}, {"x-handshake1", "handshake1"}, {"x-handshake2", "handshake2"}, {"x-verification", "verification"}};
		for (String[] p : pairs) {
			if (!J.s(keys, p[1]).equals(q.header(p[0]))) {
				return Http.error(403, "handshake_mismatch", "Handshake failed", "Header " + p[0] + " does not match");
			}
		}
		return null;
	}

	static Http.Resp self(Store s, Http.Req q, String unique) {
		if (q.member == null) return Http.needsLogin();
		if (unique != null && !unique.equals(J.s(q.member, "unique"))) return Http.error(403, "forbidden", "Forbidden", "Not your account");
		return null;
	}

	static String passwordProblem(Store s, Http.Req q, String pw) {
		if (pw == null || pw.length() < 8) return q.t("Api_errorPasswordShort");
		return null;
	}

	static void mail(Store s, JsonObject m, String subject, String code) {
		s.received.add(J.o("kind", "mail", "to", J.s(m, "email"), "subject", subject, "code", code));
	}

	static void register(Http.Router r, Store s) {
		r.post("/login/", q -> {
			Http.Resp bad = checkSecurity(s, q);
			if (bad != null) return bad;
			JsonObject b = q.json();
			String type = J.s(b, "type", "basic");
			// Social sign-in (Facebook, Google tokens) is a sign-in stand-in: it never succeeds.
			if (!"basic".equals(type)) return Http.inputError(q, "password", q.t("Api_errorLogin"));
			String email = J.s(b, "email", "").trim();
			String password = J.s(b, "password", "");
			if (!email.contains("@")) return Http.inputError(q, "email", q.t("Api_errorEmail"));
			JsonObject m = s.memberByEmail(email);
			if (J.b(b, "doRegister")) {
				if (m != null) return Http.inputError(q, "email", q.t("Api_errorEmailTaken"));
				String problem = passwordProblem(s, q, password);
				if (problem != null) return Http.inputError(q, "password", problem);
				m = J.o("unique", Store.id("m"), "email", email, "password", password, "first_name", "", "last_name", "",
						"language", J.s(b, "language", q.localeTag.replace('-', '_')), "city", J.s(b, "city"), "credits", 0,
						"reference", Store.id("R").substring(0, 7).toUpperCase(), "referred_by", J.s(b, "reference"), "is_active", true,
						"grants", J.o("developer", false), "phone_numbers", new JsonArray(), "addresses", new JsonArray());
				s.members.add(m);
				s.vouchers.put(J.s(m, "unique"), new JsonArray());
				s.inbox.put(J.s(m, "unique"), new JsonArray());
				mail(s, m, "welcome", null);
				return Http.ok(token(s, m));
			}
			if (m == null || !password.equals(J.s(m, "password"))) {
				return Http.inputError(q, "password", q.t("Api_errorLogin"));
			}
			return Http.ok(token(s, m));
		});

		r.post("/lost-password/", q -> {
			Http.Resp bad = checkSecurity(s, q);
			if (bad != null) return bad;
			JsonObject m = s.memberByEmail(J.s(q.json(), "email"));
			if (m == null) return Http.inputError(q, "email", q.t("Api_errorUnknownEmail"));
			String code = Store.id("").substring(0, 8);
			m.addProperty("reset_code", code);
			mail(s, m, "reset-password", code);
			return Http.ok(J.o("title", q.t("Api_lostPasswordTitle"), "detail", J.s(m, "email"), "status", 200));
		});

		r.get("/logout/", q -> {
			if (q.token != null) s.tokens.remove(q.token);
			return Http.empty(204);
		});

		r.get("/member/info/", q -> {
			if (q.member == null) return Http.needsLogin();
			return Http.ok(memberInfo(q.member));
		});
		r.patch("/member/info/", q -> {
			if (q.member == null) return Http.needsLogin();
			JsonObject b = q.json(), m = q.member;
			JsonObject who = J.obj(b, "member");
			for (String k : new String[]{"salutation", "first_name", "last_name"}) if (J.s(who, k) != null) m.addProperty(k, J.s(who, k));
			if (J.s(b, "birth_date") != null) m.addProperty("birth_date", J.s(b, "birth_date"));
			JsonObject a = J.obj(b, "address");
			if (J.s(a, "street") != null) {
				a.addProperty("unique", Store.id("ad"));
				a.addProperty("name", J.s(a, "name", q.t("Api_addressHome")));
				J.arr(m, "addresses").add(a);
				m.add("addresses", J.arr(m, "addresses"));
			}
			JsonObject p = J.obj(b, "phone_number");
			if (J.s(p, "number") != null) {
				p.addProperty("unique", Store.id("ph"));
				p.addProperty("name", J.s(p, "name", q.t("Api_phoneMobile")));
				JsonArray phones = J.arr(m, "phone_numbers");
				phones.add(p);
				m.add("phone_numbers", phones);
			}
			return Http.ok(memberInfo(m));
		});

		r.post("/member/activate/", q -> {
			Http.Resp bad = checkSecurity(s, q);
			if (bad != null) return bad;
			JsonObject m = J.find(s.members, "reference", J.s(q.json(), "reference"));
			if (m == null || !J.s(q.json(), "code", "").equals(J.s(m, "activation_code"))) {
				return Http.inputError(q, "code", q.t("Api_errorCode"));
			}
			m.addProperty("is_active", true);
			m.remove("activation_code");
			return Http.ok(member(s, m, s.issueToken(m)));
		});
		r.patch("/member/resend-activation/{member}/", q -> {
			Http.Resp bad = checkSecurity(s, q);
			if (bad != null) return bad;
			JsonObject m = s.member(q.p("member"));
			if (m == null) return Http.notFound("Member");
			String code = Store.id("").substring(0, 6);
			m.addProperty("activation_code", code);
			String email = J.s(q.json(), "email");
			if (email != null && email.contains("@")) m.addProperty("email", email);
			mail(s, m, "activation", code);
			return Http.ok(J.o("response", true));
		});

		r.post("/member/force-update-password/", q -> {
			Http.Resp bad = checkSecurity(s, q);
			if (bad == null) bad = self(s, q, null);
			if (bad != null) return bad;
			JsonObject b = q.json();
			String pw = J.s(b, "new_password");
			if (pw == null || !pw.equals(J.s(b, "repeat_new_password"))) return Http.inputError(q, "repeat_new_password", q.t("Api_errorPasswordRepeat"));
			String problem = passwordProblem(s, q, pw);
			if (problem != null) return Http.inputError(q, "new_password", problem);
			q.member.addProperty("password", pw);
			q.member.addProperty("is_change_password", false);
			return Http.ok(J.o("unique", J.s(q.member, "unique"), "_embedded", J.o("member", member(s, q.member, q.token))));
		});

		// Reset by mailed code: the check first, then the new password.
		r.post("/member/change-password-check/", q -> {
			Http.Resp bad = checkSecurity(s, q);
			if (bad != null) return bad;
			JsonObject m = resetMember(s, q.json());
			return Http.ok(J.o("title", q.t(m == null ? "Api_errorCode" : "Api_codeValid"), "valid", m != null,
					"message", q.t(m == null ? "Api_errorCode" : "Api_codeValid")));
		});
		r.post("/member/change-password/", q -> {
			Http.Resp bad = checkSecurity(s, q);
			if (bad != null) return bad;
			JsonObject m = resetMember(s, q.json());
			if (m == null) return Http.inputError(q, "code", q.t("Api_errorCode"));
			String problem = passwordProblem(s, q, J.s(q.json(), "password"));
			if (problem != null) return Http.inputError(q, "password", problem);
			m.addProperty("password", J.s(q.json(), "password"));
			m.remove("reset_code");
			return Http.ok(J.o("unique", J.s(m, "unique"), "_embedded", J.o("member", member(s, m, s.issueToken(m)))));
		});
		r.post("/member/update-password/", q -> {
			Http.Resp bad = self(s, q, null);
			if (bad != null) return bad;
			JsonObject b = q.json();
			if (!J.s(b, "current_password", "").equals(J.s(q.member, "password"))) {
				return Http.inputError(q, "current_password", q.t("Api_errorPasswordWrong"));
			}
			String pw = J.s(b, "new_password");
			if (pw == null || !pw.equals(J.s(b, "repeat_new_password"))) return Http.inputError(q, "repeat_new_password", q.t("Api_errorPasswordRepeat"));
			String problem = passwordProblem(s, q, pw);
			if (problem != null) return Http.inputError(q, "new_password", problem);
			q.member.addProperty("password", pw);
			return Http.ok(J.o("token", q.token, "_embedded", J.o("member", member(s, q.member, q.token))));
		});

		// Addresses and phone numbers: selecting one moves it to the front.
		r.get("/member/address/", q -> {
			Http.Resp bad = self(s, q, q.q("member"));
			if (bad != null) return bad;
			JsonArray list = new JsonArray();
			for (JsonElement a : J.arr(q.member, "addresses")) list.add(address(a.getAsJsonObject()));
			return Http.ok(J.o("unique", J.s(q.member, "unique"), "address", list));
		});
		r.post("/member/address/", q -> {
			Http.Resp bad = self(s, q, null);
			if (bad != null) return bad;
			JsonObject b = q.json();
			for (String k : new String[]{"street", "number", "postal_code", "city"}) {
				if (J.s(b, k, "").isBlank()) return Http.inputError(q, k, q.t("Api_errorRequired"));
			}
			JsonObject a = J.o("unique", Store.id("ad"), "name", J.s(b, "name", J.s(b, "street")), "street", J.s(b, "street"),
					"number", J.s(b, "number"), "postal_code", J.s(b, "postal_code"), "city", J.s(b, "city"), "country", J.s(b, "country", "NL"));
			JsonArray list = J.arr(q.member, "addresses");
			list.add(a);
			q.member.add("addresses", list);
			return Http.ok(address(a));
		});
		r.patch("/member/address/{u}/", q -> {
			Http.Resp bad = self(s, q, null);
			if (bad != null) return bad;
			JsonArray list = J.arr(q.member, "addresses");
			JsonObject a = J.find(list, "unique", q.p("u"));
			if (a == null) return Http.notFound("Address");
			for (Map.Entry<String, JsonElement> e : q.json().entrySet()) {
				if (!e.getKey().equals("member_unique") && !e.getValue().isJsonNull()) a.add(e.getKey(), e.getValue());
			}
			list.remove(a);
			list.add(a);
			JsonArray reordered = J.a(a);
			for (JsonElement e : list) if (e != a) reordered.add(e);
			q.member.add("addresses", reordered);
			return Http.ok(address(a));
		});
		r.delete("/member/address/{u}/", q -> {
			Http.Resp bad = self(s, q, null);
			if (bad != null) return bad;
			JsonArray list = J.arr(q.member, "addresses");
			JsonObject a = J.find(list, "unique", q.p("u"));
			if (a == null) return Http.notFound("Address");
			list.remove(a);
			return Http.ok(J.o("response", true));
		});
		r.get("/member/phone/", q -> {
			Http.Resp bad = self(s, q, q.q("member"));
			if (bad != null) return bad;
			JsonArray list = new JsonArray();
			for (JsonElement p : J.arr(q.member, "phone_numbers")) list.add(phone(p.getAsJsonObject()));
			return Http.ok(J.o("unique", J.s(q.member, "unique"), "phone_numbers", list));
		});
		r.post("/member/phone/", q -> {
			Http.Resp bad = self(s, q, null);
			if (bad != null) return bad;
			JsonObject b = q.json();
			String number = J.s(b, "number", "").replaceAll("[^0-9]", "");
			if (number.length() < 6) return Http.inputError(q, "phone_number", q.t("Api_errorPhone"));
			JsonObject p = J.o("unique", Store.id("ph"), "name", J.s(b, "name", q.t("Api_phoneMobile")),
					"country_code", J.s(b, "country_code", "+31"), "number", number);
			JsonArray list = J.arr(q.member, "phone_numbers");
			list.add(p);
			q.member.add("phone_numbers", list);
			return Http.ok(phone(p));
		});
		r.patch("/member/phone/{u}/", q -> {
			Http.Resp bad = self(s, q, null);
			if (bad != null) return bad;
			JsonArray list = J.arr(q.member, "phone_numbers");
			JsonObject p = J.find(list, "unique", q.p("u"));
			if (p == null) return Http.notFound("Phone number");
			for (String k : new String[]{"name", "country_code", "number"}) if (J.s(q.json(), k) != null) p.addProperty(k, J.s(q.json(), k));
			JsonArray reordered = J.a(p);
			for (JsonElement e : list) if (e != p) reordered.add(e);
			q.member.add("phone_numbers", reordered);
			return Http.ok(phone(p));
		});
		r.delete("/member/phone/{u}/", q -> {
			Http.Resp bad = self(s, q, null);
			if (bad != null) return bad;
			JsonArray list = J.arr(q.member, "phone_numbers");
			JsonObject p = J.find(list, "unique", q.p("u"));
			if (p == null) return Http.notFound("Phone number");
			list.remove(p);
			return Http.ok(J.o("response", true));
		});

		// Credit log: seed credits as the opening balance, then what carts spent.
		r.get("/credit-log/", q -> {
			Http.Resp bad = self(s, q, q.q("member"));
			if (bad != null) return bad;
			JsonArray log = new JsonArray();
			float opening = J.i(q.member, "credits", 0) / 100f;
			for (JsonElement e : J.arr(q.member, "credit_log")) opening -= e.getAsJsonObject().get("amount").getAsFloat();
			if (Math.abs(opening) >= 0.005f) log.add(J.o("unique", "cl-open", "amount", opening, "description", q.t("Api_creditOpening")));
			log.addAll(J.arr(q.member, "credit_log"));
			return Http.ok(J.o("unique", J.s(q.member, "unique"), "credits", J.i(q.member, "credits", 0) / 100f,
					"_embedded", J.o("credit_log", log)));
		});

		// Member reads and updates; a language change also moves the member's locale.
		r.get("/member/{unique}/", q -> {
			Http.Resp bad = self(s, q, q.p("unique"));
			return bad != null ? bad : Http.ok(member(s, q.member, q.token));
		});
		r.patch("/member/{unique}/", q -> {
			Http.Resp bad = self(s, q, q.p("unique"));
			if (bad != null) return bad;
			JsonObject b = q.json(), m = q.member;
			if (J.s(b, "email") != null && !J.s(b, "email").contains("@")) return Http.inputError(q, "email", q.t("Api_errorEmail"));
			if (J.s(b, "email") != null) {
				JsonObject other = s.memberByEmail(J.s(b, "email"));
				if (other != null && other != m) return Http.inputError(q, "email", q.t("Api_errorEmailTaken"));
			}
			for (String k : new String[]{"salutation", "first_name", "last_name", "email", "language", "birth_date"}) {
				if (J.s(b, k) != null) m.addProperty(k, J.s(b, k).replace('-', k.equals("language") ? '_' : '-'));
			}
			if (J.s(b, "new_password") != null) {
				if (!J.s(b, "password", "").equals(J.s(m, "password"))) return Http.inputError(q, "password", q.t("Api_errorPasswordWrong"));
				m.addProperty("password", J.s(b, "new_password"));
			}
			return Http.ok(member(s, m, q.token));
		});
	}

	static JsonObject resetMember(Store s, JsonObject b) {
		JsonObject m = J.find(s.members, "reference", J.s(b, "reference"));
		if (m == null) m = s.member(J.s(b, "member"));
		if (m == null) m = s.memberByEmail(J.s(b, "reference"));
		return m != null && J.s(b, "code", "").equals(J.s(m, "reset_code")) ? m : null;
	}

	static JsonObject memberInfo(JsonObject m) {
		JsonArray wanted = new JsonArray();
		JsonObject addr = J.arr(m, "addresses").size() > 0 ? J.arr(m, "addresses").get(0).getAsJsonObject() : null;
		JsonObject ph = J.arr(m, "phone_numbers").size() > 0 ? J.arr(m, "phone_numbers").get(0).getAsJsonObject() : null;
		if (J.s(m, "last_name", "").isEmpty()) wanted.add("member");
		if (addr == null) wanted.add("address");
		if (ph == null) wanted.add("phone_number");
		if (J.s(m, "birth_date") == null) wanted.add("birth_date");
		return J.o("unique", J.s(m, "unique"),
				"member", J.o("salutation", J.s(m, "salutation"), "first_name", J.s(m, "first_name"), "last_name", J.s(m, "last_name")),
				"address", addr == null ? null : J.o("street", J.s(addr, "street"), "number", J.s(addr, "number"),
						"postal_code", J.s(addr, "postal_code"), "city", J.s(addr, "city"), "country", J.s(addr, "country")),
				"phone_number", ph == null ? null : J.o("number", J.s(ph, "number"), "country_code", J.s(ph, "country_code")),
				"birth_date", J.s(m, "birth_date"), "wanted", wanted, "is_info_needed", wanted.size() > 0,
				"today", LocalDate.now().toString());
	}
}
