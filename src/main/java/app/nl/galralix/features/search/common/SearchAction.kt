/*
 * Three kinds of search input that can be handed on: a full query, a picked suggestion, or an
 * experience URL.
 */
package app.nl.galralix.features.search.common

sealed class SearchAction{
    class Query(val query: app.nl.galralix.features.search.models.search.Query) : SearchAction()
    class Suggestion(val suggestion: app.nl.galralix.features.search.models.tweakwise.Suggestion) : SearchAction()
    class Experience(val url: String) : SearchAction()
}
