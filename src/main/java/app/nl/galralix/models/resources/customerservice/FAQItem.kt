/*
 * Holds one question and answer pair, and each getter returns an empty string when its field is
 * null, as after an explicit JSON null.
 */
package app.nl.galralix.models.resources.customerservice

import app.nl.galralix.models.resources.BaseResource
import com.google.gson.annotations.SerializedName

data class FAQItem(
    @SerializedName("question")
    private val _question: String? = "",
    @SerializedName("answer")
    private val _answer: String? = ""
) : BaseResource() {
    val question get() = _question ?: ""
    val answer get() = _answer ?: ""
}
