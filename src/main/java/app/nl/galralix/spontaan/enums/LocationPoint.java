package app.nl.galralix.spontaan.enums;

/**
 * Latitude points East-West (horizontal), and Longitude points North-South (vertical)
 */
public enum LocationPoint {

    /**
     * Point which gives you the North/South position
     */
    LATITUDE,

    /**
     * Point which gives you the West/East position
     */
    LONGITUDE

}
