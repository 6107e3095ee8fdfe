/*
 * Lays out an image banner's title, subtitle and optional button inside a caller-supplied
 * ConstraintLayoutScope. Text variants are picked from the screen type, and from orientation for
 * the button label. Each invocation resets the scope and creates three refs. It places each
 * element only when it has content and chains them vertically: title on top, subtitle below the
 * title, and button below the subtitle, pinned to the parent bottom. The scope's helpers hash is
 * recorded before the reset, and onHelpersChanged fires if the hash differs after the new
 * constraints are declared.
 */
package nl.galralix.sdelements.component.banner.imagebanner.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import nl.galralix.extension.convertToColorAlpha
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerPresentable
import nl.galralix.sdelements.component.buttons.SDFilledButton
import nl.galralix.sdelements.component.buttons.SDOutlinedButton
import nl.galralix.sdelements.utils.ScreenInfo
import nl.galralix.sdelements.utils.isTablet
import nl.galralix.spacing.SDSpacing

/**
 * Holds one banner's data and callbacks; onClick receives the whole presentable rather than the
 * pressed element.
 */
internal class ImageBannerViewContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val screenType: ScreenInfo.ScreenType,
    private val imageBannerPresentable: ImageBannerPresentable,
    private val onClick: (ImageBannerPresentable) -> Unit,
    private val isLandscape: Boolean,
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // Read before reset() so the hash from the previous pass survives for the comparison
            // at the end.
            val prevHelpersHashCode = helpersHashCode
            reset()

            // All three refs are created on every pass, so constraint blocks can name any of them
            // whether or not that element is drawn.
            val (titleRef, subtitleRef, buttonRef) = createRefs()

            val isTablet = screenType.isTablet

            // Tablets use the desktop text and everything else uses mobile; a null title yields
            // null here.
            val displayTitle = if (isTablet) {
                imageBannerPresentable.title?.desktop
            } else {
                imageBannerPresentable.title?.mobile
            }
            val displaySubtitle = if (screenType.isTablet) {
                imageBannerPresentable.subtitle?.desktop
            } else {
                imageBannerPresentable.subtitle?.mobile
            }

            // Blank text counts as absent, so a title of only spaces draws no title box.
            val hasTitle = !(displayTitle.isNullOrBlank())
            val hasSubtitle = !(displaySubtitle.isNullOrBlank())

            if (hasTitle) {
                Box(
                    modifier = Modifier.constrainAs(ref = titleRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        // The title's bottom anchor depends on what follows it: the subtitle when
                        // one is shown, otherwise the button.
                        if (hasSubtitle) {
                            bottom.linkTo(subtitleRef.top)
                        } else {
                            bottom.linkTo(buttonRef.top)
                        }
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                    },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The title gets 2 lines when a subtitle shares the space and 3 when it stands
                    // alone.
                    Title(
                        imageBannerPresentable = imageBannerPresentable,
                        maxLines = if (hasSubtitle) 2 else 3
                    )
                }
            }
            if (hasSubtitle) {
                Box(
                    modifier = Modifier.constrainAs(ref = subtitleRef) {
                        top.linkTo(titleRef.bottom)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)

                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                    },
                    contentAlignment = Alignment.TopStart,
                ) {
                    Subtitle(
                        modifier = Modifier,
                        imageBannerPresentable = imageBannerPresentable,
                        onClick = onClick
                    )
                }
            }
            // Only a non-null button produces the spacer and button box.
            imageBannerPresentable.button?.let { button ->
                Spacer(modifier = Modifier.height(SDSpacing.spacing1))
                Box(
                    modifier = Modifier.constrainAs(ref = buttonRef) {
                        top.linkTo(subtitleRef.bottom)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)

                        bottom.linkTo(parent.bottom)

                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                    },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Unlike the title and subtitle, the label variant follows isLandscape rather
                    // than the screen type.
                    val buttonText =
                        if (isLandscape) button.label.desktop else button.label.mobile
                    // Only the exact strings "filled" and "outline" draw a button; any other style
                    // leaves the box empty.
                    when (button.style) {
                        "filled" -> {
                            SDFilledButton(
                                text = buttonText,
                                backgroundColor = button.color.convertToColorAlpha(),
                                textColor = button.label.color.convertToColorAlpha(),
                                onClick = { onClick(imageBannerPresentable) }
                            )
                        }
                        "outline" -> {
                            SDOutlinedButton(
                                text = buttonText,
                                backgroundColor = button.color.convertToColorAlpha(),
                                textColor = button.label.color.convertToColorAlpha(),
                                onClick = { onClick(imageBannerPresentable) }
                            )
                        }
                    }
                }
            }
            // A changed hash means this pass declared different constraints from the last one, so
            // the caller is notified.
            if (helpersHashCode != prevHelpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
