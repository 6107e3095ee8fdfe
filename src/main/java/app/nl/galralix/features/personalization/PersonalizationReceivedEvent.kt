/*
 * Declares an empty class with no members, so only its type identifies it.
 */
package app.nl.galralix.features.personalization

class PersonalizationReceivedEvent
