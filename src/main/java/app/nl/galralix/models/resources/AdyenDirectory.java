/*
 * Deserialized payment directory listing payment methods, from which getIdealBankList picks the
 * issuer list of the method whose brandCode is "ideal". Missing lists come back as new empty lists
 * instead of null.
 */
package app.nl.galralix.models.resources;

import java.io.Serializable;
import java.util.ArrayList;

public class AdyenDirectory implements Serializable {

    private ArrayList<PaymentMethod> paymentMethods;

    public ArrayList<AdyenDirectory.Issuer> getIdealBankList() {
        if(paymentMethods == null) {
            return new ArrayList<AdyenDirectory.Issuer>();
        }
        // The first method with that brand code wins; later entries with the same code are
        // ignored.
        for (PaymentMethod p : paymentMethods) {
            if(p.brandCode.equals("ideal")) {
                return p.getIssuers();
            }
        }
        return new ArrayList<AdyenDirectory.Issuer>();
    }


    /**
     * Private inner class, so outside code only reaches issuers through getIdealBankList.
     */
    private class PaymentMethod {
        private String name;
        private String brandCode;
        private ArrayList<AdyenDirectory.Issuer> issuers;

        public ArrayList<AdyenDirectory.Issuer> getIssuers(){
            if(issuers == null) {
                return new ArrayList<AdyenDirectory.Issuer>();
            }
            return issuers;
        }

        public String getName() {
            return name;
        }

        public String getBrandCode() {
            return brandCode;
        }

    }

    public class Issuer {

        private String name;
        private String issuerId;

        public String getIssuerId() {
            return issuerId;
        }

        public String getName() {
            return name;
        }

    }
}
