/*
 * Hosts one emoticon button in a ComposeView inside a RecyclerView row. The composition is
 * disposed when the view tree's lifecycle is destroyed. bind replaces the view's whole content on
 * each call, so every rebind recomposes from the given item, selection flag and listener. The
 * position and full list are used only to decide the spacing at the end of the row.
 */
package app.nl.galralix.features.search.ui.adapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.nl.galralix.features.inspiration.viewholder.ComposeViewHolder
import app.nl.galralix.interfaces.EmoticonButton
import app.nl.galralix.view.interfaces.OnEmoticonButtonClickListener
import nl.galralix.sdelements.component.buttons.EmoticonButton
import nl.galralix.spacing.SDSpacing

class ExperienceViewHolder<T : EmoticonButton>(
    override val composeView: ComposeView
) : ComposeViewHolder(composeView) {
    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    fun bind(
        emoticonButton: T,
        isSelected: Boolean,
        listener: OnEmoticonButtonClickListener<T>?,
        position: Int,
        list: List<T>,
    ) {
        // setContent replaces any content from a previous bind of this holder.
        composeView.setContent {
            MaterialTheme {
                // Only compose the row while the view is attached
                if (composeView.isAttachedToWindow) {
                    Row(
                        modifier = Modifier.padding(bottom = SDSpacing.spacing2),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // This leading spacer comes before every button, so each item gets the
                        // same left gap.
                        Spacer(Modifier.width(SDSpacing.spacing2))
                        // A tap passes this row's item to the listener; with a null listener the
                        // tap does nothing.
                        EmoticonButton(
                            unicode = emoticonButton.unicodeIcon,
                            label = emoticonButton.label,
                            onClick = {
                                listener?.onItemClick(emoticonButton)
                            },
                            selected = isSelected
                        )
                        // Only the last item also gets a trailing spacer; with three items,
                        // position 2 ends with one.
                        if (list.size - 1 == position) {
                            Spacer(Modifier.width(SDSpacing.spacing2))
                        }
                    }
                }
            }
        }
    }
}
