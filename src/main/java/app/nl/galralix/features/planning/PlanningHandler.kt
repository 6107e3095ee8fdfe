/*
 * Rewrites a planning row list in three separate steps: inserting a personalization carousel,
 * reordering banners for the popular tag and prepending a search-configuration row. The carousel
 * and search steps always return a fresh copy of the input list. sortBanners returns its input
 * unchanged for any other tag. The singleton keeps the last carousel item between calls and
 * unregisters it before making the next one.
 */
package app.nl.galralix.features.planning

import app.nl.galralix.features.personalization.model.PersonalizationIndex
import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItemHome
import app.nl.galralix.features.personalization.service.PersonalizationService
import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.models.resources.planning.tag.TagCloudCategory

object PlanningHandler {

  private var personalizationPlanningItemHome: PersonalizationPlanningItemHome? = null

  fun addPersonalizationCarousels(dealList: ArrayList<DealItem>,
                                  personalizationViewModel: PersonalizationRecentlyVisitedViewModel?
  ): ArrayList<DealItem> {
    val resultList = ArrayList<DealItem>()
    resultList.addAll(dealList)

    if (personalizationViewModel != null) {
      // Unregisters the carousel made by the previous call before replacing it, even when the new
      // one is then not inserted.
      personalizationPlanningItemHome?.unregisterBusProvider()
      personalizationPlanningItemHome = PersonalizationPlanningItemHome(personalizationViewModel)

      // Only insert the carousel item when the view type has sections
      val viewType = personalizationViewModel.viewType
      if (viewType != null && PersonalizationService.getSectionsForView(viewType).isNotEmpty()) {
        // Clamped to the list size so the insert never goes out of range; with positionIndex 3 and
        // two rows, the carousel goes at index 2, the end.
        val insertPosition =
          if (dealList.size >= PersonalizationIndex.positionIndex)
            PersonalizationIndex.positionIndex else dealList.size

        personalizationPlanningItemHome?.let {
          resultList.add(insertPosition, DealItem.PersonalizationPlanningItem(it))
        }
      }
    }

    return resultList
  }

  fun sortBanners(dealList: ArrayList<DealItem>, tagCloud: TagCloudCategory): ArrayList<DealItem> {
    val resultList = ArrayList<DealItem>()

    if (tagCloud.name == "popular") {
      val headers = dealList.filterIsInstance<DealItem.HeaderBannerItem>()
      val cards = dealList.filterIsInstance<DealItem.CardBannerItem>()
          .sortedBy { it.cardBanner.index }
      val deals = dealList.filterIsInstance<DealItem.Deal>()

      val items: ArrayList<DealItem> = ArrayList()
      items.addAll(headers)
      items.addAll(deals)
      items.addAll(cards)

      // Card banners go to their own index; those past the end are dropped
      items.forEach {
        if (it is DealItem.CardBannerItem) {
          // Cards come after all headers and deals, in ascending index, so each index is checked
          // against the list built so far; with four rows, cards at 1 and 6 give the first at 1
          // and the second dropped, as the list then has five rows.
          if (it.cardBanner.index < resultList.size) {
            resultList.add(it.cardBanner.index, it)
          }

        } else {
          resultList.add(it)
        }
      }
    } else {
      return dealList
    }

    return resultList
  }

  fun addSearchSectionByTagCloud(
    dealList: ArrayList<DealItem>,
    tagCloudCategory: TagCloudCategory
  ): ArrayList<DealItem> {
    val resultList = ArrayList<DealItem>()
    resultList.addAll(dealList)
    val searchDealsConfiguration = tagCloudCategory.type.params.searchDealsConfiguration

    if (searchDealsConfiguration.active) {
      // Index 0 puts the search row above every other row.
      resultList.add(0, DealItem.SearchDealConfiguration(searchDealsConfiguration))
    }

    return resultList
  }
}
