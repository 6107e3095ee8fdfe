/*
 * Event carrying a screen title, where a null or empty title is replaced by getTranslation of a
 * fixed key.
 */
package app.nl.galralix.models.events

import app.nl.galralix.base.events.SDCustomBaseEvent

data class SetTitleEvent(private val _title: String? = "") : SDCustomBaseEvent() {
    val title: String
        get() {
            return if (_title == null || _title == "") {
                getTranslation("3705.App_accountItemPrivacyPolicy")
            } else _title
        }
}
