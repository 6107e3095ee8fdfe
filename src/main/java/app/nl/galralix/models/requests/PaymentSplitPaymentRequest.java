/*
 * Takes no inputs: every instance holds a nested method object whose type is the fixed string
 * "split_payment".
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class PaymentSplitPaymentRequest implements Serializable {

    private Method method = new Method("split_payment");

    private static class Method implements Serializable {

        private String type;

        public Method(String type) {
            this.type = type;
        }
    }

}
