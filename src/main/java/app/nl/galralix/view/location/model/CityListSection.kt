/*
 * Holds a titled group of city resources, such as one section of a city list.
 */
package app.nl.galralix.view.location.model

import app.nl.galralix.models.resources.CityResource

data class CityListSection(val title: String, val items: ArrayList<CityResource>)
