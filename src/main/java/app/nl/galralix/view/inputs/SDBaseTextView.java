/*
 * Text view with three custom drawable states (error, selected and default) for a state-list
 * background. The set-state methods reset all flags, turn one on and call refreshDrawableState,
 * which rebuilds the state in onCreateDrawableState. It also has helpers that return the text as a
 * string or check whether it is empty.
 */
package app.nl.galralix.view.inputs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.nl.galralix.R;

public class SDBaseTextView extends AppCompatTextView {
    private static final int[] STATE_ERROR = {R.attr.state_error};
    private static final int[] STATE_DEFAULT = {R.attr.state_default};
    private static final int[] STATE_SELECTED = {R.attr.state_selected};

    private boolean mHasError = false;
    private boolean mIsSelected = false;
    private boolean mIsDefault = false;

    public SDBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the flag; nothing changes on screen until refreshDrawableState runs.
     */
    public void hasError(boolean error) {
        mHasError = error;
    }

    public void isSelected(boolean selected) {
        mIsSelected = selected;
    }

    public void isDefault(boolean isDefault) {
        mIsDefault = isDefault;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so mergeDrawableStates can append the custom state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        // Only one custom state is merged: error first, then selected, otherwise default.
        if (mHasError){
            mergeDrawableStates(drawableState, STATE_ERROR);
        } else if (mIsSelected){
            mergeDrawableStates(drawableState, STATE_SELECTED);
        } else {
            mergeDrawableStates(drawableState, STATE_DEFAULT);
        }

        return drawableState;
    }

    public void setErrorState() {
        hasError(true);
        isSelected(false);
        isDefault(false);
        refreshDrawableState();
    }

    public void setSelectdState() {
        hasError(false);
        isSelected(true);
        isDefault(false);
        refreshDrawableState();
    }

    public void setDefaultState() {
        hasError(false);
        isSelected(false);
        isDefault(true);
        refreshDrawableState();
    }

    /**
     * Text made only of spaces is not empty here.
     */
    public boolean isEmpty() {
        return getText().toString().isEmpty();
    }

    public String getStringText() {
        return getText().toString();
    }

}
