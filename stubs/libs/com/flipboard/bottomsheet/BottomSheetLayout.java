// Stand-in for Flipboard BottomSheet (com.flipboard.bottomsheet, not served by the registry): a FrameLayout that shows a sheet view
// at its bottom over its content, behind a dim layer. Dismissal takes effect at once; the dismissed
// listeners run on the next main-loop turn, as after the real sheet's slide-out animation.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetLayout extends FrameLayout {
    public enum State {
        HIDDEN,
        PREPARING,
        PEEKED,
        EXPANDED
    }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    private final List<OnSheetDismissedListener> dismissedListeners = new ArrayList<>();
    private View sheetView;
    private View dimView;
    private State state = State.HIDDEN;
    private boolean interceptContentTouch = true;
    private boolean peekOnDismiss;
    private float peekSheetTranslation;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showWithSheetView(View sheet) {
        if (sheetView != null) {
            dismissSheet();
            post(() -> showWithSheetView(sheet));
            return;
        }
        dimView = new View(getContext());
        dimView.setBackgroundColor(Color.argb(128, 0, 0, 0));
        dimView.setOnClickListener(v -> dismissSheet());
        addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams params = sheet.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) sheet.getLayoutParams()
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        sheetView = sheet;
        addView(sheet, params);
        setState(State.PEEKED);
    }

    public void expandSheet() {
        if (sheetView != null) {
            setState(State.EXPANDED);
        }
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        removeView(sheetView);
        if (dimView != null) {
            removeView(dimView);
            dimView = null;
        }
        sheetView = null;
        setState(State.HIDDEN);
        post(() -> {
            for (OnSheetDismissedListener listener : new ArrayList<>(dismissedListeners)) {
                listener.onDismissed(this);
            }
        });
    }

    public boolean isSheetShowing() {
        return state != State.HIDDEN;
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.add(listener);
    }

    public void removeOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.remove(listener);
    }

    public void setInterceptContentTouch(boolean interceptContentTouch) {
        this.interceptContentTouch = interceptContentTouch;
    }

    /**
     * Stored but never read; the real sheet uses it to drop back to peeked when dismissed from
     * expanded.
     */
    public void setPeekOnDismiss(boolean peekOnDismiss) {
        this.peekOnDismiss = peekOnDismiss;
    }

    /**
     * Stored but never read, so the sheet always shows at its full wrapped height; the real one
     * peeks at this height.
     */
    public void setPeekSheetTranslation(float peekSheetTranslation) {
        this.peekSheetTranslation = peekSheetTranslation;
    }

    /** While a sheet shows and content touch is intercepted, touches outside the sheet dismiss it instead of reaching the content. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (sheetView != null && interceptContentTouch && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && event.getY() < sheetView.getTop()) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sheetView != null && interceptContentTouch) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() < sheetView.getTop()) {
                dismissSheet();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only stores the state, so PEEKED and EXPANDED look the same here, and no state-change
     * listener is told, unlike the real layout.
     */
    private void setState(State state) {
        this.state = state;
    }
}
