/*
 * Describes two selectable amount ranges read from JSON, each an option list with a preselected
 * key. The minimum and maximum come from the first and last entries, so the list must be sorted by
 * amount for clamping and the step checks to hold.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

data class ArrangementAvailabilityOptions(

    @SerializedName("amount")
    val amountOption: AmountOptionList? = null,

    @SerializedName("additional_amount")
    val additionalAmountOption: AmountOptionList? = null
) {
    data class AmountOptionList(
        @SerializedName("drawer_title")
        val title: String? = "",

        @SerializedName("selected_option")
        val selectedOption: Int = 0,

        @SerializedName("options")
        val options: ArrayList<AvailabilityAmountOptionResource>? = ArrayList()
    ) {

        val selectedAmountOption: AvailabilityAmountOptionResource?
            get() = getAmountOption(selectedOption)

        private val minOptionValue: Int
            get() = options?.firstOrNull()?.amount ?: 0

        private val maxOptionValue: Int
            get() = options?.lastOrNull()?.amount ?: 0

        /**
         * Clamps the value to the range, so with amounts 1 to 4, 0 gives 1 and 7 gives 4.
         */
        fun validateValue(value: Int): Int {
            when {
                value < minOptionValue -> return minOptionValue
                value > maxOptionValue -> return maxOptionValue
                else -> return value
            }
        }

        fun getAmountOption(selectedAmountOption: Int): AvailabilityAmountOptionResource? {
            return options?.firstOrNull { it.key == selectedAmountOption }
        }

        /**
         * Compares against the largest amount, not a key, and is false when options is null.
         */
        fun canIncrement(option: Int): Boolean {
            return options != null && option != maxOptionValue
        }

        fun canSubtract(option: Int): Boolean {
            return options != null && option != minOptionValue
        }
    }
}
