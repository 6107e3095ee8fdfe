package app.nl.galralix.spontaan.enums;

/**
 * Tells whether a delta is added to or subtracted from a coordinate.
 */
public enum LocationCalculation {

    /**
     * Adds the delta value
     */
    ADD,

    /**
     * Subtract the delta value
     */
    SUBSTRACT;

}
