/*
 * Supplies mock data for category buttons: a constructor-backed CategoryButtonPresentable with a
 * nested badge type, plus a list factory.
 */
package nl.galralix.sdelements.component.category.mock

import androidx.compose.ui.graphics.Color
import nl.galralix.sdelements.component.category.model.CategoryButtonPresentable
import nl.galralix.sdelements.component.icon.IconType

object CategoryButtonMockDataProvider {
    /**
     * Every interface property comes straight from the constructor. hasCheckBox and isActive are
     * var, so they can be reassigned after construction while the others stay fixed.
     */
    class CategoryButtonMock(
        override val id: String,
        override val label: String,
        override val icon: IconType,
        override var hasCheckBox: Boolean,
        override var isActive: Boolean,
        override val badge: CategoryButtonPresentable.BadgePresentable,
        override val activeColors: CategoryButtonPresentable.Colors,
        override val defaultColors: CategoryButtonPresentable.Colors
    ) : CategoryButtonPresentable {

        /**
         * The badge counterpart takes its label, badge color and text color from its constructor.
         */
        class BadgeMock(
            override val label: String,
            override val badgeColor: Color,
            override val textColor: Color
        ) : CategoryButtonPresentable.BadgePresentable
    }

    /**
     * Each call returns a new ArrayList instance typed to the interface.
     */
    fun getList(): ArrayList<CategoryButtonPresentable> {
        arrayListOf(
            "popular",
            "Favorieten",
            "Eten & Drinken",
            "Overnachten",
            "Uitjes",
            "Wellness & Beauty",
            "Sport",
            "Speciaalzaken & Auto\u2019s",
            "Cursussen",
            "Donaties"
        )
        return ArrayList()
    }
}
