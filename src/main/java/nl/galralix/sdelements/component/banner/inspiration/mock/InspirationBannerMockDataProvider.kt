/*
 * Supplies ready-made inspiration banner groups. Three private builders each return a fresh
 * InspirationBannerMock with its own background color and image pair, keeping the default title,
 * button and action. Row builders wrap one or two of these mocks, and the public functions wrap
 * rows in a group with a fixed index. bigList is built once, when the object is first loaded, and
 * is shared by every caller, while singleItem, doubleItem and list build new objects on each call.
 */
package nl.galralix.sdelements.component.banner.inspiration.mock

import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerActionPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerButtonPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerColorPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerImagePresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerRowPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerTitlePresentable

object InspirationBannerMockDataProvider {

    /**
     * Five rows of one, two, two, one and two mocks, so 8 banners in all; since the mocks are
     * mutable, a change made by one caller is seen by all.
     */
    val bigList = InspirationBannerGroupMock(
        index = 4, _rows = listOf(
            singleItemBanner(),
            doubleListBanner(),
            doubleListBanner(),
            singleItemBanner(),
            doubleListBanner()
        )
    )

    /**
     * Being const, this is inlined at compile time, so InspirationBannerMock can read it while
     * bigList above is still being built during object initialization.
     */
    const val htmlString =
        "<strong>Korting</strong> op <u>mobile</u> deals in 's-Hertogenbosch \uD83D\uDE0B"


    /**
     * Each call builds a new mock, so rows never share a banner instance; this one sets the same
     * hex as the default background.
     */
    private fun purpleBanner(): InspirationBannerMock {
        val model = InspirationBannerMock()
        model.backgroundColor = InspirationBannerColorMock(100, "#6C29CC")
        model.imageUrl = InspirationBannerImageMock(
            desktop = "https://media.banners.example/img/istock-1425301489-copy.png",
            mobile = "https://media.banners.example/img/m-istock-1425301489-copy-1.png"
        )
        return model
    }


    private fun greenBanner(): InspirationBannerMock {
        val model = InspirationBannerMock()
        model.backgroundColor = InspirationBannerColorMock(100, "#2AC9A1")
        model.imageUrl = InspirationBannerImageMock(
            desktop = "https://media.banners.example/img/istock-1425301489-copy-2.png",
            mobile = "https://media.banners.example/img/m-istock-1425301489-copy.png"
        )
        return model
    }

    private fun orangeBanner(): InspirationBannerMock {
        val model = InspirationBannerMock()
        model.backgroundColor = InspirationBannerColorMock(100, "#FFA033")
        model.imageUrl = InspirationBannerImageMock(
            desktop = "https://media.banners.example/img/istock-1425301489-copy-1.png",
            mobile = "https://media.banners.example/img/m-istock-1425301489-copy-2.png"
        )
        return model
    }

    private fun singleItemBanner() =
        InspirationBannerRowPresentable<InspirationBannerMock>().apply { add(purpleBanner()) }

    /**
     * Green comes before orange, so in every double row the green mock is first.
     */
    private fun doubleListBanner() =
        InspirationBannerRowPresentable<InspirationBannerMock>().apply {
            add(greenBanner())
            add(orangeBanner())
        }

    fun singleItem() = InspirationBannerGroupMock(
        index = 0,
        _rows = listOf(singleItemBanner())
    )

    fun doubleItem() = InspirationBannerGroupMock(
        index = 1,
        _rows = listOf(doubleListBanner())
    )

    /**
     * Three rows holding 1 + 2 + 2 = 5 mocks.
     */
    fun list() = InspirationBannerGroupMock(
        index = 3,
        _rows = listOf(
            singleItemBanner(),
            doubleListBanner(),
            doubleListBanner()
        )
    )

    /**
     * Every property has a default, so a bare constructor call already gives a complete banner
     * that the builders then partly overwrite.
     */
    class InspirationBannerMock : InspirationBannerPresentable {
        override var title: InspirationBannerTitlePresentable? =
            InspirationBannerTitleMock(
                mobile = htmlString,
                desktop = htmlString,
                InspirationBannerColorMock(100, "#FFFFFF")
            )

        override var backgroundColor: InspirationBannerColorPresentable =
            InspirationBannerColorMock(100, "#6C29CC")

        // Positional order is mobile then desktop, which is why the m- URL comes first here.
        override var imageUrl: InspirationBannerImagePresentable? =
            InspirationBannerImageMock(
                "https://media.banners.example/img/m-istock-1425301489-copy.png",
                "https://media.banners.example/img/istock-1425301489-copy-2.png"
            )

        override var button: InspirationBannerButtonPresentable? =
            InspirationBannerButtonMock(
                label = "Bekijk deals",
                color = InspirationBannerColorMock(100, "#FFFFFF")
            )

        override var action: InspirationBannerActionPresentable? =
            InspirationBannerActionMock("https://www.banners.example/")
    }
}
