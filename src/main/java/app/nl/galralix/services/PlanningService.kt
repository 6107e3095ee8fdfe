/*
 * Process-wide holder for the most recently loaded planning, banner, personalization and tag-cloud
 * data. A single instance is created eagerly in the companion and returned by getInstance, so
 * every caller reads and writes the same mutable fields. Each field is null until something
 * assigns it.
 */
package app.nl.galralix.services

import app.nl.galralix.features.personalization.model.PersonalizationResponse
import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.models.resources.planning.PlanningResponse
import app.nl.galralix.models.resources.planning.banner.BannerResponse
import app.nl.galralix.models.resources.planning.tag.TagCloudResponse

class PlanningService {
    var planningResponse: PlanningResponse? = null
    var bannerResponse: BannerResponse? = null
    var personalizationViewModel: PersonalizationRecentlyVisitedViewModel? = null
    var personalizationResponse: PersonalizationResponse? = null
    var tagCloudResponse: TagCloudResponse? = null

    companion object {
        private val instance: PlanningService = PlanningService()

        fun getInstance(): PlanningService = instance
    }
}
