// Stand-in for the Facebook SDK: Facebook sign-in and events need Facebook's servers; an SDK error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
