package app.nl.galralix.services

import android.webkit.URLUtil
import app.nl.galralix.utils.preference.ApplicationPreference

object ApiHostService {
    private const val customHostSuffix = "-api.test.dealapp.example"
    private const val liveHost = "api.dealapp.example"
    val baseURLString: String
        get() {
            return "https://${host}"
        }
    private val host: String
        get() {
            return customHost ?: liveHost
        }
    private val customHost: String?
        get() {
            // A stored prefix "qa" gives "qa-api.test.dealapp.example". With no stored prefix,
            // host falls back to the live host.
            return customDomainPrefix?.let { "${it}$customHostSuffix" }
        }
    val hasCustomHost: Boolean
        get() {
            return customHost != null
        }
    val customDomainPrefix: String?
        get() {
            return ApplicationPreference.getInstance()
                .getString("custom_domain_prefix")
        }

    var showNodeNotAvailableMessage: Boolean = true

    @Throws(InvalidUrlException::class)
    fun setCustomHost(domainPrefix: String) {
        var mDomainPrefix = domainPrefix
        // Compares the raw input before spaces are removed. Returning early here leaves the change
        // flag untouched.
        if (domainPrefix.isEmpty() || domainPrefix == customDomainPrefix) {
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
