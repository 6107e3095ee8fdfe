/*
 * Bundles a flag and two strings given together at construction. The fields are package-private,
 * so code in this package can read or change them directly without the getters.
 */
package app.nl.galralix.data.events;

public class OpenAddressEvent {
    boolean fromVouchers;
    String dataForDelivery;
    String voucherUnique;

    /**
     * Both strings share the String type, so their order must be kept.
     */
    public OpenAddressEvent(boolean fromVouchers, String dataForDelivery, String voucherUnique) {
        this.fromVouchers = fromVouchers;
        this.dataForDelivery = dataForDelivery;
        this.voucherUnique = voucherUnique;
    }

    public boolean isFromVouchers() {
        return fromVouchers;
    }

    public String getDataForDelivery() {
        return dataForDelivery;
    }

    public String getVoucherUnique() {
        return voucherUnique;
    }
}
