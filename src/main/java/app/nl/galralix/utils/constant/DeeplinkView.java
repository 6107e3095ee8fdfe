/*
 * Holds one path segment string wrapped in leading and trailing slashes.
 */
package app.nl.galralix.utils.constant;

public class DeeplinkView {
    public static final String LOYALTY = "/loyalty/";
}
