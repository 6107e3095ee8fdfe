// Stand-in for Google Sign-In (Play services auth): the outcome of a sign-in attempt.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(@Nullable GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    /**
     * Also needs an account; the real result checks only the status.
     */
    public boolean isSuccess() {
        return status.isSuccess() && account != null;
    }

    @Nullable
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public Status getStatus() {
        return status;
    }
}
