/*
 * Read-only holder for a status, an id and a public key, exposed through getters and never set
 * here.
 */
package app.nl.galralix.models.resources;

import java.io.Serializable;

public class AdyenPublicKey implements Serializable {

    private String status;
    private String id;
    private String publicKey;

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
