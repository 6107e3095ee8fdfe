/*
 * Two values that mark an input as either a minimum or a maximum.
 */
package nl.galralix.sdelements.component.input.ui

enum class InputType{
    MINIMUM,
    MAXIMUM
}
