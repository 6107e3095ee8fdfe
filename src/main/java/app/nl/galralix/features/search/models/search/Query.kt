/*
 * Serializable query pairing a value with a label. The one-argument constructor copies the same
 * string into both, and isEmpty looks only at the label.
 */
package app.nl.galralix.features.search.models.search

import java.io.Serializable

data class Query(
    var _value: String = "",
    var _label: String = ""
) : Serializable {

    constructor(value: String = ""): this(value, value)

    val value: String
        get() = _value

    val label: String
        get() = _label

    fun isEmpty(): Boolean {
        return label.isEmpty()
    }
}
