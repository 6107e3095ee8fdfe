/*
 * Describes one text-with-image block: a required image, an optional title, description and
 * button, an alignment and a nullable weight.
 */
package nl.galralix.sdelements.component.textwithimage.model

interface TextWithImagePresentable {
    val alignment: TextWithImageAlignment
    /**
     * Button, description and title may each be null independently.
     */
    val button: TextWithImageButtonPresentable?
    val description: TextWithImageLabelPresentable?
    val imagePresentable: TextWithImageImagePresentable
    val title: TextWithImageLabelPresentable?
    /**
     * Callers must handle a missing weight.
     */
    val weight: Float?

    enum class TextWithImageAlignment {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        INBETWEEN
    }
}
