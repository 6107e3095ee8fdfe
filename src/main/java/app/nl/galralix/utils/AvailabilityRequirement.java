/*
 * Lists the availability requirements with an order number each: NONE carries 0, the others 1
 * through 4.
 */
package app.nl.galralix.utils;

public enum AvailabilityRequirement {
    ARRANGEMENT(1),

    NUM_ENTITIES(2),

    ADDITIONAL_PEOPLE(3),

    DATE(4),

    NONE(0);

    private final int order;

    AvailabilityRequirement(int order) {
        this.order = order;
    }

    public int getOrder() {
        return this.order;
    }
}
