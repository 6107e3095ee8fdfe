/*
 * Gson maps the JSON strings "navigate" and "search" onto these two actions.
 */
package app.nl.galralix.features.search.models.search

import com.google.gson.annotations.SerializedName

enum class Action {
    @SerializedName("navigate")
    NAVIGATE,

    @SerializedName("search")
    SEARCH,
}
