/*
 * Supplies fixed sample data for title elements. Each factory returns a new TitleElementMockData
 * with an icon, a title and a button title. The variants differ in title length, icon kind and
 * whether a trailing button icon is set.
 */
package nl.galralix.sdelements.component.title.mock

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

import nl.galralix.extension.getEmoji
import nl.galralix.sdelements.R
import nl.galralix.sdelements.component.icon.IconType
import nl.galralix.sdelements.component.title.model.TitleElementPresentable

internal object TitleElementMockProvider {

    /**
     * iconType and buttonTitle are var, so a caller can change them on a returned instance; both
     * button icons default to null when not passed.
     */
    class TitleElementMockData(
        override var iconType: IconType?,
        override val title: String,
        override var buttonTitle: String?,
        override val leadingButtonIcon: ImageVector? = null,
        override val trailingButtonIcon: ImageVector? = null,
    ) : TitleElementPresentable

    fun titleElementMobileOneLine(): TitleElementMockData =
        TitleElementMockData(
            IconType.Emoticon(getEmoji("U+1F383")),
            "Spannende halloween deals",
            "Bekijk alle deals",
        )

    fun titleElementMobileOneLineAlt(): TitleElementMockData =
        TitleElementMockData(
            IconType.Emoticon(getEmoji("U+1F383")),
            "Halloween deals",
            "Bekijk alle deals",
            trailingButtonIcon = Icons.Default.KeyboardArrowRight,
        )

    /**
     * Uses the longest title of these samples and sets no trailing icon.
     */
    fun titleElementAll(): TitleElementMockData =
        TitleElementMockData(
            IconType.Emoticon(getEmoji("U+1F383")),
            "Halloween deals met een lange titel die niet op 1 regel past",
            "Bekijk alle deals",
        )

    /**
     * Only sample that uses a drawable resource icon instead of an emoticon.
     */
    fun titleElementButtonGroup(): TitleElementMockData =
        TitleElementMockData(
            IconType.DrawableIcon(R.drawable.globe),
            "[Titel]",
            "Bekijk alles",
            trailingButtonIcon = Icons.Default.KeyboardArrowRight,
        )

    /**
     * Passes the emoticon as a literal string instead of going through getEmoji.
     */
    fun titleElementTravel(): TitleElementMockData =
        TitleElementMockData(
            IconType.Emoticon("\uD83C\uDDEA\uD83C\uDDF8"),
            "Titel hier",
            "Bekijk alles",
            trailingButtonIcon = Icons.Default.KeyboardArrowRight,
        )
}
