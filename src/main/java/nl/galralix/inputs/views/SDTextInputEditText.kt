/*
 * Material text input field that adds a custom error state to its drawable state while hasError is
 * true, so state-aware drawables can restyle it.
 */
package nl.galralix.inputs.views

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText

import nl.galralix.inputs.R

class SDTextInputEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs) {

    var hasError: Boolean = false
    private val ERROR_STATE = intArrayOf(R.attr.state_error)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for the error state, which mergeDrawableStates needs in order to
        // fit.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (hasError) {
            mergeDrawableStates(state, ERROR_STATE)
        }
        return state
    }

    fun isErrorEnabled(enabled: Boolean) {
        hasError = enabled
        refreshDrawableState()
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
