/*
 * Wraps the inspiration locales from JSON and picks the flag for a given locale code.
 */
package app.nl.galralix.models.resources.inspirations

import app.nl.galralix.R

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class InspirationSettings(@SerializedName("locales") private val _languages: ArrayList<InspirationLocale>? = null) : Serializable {

    val languages: ArrayList<InspirationLocale>
        get() = _languages ?: ArrayList()


    /**
     * Returns the flag of the first locale whose code matches, or ic_flag_nl when none matches or
     * the list is null.
     */
    fun getCurrentLocale(currentLocale: String): Int {
        languages.forEach {
            if (it.locale == currentLocale)
                return it.getIconResource()
        }
        return R.drawable.ic_flag_nl
    }
}
