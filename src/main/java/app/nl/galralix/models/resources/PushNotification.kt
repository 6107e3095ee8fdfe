/*
 * Holds the string fields of a push notification and hands them out with empty-string or "deal"
 * fallbacks. It derives an id from the action, and a type and a number from the "_"-separated
 * collapse key. As a DeepLinkable it exposes the deal url, a params map and the push trigger,
 * adding "deal-unique" when the url is a last-minute-dine deal path. It is written to a Parcel and
 * read back, and the nine strings must keep the same order in writeToParcel, CREATOR and the
 * constructor.
 */
package app.nl.galralix.models.resources

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.nl.galralix.utils.deepLink.DeepLinkable
import app.nl.galralix.utils.deepLink.types.Trigger

class PushNotification(
    private val _title: String? = null,
    private val _message: String? = null,
    private val _action: String? = null,
    private val _dealUrl: String? = null,
    private val _imageUrl: String? = null,
    private val _target: String? = null,
    private val _value: String? = null,
    private val _collapseKey: String? = null,
    private val _analyticsLink: String? = null
) : DeepLinkable(), Parcelable {

    fun getDealUrl() = _dealUrl ?: ""

    fun getAction() = _action ?: ""

    fun getValue() = _value ?: ""

    fun getTarget() = _target ?: KEY_DEAL_STRING

    fun getAnalyticsLink() = _analyticsLink

    fun getTitle() = _title

    fun getMessage() = _message

    fun getImageUrl() = _imageUrl

    // Deal unique of a "/last-minute-dine/<...deal...>/<unique>" deal url, or "" otherwise
    private fun getLMDDealUnique(): String =
        with(getDealUrl()) {
            // A blank or missing url gives a null or empty path, so the result is "".
            val uri = Uri.parse(this)

            return if (uri.path?.isNotEmpty() == true)
                // The leading "/" leaves index 0 empty, so segments start at index 1:
                // "/last-minute-dine/deal-x/abc" splits to ["", "last-minute-dine", "deal-x",
                // "abc"] and yields "abc".
                uri.path?.split("/".toRegex())?.run {
                    if (size >= 4) if (this[1] == "last-minute-dine" && this[2].contains("deal")) this[3] else ""
                    else ""
                } ?: ""
            else ""
        }

    /**
     * Parses the action as an Int, so "42" gives 42, while an empty or non-numeric action throws
     * inside toInt and falls back to 0.
     */
    val id: Int
        get() {
            return try {
                getAction().toInt()
            } catch (e: Exception) {
                0
            }
        }

    /**
     * First "_" part of the collapse key: "news_3" gives "news", and a null key or one starting
     * with "_" gives "deal"; split always returns at least one element, so it[0] exists.
     */
    val notificationType
        get() = (_collapseKey?.split(REGEX_SPLIT_KEY.toRegex())?.toTypedArray())
            ?.let { if (it[0].isEmpty()) KEY_DEAL_STRING else it[0] }
            ?: KEY_DEAL_STRING

    override val url: String get() = getDealUrl()

    /**
     * "value" is always present, as "" when missing; "deal-unique" is added only for a matching
     * last-minute-dine deal url.
     */
    override val params: HashMap<String, Any?> get() {
        val params = hashMapOf<String, Any?>("value" to getValue())
        if(!TextUtils.isEmpty(getLMDDealUnique()))
            params.put("deal-unique", getLMDDealUnique())
        return params
    }

    override val trigger: Trigger get() = Trigger.PUSH_NOTIFICATION

    /**
     * This is the second "_" part parsed as an Int. For example, "deal_12" gives 12, "deal_" gives
     * 0, and a null key, a key without "_" or a non-numeric second part gives 0.
     */
    val pushCollapseKey: Int
        get() = (_collapseKey?.split(REGEX_SPLIT_KEY.toRegex())?.toTypedArray())?.run {
            getOrNull(1)?.toIntOrNull()
        }?:0

    override fun describeContents(): Int = 0

    /**
     * Write order must match the readString order in createFromParcel, or fields land in the wrong
     * constructor slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(_title)
            writeString(_message)
            writeString(_action)
            writeString(_dealUrl)
            writeString(_imageUrl)
            writeString(_target)
            writeString(_value)
            writeString(_collapseKey)
            writeString(_analyticsLink)
        }
    }

    companion object {
        const val KEY_DEAL_STRING = "deal"
        const val REGEX_SPLIT_KEY = "_"
        private const val serialVersionUID = 1338L;

        @JvmField
        val CREATOR: Parcelable.Creator<PushNotification> =
            object : Parcelable.Creator<PushNotification> {
                // Reads the nine strings in the write order; a null written by writeString reads
                // back as null, which each nullable parameter accepts.
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    PushNotification(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString()
                    )
                }

                override fun newArray(size: Int): Array<PushNotification?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
