/*
 * Returns the first child fragment, or null when the receiver is null or has no children.
 */
package app.nl.galralix.extension

import androidx.fragment.app.Fragment

fun Fragment?.getFirstChild() : Fragment?{
    val childFragments = this?.childFragmentManager?.fragments

    return if(childFragments.isNullOrEmpty()){
        null
    } else {
        childFragments[0]
    }
}
