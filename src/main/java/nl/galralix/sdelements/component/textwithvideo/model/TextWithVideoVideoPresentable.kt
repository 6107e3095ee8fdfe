/*
 * Gives the component's video, exposed as videoPresentable, its source string.
 */
package nl.galralix.sdelements.component.textwithvideo.model

interface TextWithVideoVideoPresentable {
    val src: String
}
