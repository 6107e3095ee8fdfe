/*
 * Holds a price filter section read from JSON fields and draws it as a Compose slider and a sheet
 * for picking a price from a list. Getters replace each nullable backing field with zero, an empty
 * currency or an empty criteria, so drawing code never handles nulls. invoke draws the title and
 * slider. It reports a text-field tap as a Type that carries the input side, and a slider drag as
 * a Type with no input side. ShowBottomSheetComposable takes such a Type, builds a price list from
 * the track bounds and step size, and reports the picked price as an Int.
 */
package app.nl.galralix.features.filters.model.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.nl.galralix.calendar.Price
import app.nl.galralix.features.filters.interfaces.FiltersBottomSheetItem
import app.nl.galralix.features.filters.model.FilterCriteria
import app.nl.galralix.features.filters.ui.composables.FilterSectionTitle
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.utils.localehandler.LocaleHandler
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.input.ui.InputType
import nl.galralix.sdelements.component.input.ui.PriceListView
import nl.galralix.sdelements.component.input.ui.PriceSlider
import nl.galralix.sdelements.component.input.ui.generatePriceList
import nl.galralix.spacing.SDSpacing

/**
 * PriceRange item of a Filter item as predicate.
 */
data class PriceRange(
        @SerializedName("selected") private val _selected: FilterCriteria.FilterCriteriaPriceRange? = null,
        @SerializedName("min_value") private val _minValue: Int? = null,
        @SerializedName("max_value") private val _maxValue: Int? = null,
        @SerializedName("currency") private val _currency: Price.Currency? = null,
        @SerializedName("step_size") private val _stepSize: Int? = null,
) : Serializable, FiltersBottomSheetItem<PriceRange.Type, Int>, LocaleHelper {

    /**
     * Type used for selected values in Predicate sheet. A null input type indicates a slider drag.
     */
    data class Type(val inputType: InputType? = null, val minimum: Double? = null, val maximum: Double? = null)

    /**
     * Selected price range value
     */
    val selected: FilterCriteria.FilterCriteriaPriceRange
        get() = _selected ?: FilterCriteria.FilterCriteriaPriceRange()

    /**
     * Minimum value of the track value of slider
     */
    val minimumTrackValue: Float
        get() = _minValue?.toFloat() ?: 0f

    /**
     * Maximum value of the track value of slider
     */
    val maximumTrackValue: Float
        get() = _maxValue?.toFloat() ?: 0f

    /**
     * Currency
     */
    val currency: Price.Currency
        get() = _currency ?: Price.Currency()

    /**
     * Faceted price range step progression.
     */
    val stepSize: Float
        get() = _stepSize?.toFloat() ?: 0f

    /**
     * Null when no minimum has been chosen, in which case invoke falls back to minimumTrackValue.
     */
    val selectedMinimumValue: Float?
        get() = selected.minimumPrice

    /**
     * Null when no maximum has been chosen, in which case invoke falls back to maximumTrackValue.
     */
    val selectedMaximumValue: Float?
        get() = selected.maximumPrice

    /**
     * Both slider callbacks read and update the two local values below. They are plain locals, not
     * remembered, so every recomposition resets them from selected or from the track bounds.
     */
    @Composable
    override operator fun invoke(modifier: Modifier, onItemClick: (Type) -> Unit) {
        // For example, with a track of 0 to 500 and nothing selected, the minimum starts at 0.0
        // and the maximum at 500.0.
        var minimumValue = selectedMinimumValue?.toDouble() ?: minimumTrackValue.toDouble()
        var maximumValue = selectedMaximumValue?.toDouble() ?: maximumTrackValue.toDouble()

        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            FilterSectionTitle(
                    label = getTranslation("36083.App_FilterPriceTitle"),
                    modifier = Modifier.padding(start = SDSpacing.spacing2, end = SDSpacing.spacing2))

            Box(modifier = Modifier.padding(start = SDSpacing.spacing2, end = SDSpacing.spacing2, bottom = SDSpacing.spacing1),
                    contentAlignment = Alignment.TopStart) {

                // Both callbacks read the current local values, so a tap after a drag reports the
                // range from that drag, not the initial one.
                PriceSlider(
                        minimumPriceInputHint = getTranslation("36103.App_FilterMinimumPriceInput"),
                        maximumPriceInputHint = getTranslation("36104.App_FilterMaximumPriceInput"),
                        minimumTrackValue = minimumTrackValue,
                        maximumTrackValue = maximumTrackValue,
                        stepSize = stepSize,
                        selectedMinimumPrice = minimumValue,
                        selectedMaximumPrice = maximumValue,
                        locale = LocaleHandler.getInstance().currencyLocale,
                        onPriceClick = {
                            onItemClick.invoke(Type(inputType = it, minimum = minimumValue, maximum = maximumValue))
                        },
                        onPriceRangeChanged = { selectedPriceRange ->
                            if (minimumValue != selectedPriceRange.start.toDouble()
                                    || maximumValue != selectedPriceRange.endInclusive.toDouble()) {
                                // Only a changed range is stored and reported. On a 0 to 500
                                // track, a slider report of 50 to 500 sets the minimum to 50.0 and
                                // emits one Type, while a second report of the same range emits
                                // nothing.
                                minimumValue = selectedPriceRange.start.toDouble()
                                maximumValue = selectedPriceRange.endInclusive.toDouble()
                                // Leaving inputType null marks this as a drag, and
                                // ShowBottomSheetComposable treats such a Type like the minimum
                                // side.
                                onItemClick.invoke(Type(minimum = minimumValue, maximum = maximumValue))
                            }
                        })
            }
        }
    }

    /**
     * Shows the price picker for the side named by type and passes the chosen price to
     * onItemSelected.
     */
    @Composable
    override fun ShowBottomSheetComposable(type: Type?, onCloseClicked: () -> Unit, onItemSelected: (Int) -> Unit) {
        // Built from the track bounds and step size. The lookups below match entries by exact
        // Double equality.
        val priceList = generatePriceList(minimumTrackValue.toDouble(), maximumTrackValue.toDouble(), stepSize.toDouble())
        // A null type, or a drag Type with no inputType, falls back to the minimum label.
        val label = when (type?.inputType) {
            InputType.MINIMUM -> getTranslation("36105.App_FilterMinimumPriceDrawer")
            InputType.MAXIMUM -> getTranslation("36106.App_FilterMaximumPriceDrawer")
            else -> getTranslation("36105.App_FilterMinimumPriceDrawer")
        }
        // indexOfFirst returns -1 when the bound is null or is not in the list, so
        // selectedPosition can be -1.
        val selectedIndex = when (type?.inputType) {
            InputType.MINIMUM -> priceList.indexOfFirst { it == type.minimum }
            InputType.MAXIMUM -> priceList.indexOfFirst { it == type.maximum }
            else -> priceList.indexOfFirst { it == type?.minimum }
        }
        // remember, keyed on each callback, keeps the same wrapper lambda across recompositions
        // until that callback changes. The chosen price is truncated by toInt, so 49.99 arrives as
        // 49.
        PriceListView(
                headerName = label,
                priceList = priceList,
                locale = LocaleHandler.getInstance().currencyLocale,
                selectedPosition = selectedIndex,
                onCloseClicked = remember(onCloseClicked) { { onCloseClicked() } },
                onPriceSelected = remember(onItemSelected) { { price: Double -> onItemSelected.invoke(price.toInt()) } }
        )
    }
}
