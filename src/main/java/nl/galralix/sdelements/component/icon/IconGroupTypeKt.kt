/*
 * Each function renders one IconGroupType variant by passing its fields to an icon, emoji or image
 * component. Callers pick the function for their variant, since nothing here switches on the
 * sealed type.
 */
@file:JvmName("IconGroupTypeKt")

package nl.galralix.sdelements.component.icon

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.image.SDEmojiView
import nl.galralix.sdelements.component.image.SDImageView

@Composable
internal fun DrawMaterialIcon(materialIconType: IconGroupType.MaterialIcon) {
    // The tint is always SDColor.yellow because MaterialIcon has no colour field, and a size of 24
    // becomes 24.dp.
    SDIcon(
        materialIconType.icon,
        SDColor.yellow,
        materialIconType.size.dp,
        showIconSpacing = false,
    )
}

@Composable
internal fun DrawEmojiIcon(emojiIconType: IconGroupType.Emoticon) {
    // The size is passed as a plain Int, with no dp conversion as in the other two.
    SDEmojiView(emoji = emojiIconType.emoji, size = emojiIconType.size)
}

@Composable
internal fun DrawImageUrl(imageUrlType: IconGroupType.ImageUrl) {
    // FillBounds stretches the image to the square box and ignores its aspect ratio.
    SDImageView(
        modifier = Modifier.size(imageUrlType.size.dp),
        url = imageUrlType.url,
        contentScale = ContentScale.FillBounds
    )
}
