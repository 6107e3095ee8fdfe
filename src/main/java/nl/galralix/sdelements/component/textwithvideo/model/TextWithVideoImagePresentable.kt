/*
 * Gives a component image, such as the placeholder, its source string.
 */
package nl.galralix.sdelements.component.textwithvideo.model

interface TextWithVideoImagePresentable {
    val src: String
}
