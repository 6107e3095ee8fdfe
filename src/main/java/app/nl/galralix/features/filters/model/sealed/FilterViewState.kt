/*
 * Lists the filter screen states: loading, empty, or filters made of a list of composables to
 * draw.
 */
package app.nl.galralix.features.filters.model.sealed

import androidx.compose.runtime.Composable

import app.nl.galralix.interfaces.LocaleHelper

sealed class FilterViewState : LocaleHelper {
    object Loader : FilterViewState()
    object EmptyState : FilterViewState() {
        /**
         * Object properties are computed once, when the object is first used, so these texts are
         * not fetched again later.
         */
        val caption = getTranslation("36079.App_FilterHomeEmptyStateCaption")
        val button = getTranslation("36080.App_FilterHomeEmptyStateButton")
    }

    class Filters(val components: ArrayList<@Composable () -> Unit>) : FilterViewState()
}
