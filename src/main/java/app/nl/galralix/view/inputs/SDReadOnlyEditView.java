/*
 * Presents a labelled SDBaseTextView styled like an input field, configured from the SDEditText
 * styleable with attributes for digits, input type, IME options, caps, editability, a bottom
 * drawable and the label. Construction inflates the layout, finds the wrapper, label and text
 * view, then routes each recognised attribute index to its setter. The focus listener and the
 * clearFocus override keep the text view's look in step with its focus: focus selects it, and blur
 * or cleared focus returns it to the default state, which drops any error styling. setUIFocus lets
 * callers move focus to the field from code.
 */
package app.nl.galralix.view.inputs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import app.nl.galralix.R;

public class SDReadOnlyEditView extends RelativeLayout {
    CharSequence hint, digits;
    int imeOptions, inputType;
    boolean textAllCaps, hasArrow, editable;
    TextView label;
    SDBaseTextView textView;
    LinearLayout view;

    public SDReadOnlyEditView(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_textview, this);

        // The child views must be found before the loop, since every setter it calls uses textView
        // or label.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SDEditText);
        initComponents();
        for (int i = 0, n = array.getIndexCount(); i < n; i++) {
            int attribute = array.getIndex(i);
            switch (attribute) {
                case 3:
                    setDigits(digits = array.getString(attribute));
                    break;
                case 5:
                    setInputType(inputType = array.getInt(attribute, 0));
                    break;
                case 6:
                    setImeOptions(imeOptions = array.getInt(attribute, 0));
                    break;
                case 7:
                    setTextAllCaps(textAllCaps = array.getBoolean(attribute, false));
                    break;
                case 8:
                    // A missing value defaults to true here, so the view stays focusable unless
                    // the attribute is explicitly false.
                    setEditable(editable = array.getBoolean(attribute, true));
                    break;
                case 10:
                    // Defaults to true, which leaves the compound drawables as they are; only
                    // false swaps in the line drawable.
                    showArrow(hasArrow = array.getBoolean(attribute, true));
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
        view = findViewById(R.id.wrapper_view);
        label = findViewById(R.id.hint);
        textView = findViewById(R.id.text_view);

        textView.setOnFocusChangeListener(new OnFocusChangeListener() {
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

    public void setImeOptions(int options) {
        textView.setImeOptions(options);
    }

    /**
     * The count arrives as text and is parsed, so a non-numeric value throws
     * NumberFormatException; the same holds for setMaxLength and setMaxLines.
     */
    public void setLines(CharSequence lines) {
        textView.setLines(Integer.parseInt(lines.toString()));

    }
    public void setMaxLength(CharSequence length) {
        textView.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(Integer.parseInt(length.toString()))
        });
    }

    public void setMaxLines(CharSequence lines) {
        textView.setMaxLines(Integer.parseInt(lines.toString()));
    }

    /**
     * Sets the label, not the text view's hint: "Name" becomes "Name:", "Name:" is kept as is, and
     * an empty hint clears the label.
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

    /**
     * Returns the label as shown, including any colon that setHint appended, for example "Name:"
     * after setHint("Name").
     */
    public String getHint() {
        return label.getText().toString();
    }

    public void setPlaceholder(CharSequence placeholder) {
        textView.setHint(placeholder);
    }


    /**
     * Forces a signed decimal number input type first, then installs a key listener built from the
     * given characters, so that listener is the one left in place.
     */
    public void setDigits(CharSequence digits) {
        textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        textView.setKeyListener(DigitsKeyListener.getInstance(digits.toString()));
    }

    public void setTextAllCaps(boolean all) {
        textView.setAllCaps(all);
    }

    public void setInputType(int typeClass) {
        textView.setInputType(typeClass);
    }

    /**
     * Only false changes anything, by stopping the view from taking focus on touch; true leaves
     * the current focusability as it is.
     */
    public void setEditable(boolean focusable) {

        if (!focusable)
            textView.setFocusableInTouchMode(false);
    }

    public void showArrow(boolean showArrow) {
        if (!showArrow) {
            // remove the arrow if it should not be displayed
            Drawable arrow = getResources().getDrawable(R.drawable.textview_bottomline);
            // Wrapping through DrawableCompat lets the grey tint be applied on older API levels as
            // well; the tinted drawable is placed at the bottom and the other three sides are
            // cleared.
            arrow = DrawableCompat.wrap(arrow);
            DrawableCompat.setTintList(arrow, ColorStateList.valueOf(getResources().getColor(R.color.grey_light)));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, arrow);
        }
    }

    /**
     * A text view may hold a non-editable CharSequence, so in that case the text is set again as
     * an EDITABLE buffer to make the cast succeed; the result is the view's live buffer, not a
     * copy.
     */
    public Editable getText() {
        CharSequence text = textView.getText();
        if (text == null) {
            return null;
        } else if (text instanceof Editable) {
            return (Editable) textView.getText();
        }
        else {
            textView.setText(text, TextView.BufferType.EDITABLE);
            return (Editable) textView.getText();
        }
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * Selected look only; focus itself is unchanged, and the focus listener calls this when focus
     * arrives.
     */
    public void setFocusState() {
        textView.setSelectdState();
    }


    public void setLineSpacingExtra(CharSequence lineSpacingExtra) {
    }

    /**
     * true applies the error look and false the default look to the text view.
     */
    public void setErrorEnabled(boolean enable) {
        if(enable) {
            textView.setErrorState();
        } else {
            textView.setDefaultState();
        }
    }

    /**
     * Exposes the inner view so callers can change settings that this class has no setter for.
     */
    public TextView getTextView() {
        return textView;
    }

    /**
     * Resets the text view to its default look right after the superclass clears focus, so the
     * look is reset even without going through the focus listener.
     */
    @Override
    public void clearFocus() {
        super.clearFocus();
        textView.setDefaultState();
    }

    /**
     * The click runs first, so any click handling on the text view happens before focus is
     * requested; if focus is granted, the focus listener then shows the selected state.
     */
    public void setUIFocus() {
        textView.performClick();
        textView.requestFocus();

    }
}
