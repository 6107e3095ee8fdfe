/*
 * Callback for a click on one item of a list, given the clicked view, its position and its typed
 * item.
 */
package app.nl.galralix.view.interfaces;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View v, int position, T item);
}
