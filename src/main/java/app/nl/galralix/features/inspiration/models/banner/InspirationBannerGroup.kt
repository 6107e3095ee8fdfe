/*
 * Groups banner rows under a position index, with the rows typed against the generic presentable
 * row interface parameterised on InspirationBanner.
 */
package app.nl.galralix.features.inspiration.models.banner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerGroupPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerRowPresentable

data class InspirationBannerGroup(
    @SerializedName("index")
    private val _index: Int?,

    @SerializedName("rows")
    private val _rows: List<InspirationBannerRowPresentable<InspirationBanner>>?,
) : Serializable, InspirationBannerGroupPresentable<InspirationBanner> {
    /**
     * Index has no override modifier, so it is not declared by the presentable interface. A
     * missing index reads as 0, the same as an explicit 0.
     */
    val index: Int
        get() = _index ?: 0
    /**
     * Missing rows give a new empty list on each read rather than null.
     */
    override val rows: List<InspirationBannerRowPresentable<InspirationBanner>>
        get() = _rows ?: ArrayList()
}
