/*
 * Gson-mapped pair of amount pickers, main and additional; each defaults to null when not filled.
 */
package app.nl.galralix.models.resources.hotel

import com.google.gson.annotations.SerializedName

data class Options(
    @SerializedName("amount")
    val amountOption: AmountOptionList? = null,

    @SerializedName("additional_amount")
    val additionalAmountOption: AmountOptionList? = null
)
