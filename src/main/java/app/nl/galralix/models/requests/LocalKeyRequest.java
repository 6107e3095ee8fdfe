/*
 * Wraps one local_key value for sending, with a getter to read it back.
 */
package app.nl.galralix.models.requests;

public class LocalKeyRequest {

    private String local_key;

    public LocalKeyRequest(String local_key) {
        this.local_key = local_key;
    }

    public String getLocal_key() {
        return local_key;
    }
}
