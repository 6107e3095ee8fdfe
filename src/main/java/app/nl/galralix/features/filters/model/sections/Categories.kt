/*
 * Renders a multi-select category section for the filters bottom sheet from Gson-deserialized
 * data. The selection travels as one comma-separated string: it is seeded from `selected`, split
 * into a list for `CategoryButtonGroup`, and joined back when a button is clicked. The joined
 * string is then passed to `onItemClick`. Each nested `FilterOption` becomes a
 * `CategoryButtonPresentable` with its own color and icon.
 */
package app.nl.galralix.features.filters.model.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.nl.galralix.R
import app.nl.galralix.extension.toColor
import app.nl.galralix.features.filters.interfaces.FiltersBottomSheetItem
import app.nl.galralix.features.filters.model.CategoryButton
import app.nl.galralix.features.filters.ui.composables.FilterSectionTitle
import app.nl.galralix.interfaces.LocaleHelper

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.category.CategoryButtonGroup
import nl.galralix.sdelements.component.category.model.CategoryButtonGroupPresentable
import nl.galralix.sdelements.component.category.model.CategoryButtonPresentable
import nl.galralix.sdelements.component.category.model.SelectionType
import nl.galralix.sdelements.component.icon.IconType
import nl.galralix.spacing.SDSpacing

data class Categories(
    @SerializedName("selected") private val _selected: String? = null,
    @SerializedName("select_all_key") private val _selectAllKey: String? = null,
    @SerializedName("options") private val _options: List<FilterOption>? = null
) : FiltersBottomSheetItem<String, String>, LocaleHelper {

    /**
     * Absent JSON values become empty strings and lists, so the UI never handles nulls. An empty
     * `selected` still splits into a list holding one empty string.
     */
    val selected get() = _selected ?: ""
    private val selectAllKey get() = _selectAllKey ?: ""
    val options get() = _options ?: listOf()

    @Composable
    override operator fun invoke(modifier: Modifier, onItemClick: (String) -> Unit) {
        // Selected category keys, kept as one comma-separated string
        val state = remember { mutableStateOf(selected) }

        // Keyed on `selected`, so the local state is overwritten whenever new data arrives.
        // Without this, the remembered value would keep the first selection it saw.
        LaunchedEffect(selected) {
            state.value = selected
        }

        // Rebuilt on every recomposition, so option changes show up immediately.
        val categoryButtons = options.map { it.toCategoryButton() }
        Column(
            modifier = Modifier.padding(bottom = SDSpacing.spacing1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title text is looked up through `LocaleHelper` by its translation key.
            FilterSectionTitle(
                label = getTranslation("36082.App_FilterCategoryTitle"),
                modifier = Modifier.padding(
                    start = SDSpacing.spacing2,
                    end = SDSpacing.spacing2,
                    bottom = SDSpacing.spacing1
                )
            )
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Example: a state of "food,sport" becomes selectedItems ["food","sport"], and
                // clicking a third option reports its keys, which are joined back into something
                // like "food,sport,hotel".
                CategoryButtonGroup(
                    categoryButtonGroupPresentable = CategoryButtonGroupPresentable(
                        selectionType = SelectionType.MULTI_SELECT,
                        selectedItems = ArrayList(state.value.split(",")),
                        items = ArrayList(categoryButtons),
                        defaultKey = selectAllKey,
                    ),
                    onClickedButton = {
                        state.value = it.joinToString(separator = ",")
                        onItemClick(state.value)
                    }
                )
            }
        }
    }

    data class FilterOption(
        @SerializedName("key") private val _key: String? = null,
        @SerializedName("label") private val _label: String? = null,
        @SerializedName("icon") private val _icon: String? = null,
        @SerializedName("color") private val _color: String? = null
    ) : Serializable {
        val key get() = _key ?: ""
        val label get() = _label
        val icon get() = _icon
        val color get() = _color

        fun toCategoryButton(): CategoryButtonPresentable {
            // Falls back to `SDColor.brand` when no color is given or `toColor` yields null. The
            // same color is then used for the icon and for the selected text, border and icon.
            val color = color?.toColor() ?: SDColor.brand
            return CategoryButton(
                null,
                true,
                IconType.DrawableIcon(
                    icon = iconDrawable,
                    color = color
                ),
                key,
                false,
                label ?: "",
                CategoryButton.Colors(
                    text = color,
                    border = color,
                    icon = color
                ),
                CategoryButton.Colors(
                    text = SDColor.buttonInactive,
                    border = SDColor.componentBorderColor,
                    icon = SDColor.buttonInactive
                )
            )
        }

        /**
         * Any null or unlisted icon name falls through to `ic_slider_popular`, so every option
         * always gets a drawable.
         */
        private val iconDrawable: Int
            get() = when (icon) {
                "course" -> R.drawable.ic_slider_course
                "events" -> R.drawable.ic_slider_events
                "wellness" -> R.drawable.ic_slider_wellness
                "food" -> R.drawable.ic_slider_food
                "hotel" -> R.drawable.ic_slider_hotel
                "sport" -> R.drawable.ic_slider_sport
                "store" -> R.drawable.ic_slider_store
                "favorite" -> R.drawable.ic_slider_favorite
                "donation" -> R.drawable.ic_slider_donation
                else -> R.drawable.ic_slider_popular
            }
    }
}
