package app.nl.galralix.data.events;

/**
 * Asks the payment screen to show or hide its bottom button sheet.
 */
public class BottomSheetEvent {
    private final boolean show;

    public BottomSheetEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
