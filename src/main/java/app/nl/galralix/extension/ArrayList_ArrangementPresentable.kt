package app.nl.galralix.extension

import app.nl.galralix.features.inbox.InboxViewState
import app.nl.galralix.view.bottomsheet.interfaces.ArrangementPresentable
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Retrieves a [LinkedHashMap] where the key is the category name and all deals within that category
 * are returned through the [ArrayList] on the same key. An additional category for all deals will also
 * be added to the [LinkedHashMap].
 *
 * @receiver [ArrayList] of [ArrangementPresentable]
 *
 * @return [LinkedHashMap] of all deals per category that could be found from the current [ArrayList]
 */
fun ArrayList<ArrangementPresentable>.getMultiDealsPerCategory(): LinkedHashMap<String, ArrayList<ArrangementPresentable>> {
    //LinkedHashMap<CategoryName, ArrayList<ArrangementPresentable>>
    val sortedMap = LinkedHashMap<String, ArrayList<ArrangementPresentable>>()
    // LinkedHashMap keeps first-seen category order, so tabs follow the order of the list.
    val multiDealsPerCategory = LinkedHashMap<String, ArrayList<ArrangementPresentable>>()

    onEach { arrangement ->
        val categoryName = arrangement.arrangementCategory()
        val categoryDealList = multiDealsPerCategory.getOrPut(categoryName) {
            ArrayList()
        }
        categoryDealList.add(arrangement)
    }

    // Arrangements with an empty category name get no tab of their own but still appear under All.
    multiDealsPerCategory.forEach { (category, arrangements) ->
        if (category.isNotEmpty()) {
            sortedMap[category] = ArrayList(arrangements)
        }
    }

    // All is added last with the whole list. If a category already has this translated name, it is
    // replaced in place.
    sortedMap[InboxViewState.EmptyState.getTranslation("12179.App_MultiDealTabsButtonAll")] = ArrayList(this)
    return sortedMap
}
