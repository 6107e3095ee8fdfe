/*
 * Builds a random string of lowercase letters whose length comes from CIPHER_KEY_LENGTH, 16
 * characters, with each character drawn separately from 26 possibilities by a SecureRandom created
 * anew on every call.
 */
package app.nl.galralix.utils.security.ivgenerator

import app.nl.galralix.utils.security.constant.SecurityConstant
import java.security.SecureRandom

class IVGenerator {

    companion object {

        fun generate() : String {
            val length = SecurityConstant.CIPHER_KEY_LENGTH
            val randomSequence = SecureRandom()
            val charactersLength = stringCharactersLowerCase.length

            val result = StringBuilder(length)
            for (i in 0 until length) {
                result.append(stringCharactersLowerCase[randomSequence.nextInt(charactersLength)])
            }
            return result.toString()
        }

        private const val stringCharactersLowerCase = "abcdefghijklmnopqrstuvwxyz"
    }
}
