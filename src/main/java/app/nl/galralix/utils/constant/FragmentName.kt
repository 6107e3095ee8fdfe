/*
 * Holds six camel-case string constants used as names; comparisons must use the values, such as
 * memberForceChangePassword, not the constant names.
 */
package app.nl.galralix.utils.constant

class FragmentName {

    companion object {
        const val MEMBER_EMAIL: String = "memberEmail"
        const val MEMBER_FORCE_RESET_PASSWORD: String = "memberForceChangePassword"
        const val MEMBER_RESET_PASSWORD: String = "memberResetPassword"
        const val PAYMENT_TOO_MUCH: String = "paymentTooMuch"
        const val VOUCHER_CLAIMED: String = "voucherClaimed"
        const val BROWSER: String = "browser"
    }
}
