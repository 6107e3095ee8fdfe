/*
 * Describes a piece of component text together with its color.
 */
package nl.galralix.sdelements.component.textwithvideo.model

interface TextWithVideoLabelPresentable {
    val text: String
    val color: TextWithVideoColorPresentable
}
