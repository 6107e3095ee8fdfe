/*
 * Holds a value and label pair mapped by Gson, exposing both as non-null strings and sizing the
 * slot's grid span from the label length.
 */
package app.nl.galralix.models.resources.availability

import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Slot(
        @SerializedName("value") private val _value: String?,
        @SerializedName("label") private val _label: String?
) : Serializable {

    val value: String get() = _value ?: ""

    val label: String get() = _label ?: ""

    // Short labels take 4 columns; long labels without the "until" text take 1, all others 2
    fun getColumnSpan() = if(this.label.length > 5) {
        // A null label reads as empty, with length 0, so it gets a span of 4.
        if(!this.label.contains(SDCustomRecyclerViewAdapter.getTranslation("9278.App_CustomFieldUntil")) && this.label.length > 20) 1 else 2
    } else 4

}
