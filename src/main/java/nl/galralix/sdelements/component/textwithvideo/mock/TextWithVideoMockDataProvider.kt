/*
 * Builds sample TextWithVideoPresentable objects, one per Alignment value, for the text-with-video
 * component. Each function creates a new TextWithVideoMockData from the nested classes, which
 * implement the model interfaces with mutable properties. Calls share no state, so changing one
 * returned object never changes what the next call returns. The LEFT, RIGHT, TOP and BOTTOM
 * samples use the same video, placeholder, title and description and differ only in alignment.
 * INBETWEEN uses a different video and placeholder image.
 */
package nl.galralix.sdelements.component.textwithvideo.mock

import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoColorPresentable
import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoImagePresentable
import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoLabelPresentable
import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoPresentable
import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoVideoPresentable

object TextWithVideoMockDataProvider {
    /**
     * Left layout sample. The description text contains inline HTML tags (strong, u and an anchor
     * with target and rel attributes) and emoji, so the sample holds markup and non-ASCII
     * characters rather than plain text.
     */
    fun TextWithVideoLeft(): TextWithVideoMockData {
        return TextWithVideoMockData(
            TextVideoVideo("https://media.dealsite.example/movie/sample-video-21111612572942.mp4"),
            Placeholder("https://media.dealsite.example/bedrijf/sample-company-21111510551563.jpg"),
            Title("Test video 🎬", Colors(100, "#292929")),
            Description(
                """Lorem ipsum dolor sit amet, consectetur<strong><u> adipiscing</u></strong> elit, sed do eiusmod <strong>tempor incididunt</strong> ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in <u>reprehenderit </u>in voluptate velit esse <a href="https://www.dealsite.example/" target="_blank" rel="noopener">Dealsite.example</a> fugiat nulla pariatur.<strong>💙</strong>""",
                Colors(100, "#7C7C7C")
            ),
            TextWithVideoPresentable.Alignment.LEFT
        )
    }

    /**
     * Identical content to TextWithVideoLeft and only the alignment argument changes, so comparing
     * the two isolates the effect of alignment.
     */
    fun TextWithVideoRight(): TextWithVideoMockData {
        return TextWithVideoMockData(
            TextVideoVideo("https://media.dealsite.example/movie/sample-video-21111612572942.mp4"),
            Placeholder("https://media.dealsite.example/bedrijf/sample-company-21111510551563.jpg"),
            Title("Test video 🎬", Colors(100, "#292929")),
            Description(
                """Lorem ipsum dolor sit amet, consectetur<strong><u> adipiscing</u></strong> elit, sed do eiusmod <strong>tempor incididunt</strong> ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in <u>reprehenderit </u>in voluptate velit esse <a href="https://www.dealsite.example/" target="_blank" rel="noopener">Dealsite.example</a> fugiat nulla pariatur.<strong>💙</strong>""",
                Colors(100, "#7C7C7C")
            ),
            TextWithVideoPresentable.Alignment.RIGHT
        )
    }

    /**
     * Same content as the left and right samples, with TOP alignment.
     */
    fun TextWithVideoTop(): TextWithVideoMockData {
        return TextWithVideoMockData(
            TextVideoVideo("https://media.dealsite.example/movie/sample-video-21111612572942.mp4"),
            Placeholder("https://media.dealsite.example/bedrijf/sample-company-21111510551563.jpg"),
            Title("Test video 🎬", Colors(100, "#292929")),
            Description(
                """Lorem ipsum dolor sit amet, consectetur<strong><u> adipiscing</u></strong> elit, sed do eiusmod <strong>tempor incididunt</strong> ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in <u>reprehenderit </u>in voluptate velit esse <a href="https://www.dealsite.example/" target="_blank" rel="noopener">Dealsite.example</a> fugiat nulla pariatur.<strong>💙</strong>""",
                Colors(100, "#7C7C7C")
            ),
            TextWithVideoPresentable.Alignment.TOP
        )
    }

    /**
     * Same content as the other edge samples, with BOTTOM alignment.
     */
    fun TextWithVideoBottom(): TextWithVideoMockData {
        return TextWithVideoMockData(
            TextVideoVideo("https://media.dealsite.example/movie/sample-video-21111612572942.mp4"),
            Placeholder("https://media.dealsite.example/bedrijf/sample-company-21111510551563.jpg"),
            Title("Test video 🎬", Colors(100, "#292929")),
            Description(
                """Lorem ipsum dolor sit amet, consectetur<strong><u> adipiscing</u></strong> elit, sed do eiusmod <strong>tempor incididunt</strong> ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in <u>reprehenderit </u>in voluptate velit esse <a href="https://www.dealsite.example/" target="_blank" rel="noopener">Dealsite.example</a> fugiat nulla pariatur.<strong>💙</strong>""",
                Colors(100, "#7C7C7C")
            ),
            TextWithVideoPresentable.Alignment.BOTTOM
        )
    }

    /**
     * Unlike the other four functions, this one passes a different video and a PNG placeholder,
     * while the title and description stay identical.
     */
    fun TextWithVideoInbetween(): TextWithVideoMockData {
        return TextWithVideoMockData(
            TextVideoVideo("https://media.dealsite.example/movie/sample-snacks-22051914115250.mp4"),
            Placeholder("https://media.dealsite.example/img/inspiratiepagina_vid_bottom.png"),
            Title("Test video 🎬", Colors(100, "#292929")),
            Description(
                """Lorem ipsum dolor sit amet, consectetur<strong><u> adipiscing</u></strong> elit, sed do eiusmod <strong>tempor incididunt</strong> ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in <u>reprehenderit </u>in voluptate velit esse <a href="https://www.dealsite.example/" target="_blank" rel="noopener">Dealsite.example</a> fugiat nulla pariatur.<strong>💙</strong>""",
                Colors(100, "#7C7C7C")
            ),
            TextWithVideoPresentable.Alignment.INBETWEEN
        )
    }


    /**
     * The properties are declared var and typed with the concrete nested classes, even though the
     * interface asks only for read-only values of its own types. Code holding this concrete type
     * can therefore replace the media or labels after construction, but alignment stays fixed.
     * Title and description are nullable to match the interface, though every function in this
     * object passes non-null values.
     */
    class TextWithVideoMockData(
        override var videoPresentable: TextVideoVideo,
        override var placeholder: Placeholder,
        override var title: Title?,
        override var description: Description?,
        override val alignment: TextWithVideoPresentable.Alignment
    ) : TextWithVideoPresentable

    /**
     * Holds the video source string without checking it.
     */
    class TextVideoVideo(override var src: String) : TextWithVideoVideoPresentable
    /**
     * Holds the source string that the model exposes as its placeholder image.
     */
    class Placeholder(override var src: String) : TextWithVideoImagePresentable
    /**
     * Title and Description have the same shape. Both implement TextWithVideoLabelPresentable, but
     * they stay separate types for the two label slots.
     */
    class Title(
        override var text: String,
        override var color: TextWithVideoColorPresentable
    ) : TextWithVideoLabelPresentable

    class Description(
        override var text: String,
        override var color: TextWithVideoColorPresentable
    ) : TextWithVideoLabelPresentable

    /**
     * Pairs an alpha integer with a hex string. Every sample here passes alpha 100, with a darker
     * six-digit hex for the title than for the description.
     */
    class Colors(override var alpha: Int, override var hex: String) :
        TextWithVideoColorPresentable
}
