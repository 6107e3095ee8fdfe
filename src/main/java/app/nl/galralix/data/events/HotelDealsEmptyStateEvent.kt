/*
 * Has no fields, so the event's type is all it conveys.
 */
package app.nl.galralix.data.events

class HotelDealsEmptyStateEvent
