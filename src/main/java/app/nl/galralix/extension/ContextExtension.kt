/*
 * Reports whether a nullable Context is non-null.
 */
package app.nl.galralix.extension

import android.content.Context

val Context?.isInitialized: Boolean
    get() = this != null
