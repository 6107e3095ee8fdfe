/*
 * A closed set of row kinds for the planning deal list: each subclass wraps one resource, such as
 * a banner, a deal, an empty-state type or a search configuration, and the list functions in this
 * package reorder or insert rows by matching on the subclass.
 */
package app.nl.galralix.features.planning

import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItemHome
import app.nl.galralix.models.resources.PlanningItem
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.models.resources.planning.banner.CardBanner
import app.nl.galralix.models.resources.planning.banner.HeaderBanner
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration
import app.nl.galralix.models.resources.planning.tag.TagCloudCategory
import app.nl.galralix.utils.EmptyStateType

sealed class DealItem {
  class HeaderBannerItem(val headerBanner: HeaderBanner) : DealItem()
  class CardBannerItem(val cardBanner: CardBanner) : DealItem()
  class Deal(val planningDeal: PlanningDeal) : DealItem()
  class EmptyState(val type: EmptyStateType) : DealItem()
  class TweakWise(val searchDeal: PlanningItem) : DealItem()
  class TagCloudCategories(val tagCloudCategories: ArrayList<TagCloudCategory>) : DealItem()
  class PersonalizationPlanningItem(val personalizationPlanningItemHome: PersonalizationPlanningItemHome) : DealItem()
  class SearchDealConfiguration(val searchDealsConfiguration: SearchDealsConfiguration) : DealItem()
  /**
   * Holds no data, so one shared instance stands for every filter button row.
   */
  object FilterButton : DealItem()
}
