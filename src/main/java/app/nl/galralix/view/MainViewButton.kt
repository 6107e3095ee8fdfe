/*
 * Groups the views that make up one main-view button, and every field may be null.
 */
package app.nl.galralix.view

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

data class MainViewButton(
    val mainView: FrameLayout?,
    val contentView: RelativeLayout?,
    val title: TextView?,
    val icon: ImageView?
)
