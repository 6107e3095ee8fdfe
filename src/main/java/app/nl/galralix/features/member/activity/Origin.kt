package app.nl.galralix.features.member.activity

/**
 * The screen that opened MemberAddressActivity; it decides what picking an address does.
 */
enum class Origin {
    VOUCHER,
    PAYMENT,
    STAMP_CAMPAIGN
}
