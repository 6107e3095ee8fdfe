/*
 * Wraps a Material BottomSheetBehavior attached to a LinearLayout container. The nested Builder
 * collects the container, expanded offset and callback. build() attaches the behavior, pushes the
 * container down by a share of the device height, and returns a wrapper that holds both the
 * behavior and the builder. The wrapper's methods forward state changes to that behavior, and
 * dismissSheet also blocks touches on the builder's activity window for ANIMATION_DURATION
 * milliseconds while the sheet collapses. setContainer must be called before build(), because
 * build() reads the container's layout params and casts them to MarginLayoutParams.
 */
package app.nl.galralix.view.bottomsheet;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Constants;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SDBottomSheetBehaviour
{
    public BottomSheetBehavior   bottomSheetBehavior;
    public Builder               builder;

    /**
     * Milliseconds the window stays untouchable after dismissSheet; the value goes only to the
     * delayed re-enable and is never handed to the bottom sheet.
     */
    public static final long ANIMATION_DURATION = 300L;

    public static class Builder<T>
    {

        /**
         * Read by the outer class to reach the activity window when toggling touch flags; if it is
         * null, those toggles do nothing.
         */
        protected Activity                        context;
        private LinearLayout                      container;
        private String                            title;
        private String                            subtitle;
        /**
         * Passed to setExpandedOffset in build(), and stays 0 when the setter is never called.
         */
        private int                               expandedOffset;
        private BottomSheetBehavior.BottomSheetCallback callBack;
        private BottomSheetBehavior               bottomSheetBehavior;

        public Builder(Activity context)
        {
            this.context = context;
        }

        public Builder setContainer(LinearLayout container)
        {
            this.container = container;
            return this;
        }

        public Builder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle)
        {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setExpandedOffset(int expandedOffset)
        {
            this.expandedOffset = expandedOffset;
            return this;
        }

        public Builder setCallback(BottomSheetBehavior.BottomSheetCallback callback)
        {
            this.callBack = callback;
            return this;
        }

        public SDBottomSheetBehaviour build() {

            // create our bottom sheet behavior instance.
            SDBottomSheetBehaviour bottomSheetBehaviour = new SDBottomSheetBehaviour();

            // from() requires the container to be a child of a CoordinatorLayout whose layout
            // params carry a BottomSheetBehavior, otherwise it throws IllegalArgumentException.
            bottomSheetBehavior = BottomSheetBehavior.from(container);
            bottomSheetBehavior.setFitToContents(true);
            bottomSheetBehavior.addBottomSheetCallback(callBack);
            bottomSheetBehavior.setExpandedOffset(expandedOffset);

            // add margin to bottom sheet layout.
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            // The top margin is a percentage of the device height converted to pixels, which
            // pushes the sheet down by that band; left, right and bottom margins are reset to 0,
            // overriding any set in the layout.
            marginLayoutParams.setMargins(0, Utils.getDeviceHeightPercentageInPx(context, Constants.DRAWER_TOP_PERCENTAGE),
                    0, 0);
            // Reassigning the layout params requests a new layout, so the changed margin takes
            // effect.
            container.setLayoutParams(marginLayoutParams);

            bottomSheetBehaviour.setBottomSheetBehavior(bottomSheetBehavior);
            // Keeping the builder lets dismissSheet reach the activity; a wrapper made without
            // build() has a null builder and a null behavior until setBottomSheetBehavior is
            // called.
            bottomSheetBehaviour.builder = this;
            return bottomSheetBehaviour;
        }

    }

    public void setBottomSheetBehavior(BottomSheetBehavior bottomSheetBehavior) {
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    /**
     * state is one of BottomSheetBehavior's STATE_ constants and is passed through unchanged.
     */
    public void setState(int state) {
        bottomSheetBehavior.setState(state);
    }

    public void dismissSheet()
    {
        // Touch blocking starts before the state change, so the window is already untouchable
        // while the collapse runs.
        temporaryDisableUserInterface();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (builder != null) {
            builder.setCallback(null);
        }
    }

    public void expandSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void addBottomSheetCallback(BottomSheetBehavior.BottomSheetCallback callback) {
        bottomSheetBehavior.addBottomSheetCallback(callback);
    }

    private void temporaryDisableUserInterface()
    {
        if (builder != null)
        {
            disableUserInterface();
            // The no-argument Handler binds to the calling thread's Looper, so dismissSheet must
            // run on a thread that has one, normally the main thread; the re-enable is posted back
            // to that thread.
            new Handler().postDelayed(this::enableUserInterface, ANIMATION_DURATION);
        }
    }

    private void disableUserInterface()
    {
        // Both checks turn the call into a no-op when the activity or its window is unavailable,
        // including when the delayed re-enable fires late.
        if (builder.context != null && builder.context.getWindow() != null)
        {
            // Using the same value as flag and mask turns on only FLAG_NOT_TOUCHABLE and leaves
            // the other window flags as they were; the whole window ignores touches until
            // clearFlags runs.
            builder.context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void enableUserInterface()
    {
        if (builder.context != null && builder.context.getWindow() != null)
        {
            builder.context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
