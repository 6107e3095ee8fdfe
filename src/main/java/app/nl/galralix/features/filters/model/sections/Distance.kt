/*
 * Distance is a distance filter section that Gson fills from JSON and that draws its own UI. The
 * invoke method shows a title and a distance input. That input shows the chosen option's label and
 * the location label, and it reports taps as Type values through onItemClick. The caller then
 * decides whether to open the option drawer or the location picker. ShowBottomSheetComposable
 * draws that drawer: each option row sends its key to onItemSelected and then closes the sheet.
 * Every JSON field is nullable, and public getters turn null into an empty string or an empty
 * list, so the UI code never handles null.
 */
package app.nl.galralix.features.filters.model.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.nl.galralix.features.filters.interfaces.FiltersBottomSheetItem
import app.nl.galralix.features.filters.ui.composables.FilterSectionTitle
import app.nl.galralix.interfaces.LocaleHelper

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.bottomsheet.BottomSheetHeader
import nl.galralix.sdelements.component.input.interfaces.DistanceFilterOption
import nl.galralix.sdelements.component.input.ui.DistanceFilterInput
import nl.galralix.sdelements.component.input.ui.calculateBottomSheetHeight
import nl.galralix.sdelements.component.listitem.ListItem
import nl.galralix.spacing.SDSpacing

/**
 * The private backing fields stay null when the JSON lacks them. Each public getter below reads
 * one of them and returns a safe default.
 */
data class Distance(
    @SerializedName("selected")
    private val _selected: String? = null,
    @SerializedName("latitude")
    private val _latitude: String? = null,
    @SerializedName("longitude")
    private val _longitude: String? = null,
    @SerializedName("label")
    private val _label: String? = null,
    @SerializedName("options")
    private val _options: ArrayList<FilterOption>? = null,
) : Serializable,
    FiltersBottomSheetItem<Distance.Type, String>,
    LocaleHelper {

    /**
     * This holds an option key, not a label. selectedOptionLabel matches it against
     * FilterOption.key, and a missing value reads as an empty string.
     */
    val selected: String
        get() = _selected ?: ""

    val latitude: String
        get() = _latitude ?: ""

    val longitude: String
        get() = _longitude ?: ""

    val label: String
        get() = _label ?: ""

    /**
     * When _options is null, each read returns a new empty list. Adding to that list does not
     * change this object.
     */
    val options: ArrayList<FilterOption>
        get() = _options ?: arrayListOf()

    // -----------------
    // Methods
    @Composable
    override fun invoke(modifier: Modifier, onItemClick: (Distance.Type) -> Unit) {
        // remember seeds each state only once. Without the LaunchedEffect below, the input would
        // keep showing the labels of the first Distance shown here.
        val selectedLabel = remember { mutableStateOf(selectedOptionLabel) }
        val locationLabel = remember { mutableStateOf(label) }

        // The effect is keyed on the derived label values. It restarts, and copies the new values
        // into state, whenever a Distance with a different selection or location label is passed
        // in.
        LaunchedEffect(selectedOptionLabel, label) {
            selectedLabel.value = this@Distance.selectedOptionLabel
            locationLabel.value = label
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Filter Section Title
            FilterSectionTitle(
                label = getTranslation("36108.App_FilterDistanceFromYourLocation"),
                modifier = Modifier.padding(
                    start = SDSpacing.spacing2,
                    end = SDSpacing.spacing2,
                    bottom = SDSpacing.spacing1
                )
            )

            // Distance Input
            Box(
                modifier = Modifier.padding(horizontal = SDSpacing.spacing2, vertical = SDSpacing.spacing1),
                contentAlignment = Alignment.TopStart
            ) {
                // This uses the same translation key as the bottom sheet title, so the input hint
                // matches the drawer heading.
                val input = getTranslation("36107.App_FilterMaximumDistanceDrawer")
                // The trailing space added to relativeToLabel keeps it apart from the location
                // label text that follows it.
                DistanceFilterInput(
                    modifier = Modifier,
                    hint = input,
                    selectedLabel = selectedLabel.value,
                    relativeToLabel = "${getTranslation("36169.App_FilterRelativeToDistance")} ",
                    locationLabel = locationLabel.value,
                    onInputClicked = {
                        onItemClick(Type.OPEN_DRAWER)
                    },
                    onLocationLabelClicked = {
                        onItemClick(Type.OPEN_LOCATION)
                    }
                )
            }
        }
    }

    /**
     * The label shown for the current selection falls back in steps. For example, with option keys
     * "all" and "5" and selected "5", it returns the label of "5". With selected empty or unknown,
     * it returns the first option's label. With no options, it returns an empty string.
     */
    private val selectedOptionLabel: String
        get() {
            val item = options.find { it.key == selected }
            val firstItem = options.firstOrNull()

            return item?.label
                ?: firstItem?.label
                ?: ""
        }

    @Composable
    override fun ShowBottomSheetComposable(
        inputType: Distance.Type?,
        onCloseClicked: () -> Unit,
        onItemSelected: (String) -> Unit,
        showFirstItem: Boolean
    ) {
        // The minimum height keeps room for the header even when there are no options. The maximum
        // from calculateBottomSheetHeight caps the sheet, so a long option list scrolls inside the
        // LazyColumn.
        Column(
            modifier = Modifier
                .heightIn(min = SDSpacing.spacing7, max = calculateBottomSheetHeight()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val title = getTranslation("36107.App_FilterMaximumDistanceDrawer")
            BottomSheetHeader(title = title) {
                onCloseClicked()
            }

            // A 1dp divider in the component border colour separates the header from the list.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(SDColor.componentBorderColor)
            )

            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier.wrapContentHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            LazyColumn(
                                modifier = Modifier.wrapContentHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                item { }
                                // A hidden "all" entry still takes a lazy item slot but draws
                                // nothing. The "all" key can still be the selected value, because
                                // selectedOptionLabel does not filter it out.
                                items(options) {
                                    // The "all" option is only listed when requested
                                    if (it.key != "all" || showFirstItem) {
                                        ListItem(
                                            key = it.key,
                                            label = it.label
                                        ) { key ->
                                            onItemSelected(key)
                                            // Close is called after onItemSelected, so the parent
                                            // receives the key before the sheet is dismissed.
                                            onCloseClicked()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    // -----------------
    // Enums
    enum class Type { OPEN_LOCATION, OPEN_DRAWER }

    // -----------------
    // Sub classes
    data class FilterOption(
        @SerializedName("key")
        private val _key: String? = null,
        @SerializedName("label")
        private val _label: String? = null,
        @SerializedName("icon")
        private val _icon: String? = null,
        @SerializedName("color")
        private val _color: String? = null
    ) : Serializable, DistanceFilterOption {

        /**
         * This key is compared with Distance.selected and is the value handed to onItemSelected.
         */
        override val key: String
            get() = _key ?: ""

        override val label: String
            get() = _label ?: ""

        /**
         * Unlike key and label, icon and color keep their null values. Nothing in this file reads
         * them.
         */
        val icon: String?
            get() = _icon

        val color: String?
            get() = _color
    }

}
