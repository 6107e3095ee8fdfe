package app.nl.galralix.models.resources.hotel

import app.nl.galralix.models.resources.AvailabilityAmountOptionResource

import com.google.gson.annotations.SerializedName

data class AmountOptionList(
    @SerializedName("drawer_title")
    val title: String? = "",

    @SerializedName("selected_option")
    val selectedOption: Int = 0,

    @SerializedName("options")
    val options: ArrayList<AvailabilityAmountOptionResource>? = arrayListOf()
) {
    /**
     * Looks the option up by key, not by index. It is null when no option has that key.
     */
    val selectedAmountOption: AvailabilityAmountOptionResource?
        get() = getAmountOption(selectedOption)

    /**
     * Bounds come from list order, so options must be sorted by ascending amount. With no options
     * both bounds are 0.
     */
    private val minOptionValue: Int
        get() = options?.firstOrNull()?.amount ?: 0

    private val maxOptionValue: Int
        get() = options?.lastOrNull()?.amount ?: 0

    /**
     * Validating a requested amount. If the requested amount goes below or above the boundaries of the availability,
     * then the boundary value is returned. Else the request amount gets returned.
     */
    fun validateValue(value: Int): Int {
        // Clamps into the first and last amounts. For example, with amounts 1 to 4, a value of 7
        // becomes 4 and 0 becomes 1.
        if (value < minOptionValue) return minOptionValue
        if (value > maxOptionValue) return maxOptionValue
        return value
    }

    /**
     * Get one of the availabilities based on its key.
     *
     * @param selectedAmountOption - Key to find the corresponding availability.
     */
    fun getAmountOption(selectedAmountOption: Int): AvailabilityAmountOptionResource? =
        options?.firstOrNull { it.key == selectedAmountOption }

    /**
     * Validating if an option can be incremented. If the resulting amount passes the boundaries, this will return false since the amount above
     * the maximum availability is not allowed. In other cases it will return true since we can increment the amount.
     *
     * @param option - The current amount value.
     */
    fun canIncrement(option: Int): Boolean = options != null && option != maxOptionValue

    /**
     * Validating if an option can be subtracted. If the resulting amount passes the boundaries, this will return false since the amount below
     * the minimum availability is not allowed. In other cases it will return true since we can subtract the amount.
     *
     * @param option - The current amount value.
     */
    fun canSubtract(option: Int): Boolean = options != null && option != minOptionValue
}
