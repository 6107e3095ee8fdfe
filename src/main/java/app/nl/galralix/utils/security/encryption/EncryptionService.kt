package app.nl.galralix.utils.security.encryption

import android.util.Base64
import app.nl.galralix.utils.security.constant.SecurityConstant
import app.nl.galralix.utils.security.encoding.EncodingDecodingService
import app.nl.galralix.utils.security.ivgenerator.IVGenerator
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptionService {

    companion object {

        /**
         * The handshake key shared with the API (16 bytes for AES-128).
         */
        private const val KEY = "stub-handshake01"

        /**
         * The IV of the last encrypt call, sent next to the token so the server can decrypt it.
         */
        var iv: String = IVGenerator.generate()
            private set

        /**
         * Encrypts with a fresh IV and returns Base64 of the ciphertext.
         */
        fun encrypt(raw: String): String {
            iv = IVGenerator.generate()
            val cipher = cipher(Cipher.ENCRYPT_MODE, iv)
            return EncodingDecodingService.encode(cipher.doFinal(raw.toByteArray(Charsets.UTF_8)))
        }

        /**
         * The server token is Base64 of "data|-sd-|iv". Unreadable input gives "".
         */
        fun decryptServerResponse(token: String): String {
            return try {
                EncodingDecodingService.decode(token.toByteArray(Charsets.UTF_8))
            } catch (e: IllegalArgumentException) {
                ""
            }
        }

        /**
         * Decrypts Base64 data with the given IV. A wrong key, IV or padding gives "".
         */
        fun decrypt(data: String, iv: String): String {
            return try {
                val cipher = cipher(Cipher.DECRYPT_MODE, iv)
                cipher.doFinal(Base64.decode(data, Base64.DEFAULT)).toString(Charsets.UTF_8)
            } catch (e: GeneralSecurityException) {
                ""
            } catch (e: IllegalArgumentException) {
                ""
            }
        }

        private fun cipher(mode: Int, iv: String): Cipher {
            val cipher = Cipher.getInstance(SecurityConstant.CIPHER_NAME)
            val key = SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), SecurityConstant.ALGORITHM)
            cipher.init(mode, key, IvParameterSpec(iv.toByteArray(Charsets.UTF_8)))
            return cipher
        }
    }
}
