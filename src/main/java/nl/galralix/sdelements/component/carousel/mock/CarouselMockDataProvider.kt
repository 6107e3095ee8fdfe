package nl.galralix.sdelements.component.carousel.mock

import androidx.compose.runtime.Composable
import nl.galralix.sdelements.component.buttons.emoticonButton.EmoticonButton
import nl.galralix.size.SDSize

/**
 * Eleven emoticon buttons, in the list type EmoticonButtonCarousel takes.
 */
public object CarouselMockDataProvider {
    /**
     * This is one shared ArrayList, so adding or removing items changes it for every caller. Order
     * decides placement in the carousel: even positions land in the first row and odd ones in the
     * second, giving six on top and five below.
     */
    public val emotionButtonArrayList: ArrayList<@Composable () -> Unit> = arrayListOf(
        {
            // Each entry is a lambda, so EmoticonButton runs only when a composable calls it, not
            // when the list is built. All entries share width 56 and corner 40. emoticonCount is
            // passed as text, not a number. isClicked is a constant per entry, and onClick is
            // empty, so nothing here updates it.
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
