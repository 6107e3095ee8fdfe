/*
 * Body that sends one voucher code to be claimed.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class ClaimVoucherRequest implements Serializable {

    private String code;

    public ClaimVoucherRequest(String code) {
        this.code = code;
    }
}
