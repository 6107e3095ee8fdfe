/*
 * Counts enter and leave calls and runs the notify callback whenever the count is zero or below,
 * both at notify time and after each later leave.
 */
package app.nl.galralix.services

class DispatchGroup {
    private var count = 0
    private var runnable: (() -> Unit)? = null

    @Synchronized
    fun enter() {
        count++
    }


    @Synchronized
    fun leave() {
        count--
        notifyGroup()
    }

    fun notify(r: () -> Unit) {
        runnable = r
        notifyGroup()
    }

    private fun notifyGroup() {
        if (count <= 0 && runnable != null) {
            runnable?.invoke()
        }
    }
}
