/*
 * Listener for clicks on an ArrangementOptionResource.
 */
package app.nl.galralix.listener

import app.nl.galralix.models.resources.ArrangementOptionResource

interface OnArrangementOptionClickListener {
    fun onArrangementClick(arrangement: ArrangementOptionResource)
    /**
     * Empty default bodies make onCancelled and onDeselectCalendar optional to override.
     */
    fun onCancelled(){}
    fun onDeselectCalendar(){}
}
