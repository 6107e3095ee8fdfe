/*
 * Lets implementers read and replace the personalization view model held by the PlanningService
 * singleton, so all implementers share one instance, which may be null.
 */
package app.nl.galralix.interfaces

import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.services.PlanningService

interface PlanningHelper: GlobalContext {

    var personalizationViewModel: PersonalizationRecentlyVisitedViewModel?
        get() = PlanningService.getInstance().personalizationViewModel
        set(value) { PlanningService.getInstance().personalizationViewModel = value }
}
