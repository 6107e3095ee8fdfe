/*
 * Performs a key exchange with the server and keeps its result in application preferences.
 * retrieveServerKey builds an encrypted local key from the device identifier, two random numbers
 * and a time value, posts it, decrypts the token in the reply and extracts the server key. It then
 * stores that key along with the handshake and verification values. The getters read these back,
 * for example for SecurityRequestHeader, so they stay empty until one exchange succeeds;
 * clearSecurityProperties empties them, making the next retrieveServerKey call run the exchange
 * again.
 */
package app.nl.galralix.utils.security.services

import app.nl.galralix.Application
import app.nl.galralix.extension.extractServerKey
import app.nl.galralix.models.requests.LocalKeyRequest
import app.nl.galralix.models.requests.ServerKeyResponse
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.preference.ApplicationPreference
import app.nl.galralix.utils.preference.constants.PreferenceConstant
import app.nl.galralix.utils.security.constant.SecurityConstant
import app.nl.galralix.utils.security.encoding.EncodingDecodingService
import app.nl.galralix.utils.security.encryption.EncryptionService
import app.nl.galralix.utils.security.interfaces.SecurityRequestCallback
import java.security.SecureRandom
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object SDSecurityHandshakeService {
    /**
     * This is the message for every failure except a missing device identifier and a network error
     * that carries its own message.
     */
    const val FAILED_RETRIEVING_LOCAL_KEY = "Failed retrieving server key"
    const val NO_DEVICE_UNIQUE_FOUND = "No device unique found!"

    /**
     * Private and drawn once when the object is first loaded, so every local key built in this
     * process uses the same pair.
     */
    private var random1: Int = getRandomInt()
    private var random2: Int = getRandomInt()
    /**
     * Set from any HTTP reply that has a body, before decryption, so it can still hold a reply
     * whose key extraction then failed.
     */
    var serverResponse: ServerKeyResponse? = null


    private fun getLocalKey() : String {
            // Example: device id abc, random1 12, random2 34 and time value T give the raw string
            // abc.12T34, where T comes from getCurrentTimeStamp.
            val raw = "${getDeviceUnique()}.${random1}${getCurrentTimeStamp()}${random2}"
            val token = EncryptionService.encrypt(raw).replace("\n", "")
            // Newlines are removed from the token, then the IV, read from EncryptionService after
            // encrypt returns, is appended after the delimiter, and the whole string is Base64
            // encoded.
            val tokenWithIv = token+ SecurityConstant.SECURITY_VALUE_DELIMITER + EncryptionService.iv

            return EncodingDecodingService.encode(tokenWithIv.toByteArray())
    }


    fun retrieveServerKey(callback: SecurityRequestCallback?, resetOneTimeKey : Boolean) {
        // An exchange runs when a reset is requested or no one-time key is stored; otherwise
        // success is reported at once without a request.
        if (resetOneTimeKey ||  !isOneTimeKeyStored()) {
            val localKey = getLocalKey()
            // The local key is built before this check, so it is created even when the device
            // identifier is empty.
            if (getDeviceUnique() == "" || localKey == "") {
                callback?.onFailure(if (getDeviceUnique() == "") NO_DEVICE_UNIQUE_FOUND else FAILED_RETRIEVING_LOCAL_KEY)
                return
            }
            val data = LocalKeyRequest(localKey)
            val serverRequest = data.let {
                RestService.getSDEndPoint().getServerKey(it)
            }

            serverRequest.enqueue(object: Callback<ServerKeyResponse> {
                override fun onResponse(call: Call<ServerKeyResponse>, response: Response<ServerKeyResponse>) {
                    // An error body or a missing body both count as failure.
                    if (response.errorBody() != null || response.body() == null) {
                        callback?.onFailure(FAILED_RETRIEVING_LOCAL_KEY)
                        return
                    }
                    serverResponse = response.body()
                    val decryptedServerResponseDataArray = EncryptionService.decryptServerResponse(response.body()!!.token).split(SecurityConstant.SECURITY_VALUE_DELIMITER)
                    // The decrypted token must split into exactly two parts, the encrypted data
                    // and its IV; any other count falls through to the failure below.
                    if (decryptedServerResponseDataArray.size == SecurityConstant.SERVER_DATA_LIST_LENGTH) {
                        val rawDataToDecrypt = decryptedServerResponseDataArray[SecurityConstant.SERVER_RESPONSE_RAW_DATA_INDEX]
                        val ivUsedForDecryption = decryptedServerResponseDataArray[SecurityConstant.SERVER_RESPONSE_IV_INDEX]
                        val result = EncryptionService.decrypt(rawDataToDecrypt, ivUsedForDecryption)
                        // An empty extracted key is treated as failure, so nothing is stored and
                        // the caller gets the failure message.
                        val serverKey = result.extractServerKey(getDeviceUnique())
                        if(serverKey != "" && serverResponse != null) {
                            serverResponse?.serverKey = serverKey
                            storeSecurityProperties(serverResponse!!)
                            callback?.onSucceed()
                            return
                        }
                    }
                    callback?.onFailure(FAILED_RETRIEVING_LOCAL_KEY)
                }

                override fun onFailure(call: Call<ServerKeyResponse>, t: Throwable) {
                    callback?.onFailure(t.message ?: FAILED_RETRIEVING_LOCAL_KEY)
                }
            })
        } else {
            // Here the callback runs on the calling thread before this method returns.
            callback?.onSucceed()
        }
    }


    internal fun storeSecurityProperties(serverKeyResponse: ServerKeyResponse) {
        // Only non-empty fields are written, so an empty field in a reply keeps the value stored
        // by an earlier exchange.
        if (serverKeyResponse.serverKey != "") {
            Application.set(SecurityConstant.ONE_TIME_PREF_KEY, serverKeyResponse.serverKey)
        }
        if (serverKeyResponse.handshake1 != "") {
            Application.set(SecurityConstant.HANDSHAKE_1_PREF_KEY, serverKeyResponse.handshake1)
        }
        if (serverKeyResponse.handshake2 != "") {
            Application.set(SecurityConstant.HANDSHAKE_2_PREF_KEY, serverKeyResponse.handshake2)
        }
        if (serverKeyResponse.verification != "") {
            Application.set(SecurityConstant.VERIFICATION_PREF_KEY, serverKeyResponse.verification)
        }
    }


    private fun isOneTimeKeyStored(): Boolean{
        // A stored value that is null or empty both count as no key.
        return !Application.getString(SecurityConstant.ONE_TIME_PREF_KEY, "").isNullOrEmpty()
    }


    fun getVerification() : String {
        return Application.getString(SecurityConstant.VERIFICATION_PREF_KEY, "") ?: ""
    }


    fun getHandshake1() : String{
        return Application.getString(SecurityConstant.HANDSHAKE_1_PREF_KEY, "") ?: ""
    }


    fun getHandshake2() : String{
        return Application.getString(SecurityConstant.HANDSHAKE_2_PREF_KEY, "") ?: ""
    }

    fun getOneTimeKey() : String{
        return Application.getString(SecurityConstant.ONE_TIME_PREF_KEY, "") ?: ""
    }


    /**
     * Returns the four stored values, each empty when unset, in the order one-time key,
     * handshake1, handshake2, verification.
     */
    fun getSecurityHeaderValues() : Array<String>{
        return arrayOf(getOneTimeKey(), getHandshake1(), getHandshake2(), getVerification())
    }


    fun getDeviceUnique() : String {
        val preferences = ApplicationPreference.getInstance()
        return preferences.getString(PreferenceConstant.DEVICE, "")
    }


    /**
     * The Int sum times Long milliseconds gives a Long; with sums of at most 19998 it stays in
     * range for millisecond values below about 4.6e14, and it is 0 when both random values are 0.
     */
    private fun getCurrentTimeStamp() = (random1 + random2) * System.currentTimeMillis()



    private fun getRandomInt(): Int {
        val rand = SecureRandom()
        return rand.nextInt(SecurityConstant.RANDOM_NUMBER_BOUND)
    }


    /**
     * Empty strings make isOneTimeKeyStored false, so the next retrieveServerKey call runs a full
     * exchange, and the getters return empty values until then.
     */
    fun clearSecurityProperties() {
        Application.set(SecurityConstant.ONE_TIME_PREF_KEY, "")
        Application.set(SecurityConstant.HANDSHAKE_1_PREF_KEY, "")
        Application.set(SecurityConstant.HANDSHAKE_2_PREF_KEY, "")
        Application.set(SecurityConstant.VERIFICATION_PREF_KEY, "")
    }
}
