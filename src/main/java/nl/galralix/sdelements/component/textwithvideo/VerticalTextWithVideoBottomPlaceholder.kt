package nl.galralix.sdelements.component.textwithvideo

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoPresentable
import nl.galralix.sdelements.utils.ImageUrl

// Placeholder content whose image is requested at the width the box allows.
internal fun VerticalTextWithVideoBottomPlaceholder(
    videoModifier: Modifier,
    textWithVideo: TextWithVideoPresentable,
    onVideoClick: (String) -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val imageUrlWithDesiredWidth = ImageUrl.getImageUrlWithDesiredWidth(maxWidth, textWithVideo.placeholder.src)
    Placeholder(videoModifier, textWithVideo, imageUrlWithDesiredWidth, onVideoClick)
}
