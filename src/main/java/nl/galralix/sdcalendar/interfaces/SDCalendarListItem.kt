/*
 * Marker interface with no members, letting different list item types share one type.
 */
package nl.galralix.sdcalendar.interfaces

interface SDCalendarListItem
