/*
 * Event object that holds the category of a deal list that has loaded.
 */
package app.nl.galralix.data.events

class CategoryDealListLoadedEvent(val category: String = "")
