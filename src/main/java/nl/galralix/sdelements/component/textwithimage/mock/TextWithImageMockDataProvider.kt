/*
 * Builds fixed sample instances of the text-with-image presentable model, so the component can be
 * given complete data from code alone. Each factory function in the provider object puts together
 * a fresh TextWithImageMockData tree from nested label, color, image, button and action classes,
 * and each class implements the matching presentable interface from the model package. All ten
 * factories use the same title, description and image values. They differ only in alignment, the
 * optional weight, and whether a button is present. Nothing is cached or shared between calls, so
 * a caller can mutate a returned tree without changing what later calls return.
 */
package nl.galralix.sdelements.component.textwithimage.mock

import nl.galralix.sdelements.component.textwithimage.model.TextWithImageActionPresentable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageButtonPresentable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageColorPresentable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageImagePresentable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImageLabelPresentable
import nl.galralix.sdelements.component.textwithimage.model.TextWithImagePresentable

/**
 * The object holds no state of its own; every member function is an expression body that
 * constructs new objects on each call, so two calls never return the same instance.
 */
object TextWithImageMockDataProvider {

    /**
     * Baseline case with LEFT alignment and no button; the weight argument is omitted, so it takes
     * its null default. The title uses color #292929 and the description #7C7C7C, both with alpha
     * 100. The description mixes underline, strong, nested strong-underline and anchor tags with
     * emoji, so whatever displays it receives inline markup and multi-byte characters in one
     * string.
     */
    fun TextWithImageLeftWithoutButton() = TextWithImageMockData(
        title = LabelMockData(
            text = "Meer op zoek naar iets actiefs? ✈️",
            color = ColorMockData(
                hex = "#292929",
                alpha = 100
            )
        ),
        description = LabelMockData(
            text = "Lorem ipsum dolor sit amet, <u>consectetur adipiscing elit</u>, sed do eiusmod <strong>tempor </strong>incididunt ut labore et dolore magna aliqua. Ut enim <strong><u>ad minim</u></strong> veniam.📷Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut <a href=\"https://www.shop.example/\">Example Shop</a> et dolore magna aliqua. 😀 Ut enim ad minim veniam.",
            color = ColorMockData(
                hex = "#7C7C7C",
                alpha = 100
            )
        ),
        imagePresentable = ImageMockData(
            src = "https://media.shop.example/bedrijf/sample-company-21040115374587.jpg"
        ),
        alignment = TextWithImagePresentable.TextWithImageAlignment.LEFT,
        button = null
    )

    /**
     * Identical to the LEFT factory in every value except alignment RIGHT; weight stays null and
     * there is no button.
     */
    fun TextWithImageRightWithoutButton() = TextWithImageMockData(
        title = LabelMockData(
            text = "Meer op zoek naar iets actiefs? ✈️",
            color = ColorMockData(
                hex = "#292929",
                alpha = 100
            )
        ),
        description = LabelMockData(
            text = "Lorem ipsum dolor sit amet, <u>consectetur adipiscing elit</u>, sed do eiusmod <strong>tempor </strong>incididunt ut labore et dolore magna aliqua. Ut enim <strong><u>ad minim</u></strong> veniam.📷Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut <a href=\"https://www.shop.example/\">Example Shop</a> et dolore magna aliqua. 😀 Ut enim ad minim veniam.",
            color = ColorMockData(
                hex = "#7C7C7C",
                alpha = 100
            )
        ),
        imagePresentable = ImageMockData(
            src = "https://media.shop.example/bedrijf/sample-company-21040115374587.jpg"
        ),
        alignment = TextWithImagePresentable.TextWithImageAlignment.RIGHT,
        button = null
    )

    /**
     * Same content as the LEFT factory, with alignment TOP; no weight and no button are set.
     */
    fun TextWithImageTopWithoutButton() = TextWithImageMockData(
        title = LabelMockData(
            text = "Meer op zoek naar iets actiefs? ✈️",
            color = ColorMockData(
                hex = "#292929",
                alpha = 100
            )
        ),
        description = LabelMockData(
            text = "Lorem ipsum dolor sit amet, <u>consectetur adipiscing elit</u>, sed do eiusmod <strong>tempor </strong>incididunt ut labore et dolore magna aliqua. Ut enim <strong><u>ad minim</u></strong> veniam.📷Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut <a href=\"https://www.shop.example/\">Example Shop</a> et dolore magna aliqua. 😀 Ut enim ad minim veniam.",
            color = ColorMockData(
                hex = "#7C7C7C",
                alpha = 100
            )
        ),
        imagePresentable = ImageMockData(
            src = "https://media.shop.example/bedrijf/sample-company-21040115374587.jpg"
        ),
        alignment = TextWithImagePresentable.TextWithImageAlignment.TOP,
        button = null
    )

    /**
     * Same content with alignment BOTTOM and a null button; TextWithImageBottomWithButton below
     * uses identical title, description and image, so the pair differs only in the button.
     */
    fun TextWithImageBottomWithoutButton() = TextWithImageMockData(
        title = LabelMockData(
            text = "Meer op zoek naar iets actiefs? ✈️",
            color = ColorMockData(
                hex = "#292929",
                alpha = 100
            )
        ),
        description = LabelMockData(
            text = "Lorem ipsum dolor sit amet, <u>consectetur adipiscing elit</u>, sed do eiusmod <strong>tempor </strong>incididunt ut labore et dolore magna aliqua. Ut enim <strong><u>ad minim</u></strong> veniam.📷Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut <a href=\"https://www.shop.example/\">Example Shop</a> et dolore magna aliqua. 😀 Ut enim ad minim veniam.",
            color = ColorMockData(
                hex = "#7C7C7C",
                alpha = 100
            )
        ),
        imagePresentable = ImageMockData(
            src = "https://media.shop.example/bedrijf/sample-company-21040115374587.jpg"
        ),
        alignment = TextWithImagePresentable.TextWithImageAlignment.BOTTOM,
        button = null
    )

    /**
     * Same content with alignment INBETWEEN, the one enum value used by no other factory here;
     * weight is null and there is no button.
     */
    fun TextWithInbetweenImageWithoutButton() = TextWithImageMockData(
        title = LabelMockData(
            text = "Meer op zoek naar iets actiefs? ✈️",
            color = ColorMockData(
                hex = "#292929",
                alpha = 100
            )
        ),
        description = LabelMockData(
            text = "Lorem ipsum dolor sit amet, <u>consectetur adipiscing elit</u>, sed do eiusmod <strong>tempor </strong>incididunt ut labore et dolore magna aliqua. Ut enim <strong><u>ad minim</u></strong> veniam.📷Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut <a href=\"https://www.shop.example/\">Example Shop</a> et dolore magna aliqua. 😀 Ut enim ad minim veniam.",
            color = ColorMockData(
                hex = "#7C7C7C",
                alpha = 100
            )
        ),
        imagePresentable = ImageMockData(
            src = "https://media.shop.example/bedrijf/sample-company-21040115374587.jpg"
        ),
        alignment = TextWithImagePresentable.TextWithImageAlignment.INBETWEEN,
        button = null
    )

    /**
     * The only factory that supplies a non-null button. Its label is text in #FFFFFF on a #0081e9
     * background, both with alpha 100, and its action carries a link with a category query
     * parameter. The alignment is BOTTOM, so this variant and the buttonless BOTTOM one can be
     * compared directly.
     */
    fun TextWithImageBottomWithButton() = TextWithImageMockData(
        title = LabelMockData(
            text = "Meer op zoek naar iets actiefs? ✈️",
            color = ColorMockData(
                hex = "#292929",
                alpha = 100
            )
        ),
        description = LabelMockData(
            text = "Lorem ipsum dolor sit amet, <u>consectetur adipiscing elit</u>, sed do eiusmod <strong>tempor </strong>incididunt ut labore et dolore magna aliqua. Ut enim <strong><u>ad minim</u></strong> veniam.📷Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut <a href=\"https://www.shop.example/\">Example Shop</a> et dolore magna aliqua. 😀 Ut enim ad minim veniam.",
            color = ColorMockData(
                hex = "#7C7C7C",
                alpha = 100
            )
        ),
        imagePresentable = ImageMockData(
            src = "https://media.shop.example/bedrijf/sample-company-21040115374587.jpg"
        ),
        alignment = TextWithImagePresentable.TextWithImageAlignment.BOTTOM,
        button = ButtonMockData(
            label = LabelMockData(
                text = "Meer weergeven",
                color = ColorMockData(
                    hex = "#FFFFFF",
                    alpha = 100
                )
            ),
            action = ActionMockData(
                link = "https://www.shop.example/?category=sport"
            ),
            backgroundColor = ColorMockData(
                hex = "#0081e9",
                alpha = 100
            )
        )
    )

    /**
     * Matches the LEFT buttonless factory but passes weight 50F explicitly. Weight is declared val
     * in the root class, so it cannot be reassigned after construction the way the other
     * properties can.
     */
    fun TextWithImage50LeftWithoutButton() = TextWithImageMockData(
        title = LabelMockData(
            text = "Meer op zoek naar iets actiefs? ✈️",
            color = ColorMockData(
                hex = "#292929",
                alpha = 100
            )
        ),
        description = LabelMockData(
            text = "Lorem ipsum dolor sit amet, <u>consectetur adipiscing elit</u>, sed do eiusmod <strong>tempor </strong>incididunt ut labore et dolore magna aliqua. Ut enim <strong><u>ad minim</u></strong> veniam.📷Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut <a href=\"https://www.shop.example/\">Example Shop</a> et dolore magna aliqua. 😀 Ut enim ad minim veniam.",
            color = ColorMockData(
                hex = "#7C7C7C",
                alpha = 100
            )
        ),
        imagePresentable = ImageMockData(
            src = "https://media.shop.example/bedrijf/sample-company-21040115374587.jpg"
        ),
        alignment = TextWithImagePresentable.TextWithImageAlignment.LEFT,
        weight = 50F,
        button = null
    )

    /**
     * LEFT alignment with weight 25F; apart from the weight it is identical to
     * TextWithImage50LeftWithoutButton.
     */
    fun TextWithImageAFourthLeftWithoutButton() = TextWithImageMockData(
        title = LabelMockData(
            text = "Meer op zoek naar iets actiefs? ✈️",
            color = ColorMockData(
                hex = "#292929",
                alpha = 100
            )
        ),
        description = LabelMockData(
            text = "Lorem ipsum dolor sit amet, <u>consectetur adipiscing elit</u>, sed do eiusmod <strong>tempor </strong>incididunt ut labore et dolore magna aliqua. Ut enim <strong><u>ad minim</u></strong> veniam.📷Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut <a href=\"https://www.shop.example/\">Example Shop</a> et dolore magna aliqua. 😀 Ut enim ad minim veniam.",
            color = ColorMockData(
                hex = "#7C7C7C",
                alpha = 100
            )
        ),
        imagePresentable = ImageMockData(
            src = "https://media.shop.example/bedrijf/sample-company-21040115374587.jpg"
        ),
        alignment = TextWithImagePresentable.TextWithImageAlignment.LEFT,
        weight = 25F,
        button = null
    )

    /**
     * RIGHT alignment with weight 50F and no button, the right-hand counterpart of the 50F LEFT
     * factory.
     */
    fun TextWithImage50RightWithoutButton() = TextWithImageMockData(
        title = LabelMockData(
            text = "Meer op zoek naar iets actiefs? ✈️",
            color = ColorMockData(
                hex = "#292929",
                alpha = 100
            )
        ),
        description = LabelMockData(
            text = "Lorem ipsum dolor sit amet, <u>consectetur adipiscing elit</u>, sed do eiusmod <strong>tempor </strong>incididunt ut labore et dolore magna aliqua. Ut enim <strong><u>ad minim</u></strong> veniam.📷Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut <a href=\"https://www.shop.example/\">Example Shop</a> et dolore magna aliqua. 😀 Ut enim ad minim veniam.",
            color = ColorMockData(
                hex = "#7C7C7C",
                alpha = 100
            )
        ),
        imagePresentable = ImageMockData(
            src = "https://media.shop.example/bedrijf/sample-company-21040115374587.jpg"
        ),
        alignment = TextWithImagePresentable.TextWithImageAlignment.RIGHT,
        weight = 50F,
        button = null
    )

    /**
     * RIGHT alignment with weight 25F. The four weighted factories cover LEFT and RIGHT at 50F and
     * 25F; TOP, BOTTOM, INBETWEEN and the button variant always leave weight null.
     */
    fun TextWithImage25RightWithoutButton() = TextWithImageMockData(
        title = LabelMockData(
            text = "Meer op zoek naar iets actiefs? ✈️",
            color = ColorMockData(
                hex = "#292929",
                alpha = 100
            )
        ),
        description = LabelMockData(
            text = "Lorem ipsum dolor sit amet, <u>consectetur adipiscing elit</u>, sed do eiusmod <strong>tempor </strong>incididunt ut labore et dolore magna aliqua. Ut enim <strong><u>ad minim</u></strong> veniam.📷Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut <a href=\"https://www.shop.example/\">Example Shop</a> et dolore magna aliqua. 😀 Ut enim ad minim veniam.",
            color = ColorMockData(
                hex = "#7C7C7C",
                alpha = 100
            )
        ),
        imagePresentable = ImageMockData(
            src = "https://media.shop.example/bedrijf/sample-company-21040115374587.jpg"
        ),
        alignment = TextWithImagePresentable.TextWithImageAlignment.RIGHT,
        weight = 25F,
        button = null
    )

    /**
     * Root sample type. It is a plain class rather than a data class, so equality and hashing are
     * by identity, and two trees built by the same factory compare unequal. Title, description and
     * button are nullable and imagePresentable is not, so every instance carries an image. All
     * properties except weight are var, and their types are the concrete sample classes below
     * rather than the interfaces.
     */
    class TextWithImageMockData(
        override var title: LabelMockData?,
        override var description: LabelMockData?,
        override var button: ButtonMockData?,
        override var alignment: TextWithImagePresentable.TextWithImageAlignment,
        override var imagePresentable: ImageMockData,
        override val weight: Float? = null
    ) : TextWithImagePresentable

    /**
     * A label pairs its text with a ColorMockData; both are reassignable, and the text is stored
     * exactly as given, markup included, without escaping or parsing.
     */
    class LabelMockData(
        override var text: String,
        override var color: ColorMockData
    ) : TextWithImageLabelPresentable

    /**
     * Unlike the other fields, label is typed as the TextWithImageLabelPresentable interface, so
     * any implementation can be assigned to it, not only LabelMockData; backgroundColor and action
     * stay concrete sample types.
     */
    class ButtonMockData(
        override var backgroundColor: ColorMockData,
        override var label: TextWithImageLabelPresentable,
        override var action: ActionMockData,
    ) : TextWithImageButtonPresentable

    /**
     * Holds the image source as an unvalidated string; nothing here checks that it is a reachable
     * or well-formed address.
     */
    class ImageMockData(
        override var src: String
    ) : TextWithImageImagePresentable

    /**
     * Stores the action target as a raw string; it is not parsed, so query parameters are kept
     * exactly as written.
     */
    class ActionMockData(
        override var link: String
    ) :
        TextWithImageActionPresentable

    /**
     * Both fields are val, so a color cannot change after it is built. The hex string keeps its
     * leading '#' and is never parsed here. Callers pass named arguments, so the alpha-then-hex
     * parameter order does not affect the factories above.
     */
    class ColorMockData(
        override val alpha: Int,
        override val hex: String,
    ) : TextWithImageColorPresentable

}
