package nl.galralix.sdelements.component.carousel.mock

import androidx.compose.runtime.Composable
import nl.galralix.sdelements.component.buttons.EmoticonButton

/**
 * Each entry is a composable lambda, so nothing is drawn until a caller invokes it inside a
 * composition.
 */
internal val carouselListMock: List<@Composable () -> Unit> = listOf(
    {
        EmoticonButton(
            text = "Schrikbarend fijne wellnessdeals",
            isSelected = true,
            UnicodeChar = "U+1F3E8"
        )
    },
    {
        // This is the only entry that passes onClick, here as a no-op; the others rely on the
        // default.
        EmoticonButton(
            text = "Populairste deals in Amsterdam",
            isSelected = true,
            UnicodeChar = "U+1F60D",
            onClick = { }
        )
    },
    {
        EmoticonButton(
            text = "Denderende dinerdeals in Amsterdam",
            isSelected = true,
            UnicodeChar = "U+1F37D"
        )
    },
    {
        // This entry omits UnicodeChar, so it relies on that parameter's default instead of an
        // explicit code point.
        EmoticonButton(
            text = "Overdag genieten van de lekkerste deals in Amsterdam",
            isSelected = true
        )
    },
    {
        EmoticonButton(
            text = "Wellnessdeals voor weinig in Amsterdam",
            isSelected = true,
            UnicodeChar = "U+1F9D6"
        )
    },
    {
        EmoticonButton(
            text = "Pretparken en dierentuin",
            isSelected = true,
            UnicodeChar = "U+1F981"
        )
    },
    {
        // From here on, entries reuse one code point and differ only in label length.
        EmoticonButton(
            text = "Onvoorstelbare overnachtingen",
            isSelected = true,
            UnicodeChar = "U+1F3E8"
        )
    },
    {
        EmoticonButton(
            text = "Prachtige zomerse dagen",
            isSelected = true,
            UnicodeChar = "U+1F3E8"
        )
    },
    {
        EmoticonButton(
            text = "Werkelijke fantastische flora",
            isSelected = true,
            UnicodeChar = "U+1F3E8"
        )
    },
    {
        EmoticonButton(
            text = "Boek hier de beste reizen die je maar kan bedenken en verzinnen",
            isSelected = true,
            UnicodeChar = "U+1F3E8"
        )
    },
    {
        EmoticonButton(
            text = "Bezoek de sauna",
            isSelected = true,
            UnicodeChar = "U+1F3E8"
        )
    }
)
