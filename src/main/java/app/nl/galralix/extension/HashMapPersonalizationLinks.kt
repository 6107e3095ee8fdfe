/*
 * Turns a map of link objects into plain href strings, either for the whole map or for one key.
 */
package app.nl.galralix.extension

import app.nl.galralix.models.resources.DealResource

fun HashMap<String, DealResource.Links.Href>.getLinksMap() : HashMap<String, String>{
    // A LinkedHashMap keeps the receiver's iteration order in the copy.
    val map = LinkedHashMap<String, String>()
    for((key, value) in this){
        map[key] = value.href
    }
    return map
}

fun HashMap<String, DealResource.Links.Href>.getLink(key : String): String?{
    val value = this[key]
    return value?.href
}
