package app.nl.galralix.features.filters.model.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.nl.galralix.features.filters.interfaces.FiltersBottomSheetItem
import app.nl.galralix.features.filters.ui.composables.FilterSectionTitle
import app.nl.galralix.interfaces.LocaleHelper

import com.google.gson.annotations.SerializedName

import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.radiobutton.SDRadioButtonGroupList
import nl.galralix.sdelements.component.radiobutton.model.SelectionBoxContent
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

/**
 * Sorting filter item.
 *
 * This class implements the [FiltersBottomSheetItem] interface.
 * It represents a filter item for sorting options.
 *
 * @param _selected The currently selected sorting option (optional; [selected] falls back to "default").
 * @param _options The list of available sorting options (optional).
 */
data class Sorting(
    @SerializedName("selected") private val _selected: String? = null,
    @SerializedName("options") private val _options: List<FilterOption>? = null,
) : FiltersBottomSheetItem<String, String>, LocaleHelper{

    /**
     * Gson leaves absent fields null, so a missing selection reads as "default".
     */
    val selected: String
        get() = _selected ?: "default"

    /**
     * With no options the list is empty, and only the title is drawn.
     */
    val options: List<FilterOption>
        get() = _options ?: emptyList()

    @Composable
    override operator fun invoke(modifier: Modifier, onItemClick: (String) -> Unit) {

        val selectedOption = remember {
            mutableStateOf(selected)
        }
        val derivedSelectedOptionValue = remember {
            derivedStateOf {
                selectedOption.value
            }
        }
        // remember keeps only the first value, so when a new Sorting arrives with a different
        // selected, this effect copies it into the local state; otherwise the radio group would
        // keep showing the old choice.
        LaunchedEffect(key1 = selected) {
            selectedOption.value = selected
        }

        // An option shows as selected when its key equals the current selection, so with no
        // selected value only an option keyed "default" is ticked.
        val sortingOptions = options.mapIndexed { index, option ->
            SelectionBoxContent(
                index = index,
                isSelected = derivedSelectedOptionValue.value == option.key,
                false,
                content = {
                    SDText(
                        text = option.label.orEmpty(),
                        style = if (it) SDTextStyle.buttonLabel.modify(color = SDColor.black) else SDTextStyle.body.modify(color = SDColor.primaryText)
                    )
                }
            )
        }

        Column (
            modifier = Modifier.padding(
                start = 0.dp,
                top = SDSpacing.spacing2,
                end = SDSpacing.spacing2,
                bottom = SDSpacing.spacing1
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FilterSectionTitle(
                label = getTranslation("32411.App_FilterSortTitle"),
                modifier = Modifier.padding(
                    start = SDSpacing.spacing2,
                    end = SDSpacing.spacing2,
                    bottom = SDSpacing.spacing1
                ),
            )
            // onSelect maps it.index back into options, which holds because each box's index came
            // from mapIndexed over the same list. The local state is set before onItemClick, so
            // the tick moves at once, before the parent supplies a new Sorting.
            SDRadioButtonGroupList(
                modifier = Modifier.padding(horizontal = SDSpacing.spacingHalf, vertical = 0.dp),
                radioOptions = sortingOptions,
                onClickedItem = {
                    selectedOption.value = options[it.index].key
                    onItemClick(options[it.index].key)
                }
            )
        }
    }

    /**
     * Represents a single sorting option within the [Sorting] filter.
     *
     * @property _key The unique key for this sorting option.
     * @property _label The user-facing label for this sorting option.
     * @property key The unique key for this sorting option.
     * @property label The user-facing label for this sorting option.
     */
    data class FilterOption(
        @SerializedName("key") private val _key: String? = null,
        @SerializedName("label") private val _label: String? = null,
    ) {
        /**
         * A missing key reads as "", so keyless options compare equal to each other.
         */
        val key: String
            get() = _key ?: ""
        val label: String?
            get() = _label
    }
}
