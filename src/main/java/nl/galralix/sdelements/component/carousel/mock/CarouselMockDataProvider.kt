/*
 * Holds fixed sample content for the carousel as two lists of composable lambdas, each lambda
 * wrapping one EmoticonButton call. The lambdas are built when their holder is first initialised,
 * but they do their work only when invoked inside a composition. The first list uses the
 * EmoticonButton that takes counts and emoticons, and the second uses the one that takes text
 * labels. Kotlin tells the two imported EmoticonButton functions apart by their named arguments.
 * Every value is a literal, and no state passes between entries.
 */
package nl.galralix.sdelements.component.carousel.mock

import androidx.compose.runtime.Composable
import nl.galralix.sdelements.component.buttons.EmoticonButton
import nl.galralix.sdelements.component.buttons.emoticonButton.EmoticonButton
import nl.galralix.size.SDSize

public object CarouselMockDataProvider {
    /**
     * This is a mutable ArrayList held by a singleton, so any caller that adds or removes entries
     * changes it for every other user. Its type matches EmoticonButtonCarousel's parameter. With
     * its 11 entries, that carousel's split puts indices 0, 2, 4, 6, 8 and 10 (six buttons) in the
     * top row and indices 1, 3, 5, 7 and 9 (five buttons) in the bottom row.
     */
    public val emotionButtonArrayList: ArrayList<@Composable () -> Unit> = arrayListOf(
        {
            // Every entry shares width 56, text size SDSize.size24, corner 40 and isSelectable
            // true. Entries differ only in the count string, the emoticon and isClicked. onClick
            // is an empty lambda, so a tap reaches no outside handler.
            EmoticonButton(
                width = 56,
                textSize = SDSize.size24,
                emoticonCount = "20",
                emoticon = "😂",
                buttonCorner = 40,
                onClick = {},
                isSelectable = true,
                isClicked = true
            )
        },
        {
            // isClicked follows no fixed pattern: it is true for the entries with counts 20, 19,
            // 10, 14 and 17 and false for the other six.
            EmoticonButton(
                width = 56,
                textSize = SDSize.size24,
                emoticonCount = "12",
                emoticon = "😭",
                buttonCorner = 40,
                onClick = {},
                isSelectable = true,
                isClicked = false
            )
        },
        {
            EmoticonButton(
                width = 56,
                textSize = SDSize.size24,
                emoticonCount = "8",
                emoticon = "👍",
                buttonCorner = 40,
                onClick = {},
                isSelectable = true,
                isClicked = false
            )
        },
        {
            EmoticonButton(
                width = 56,
                textSize = SDSize.size24,
                emoticonCount = "19",
                emoticon = "🤔",
                buttonCorner = 40,
                onClick = {},
                isSelectable = true,
                isClicked = true
            )
        },
        {
            EmoticonButton(
                width = 56,
                textSize = SDSize.size24,
                emoticonCount = "5",
                emoticon = "🥲",
                buttonCorner = 40,
                onClick = {},
                isSelectable = true,
                isClicked = false
            )
        },
        {
            EmoticonButton(
                width = 56,
                textSize = SDSize.size24,
                emoticonCount = "7",
                emoticon = "😏",
                buttonCorner = 40,
                onClick = {},
                isSelectable = true,
                isClicked = false
            )
        },
        {
            EmoticonButton(
                width = 56,
                textSize = SDSize.size24,
                emoticonCount = "10",
                emoticon = "🤩",
                buttonCorner = 40,
                onClick = {},
                isSelectable = true,
                isClicked = true
            )
        },
        {
            EmoticonButton(
                width = 56,
                textSize = SDSize.size24,
                emoticonCount = "14",
                emoticon = "🎉",
                buttonCorner = 40,
                onClick = {},
                isSelectable = true,
                isClicked = true
            )
        },
        {
            EmoticonButton(
                width = 56,
                textSize = SDSize.size24,
                emoticonCount = "17",
                emoticon = "🤣",
                buttonCorner = 40,
                onClick = {},
                isSelectable = true,
                isClicked = true
            )
        },
        {
            EmoticonButton(
                width = 56,
                textSize = SDSize.size24,
                emoticonCount = "3",
                emoticon = "🤓",
                buttonCorner = 40,
                onClick = {},
                isSelectable = true,
                isClicked = false
            )
        },
        {
            EmoticonButton(
                width = 56,
                textSize = SDSize.size24,
                emoticonCount = "8",
                emoticon = "😯",
                buttonCorner = 40,
                onClick = {},
                isSelectable = true,
                isClicked = false
            )
        }
    )

}

/**
 * This is typed as a read-only List rather than an ArrayList and is visible only inside this
 * module. Its 11 entries call the other EmoticonButton, which is chosen by the named text,
 * isSelected and UnicodeChar parameters.
 */
internal val carouselListMock: List<@Composable () -> Unit> = listOf(
    {
        // Every entry passes isSelected true. UnicodeChar is given as a code point written in U+
        // notation, and several entries reuse the same value.
        EmoticonButton(
            text = "Schrikbarend fijne wellnessdeals",
            isSelected = true,
            UnicodeChar = "U+1F3E8"
        )
    },
    {
        // This is the only entry that passes onClick; the others rely on that EmoticonButton's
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
        // This is the only entry without UnicodeChar, so that parameter takes its default.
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
