/*
 * Placeholder tokens for translated texts, each held as the literal text to look for in a
 * translation; most begin with a colon, while the three VOORNAAM tokens use square brackets.
 */
package app.nl.galralix.utils.constant;

public class TranslationReplaceable {
    public static final String CARDS = ":cards";
    public static final String CREDITS = ":credits";
    public static final String COMPANY = ":company";
    public static final String CITY = ":city";
    public static final String SAVED = ":saved";
    public static final String DATE = ":date";
    public static final String NUM = ":num";
    public static final String TITLE = ":title";
    public static final String EMAIL = ":email";
    public static final String VOORNAAM = "[voornaam]";
    public static final String COUNTDOWN = ":countdown";
    public static final String PRICE = ":price";
    public static final String BONUS = ":bonus";
    public static final String TYPE = ":type";
    public static final String PEOPLE = ":people";
    public static final String SEARCH = ":search";
    public static final String AMOUNT = ":amount";
    /**
     * The value of COMPANY, ":company", is a prefix of this token, so any text that contains
     * ":companyName" also contains ":company".
     */
    public static final String COMPANY_NAME = ":companyName";
    /**
     * This token and the next one both begin with the VOORNAAM token, so text that holds either of
     * them also holds "[voornaam]".
     */
    public static final String VOORNAAM_COMMA = "[voornaam],";
    public static final String VOORNAAM_COMMA_BR = "[voornaam],<br>";
}
