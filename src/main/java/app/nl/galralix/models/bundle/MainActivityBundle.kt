/*
 * Carries launch options for the main screen. Every secondary constructor delegates to the primary
 * one, mostly with nulls, and then sets the privately writable fields it covers. Only tagCloud,
 * url and notification take part in the data-class equals, hashCode, toString and copy, so the
 * other fields are left out of them.
 */
package app.nl.galralix.models.bundle

import app.nl.galralix.features.search.models.search.SearchResultDeeplink
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.PushNotification

data class MainActivityBundle(
    val tagCloud: String? = null,
    val url: String? = null,
    val notification: PushNotification?

) {
    var query: String? = null
        private set
    var inspirationCategorySlug: String? = null
    var nearbyLabel: String? = null
    var mustRefresh: Boolean? = null
        private set
    var nearbyIdentifier: String? = null
    var searchResultDeeplink: SearchResultDeeplink? = null
        private set
    lateinit var goToTab: String
        private set
    var tagCloudViewType: String? = null
    var city: CityResource? = null
        private set
    var cities: ArrayList<CityResource> = arrayListOf()
        private set
    var goToView: String = ""
        private set

    /**
     * Gives goToTab a value before any secondary constructor body runs, so reading it never
     * throws, even when a constructor leaves it unset.
     */
    init {
        goToTab = ""
    }

    constructor (
        cities: ArrayList<CityResource>? = null,
        goToTab: String = ""
    ) : this(null, null, null) {
        // A null cities argument becomes an empty list, which keeps the field non-null.
        this.cities = cities ?: arrayListOf()
        this.goToTab = goToTab
    }

    constructor (
        goToTab: String = ""
    ) : this(null, null, null) {
        this.goToTab = goToTab
    }

    constructor (
        goToTab: String = "",
        refresh: Boolean = false
    ) : this(null, null, null) {
        this.goToTab = goToTab
        this.mustRefresh = refresh
    }

    constructor (
        goToTab: String = "",
        city: CityResource?
    ) : this(null, null, null) {
        this.goToTab = goToTab
        this.city = city
    }

    constructor(
        tagCloud: String? = null,
        goToTab: String = "",
        goToView: String?,
        city: CityResource?
    ) : this(tagCloud, null, null) {
        this.goToTab = goToTab
        // A null goToView is stored as an empty string, matching the field's default.
        this.goToView = goToView ?: ""
        this.city = city
    }

    constructor (
        tagCloud: String? = null,
        url: String? = null,
        notification: PushNotification? = null,
        refresh: Boolean? = false
    ) : this(tagCloud, url, notification) {
        // Passing null here leaves mustRefresh null, while the default gives false.
        mustRefresh = refresh
    }

    constructor (
        tagCloud: String? = null,
        url: String? = null,
        notification: PushNotification?,
        query: String?
    ) : this(tagCloud, url, notification) {
        this.query = query
    }
}
