/*
 * Keeps the app's locale in preferences and a Realm cache of server translations for that locale
 * in step with it. updateLocale saves a new key, can push it to the logged-in member, then runs
 * updateLanguage. updateLanguage drops cached country data, registers the device token, requests
 * settings and refreshes translations. A shared lock flag makes handleContentLanguage ignore
 * server language hints until that refresh completes. updateTranslations downloads only when the
 * stored modification stamp is empty or differs from the server's, and writes the result in an
 * async Realm transaction. Lookups read the current locale's rows, fill {{key|name=value}}
 * placeholders and derive Locale objects from the dash-separated preference string.
 */
package app.nl.galralix.utils.localehandler

import app.nl.galralix.Application
import app.nl.galralix.extension.getTranslationKey
import app.nl.galralix.models.requests.MemberRequest
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.RealmLanguage
import app.nl.galralix.models.resources.RealmTranslation
import app.nl.galralix.models.resources.TranslationResponseResource
import app.nl.galralix.models.resources.login.MemberResource
import app.nl.galralix.services.LoginManager
import app.nl.galralix.services.RequestManager
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.UpdateTranslationsHandler
import app.nl.galralix.utils.localehandler.constants.LocaleConstant
import app.nl.galralix.utils.localehandler.extension.extractCountry
import app.nl.galralix.utils.localehandler.extension.isValidLocale
import app.nl.galralix.utils.localehandler.interfaces.TranslationFetchCallback
import app.nl.galralix.utils.localehandler.models.Extras
import app.nl.galralix.utils.preference.ApplicationPreference
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Case
import io.realm.Realm
import io.realm.exceptions.RealmFileException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Response

/**
 * Callers get the single instance from getInstance in the companion; the update lock lives there
 * too, so it is not tied to one instance.
 */
class LocaleHandler {

    /**
     * Holds the raw "locale" preference, which is null until a locale has been saved; updateLocale
     * reads that null as the initial load.
     */
    val localeKeyString: String?
        get() = ApplicationPreference.getInstance().getString("locale")

    /**
     * Defaults to true when the preference was never written; flushTranslations sets it to false
     * once it has cleared the Realm tables.
     */
    var shouldFlushTranslations: Boolean
        get() = ApplicationPreference.getInstance().getBoolean("should_flush_translations", true)
        set(value) {
            ApplicationPreference.getInstance().setValue("should_flush_translations", value)
        }

    /**
     * Fired after the translations for a changed locale finish loading, but not when the change is
     * the very first locale saved.
     */
    var didUpdateLocale: (() -> Unit)? = null

    /**
     * Always stored with dashes, so "nl_NL" is saved as "nl-NL".
     */
    private fun saveLocale(localeString: String) {
        ApplicationPreference.getInstance().setValue("locale", localeString.replaceUnderscoreForDash())
    }

    /**
     * Ignores null or empty values, and any value that arrives while an update is still running.
     * The lock is set in updateLocale and released in updateLanguage's translation handler.
     */
    fun handleContentLanguage(contentLanguage : String?)
    {
        if(!isUpdateLocaleLocked) {
            if (!contentLanguage.isNullOrEmpty()) {
                updateLocale(contentLanguage)
            }
        }
    }

    /**
     * completion gets true when the key differed and the whole chain ran, and false when nothing
     * changed. Example: stored "nl-NL" and key "nl_NL" compare equal, so nothing is saved and
     * completion(false) runs.
     */
    fun updateLocale(key: String, updateMember: Boolean = true, completion: ((Boolean) -> Unit)? = null) {
        // Must be read before saveLocale, because after saving the preference is no longer null.
        val isInitialLoad = localeKeyString == null

        // The stored value has dashes, so the key is compared in the same dash form.
        if (key.replaceUnderscoreForDash() != localeKeyString) {
            // Set before any network work so that Content-Language headers from the requests below
            // cannot start a second update.
            isUpdateLocaleLocked = true
            saveLocale(key)

            if(updateMember)
            {
                // The boolean result of the member update is ignored; the language refresh runs
                // whether or not the server accepted the new locale.
                updateMemberIfNeeded(key) {
                    updateLanguage(isInitialLoad) {
                        completion?.invoke(true)
                    }
                }
            }
            else
            {
                updateLanguage(isInitialLoad) {
                    completion?.invoke(true)
                }
            }
        } else {
            completion?.invoke(false)
        }
    }

    /**
     * Clears four cached country entries and their timestamps, then re-registers the device token
     * and requests settings. The lock is released, and didUpdateLocale fired, only once
     * updateTranslations reports completion.
     */
    private fun updateLanguage(isInitialLoad: Boolean, completion: () -> Unit) {
        Application.clear("country_codes")
        Application.clear("country")
        Application.clear("country_codes_timestamp")
        Application.clear("country_timestamp")

        registerDeviceToken()
        RequestManager.getInstance().getGalraLixSettings()

        updateTranslations(handler = UpdateTranslationsHandler{
            isUpdateLocaleLocked = false

            // The first locale ever saved is not a "change", so listeners are not notified for it.
            if (!isInitialLoad) {
                didUpdateLocale?.invoke()
            }

            completion()
        })
    }

    /**
     * Does nothing unless both a selected city and a stored device token exist.
     */
    private fun registerDeviceToken()
    {
        val city = Application.getModelObject("selectedCity", CityResource::class.java)
        val deviceToken = Application.getString("deviceToken")

        if(city != null && deviceToken != null)
        {
            LoginManager.getInstance().registerDeviceToken(deviceToken, city)
        }
    }

    /**
     * Reports true for any server response, even one without a body, and updates the token only
     * when a body arrives. It reports false when no one is logged in, when there is no member, or
     * when the request fails.
     */
    private fun updateMemberIfNeeded(appLocaleKey: String, completion: (Boolean) -> Unit) {
        val isLoggedIn = LoginManager.getInstance().isLoggedIn

        if (!isLoggedIn) {
            completion(false)
            return
        }

        val member = LoginManager.getInstance().member

        if (member != null) {
            // Sends the key as received, not converted to the dash form used in preferences.
            RestService.getSDEndPoint().updateMember(member.unique, MemberRequest(appLocaleKey, true)).enqueue(object : retrofit2.Callback<MemberResource> {
                override fun onResponse(call: Call<MemberResource>, response: Response<MemberResource>) {
                    val memberResource = response.body()

                    if (memberResource != null) {
                        LoginManager.getInstance().updateToken(memberResource.token)
                    }

                    completion(true)
                }

                override fun onFailure(call: Call<MemberResource>, t: Throwable) {
                    completion(false)
                }
            })
        } else {
            completion(false)
        }
    }

    /**
     * When forced is true the stored stamp is not read, so it stays "" and everything is
     * downloaded. Each outcome handled below calls handler?.onCompletion: no fetch needed, empty
     * body, network failure, Realm file error, and transaction success or error.
     */
    fun updateTranslations(forced: Boolean = false, handler: UpdateTranslationsHandler<Void?>? = null) {
        // Realm rows use underscores, so a saved "nl-NL" is queried as "nl_NL".
        val localeString = getCurrentRealmLocale()
        var lastModification = ""

        if (!forced) {
            try {
                // When no language row exists for this locale, or the Realm file cannot be opened,
                // the stamp stays "" and a fetch is forced.
                Realm.getDefaultInstance().use { realm ->
                    lastModification = realm.where(RealmLanguage::class.java)
                        .equalTo("locale", localeString)
                        .findFirst()
                        ?.modified ?: ""
                }
            } catch (e: RealmFileException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // A val copy so the callback sends exactly the stamp read here.
        val finalLastModification = lastModification

        shouldFetchTranslations(lastModification, object : TranslationFetchCallback<Boolean> {

            override fun onSuccess(shouldFetch: Boolean) {
                if (shouldFetch) {
                    // Sends the stored stamp with the same category list used in
                    // shouldFetchTranslations.
                    RestService.getSDEndPoint().getTranslations(
                        finalLastModification,
                        "App,Api,Reviews,Print,Reservations,LastMinuteDine,Account,Forms,Loyalty,RockPaperScissors,DynamicBanner",
                        null,
                        null
                    ).enqueue(object : retrofit2.Callback<TranslationResponseResource> {
                        override fun onResponse(
                            call: Call<TranslationResponseResource>,
                            response: Response<TranslationResponseResource>
                        ) {
                            // A response without a body, such as an HTTP error, completes without
                            // touching Realm.
                            if (response.body() == null) {
                                handler?.onCompletion()
                                return
                            }

                            try {
                                // One language row holds the server's new stamp, and every
                                // translation row built below points to it.
                                Realm.getDefaultInstance().use { realm ->
                                    val realmLanguage =
                                        RealmLanguage(
                                            localeString,
                                            response.body()!!.lastModification
                                        )
                                    val realmTranslations: MutableList<RealmTranslation> =
                                        ArrayList()

                                    for (entry in response.body()!!.translations.entries) {
                                        // Keys are mapped through getTranslationKey, and the raw
                                        // key is kept when that returns null.
                                        var name = entry.key as String

                                        val key = name.getTranslationKey()
                                        if(key != null)
                                        {
                                            name = key
                                        }

                                        val translation = entry.value as String

                                        // Entries whose value only repeats the key, or is empty,
                                        // are not stored. Because nothing is deleted here, an
                                        // earlier row for such a key stays in Realm.
                                        if(name == translation)
                                        {
                                            continue
                                        }

                                        if(translation.isEmpty())
                                        {
                                            continue
                                        }

                                        val realmTranslation =
                                            RealmTranslation(name, translation, realmLanguage)

                                        realmTranslations.add(realmTranslation)
                                    }

                                    // Writes run off the calling thread; the handler fires when
                                    // the transaction succeeds or fails.
                                    realm.executeTransactionAsync(
                                        { r ->
                                            r.insertOrUpdate(realmLanguage)
                                            r.insertOrUpdate(realmTranslations)
                                        },
                                        {
                                            // Notify completion when the transaction is successful
                                            handler?.onCompletion()
                                        },
                                        {
                                            // A failed write also just completes, so callers
                                            // cannot tell it apart from success.
                                            handler?.onCompletion()
                                        }
                                    )
                                }
                            } catch (e: RealmFileException) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                handler?.onCompletion()
                            }
                        }

                        override fun onFailure(call: Call<TranslationResponseResource>, t: Throwable) {
                            handler?.onCompletion()
                        }
                    })
                } else {
                    handler?.onCompletion()
                }
            }
        })
    }

    /**
     * An empty stamp answers true at once, without a request. Otherwise it asks the server with an
     * empty stamp and the arguments 1 and "desc", and answers true only if the returned
     * lastModification is non-null and differs. Example: stored "A", server "B" gives true; a
     * failure, an empty body or the same stamp gives false.
     */
    private fun shouldFetchTranslations(lastModification: String?, handler: TranslationFetchCallback<Boolean>) {
        if (lastModification != null && lastModification.isEmpty()) {
            handler.onSuccess(true)
            return
        }

        RestService.getSDEndPoint()
            .getTranslations(
                "",
                "App,Api,Reviews,Print,Reservations,LastMinuteDine,Account,Forms,Loyalty,RockPaperScissors,DynamicBanner",
                1, "desc"
            )
            .enqueue(object : retrofit2.Callback<TranslationResponseResource?> {
                override fun onResponse(
                    call: Call<TranslationResponseResource?>,
                    response: Response<TranslationResponseResource?>
                ) {
                    if (response.body() != null) {
                        val translationResponseResource = response.body()

                        if (translationResponseResource != null && translationResponseResource.lastModification != null &&
                            translationResponseResource.lastModification != lastModification
                        ) {
                            handler.onSuccess(true)
                            return // Early return to prevent calling `onSuccess(false)` below
                        }
                    }

                    handler.onSuccess(false)
                }

                override fun onFailure(call: Call<TranslationResponseResource?>, t: Throwable) {
                    handler.onSuccess(false)
                }
            })
    }

    /**
     * Runs on a new thread because executeTransaction blocks. It deletes the translation and
     * language rows of every locale, so the next updateTranslations finds no stamp and downloads
     * everything. The handler is called on that background thread.
     */
    fun flushTranslations(handler: UpdateTranslationsHandler<Void>? = null) {
        Thread {
            Realm.getDefaultInstance().use { instance ->
                instance.executeTransaction { realm ->
                    realm.delete(RealmTranslation::class.java)
                    realm.delete(RealmLanguage::class.java)
                }
            }
            shouldFlushTranslations = false
            handler?.onCompletion()
        }.start()
    }

    /**
     * The lookup ignores case and only matches rows of the current locale. On a miss or a Realm
     * file error it returns uniqueKey itself, not the mapped key, so "App.Title" with no row
     * yields "App.Title".
     */
    fun getTranslation(uniqueKey: String): String {
        val key = uniqueKey.getTranslationKey() ?: uniqueKey

        return try {
            Realm.getDefaultInstance().use { realm ->
                val realmTranslation = realm.where(RealmTranslation::class.java)
                    .equalTo("key", key, Case.INSENSITIVE)
                    .equalTo("language.locale", getCurrentRealmLocale())
                    .findFirst()

                realmTranslation?.translation ?: uniqueKey
            }
        } catch (e: RealmFileException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            uniqueKey
        }
    }

    /**
     * Falls back to "NL" when the saved locale fails isValidLocale.
     */
    fun getCountry(): String {
        val currentLocale = currentSDLocale

        return if (currentLocale.isValidLocale()) {
            currentLocale.extractCountry()
        } else "NL"

    }

    /**
     * "BE" and "FR" share code 1, and any country not listed maps to 0, the same as "NL".
     */
    fun getCountryCode(): Int {
        return when (getCountry()) {
            "NL" -> 0
            "BE" -> 1
            "FR" -> 1
            "DE" -> 2
            "EN" -> 4
            else -> 0
        }
    }

    /**
     * Only the first {{...}} match is handled. Example: "Hi {{App.greeting|name=Ann}}" looks up
     * App.greeting; if that is "Hello :name", the result is "Hi Hello Ann". Null text returns "".
     */
    fun getFilteredTranslation(text: String?, dateFormat: String?): String {
        var dateFormat = dateFormat

        if (dateFormat == null) {
            // This name only has an effect if LocaleConstant.datePatterns has an entry for it;
            // otherwise date parameters are left as they are.
            dateFormat = "shortDateLongDay"
        }

        var returnText = ""

        if (text != null) {
            // Greedy and without DOTALL, so on one line with two placeholders the match runs from
            // the first "{{" to the last "}}".
            val pattern = Pattern.compile("\\{\\{(.*)\\}\\}")
            val matcher = pattern.matcher(text)

            if (matcher.find()) {
                val filterString = matcher.group(1)

                if (filterString != null) {
                    if (filterString.contains("|")) { // Translation definition with filter parameters
                        val params =
                            filterString.split("|")

                        // The segment before the first "|" is the translation key, and the
                        // template is its translation.
                        var value = getTranslation(params[0])

                        for (param in params.drop(1)) {
                            // A segment is split on every "=". If any piece equals "start" or
                            // "date", the second piece is parsed with apiDateFormat_US and
                            // reformatted for the current locale. A parse failure keeps the raw
                            // text.
                            val split =
                                param.split("=")
                                    .toTypedArray()

                            // A "start" or "date" segment is reformatted only when dateFormat
                            // has a pattern.
                            if ((split.contains("start") || split.contains("date")) && LocaleConstant.datePatterns.keys.contains(
                                    dateFormat
                                )
                            ) {
                                val sdf =
                                    SimpleDateFormat(
                                        LocaleConstant.datePatterns[dateFormat],
                                        locale
                                    )

                                val apiDateFormat = LocaleConstant.apiDateFormat_US

                                try {
                                    val formatted = sdf.format(apiDateFormat.parse(split[1])!!)
                                    split[1] = formatted
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                            }

                            // A segment without exactly one "=", such as "foo" or "a=b=c", wipes
                            // the value, and later segments then replace into an empty string. A
                            // value containing "." is translated before it is substituted for
                            // ":name".
                            if (split.size == 2) {
                                value = value.replace(
                                    ":%s".format(split[0]),
                                    if (split[1].contains(".")) getTranslation(split[1]) else split[1]
                                )
                            } else {
                                value = ""
                            }
                        }

                        // String.replace swaps every occurrence of the matched placeholder text,
                        // not just the first.
                        returnText = text.replace(matcher.group(0), value)
                    } else { // Translation definition
                        val key = matcher.group(1)
                        returnText = text.replace(matcher.group(0), getTranslation(key))
                    }
                } else {
                    returnText = text
                }
            } else {
                returnText = text
            }
        }

        return returnText
    }

    /**
     * Fills placeholders the same way as getFilteredTranslation, and also records each name with
     * the value it substituted. Null text gives "" with an empty map.
     */
    fun getFilteredTranslationWithExtras(text: String?, dateFormat: String?): Extras
    {
        var dateFormat = dateFormat

        if (dateFormat == null) {
            dateFormat = "shortDateLongDay"
        }

        val extras = HashMap<String, String>()

        var returnText = ""

        if (text != null) {
            val pattern = Pattern.compile("\\{\\{(.*)\\}\\}")
            val matcher = pattern.matcher(text)

            if (matcher.find()) {
                val filterString = matcher.group(1)

                if (filterString != null) {
                    if (filterString.contains("|")) { // Translation definition with filter parameters
                        val params =
                            filterString.split("|")

                        var value = getTranslation(params[0])

                        for (param in params.drop(1)) {
                            val split =
                                param.split("=")
                                    .toTypedArray()

                            if ((split.contains("start") || split.contains("date")) && LocaleConstant.datePatterns.keys.contains(
                                    dateFormat
                                )
                            ) {
                                val sdf =
                                    SimpleDateFormat(
                                        LocaleConstant.datePatterns[dateFormat],
                                        locale
                                    )

                                val apiDateFormat = LocaleConstant.apiDateFormat_US

                                try {
                                    val formatted = sdf.format(apiDateFormat.parse(split[1])!!)
                                    split[1] = formatted
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                            }

                            if (split.size == 2) {
                                if (split[1].contains(".")) {
                                    // For dotted values the map stores the translated text; for
                                    // date segments it stores the reformatted date.
                                    extras[split[0]] = getTranslation(split[1])
                                    value = value.replace(":%s".format(split[0]), getTranslation(split[1]))
                                } else {
                                    extras[split[0]] = split[1]
                                    value = value.replace(":%s".format(split[0]), split[1])
                                }
                            } else {
                                value = ""
                            }
                        }

                        returnText = text.replace(matcher.group(0), value)
                    } else { // Translation definition
                        val key = matcher.group(1)
                        returnText = text.replace(matcher.group(0), getTranslation(key))
                    }
                } else {
                    returnText = text
                }
            } else {
                returnText = text
            }
        }

        return Extras(returnText, extras)
    }

    /**
     * Uses LocaleConstant.nl_NL when no locale has been saved; values saved through saveLocale are
     * in dash form.
     */
    val currentSDLocale: String
        get() = ApplicationPreference.getInstance().getString("locale") ?: LocaleConstant.nl_NL

    private fun getCurrentRealmLocale(): String = currentSDLocale.replace("-", "_")

    /**
     * Example: "nl-NL" gives Locale("nl", "NL") and "nl" gives Locale("nl", ""); dropLastWhile
     * removes the empty piece after a trailing dash.
     */
    val locale: Locale
        get() {
            val localeString: String = currentSDLocale.replaceUnderscoreForDash()

            val components = localeString.split("-".toRegex()).dropLastWhile { it.isEmpty() }

            val languageCode = components.getOrElse(0) { "" }
            val countryCode = components.getOrElse(1) { "" }

            return Locale(languageCode, countryCode)
        }

    /**
     * Compared in dash form and ignoring case, so "en_EN" and "EN-en" both select DEFAULT_LOCALE.
     */
    val currencyLocale: Locale
        get() {
            return if (currentSDLocale.replaceUnderscoreForDash()
                    .equals(LocaleConstant.en_EN.replaceUnderscoreForDash(), ignoreCase = true)) {
                LocaleConstant.DEFAULT_LOCALE
            } else {
                locale
            }
        }

    /**
     * Returns the part before the first dash, for example "fr" from "fr-BE".
     */
    val languageKey: String
        get() {
            val key = currentSDLocale.replaceUnderscoreForDash()
            val code = key.split("-")

            return code.getOrElse(0) { "nl" }
        }

    private fun String.replaceUnderscoreForDash()  : String
    {
        return this.replace("_", "-")
    }


    /**
     * INSTANCE is created on the first getInstance call and reused after that.
     */
    companion object {
        private var INSTANCE: LocaleHandler? = null
        private var isUpdateLocaleLocked = false

        fun getInstance(): LocaleHandler {
            if (INSTANCE == null) {
                INSTANCE = LocaleHandler()
            }
            return INSTANCE!!
        }
    }
}
