package app.nl.galralix.services

import android.net.Uri
import android.webkit.URLUtil
import app.nl.galralix.utils.preference.ApplicationPreference

object ApiHostService {
    private const val customHostSuffix = "-api.test.dealapp.example"
    private const val liveHost = "api.dealapp.example"

    /**
     * System property with one base URL, e.g. "http://127.0.0.1:8080/", that every host of the app
     * is pointed at (a local API replacement). Without it the hosts stay as they are.
     */
    const val API_URL_PROPERTY = "galralix.api.url"

    val apiURLOverride: String?
        get() = System.getProperty(API_URL_PROPERTY)?.takeIf { it.isNotBlank() }

    val baseURLString: String
        get() {
            return apiURLOverride ?: "https://${host}"
        }

    /**
     * Moves url to the host of the API URL override, keeping its path, e.g.
     * "https://images.example/img/a.png" becomes "http://127.0.0.1:8080/img/a.png". Without the
     * override, or for a null url, url is returned as it is.
     */
    @JvmStatic
    fun redirect(url: String?): String? {
        val override = apiURLOverride ?: return url
        if (url == null) return null
        val target = Uri.parse(override)
        val original = Uri.parse(url)
        val path = (target.encodedPath ?: "").trimEnd('/') + (original.encodedPath ?: "")
        return original.buildUpon()
            .scheme(target.scheme)
            .encodedAuthority(target.encodedAuthority)
            .encodedPath(path)
            .build()
            .toString()
    }
    private val host: String
        get() {
            return customHost ?: liveHost
        }
    private val customHost: String?
        get() {
            // A stored prefix "qa" gives "qa-api.test.dealapp.example". With no stored prefix,
            // host falls back to the live host.
            return getCustomDomainPrefix()?.let { "${it}$customHostSuffix" }
        }
    val hasCustomHost: Boolean
        get() {
            return customHost != null
        }
    fun getCustomDomainPrefix(): String? {
        return ApplicationPreference.getInstance()
            .getString("custom_domain_prefix")
    }

    var showNodeNotAvailableMessage: Boolean = true

    @Throws(InvalidUrlException::class)
    fun setCustomHost(domainPrefix: String) {
        var mDomainPrefix = domainPrefix
        // Checks emptiness with spaces removed and compares the raw input. Returning early here
        // leaves the change flag untouched.
        if (domainPrefix.replace(" ", "").isEmpty() || domainPrefix == getCustomDomainPrefix()) {
            return
        }

        // Spaces are stripped before validation, so the value checked is the value stored.
        if (mDomainPrefix.contains(" ")) {
            mDomainPrefix = mDomainPrefix.replace(" ", "")
        }

        if (!URLUtil.isValidUrl("https://${mDomainPrefix}$customHostSuffix")) {
            throw InvalidUrlException()
        }

        ApplicationPreference.getInstance().setValue(
            "custom_domain_prefix",
            mDomainPrefix
        )
        ApplicationPreference.getInstance().setValue("custom_environment_key_changed", true)
    }

    fun clearCustomHost() {
        // Nothing is stored, so there is nothing to remove and no change is flagged.
        if (!hasCustomHost) {
            return
        }
        ApplicationPreference.getInstance().remove("custom_domain_prefix")
        ApplicationPreference.getInstance().setValue("custom_environment_key_changed", true)
    }

    fun disableNodeNotAvailableMessage() {
        showNodeNotAvailableMessage = false
    }

    class InvalidUrlException : Exception()
}
