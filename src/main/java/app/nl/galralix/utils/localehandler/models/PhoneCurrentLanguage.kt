package app.nl.galralix.utils.localehandler.models

/**
 * Description: Class representing the current language information on the phone.
 */
class PhoneCurrentLanguage(languageCode: String, languageRegion: String, fullLanguageRegion: String) {
    /**
     * The values are fixed when the object is built, because the setters are private.
     */
    var languageCode: String = languageCode
        private set
    var languageRegion: String = languageRegion
        private set
    var fullLanguageRegion: String = fullLanguageRegion
        private set
}
