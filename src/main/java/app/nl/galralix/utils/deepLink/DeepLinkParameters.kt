/*
 * Turns the parameters of a deep link, with its url and trigger, into typed values for the code
 * that handles the link. syncWithSharedPreferences writes the auth code, member keys and selected
 * city into Application storage, and can make MainActivity refresh its planning. The getters read
 * params again on every access. They fall back to empty strings, the current date, null or a
 * default when a key is missing, empty or of another type. Nested maps are read only as Gson
 * LinkedTreeMap values.
 */
package app.nl.galralix.utils.deepLink

import android.app.Activity
import app.nl.galralix.Application
import app.nl.galralix.MainActivity
import app.nl.galralix.features.inAppBrowser.model.DrawerColors
import app.nl.galralix.features.inAppBrowser.model.DrawerProperties
import app.nl.galralix.features.search.models.search.SearchResultDeeplink
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.utils.constant.DefaultValue
import app.nl.galralix.utils.deepLink.types.Trigger
import app.nl.galralix.utils.localehandler.LocaleHandler
import com.google.gson.internal.LinkedTreeMap
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The context is only used to tell a MainActivity that the selected city has changed.
 */
class DeepLinkParameters (
    val context: Activity,
    var params: HashMap<String, Any?> = HashMap(),
    var url: String = "",
    var trigger: Trigger? = null
) {

    /**
     * These two are only set by setCity, so they stay false and null until
     * syncWithSharedPreferences has seen a city-slug for a city that is opening soon.
     */
    var isOpeningSoon: Boolean = false
    var openingSoonCity: CityResource? = null

    fun syncWithSharedPreferences() {
        for (param in params) {
            // Only String values are used, so a key whose value is a number stores nothing. "r"
            // and "ref" write the same key, so if both are present, the one iterated last wins.
            if (param.value is String) {
                val value = param.value as String
                when (param.key) {
                    "city-slug" -> setCity(value)
                    "code" -> Application.set("authCode", value)
                    "m" -> Application.set("memberUnique", value)
                    "r", "ref" -> Application.set("memberReference", value)
                    else -> continue
                }
            }
        }
    }

    private fun setCity(citySlug: String) {
        val cities = Application.getModelObjectArrayList("cities", CityResource::class.java)

        // Slugs match case-insensitively. An unknown slug, or no cached cities list, leaves the
        // selected city unchanged.
        val city = cities?.firstOrNull { item -> item.slug.lowercase() == citySlug.lowercase() }
        city?.let {
            // A city that is opening soon is never selected. The flag and the city are kept, so
            // the caller can handle it.
            if(city.isOpeningSoon()){
                isOpeningSoon = true
                openingSoonCity = city
            } else{
                val selectedCity = Application.getModelObject("selectedCity", CityResource::class.java)
                // The city is stored and MainActivity notified only when the slug differs, so
                // linking to the city that is already selected does not trigger a planning
                // refresh.
                if (city.slug.lowercase() != selectedCity.slug.lowercase()) {
                    Application.set("selectedCity", city)
                    (context as? MainActivity)?.onPlanningChange()
                }
            }
        }
    }

    /**
     * Each colour key found in the map replaces one field of DrawerColors.default, and absent keys
     * keep the default. A missing map returns the default unchanged.
     */
    private fun getDrawerColors(): DrawerColors =
        getParameter<LinkedTreeMap<String, String>?>("drawer_colors")?.let { hashMap ->
            DrawerColors.default
                .apply { hashMap["background_color"]?.also { backgroundColor = it } }
                .apply { hashMap["title_color"]?.also { titleColor = it } }
                .apply { hashMap["subtitle_color"]?.also { subtitleColor = it } }
                .apply { hashMap["icon_button_color"]?.also { iconButtonColor = it } }
                .apply { hashMap["divider_color"]?.also { dividerColor = it } }
        } ?: DrawerColors.default

    private fun getDrawerTitle(): String =
        getParameter<String?>("drawer_title") ?: ""

    private fun getDrawerLoadingImage(): String =
        getParameter<String?>("drawer_loading_image") ?: ""

    /**
     * The properties are rebuilt on each access from the current url and params.
     */
    val drawerProperties: DrawerProperties get() =
        DrawerProperties(url, getDrawerColors(), getDrawerTitle(), getDrawerLoadingImage())

    /**
     * Returns "" when the key is missing, holds a non-String value, or holds an empty string.
     */
    val value: String get() =
        if (params.containsKey("value") && params["value"] is String && (params["value"] as String).isNotEmpty()) params["value"] as String else ""

    val authCode: String get() =
        if (params.containsKey("code") && params["code"] is String && (params["code"] as String).isNotEmpty()) params["code"] as String else ""

    /**
     * Only "ref" is read here, while syncWithSharedPreferences also accepts "r".
     */
    fun geRef(): String =
        if (params.containsKey("ref") && params["ref"] is String && (params["ref"] as String).isNotEmpty()) params["ref"] as String else ""

    /**
     * Any Number is accepted and truncated, so 12.7 gives 12. Other types fall back to
     * NO_PROMOTION.
     */
    val promotionId: Int get() =
        if (params.containsKey("promotion") && params["promotion"] is Number) (params["promotion"] as Number).toInt() else DefaultValue.NO_PROMOTION

    /**
     * The string must contain "-" and parse as yyyy-MM-dd in the app's locale. A missing,
     * malformed or unparseable value gives the current time.
     */
    val date: Date get() =
        if (params.containsKey("date") && params["date"] is String && (params["date"] as String).isNotEmpty() && (params["date"] as String).contains("-")) try {
            SimpleDateFormat("yyyy-MM-dd", LocaleHandler.getInstance().locale).parse(params["date"] as String)
                ?: Date()
        } catch (ex: Exception) {
            Date()
        } else Date()

    val dealUnique: String get() =
        if (params.containsKey("deal-unique") && params["deal-unique"] is String && (params["deal-unique"] as String).isNotEmpty()) params["deal-unique"] as String else ""

    /**
     * "tag-cloud" takes priority over "tag". Whitespace-only strings count as missing.
     */
    val tagCloud: String get() =
        when {
            (params.containsKey("tag-cloud") && params["tag-cloud"] is String && !(params["tag-cloud"] as String).isBlank()) -> params["tag-cloud"] as String
            (params.containsKey("tag") && params["tag"] is String && !(params["tag"] as String).isBlank()) -> params["tag"] as String
            else -> ""
        }

    /**
     * Only a Double is accepted, so 25.9 gives 25. An Int or String value gives null.
     */
    val amount: Int? get() =
        when (val value = params["amount"] ) {
            is Double -> value.toInt()
            else -> null
        }

    /**
     * Same as amount: only a Double value is read, and anything else gives null.
     */
    val additionalAmount: Int? get() =
        (params["additional_amount"] as? Double)?.toInt()

    val initialCalendarParams: HashMap<String, String>? get() =
        if (params.containsKey("initial_calendar_params") && params["initial_calendar_params"] is LinkedTreeMap<*, *>) {
            // The entries are copied into a new map, so the caller can change the result without
            // touching params.
            val result = HashMap<String, String>()
            val initialCalendarParams = params["initial_calendar_params"] as LinkedTreeMap<String, String>
            for (param in initialCalendarParams) {
                result[param.key] = param.value
            }
            result
        } else {
            null
        }

    val calendarRangeParams: HashMap<String, String> get() =
        if (params.containsKey("range") && params["range"] is LinkedTreeMap<*, *>) {
            // "from" and "till" become "selected_value[from]" and "selected_value[till]". A
            // missing bound is left out, so the result can be empty.
            val result = HashMap<String, String>()
            val initialCalendarParams = params["range"] as LinkedTreeMap<String, String>
            if (initialCalendarParams.containsKey("from")) {
                result["selected_value[from]"] = initialCalendarParams["from"] as String
            }
            if (initialCalendarParams.containsKey("till")) {
                result["selected_value[till]"] = initialCalendarParams["till"] as String
            }
            result
        } else {
            HashMap()
        }
    val inspirationSlug: String? get() {
        return getParameter("inspiration_slug")
    }

    val query: String? get() {
        return getParameter("q")
    }

    val fragment: String? get() {
        return getParameter("fragment")
    }

    // Unchecked cast; a value of the wrong type fails at the caller
    private fun <T> getParameter(name: String): T? =
        (if (params.containsKey(name)) params[name] else null) as T?

    val searchResult: SearchResultDeeplink get() {
        // A missing or null key becomes "". A present value that is not a String throws
        // ClassCastException here.
        return SearchResultDeeplink(
                (params["tag"] ?: "") as String,
                (params["experience"] ?: "") as String,
                (params["experience_id"] ?: "") as String,
                (params["city"] ?: "") as String,
                (params["tag-cloud"] ?: "") as String,
                (params["input_value"] ?: "") as String,
                (params["query"] ?: "") as String
        )
    }

    /**
     * Like the other nullable getters, this gives null when the key is absent.
     */
    val nearbyView: String? get() {
        return getParameter("nearby_view")
    }

    val nearbyLabel: String? get() {
        return getParameter("nearby_label")
    }

    val nearbyIdentifier: String? get() {
        return getParameter("nearby_identifier")
    }

    val location: String? get() {
        return getParameter("location")
    }
}
