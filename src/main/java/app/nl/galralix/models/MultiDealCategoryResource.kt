/*
 * Holds one category's deals and whether its section is expanded, collapsed by default.
 */
package app.nl.galralix.models

import app.nl.galralix.models.resources.DealItemResource

class MultiDealCategoryResource(val category: String, val deals: ArrayList<DealItemResource>, var expanded: Boolean = false)
