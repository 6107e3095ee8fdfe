/*
 * Lets a user pick a price range in two ways: by dragging a two-thumb slider, or by tapping the
 * minimum or maximum box and choosing a price from a list in a modal bottom sheet. PriceRangeInput
 * owns the sheet and the prices picked from the list, and passes them to PriceSlider. PriceSlider
 * runs them through the clamp extensions and merges them into its own remembered slider position.
 * Drags and list picks both reach the caller through onRangeChanged. The list holds each step from
 * the track minimum upward, built by generatePriceList, and picking an entry stores it for
 * whichever box opened the sheet.
 */
package nl.galralix.sdelements.component.input.ui

import android.util.TypedValue
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.launch
import nl.galralix.color.SDColor
import nl.galralix.sdelements.extension.clampToRangeOrMax
import nl.galralix.sdelements.extension.clampToRangeOrMin
import nl.galralix.sdelements.extension.roundToNearestMultiple
import nl.galralix.sdelements.extension.roundUpToNearestMultiple
import nl.galralix.sdelements.utils.CurrencyFormatter
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

/**
 * Shows the range slider and the two price boxes under it. sliderPosition is remembered once, so
 * later values of selectedMinimumPrice and selectedMaximumPrice don't reset it. Instead, the two
 * LaunchedEffects move one thumb at a time. A drag updates only the local position and calls
 * onPriceRangeChanged when the drag ends.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PriceSlider(
    minimumPriceInputHint: String,
    maximumPriceInputHint: String,
    minimumTrackValue: Float,
    maximumTrackValue: Float,
    stepSize: Float,
    selectedMinimumPrice: Double,
    selectedMaximumPrice: Double,
    locale: Locale,
    onPriceClick: (InputType) -> Unit,
    onPriceRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit,
) {
    // The selected prices come from the sheet picks in PriceRangeInput, which hold -1.0 until
    // something is picked, and are passed through the clamp extensions against the two track ends
    // before any use.
    var clampedMinimumTrackValue = selectedMinimumPrice.toFloat().clampToRangeOrMin(minimumTrackValue, maximumTrackValue)
    var clampedMaximumTrackValue = selectedMaximumPrice.toFloat().clampToRangeOrMax(minimumTrackValue, maximumTrackValue)
    // An inverted selection falls back to the full track
    if (clampedMinimumTrackValue > clampedMaximumTrackValue) {
        clampedMinimumTrackValue = minimumTrackValue
        clampedMaximumTrackValue = maximumTrackValue
    }
    // numberOfSteps is the count of stops between the two ends that RangeSlider snaps to. For
    // track 0..1000 with step 100, if the rounding leaves both ends unchanged, (1000 - 0) / 100 -
    // 1 = 9, giving 11 positions in all. The result is floored at 0 and truncated by toInt.
    val numberOfSteps = calculateNumberOfSteps(minimumTrackValue, maximumTrackValue, stepSize)
    val trackRange = minimumTrackValue..maximumTrackValue
    // Remembered without a key, so its starting value is the clamped pair from the first
    // composition only.
    val sliderPosition = remember { mutableStateOf(clampedMinimumTrackValue..clampedMaximumTrackValue) }

    Column(modifier = Modifier.padding(bottom = SDSpacing.spacing1)) {
        // Each drag value is rounded to a multiple of stepSize before the spacing check, so
        // sliderPosition only ever holds rounded values from drags.
        RangeSlider(
            value = sliderPosition.value,
            onValueChange = { newPriceRange ->
                val start = newPriceRange.start.roundToNearestMultiple(stepSize)
                val end = newPriceRange.endInclusive.roundToNearestMultiple(stepSize)
                // Keep the thumbs at least one step apart
                if (start <= end - stepSize && end - start >= stepSize) {
                    // A rejected move leaves the thumbs at their last accepted place. With step 50
                    // and thumbs at 100 and 150, if a drag rounds both ends to 100, then end -
                    // start is 0 and nothing changes.
                    sliderPosition.value = start..end
                }
            },
            valueRange = trackRange,
            steps = numberOfSteps,
            onValueChangeFinished = { onPriceRangeChanged(sliderPosition.value) },
            colors = SliderDefaults.colors(
                thumbColor = SDColor.brand,
                activeTrackColor = SDColor.brand,
                inactiveTrackColor = SDColor.grey,
                activeTickColor = Color.Transparent,
                inactiveTickColor = Color.Transparent,
            )
        )

        // Runs on first composition and whenever the clamped minimum changes. On the first run the
        // value equals sliderPosition.start, since the position was built from it, so nothing
        // happens and no callback fires. Later runs move only the start thumb, and only when the
        // value is not negative and still below the current end. A picked minimum at or above the
        // end is ignored.
        LaunchedEffect(clampedMinimumTrackValue) {
            if (clampedMinimumTrackValue >= 0f && clampedMinimumTrackValue < sliderPosition.value.endInclusive &&
                clampedMinimumTrackValue != sliderPosition.value.start
            ) {
                sliderPosition.value = clampedMinimumTrackValue..sliderPosition.value.endInclusive
                onPriceRangeChanged(sliderPosition.value)
            }
        }

        // Follows the same pattern for the end thumb. The value must be above zero, above the
        // clamped minimum and above the current start, and must differ from the current end,
        // before it replaces endInclusive and is reported.
        LaunchedEffect(clampedMaximumTrackValue) {
            if (clampedMaximumTrackValue > 0f &&
                clampedMaximumTrackValue > clampedMinimumTrackValue &&
                clampedMaximumTrackValue > sliderPosition.value.start &&
                clampedMaximumTrackValue != sliderPosition.value.endInclusive
            ) {
                sliderPosition.value = sliderPosition.value.start..clampedMaximumTrackValue
                onPriceRangeChanged(sliderPosition.value)
            }
        }

        // The boxes read the live slider position, so they follow a drag before
        // onValueChangeFinished fires.
        PriceInputs(
            minimumPriceInputHint = minimumPriceInputHint,
            maximumPriceInputHint = maximumPriceInputHint,
            range = sliderPosition.value,
            onPriceClick = onPriceClick,
            locale = locale
        )
    }
}

/**
 * Wraps the slider screen in a modal bottom sheet holding the price list. The box that was tapped
 * decides the sheet header and which of the two stored prices the next list pick writes.
 * PriceSlider then receives that price on recomposition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PriceRangeInput(
    sheetState: ModalBottomSheetState,
    minimumSheetHeaderName: String,
    maximumSheetHeaderName: String,
    minimumPriceInputHint: String,
    maximumPriceInputHint: String,
    minimumTrackValue: Float,
    maximumTrackValue: Float,
    stepSize: Float,
    paddingValues: PaddingValues,
    onRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit,
    locale: Locale,
) {
    val coroutineScope = rememberCoroutineScope()
    // The handler is enabled only while the sheet is visible, so a back press hides the sheet then
    // and otherwise goes to the next handler.
    BackHandler(sheetState.isVisible) {
        coroutineScope.launch {
            sheetState.hide()
        }
    }
    // Both prices hold -1.0 until a price is picked from the sheet. That value is handed to
    // PriceSlider like any pick and goes through its clamping.
    val selectedPriceMinimum = remember { mutableStateOf(-1.0) }
    val selectedPriceMaximum = remember { mutableStateOf(-1.0) }
    val selectedInputType = remember { mutableStateOf(InputType.MINIMUM) }
    // Empty until the first box tap, which sets it before the sheet is shown.
    val bottomSheetHeaderName = remember { mutableStateOf("") }
    PriceInputBottomSheet(
        sheetState = sheetState,
        headerName = bottomSheetHeaderName.value,
        onCloseClicked = {
            coroutineScope.launch {
                sheetState.hide()
            }
        },
        minimumTrackValue = minimumTrackValue,
        maximumTrackValue = maximumTrackValue,
        stepSize = stepSize,
        locale = locale,
        onPriceSelected = {
            when (selectedInputType.value) {
                InputType.MINIMUM -> selectedPriceMinimum.value = it
                InputType.MAXIMUM -> selectedPriceMaximum.value = it
                else -> {}
            }

        },
        screenContent = {
            val coroutineScope = rememberCoroutineScope()
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(SDSpacing.spacing2)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SDSpacing.spacing1),
            ) {
                PriceSlider(
                    minimumPriceInputHint = minimumPriceInputHint,
                    maximumPriceInputHint = maximumPriceInputHint,
                    minimumTrackValue = minimumTrackValue,
                    maximumTrackValue = maximumTrackValue,
                    stepSize = stepSize,
                    selectedMinimumPrice = selectedPriceMinimum.value,
                    selectedMaximumPrice = selectedPriceMaximum.value,
                    locale = locale,
                    onPriceClick = { inputType ->
                        selectedInputType.value = inputType
                        bottomSheetHeaderName.value = if (inputType == InputType.MINIMUM) {
                            minimumSheetHeaderName
                        } else {
                            maximumSheetHeaderName
                        }
                        coroutineScope.launch {
                            sheetState.show()
                        }
                    },
                    onPriceRangeChanged = onRangeChanged
                )
            }
        }
    )
}


@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PriceInputBottomSheet(
    sheetState: ModalBottomSheetState,
    onCloseClicked : () -> Unit,
    headerName : String,
    minimumTrackValue: Float,
    maximumTrackValue: Float,
    stepSize: Float,
    locale: Locale,
    onPriceSelected: (Double) -> Unit,
    screenContent: @Composable () -> Unit
) {
    // Only the top corners are rounded, since the sheet rises from the bottom of the screen.
    val sheetHeaderRadius = SDSpacing.spacing2
    val sheetShape = RoundedCornerShape(
        topStart = sheetHeaderRadius,
        topEnd = sheetHeaderRadius,
        bottomEnd = 0.dp,
        bottomStart = 0.dp,
    )

    ModalBottomSheetLayout(
        sheetContent = {
            val priceList = generatePriceList(minimumTrackValue.toDouble(), maximumTrackValue.toDouble(), stepSize.toDouble())
            PriceListView(
                headerName = headerName,
                priceList = priceList,
                locale = locale,
                selectedPosition = -1,
                onCloseClicked = onCloseClicked,
                onPriceSelected = onPriceSelected
            )
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetShape = sheetShape,
        sheetElevation = 4.dp,
        content = screenContent,
    )
}

/**
 * Returns 70% of the screen height plus the theme's action bar height, in dp. The attribute is
 * resolved to pixels and divided by density, so 168 px at density 3 gives 56 dp. On an 800 dp
 * screen the result is then (800 + 56) * 0.7 = 599.2 dp. If the theme has no actionBarSize, the
 * bar counts as 0 dp.
 */
@Composable
fun calculateBottomSheetHeight(): Dp {
    val configuration = LocalConfiguration.current
    val height = configuration.screenHeightDp.dp
    var actionBarHeight = 0.dp
    val tv = TypedValue()

    if (LocalContext.current.theme.resolveAttribute(
            android.R.attr.actionBarSize,
            tv,
            true
        )
    ) {
        val actionBarHeightPixels =
            TypedValue.complexToDimensionPixelSize(tv.data, LocalContext.current.resources.displayMetrics).toFloat()
        actionBarHeight = (actionBarHeightPixels / LocalContext.current.resources.displayMetrics.density).dp
    }

    val adjustedHeight = (height + actionBarHeight) * 0.7f
    return adjustedHeight
}

/**
 * Builds the sheet content: a header row with the title and a close icon, a divider, and a lazy
 * list of prices. The column is at least one header tall and at most calculateBottomSheetHeight(),
 * so a long list scrolls inside the sheet instead of growing past it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PriceListView(headerName: String,
                  priceList: List<Double>,
                  locale: Locale,
                  selectedPosition: Int,
                  onCloseClicked: () -> Unit,
                  onPriceSelected: (Double) -> Unit
) {
    val sheetHeight: Dp = calculateBottomSheetHeight()
    val headerHeight = 56.dp

    val listState = rememberLazyListState()

    Column(modifier = Modifier.heightIn(min = headerHeight, max = sheetHeight)) {
        Row(
            modifier = Modifier.fillMaxWidth().height(headerHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SDText(
                text = headerName,
                style = SDTextStyle.bottomSheetTitle,
                modifier = Modifier.padding(
                    start = SDSpacing.spacing2,
                    top = SDSpacing.spacing2,
                    end = SDSpacing.spacing2,
                    bottom = SDSpacing.spacing1
                ),
            )
            // weight(1f) takes the leftover width, pushing the close icon to the end of the row.
            Spacer(Modifier.weight(1f))

            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "close",
                modifier = Modifier
                    .padding(top = SDSpacing.spacingHalf, end = SDSpacing.spacing2)
                    .clickable { onCloseClicked() },
                tint = SDColor.secondaryText
            )
        }

        Spacer(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(SDColor.componentBorderColor)
        )

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .wrapContentHeight(),
                        state = listState
                    ) {
                        item { PriceListHeader() }
                        items(priceList) { price ->
                            PriceListItem(
                                price = price,
                                locale = locale,
                                onValueClicked = {
                                    onPriceSelected(it)
                                    onCloseClicked()
                                }
                            )
                        }
                    }
                }
            }
        }

        // Scrolls once for each new selectedPosition. Negative values, such as the -1 passed by
        // PriceInputBottomSheet, leave the list where the fresh list state starts.
        LaunchedEffect(selectedPosition) {
            if (selectedPosition > -1) {
                listState.scrollToItem(selectedPosition + 1)
            }
        }
    }
}

/**
 * A small gap above the first price, the list's first item; selectedPosition + 1 skips it.
 */
@Composable
internal fun PriceListHeader() {
    Spacer(Modifier.height(SDSpacing.spacing1))
}

/**
 * Draws one 56 dp tappable row per price, with the formatted amount on the left and a chevron on
 * the right. A tap anywhere on the row reports its price.
 */
@Composable
internal fun PriceListItem(
    price: Double,
    locale: Locale,
    onValueClicked: (value: Double) -> Unit
) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .clickable { onValueClicked(price) }
            .padding(horizontal = SDSpacing.spacing2)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val priceString = CurrencyFormatter.format(price, locale = locale, omitZeroes = false)
        val bodyStyle = SDTextStyle.body
        bodyStyle.color = SDColor.black
        SDText(
            text = priceString,
            style = bodyStyle
        )

        Icon(
            imageVector = Icons.Rounded.KeyboardArrowRight,
            contentDescription = "Arrow right",
            tint = SDColor.secondaryText
        )
    }
}

/**
 * Lists prices from minimumValue upward in steps of stepSize, and includes maximumValue only when
 * a step lands exactly on it. For example, (0, 1000, 250) gives 0, 250, 500, 750, 1000, while (0,
 * 900, 250) stops at 750. An inverted range or a zero or negative step returns an empty list,
 * which also keeps the loop from never ending.
 */
fun generatePriceList(minimumValue: Double, maximumValue: Double, stepSize: Double): List<Double> {
    if (minimumValue > maximumValue || stepSize <= 0) {
        return emptyList()
    }

    val list = mutableListOf<Double>()
    var value = minimumValue
    while (value <= maximumValue) {
        list.add(value)
        value += stepSize
    }

    return list
}

/**
 * Formats both ends of the current range for the locale and places the two boxes at opposite ends
 * of a row. Each box reports which end was tapped.
 */
@Composable
private fun PriceInputs(minimumPriceInputHint: String,
                        maximumPriceInputHint: String,
                        range: ClosedFloatingPointRange<Float>,
                        onPriceClick : (InputType) -> Unit,
                        locale: Locale
) {
    val minimumPriceFormatted = CurrencyFormatter.format(range.start.toDouble(), locale = locale, omitZeroes = false)
    val maximumPriceFormatted = CurrencyFormatter.format(range.endInclusive.toDouble(), locale = locale, omitZeroes = false)


    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        PriceInput(
            hint = minimumPriceInputHint,
            value = minimumPriceFormatted,
            onPriceClick = { onPriceClick(InputType.MINIMUM) }
        )
        PriceInput(
            hint = maximumPriceInputHint,
            value = maximumPriceFormatted,
            onPriceClick = { onPriceClick(InputType.MAXIMUM) }
        )
    }
}

/**
 * Draws a fixed 120 dp box with a one-line hint over the value, and the whole box is clickable.
 * clip comes before clickable, so the press effect stays inside the rounded corners that the
 * border also uses.
 */
@Composable
private fun PriceInput(modifier: Modifier = Modifier,
                       hint: String,
                       value: String,
                       onPriceClick : () -> Unit) {
    Column(
        modifier = modifier
            .requiredWidth(120.dp)
            .clip(RoundedCornerShape(SDSpacing.spacing1))
            .background(SDColor.white)
            .border(
                border = BorderStroke(1.dp, Color(0xFFA1A1A1)),
                shape = RoundedCornerShape(SDSpacing.spacing1)
            )
            .clickable {
                onPriceClick()
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = SDSpacing.spacing2,
                    top = SDSpacing.spacing1,
                    end = SDSpacing.spacing2,
                ),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            // The hint is kept to one line and ellipsized, so a long hint can't push the value
            // down inside the fixed-width box.
            SDText(
                text = hint,
                style = SDTextStyle.caption.modify(
                    color = SDColor.hintColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.CenterVertically),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = SDSpacing.spacing2),
            horizontalArrangement = Arrangement.spacedBy(SDSpacing.spacingHalf, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            SDText(
                text = value,
                style = SDTextStyle.inputText,
                modifier = Modifier.fillMaxWidth()
            )
        }
        Spacer(modifier = Modifier
            .height(SDSpacing.spacing1))
    }
}

/* Calculate the number of steps */
private fun calculateNumberOfSteps(minimumRange : Float, maximumRange : Float, stepSize : Float) =
    max((maximumRange.roundUpToNearestMultiple(stepSize) - minimumRange.roundUpToNearestMultiple(stepSize)) / stepSize - 1,
        0f
    ).toInt()
