/*
 * Gives implementers the application Context from Application.getAppContext as a default property.
 */
package app.nl.galralix.interfaces

import android.content.Context
import app.nl.galralix.Application

interface GlobalContext {

    val applicationGlobalContext: Context
        get() = Application.getAppContext()

}
