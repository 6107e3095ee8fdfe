/*
 * Describes a text-with-image action solely by its link string.
 */
package nl.galralix.sdelements.component.textwithimage.model

interface TextWithImageActionPresentable {
    val link: String
}
