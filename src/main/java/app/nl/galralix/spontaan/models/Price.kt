/*
 * Carries a deal's sale and original price, discount amount, discount label, forced-discount flag
 * and sold label, mapped by Gson from the JSON keys shown. Each public getter replaces a null
 * backing value with zero, false or an empty string, so callers never deal with null here.
 */
package app.nl.galralix.spontaan.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Price(
  @SerializedName("sale")
  private val _current: Double? = 0.0,

  @SerializedName("from")
  private val _original: Double? = 0.0,

  @SerializedName("discount")
  private val _discount: Float? = 0.0f,

  @SerializedName("discount_label")
  private val _discountLabel: String? = "",

  @SerializedName("forced")
  private val _forceDiscount: Boolean? = false,

  @SerializedName("sold_label")
  private val _soldLabel: String? = ""
) : Serializable {

  val current: Double
    get() = _current ?: 0.0
  val original: Double
    get() = _original ?: 0.0
  val discount: Float
    get() = _discount ?: 0.0f
  val discountLabel: String
    get() = _discountLabel ?: ""
  val forceDiscount: Boolean
    get() = _forceDiscount ?: false
  val soldLabel: String
    get() = _soldLabel ?: ""
}
