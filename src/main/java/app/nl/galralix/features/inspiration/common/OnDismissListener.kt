package app.nl.galralix.features.inspiration.common

/**
 * Single-method callback that a lambda can implement, called to request a dismissal.
 */
fun interface OnDismissListener {
    fun dismiss()
}
