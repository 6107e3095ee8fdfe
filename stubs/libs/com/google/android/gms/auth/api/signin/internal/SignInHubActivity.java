// Stand-in for Google Sign-In (Play services auth): the Google account picker needs Google's servers; this screen
// closes at once and answers "cancelled", as when the user backs out.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;

public class SignInHubActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        finish();
    }
}
