/*
 * Defines the closed set of entries an inspiration feed can hold, each subclass wrapping the model
 * that one kind of row needs. Because the class is sealed, a `when` over InspirationItem can cover
 * every kind without an else branch, and adding a subclass makes each exhaustive `when` fail to
 * compile until it handles the new kind. Most kinds carry an index; Carousel, ListDeal,
 * CategoryButtons and Button do not.
 */
package app.nl.galralix.features.inspiration.models

import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerSearchBarLoadableDataSource
import app.nl.galralix.features.inspiration.models.banner.InspirationBannerGroup
import app.nl.galralix.features.inspiration.models.usps.USPGroup
import app.nl.galralix.models.resources.inspirations.InspirationCategory
import app.nl.galralix.models.resources.inspirations.InspirationPagination
import app.nl.galralix.models.resources.planning.PlanningDeal

sealed class InspirationItem {
    class Banner(
        val index: Int,
        val bannerGroup: InspirationBannerGroup
    ) : InspirationItem()

    class DynamicBanner(
        val index: Int,
        val dynamicBanner: DynamicBannerSearchBarLoadableDataSource
    ) : InspirationItem()

    class Text(
        val index: Int,
        val text: String
    ) : InspirationItem()

    /**
     * Stores the given list by reference, so later changes to that mutable ArrayList elsewhere
     * also show up in this item.
     */
    class Carousel(
        val deals: ArrayList<PlanningDeal>,
        val pagination: InspirationPagination
    ) : InspirationItem()

    /**
     * Pairs a single deal with only the slug of its category, not the full InspirationCategory.
     */
    class ListDeal(
        val deal: PlanningDeal,
        val categorySlug: String
    ) : InspirationItem()

    class Header(
        val index: Int,
        val label: String,
        val unicodeIcon: String?,
        val shareLink: String,
        val shouldShowAllDealsButton: Boolean,
        val category: InspirationCategory
    ) : InspirationItem()

    class CategoryButtons(
        val categories: ArrayList<InspirationCategory>
    ) : InspirationItem()

    class UniqueSellingPoint(
        val index: Int,
        val uspGroup: USPGroup
    ) : InspirationItem()

    /**
     * Carries only pagination and no deals of its own.
     */
    class Button(
        val pagination: InspirationPagination
    ) : InspirationItem()

    /**
     * The model type is fully qualified because, inside this sealed class, a bare Enumeration
     * would resolve to this nested subclass itself; the same holds for the next three subclasses.
     */
    class Enumeration(
        val index: Int,
        val enumerations: app.nl.galralix.features.inspiration.models.enumeration.Enumeration
    ) : InspirationItem()

    class TextWithImage(
        val index: Int,
        val textWithImage: app.nl.galralix.features.inspiration.models.textwithimage.TextWithImage
    ) : InspirationItem()

    class TextWithVideo(
        val index: Int,
        val textWithVideo: app.nl.galralix.features.inspiration.models.textwithvideo.TextWithVideo
    ) : InspirationItem()

    class ImageBanner(
        val index: Int,
        val imageBanner: app.nl.galralix.features.inspiration.models.imagebanner.ImageBanner
    ) : InspirationItem()
}
