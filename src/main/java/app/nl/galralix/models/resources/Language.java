/*
 * Immutable holder pairing a locale code with a language name and an optional flag resource id,
 * all set once in the constructor.
 */
package app.nl.galralix.models.resources;

/**
 * Information about language
 */
public class Language {
    private String locale;
    private String language;
    /**
     * Boxed, so a language can have no flag.
     */
    private Integer flag;

    public Language(String locale, String language, Integer flag) {
        this.locale = locale;
        this.language = language;
        this.flag = flag;
    }

    public String getLocale() {
        return locale;
    }


    public String getLanguage() {
        return language;
    }

    public Integer getFlag() { return flag; }

}
