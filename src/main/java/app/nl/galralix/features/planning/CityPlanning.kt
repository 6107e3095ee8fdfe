/*
 * Keeps one shared map of planning items grouped by string key and returns the PlanningDeal items
 * stored under a given key.
 */
package app.nl.galralix.features.planning

import app.nl.galralix.interfaces.PlanningHelper
import app.nl.galralix.models.resources.PlanningItem
import app.nl.galralix.models.resources.planning.PlanningDeal

object CityPlanning : PlanningHelper {
    var mPlanningItemsMap: LinkedHashMap<String, ArrayList<PlanningItem>> = LinkedHashMap()


    fun filterPlanningsDeal(tagCloudName: String?): ArrayList<PlanningDeal> {

        val planningsTemp = ArrayList<PlanningDeal>()

        // A null or empty name skips the scan and yields an empty list.
        if(tagCloudName != null && tagCloudName != ""){
            for (dicPlanning in mPlanningItemsMap) {
                // Map keys are unique, so at most one entry matches.
                if(dicPlanning.key == tagCloudName){
                    for (planningItem in dicPlanning.value){
                        // Items of any other PlanningItem type are left out.
                        if(planningItem is PlanningDeal){
                            planningsTemp.add(planningItem)
                        }
                    }
                }
            }
        }

        // A new list is built on every call.
        return planningsTemp
    }
}
