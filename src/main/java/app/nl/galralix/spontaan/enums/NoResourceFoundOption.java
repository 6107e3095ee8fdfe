package app.nl.galralix.spontaan.enums;

/**
 * This enum should help use in defining if any resources were found nearby
 */
public enum NoResourceFoundOption {

    /**
     * No city's were found
     */
    NO_CITY_FOUND,

    /**
     * No restaurants were found nearby
     */
    NO_RESTAURANT_FOUND;

}
