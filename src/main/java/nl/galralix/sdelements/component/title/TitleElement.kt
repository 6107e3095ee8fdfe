/*
 * Draws a title row of an optional icon, a title and an optional text button, choosing text styles
 * by screen size class. TitleElement measures the width available inside its horizontal padding
 * and hands it with the screen type to TitleElementConstraints. TitleElementConstraints keeps
 * measured title and button widths in a remembered TitleElementState and uses them to place the
 * button beside or below the title. The smaller composables draw the emoji, the label and the
 * button and are positioned by the constraints they are given.
 */
package nl.galralix.sdelements.component.title

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import nl.galralix.extension.getEmoji
import nl.galralix.sdelements.component.buttons.SDTextButton
import nl.galralix.sdelements.component.icon.IconView
import nl.galralix.sdelements.component.title.mock.TitleElementMockProvider
import nl.galralix.sdelements.component.title.model.TitleElementPresentable
import nl.galralix.sdelements.utils.ScreenInfo
import nl.galralix.sdelements.utils.rememberScreenInfo
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Composable
fun TitleElement(
    titleElement: TitleElementPresentable,
    onClick: (() -> Unit)? = null
) {
    // The padding is applied before the constraints are read, so maxWidth is the width left after
    // the spacing2 gap on each side.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = SDSpacing.spacing2, end = SDSpacing.spacing2)
            .wrapContentHeight()
    ) {
        val width = maxWidth
        // The screen type is determined once from the initial width
        val type = remember { rememberScreenInfo(maxWidth) }

        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // This runs inside the ConstraintLayout's scope, so every ref it creates belongs to
            // this one layout.
            TitleElementConstraints(
                constraintLayoutScope = this,
                titleElementPresentable = titleElement,
                screenInfo = type,
                maxWidth = width,
                onClick = onClick
            )
        }
    }
}

@Composable
fun TitleElementPreview() {
    val context = LocalContext.current
    TitleElement(
        titleElement = TitleElementMockProvider.titleElementMobileOneLineAlt(),
        onClick = {
            Toast.makeText(context, "Verwijzing naar deals", Toast.LENGTH_SHORT).show()
        }
    )
}

@Composable
fun TitleElementPreviewWithBackground() {
    val context = LocalContext.current
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        TitleElement(
            titleElement = TitleElementMockProvider.titleElementMobileOneLineAlt(),
            onClick = {
                Toast.makeText(context, "Verwijzing naar deals", Toast.LENGTH_SHORT).show()
            }
        )
    }
}

@Composable
fun TitleElementIcon(
    unicode: String,
    type: ScreenInfo.ScreenType = ScreenInfo.ScreenType.Compact,
    modifier: Modifier
) {
    // Compact uses the component title style and both larger types use the bold title style, the
    // same mapping as TitleElementLabel, so emoji and title match.
    val style = when (type) {
        ScreenInfo.ScreenType.Compact -> SDTextStyle.componentTitle
        ScreenInfo.ScreenType.Medium -> SDTextStyle.titleBold
        ScreenInfo.ScreenType.Expanded -> SDTextStyle.titleBold
    }
    BoxWithConstraints(modifier = modifier) {
        // An empty code string draws nothing, but the box is still laid out with the given
        // modifier.
        if (unicode.isNotEmpty()) {
            SDText(
                text = getEmoji(unicode),
                style = style
            )
        }
    }
}

@Composable
fun TitleElementLabel(
    title: String,
    type: ScreenInfo.ScreenType = ScreenInfo.ScreenType.Compact,
    modifier: Modifier
) {
    val style = when (type) {
        ScreenInfo.ScreenType.Compact -> SDTextStyle.componentTitle
        ScreenInfo.ScreenType.Medium -> SDTextStyle.titleBold
        ScreenInfo.ScreenType.Expanded -> SDTextStyle.titleBold
    }
    BoxWithConstraints(modifier = modifier) {
        SDText(title, style)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TitleElementButton(
    title: String,
    modifier: Modifier,
    trailingIconImageVector: ImageVector? = null,
    leadingIconImageVector: ImageVector? = null,
    onClick: () -> Unit
) {
    BoxWithConstraints(modifier = modifier) {
        // An empty title yields no button at all, so the caller's onClick is never reachable.
        if (title.isNotEmpty()) {
            // Drop the minimum touch target size so the button keeps its own size
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentEnforcement provides false
            ) {
                TitleElementButtonContent(
                    title = title,
                    leadingIconImageVector = leadingIconImageVector,
                    trailingIconImageVector = trailingIconImageVector,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Lays out icon, title and button. While title and button fit side by side in the width beside the
 * icon, the button sits at the end of the title's line; otherwise the title takes the full width
 * and the button moves under it. The title's width is measured while it wraps its content.
 */
@Composable
internal fun TitleElementConstraints(
    constraintLayoutScope: ConstraintLayoutScope,
    titleElementPresentable: TitleElementPresentable,
    screenInfo: ScreenInfo.ScreenType,
    maxWidth: Dp,
    onClick: (() -> Unit)?
) = with(constraintLayoutScope) {
    // The state survives recomposition and carries the widths measured in one layout pass into the
    // next composition's fit check.
    val state = remember { TitleElementState() }
    // A new title is measured again while it wraps its content
    remember(titleElementPresentable.title) { state.titleWidth = 0.dp }
    val density = LocalDensity.current
    // Refs are created on each composition, but the icon and button refs are only bound when those
    // parts are shown.
    val (iconRef, titleRef, buttonRef) = createRefs()
    val iconType = titleElementPresentable.iconType
    // The added spacing1 matches the margin placed between icon and title, so the subtracted width
    // covers both.
    val iconWidth = if (iconType != null) iconType.iconSize.dp + SDSpacing.spacing1 else 0.dp
    state.boxWidthMinusIcon = maxWidth - iconWidth
    val buttonTitle = titleElementPresentable.buttonTitle
    // With no button the title always counts as fitting. Otherwise, for example with 320.dp left,
    // a 200.dp title and a 100.dp button give 300.dp and stay on one line, while a 130.dp button
    // gives 330.dp and moves below.
    state.titleFitsOnSingleLine = buttonTitle.isNullOrEmpty() ||
        state.titleWidth + state.linkWidth <= state.boxWidthMinusIcon

    if (iconType != null) {
        IconView(
            modifier = Modifier.constrainAs(iconRef) {
                start.linkTo(parent.start)
                // Linking top and bottom to the title centres the icon vertically on the title.
                top.linkTo(titleRef.top)
                bottom.linkTo(titleRef.bottom)
            },
            iconType = iconType
        )
    }

    // The value is read once here, so the constraint blocks and size callback below all act on the
    // same decision.
    val fits = state.titleFitsOnSingleLine
    TitleElementLabel(
        title = titleElementPresentable.title,
        type = screenInfo,
        modifier = Modifier
            .constrainAs(titleRef) {
                if (iconType != null) {
                    start.linkTo(iconRef.end, margin = SDSpacing.spacing1)
                } else {
                    start.linkTo(parent.start)
                }
                top.linkTo(parent.top)
                // When the button goes below, the title is stretched between its start and the
                // parent end so long text wraps within the row.
                if (!fits) {
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
            }
            .onSizeChanged {
                // The width is recorded only while the title wraps its content; once stretched,
                // its size is the available width, not the text's width, and would keep the fit
                // check failing.
                if (fits) state.titleWidth = with(density) { it.width.toDp() }
            }
    )

    if (!buttonTitle.isNullOrEmpty()) {
        TitleElementButton(
            title = buttonTitle,
            modifier = Modifier
                .constrainAs(buttonRef) {
                    // Beside the title the button hugs the parent end and is centred on the title;
                    // below, it starts where the title starts.
                    if (fits) {
                        end.linkTo(parent.end)
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                    } else {
                        start.linkTo(titleRef.start)
                        top.linkTo(titleRef.bottom)
                    }
                }
                .onSizeChanged { state.linkWidth = with(density) { it.width.toDp() } },
            trailingIconImageVector = titleElementPresentable.trailingButtonIcon,
            leadingIconImageVector = titleElementPresentable.leadingButtonIcon,
            onClick = { onClick?.invoke() }
        )
    }
}

/**
 * The button's label and icons in the brand colour, without the text button's side padding so the
 * label lines up with the title.
 */
@Composable
internal fun TitleElementButtonContent(
    title: String,
    leadingIconImageVector: ImageVector?,
    trailingIconImageVector: ImageVector?,
    onClick: () -> Unit
) {
    SDTextButton(
        label = title,
        leadingIconImageVector = leadingIconImageVector,
        trailingIconImageVector = trailingIconImageVector,
        onClick = onClick,
        contentPadding = PaddingValues(vertical = SDSpacing.spacing1)
    )
}
