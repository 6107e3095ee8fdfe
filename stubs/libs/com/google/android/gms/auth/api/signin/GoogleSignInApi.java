// Stand-in for Google Sign-In (Play services auth): sign-in needs Google's servers; the sign-in screen answers cancelled.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {
    default Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), SignInHubActivity.class);
    }

    default GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(null, GoogleSignIn.statusFromIntent(data));
    }
}
