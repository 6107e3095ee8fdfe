/*
 * Holds two endpoint strings that Gson reads from the recently-visited and track-recently-visited
 * keys; each stays null when its key is absent.
 */
package app.nl.galralix.features.personalization.model

import com.google.gson.annotations.SerializedName

data class PersonalizationEndpoints(

    @SerializedName("recently-visited")
    private val _recentlyVisited: String? = null,

    @SerializedName("track-recently-visited")
    private val _trackRecentlyVisited: String? = null

    ) {

    val recentlyVisited: String? get() {
        return this._recentlyVisited
    }

    val trackRecentlyVisited: String? get() {
        return this._trackRecentlyVisited
    }
}
