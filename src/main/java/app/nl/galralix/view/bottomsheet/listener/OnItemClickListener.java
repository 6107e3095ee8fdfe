/*
 * Callback that receives the clicked view, its position and the item of type T.
 */
package app.nl.galralix.view.bottomsheet.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
