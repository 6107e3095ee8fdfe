package nl.galralix.sdcalendar.interfaces

/**
 * Needed interface for styling the text
 */
interface TextSettings {
    /**
     * applyTextSetting reads textColor as a resource id and textSize in dp.
     */
    var fontFamily: String
    var textColor: Int
    var textSize: Int
}
