/*
 * Models one Gson-parsed search suggestion: its matched text, an icon name, and an action enum
 * picked by the JSON strings navigate or search. The nested Params and Url types hold a navigate
 * id and an absolute link, which default to 0 or an empty string when absent.
 */
package app.nl.galralix.features.search.models.tweakwise

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Suggestion(
    @SerializedName("action") private var _action: Action? = null,
    @SerializedName("icon") private var _icon: String? = null,
    @SerializedName("match") private var _match: String? = null) : Serializable {

    val match: String
        get() {
            return _match ?: ""
        }

    /**
     * Unlike the other getters, this one stays nullable, so a missing action reaches callers as
     * null.
     */
    val action: Action?
        get() {
            return _action
        }

    val icon: String
        get() {
            return _icon ?: ""
        }

    data class Params(
        @SerializedName("navigate_id") private var _navigateId: Int? = null
    ) : Serializable {

        val navigateId: Int
            get() {
                return _navigateId ?: 0
            }

    }

    data class Url(@SerializedName("absolute") private var _absolute: String? = null) : Serializable {
        val absolute: String
            get() {
                return _absolute ?: ""
            }
    }

    enum class Action {
        @SerializedName("navigate") NAVIGATE,
        @SerializedName("search") SEARCH,
    }

    enum class PredictionIcon(val value: String) {
        @SerializedName("location_on") LOCATION("location_on"),
        @SerializedName("search") SEARCH("search"),
        @SerializedName("store") STORE("store")
    }
}
