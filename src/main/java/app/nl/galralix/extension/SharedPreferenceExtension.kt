/*
 * Checks only whether the reference is non-null, not what it holds.
 */
package app.nl.galralix.extension

import android.content.SharedPreferences

fun SharedPreferences?.isInitialized() : Boolean{
    return this != null
}
