/*
 * Gives every RecyclerView item the same margin on all four sides; the default is zero.
 */
package app.nl.galralix.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginDecoration() {
        margin = 0;
    }

    public MarginDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, a margin of 8 adds 8 on each side.
        outRect.set(margin, margin, margin, margin);
    }
}
