/*
 * Base for bottom-sheet view holders, whose subclasses fill the row in bind from a context,
 * callback U, item T and position.
 */
package app.nl.galralix.view.bottomsheet.viewholders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBottomSheetViewHolder<T, U>(val itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(context: Context, callback: U, resource: T, position: Int)
}
