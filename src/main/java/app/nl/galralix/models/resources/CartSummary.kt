/*
 * Holds a reservation summary that Gson parses from "reservation". Its primary label falls back to
 * an empty string, while the secondary label stays nullable.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

data class CartSummary(
    @SerializedName("reservation")
    val reservation: Reservation?
) {
    data class Reservation(
        @SerializedName("primary_label")
        private val _primaryLabel: String?,
        @SerializedName("secondary_label")
        private val _secondaryLabel: String?
    ) {
        val primaryLabel: String
            get() = _primaryLabel ?: ""

        val secondaryLabel: String? // nullable
            get() = _secondaryLabel
    }
}
