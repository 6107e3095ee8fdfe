/*
 * Wraps a filter response: a badge, the filters to apply, and a flag that says whether a search
 * call should run. The JSON values land in private fields and are read through read-only
 * properties.
 */
package app.nl.galralix.features.filters.model

import app.nl.galralix.models.resources.planning.badge.Badge
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterCriteriaResponse(
        @SerializedName("badge")
        private val _badge: Badge? = null,
        @SerializedName("filters")
        private val _filters: FilterCriteria? = null,
        @SerializedName("execute_search_call")
        private val _executeSearchCall: Boolean = false
) : Serializable {
    val badge: Badge?
        get() = _badge

    val filters: FilterCriteria?
        get() = _filters

    val shouldExecuteSearchCall: Boolean
        get() = _executeSearchCall
}
