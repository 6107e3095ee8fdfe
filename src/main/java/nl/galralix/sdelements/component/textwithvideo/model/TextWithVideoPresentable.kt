/*
 * Defines the data the component takes: a video, a placeholder image, an optional title and
 * description, and an alignment.
 */
package nl.galralix.sdelements.component.textwithvideo.model

interface TextWithVideoPresentable {
    val videoPresentable: TextWithVideoVideoPresentable
    val placeholder: TextWithVideoImagePresentable
    /**
     * A nullable title and description let a model leave out either label.
     */
    val title: TextWithVideoLabelPresentable?
    val description: TextWithVideoLabelPresentable?
    val alignment: Alignment

    enum class Alignment {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        INBETWEEN
    }

}
