/*
 * Base for list rows whose whole item view is one ComposeView.
 */
package app.nl.galralix.features.inspiration.viewholder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

abstract class ComposeViewHolder(open val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
