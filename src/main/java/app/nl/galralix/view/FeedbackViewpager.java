/*
 * A ViewPager whose swipes can be switched off and which code steps forward one page at a time. It
 * compares the current page with a stored last index to tell when the final question shows. Until
 * setCount is called that index is 0, so every page counts as last.
 */
package app.nl.galralix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The pager of the voucher review questions: swiping can be turned off, and it knows its last question. */
public class FeedbackViewpager extends ViewPager {
    /**
     * Starts on, so the pager swipes like a plain ViewPager until told otherwise.
     */
    private boolean pagingEnabled = true;
    private int lastIndex;

    public FeedbackViewpager(Context context) {
        super(context);
    }

    public FeedbackViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    /** The index of the last question. */
    public void setCount(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public boolean isLastQuestion() {
        // The >= makes any page at or past the stored index count as last: with lastIndex 4, pages
        // 4 and 5 both return true.
        return getCurrentItem() >= lastIndex;
    }

    public void goToNextQuestion() {
        // This works even with paging off, since only touch handling is blocked; ViewPager clamps
        // an index past the adapter's end.
        setCurrentItem(getCurrentItem() + 1, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With paging off, the pager neither steals touches from its pages nor handles drags
        // itself, so controls on the pages still get their taps.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
