/*
 * Holds one prefix string, :num, as a compile-time constant.
 */
package app.nl.galralix.utils.constant

class SDPrefix {

    companion object {

        const val NUM = ":num"
    }
}
