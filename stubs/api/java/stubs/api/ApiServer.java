// Stand-in for the app's backend API (its servers can't be had here): the in-process server that answers every client of the app.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The API replacement: one in-process HTTP server on 127.0.0.1 that answers every client of the
 * app (SD, push, filters, nearby, hotels, search, inbox, inspirations, loyalty, game,
 * personalization, availability). Answers are computed from seed.json and the requests.
 */
public final class ApiServer {
	private final HttpServer http;
	/** One thread: calls are answered one at a time, in the order they arrive, as the app expects of its server. */
	private final ExecutorService pool = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "api-replacement");
		t.setDaemon(true);
		return t;
	});
	private final Store store = new Store();
	private final Http.Router router = new Http.Router();
	private final List<String> log = Collections.synchronizedList(new ArrayList<>());
	private volatile boolean down;
	private volatile String minimumVersion;
	private volatile String latestVersion;

	private ApiServer(int port) throws IOException {
		ConfigRoutes.register(router, store);
		CampaignRoutes.register(router, store);
		CityRoutes.register(router, store);
		TranslationRoutes.register(router, store);
		NearbyRoutes.register(router, store);
		DealRoutes.register(router, store);
		AvailabilityRoutes.register(router, store);
		SearchRoutes.register(router, store);
		FilterRoutes.register(router, store);
		MemberRoutes.register(router, store);
		VoucherRoutes.register(router, store);
		PaymentRoutes.register(router, store);
		InboxRoutes.register(router, store);
		InspirationRoutes.register(router, store);
		MiscRoutes.register(router, store);
		// Each answer goes out at once (no wait for the app to acknowledge its headers before its body is sent).
		System.setProperty("sun.net.httpserver.nodelay", "true");
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::exchange);
		http.setExecutor(pool);
		http.start();
	}

	/** Starts the server on 127.0.0.1; port 0 picks any free port. */
	public static ApiServer start(int port) {
		try {
			return new ApiServer(port);
		} catch (IOException e) {
			throw new IllegalStateException("API replacement could not start on port " + port, e);
		}
	}

	/** "http://127.0.0.1:PORT", without a trailing slash. */
	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** Maintenance mode: every call answers 503 until switched off. */
	public void setDown(boolean down) {
		this.down = down;
	}

	/** Adds X-Minimum-Required-Version / X-Latest-Version to every answer (null leaves one out). */
	public void setVersionHeaders(String minimumRequired, String latest) {
		this.minimumVersion = minimumRequired;
		this.latestVersion = latest;
	}

	/** Member sessions end: the bearer tokens issued so far are no longer known (calls with them answer 401). */
	public void endSessions() {
		synchronized (store) {
			store.tokens.clear();
		}
	}

	/** "METHOD /path?query" of every call so far, oldest first. */
	public List<String> requests() {
		synchronized (log) {
			return new ArrayList<>(log);
		}
	}

	/** Bodies posted to calls that only record (contact form, reviews, warnings, push queue, ...), as JSON text. */
	public String received() {
		synchronized (store) {
			return store.received.toString();
		}
	}

	private void exchange(HttpExchange ex) throws IOException {
		Http.Req r = new Http.Req();
		Http.Resp resp;
		try {
			r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
			String rawPath = ex.getRequestURI().getRawPath();
			r.path = Http.dec(rawPath);
			r.query.putAll(Http.parseQuery(ex.getRequestURI().getRawQuery()));
			r.headers = ex.getRequestHeaders();
			r.bodyText = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			r.body = Http.parseBody(r.bodyText);
			String host = r.header("Host");
			r.store = store;
			r.base = host == null || host.isBlank() ? baseUrl() : "http://" + host;
			log.add(r.method + " " + ex.getRequestURI());
			pickLocale(r);
			r.device = r.header("Device");
			r.geo = Store.point(r.header("Geo-Point"));
			synchronized (store) {
				resp = handle(r, rawPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
			resp = Http.error(500, "server_error", "Server error", String.valueOf(e));
		}
		write(ex, r, resp);
	}

	private Http.Resp handle(Http.Req r, String rawPath) throws Exception {
		if (down) return Http.error(503, "maintenance", "Maintenance", "The service is down for maintenance");
		String auth = r.header("Authorization");
		if (auth != null && auth.startsWith("Bearer ")) {
			r.token = auth.substring(7).trim();
			if (store.tokens.containsKey(r.token)) {
				r.member = store.member(store.tokens.get(r.token));
			} else if (!store.isAppToken(r.token)) {
				return Http.error(401, "invalid_token", "Unauthorized", "Unknown token");
			}
		}
		Http.Handler h = router.match(r, rawPath);
		if (h == null) return Http.notFound(r.method + " " + r.path);
		Http.Resp resp = h.handle(r);
		return resp != null ? resp : Http.empty(204);
	}

	/** Locale header when the server has its language, else Accept-Language, else the first seed locale. */
	private void pickLocale(Http.Req r) {
		JsonArray locales = J.arr(store.seed, "locales");
		String wanted = r.header("Locale");
		String tag = null;
		if (wanted != null) {
			for (JsonElement l : locales) {
				if (wanted.toLowerCase(Locale.ROOT).startsWith(J.s(l.getAsJsonObject(), "lang"))) tag = wanted.replace('_', '-');
			}
		} else if (r.header("Accept-Language") != null) {
			for (String part : r.header("Accept-Language").split(",")) {
				for (JsonElement l : locales) {
					if (tag == null && part.trim().toLowerCase(Locale.ROOT).startsWith(J.s(l.getAsJsonObject(), "lang"))) {
						tag = J.s(l.getAsJsonObject(), "tag");
					}
				}
			}
		}
		if (tag == null) tag = J.s(locales.get(0).getAsJsonObject(), "tag");
		r.localeTag = tag;
		r.lang = tag.substring(0, 2).toLowerCase(Locale.ROOT);
	}

	private void write(HttpExchange ex, Http.Req r, Http.Resp resp) throws IOException {
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		if (r.localeTag != null) ex.getResponseHeaders().set("content-language", r.localeTag);
		if (minimumVersion != null) ex.getResponseHeaders().set("X-Minimum-Required-Version", minimumVersion);
		if (latestVersion != null) ex.getResponseHeaders().set("X-Latest-Version", latestVersion);
		resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
		if (resp.raw != null) {
			ex.getResponseHeaders().set("Content-Type", resp.rawType);
			ex.sendResponseHeaders(resp.status, resp.raw.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(resp.raw);
			}
			return;
		}
		if (resp.body == null) {
			ex.sendResponseHeaders(resp.status == 200 ? 204 : resp.status, -1);
			ex.close();
			return;
		}
		byte[] bytes = J.GSON.toJson(resp.body).getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(resp.status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** For tests: the reservations kept (a cancelled one marked "cancelled"), as JSON text. */
	public String reservations() {
		synchronized (store) {
			return store.reservations.values().toString();
		}
	}

	/** For tests: the member seeded or registered under this e-mail, as JSON text, or null. */
	public String member(String email) {
		synchronized (store) {
			JsonObject m = store.memberByEmail(email);
			return m == null ? null : m.toString();
		}
	}
}
