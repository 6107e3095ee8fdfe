/*
 * Contract for sliding the visible dot window by one position.
 */
package nl.galralix.sdelements.component.dotindicator

interface DotIndicatorRangeProcessor {
    fun processRangeNext()

    fun processRangePrev()
}
