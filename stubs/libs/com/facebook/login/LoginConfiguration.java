// Stand-in for the Facebook SDK: Facebook sign-in and events need Facebook's servers; what a login asks for.
package com.facebook.login;

import java.util.Collection;

public final class LoginConfiguration {
    public LoginConfiguration(Collection<String> permissions, String nonce) {
    }
}
