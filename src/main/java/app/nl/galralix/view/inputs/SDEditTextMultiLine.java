/*
 * Wraps an inflated layout holding a label, a Material TextInputLayout and an SDBaseEditText into
 * one multi-line input, configured from the SDEditText styleable when it is built from XML.
 * Construction inflates the layout, looks up the three child views and then sends each recognised
 * attribute through the same public setters that callers use later. The label text is set through
 * setHint, while setPlaceholder sets the inner field's own hint. A focus listener on the inner
 * field selects it on focus and returns it to the default state on blur, so error styling does not
 * survive losing focus.
 */
package app.nl.galralix.view.inputs;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.nl.galralix.R;

import com.google.android.material.textfield.TextInputLayout;

public class SDEditTextMultiLine extends RelativeLayout {
    CharSequence lineSpacingExtra, hint;
    int maxLength, maxLines, lines;
    SDBaseEditText sdEditText;
    TextInputLayout til;
    TextView label;

    public SDEditTextMultiLine(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context, attrs);
    }
    /**
     * initComponents has to run before the attribute loop, because the setters it calls
     * dereference sdEditText and label, which are null until the views are found.
     */
    public void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_edit_text_counter, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SDEditText);
        initComponents();
        // Only the attributes actually present in the XML are visited; any index not matched below
        // is just logged, and the TypedArray is recycled once the loop ends.
        for (int i = 0, n = array.getIndexCount(); i < n; i++) {
            int attribute = array.getIndex(i);
            switch (attribute) {
                case 2:
                    // Each case stores the value in its field and applies it to the inner field in
                    // the same expression.
                    setMaxLength(maxLength = array.getInt(attribute, 0));
                    break;
                case 0:
                    setMaxLines(maxLines = array.getInt(attribute, 0));
                    break;
                case 1:
                    setLines(lines = array.getInt(attribute, 0));
                    break;
                case 11:
                    setHint(hint = array.getString(attribute));
                    break;
                default:
                    Log.d("TAG", "Unknown attribute for " + this.getClass().toString() + ": " + attribute);

            }
        }
        array.recycle();
    }

    private void initComponents() {
        label = findViewById(R.id.hint);
        til = findViewById(R.id.til_edit_text);
        sdEditText = findViewById(R.id.edit_text);

        // Focus gained shows the selected look; focus lost goes through setErrorEnabled(false),
        // which also clears any error state.
        sdEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    setFocusState();
                } else {
                    setErrorEnabled(false);
                }
            }
        });
    }

    /**
     * Only the exact string "actionDone" has an effect; any other value leaves the IME action
     * unchanged.
     */
    public void setImeOptions(CharSequence options) {
        if(options.equals("actionDone")){
            sdEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    public void setLines(int lines) {
        sdEditText.setLines(lines);
    }

    public void setMaxLength(int length) {
        // Replaces all existing input filters with a single length filter, so a value of 200 caps
        // the field's content at 200 characters.
        sdEditText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(length)
        });
    }

    public void setPlaceholder(CharSequence placeholder) {
        sdEditText.setHint(placeholder);
    }

    public void setMaxLines(int lines) {
        sdEditText.setMaxLines(lines);
    }

    /**
     * Writes the separate label rather than the field: "Notes" is shown as "Notes:", "Notes:" is
     * shown unchanged, and an empty hint clears the label.
     */
    public void setHint(CharSequence hint) {
        if(hint.length() == 0) {
            label.setText("");
        } else {
            String lastCharacter = Character.toString(hint.charAt(hint.length() - 1));
            if (!lastCharacter.equals(":")) {
                String labelWithPostfix = hint + ":";
                label.setText(labelWithPostfix);
            } else {
                label.setText(hint);
            }
        }
    }

    public void setField(CharSequence sb) {
        sdEditText.setText(sb);
    }

    /**
     * Returns the inner field's live Editable buffer, or null when the field reports no text.
     */
    public Editable getText() {
        Editable text = sdEditText.getText();
        if (text == null) {
            return null;
        } else if (text instanceof Editable) {
            return sdEditText.getText();
        }
        else {
            sdEditText.setText(text, TextView.BufferType.EDITABLE);
            return sdEditText.getText();
        }
    }

    public void setText(CharSequence text) {
        sdEditText.setText(text);
    }

    public void setFocusState() {
        sdEditText.setSelectedState();
    }

    /**
     * true switches the inner field to its error look and false to its default look, with no
     * memory of the previous state.
     */
    public void setErrorEnabled(boolean enable) {
        if(enable) {
            sdEditText.setErrorState();
        } else {
            sdEditText.setDefaultState();
        }
    }

    /**
     * Enables or disables only the TextInputLayout wrapper, not the label.
     */
    public void enableTextInputLayout(boolean enable) {
        til.setEnabled(enable);
    }
}
