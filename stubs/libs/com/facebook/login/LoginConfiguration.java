// Stand-in for the Facebook SDK: Facebook sign-in and events need Facebook's servers; what a login asks for.
package com.facebook.login;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class LoginConfiguration {
    private final Set<String> permissions;
    private final String nonce;

    public LoginConfiguration(Collection<String> permissions, String nonce) {
        this.permissions = new HashSet<>(permissions);
        this.nonce = nonce;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public String getNonce() {
        return nonce;
    }
}
