/*
 * Function object that runs the given completion callback and does nothing when it is null.
 */
package app.nl.galralix.features.details.hotels

internal class CalendarCompletionAction(private val calendarCompletion: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        this.calendarCompletion?.invoke()
    }
}
