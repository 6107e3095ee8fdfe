/*
 * Feeds Image with the caller-supplied imageModifier, the presentable, the click callback and an
 * isTablet flag, together with a URL derived from the container's maximum width and the image src.
 * The instance only holds these constructor values and caches nothing between compositions.
 */
package nl.galralix.sdelements.component.textwithimage

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.galralix.sdelements.component.textwithimage.model.TextWithImagePresentable
import nl.galralix.sdelements.utils.ImageUrl
import nl.galralix.sdelements.utils.ScreenInfo
import nl.galralix.sdelements.utils.isTablet

internal class VerticalTextWithImageFallbackImage(
    private val imageModifier: Modifier,
    private val textWithImage: TextWithImagePresentable,
    private val onButtonClick: (url: String) -> Unit,
    private val screenType: ScreenInfo.ScreenType?
) {
    /**
     * scope.maxWidth comes from the enclosing BoxWithConstraints, so a change in its constraints
     * gives a new URL on recomposition. A null screenType is accepted because isTablet is called
     * directly on the nullable value.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) = Image(
        modifier = imageModifier,
        textWithImage = textWithImage,
        desiredImageWidthUrl = ImageUrl.getImageUrlWithDesiredWidth(
            constraintMaxWidth = scope.maxWidth,
            src = textWithImage.imagePresentable.src
        ),
        onButtonClick = onButtonClick,
        isTablet = screenType.isTablet()
    )
}
