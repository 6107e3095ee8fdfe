/*
 * Holds a deal's review summary as Gson fills it: average score, per-star values, star score,
 * total count and display text. The setters are private, so only deserialization writes these
 * values. The helper methods turn them into display decisions, and the rating text is shown only
 * when there is at least one review.
 */
package app.nl.galralix.spontaan.models.mapDeals

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DealItemReview : Serializable {

  @SerializedName("average")
  var average = 0.0
    private set

  @SerializedName("show_total")
  var showTotal = 0
    private set

  @SerializedName("star1")
  var star1 = 0.0
    private set

  @SerializedName("star2")
  var star2 = 0.0
    private set

  @SerializedName("star3")
  var star3 = 0.0
    private set

  @SerializedName("star4")
  var star4 = 0.0
    private set

  @SerializedName("star5")
  var star5 = 0.0
    private set

  @SerializedName("stars")
  var stars = 0.0
    private set

  @SerializedName("total")
  var total = 0
    private set

  @SerializedName("total_text")
  val totalText: String = ""

  fun mustShowAverage(): Boolean {
    // True for any nonzero average, including a negative one.
    return !(average == 0.0)
  }

  fun showTotal(): Boolean {
    return showTotal != 0
  }

  fun getTotalRatings(): Int {
    // total is already an Int, so the trip through Double and Math.round returns it unchanged.
    return Math.round(total.toDouble()).toInt()
  }

  fun getAverageRating(): String {
    // Empty when total is zero or less. Otherwise an average of 4.3 gives "4.3", and any comma in
    // the text becomes a dot.
    return if (!hasReviewStats()) "" else average.toString().replace(",", ".")
  }

  fun getAverageStars(): Float {
    return stars.toFloat()
  }

  fun hasReviewStats(): Boolean {
    return total > 0
  }
}
