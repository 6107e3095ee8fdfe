/*
 * Animates a view's layout width from its width when the animation was built to a target width,
 * writing the new width into the layout params on every frame.
 */
package app.nl.galralix.features.game;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    View view;

    final int targetWidth;
    final int startWidth;

    public ResizeAnimation(View v, int targetWidth) {
        this.view = v;
        this.targetWidth = targetWidth;
        // The start width is captured at construction, so a view that has not been laid out yet
        // starts from 0.
        this.startWidth = v.getWidth();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The width moves linearly with interpolated time and is truncated to int, so going from
        // 100 to 300 gives 200 at 0.5.
        int newWidth = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        view.getLayoutParams().width = newWidth;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the animation system that the view's bounds change during the run.
        return true;
    }
}
