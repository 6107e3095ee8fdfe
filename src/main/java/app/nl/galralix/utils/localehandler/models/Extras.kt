package app.nl.galralix.utils.localehandler.models

import java.io.Serializable
import java.util.HashMap

/**
 * Description: Translated text together with its extra values.
 */
data class Extras(val translatedText: String,
                  val extras: HashMap<String, String>) : Serializable
