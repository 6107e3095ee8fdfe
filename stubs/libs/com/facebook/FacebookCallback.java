// Stand-in for the Facebook SDK: Facebook sign-in and events need Facebook's servers; the outcome of a Facebook request.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
