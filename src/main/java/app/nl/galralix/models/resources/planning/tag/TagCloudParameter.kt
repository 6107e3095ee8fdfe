/*
 * Holds a tag cloud entry's parameters as Gson reads them from JSON. Each public getter turns a
 * null field into an empty string or a default-built object.
 */
package app.nl.galralix.models.resources.planning.tag

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TagCloudParameter(
    @SerializedName("search_configuration")
    private val _searchDealsConfiguration: SearchDealsConfiguration? = null,
    @SerializedName("sort_by")
    private val _sortBy: String? = null,
    @SerializedName("url")
    private val _url: String? = null,
    @SerializedName("deeplink")
    private val _deeplink: DeepLink? = null,
    @SerializedName("target")
    private val _target: String? = null
) : Serializable {

    /**
     * When the field is null, each read builds a new SearchDealsConfiguration, so two reads give
     * different instances. The deepLink getter below works the same way.
     */
    val searchDealsConfiguration: SearchDealsConfiguration
        get() = _searchDealsConfiguration ?: SearchDealsConfiguration()

    val sortBy: String
        get() = _sortBy ?: ""

    val url: String
        get() = _url ?: ""

    val target: String
        get() = _target ?: ""

    val deepLink: DeepLink
        get() = _deeplink ?: DeepLink()
}
