/*
 * Holds a location record read by Gson, where alternate keys let latitude, longitude and city come
 * from differently named JSON fields. Private nullable fields sit behind public getters. Most
 * getters map missing values through orZero, orEmpty or orFalse, while label and directions stay
 * nullable.
 */
package app.nl.galralix.models.resources.location

import app.nl.galralix.models.resources.orFalse
import app.nl.galralix.models.resources.orZero
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Location(
		@SerializedName("label")
		private val _label: String? = null,
		@SerializedName(value = "latitude", alternate = ["lat"])
		private val _latitude: Double? = null,
		@SerializedName(value = "longitude", alternate = ["lng", "long"])
		private val _longitude: Double? = null,
		@SerializedName(value = "city", alternate = ["cityName"])
		private val _city: String? = null,
		@SerializedName("street")
		private val _street: String? = null,
		@SerializedName("zip")
		private val _zip: String? = null,
		@SerializedName("headQuarters")
		private val _headQuarters: Boolean? = null,
		@SerializedName("directions")
		private val _directionsUrl: String? = null,
): Serializable {
	val label: String? get() = _label
	val latitude: Double get() = _latitude.orZero()
	val longitude: Double get() = _longitude.orZero()
	val city: String get() = _city.orEmpty()
	val street: String get() = _street.orEmpty()
	val zip: String get() = _zip.orEmpty()
	val isHeadQuarters: Boolean get() = _headQuarters.orFalse()
	/**
	 * This value is read from the JSON key "directions" and is null when that key is absent.
	 */
	val directions: String? get() = _directionsUrl
}
