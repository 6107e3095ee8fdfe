/*
 * Carries one integer state, set at construction and read by getState.
 */
package app.nl.galralix.data.events;

public class BottomSheetLayoutEvent {
    private int state;

    public BottomSheetLayoutEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
