/*
 * Adds FLAG_ACTIVITY_NEW_TASK and returns the same intent, so calls can chain.
 */
package app.nl.galralix.extension

import android.content.Intent

fun Intent.asNewTask() = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
