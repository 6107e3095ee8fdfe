/*
 * Selects which cleanup String.formatForFacebook applies to its receiver.
 */
package app.nl.galralix.extension

enum class FacebookFormatType{
    STRING,
    NUMBER,
    CITY
}
