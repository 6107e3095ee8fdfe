/*
 * Gson model of the categories response: text fields for page titles, labels, placeholder and
 * link, a maximum character count for the content box, and the category list.
 */
package app.nl.galralix.features.giftbox.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GiftboxCategory {

    @SerializedName("category_page_title")
    val categoryPageTitle = ""

    @SerializedName("giftbox_page_title")
    val giftboxPageTitle = ""

    @SerializedName("giftbox_page_change")
    val giftboxPageChange = ""

    @SerializedName("content_page_title")
    val contentPageTitle = ""

    @SerializedName("content_box_label")
    val contentBoxLabel = ""

    @SerializedName("content_box_placeholder")
    val contentBoxPlaceholder = ""

    /**
     * Keeps its initializer of 0 when the JSON lacks the key.
     */
    @SerializedName("content_box_max_chars")
    var contentBoxMaxCharacters = 0
        private set

    @SerializedName("content_deal_link_label")
    val contentDealLinkLabel = ""

    @SerializedName("content_deal_link_view")
    val contentDealLinkView = ""

    @SerializedName("content_button_label")
    val contentButtonLabel = ""

    /**
     * Stays empty when GiftboxRepository substitutes a new GiftboxCategory() for a missing
     * response body.
     */
    @SerializedName("categories")
    val categories = ArrayList<Category>()
}
