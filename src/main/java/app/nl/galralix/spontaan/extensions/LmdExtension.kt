/*
 * Turns an LmdMapDealsResponse into the rows of a drawer list. The result is an outer list in
 * which each inner list is one row. retrieveAllMapDeals chooses which response sections appear and
 * in what order, and puts a header row made by getHeaderList in front of them. The retrieve*
 * functions hand back one section; on tablets they first pass it through getDealsUngroup, which
 * gives every deal its own row. determineViewType classifies the contents of one row, and
 * toLmdMapDealItem takes the first cell of the first row.
 */
package app.nl.galralix.spontaan.extensions

import app.nl.galralix.Application
import app.nl.galralix.models.resources.availability.Availability
import app.nl.galralix.spontaan.enums.DrawerListMapDealViewType
import app.nl.galralix.spontaan.models.mapDeals.LmdAvailableDate
import app.nl.galralix.spontaan.models.mapDeals.LmdMapDealsResponse
import app.nl.galralix.spontaan.models.mapDeals.LmdNearbyMapDealItem

/**
 * Determine the view to be used for the LMD Deal List
 */
fun ArrayList<LmdNearbyMapDealItem>.determineViewType(): Int {
    // Example: one ITEM gives SINGLE, and one header item such as TOP_SCALABLE_VIEW keeps its own
    // type number. Two or more items give MULTIPLE whatever their types.
    return when {
        this.isEmpty() -> DrawerListMapDealViewType.EMPTY.typeNumber
        this.size == 1 -> if (this[0].viewType == DrawerListMapDealViewType.ITEM) {
            DrawerListMapDealViewType.SINGLE.typeNumber
        } else {
            this[0].viewType.typeNumber
        }
        else -> DrawerListMapDealViewType.MULTIPLE.typeNumber
    }
}

/**
 * Unpack the deal responses
 */
fun LmdMapDealsResponse.retrieveAllMapDeals(): ArrayList<ArrayList<LmdNearbyMapDealItem>> {
    val items = ArrayList<ArrayList<LmdNearbyMapDealItem>>()

    // Branch a applies only when displayView equals "deals_available". Otherwise an empty date
    // section falls through to b or c. Every branch starts with a TOP_SCALABLE_VIEW row.
    if (this.availableOnDate.isEmpty() && !this.availableInWeek.isEmpty() && this.displayView == "deals_available") {
        // a. Nothing available on the date, but deals are available in the week.
        items.addAll(getHeaderList(DrawerListMapDealViewType.TOP_SCALABLE_VIEW, null))
        items.addAll(getHeaderList(DrawerListMapDealViewType.AVAILABLE_DATES, this.weekInfo))
        items.addAll(getHeaderList(DrawerListMapDealViewType.AVAILABLE_ON_WEEK_HEADER, null))
        items.addAll(this.retrieveMapDealsInWeek())
    } else if (!this.availableWithoutDate.isEmpty()) {
        // b. There are deals which are available without a date.
        items.addAll(getHeaderList(DrawerListMapDealViewType.TOP_SCALABLE_VIEW, null))
        items.addAll(this.retrieveMapDealsWithoutDate())
    } else {
        // retrieveMapDeals returns an empty list when the date section is empty, so this branch
        // can produce just the two header rows followed by the week deals.
        items.addAll(getHeaderList(DrawerListMapDealViewType.TOP_SCALABLE_VIEW, null))
        items.addAll(this.retrieveMapDeals())
        items.addAll(getHeaderList(DrawerListMapDealViewType.AVAILABLE_ON_WEEK_HEADER, null))
        items.addAll(this.retrieveMapDealsInWeek())
    }

    return items
}

/**
 * Collects the map's values in the map's iteration order and drops the keys. A null receiver
 * yields an empty list.
 */
fun LinkedHashMap<String, Availability>?.toTimesList(): ArrayList<Availability>{
    if (this == null) {
        return arrayListOf()
    }

    val result = ArrayList<Availability>()

    for ((key, timeForDate) in this) {
        result.add(timeForDate)
    }

    return result
}

/**
 * Builds one row holding a placeholder item that mainly carries viewType. Only AVAILABLE_DATES
 * also gets the dates, with null replaced by an empty list.
 */
private fun getHeaderList(viewType: DrawerListMapDealViewType, datesAvailable: ArrayList<LmdAvailableDate>?): ArrayList<ArrayList<LmdNearbyMapDealItem>> {
    val items = ArrayList<ArrayList<LmdNearbyMapDealItem>>()
    if (viewType == DrawerListMapDealViewType.AVAILABLE_DATES){
        val emptyItem = LmdNearbyMapDealItem()
        emptyItem.viewType = viewType
        emptyItem.datesAvailable = datesAvailable ?: ArrayList()
        val emptyItems = ArrayList<LmdNearbyMapDealItem>()
        emptyItems.add(emptyItem)
        items.add(emptyItems)
    } else {
        val emptyItem = LmdNearbyMapDealItem()
        emptyItem.viewType = viewType
        val emptyItems = ArrayList<LmdNearbyMapDealItem>()
        emptyItems.add(emptyItem)
        items.add(emptyItems)
    }
    return items
}

/**
 * Retrieve the available deals on the selected date range.
 */
fun LmdMapDealsResponse.retrieveMapDeals(): ArrayList<ArrayList<LmdNearbyMapDealItem>> {
    if (this.availableOnDate.isEmpty()) {
        return ArrayList()
    }

    // Off tablets, the response's own list object is returned, so changes to the result also
    // change the response.
    if (Application.isTablet()) {
        return getDealsUngroup(this.availableOnDate)
    }

    return this.availableOnDate
}

/**
 * Retrieve the available deals without a date.
 */
fun LmdMapDealsResponse.retrieveMapDealsWithoutDate(): ArrayList<ArrayList<LmdNearbyMapDealItem>> {
    if (this.availableWithoutDate.isEmpty()) {
        return ArrayList()
    }

    if (Application.isTablet()) {
        return getDealsUngroup(this.availableWithoutDate)
    }

    return this.availableWithoutDate
}

/**
 * Retrieve the available deals in the week period.
 */
fun LmdMapDealsResponse.retrieveMapDealsInWeek(): ArrayList<ArrayList<LmdNearbyMapDealItem>> {
    if (this.availableInWeek.isEmpty()) {
        return ArrayList()
    }

    if (Application.isTablet()) {
        return getDealsUngroup(this.availableInWeek)
    }

    return this.availableInWeek
}

/**
 * Example: [[a,b],[c],[]] becomes [[a],[b],[c],[]]. Rows of size zero or one are reused as the
 * same list objects, not copied.
 */
fun getDealsUngroup(deals: ArrayList<ArrayList<LmdNearbyMapDealItem>>): ArrayList<ArrayList<LmdNearbyMapDealItem>> {
    val items = ArrayList<ArrayList<LmdNearbyMapDealItem>>()
    for (item in deals) {
        if (item.size > 1) {
            for (deal in item) {
                val tempList = ArrayList<LmdNearbyMapDealItem>(listOf(deal))
                items.add(tempList)
            }
        } else {
            items.add(item)
        }
    }

    return items
}

/**
 * Return the first item of all unpacked map deals.
 */
fun LmdMapDealsResponse.toLmdMapDealItem(): LmdNearbyMapDealItem {
    // Every branch of retrieveAllMapDeals puts a TOP_SCALABLE_VIEW row first, so this yields that
    // placeholder item.
    try {
        return this.retrieveAllMapDeals()[0][0]
    } catch (e: ArrayIndexOutOfBoundsException) {
        e.printStackTrace()
        return LmdNearbyMapDealItem()
    }
}
