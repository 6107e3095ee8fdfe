/*
 * Defines the data a category button needs: an id, icon and label, changeable active and checkbox
 * flags, separate colour sets for the default and active states, and an optional badge. The
 * companion object adds two ready-made colour sets for previews, one per state.
 */
package nl.galralix.sdelements.component.category.model

import androidx.compose.ui.graphics.Color
import nl.galralix.color.SDColor
import nl.galralix.extension.applyTintAndShade
import nl.galralix.model.ColorPresentable
import nl.galralix.sdelements.component.icon.IconType

interface CategoryButtonPresentable {

    interface BadgePresentable {
        val label: String
        val textColor: Color
        val badgeColor: Color
    }

    interface LabelPresentable {
        val desktop: String
        val mobile: String
        val color: ColorPresentable?
    }

    interface Colors {
        val text: Color
        val border: Color
        val icon: Color
    }

    val id: String
    val icon: IconType
    val label: String

    /**
     * These are declared var, so every implementation must let callers change the flags in place.
     */
    var isActive: Boolean
    var hasCheckBox: Boolean

    val defaultColors: Colors
    val activeColors: Colors
    val badge: BadgePresentable?

    /**
     * Sample colours for previews.
     */
    companion object {
        val ColorsActive: Colors = object : Colors {
            override val text = SDColor.brand
            override val border = SDColor.brand
            override val icon = SDColor.brand
        }
        val ColorsDefault: Colors = object : Colors {
            // The default text colour is the brand colour passed through applyTintAndShade with
            // 800, while the border and icon use plain grey.
            override val text = applyTintAndShade(SDColor.brand, 800)
            override val border = SDColor.grey
            override val icon = SDColor.grey
        }
    }
}
