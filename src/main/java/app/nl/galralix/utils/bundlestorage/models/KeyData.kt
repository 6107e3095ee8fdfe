/*
 * Composite map key: an equal class name and key address the same entry.
 */
package app.nl.galralix.utils.bundlestorage.models

data class KeyData(
        val className: String,
        val key: String
)
