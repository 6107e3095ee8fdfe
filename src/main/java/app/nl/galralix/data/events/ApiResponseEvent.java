/*
 * Wraps the outcome of a Retrofit call: either a response, or the call with a throwable or with a
 * message.
 */
package app.nl.galralix.data.events;

import retrofit2.Call;
import retrofit2.Response;

public class ApiResponseEvent {

    private Response response;
    private Call call;
    private Throwable t;
    private String message;


    public ApiResponseEvent(Response response) {
        this.response = response;
    }

    public ApiResponseEvent(Call call, Throwable t) {
        this.call = call;
        this.t = t;
    }

    public ApiResponseEvent(Call call, String message) {
        this.call = call;
        this.message = message;
    }

    /**
     * True only for events built from a Response; both other constructors leave it null.
     */
    public boolean isSuccesfull() {
        return response != null;
    }

    public String getErrorMessage() {
        return message;
    }

    public Response getResponse() {
        return response;
    }

    public Call getCall() {
        return call;
    }

    public Throwable getT() {
        return t;
    }

    /**
     * Returns the response body; on the failure forms response is null, so this throws.
     */
    public Object get() {
        return response.body();
    }

    public boolean hasFailed() {
        return true;
    }
}
