/*
 * Callback through which a picked Language is passed to its listener.
 */
package app.nl.galralix.selectlanguage.interfaces

import app.nl.galralix.features.language.Language

interface LanguageSelectedListener {
    fun onLanguageSelected(languageSelected: Language)
}
