/*
 * Converts between bytes and Base64 text, using java.util.Base64 on API 26 and above and
 * android.util.Base64 below it; null input gives an empty string in both directions.
 */
package app.nl.galralix.utils.security.encoding

import android.os.Build
import java.util.Base64
import kotlin.text.Charsets

class EncodingDecodingService {

    companion object {

        fun encode(raw_encrypted_data: ByteArray?): String {
            var result : String?
            if (raw_encrypted_data == null) {
                result = null
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    result = Base64.getEncoder().encodeToString(raw_encrypted_data)
                } else {
                    // The DEFAULT flag inserts line breaks into longer output, unlike the
                    // java.util encoder above, so the same bytes can encode to different text
                    // depending on API level.
                    result = android.util.Base64.encodeToString(raw_encrypted_data, android.util.Base64.DEFAULT)
                }
            }
            return result ?: ""

        }

        fun decode(raw_encrypted_data: ByteArray?): String {
            val result : String
            if (raw_encrypted_data == null) {
                result = ""
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val decodedByteArray = Base64.getDecoder().decode(raw_encrypted_data)
                    // The decoded bytes are read as UTF-8 text, so decode suits Base64 of text
                    // rather than arbitrary binary data.
                    result = decodedByteArray.toString(Charsets.UTF_8)
                } else {
                    val decodedByteArray = android.util.Base64.decode(raw_encrypted_data, android.util.Base64.DEFAULT)
                    result = decodedByteArray.toString(Charsets.UTF_8)
                }
            }
            return result
        }
    }
}
