/*
 * Builds a map from request header names to the stored handshake values, reading all four values
 * when constructed. Each value is matched against the getters in the order one-time, handshake1,
 * handshake2, verification. When two values are equal, including two empty ones, the first
 * matching header receives the value and the later header is left out.
 */
package app.nl.galralix.utils.security.models

import app.nl.galralix.utils.security.constant.SecurityConstant
import app.nl.galralix.utils.security.services.SDSecurityHandshakeService

class SecurityRequestHeader: HashMap<String, String>() {
    init {
        val values = SDSecurityHandshakeService.getSecurityHeaderValues()
        for (value in values) {
            when(value) {
                SDSecurityHandshakeService.getOneTimeKey() -> {
                    put(SecurityConstant.ONE_TIME_API_KEY, value)
                }
                SDSecurityHandshakeService.getHandshake1() -> {
                    put(SecurityConstant.HANDSHAKE_1_API_KEY, value)
                }
                SDSecurityHandshakeService.getHandshake2() -> {
                    put(SecurityConstant.HANDSHAKE_2_API_KEY, value)
                }
                SDSecurityHandshakeService.getVerification() -> {
                    put(SecurityConstant.VERIFICATION_API_KEY, value)
                }
            }
        }
    }
}
