/*
 * Pairs a label's text with its own text-with-image color.
 */
package nl.galralix.sdelements.component.textwithimage.model

interface TextWithImageLabelPresentable {
    val color: TextWithImageColorPresentable
    val text: String
}
