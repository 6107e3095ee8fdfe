/*
 * Listener that receives the ArrangementResource a user clicked through one callback.
 */
package app.nl.galralix.listener

import app.nl.galralix.models.resources.ArrangementResource

interface OnArrangementClickListener {
    fun onArrangementClick(arrangement: ArrangementResource)
}
