/*
 * Carries the two 3-D Secure values, serialized under the capitalised keys MD and PaRes instead of
 * the field names.
 */
package app.nl.galralix.models.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentThreeDSecureRequest implements Serializable {

    @SerializedName("MD")
    private String md;
    @SerializedName("PaRes")
    private String paRes;

    public PaymentThreeDSecureRequest(String md, String paRes) {
        this.md = md;
        this.paRes = paRes;
    }
}
