package app.nl.galralix.extension

import app.nl.galralix.models.resources.MapMarkerPointer
import java.util.ArrayList

/**
* Retrieves a marker from the list of [MapMarkerPointer]'s based on a specific markerKey.
*
* @param markerKey the unique key of the marker we are looking for.
* @return a [MapMarkerPointer] if the marker could be found, if not will return null.
*/
fun ArrayList<MapMarkerPointer>.getMarker(markerKey: String) =
    find { it.markerKey == markerKey }
