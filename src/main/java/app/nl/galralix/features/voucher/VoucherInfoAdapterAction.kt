/*
 * Lists the taps the voucher adapter reports: copying a given code, or pressing a message's
 * button.
 */
package app.nl.galralix.features.voucher

sealed class VoucherInfoAdapterAction {
    data class OnCopyVoucherCode(val code: String) : VoucherInfoAdapterAction()

    object OnInfoMessageButtonTapped : VoucherInfoAdapterAction()
}
