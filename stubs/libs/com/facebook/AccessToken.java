// Stand-in for the Facebook SDK: Facebook sign-in and events need Facebook's servers; a signed-in user's token (never made here).
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
