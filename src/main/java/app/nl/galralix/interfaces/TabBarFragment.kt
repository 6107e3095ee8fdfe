/*
 * Hooks for a tab's content: resume, pause, and a click on the active tab.
 */
package app.nl.galralix.interfaces

interface TabBarFragment {

    fun onResume()
    fun onPause()
    fun onActiveTabClicked()
}
