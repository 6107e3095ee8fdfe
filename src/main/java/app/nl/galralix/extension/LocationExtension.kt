package app.nl.galralix.extension

import android.location.Location
import app.nl.galralix.models.resources.CityResource

/**
 * Returns the lat and long in the following format: lat,long
 */
fun Location.getGeoPoint() : String{
    // Plain Double text, so this gives something like "52.37,4.89".
    return "$latitude,$longitude"
}

/**
 * Returns the lat and long of a [CityResource]: lat,long
 */
fun CityResource.getGeoPoint() : String{
    val latitude = location.latitude
    val longitude = location.longitude
    return "$latitude,$longitude"
}
