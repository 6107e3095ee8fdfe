/*
 * Spinner with three custom drawable states (error, selected and default) that a state-list
 * background can style. SDAppCompatSpinner calls the three set-state methods to drive its look.
 * Each method resets all flags, sets one, and calls refreshDrawableState, which rebuilds the state
 * through onCreateDrawableState.
 */
package app.nl.galralix.view.inputs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import app.nl.galralix.R;

public class SDBaseSpinner extends AppCompatSpinner {
    private static final int[] STATE_ERROR = {R.attr.state_error};
    private static final int[] STATE_DEFAULT = {R.attr.state_default};
    private static final int[] STATE_SELECTED = {R.attr.state_selected};

    private boolean mHasError = false;
    private boolean mIsSelected = false;
    private boolean mIsDefault = false;

    public SDBaseSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the flag; the look changes only after refreshDrawableState.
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
        // One extra slot is requested so the single merged custom state fits.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        // Error wins over selected, and default is used when neither is set.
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

    /**
     * Called by SDAppCompatSpinner when it gains focus.
     */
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
}
