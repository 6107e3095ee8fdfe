/*
 * Builds a fixed, ordered list of distance filter options, each an instance of a nested class that
 * only carries a key and a label.
 */
package nl.galralix.sdelements.component.input.mock

import nl.galralix.sdelements.component.input.interfaces.DistanceFilterOption

object DistanceFilterMockDataProvider {
    /**
     * Each call returns a new mutable list; the first key is "all" and the rest are kilometre
     * counts from 5 to 30 in steps of 5.
     */
    fun distanceFilterOptions(): ArrayList<DistanceFilterOption>{
        val list = ArrayList<DistanceFilterOption>()
        list.add(DistanceFilterOptionMockData("all", "Geen voorkeur"))
        list.add(DistanceFilterOptionMockData("5", "5 kilometer"))
        list.add(DistanceFilterOptionMockData("10", "10 kilometer"))
        list.add(DistanceFilterOptionMockData("15", "15 kilometer"))
        list.add(DistanceFilterOptionMockData("20", "20 kilometer"))
        list.add(DistanceFilterOptionMockData("25", "25 kilometer"))
        list.add(DistanceFilterOptionMockData("30", "30 kilometer"))

        return list
    }

    class DistanceFilterOptionMockData(override val key: String, override val label: String?): DistanceFilterOption {

    }
}
