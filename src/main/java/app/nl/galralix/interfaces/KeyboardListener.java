package app.nl.galralix.interfaces;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import app.nl.galralix.utils.KeyboardUtil;

import java.util.ArrayList;

/**
 * Interface for managing the keyboard behaviour.
 */
public interface KeyboardListener {

    /**
     * Adds a layout listener to listen for keyboard changes and resets focus with a click on the listener.
     *
     * @param listener the layout that should be listening for keyboard changes and click.
     */
    default void addKeyboardListener(View listener)  {
        // A null view gets no listeners and no reset on click.
        if (listener == null) {
            return;
        }

        // This fires on every layout pass, not only on keyboard changes. Implementations can
        // receive the same visibility value many times in a row.
        listener.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            listener.getWindowVisibleDisplayFrame(r);

            int screenHeight = listener.getRootView().getHeight();
            // The keyboard height is the part of the root view below the visible frame. For
            // example, a root of 2000 with a frame bottom of 1300 gives 700.
            int keypadHeight = screenHeight - r.bottom;

            // The threshold is 15% of the screen height (300 of 2000). A 700 gap counts as
            // visible, while a 100 system bar does not.
            boolean isVisible = (double) keypadHeight > screenHeight * 0.15;
            onKeyboardVisibilityChanged(isVisible);
        });
        // This replaces any click listener already set on the view.
        listener.setOnClickListener(view -> onReset());
    }

    /**
     * Returns an arraylist of Views that should clear their focus on reset.
     *
     * @return ArrayList of views.
     */
    default ArrayList<View> getInputList() {
        return new ArrayList<>();
    }

    /**
     * Returns the context for hiding the keyboard.
     *
     * @return context for hiding the keyboard
     */
    default Activity getKeyboardListenerContext() { return null; }

    /**
     * Default implementation in case the keyboard visibility changes.
     *
     * @param isKeyboardVisible the new visibility state of the keyboard.
     */
    default void onKeyboardVisibilityChanged(boolean isKeyboardVisible) {}

    /**
     * Default implementation to clear the focus from all views that are in the getInputList() method.
     */
    default void clearAllFocus() {
        for (View view: getInputList()) {
            if (view != null) {
                view.clearFocus();
            }
        }
    }

    /**
     * Default implementation for resetting focus on the getInputList() and hiding the keyboard
     */
    default void onReset() {
        // The keyboard is hidden first, and then focus is cleared from every view in
        // getInputList().
        KeyboardUtil.hideKeyboard(getKeyboardListenerContext());
        clearAllFocus();
    }
}
