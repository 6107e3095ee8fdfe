/*
 * Holds a Gson-parsed inspiration page and flattens it into one ordered list of display items.
 * Each JSON field lands in a nullable private property. The public getters turn a missing value
 * into false, an empty string, an empty list or a default object, except citySlug and
 * enumerations, which stay nullable. buildList wraps each section entry in an InspirationItem that
 * carries the entry's index and sorts them all by that index. It then inserts carousel, deal and
 * load-more rows right after each category header and puts a CategoryButtons item first.
 */
package app.nl.galralix.models.resources.inspirations

import app.nl.galralix.features.dynamicbanner.model.DynamicBanner
import app.nl.galralix.features.dynamicbanner.model.Type
import app.nl.galralix.features.dynamicbanner.model.datasource.InspirationHotelDynamicBannerDataSource
import app.nl.galralix.features.dynamicbanner.model.datasource.InspirationRestaurantDynamicBannerDataSource
import app.nl.galralix.features.inspiration.models.InspirationItem
import app.nl.galralix.features.inspiration.models.banner.InspirationBannerGroup
import app.nl.galralix.features.inspiration.models.enumeration.Enumeration
import app.nl.galralix.features.inspiration.models.imagebanner.ImageBanner
import app.nl.galralix.features.inspiration.models.textwithimage.TextWithImage
import app.nl.galralix.features.inspiration.models.textwithvideo.TextWithVideo
import app.nl.galralix.features.inspiration.models.usps.USPGroup
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Inspiration(
    @SerializedName("city_slug")
    private val _citySlug: String? = null,
    @SerializedName("with_search_bar")
    private val _withSearchBar: Boolean? = null,
    @SerializedName("header")
    private val _header: InspirationHeader? = null,
    @SerializedName("text")
    private val _text: InspirationText? = null,
    @SerializedName("share_link")
    private val _shareLink: String? = null,
    @SerializedName("categories")
    private val _categories: ArrayList<InspirationCategory>? = null,
    @SerializedName("texts")
    private val _texts: InspirationTexts? = null,
    @SerializedName("banners")
    private val _banners: ArrayList<InspirationBannerGroup>? = null,
    @SerializedName("usps")
    private val _usps: ArrayList<USPGroup>? = null,
    @SerializedName("enumerations")
    private val _enumerations: ArrayList<Enumeration>? = null,
    @SerializedName("text_with_images")
    private val _textWithImages: ArrayList<TextWithImage>? = null,
    @SerializedName("text_with_videos")
    private val _textWithVideos: ArrayList<TextWithVideo>? = null,
    @SerializedName("image_banners")
    private val _imageBanners: ArrayList<ImageBanner>? = null,
    @SerializedName("dynamic_banners")
    private val _dynamicBanners: ArrayList<DynamicBanner>? = null,
) : Serializable {
    val citySlug: String?
        get() = _citySlug

    val withSearchBar: Boolean
        get() = _withSearchBar ?: false

    val header: InspirationHeader
        get() = _header ?: InspirationHeader()

    val text: InspirationText
        get() = _text ?: InspirationText()

    val shareLink: String
        get() = _shareLink ?: ""

    /**
     * When the field is null, a new empty list is built on each read, so anything added to it is
     * lost; a non-null list is returned as the stored instance itself.
     */
    val categories: ArrayList<InspirationCategory>
        get() = _categories ?: ArrayList()

    val texts: InspirationTexts
        get() = _texts ?: InspirationTexts()

    val banners: ArrayList<InspirationBannerGroup>
        get() = _banners ?: ArrayList()

    val usps: ArrayList<USPGroup>
        get() = _usps ?: ArrayList()

    /**
     * Unlike the other lists this one stays nullable, which is why buildList walks it with a safe
     * call.
     */
    val enumerations: ArrayList<Enumeration>?
        get() = _enumerations

    val textWithImages: ArrayList<TextWithImage>
        get() = _textWithImages ?: ArrayList()

    val textWithVideo: ArrayList<TextWithVideo>
        get() = _textWithVideos ?: ArrayList()

    val dynamicBanners: ArrayList<DynamicBanner>
        get() = _dynamicBanners ?: ArrayList()

    val imageBanners: ArrayList<ImageBanner>
        get() = _imageBanners ?: ArrayList()
}

fun Inspiration.buildList(isTablet: Boolean): List<InspirationItem> {
    val list = arrayListOf<InspirationItem>()

    // On tablets the desktop layout string decides how a category is shown, elsewhere the mobile
    // one.
    categories.forEach { category ->
        val layout = if (isTablet) category.layout.desktop else category.layout.mobile
        // The header flag needs a carousel layout and at least two deals, whereas the Carousel row
        // added later needs only the carousel layout.
        val hasCarousel = layout == "carousel" && category.deals.size > 1
        list.add(
            InspirationItem.Header(
                category.index,
                category.label,
                category.unicodeIcon,
                category.shareLink,
                hasCarousel,
                category
            )
        )
    }

    texts.app.forEach {
        list.add(
            InspirationItem.Text(
                it.index,
                it.text
            )
        )
    }

    banners.forEach {
        list.add(
            InspirationItem.Banner(
                it.index,
                it
            )
        )
    }

    usps.forEach {
        list.add(
            InspirationItem.UniqueSellingPoint(
                it.index,
                it
            )
        )
    }

    enumerations?.forEach {
        list.add(
            InspirationItem.Enumeration(
                it.index,
                it
            )
        )
    }

    textWithImages.forEach {
        list.add(
            InspirationItem.TextWithImage(
                it.index,
                it
            )
        )
    }

    textWithVideo.forEach {
        list.add(
            InspirationItem.TextWithVideo(
                it.index,
                it
            )
        )
    }

    imageBanners.forEach {
        list.add(
            InspirationItem.ImageBanner(
                it.index,
                it
            )
        )
    }

    dynamicBanners.forEach {
        // The when has no else branch, so every banner type must map to a data source here; both
        // receive citySlug, which may be null.
        val datasource = when (it.bannerType) {
            Type.RESTAURANTS -> InspirationRestaurantDynamicBannerDataSource(citySlug, it)
            Type.HOTELS -> InspirationHotelDynamicBannerDataSource(citySlug, it)
        }
        list.add(
            InspirationItem.DynamicBanner(
                it.index,
                datasource
            )
        )
    }

    // sortedWith is stable, so items with an equal index keep the order they were added in:
    // headers, texts, banners, USPs, enumerations, text-with-image, text-with-video, image
    // banners, then dynamic banners.
    val sortedList = list.sortedWith { o1, o2 ->
        val index1 = when (o1) {
            is InspirationItem.Header -> o1.index
            is InspirationItem.Text -> o1.index
            is InspirationItem.Banner -> o1.index
            is InspirationItem.Enumeration -> o1.index
            is InspirationItem.UniqueSellingPoint -> o1.index
            is InspirationItem.TextWithImage -> o1.index
            is InspirationItem.TextWithVideo -> o1.index
            is InspirationItem.ImageBanner -> o1.index
            is InspirationItem.DynamicBanner -> o1.index
            else -> 0
        }

        val index2 = when (o2) {
            is InspirationItem.Header -> o2.index
            is InspirationItem.Text -> o2.index
            is InspirationItem.Banner -> o2.index
            is InspirationItem.Enumeration -> o2.index
            is InspirationItem.UniqueSellingPoint -> o2.index
            is InspirationItem.TextWithImage -> o2.index
            is InspirationItem.TextWithVideo -> o2.index
            is InspirationItem.ImageBanner -> o2.index
            is InspirationItem.DynamicBanner -> o2.index
            else -> 0
        }

        compareValues(index1, index2)
    }

    // Rows go into a copy while sortedList is walked, so offset counts the rows added so far and
    // index + 1 + offset is the slot right after the current header in resultList.
    val resultList = ArrayList(sortedList)
    var offset = 0
    sortedList.forEachIndexed { index, inspirationItem ->
        if( inspirationItem is InspirationItem.Header ) {
            val category = inspirationItem.category
            val layout = if (isTablet) category.layout.desktop else category.layout.mobile
            // A carousel adds one row holding all deals and the pagination; a layout other than
            // carousel or list adds nothing after the header.
            if( layout == "carousel" ) {
                resultList.add(index + 1 + offset, InspirationItem.Carousel(category.deals, category.pagination))
                offset += 1
            }else if( layout == "list" ) {
                // Example: a header at sorted index 2 with offset 1 sits at 3, so three deals go
                // to 4, 5 and 6 and a load-more button to 7, leaving offset at 5.
                val insertIndex = index + 1 + offset
                category.deals.forEachIndexed { dealIndex, deal ->
                    offset += 1
                    val sortedIndex = insertIndex + dealIndex
                    resultList.add(sortedIndex, InspirationItem.ListDeal(deal, category.slug))
                }
                // add 'load more' at the bottom
                val loadMoreInsertIndex = insertIndex + category.deals.size
                // The button needs both a button load-more setting and a next page; with no deals
                // it lands directly under the header.
                if( category.layout.loadMore == "button" && category.pagination.hasNextPage ) {
                    resultList.add(loadMoreInsertIndex, InspirationItem.Button(category.pagination))
                    offset += 1
                }
            }
        }
    }
    // Inserted last so it does not shift the slots computed above; it gets every category whatever
    // its index.
    resultList.add(0, InspirationItem.CategoryButtons(categories))

    return resultList
}

/**
 * Without this name, this function and the extension above would both compile to
 * buildList(Inspiration, boolean) on the file's class and clash; Java code calls it as
 * buildInspirationList.
 */
@JvmName("buildInspirationList")
fun buildList(inspiration: Inspiration, isTablet: Boolean): List<InspirationItem> = inspiration.buildList(isTablet)
