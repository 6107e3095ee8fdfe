/*
 * Text field that adds three custom drawable states (error, selected and default) so that a
 * state-list background can style it. The set-state methods flip the flags and call
 * refreshDrawableState. That call makes the framework run onCreateDrawableState again, which
 * merges exactly one of the custom states. Error takes priority over selected, and selected over
 * default.
 */
package app.nl.galralix.view.inputs;

import android.content.Context;
import android.util.AttributeSet;

import app.nl.galralix.R;
import app.nl.galralix.view.EditText;

public class SDBaseEditText extends EditText {
    private static final int[] STATE_ERROR = {R.attr.state_error};
    private static final int[] STATE_DEFAULT = {R.attr.state_default};
    private static final int[] STATE_SELECTED = {R.attr.state_selected};

    private boolean mHasError = false;
    private boolean mIsSelected = false;
    private boolean mIsDefault = false;

    public SDBaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the flag; the look changes only after refreshDrawableState, which the set-state
     * methods call.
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
        // Reserves one extra slot so mergeDrawableStates has room for the single custom state
        // added below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (mHasError){
            mergeDrawableStates(drawableState, STATE_ERROR);
        } else if (mIsSelected){
            mergeDrawableStates(drawableState, STATE_SELECTED);
        } else {
            mergeDrawableStates(drawableState, STATE_DEFAULT);
        }

        return drawableState;
    }

    public boolean hasErrorState() {
        return mHasError;
    }

    /**
     * Each state method sets all three flags, so only one state is on at a time.
     */
    public void setErrorState() {
        hasError(true);
        isSelected(false);
        isDefault(false);
        refreshDrawableState();
    }

    public void setSelectedState() {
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
     * Compares the current text as a string, so text of only spaces does not count as empty.
     */
    public boolean isEmpty() {
        return getText().toString().isEmpty();
    }

    public String getStringText() {
        return getText().toString();
    }

}
