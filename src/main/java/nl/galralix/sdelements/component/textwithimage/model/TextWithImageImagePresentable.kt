/*
 * Identifies a text-with-image component's image only by its src string.
 */
package nl.galralix.sdelements.component.textwithimage.model

interface TextWithImageImagePresentable {
    val src: String
}
