/*
 * Supplies ready-made image banner data: small mutable classes implement each ImageBanner
 * presentable interface, and five factory functions assemble them into complete banners.
 * imageButton is the baseline, and each other factory changes one aspect: no button, long title
 * and subtitle text, an outlined button on other images, or a long button label. Every call builds
 * fresh objects, so changing a var on one result leaves the results of other calls untouched.
 * Colours are an alpha plus a hex string, and subtitle texts carry inline HTML.
 */
package nl.galralix.sdelements.component.banner.imagebanner.mock

import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerActionPresentable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerButtonPresentable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerColorPresentable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerImagePresentable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerLabelPresentable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerPresentable
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerTitlePresentable

object ImageBannerMockDataProvider {

    /**
     * Every part is nullable, so a banner can lack any piece, as imageButtonWithoutButton does
     * with button. title, subtitle, image and button are var and can be swapped after
     * construction, while action is fixed once built.
     */
    class ImageButtonMock(
        override var title: TitleMock?,
        override var subtitle: SubtitleMock?,
        override var image: ImageMock?,
        override var button: ButtonMock?,
        override val action: ActionMock?,
    ) : ImageBannerPresentable

    /**
     * SubtitleMock has the same fields and implements the same interface, so a title and a
     * subtitle are interchangeable wherever ImageBannerTitlePresentable is expected.
     */
    class TitleMock(
        override var mobile: String,
        override var desktop: String,
        override var color: ImageBannerColorPresentable
    ) : ImageBannerTitlePresentable

    /**
     * Differs from TitleMock only in its name.
     */
    class SubtitleMock(
        override var mobile: String,
        override var desktop: String,
        override var color: ImageBannerColorPresentable
    ) : ImageBannerTitlePresentable

    /**
     * Holds one image URL per layout, passed by position with mobile first and desktop second.
     */
    class ImageMock(
        override var mobile: String, override var desktop: String
    ) : ImageBannerImagePresentable

    /**
     * style is a free string, and the factories use only "filled" and "outline". color is the
     * button's own colour, kept apart from the label's text colour.
     */
    class ButtonMock(
        override var label: ImageBannerLabelPresentable,
        override var style: String,
        override var color: ImageBannerColorPresentable
    ) : ImageBannerButtonPresentable

    /**
     * All five factories pass the same link here.
     */
    class ActionMock(override var link: String) : ImageBannerActionPresentable

    /**
     * The alpha comes before the hex string; every factory uses alpha 100 with a hex in "#RRGGBB"
     * form.
     */
    class ColorMock(override var alpha: Int, override var hex: String) : ImageBannerColorPresentable

    class LabelMock(override val text: String, override val color: ImageBannerColorPresentable) :
        ImageBannerLabelPresentable {

        /**
         * Both layouts are getters over text, so a label always shows identical text on mobile and
         * desktop. Because text is val, the label cannot be changed after construction.
         */
        override val mobile : String get() = text
        override val desktop : String get() = text
    }

    /**
     * The baseline banner has short title and subtitle text identical on both layouts, a filled
     * button and the map-variant images. The subtitle embeds an HTML anchor, so whatever shows it
     * receives markup rather than plain text.
     */
    fun imageButton() = ImageButtonMock(
        title = TitleMock(
            "Ontdek 's-Hertogenbosch", "Ontdek 's-Hertogenbosch", ColorMock(100, "#292929")
        ),
        subtitle = SubtitleMock(
            "Consectetur adipiscing elit, sed do eiusmod tempor incididun. <a href=\"https://www.shop.example/\">Example Shop</a>",
            "Consectetur adipiscing elit, sed do eiusmod tempor incididun. <a href=\"https://www.shop.example/\">Example Shop</a>",
            ColorMock(100, "#292929")
        ),
        image = ImageMock(
            "https://images.shop.example/img/afbbanner_mapvariant_mobile.png",
            "https://images.shop.example/img/afbbanner_mapvariant_desktop.png"
        ),
        button = ButtonMock(
            LabelMock("Meer weergeven", color = ColorMock(100, "#FFFFFF")),
            style = "filled",
            color = ColorMock(100, "#0081E9")
        ),
        action = ActionMock("https://www.partner.example/")
    )

    /**
     * Same as imageButton except that button is null, which covers a banner with no button. action
     * stays set, so the link still exists without a button to carry it.
     */
    fun imageButtonWithoutButton() = ImageButtonMock(
        title = TitleMock(
            "Ontdek 's-Hertogenbosch", "Ontdek 's-Hertogenbosch", ColorMock(100, "#292929")
        ),
        subtitle = SubtitleMock(
            "Consectetur adipiscing elit, sed do eiusmod tempor incididun. <a href=\"https://www.shop.example/\">Example Shop</a>",
            "Consectetur adipiscing elit, sed do eiusmod tempor incididun. <a href=\"https://www.shop.example/\">Example Shop</a>",
            ColorMock(100, "#292929")
        ),
        image = ImageMock(
            "https://images.shop.example/img/afbbanner_mapvariant_mobile.png",
            "https://images.shop.example/img/afbbanner_mapvariant_desktop.png"
        ),
        button = null,
        action = ActionMock("https://www.partner.example/")
    )

    /**
     * Differs from the baseline only in text. The mobile title repeats the phrase five times while
     * the desktop title stays short. Both subtitles are long paragraphs with different markup: the
     * mobile one opens with an italic tag and holds two anchors. Each layout therefore gets
     * different content.
     */
    fun imageButtonWithLongSubtitle() = ImageButtonMock(
        title = TitleMock(
            "Ontdek 's-Hertogenbosch Ontdek 's-Hertogenbosch Ontdek 's-Hertogenbosch Ontdek 's-Hertogenbosch Ontdek 's-Hertogenbosch",
            "Ontdek 's-Hertogenbosch", ColorMock(100, "#292929")
        ),
        subtitle = SubtitleMock(
            mobile = "<i>Lorem</i> ipsum dolor sit amet, consectetur adipiscing elit. <a href=\"https://www.shop.example/\">Example Shop</a>\" Ut ac porta orci, at ultrices nunc. Integer vestibulum vel justo at vehicula. Morbi fringilla eros arcu, in scelerisque urna mollis non. Phasellus pharetra felis velit, eu tristique felis luctus a. Fusce sit amet finibus nibh, eu auctor ex. Donec vitae nisl eu magna volutpat imperdiet in ac ligula. Phasellus eu lacinia magna, sed tincidunt eros. Aenean molestie pellentesque est, vel tempus leo accumsan laoreet. Interdum et malesuada fames ac ante ipsum primis in faucibus. Sed a lectus quis est malesuada laoreet. Aliquam a eros pretium, sagittis urna ac, ultricies metus. <a href=\"https://www.shop.example/\">Example Shop</a>",
            desktop = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Ut ac porta orci, at ultrices nunc. Integer vestibulum vel justo at vehicula. Morbi fringilla eros arcu, in scelerisque urna mollis non. Phasellus pharetra felis velit, eu tristique felis luctus a. Fusce sit amet finibus nibh, eu auctor ex. Donec vitae nisl eu magna volutpat imperdiet in ac ligula. Phasellus eu lacinia magna, sed tincidunt eros. Aenean molestie pellentesque est, vel tempus leo accumsan laoreet. Interdum et malesuada fames ac ante ipsum primis in faucibus. Sed a lectus quis est malesuada laoreet. Aliquam a eros pretium, sagittis urna ac, ultricies metus. <a href=\\\"https://www.shop.example/\\\">Example Shop</a>\"",
            ColorMock(100, "#292929")
        ),
        image = ImageMock(
            "https://images.shop.example/img/afbbanner_mapvariant_mobile.png",
            "https://images.shop.example/img/afbbanner_mapvariant_desktop.png"
        ),
        button = ButtonMock(
            LabelMock("Meer weergeven", color = ColorMock(100, "#FFFFFF")),
            style = "filled",
            color = ColorMock(100, "#0081E9")
        ),
        action = ActionMock("https://www.partner.example/")
    )

    /**
     * Outlined-button case with style "outline" and a different image pair. Title, subtitle, label
     * and button all get the same colour value, ColorMock(100, "#FFFFFF").
     */
    fun imageButtonWithOutlinedButton() = ImageButtonMock(
        title = TitleMock(
            "Ontdek 's-Hertogenbosch", "Ontdek 's-Hertogenbosch", ColorMock(100, "#FFFFFF")
        ),
        subtitle = SubtitleMock(
            "Consectetur adipiscing elit, sed do eiusmod tempor incididun. <a href=\"https://www.shop.example/\">Example Shop</a>",
            "Consectetur adipiscing elit, sed do eiusmod tempor incididun. <a href=\"https://www.shop.example/\">Example Shop</a>",
            ColorMock(100, "#FFFFFF")
        ),
        image = ImageMock(
            "https://images.shop.example/img/afbbanner_variant2_mobile.png",
            "https://images.shop.example/img/afbbanner_variant2_desktop.png"
        ),
        button = ButtonMock(
            LabelMock("Meer weergeven", color = ColorMock(100, "#FFFFFF")),
            style = "outline",
            color = ColorMock(100, "#FFFFFF")
        ),
        action = ActionMock("https://www.partner.example/")
    )

    /**
     * Same as imageButton but with a sentence-long button label, which tests the button layout
     * with long text. LabelMock sends that text to both layouts.
     */
    fun imageButtonWithLongButtonLabel() = ImageButtonMock(
        title = TitleMock(
            "Ontdek 's-Hertogenbosch", "Ontdek 's-Hertogenbosch", ColorMock(100, "#292929")
        ),
        subtitle = SubtitleMock(
            "Consectetur adipiscing elit, sed do eiusmod tempor incididun. <a href=\"https://www.shop.example/\">Example Shop</a>",
            "Consectetur adipiscing elit, sed do eiusmod tempor incididun. <a href=\"https://www.shop.example/\">Example Shop</a>",
            ColorMock(100, "#292929")
        ),
        image = ImageMock(
            "https://images.shop.example/img/afbbanner_mapvariant_mobile.png",
            "https://images.shop.example/img/afbbanner_mapvariant_desktop.png"
        ),
        button = ButtonMock(
            LabelMock("Ondek de beste zomerdeals bij jou in de buurt. Wees snel!", color = ColorMock(100, "#FFFFFF")),
            style = "filled",
            color = ColorMock(100, "#0081E9")
        ),
        action = ActionMock("https://www.partner.example/")
    )
}
