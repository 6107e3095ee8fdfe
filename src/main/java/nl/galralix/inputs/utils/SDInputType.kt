/*
 * Integer codes for input kinds, six constants numbered zero through five.
 */
package nl.galralix.inputs.utils

object SDInputType {
    const val DEFAULT = 0
    const val PASSWORD = 1
    const val DROPDOWN = 2
    const val MULTILINE = 3
    const val PHONE = 4
    const val CUSTOM = 5
}
