/*
 * Groups arrangement items under a category name, typed to any ArrangementPresentable.
 */
package app.nl.galralix.models

import app.nl.galralix.view.bottomsheet.interfaces.ArrangementPresentable
import java.util.ArrayList

/**
 * The expanded flag is a var that defaults to false, so it can change after construction.
 */
class ArrangementCategoryResource<T: ArrangementPresentable>(val category: String,
                                                             val deals: ArrayList<T>,
                                                             var expanded: Boolean = false)
