// Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served by the registry): a FrameLayout whose last child
// (the surface) slides left over the first child (the bottom view, laid at the right edge) when swiped or opened.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    /**
     * Only onOpen and onClose exist in this stub; the library's listener also declares
     * onStartOpen, onStartClose, onUpdate and onHandRelease, and none of those are ever called
     * here.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private boolean open;
    private float downX;
    private float downY;
    private boolean dragging;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void open(boolean smooth) {
        setOpen(true, smooth);
    }

    public void close(boolean smooth) {
        setOpen(false, smooth);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            // Every child except the last is pinned to the right edge, so the surface can only
            // slide left; the library also supports left, top and bottom drag edges.
            child.layout(right - left - getPaddingRight() - width, child.getTop(), right - left - getPaddingRight(), child.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(open ? -bottomWidth() : 0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View surface = getSurfaceView();
        if (surface == null) {
            return super.onTouchEvent(event);
        }
        float start = open ? -bottomWidth() : 0f;
        float offset = Math.max(-bottomWidth(), Math.min(0f, start + event.getX() - downX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                surface.setTranslationX(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setOpen(offset < -bottomWidth() / 2f, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float bottomWidth() {
        return getChildCount() < 2 ? 0f : getChildAt(0).getWidth();
    }

    private void setOpen(boolean open, boolean smooth) {
        boolean changed = this.open != open;
        this.open = open;
        View surface = getSurfaceView();
        if (surface != null) {
            float target = open ? -bottomWidth() : 0f;
            if (smooth) {
                surface.animate().translationX(target).setDuration(200).start();
            } else {
                surface.setTranslationX(target);
            }
        }
        if (changed) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                if (open) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }
    }
}
