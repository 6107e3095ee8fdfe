/*
 * Holds sample Emoticon values built from a string alone, so each one takes the default size of 24
 * and a null color.
 */
package nl.galralix.sdelements.component.icon

internal object IconTypeMock {
    val SPANISH_FLAG = IconType.Emoticon("\uD83C\uDDEA\uD83C\uDDF8")
    val DUTCH_FLAG = IconType.Emoticon("\uD83C\uDDF3\uD83C\uDDF1")
    val GERMAN_FLAG = IconType.Emoticon("\uD83C\uDDE9\uD83C\uDDEA")
    val BELGIUM_FLAG = IconType.Emoticon("\uD83C\uDDE7\uD83C\uDDEA")
    val FRANCE_FLAG = IconType.Emoticon("\uD83C\uDDEB\uD83C\uDDF7")
}
