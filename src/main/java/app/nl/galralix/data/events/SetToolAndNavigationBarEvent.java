/*
 * Carries two independent flags, home button first and navigation bar second; swapping the
 * constructor arguments compiles but flips their meaning.
 */
package app.nl.galralix.data.events;

public class SetToolAndNavigationBarEvent {

    private boolean homeButton;
    private boolean navigationBar;

    public SetToolAndNavigationBarEvent(boolean homeButton, boolean navigationBar) {
        this.homeButton = homeButton;
        this.navigationBar = navigationBar;
    }

    public boolean hasHomeButton() {
        return homeButton;
    }

    public boolean showNavigationBar() {
        return navigationBar;
    }
}
