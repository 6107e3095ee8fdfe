/*
 * Renders one text-with-image block by handing its stored presentable, click callback and screen
 * type to Image, along with an image URL built from the width the enclosing BoxWithConstraints
 * allows. The class keeps nothing but its constructor values, so every composition of invoke
 * recomputes both the URL and the tablet flag.
 */
package nl.galralix.sdelements.component.textwithimage

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.galralix.extension.setDealImageAspectRatio
import nl.galralix.sdelements.component.textwithimage.model.TextWithImagePresentable
import nl.galralix.sdelements.utils.ImageUrl
import nl.galralix.sdelements.utils.ScreenInfo
import nl.galralix.sdelements.utils.isTablet

internal class HorizontalTextWithImageLeftImage(
    private val textWithImage: TextWithImagePresentable,
    private val onButtonClick: (url: String) -> Unit,
    private val screenType: ScreenInfo.ScreenType?
) {
    /**
     * Must be called from composable code inside a BoxWithConstraints. The modifier is built fresh
     * from Modifier with only setDealImageAspectRatio, so no caller modifier reaches Image.
     * screenType may be null.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) = Image(
        modifier = Modifier.setDealImageAspectRatio(),
        textWithImage = textWithImage,
        desiredImageWidthUrl = ImageUrl.getImageUrlWithDesiredWidth(
            constraintMaxWidth = scope.maxWidth,
            src = textWithImage.imagePresentable.src
        ),
        onButtonClick = onButtonClick,
        isTablet = screenType.isTablet()
    )
}
