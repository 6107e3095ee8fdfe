// Stand-in for xtooltip (it.sephiroth, not served by the registry): the text in a PopupWindow beside the
// anchor view, above or below it as the gravity says, closed by a touch on it (close policy "inside") or dismiss().
package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {
    public enum Gravity {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        CENTER
    }

    private final PopupWindow popup;
    private final TextView textView;
    private final View anchor;
    private final int xOffset;
    private final int yOffset;

    private Tooltip(Builder builder) {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        textView = new TextView(context);
        textView.setText(builder.text);
        textView.setTextColor(Color.WHITE);
        int padding = (int) (8 * density);
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(230, 33, 33, 33));
        background.setCornerRadius(4 * density);
        textView.setBackground(background);
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ClosePolicy policy = builder.closePolicy;
        if (policy != null && policy.inside()) {
            textView.setOnClickListener(v -> dismiss());
        }
        anchor = builder.anchor;
        xOffset = builder.xOffset;
        yOffset = builder.yOffset;
    }

    public void show(View parent, Gravity gravity, boolean fitToScreen) {
        View target = anchor != null ? anchor : parent;
        if (target.getWindowToken() == null) {
            return;
        }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        target.getLocationInWindow(location);
        int x = location[0] + (target.getWidth() - textView.getMeasuredWidth()) / 2 + xOffset;
        int y;
        switch (gravity) {
            case TOP:
                y = location[1] - textView.getMeasuredHeight();
                break;
            case BOTTOM:
                y = location[1] + target.getHeight();
                break;
            // LEFT, RIGHT and CENTER all land here, so the popup is centred over the anchor on
            // both axes, where xtooltip puts LEFT and RIGHT tooltips beside the anchor.
            default:
                y = location[1] + (target.getHeight() - textView.getMeasuredHeight()) / 2;
                break;
        }
        // fitToScreen only stops x going below 0, and the right and vertical edges are not
        // checked, where xtooltip fits the whole tooltip on screen.
        popup.showAtLocation(target, android.view.Gravity.NO_GRAVITY, fitToScreen ? Math.max(0, x) : x, y + yOffset);
    }

    public void dismiss() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    public static final class Builder {
        private final Context context;
        private CharSequence text;
        private View anchor;
        private int xOffset;
        private int yOffset;
        private ClosePolicy closePolicy;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /**
         * follow is ignored, so the popup stays where show placed it if the anchor later moves.
         */
        public Builder anchor(View view, int xoff, int yoff, boolean follow) {
            this.anchor = view;
            this.xOffset = xoff;
            this.yOffset = yoff;
            return this;
        }

        /** No overlay is drawn. */
        public Builder overlay(boolean value) {
            return this;
        }

        /** No arrow is drawn. */
        public Builder arrow(boolean value) {
            return this;
        }

        public Builder closePolicy(ClosePolicy policy) {
            this.closePolicy = policy;
            return this;
        }

        /** The style's own attributes are not read; the tooltip is dark with white text. */
        public Builder styleId(Integer styleId) {
            return this;
        }

        public Tooltip create() {
            return new Tooltip(this);
        }
    }
}
