/*
 * Factory functions for the supported countries. Each call returns a new CityListCountry that
 * pairs a translation key with a two-letter region code. Because it is a data class, two calls
 * with the same arguments compare equal.
 */
package app.nl.galralix.view.location.model

fun netherlands(): CityListCountry = CityListCountry("4106.App_countryTitleNetherlands", "NL")

fun belgium(): CityListCountry = CityListCountry("4107.App_countryTitleBelgium", "BE")

fun germany(): CityListCountry = CityListCountry("4108.App_countryTitleGermany", "DE")

fun france(): CityListCountry = CityListCountry("4110.App_countryTitleFrench", "FR")

fun austria(): CityListCountry = CityListCountry("30163.App_countryTitleAustria", "AT")
