/*
 * Contract for a button given by an identifier, a label and a unicode icon string.
 */
package app.nl.galralix.interfaces

interface EmoticonButton {
    val identifier: String
    val label: String
    val unicodeIcon: String
}
