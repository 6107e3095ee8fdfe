// Stand-in for Google Play services tasks: the real library comes with Play services, which need a device and Google's servers.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
