/*
 * Draws a row of dot indicators below a horizontally scrolling RecyclerView and reserves space for
 * them under each item. On each draw it lays out one grey dot per adapter item, centred across the
 * parent. It then colours the dot of the first visible item, or the next dot once that item's left
 * edge has moved. Sizes are given in dp and converted to pixels with the system display density
 * when the class loads. A single Paint is reused, and its colour is switched between the two
 * passes.
 */
package app.nl.galralix.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

public class SDDotIndicator extends RecyclerView.ItemDecoration {

    /**
     * Uses the system density rather than a context's, and is read once when the class loads.
     */
    private static float DP = Resources.getSystem().getDisplayMetrics().density;
    private static int INDICATOR_HEIGHT = 16;
    private int mIndicatorHeight = (int) (INDICATOR_HEIGHT * DP);

    private static int ITEM_WIDTH = 312;
    /**
     * Pixel width used to scale the first visible child's scroll offset into a progress value.
     */
    private float mItemWidth = ITEM_WIDTH * DP;

    private static int STROKE_WIDTH = 8;
    private float mIndicatorStrokeWidth = STROKE_WIDTH * DP;

    private static int INDICATOR_LENGTH = 4;
    private float mIndicatorItemLength = INDICATOR_LENGTH * DP;

    private static int INDICATOR_PADDING = 16;
    private float mIndicatorItemPadding = INDICATOR_PADDING * DP;

    private Paint mPaint = new Paint();
    private AccelerateDecelerateInterpolator mInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Radius in raw pixels, unlike the dp-scaled sizes, passed straight to drawCircle.
     */
    private static int CIRCLE_RADIUS = 4;
    /**
     * Colour resource ids, resolved through the context on every draw.
     */
    private int colorActive = R.color.grey_darker_alternative;
    private int colorInactive = R.color.grey;
    private Context mContext;

    public SDDotIndicator(Context context)
    {
        mContext = context;
        // Stroke style with a round cap means drawCircle draws a ring of the stroke width centred
        // on the radius.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mIndicatorStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
    {

        RecyclerView.Adapter adapter = parent.getAdapter();

        // With 5 items at density 2, the dots span 5*8 + 4*32 = 168 px; max keeps zero items at
        // zero width, and starting at half the leftover width centres the row.
        float indicatorTotalWidth = mIndicatorItemLength * adapter.getItemCount() + mIndicatorItemPadding * Math.max(0, adapter.getItemCount() - 1);
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;
        // Places the dots in the middle of the bottom strip that getItemOffsets reserves.
        float indicatorPosY = parent.getHeight() - mIndicatorHeight / 2F;

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, adapter.getItemCount());


        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        int activePosition = layoutManager.findFirstVisibleItemPosition();
        // With no visible item, only the inactive dots are drawn.
        if (activePosition == RecyclerView.NO_POSITION)
        {
            return;
        }
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // Progress is forced to 0 when the child's left edge is at 0; drawHighlights only checks
        // whether progress is 0.
        float progress = left == 0 ? 0 : mInterpolator.getInterpolation(left * -1 / (width - mItemWidth));

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, adapter.getItemCount());

    }

    private void drawInactiveIndicators(Canvas c,float indicatorStartX, float indicatorPosY, int itemCount)
    {

        mPaint.setColor(mContext.getResources().getColor(colorInactive));

        // center horizontal each indicator item
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(start, indicatorPosY, CIRCLE_RADIUS, mPaint);
            start += mIndicatorItemLength + mIndicatorItemPadding;
        }

    }

    private void drawHighlights(Canvas c, float indicatorStartX, Float indicatorPosY
            , int highlightPosition, float progress, int itemCount)
    {
        mPaint.setColor(mContext.getResources().getColor(colorActive));

        // center horizontal each indicator item
        float highlightStart = indicatorStartX + (mIndicatorItemLength + mIndicatorItemPadding) * highlightPosition;

        // At rest, the active item's own dot is highlighted.
        if(progress == 0){
            c.drawCircle(highlightStart, indicatorPosY, CIRCLE_RADIUS, mPaint);
            return;
        }

        // While scrolling, the following dot is highlighted, unless the active item is already the
        // last one.
        if(highlightPosition < itemCount - 1) c.drawCircle(highlightStart + (mIndicatorItemLength + mIndicatorItemPadding), indicatorPosY, CIRCLE_RADIUS, mPaint);

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item reserves mIndicatorHeight at its bottom; the check skips the write when the
        // offset already has that value.
        if (outRect.bottom == mIndicatorHeight) return;
        outRect.bottom = mIndicatorHeight;
    }

}
