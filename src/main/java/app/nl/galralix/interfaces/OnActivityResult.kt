/*
 * Single callback that receives an ActivityResult from the AndroidX activity result API.
 */
package app.nl.galralix.interfaces

import androidx.activity.result.ActivityResult

interface OnActivityResult {
    fun onResult(result: ActivityResult)
}
