/*
 * Models the two voucher row kinds: a coupon code with its redeemed flag, or a message with an
 * icon and optional button text.
 */
package app.nl.galralix.features.voucher

import androidx.annotation.DrawableRes
import app.nl.galralix.models.resources.CouponCode

sealed class VoucherInfoType {
    class Code(val code: CouponCode, val isRedeemed: Boolean) : VoucherInfoType()
    class Message(
        @DrawableRes
        val icon: Int,
        val title: String,
        val message: String,
        val button: String?
    ) : VoucherInfoType()
}
