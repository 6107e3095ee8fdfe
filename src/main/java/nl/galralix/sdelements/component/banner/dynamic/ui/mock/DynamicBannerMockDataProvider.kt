/*
 * Supplies fixed mock banner content: small concrete classes implement each presentable interface,
 * and the factory members at the bottom nest them into complete DynamicBannerMockData objects.
 * Data flows one way, from constants into a DynamicBannerPresentable that a consumer reads and may
 * change, since every property is a var except the title texts. The two functions build a new
 * object graph on each call, while the single val is built once and shared, so only the functions
 * keep one caller's changes away from another's.
 */
package nl.galralix.sdelements.component.banner.dynamic.ui.mock

import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerActionPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerButtonPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerColorPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerImagePresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerImagesPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerInputPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerLabelPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerTitlePresentable

/**
 * As a Kotlin object, its members are initialised once, on first access, and that is when
 * DynamicBannerHotelEmptyInputs is built.
 */
object DynamicBannerMockDataProvider {

    /**
     * Root mock banner whose fields are all mutable vars, so a consumer can swap the title, inputs
     * or selection after construction. selectedInput defaults to null and none of the factories
     * below set it, so every mock starts with no input selected. inputs is a concrete ArrayList,
     * so the list can be changed in place as well as reassigned.
     */
    class DynamicBannerMockData constructor(
        override var type: String,
        override var title: DynamicBannerTitle,
        override var subtitle: DynamicBannerTitle?,
        override var image: DynamicBannerImages,
        override var button: DynamicBannerButton,
        override var action: DynamicBannerAction,
        override var inputs: ArrayList<DynamicBannerInputPresentable>,
        override var onStartSearch: (() -> Unit)?,
        override var selectedInput: DynamicBannerInputPresentable? = null,
    ) : DynamicBannerPresentable

    /**
     * The title texts for both layouts are read-only vals, while the color can still be replaced.
     * subtitle reuses this type, so it has the same mobile, desktop and color shape.
     */
    class DynamicBannerTitle constructor(
        override val mobile: String,
        override val desktop: String,
        override var color: DynamicBannerColorPresentable,
    ) : DynamicBannerTitlePresentable

    /**
     * mobile is typed as the concrete DynamicBannerImage, whereas desktop accepts any
     * DynamicBannerImagePresentable, so only the desktop slot can hold another implementation.
     */
    class DynamicBannerImages constructor(
        override var mobile: DynamicBannerImage,
        override var desktop: DynamicBannerImagePresentable,
    ) : DynamicBannerImagesPresentable

    /**
     * Wraps a single image source string, and the factories pass absolute URLs here.
     */
    class DynamicBannerImage constructor(
        override var src: String,
    ) : DynamicBannerImagePresentable

    /**
     * Pairs an alpha value with a hex string. Every color built in this object uses alpha 100, and
     * nothing here checks the range or format of either field.
     */
    class DynamicBannerColor constructor(
        override var alpha: Int,
        override var hex: String,
    ) : DynamicBannerColorPresentable

    /**
     * Both members use concrete mock types, so only colors and labels from this object fit here.
     */
    class DynamicBannerButton constructor(
        override var backgroundColor: DynamicBannerColor,
        override var label: DynamicBannerLabel,
    ) : DynamicBannerButtonPresentable

    /**
     * Unlike the title, the mobile text is nullable here, so a label may carry desktop text only.
     * The factories still fill both.
     */
    class DynamicBannerLabel constructor(
        override var mobile: String?,
        override var desktop: String,
        override var color: DynamicBannerColor,
    ) : DynamicBannerLabelPresentable

    /**
     * link is stored as given. The factories use a path template with colon-prefixed tokens, and
     * nothing in this object replaces those tokens.
     */
    class DynamicBannerAction constructor(
        override var link: String,
    ) : DynamicBannerActionPresentable

    /**
     * One search field of the banner. In the factories, index equals the item's position in the
     * inputs list (0, 1, 2), and only the first item has isVisibleInBanner set to true, so a
     * consumer filtering on that flag sees one field. drawerTitle is null in every mock.
     */
    class DynamicBannerInput constructor(
        override var hint: String,
        override var label: String,
        override var drawerTitle: String?,
        override var isVisibleInBanner: Boolean,
        override var index: Int,
    ) : DynamicBannerInputPresentable {
        /**
         * The interface requires this method, but calling it here has no effect, so no bottom
         * sheet opens from mock data.
         */
        override fun showBottomSheet() {
            // No-op in mock data
        }
    }

    /**
     * Because this is a function, each call returns a fresh graph with its own ArrayList, so
     * changes one caller makes, such as setting selectedInput, stay with that instance. It fills
     * three inputs and passes an onStartSearch that is non-null but does nothing, although the
     * property type allows null.
     */
    fun DynamicBannerHotel() = DynamicBannerMockData(
        type = "hotels",
        title = DynamicBannerTitle(
            mobile = "Op zoek naar de beste hoteldeals?",
            desktop = "Op zoek naar de beste hoteldeals?",
            color = DynamicBannerColor(
                alpha = 100,
                hex = "#292929",
            ),
        ),
        subtitle = DynamicBannerTitle(
            mobile = "Kijk hier dan snel verder!",
            desktop = "Kijk hier dan snel verder!",
            color = DynamicBannerColor(
                alpha = 100,
                hex = "#292929",
            ),
        ),
        image = DynamicBannerImages(
            mobile = DynamicBannerImage(
                src = "https://media.banners.example/img/overnachten-dynamicbanner.png",
            ),
            desktop = DynamicBannerImage(
                src = "https://media.banners.example/img/overnachten-dynamicbanner-breed.png",
            ),
        ),
        button = DynamicBannerButton(
            backgroundColor = DynamicBannerColor(
                alpha = 100,
                hex = "#0081E9",
            ),
            label = DynamicBannerLabel(
                mobile = "Zoek overnachting",
                desktop = "Zoek overnachting",
                color = DynamicBannerColor(
                    alpha = 100,
                    hex = "#FFFFFF",
                ),
            ),
        ),
        action = DynamicBannerAction(
            link = "/hotels/:city/?from_date=:fromDate&till_date=:tillDate&rooms=:amount",
        ),
        inputs = arrayListOf(
            DynamicBannerInput(
                hint = "Bestemming of hotel",
                label = "Amsterdam",
                drawerTitle = null,
                isVisibleInBanner = true,
                index = 0,
            ),
            DynamicBannerInput(
                hint = "Datum",
                label = "Geen voorkeur",
                drawerTitle = null,
                isVisibleInBanner = false,
                index = 1,
            ),
            DynamicBannerInput(
                hint = "Aantal kamers",
                label = "1 kamer",
                drawerTitle = null,
                isVisibleInBanner = false,
                index = 2,
            ),
        ),
        onStartSearch = {
            // No-op in mock data
        },
    )

    /**
     * Built once as a val, so all readers share this one instance, and any change to its var
     * fields or its inputs list is seen by every later reader. The inputs list is empty, which
     * covers the case with no search fields. The mobile and desktop texts differ here, while both
     * images point to the same source.
     */
    val DynamicBannerHotelEmptyInputs = DynamicBannerMockData(
        type = "hotels",
        title = DynamicBannerTitle(
            mobile = "Op zoek naar de beste hoteldeals?",
            desktop = "Desktop titel",
            color = DynamicBannerColor(
                alpha = 100,
                hex = "#292929",
            ),
        ),
        subtitle = DynamicBannerTitle(
            mobile = "Eventueel een subtitel tekst",
            desktop = "Desktop subtitel",
            color = DynamicBannerColor(
                alpha = 100,
                hex = "#292929",
            ),
        ),
        image = DynamicBannerImages(
            mobile = DynamicBannerImage(
                src = "https://media.banners.example/img/overnachten-dynamicbanner.png",
            ),
            desktop = DynamicBannerImage(
                src = "https://media.banners.example/img/overnachten-dynamicbanner.png",
            ),
        ),
        button = DynamicBannerButton(
            backgroundColor = DynamicBannerColor(
                alpha = 100,
                hex = "#0081E9",
            ),
            label = DynamicBannerLabel(
                mobile = "Zoeken naar resultaten",
                desktop = "Alternative titel",
                color = DynamicBannerColor(
                    alpha = 100,
                    hex = "#FFFFFF",
                ),
            ),
        ),
        action = DynamicBannerAction(
            link = "/hotels/:city/?from_date=:fromDate&till_date=:tillDate&rooms=:amount",
        ),
        inputs = arrayListOf(),
        onStartSearch = {
            // No-op in mock data
        },
    )

    /**
     * Like DynamicBannerHotel, this returns a new instance on each call, with three inputs at
     * index 0 to 2 and only the first visible in the banner. The date input's hint and label match
     * the hotel mock, while the third input's hint and label name a number of persons instead of
     * rooms.
     */
    fun DynamicBannerRestaurant() = DynamicBannerMockData(
        type = "hotels",
        title = DynamicBannerTitle(
            mobile = "Op zoek naar de beste restaurantdeals?",
            desktop = "Op zoek naar de beste restaurantdeals?",
            color = DynamicBannerColor(
                alpha = 100,
                hex = "#292929",
            ),
        ),
        subtitle = DynamicBannerTitle(
            mobile = "Kijk hier dan snel verder!",
            desktop = "Kijk hier dan snel verder!",
            color = DynamicBannerColor(
                alpha = 100,
                hex = "#292929",
            ),
        ),
        image = DynamicBannerImages(
            mobile = DynamicBannerImage(
                src = "https://media.banners.example/img/uiteten-dynamicbanner.png",
            ),
            desktop = DynamicBannerImage(
                src = "https://media.banners.example/img/uiteten-dynamicbanner-breed.png",
            ),
        ),
        button = DynamicBannerButton(
            backgroundColor = DynamicBannerColor(
                alpha = 100,
                hex = "#0081E9",
            ),
            label = DynamicBannerLabel(
                mobile = "Zoek overnachting",
                desktop = "Zoek overnachting",
                color = DynamicBannerColor(
                    alpha = 100,
                    hex = "#FFFFFF",
                ),
            ),
        ),
        action = DynamicBannerAction(
            link = "/hotels/:city/?from_date=:fromDate&till_date=:tillDate&rooms=:amount",
        ),
        inputs = arrayListOf(
            DynamicBannerInput(
                hint = "Plaats of restaurant",
                label = "Amsterdam",
                drawerTitle = null,
                isVisibleInBanner = true,
                index = 0,
            ),
            DynamicBannerInput(
                hint = "Datum",
                label = "Geen voorkeur",
                drawerTitle = null,
                isVisibleInBanner = false,
                index = 1,
            ),
            DynamicBannerInput(
                hint = "Aantal personen",
                label = "2 personen",
                drawerTitle = null,
                isVisibleInBanner = false,
                index = 2,
            ),
        ),
        onStartSearch = {
            // No-op in mock data
        },
    )
}
