/*
 * Reads a rating filter from JSON as a selected key and a list of options. It renders them as a
 * titled radio-button list in which each option shows a row of five stars, filled up to its key.
 * The composable keeps a local copy of the selection and resyncs it whenever the deserialized
 * value changes. On a click it stores the tapped option's key and reports that key to the caller.
 */
package app.nl.galralix.features.filters.model.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.nl.galralix.R
import app.nl.galralix.features.filters.interfaces.FiltersBottomSheetItem
import app.nl.galralix.features.filters.ui.composables.FilterSectionTitle
import app.nl.galralix.interfaces.LocaleHelper

import com.google.gson.annotations.SerializedName

import nl.galralix.extension.toInt
import nl.galralix.sdelements.component.icon.IconGroupView
import nl.galralix.sdelements.component.icon.IconGroupWithText
import nl.galralix.sdelements.component.icon.IconType
import nl.galralix.sdelements.component.icon.model.IconGroup
import nl.galralix.sdelements.component.radiobutton.SDRadioButtonGroupList
import nl.galralix.sdelements.component.radiobutton.model.SelectionBoxContent
import nl.galralix.sizing.SDSize
import nl.galralix.spacing.SDSpacing

data class Rating(
    @SerializedName("selected") private val _selected: Int? = null,
    @SerializedName("options") private val _options: ArrayList<FilterOption>? = null
) : FiltersBottomSheetItem<Int, String>, LocaleHelper {

    /**
     * A missing selection reads as 0, so no row is marked unless some option's key is also 0.
     */
    val selected: Int get() = _selected ?: 0
    val options: ArrayList<FilterOption> get() = _options ?: arrayListOf()

    @Composable
    override fun invoke(modifier: Modifier, onItemClick: (Int) -> Unit) {
        // remember keeps the initial value across recompositions. Without the LaunchedEffect
        // below, a later change to selected would never reach this local state.
        var selectedOption by remember { mutableStateOf(selected) }
        val selectedState by remember { derivedStateOf { selectedOption } }

        // Keyed on selected, so a new model value overrides any earlier local click.
        LaunchedEffect(selected) {
            selectedOption = selected
        }

        // Rows are marked by matching keys, while each SelectionBoxContent carries its list index
        // for the click handler to map back into options.
        val ratingRadioButtons = options.mapIndexed { index, option ->
            val selected = selectedState == option.key
            val stars = generateRatingStarsByAmount(option.key)

            SelectionBoxContent(
                index,
                selected,
                false
            ) { isSelected ->
                IconGroupWithText(
                    label = option.label ?: "",
                    isSelected = isSelected,
                    iconViewWidth = stars.width.dp,
                    iconViewHeight = stars.height.dp
                ) {
                    IconGroupView(stars)
                }
            }
        }

        Column(
            modifier = Modifier
                .padding(bottom = SDSpacing.spacing1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FilterSectionTitle(
                label = getTranslation("36111.App_FilterReviewTitle"),
                modifier = Modifier.padding(
                    start = SDSpacing.spacing2,
                    end = SDSpacing.spacing2,
                    bottom = SDSpacing.spacing1
                )
            )
            SDRadioButtonGroupList(
                modifier = Modifier.padding(bottom = SDSpacing.spacingHalf),
                radioOptions = ratingRadioButtons,
                onClickedItem = { radioButton ->
                    selectedOption = options[radioButton.index].key
                    onItemClick(selectedOption)
                }
            )
        }
    }

    private fun generateRatingStarsByAmount(
        amount: Int,
        size: Int = SDSize.icon.toInt()
    ): IconGroup {
        // A zero or negative key yields an empty star group rather than five outlined stars.
        if (amount <= 0) {
            return IconGroup(
                emptyList(),
                size
            )
        }

        val starFilledIcon = IconType.DrawableIcon(
            R.drawable.ic_filled_star,
            size
        )
        val starOutlinedIcon = IconType.DrawableIcon(
            R.drawable.ic_outlined_star,
            size
        )

        // Always five icons: amount 3 gives filled, filled, filled, outlined, outlined, and any
        // amount of 5 or more gives five filled.
        val starIcons = List(5) { index ->
            if (index < amount) starFilledIcon else starOutlinedIcon
        }

        return IconGroup(
            starIcons,
            size
        )
    }

    data class FilterOption(
        @SerializedName("key") private val _key: Int? = null,
        @SerializedName("label") private val _label: String? = null,
    ) {
        /**
         * A missing key reads as 0, which renders with no stars.
         */
        val key: Int get() = _key ?: 0
        val label: String? get() = _label
    }
}
