/*
 * Copies seven named payment result values out of a string map into fields of the same names; the
 * keys must match exactly, including case.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentCompleteRequest implements Serializable {

    private String authResult;
    private String merchantReference;
    private String merchantSig;
    private String paymentMethod;
    private String pspReference;
    private String shopperLocale;
    private String skinCode;

    /**
     * A field is assigned only when its key is present, so an absent key leaves that field null
     * and any other keys are ignored; a null map throws a NullPointerException at the first
     * containsKey. For example, a map with only authResult and pspReference fills those two fields
     * and leaves the other five null.
     */
    public PaymentCompleteRequest(HashMap<String, String> params) {
        if (params.containsKey("authResult"))
            this.authResult = params.get("authResult");
        if (params.containsKey("merchantReference"))
            this.merchantReference = params.get("merchantReference");
        if (params.containsKey("merchantSig"))
            this.merchantSig = params.get("merchantSig");
        if (params.containsKey("paymentMethod"))
            this.paymentMethod = params.get("paymentMethod");
        if (params.containsKey("pspReference"))
            this.pspReference = params.get("pspReference");
        if (params.containsKey("shopperLocale"))
            this.shopperLocale = params.get("shopperLocale");
        if (params.containsKey("skinCode"))
            this.skinCode = params.get("skinCode");
    }

}
