/*
 * Draws a banner with an image, title, subtitle, a set of select inputs and a filled button, in
 * either a side-by-side or a stacked layout. DynamicBannerView picks the layout from orientation
 * and screen info. It then hands the same presentable, shimmer flag and callbacks to the
 * horizontal or vertical state, which build the shared Title, Subtitle, Image and Button pieces
 * around their own row or column of inputs. While the presentable has no inputs, every piece is
 * covered by a shimmer placeholder. Picking an option writes it into the presentable's
 * selectedInput before calling itemClicked, and the input composables keep the highlighted index
 * in local state that is cleared whenever selectedInput is null.
 */
package nl.galralix.sdelements.component.banner.dynamic.ui

import android.annotation.SuppressLint
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.placeholder
import nl.galralix.border.SDBorder
import nl.galralix.color.SDColor
import nl.galralix.extension.convertToColorAlpha
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerButtonPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerInputPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerPresentable
import nl.galralix.sdelements.component.buttons.SDFilledButton
import nl.galralix.sdelements.component.input.ui.SelectInput
import nl.galralix.sdelements.utils.ImageUrl
import nl.galralix.sdelements.utils.isTablet
import nl.galralix.sdelements.utils.rememberScreenInfo
import nl.galralix.shapes.RoundedCornerShapes
import nl.galralix.shapes.SDRadius
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

/**
 * Picks the layout: only a landscape tablet gets the horizontal state, while phones in any
 * orientation and tablets in portrait get the vertical one. Both callbacks are passed through
 * unchanged and are never called here.
 */
@SuppressLint("ConfigurationScreenWidthHeight", "UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun DynamicBannerView(
    dynamicBannerPresentable: DynamicBannerPresentable,
    itemClicked: (DynamicBannerPresentable, DynamicBannerInputPresentable) -> Unit,
    onButtonClicked: () -> Unit
) {
    // True while the banner has no inputs, and it drives every placeholder shimmer below. The
    // remember is keyed on that condition, so the value is taken again whenever it changes.
    var isShimmering by remember(dynamicBannerPresentable.inputs.size <= 0) {
        mutableStateOf(dynamicBannerPresentable.inputs.size <= 0)
    }

    // The constraints are read only to build the screen info, and the vertical padding of spacing2
    // surrounds whichever layout is chosen.
    BoxWithConstraints(
        Modifier.padding(
            horizontal = 0.dp,
            vertical = SDSpacing.spacing2
        )
    ) {
        // remember has no key, so the width from the first composition is kept; a later change in
        // the incoming constraints updates neither this value nor the screen info built from it.
        val screenWidth = remember {
            maxWidth
        }

        val screenInfo = remember {
            rememberScreenInfo(
                screenWidth
            )
        }

        // Tablets get spacing4 on each side and other screens get spacing2; both layouts use this
        // value as their start and end padding.
        val startEndPadding = if (!isTablet(screenInfo)) SDSpacing.spacing2 else SDSpacing.spacing4

        // The orientation comes from LocalConfiguration, which Title, Subtitle and the horizontal
        // state also read for their own desktop or mobile choice.
        val currentOrientation = LocalConfiguration.current.orientation
        if (currentOrientation == ORIENTATION_LANDSCAPE) {
            if (isTablet(screenInfo)) {
                DynamicBannerHorizontalState(
                    startEndPadding,
                    dynamicBannerPresentable = dynamicBannerPresentable,
                    isShimmering,
                    itemClicked = itemClicked,
                    onButtonClicked = onButtonClicked
                )
            } else {
                DynamicBannerVerticalState(
                    startEndPadding,
                    dynamicBannerPresentable = dynamicBannerPresentable,
                    isShimmering,
                    itemClicked = itemClicked,
                    onButtonClicked = onButtonClicked
                )
            }
        } else {
            DynamicBannerVerticalState(
                startEndPadding,
                dynamicBannerPresentable,
                isShimmering,
                itemClicked = itemClicked,
                onButtonClicked = onButtonClicked
            )
        }
    }
}

/**
 * Side-by-side layout: a fixed-width image on the start side and, to its end, a column with the
 * title, the subtitle and a row holding the inputs and the button.
 */
@SuppressLint("ConfigurationScreenWidthHeight", "UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun DynamicBannerHorizontalState(
    startEndPadding: Dp,
    dynamicBannerPresentable: DynamicBannerPresentable,
    isShimmering: Boolean,
    itemClicked: (dynamicBannerPresentable: DynamicBannerPresentable, input: DynamicBannerInputPresentable) -> Unit,
    onButtonClicked: () -> Unit = { }
) {
    // The border follows the padding in the chain, so it is drawn inside the start and end
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .height(IntrinsicSize.Min)
            .padding(start = startEndPadding, end = startEndPadding)
            .border(
                width = SDBorder.default,
                color = SDColor.componentBorderColor,
                shape = RoundedCornerShape(SDSpacing.spacing2)
            )
    ) {

        val shimmer = PlaceholderHighlight.shimmer()
        // Only the start corners are rounded, with the same spacing2 radius as the outer border,
        // so the image follows the banner's rounded start edge.
        val shape = RoundedCornerShape(
            topStart = SDSpacing.spacing2,
            bottomStart = SDSpacing.spacing2
        )

        // The placeholder takes the same shape as the clip, so the shimmer and the loaded image
        // share the rounded start corners; the width is fixed at 168dp.
        val imageModifier = Modifier
            .placeholder(
                shape = shape,
                visible = isShimmering,
                highlight = shimmer,
                color = SDColor.shimmerColor
            )
            .width(168.dp)
            .clip(shape = shape)

        val currentOrientation = LocalConfiguration.current.orientation
        val isLandscape = currentOrientation == ORIENTATION_LANDSCAPE
        // DynamicBannerView only calls this layout in landscape, so when reached from there the
        // desktop source is the one taken.
        val imageUrl = if (isLandscape) {
            dynamicBannerPresentable.image.desktop.src
        } else {
            dynamicBannerPresentable.image.mobile.src
        }

        Column(
            modifier = Modifier
                .wrapContentHeight()
        ) {
            Image(
                modifier = imageModifier,
                src = imageUrl,
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.width(SDSpacing.spacing2))

        // Spacers of spacing4 at the top and bottom frame the text and the input row.
        Column() {
            Spacer(modifier = Modifier.height(SDSpacing.spacing4))

            Title(dynamicBannerPresentable = dynamicBannerPresentable, isShimmering = isShimmering)

            Subtitle(dynamicBannerPresentable = dynamicBannerPresentable, isShimmering = isShimmering)

            Spacer(modifier = Modifier.height(SDSpacing.spacing2))

            // The input box is the only weighted child, so it takes all the width left over after
            // the button box and the two spacers are measured; its weight of 2 has no weighted
            // sibling to be compared with.
            Row() {
                // One placeholder covers the whole input area, so the inputs shimmer as a single
                // block rather than one by one.
                Box(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .weight(2F)
                        .placeholder(
                            visible = isShimmering,
                            color = SDColor.shimmerColor,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                ) {
                    // This empty box only draws the rounded outline around the inputs; as the
                    // first child of the enclosing Box it lies beneath HorizontalInputs, which is
                    // drawn over it.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .border(
                                width = SDBorder.default,
                                color = SDColor.componentBorderColor,
                                shape = RoundedCornerShape(SDSpacing.spacing1)
                            )
                    ) {
                    }

                    HorizontalInputs(dynamicBannerPresentable, itemClicked = itemClicked)
                }

                Spacer(modifier = Modifier.width(SDSpacing.spacing2))

                Box() {
                    // The button appears only when the label for the current orientation is
                    // non-null; otherwise this box stays empty and the weighted input box takes
                    // the space.
                    val text =
                        if (isLandscape) dynamicBannerPresentable.button.label.desktop else dynamicBannerPresentable.button.label.mobile

                    text?.let {
                        // Height is fixed at 56dp and a search icon is shown; the width follows
                        // the label.
                        Button(
                            modifier = Modifier
                                .height(56.dp)
                                .wrapContentWidth(),
                            text = text,
                            dynamicBannerPresentable.button,
                            isShimmering = isShimmering,
                            icon = Icons.Filled.Search,
                            onButtonClicked = onButtonClicked
                        )
                    }
                }

                Spacer(modifier = Modifier.width(SDSpacing.spacing2))

            }

            Spacer(modifier = Modifier.height(SDSpacing.spacing4))
        }
    }
}

/**
 * Stacked layout: a full-width image 185dp tall above a padded column with the title, the
 * subtitle, the inputs one under another and a full-width button.
 */
@SuppressLint("ConfigurationScreenWidthHeight", "UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun DynamicBannerVerticalState(
    startEndPadding: Dp,
    dynamicBannerPresentable: DynamicBannerPresentable,
    isShimmering: Boolean,
    itemClicked: (dynamicBannerPresentable: DynamicBannerPresentable, input: DynamicBannerInputPresentable) -> Unit,
    onButtonClicked: () -> Unit = { }
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = startEndPadding, end = startEndPadding)
    ) {
        Spacer(modifier = Modifier.height(SDSpacing.spacing2))

        // This inner column carries the card's border with the medium radius, while the outer
        // column adds only the side padding and a top spacer.
        Column(
            modifier = Modifier
                .border(
                    width = SDBorder.default,
                    color = SDColor.componentBorderColor,
                    shape = RoundedCornerShape(SDRadius.radiusMedium)
                )
        ) {

            val shimmer = PlaceholderHighlight.shimmer()

            // Only the top corners are rounded because the image sits at the top of the bordered
            // card.
            val shape = RoundedCornerShape(
                topStart = SDSpacing.spacing1,
                topEnd = SDSpacing.spacing1
            )

            val imageModifier = Modifier
                .placeholder(
                    shape = shape,
                    visible = isShimmering,
                    highlight = shimmer,
                    color = SDColor.shimmerColor
                )
                .fillMaxWidth()
                .height(185.dp)
                .clip(shape = shape)

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // BoxWithConstraints supplies maxWidth, which is passed with the mobile source to
                // ImageUrl.getImageUrlWithDesiredWidth to get the URL loaded here. The mobile
                // source is used in every orientation, while Title and Subtitle switch to desktop
                // text in landscape.
                BoxWithConstraints {
                    Image(
                        modifier = imageModifier,
                        src = ImageUrl.getImageUrlWithDesiredWidth(maxWidth, dynamicBannerPresentable.image.mobile.src),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SDSpacing.spacing2)
            ) {
                Title(dynamicBannerPresentable = dynamicBannerPresentable, isShimmering = isShimmering)

                Subtitle(dynamicBannerPresentable = dynamicBannerPresentable, isShimmering = isShimmering)
                Spacer(modifier = Modifier.height(SDSpacing.spacing2))

                // When inputs are present, each one carries bottom padding of spacing1, and that
                // padding is the only gap before the button.
                VerticalInputs(dynamicBannerPresentable = dynamicBannerPresentable, isShimmering = isShimmering, itemClicked = itemClicked)

                // Only the mobile label is read here, even in landscape; a null label leaves the
                // button out, and no icon is passed.
                dynamicBannerPresentable.button.label.mobile?.let { text ->
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        text = text,
                        dynamicBannerPresentable.button,
                        isShimmering = isShimmering,
                        icon = null,
                        onButtonClicked = onButtonClicked
                    )
                }
            }
        }
    }
}

/**
 * Filled button shared by both layouts: the background and label colours come from the button
 * presentable through convertToColorAlpha, and the caller's modifier is extended with a shimmer
 * placeholder.
 */
@SuppressLint("ConfigurationScreenWidthHeight", "UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun Button(
    modifier: Modifier,
    text: String,
    dynamicBannerButtonPresentable: DynamicBannerButtonPresentable,
    isShimmering: Boolean,
    icon: ImageVector? = null,
    onButtonClicked: () -> Unit
) {
    val buttonBackgroundColor = convertToColorAlpha(
        dynamicBannerButtonPresentable.backgroundColor
    )
    val buttonTextColor = convertToColorAlpha(dynamicBannerButtonPresentable.label.color)

    // The placeholder is chained after the caller's modifier, so it covers the size those
    // modifiers set, such as the 56dp height in the horizontal layout.
    SDFilledButton(
        label = text,
        imageVector = icon,
        backgroundColor = buttonBackgroundColor,
        contentColor = buttonTextColor,
        modifier = modifier
            .placeholder(
                visible = isShimmering,
                color = SDColor.shimmerColor,
                highlight = PlaceholderHighlight.shimmer()
            ),
        onClick = { onButtonClicked() }
    )

}

/**
 * Shows the subtitle text for the current orientation in the title style with the subtitle's own
 * colour. Nothing is drawn when subtitle is null or the chosen text is empty, so in that case
 * there is no placeholder either.
 */
@SuppressLint("ConfigurationScreenWidthHeight", "UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun Subtitle(dynamicBannerPresentable: DynamicBannerPresentable, isShimmering: Boolean) {
    dynamicBannerPresentable.subtitle?.let { subtitle ->
        val currentOrientation = LocalConfiguration.current.orientation
        val text = if (currentOrientation == ORIENTATION_LANDSCAPE) {
            subtitle.desktop
        } else {
            subtitle.mobile
        }

        if (text.isNotEmpty()) {
            SDText(
                text = text,
                style = SDTextStyle.title.modify(
                    color = convertToColorAlpha(subtitle.color)
                ),
                modifier = Modifier
                    .placeholder(
                        visible = isShimmering,
                        color = SDColor.shimmerColor,
                        highlight = PlaceholderHighlight.shimmer()
                    )
            )
        }
    }
}

/**
 * Shows the title for the current orientation: desktop text in landscape, mobile otherwise. The
 * title itself is not nullable, but empty text still renders nothing, placeholder included.
 */
@SuppressLint("ConfigurationScreenWidthHeight", "UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun Title(dynamicBannerPresentable: DynamicBannerPresentable, isShimmering: Boolean) {
    val currentOrientation = LocalConfiguration.current.orientation
    val text = if (currentOrientation == ORIENTATION_LANDSCAPE) {
        dynamicBannerPresentable.title.desktop
    } else {
        dynamicBannerPresentable.title.mobile
    }

    if (text.isNotEmpty()) {
        SDText(
            text = text,
            style = SDTextStyle.componentTitle.modify(color = convertToColorAlpha(dynamicBannerPresentable.title.color)),
            modifier = Modifier
                .placeholder(
                    visible = isShimmering,
                    color = SDColor.shimmerColor,
                    highlight = PlaceholderHighlight.shimmer()
                )
        )
    }
}

/**
 * Loads src asynchronously through an ImageRequest built with the current context. The content
 * description is null, so accessibility services get no description for the image.
 */
@SuppressLint("ConfigurationScreenWidthHeight", "UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun Image(modifier: Modifier, src: String, contentScale: ContentScale) {
    val context = LocalContext.current

    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(src).build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}

/**
 * Lays the inputs out in one row for the horizontal layout. Each visible input gets a slot whose
 * border lights up when it is selected, and the dividers next to the selected slot are hidden.
 */
@SuppressLint("ConfigurationScreenWidthHeight", "UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun HorizontalInputs(
    dynamicBannerPresentable: DynamicBannerPresentable,
    itemClicked: (dynamicBannerPresentable: DynamicBannerPresentable, input: DynamicBannerInputPresentable) -> Unit
) {
    // -1 stands for no selection; it matches no loop index, so no slot is highlighted.
    var selectedInputIndex by remember { mutableStateOf(-1) }
    var showVerticalDivider1 by remember { mutableStateOf(true) }
    var showVerticalDivider2 by remember { mutableStateOf(true) }

    // This reset runs during composition on every recomposition in which the presentable holds no
    // selectedInput, clearing the highlight and restoring both dividers.
    if (dynamicBannerPresentable.selectedInput == null) {
        selectedInputIndex = -1
        showVerticalDivider1 = true
        showVerticalDivider2 = true
    }

    // With no inputs, a box of height spacing7 holds the space; the Row below still composes but
    // stays empty.
    if (dynamicBannerPresentable.inputs.isEmpty()) {
        Box(
            modifier = Modifier
                .height(SDSpacing.spacing7)
                .fillMaxWidth()
        ) {

        }
    }

    // IntrinsicSize.Min gives the row a bounded height, which lets the fillMaxHeight dividers
    // stretch to the height of the inputs.
    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
        // With three visible inputs, index 0 gets weight 2 and indices 1 and 2 get weight 1 each,
        // so the first takes half the width and the others a quarter each. With a single input,
        // index 0 is also lastIndex, and the branch for 0 is listed first, so it wins. Hidden
        // inputs are skipped before the branch is chosen.
        dynamicBannerPresentable.inputs.forEachIndexed { index, dynamicBannerInputPresentable ->
            if (!dynamicBannerInputPresentable.isVisibleInBanner) return@forEachIndexed
            // Branches go by position in the full list, not among visible inputs, so a hidden last
            // input leaves the one before it in the middle branch, with a trailing divider.
            when (index) {
                0 -> {
                    // Inputs not visible in the banner are skipped above, so this check always
                    // passes here.
                    if (dynamicBannerInputPresentable.isVisibleInBanner) {
                        Box(
                            modifier = Modifier
                                .weight(2F)
                                .borderWithSelectedIndex(
                                    index = index,
                                    selectedIndex = selectedInputIndex
                                )
                        ) {
                            // Selecting here writes the item into the presentable, reports it
                            // through itemClicked, then highlights the slot whose loop position
                            // equals item.index and hides the divider at this slot's end.
                            SelectInput(modifier = Modifier.fillMaxWidth(), input = dynamicBannerInputPresentable) {
                                item ->
                                dynamicBannerPresentable.selectedInput = item
                                itemClicked(dynamicBannerPresentable, item)
                                selectedInputIndex = item.index
                                showVerticalDivider1 = false
                                showVerticalDivider2 = true
                            }

                            // This divider sits between the first slot and the one after it.
                            if (showVerticalDivider1) {
                                verticalDivider(
                                    Modifier.align(
                                        Alignment.CenterEnd
                                    )
                                )
                            }
                        }
                    }
                }

                // The last slot has no divider at its end since no slot follows it; selecting it
                // shows the first divider again and hides every middle divider, including the one
                // just before it.
                dynamicBannerPresentable.inputs.lastIndex -> {
                    Box(
                        modifier = Modifier
                            .weight(1F)
                            .borderWithSelectedIndex(
                                index = index,
                                selectedIndex = selectedInputIndex
                            )
                    ) {
                        SelectInput(modifier = Modifier.fillMaxWidth(), input = dynamicBannerInputPresentable) {
                            item ->
                            dynamicBannerPresentable.selectedInput = item
                            itemClicked(dynamicBannerPresentable, item)
                            selectedInputIndex = item.index
                            showVerticalDivider1 = true
                            showVerticalDivider2 = false
                        }
                    }
                }

                else -> {
                    // Every middle slot shares showVerticalDivider2, so with four or more inputs,
                    // any selection shows or hides all middle dividers together.
                    Box(
                        modifier = Modifier
                            .weight(1F)
                            .borderWithSelectedIndex(
                                index = index,
                                selectedIndex = selectedInputIndex
                            )
                    ) {
                        SelectInput(modifier = Modifier.fillMaxWidth(), input = dynamicBannerInputPresentable) {
                            item ->
                            dynamicBannerPresentable.selectedInput = item
                            itemClicked(dynamicBannerPresentable, item)
                            selectedInputIndex = item.index
                            // A middle selection hides both the first slot's divider and all
                            // middle dividers.
                            showVerticalDivider1 = false
                            showVerticalDivider2 = false
                        }

                        if (showVerticalDivider2) {
                            verticalDivider(
                                Modifier.align(
                                    Alignment.CenterEnd
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a 1dp line in the border colour. fillMaxHeight needs a parent with a bounded height, which
 * the intrinsic-height row in HorizontalInputs provides, and the vertical padding shortens the
 * line by spacing1 at each end.
 */
@SuppressLint("ConfigurationScreenWidthHeight", "UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun verticalDivider(modifier: Modifier) {
    Divider(
        modifier = modifier
            .fillMaxHeight()
            .width(1.dp)
            .padding(vertical = SDSpacing.spacing1),
        color = SDColor.componentBorderColor
    )
}

/**
 * Stacks the inputs one per line for the vertical layout. Each visible input gets its own shimmer
 * placeholder and a border that turns brand-coloured at the focussed width when selected.
 */
@SuppressLint("ConfigurationScreenWidthHeight", "UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun VerticalInputs(
    dynamicBannerPresentable: DynamicBannerPresentable,
    isShimmering: Boolean,
    itemClicked: (dynamicBannerPresentable: DynamicBannerPresentable, input: DynamicBannerInputPresentable) -> Unit
) {
    // Uses the same -1 convention as HorizontalInputs and is cleared during composition whenever
    // the presentable has no selectedInput.
    var selectedInputIndex by remember { mutableStateOf(-1) }

    if (dynamicBannerPresentable.selectedInput == null) {
        selectedInputIndex = -1
    }

    // With no inputs, a box of height spacing7 and a gap of spacing2 hold the space; because
    // DynamicBannerView sets isShimmering whenever inputs are empty, this box shimmers when
    // reached from there.
    if (dynamicBannerPresentable.inputs.isEmpty()) {
        Box(
            modifier = Modifier
                .height(SDSpacing.spacing7)
                .fillMaxWidth()
                .placeholder(isShimmering, color = SDColor.shimmerColor, highlight = PlaceholderHighlight.shimmer())
        ) {

        }
        Spacer(modifier = Modifier.height(SDSpacing.spacing2))
    }

    dynamicBannerPresentable.inputs.forEachIndexed { index, dynamicBannerInputPresentable ->
        if (dynamicBannerInputPresentable.isVisibleInBanner) {

            // Padding comes first in the chain, so the spacing1 gap below each input lies outside
            // both the shimmer and the border.
            val modifier = Modifier
                .padding(bottom = SDSpacing.spacing1)
                .placeholder(isShimmering, color = SDColor.shimmerColor, highlight = PlaceholderHighlight.shimmer())
                .border(
                    width = if (selectedInputIndex == index) SDBorder.focussed else SDBorder.default,
                    color = if (selectedInputIndex == index) SDColor.brand else SDColor.contentBorderColor,
                    shape = RoundedCornerShapes.medium
                )

            Box(
                modifier = modifier
            ) {
                SelectInput(
                    modifier = Modifier
                        .fillMaxWidth(),
                    input = dynamicBannerInputPresentable
                ) {
                    item ->
                    dynamicBannerPresentable.selectedInput = item
                    itemClicked(dynamicBannerPresentable, item)
                    // The loop index is compared with item.index, so the highlight lands on this
                    // input only when item.index equals its position in inputs.
                    selectedInputIndex = item.index
                }
            }
        }
    }
}

/**
 * Draws a border whose colour depends on selection: selectedColor when index equals selectedIndex,
 * defaultColor otherwise. The default colour is transparent, so unselected slots show no outline,
 * and a selectedIndex of -1 matches no slot.
 */
@SuppressLint("ConfigurationScreenWidthHeight", "UnusedMaterial3ScaffoldPaddingParameter")
fun Modifier.borderWithSelectedIndex(
    index: Int,
    selectedIndex: Int,
    width: Dp = SDBorder.focussed,
    shape: Shape = RoundedCornerShape(SDSpacing.spacing1),
    defaultColor: Color = Color.Transparent,
    selectedColor: Color = SDColor.brand
): Modifier {
    // The border is drawn within the content's bounds without changing its layout size, so
    // switching colour never shifts the slots.
    return this.border(
        width,
        if (selectedIndex == index) selectedColor else defaultColor,
        shape
    )
}
