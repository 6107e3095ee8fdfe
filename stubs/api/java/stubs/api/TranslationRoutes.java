// Stand-in for the app's backend API (its servers can't be had here): translations per locale.
package stubs.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Translations per locale, "NNNN.Namespace_Key" to text; English fills keys Dutch lacks. */
final class TranslationRoutes {
	private TranslationRoutes() {
	}

	/** "1234.App_title" and "App_title" both give "App". */
	static String namespace(String key) {
		String k = key.contains(".") ? key.substring(key.indexOf('.') + 1) : key;
		int us = k.indexOf('_');
		return us < 0 ? k : k.substring(0, us);
	}

	static void register(Http.Router r, Store s) {
		r.get("/translation/get-modified/", q -> {
			String modified = J.s(J.obj(s.seed, "translations_modified"), q.lang, "2025-01-01 00:00:00.000000");
			Set<String> namespaces = q.q("namespaces") == null ? null
					: new HashSet<>(Arrays.asList(q.q("namespaces").toLowerCase(Locale.ROOT).split(",")));
			List<String> keys = new ArrayList<>(J.obj(s.seed, "translations").keySet());
			if ("desc".equals(q.q("order"))) keys.sort((a, b) -> b.compareTo(a));
			int max = q.qi("items", Integer.MAX_VALUE);
			// Nothing changed since the caller's modification: an empty set with the same stamp.
			boolean upToDate = modified.equals(q.q("modified"));
			JsonObject out = new JsonObject();
			for (String k : keys) {
				if (upToDate || out.size() >= max) break;
				if (namespaces != null && !namespaces.contains(namespace(k).toLowerCase(Locale.ROOT))) continue;
				String v = s.text(q.lang, k);
				if (v != null) out.addProperty(k, v);
			}
			return Http.ok(J.o("locale", q.localeTag.replace('-', '_'), "last_modification", modified,
					"count", out.size(), "translations", out));
		});
	}
}
