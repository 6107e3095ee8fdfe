package app.nl.galralix.extension

import android.graphics.Typeface
import com.google.android.material.textfield.TextInputEditText

/**
 * Set typeface given pattern on TextInputEditText
 *
 * @receiver TextInputEditText?
 * @param family Which typeface should be set
 * @param style Integer style of the Typeface.create
 */
fun TextInputEditText?.typeface(family: Typeface, style: Int) {
    // Does nothing when the receiver is null.
    this?.typeface = Typeface.create(family, style)
}

/**
 * Set typeface given pattern on TextInputEditText
 *
 * @receiver TextInputEditText?
 * @param family Which typeface should be set
 */
fun TextInputEditText?.typeface(family: Typeface) {
    // Delegates with Typeface.NORMAL, so any style the view had before is dropped.
    typeface(family, Typeface.NORMAL)
}

/**
 * Set typeface given pattern on TextInputEditText
 *
 * @receiver TextInputEditText?
 * @param family Which typeface should be set example "Roboto"
 * @param style Integer style of the Typeface.create
 */
fun TextInputEditText?.typeface(family: String, style: Int) {
    // Builds the typeface from a family name instead of an existing Typeface. A null receiver is
    // ignored.
    this?.typeface = Typeface.create(family, style)
}

/**
 * Set typeface given pattern on TextInputEditText
 *
 * @receiver TextInputEditText?
 * @param family Which typeface should be set example "Roboto"
 */
fun TextInputEditText?.typeface(family: String) {
    typeface(family, Typeface.NORMAL)
}
