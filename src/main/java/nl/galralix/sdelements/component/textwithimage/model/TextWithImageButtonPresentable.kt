/*
 * Combines a button's action, background color and label, each typed as its own presentable.
 */
package nl.galralix.sdelements.component.textwithimage.model

interface TextWithImageButtonPresentable {
    val action: TextWithImageActionPresentable
    val backgroundColor: TextWithImageColorPresentable
    val label: TextWithImageLabelPresentable
}
