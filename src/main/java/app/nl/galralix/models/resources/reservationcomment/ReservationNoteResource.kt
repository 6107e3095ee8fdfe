/*
 * Holds a Gson-read reservation note and placeholder remark, returning empty text wherever either
 * value is missing.
 */
package app.nl.galralix.models.resources.reservationcomment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReservationNoteResource (
    @SerializedName("res_notitie") val _reservation_note: String?,
    @SerializedName("placeholder_remark") val _placeholder: String?
) : Serializable {
    fun getNote(): String {
        return _reservation_note ?: ""
    }

    fun getPlaceholder(): String {
        return _placeholder ?: ""
    }

    /**
     * True only for a present, non-empty note, because a null note fails the second check.
     */
    fun mustShowCompanyNote() = !_reservation_note.equals("") && _reservation_note != null
}
