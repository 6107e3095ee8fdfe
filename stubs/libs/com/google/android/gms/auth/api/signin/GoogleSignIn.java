// Stand-in for Google Sign-In (Play services auth): sign-in needs Google's servers; every result is a failed task.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String EXTRA_STATUS_CODE = "googleSignInStatus";

    private GoogleSignIn() {
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        // This always gives a failed task and never an account, unlike the library, which yields
        // the signed-in account when the result intent holds one.
        return Tasks.forException(new ApiException(statusFromIntent(data)));
    }

    static Status statusFromIntent(@Nullable Intent data) {
        int code = data == null ? GoogleSignInStatusCodes.SIGN_IN_CANCELLED
                : data.getIntExtra(EXTRA_STATUS_CODE, GoogleSignInStatusCodes.SIGN_IN_CANCELLED);
        return new Status(code, "sign-in cancelled");
    }
}
