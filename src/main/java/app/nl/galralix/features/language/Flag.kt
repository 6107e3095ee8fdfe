/*
 * Serializable flag whose iconResource getter maps the flag name to a bundled drawable; type and
 * color are not read here.
 */
package app.nl.galralix.features.language

import app.nl.galralix.R
import app.nl.galralix.models.resources.loyalty.Color
import java.io.Serializable

data class Flag(val name: String,
                val type: String,
                val color: Color) : Serializable {

    val iconResource: Int
        get() {
            // Names match exactly and case-sensitively, so any unknown name, for example
            // "us-flag", falls back to the same Dutch drawable as "nl-flag".
            return when(name) {
                "nl-flag" -> R.drawable.ic_flag_nl
                "be-flag" -> R.drawable.ic_flag_nl_be
                "en-flag" -> R.drawable.ic_flag_en
                "at-flag" -> R.drawable.ic_flag_at
                "fr-flag" -> R.drawable.ic_flag_fr
                "dev-flag" -> R.drawable.ic_flag_dev
                "de-flag" -> R.drawable.ic_flag_de
                else -> R.drawable.ic_flag_nl
            }
        }
}
