/*
 * Gson binds the JSON keys token, handshake1, handshake2 and verification onto these fields;
 * serverKey has no JSON name and is set by callers after parsing.
 */
package app.nl.galralix.models.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerKeyResponse implements Serializable {

    @SerializedName("token")
    private String token;

    @SerializedName("handshake1")
    private String handshake1;

    @SerializedName("handshake2")
    private String handshake2;

    @SerializedName("verification")
    private String verification;

    private String serverKey = "";

    /**
     * The token and handshake getters return "" in place of null, while getVerification returns
     * the raw value, which may be null.
     */
    public String getToken() {
        if (token != null) {
            return token;
        } else {
            return "";
        }
    }

    public String getHandshake1() {
        if (handshake1 != null) {
            return handshake1;
        } else {
            return "";
        }
    }

    public String getHandshake2() {
        if (handshake2 != null) {
            return handshake2;
        } else {
            return "";
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setHandshake1(String handshake1) {
        this.handshake1 = handshake1;
    }

    public void setHandshake2(String handshake2) {
        this.handshake2 = handshake2;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public String getServerKey() {
        return serverKey;
    }

    /**
     * Returns this, so a key can be attached in the same expression that passes the response on.
     */
    public ServerKeyResponse setServerKey(String key) {
        this.serverKey = key;
        return this;
    }
}
