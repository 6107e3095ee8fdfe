/*
 * Date shortcut shown as an EmoticonButton, with its numeric id reused as the string identifier.
 */
package app.nl.galralix.features.search.models.search

import app.nl.galralix.interfaces.EmoticonButton

import java.io.Serializable

data class DateShortcut(
    private val _dateShortcutId: Int,
    private val _label: String,
    private val _unicodeIcon: String? = null
) : Serializable, EmoticonButton {

    override val label: String
        get() = _label

    /**
     * A null icon is returned as an empty string, so this property is never null.
     */
    override val unicodeIcon: String
        get() = _unicodeIcon ?: ""

    val dateShortcutId: Int
        get() = _dateShortcutId

    override val identifier: String
        get() = _dateShortcutId.toString()
}
