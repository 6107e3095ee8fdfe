/*
 * Holds two string codes, one a hyphenated word and one digits kept as text.
 */
package app.nl.galralix.utils.constant

class ErrorStringType {

    companion object {
        const val INVALID_INPUT = "invalid-input"
        const val VOUCHERCODE_IS_GIFTCARD = "49005"
    }
}
