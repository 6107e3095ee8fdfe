/*
 * Models a bookable time option: label and time both start as the given string, max starts at
 * zero, and date holds the creation moment until addDate replaces it.
 */
package app.nl.galralix.models.resources.availability

import app.nl.galralix.base.sd_base_resource.SDMainBaseResource

import com.google.gson.annotations.SerializedName

import java.util.Date

class Availability(time: String) : SDMainBaseResource() {
    @SerializedName("label")
    var label: String = time

    @SerializedName("time")
    var time: String = time

    var date: Date = Date()

    @SerializedName("max")
    var max: Int = 0

    constructor(time: String, max: Int) : this(time) {
        this.max = max
    }

    // Short labels take 4 columns; long labels without the "until" text take 1, all others 2
    fun getColumnSpan() = if(this.label.length > 5) {
        // Example: a 5-character label such as "10:00" gets 4, while a 25-character label gets 1
        // unless it contains the translated text.
        if(!this.label.contains(getTranslation("9278.App_CustomFieldUntil")) && this.label.length > 20) 1 else 2
    } else 4

    fun addDate(date: Date){
        this.date = date
    }
}
