/*
 * Wraps a lambda as a callback object; invoking it runs onPlanningSetup.
 */
package app.nl.galralix.fragment.home

class PlanningSetupCallback(private val onPlanningSetup: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPlanningSetup()
    }
}
