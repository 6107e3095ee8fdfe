/*
 * Sets per-item offsets for a RecyclerView that uses a GridLayoutManager. On tablets, outer edges
 * get full spacing and inner edges half, so two neighbours add up to one gap. On phones it only
 * adds bottom spacing from the third position on.
 */
package app.nl.galralix.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.Application;

/**
 * Decorates spacing for recycler views with a grid layout
 */
public class LmdListItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCnt;
    private int spacing;       // padding value

    public LmdListItemDecoration(int spanCnt, int spacing) {
        this.spanCnt = spanCnt;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int frameCount = parent.getChildAdapterPosition(view);
        // The cast means the parent must use a GridLayoutManager.
        int columnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        int spanSize = layoutParams.getSpanSize();

        //If tablet
        if (Application.isTablet()) {
            if (spanIndex == 0)
                outRect.left = spacing;
            else
                outRect.left = spacing / 2;

            // With 3 columns and spacing 16, a span-1 item at index 2 gets left 8 and right 16,
            // and one at index 1 gets 8 on both sides.
            if (spanIndex + spanSize == columnCount)
                outRect.right = spacing;
            else
                outRect.right = spacing / 2;

            outRect.bottom = spacing;

            // Items spanning spanCnt columns get no offsets; spanCnt comes from the constructor,
            // not from the layout manager.
            if (spanSize == spanCnt) {
                outRect.right = 0;
                outRect.left = 0;
                outRect.bottom = 0;
                outRect.top = 0;
            }

            // View type 4 keeps a bottom gap even when the full-width rule cleared it.
            if (parent.getAdapter().getItemViewType(frameCount) == 4)
                outRect.bottom = spacing;
        }
        //if phone
        else {
            // Positions 0 and 1 get no bottom offset.
            outRect.bottom = frameCount > 1 ? spacing : 0;
        }
    }

}
