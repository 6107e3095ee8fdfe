/*
 * Carries the languages, button height and listener for a language dialog; languageFragment,
 * declared in the body, is left out of equals, hashCode and copy.
 */
package app.nl.galralix.selectlanguage.models

import app.nl.galralix.features.language.Language
import app.nl.galralix.selectlanguage.fragments.SelectLanguageDialogFragment
import app.nl.galralix.selectlanguage.interfaces.LanguageSelectedListener

data class LanguageDialogFragmentProperties (
    val languages: ArrayList<Language>,
    val buttonHeight: Int,
    val listener: LanguageSelectedListener
) {
    var languageFragment: SelectLanguageDialogFragment? = null
}
