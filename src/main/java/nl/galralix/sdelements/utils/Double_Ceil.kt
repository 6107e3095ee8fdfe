/*
 * Extension form of kotlin.math.ceil: 2.1.ceil() gives 3.0, -2.1 gives -2.0.
 */
package nl.galralix.sdelements.utils

import kotlin.math.ceil

fun Double.ceil(): Double = ceil(this)
