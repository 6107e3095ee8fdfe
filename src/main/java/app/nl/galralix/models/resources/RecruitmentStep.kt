package app.nl.galralix.models.resources

import android.graphics.drawable.Drawable

/**
 * One step of the recruitment explanation: its text and icon.
 */
data class RecruitmentStep(
    val title: String,
    val icon: Drawable?
)
