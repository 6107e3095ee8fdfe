/*
 * Keeps one cached settings object in a process-wide singleton and answers endpoint, section and
 * loaded-state queries from it. fetchSettings replaces the cache with the repository's result
 * before it runs the caller's callback, and syncRecentlyVisited relies on that order to fetch
 * first when nothing is cached.
 */
package app.nl.galralix.features.personalization.service

import app.nl.galralix.features.personalization.model.PersonalizationSettings
import app.nl.galralix.features.personalization.model.PersonalizationViewType
import app.nl.galralix.features.personalization.repository.PersonalizationRepository

object PersonalizationService {
    val PLACEHOLDER_AMOUNT = 7
    private var settings: PersonalizationSettings? = null

    val recentlyVisitedEndpoint: String?
        get() {
            return settings?.endpoints?.recentlyVisited
        }

    val hasSettings get() = settings != null

    fun resetSettings() {
        settings = null
    }

    fun fetchSettings(callback: () -> Unit) {
        PersonalizationRepository.getSettings { settingsModel ->
            settings = settingsModel
            callback.invoke()
        }
    }

    fun getSectionsForView(view: PersonalizationViewType): ArrayList<String> {
        // Yields an empty list when settings are unloaded or when no view's name equals view.type.
        val viewElement = settings?.views?.firstOrNull { it.name == view.type }
        return viewElement?.sections ?: ArrayList()
    }

    fun trackRecentlyVisited(
        unique: String,
        currentPersonalizationViewType: PersonalizationViewType,
        category: String
    ) {
        // Skips tracking without any signal while settings or the endpoint are absent; unlike
        // syncRecentlyVisited, it never fetches settings.
        settings?.endpoints?.trackRecentlyVisited?.let { endPoint ->
            PersonalizationRepository.trackRecentlyVisited(endPoint, unique, currentPersonalizationViewType.type, category)
        }
    }

    fun syncRecentlyVisited(callback: () -> Unit) {
        if (!hasSettings) {
            fetchSettings {
                PersonalizationRepository.syncRecentlyVisited(callback)
            }
        } else {
            PersonalizationRepository.syncRecentlyVisited(callback)
        }
    }
}
