// Stand-in for the app's backend API (its servers can't be had here): menu, customer service, legal texts, gift boxes, deep links and the push queue.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Menu, customer service, legal texts, collaboration form, gift boxes, country lists,
 * deep links, the push queue, personalization (recently visited) and the images the seed names.
 */
final class MiscRoutes {
	private MiscRoutes() {
	}

	static JsonObject title(String label) {
		return J.o("label", label, "color", J.o("hex", "#1A1A1A"), "style", J.o("font_weight", "normal", "text_align", "left"));
	}

	static JsonObject item(Store s, Http.Req q, String view, String labelKey, String icon, String sub, boolean login) {
		return J.o("view", view, "title", title(q.t(labelKey)),
				"sub_title", sub == null ? null : J.o("label", sub, "position", "below", "color", J.o("hex", "#7A7A7A")),
				"requirements", login ? J.a("logged_in") : new JsonArray(), "icon", J.o("name", icon, "type", "material", "color", J.o("hex", "#0A66C2")));
	}

	static JsonObject section(String id, String label, JsonArray items) {
		return J.o("id", id, "title", label == null ? null : title(label), "menu_items", items);
	}

	static JsonObject menu(Store s, Http.Req q) {
		JsonObject m = q.member;
		JsonArray sections = new JsonArray();
		JsonObject city = null;
		if (q.device != null && s.devices.containsKey(q.device)) city = s.city(J.s(s.devices.get(q.device), "city"));
		if (m != null) {
			int unread = 0;
			for (JsonElement e : s.inbox.getOrDefault(J.s(m, "unique"), new JsonArray())) {
				if (!"member".equals(J.s(e.getAsJsonObject(), "from")) && !J.b(e.getAsJsonObject(), "read")) unread++;
			}
			JsonObject inbox = item(s, q, "inbox", "Api_menuInbox", "email", null, true);
			if (unread > 0) inbox.add("indicator", J.o("name", "" + unread, "type", "material", "color", J.o("hex", "#E6007E")));
			sections.add(section("top-items", null, J.a(item(s, q, "my_vouchers", "Api_menuVouchers", "receipt", null, true),
					item(s, q, "my_reservations", "Api_menuReservations", "date_range", null, true), inbox,
					item(s, q, "credits", "Api_menuCredits", "euro_symbol", Store.euro(J.i(m, "credits", 0), q.lang), true))));
			sections.add(section("account-settings", q.t("Api_menuAccount"), J.a(
					item(s, q, "account_edit", "Api_menuPersonalData", "account_circle", J.s(m, "email"), true),
					item(s, q, "account_address", "Api_menuAddresses", "pin_drop", null, true),
					item(s, q, "account_phone", "Api_menuPhones", "local_phone", null, true),
					item(s, q, "account_password", "Api_menuPassword", "lock", null, true))));
			sections.add(section("campaigns", q.t("Api_menuCampaigns"), J.a(
					item(s, q, "recruitment", "Api_menuRecruitment", "group_add", J.s(m, "reference"), true),
					item(s, q, "stamp_campaign", "Api_menuStampCard", "loyalty", null, true),
					item(s, q, "rps", "Api_menuGame", "sports_esports", null, true))));
		}
		JsonArray langOptions = new JsonArray();
		for (JsonElement e : J.arr(s.seed, "locales")) {
			JsonObject l = e.getAsJsonObject();
			langOptions.add(J.o("value", J.s(l, "tag").replace('-', '_'), "label", J.s(l, "label"), "icon", J.o("name", J.s(l, "flag"), "type", "flag")));
		}
		JsonObject lang = item(s, q, "change_language", "Api_menuLanguage", "http", null, false);
		lang.add("options", langOptions);
		sections.add(section("menu", q.t("Api_menuTitle"), J.a(
				item(s, q, "customer_service", "Api_menuCustomerService", "headset_mic", null, false),
				item(s, q, "gift_card", "Api_menuGiftCard", "card_giftcard", null, true),
				item(s, q, "gift_box", "Api_menuGiftBox", "card_giftcard", null, false),
				item(s, q, "change_city", "Api_menuCity", "place", city == null ? null : J.s(city, "name"), false),
				item(s, q, "notification", "Api_menuNotifications", "notifications", null, false), lang)));
		sections.add(section("info", q.t("Api_menuInfo"), J.a(
				item(s, q, "privacy_policy", "Api_menuPrivacy", "description", null, false),
				item(s, q, "terms_and_conditions", "Api_menuTerms", "description", null, false),
				item(s, q, "collaboration_request", "Api_menuCollaboration", "campaign", null, false),
				item(s, q, "about_this_app", "Api_menuAbout", "info", null, false))));
		if (m != null && J.b(J.obj(m, "grants"), "developer")) {
			JsonObject cmd = item(s, q, "development_command", "Api_menuDevCommand", "code", null, true);
			cmd.add("options", J.a(J.o("value", "reset-favorites", "label", "Reset favorites"), J.o("value", "reset-search-history", "label", "Reset search history")));
			sections.add(section("development", "Development", J.a(cmd, item(s, q, "environment", "Api_menuEnvironment", "http", null, true),
					item(s, q, "reset_search_bar", "Api_menuResetSearchBar", "code", null, true))));
		}
		sections.add(m == null ? section("login", null, J.a(item(s, q, "login", "Api_menuLogin", "account_circle", null, false)))
				: section("logout", null, J.a(item(s, q, "logout", "Api_menuLogout", "power_settings_new", null, false))));
		JsonObject profile = m == null
				? J.o("is_logged_in", false, "name", q.t("Api_menuGuest"), "message", q.t("Api_menuGuestMessage"))
				: J.o("is_logged_in", true, "avatar", "/img/avatar/" + J.s(m, "unique") + ".png", "name", (J.s(m, "first_name", "") + " " + J.s(m, "last_name", "")).trim(),
				"email", J.s(m, "email"), "message", q.t("Api_menuHello").replace(":name", J.s(m, "first_name", "")));
		return J.o("profile", profile, "menus", sections);
	}

	/** Where an app or site link leads: the command view, the url to load and its parameters. */
	static JsonObject deeplink(Store s, String link, String citySlug) {
		URI uri;
		try {
			uri = URI.create(link.trim().replace(" ", "%20"));
		} catch (RuntimeException e) {
			return J.o("view", "default", "link", link, "raw_link", link, "url", "", "params", new JsonObject());
		}
		JsonObject params = new JsonObject();
		for (Map.Entry<String, String> e : Http.parseQuery(uri.getRawQuery()).entrySet()) {
			// The counts the app reads as numbers (a party size, a promotion id) go on as numbers.
			if (List.of("amount", "additional_amount", "promotion").contains(e.getKey()) && e.getValue().matches("\\d+")) params.addProperty(e.getKey(), Integer.parseInt(e.getValue()));
			else params.addProperty(e.getKey(), e.getValue());
		}
		String host = uri.getHost();
		// The site's own hosts as the app names them (its links, the dynamic banners' searches) are this site's links.
		if (host != null && !host.contains("galralix") && !host.endsWith("dealsite.example") && !host.endsWith("offers.example")
				&& !host.equals("127.0.0.1") && !host.equals("localhost")) {
			return J.o("view", "external", "link", link, "raw_link", link, "url", link, "params", params);
		}
		String[] segs = (uri.getPath() == null ? "" : uri.getPath()).replaceAll("^/+|/+$", "").split("/");
		List<String> views = List.of("faq", "company-info", "contact", "customer-service", "hotelsnearby", "nearby", "my-reservations", "my-vouchers",
				"company", "rps", "loyalty-win", "promos", "promotions", "feedback", "gift-box", "giftcard", "sharing-is-caring", "saving-cards",
				"stampcampaign", "opening-soon", "deals", "deal-details", "hotel-details", "account-activate", "reset-password", "deal", "login",
				"policy", "terms", "search_results", "inspirations", "in-app-browser", "restaurants", "restaurant-details", "inbox", "menu",
				"collaboration-form", "planning-detail", "hotels");
		String view = "default", url = "";
		if (params.has("command")) {
			view = J.s(params, "command");
			if ("search".equals(view)) view = "search_results";
		}
		for (int i = 0; i < segs.length && "default".equals(view); i++) {
			if (s.city(segs[i]) != null) params.addProperty("city-slug", J.s(s.city(segs[i]), "slug"));
			else if (views.contains(segs[i])) {
				view = segs[i];
				if (i + 1 < segs.length) params.addProperty("unique", segs[i + 1]);
			}
		}
		if ("default".equals(view) && params.has("city-slug")) view = "deals";
		// The deal page links this server hands out (a list row's own link) open the deal.
		if (view.equals("planning-detail")) view = "deal-details";
		// The site's hotel search opens the hotels tab.
		if (view.equals("hotels")) view = "hotelsnearby";
		if (!params.has("city-slug") && citySlug != null && !citySlug.isEmpty()) params.addProperty("city-slug", citySlug);
		if (view.equals("deal") || view.equals("deal-details") || view.equals("hotel-details") || view.equals("restaurant-details")) {
			JsonObject d = s.deal(J.s(params, "unique"));
			if (d == null) view = "default";
			else {
				url = "/planning-detail/" + J.s(d, "unique") + "/";
				params.addProperty("unique", J.s(d, "unique"));
				params.addProperty("deal-unique", J.s(d, "unique"));
				if ("hotel".equals(J.s(d, "kind"))) view = "hotel-details";
			}
		} else if (view.equals("company")) {
			url = "/v2/company/" + J.s(params, "unique") + "/";
			params.addProperty("company-slug", J.s(params, "unique"));
		} else if (view.equals("inspirations")) {
			url = "/v2/inspiration/" + J.s(params, "unique") + "/";
			params.addProperty("inspiration_slug", J.s(params, "unique"));
		}
		// The app loads "link" (the API resource of the view when it has one); raw_link is the link as opened.
		return J.o("unique", link, "view", view, "link", url.isEmpty() ? link : url, "raw_link", link, "url", url, "params", params);
	}

	static byte[] image(String name) {
		int h = name.hashCode();
		BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = img.createGraphics();
		g.setColor(new Color(0x40 + (h & 0x7f), 0x40 + ((h >> 8) & 0x7f), 0x40 + ((h >> 16) & 0x7f)));
		g.fillRect(0, 0, 8, 8);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/** A one-page PDF holding the given lines. */
	static byte[] pdf(String... lines) {
		StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td ");
		for (String l : lines) text.append('(').append(l.replaceAll("[()\\\\]", "")).append(") Tj 0 -20 Td ");
		text.append("ET");
		String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		int[] offsets = new int[objs.length];
		for (int i = 0; i < objs.length; i++) {
			offsets[i] = pdf.length();
			pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
		}
		int xref = pdf.length();
		pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
		for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
		pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	static void register(Http.Router r, Store s) {
		r.get("/menu/", q -> Http.ok(menu(s, q)));

		r.get("/customer-service/company-info/", q -> {
			JsonObject c = J.obj(s.seed, "company_info");
			return Http.ok(J.a(J.o("company_name", J.s(c, "name"), "phone_number", J.s(J.obj(s.seed, "settings"), "phone_number"),
					"address", J.o("street", J.s(c, "street"), "postal_code", J.s(c, "zip"), "city", J.s(c, "city"), "country", J.s(c, "country"),
							"country_short_code", "NL"),
					"identification", J.o("kvk", J.s(c, "kvk"), "btw", J.s(c, "btw")),
					"pointer", J.o("coordinate", J.o("latitude", J.d(c, "lat"), "longitude", J.d(c, "lng"))))));
		});
		r.get("/customer-service/contact/", q -> {
			JsonObject set = J.obj(s.seed, "settings");
			JsonArray items = J.a(
					J.o("icon", J.o("name", "local_phone", "type", "material", "color", J.o("hex", "#0A66C2")), "title", title(J.s(set, "phone_number")),
							"sub_title", J.o("label", q.t("Api_openTill") + " " + J.s(set, "open_till"), "position", "below"), "view", "phone", "link", "tel:" + J.s(set, "phone_number")),
					J.o("icon", J.o("name", "whatsapp", "type", "custom", "color", J.o("hex", "#25D366")), "title", title("WhatsApp"),
							"view", "whatsapp", "link", J.s(set, "whats_app")),
					J.o("icon", J.o("name", "email", "type", "material", "color", J.o("hex", "#0A66C2")), "title", title(q.t("Api_contactForm")),
							"view", "contact", "link", "/customer-service/contact-request/"));
			return Http.ok(J.a(J.o("id", "contact", "title", title(q.t("Api_contactTitle")), "items", items)));
		});
		r.get("/customer-service/faq/", q -> {
			JsonArray sections = new JsonArray();
			for (JsonElement e : J.arr(s.seed, "faq")) {
				JsonObject sec = e.getAsJsonObject();
				JsonArray items = new JsonArray();
				for (JsonElement it : J.arr(sec, "items")) {
					items.add(J.o("question", q.loc(it.getAsJsonObject(), "question"), "answer", q.loc(it.getAsJsonObject(), "answer")));
				}
				sections.add(J.o("label", q.loc(sec, "label"), "items", items));
			}
			return Http.ok(J.o("icons", J.a(J.o("id", "faq", "icon", J.o("name", "info", "type", "material", "color", J.o("hex", "#0A66C2")))),
					"sections", sections));
		});
		r.get("/customer-service/contact-request/categories/", q -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : J.arr(s.seed, "contact_categories")) {
				// The app lists and sends category_value: the name the user reads.
				out.add(J.o("category_value", q.loc(e.getAsJsonObject(), "label"), "category_label", q.loc(e.getAsJsonObject(), "label")));
			}
			return Http.ok(out);
		});
		r.post("/customer-service/contact-request/", q -> {
			JsonObject b = q.json();
			if (J.s(b, "contact_question", "").isBlank()) return Http.inputError(q, "contact_question", q.t("Api_errorRequired"));
			if (!J.s(b, "contact_email", "").contains("@")) return Http.inputError(q, "contact_email", q.t("Api_errorEmail"));
			// The app sends the label its dropdown shows; a category value is taken too.
			boolean known = false;
			for (JsonElement e : J.arr(s.seed, "contact_categories")) {
				known |= J.s(b, "contact_category", "").equals(J.s(e.getAsJsonObject(), "value"))
						|| J.s(b, "contact_category", "").equals(q.loc(e.getAsJsonObject(), "label"));
			}
			if (!known) {
				return Http.inputError(q, "contact_category", q.t("Api_errorRequired"));
			}
			s.received.add(J.o("kind", "contact", "body", b));
			if (q.member != null) {
				InboxRoutes.inbox(s, q).add(J.o("unique", Store.id("msg"), "from", "member", "text", J.s(b, "contact_question"),
						"date", java.time.OffsetDateTime.now().withNano(0).toString(), "read", true));
			}
			return Http.ok(J.o("title", q.t("Api_contactThanksTitle"), "message", q.t("Api_contactThanksMessage"), "button", "OK"));
		});
		r.post("/collaboration-request/", q -> {
			JsonObject b = q.json();
			for (String k : new String[]{"contact_person", "contact_company_name", "contact_email"}) {
				if (J.s(b, k, "").isBlank()) return Http.inputError(q, k, q.t("Api_errorRequired"));
			}
			if (!J.s(b, "contact_email").contains("@")) return Http.inputError(q, "contact_email", q.t("Api_errorEmail"));
			s.received.add(J.o("kind", "collaboration", "body", b));
			return Http.ok(J.o("title", q.t("Api_contactThanksTitle"), "message", q.t("Api_collaborationThanks"), "button", "OK"));
		});
		Http.Handler legal = q -> {
			String kind = q.path.contains("privacy") ? "privacy" : "terms";
			JsonObject c = s.city(q.q("city"));
			// The app shows data as plain text: the seed's markup becomes line breaks.
			String text = Store.loc(J.obj(s.seed, "legal"), kind, q.lang).replace(":city", c == null ? "" : J.s(c, "name"))
					.replaceAll("</(h1|p)>", "\n").replaceAll("<[^>]+>", "").trim();
			return Http.ok(J.o("type", "text", "data", text, "_links", J.o("self", J.o("href", q.path), "pdf", J.o("href", "/legal-content/" + kind + "/pdf/"))));
		};
		r.get("/legal-content/privacy/", legal);
		r.get("/legal-content/terms/", legal);
		r.get("/legal-content/{kind}/pdf/", q -> Http.raw(pdf(q.p("kind")), "application/pdf"));

		r.get("/gift-box-categories/", q -> {
			JsonObject g = J.obj(s.seed, "giftbox");
			JsonArray cats = new JsonArray();
			int order = 0;
			for (JsonElement e : J.arr(s.seed, "categories")) {
				JsonObject cat = e.getAsJsonObject();
				JsonArray boxes = new JsonArray();
				for (JsonElement d : s.deals) {
					if (J.s(cat, "key").equals(J.s(d.getAsJsonObject(), "category"))) {
						boxes.add(J.o("unique", "gb-" + J.s(d.getAsJsonObject(), "unique"), "name", q.loc(d.getAsJsonObject(), "title"),
								"image", J.s(d.getAsJsonObject(), "image")));
					}
				}
				cats.add(J.o("order", order++, "unique", "gbc-" + J.s(cat, "key"), "name", q.loc(cat, "label"),
						"image", "/img/giftbox/" + J.s(cat, "key") + ".png", "gift-boxes", boxes, "temporary", false));
			}
			JsonObject out = new JsonObject();
			for (String k : g.keySet()) out.add(k, J.el(Store.loc(g, k, q.lang)));
			out.addProperty("content_box_max_chars", 250);
			out.add("categories", cats);
			return Http.ok(out);
		});
		r.post("/gift-box/{u}/", q -> {
			JsonObject d = s.deal(q.p("u").replaceFirst("^gb-", ""));
			if (d == null) return Http.notFound("Gift box");
			String message = J.s(q.json(), "personal_message");
			if (message != null && message.length() > 250) return Http.fieldError("message", q.t("Api_errorTooLong"));
			byte[] pdf = pdf(q.loc(d, "title"), message == null ? "" : message);
			s.received.add(J.o("kind", "giftbox", "box", q.p("u"), "message", message));
			return Http.ok(J.o("success", true, "Content-Type", "application/pdf",
					"Content-disposition", "attachment; filename=giftbox.pdf", "content", Base64.getEncoder().encodeToString(pdf)));
		});

		r.get("/support/country-codes/", q -> {
			JsonArray all = new JsonArray(), popular = new JsonArray();
			for (JsonElement e : J.arr(s.seed, "countries")) {
				JsonObject c = e.getAsJsonObject();
				JsonObject o = J.o("country", q.loc(c, "name"), "flag", J.s(c, "flag"), "code", J.s(c, "code"));
				all.add(o);
				if (J.b(c, "popular")) popular.add(o);
			}
			return Http.ok(J.o("unique", "country-codes", "popular", popular, "all", all));
		});
		r.get("/support/country/", q -> {
			JsonArray all = new JsonArray(), popular = new JsonArray();
			for (JsonElement e : J.arr(s.seed, "countries")) {
				JsonObject c = e.getAsJsonObject();
				JsonObject o = J.o("country", q.loc(c, "name"), "abbreviation", J.s(c, "iso"));
				all.add(o);
				if (J.b(c, "popular")) popular.add(o);
			}
			return Http.ok(J.o("unique", "countries", "popular", popular, "all", all));
		});

		r.post("/deeplink/", q -> {
			String link = J.s(q.json(), "link");
			if (link == null || link.isBlank()) return Http.fieldError("link", q.t("Api_errorRequired"));
			return Http.ok(deeplink(s, link, J.s(q.json(), "city_slug")));
		});

		// Push service: queued notifications are recorded for tests to read.
		r.post("/{action}/addToPushNotificationsQueue", q -> {
			s.received.add(J.o("kind", "push", "action", q.p("action"), "device", q.device, "body", q.body));
			return Http.ok(J.o("response", true));
		});

		// Personalization: recently visited deals of this caller.
		r.get("/v1/settings/", q -> Http.ok(J.o("views", J.a(J.o("name", "home", "sections", J.a("recently-visited")),
						J.o("name", "nearby", "sections", J.a("recently-visited")), J.o("name", "lmd", "sections", J.a("recently-visited"))),
				"endpoints", J.o("recently-visited", "/v1/recently-visited/", "track-recently-visited", "/v1/recently-visited/track/"))));
		r.get("/v1/recently-visited/sync/", q -> Http.empty(204));
		r.post("/v1/recently-visited/track/", q -> {
			JsonObject d = s.deal(J.s(q.json(), "deal_identification"));
			if (d == null) return Http.notFound("Deal");
			List<String> list = s.recentlyVisited.computeIfAbsent(q.owner(), k -> new java.util.ArrayList<>());
			list.remove(J.s(d, "unique"));
			list.add(0, J.s(d, "unique"));
			return Http.empty(204);
		});
		r.get("/v1/recently-visited/", q -> {
			List<String> list = s.recentlyVisited.getOrDefault(q.owner(), List.of());
			int size = 10, page = Math.max(1, q.qi("page", 1)), pages = Math.max(1, (list.size() + size - 1) / size);
			JsonArray deals = new JsonArray();
			for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
				JsonObject d = s.deal(list.get(i));
				if (d != null) deals.add(DealRoutes.planningDeal(s, d, q));
			}
			return Http.ok(J.o("title", q.t("Api_recentlyVisited"), "deals", deals,
					"pagination", J.o("total_items", list.size(), "items_per_page", size, "current_page", page, "total_pages", pages,
							"pages", J.o("previous_page", page > 1 ? "/v1/recently-visited/?page=" + (page - 1) : null,
									"next_page", page < pages ? "/v1/recently-visited/?page=" + (page + 1) : null))));
		});

		r.get("/img/{name*}", q -> Http.raw(image(q.p("name")), "image/png"));
	}
}
