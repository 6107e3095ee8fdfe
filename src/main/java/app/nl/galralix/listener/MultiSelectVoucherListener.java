package app.nl.galralix.listener;

/**
 * Listener for selection of vouchers
 */
public interface MultiSelectVoucherListener {
    /**
     * Receives a count only, not the selected vouchers themselves.
     */
    void totalSelected(int total);
}
