/*
 * Carries one integer position, fixed at construction and returned by getPosition.
 */
package app.nl.galralix.data.events;

public class OpenImageDialogEvent {
    private final int position;

    public OpenImageDialogEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
