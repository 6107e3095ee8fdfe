package nl.galralix.sdelements.extension

/**
 * Returns true if the receiver is not null.
 */
fun <T> T.isNotNull(): Boolean {
    // T can be nullable, so this can be called on a null receiver. On a non-null type it is always
    // true.
    return this != null
}
