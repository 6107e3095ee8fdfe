/*
 * Contract for restyling dots when the selection moves one step.
 */
package nl.galralix.sdelements.component.dotindicator

interface DotIndicatorMovementProcessor {
    fun processMovementForward()

    fun processMovementBackward()
}
