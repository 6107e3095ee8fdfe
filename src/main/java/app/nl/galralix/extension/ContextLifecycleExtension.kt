package app.nl.galralix.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/**
 * Retrieves a [LifecycleOwner] from the current context, or from its base context
 *
 */
fun Context.getLifecycleOwner(): LifecycleOwner {
    // Falls back one level only, to the direct base context.
    try {
        return this as LifecycleOwner
    } catch (ex: ClassCastException) {
        return (this as android.content.ContextWrapper).baseContext as LifecycleOwner
    }
}

/**
 * Unwraps nested ContextWrappers recursively and returns null when no Activity is found.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}
