// Stand-in for Google Play services tasks: the real library comes with Play services, which need a device and Google's
// servers. Tasks here are already complete; listeners run on the main thread after the call, as Play services posts them.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    @Nullable
    public abstract TResult getResult();

    @Nullable
    public abstract <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) throws X;

    @Nullable
    public abstract Exception getException();

    @NonNull
    public Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
        post(() -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
        return this;
    }

    @NonNull
    public Task<TResult> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TResult> listener) {
        post(() -> {
            // Skips only once the activity is destroyed, where Play services drops an
            // activity-scoped listener already at the activity's onStop.
            if (!activity.isDestroyed() && isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
        return this;
    }

    @NonNull
    public Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
        post(() -> {
            if (!isSuccessful() && getException() != null) {
                listener.onFailure(getException());
            }
        });
        return this;
    }

    @NonNull
    public Task<TResult> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        post(() -> {
            // Same destroyed-only check as the success variant, where Play services removes the
            // listener at onStop.
            if (!activity.isDestroyed() && !isSuccessful() && getException() != null) {
                listener.onFailure(getException());
            }
        });
        return this;
    }

    @NonNull
    public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
        post(() -> listener.onComplete(this));
        return this;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
