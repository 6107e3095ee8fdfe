/*
 * Compound text input that inflates a layout with a label, an inner SDBaseEditText, a state icon
 * and an optional character counter, then configures the inner field from custom XML attributes.
 * The inner field's focus and text listeners choose the icon (green check, red cross or password
 * eye) and the inner field's drawable state. Text events are forwarded to one caller-supplied
 * TextWatcher and focus events to one caller-supplied listener; both are kept here rather than
 * registered on the inner view. For password fields, tapping the eye toggles between plain and
 * password text and swaps the icon, and the icon's tag records which drawable is shown.
 */
package app.nl.galralix.view.inputs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import app.nl.galralix.R;
import app.nl.galralix.interfaces.UIHelper;
import app.nl.galralix.utils.KeyboardUtil;

public class SDEditText extends RelativeLayout implements UIHelper {
    Context mContext;
    TextView label, counterTextView;
    SDBaseEditText sdEditText;
    ImageView icon;
    TextWatcher watcher;
    /**
     * Allowed characters from the digits attribute, kept so that a later inputType attribute can
     * apply the digits key listener again.
     */
    CharSequence digits;
    /**
     * inputType follows the current visibility of a password and is flipped by the eye icon,
     * whereas fieldInputType keeps the XML type that decides whether this is a password field.
     */
    int imeOptions, maxLength, inputType;
    /**
     * setAsFocus is a one-shot flag set by requestFocusOnView so the next focus change skips the
     * look update.
     */
    boolean enableCounter, editable, setAsFocus, textAllCaps;
    CharSequence hint;
    /**
     * Last focus value seen on the inner field; setDefaultState uses it to keep a focused password
     * field in the selected look.
     */
    boolean hasFocus;
    /**
     * Stays TYPE_CLASS_TEXT unless an inputType attribute is given, so isPasswordField is false by
     * default.
     */
    private int fieldInputType = InputType.TYPE_CLASS_TEXT;
    private View.OnFocusChangeListener focusChangeListener;

    public SDEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        this.focusChangeListener = l;

    }

    public void init(Context context, AttributeSet attributeSet) {
        this.mContext = context;
        inflate(context, R.layout.view_edit_text, this);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SDEditText);
        // Components are looked up before the attribute loop because the setters called inside it
        // use sdEditText and label.
        initComponents();
        int attr;

        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            attr = typedArray.getIndex(i);
            switch (attr) {
                // Cases are positions in the SDEditText styleable array; maxLength only drives the
                // counter text and adds no length filter.
                case 2:
                    maxLength = typedArray.getInt(attr, 0);
                    break;
                case 3:
                    digits = typedArray.getString(attr);
                    // Switches the inner field to a signed decimal number type with a digits-only
                    // key listener.
                    setDigits(digits);
                    break;
                case 9:
                    enableCounter = typedArray.getBoolean(attr, false);
                    break;
                case 8:
                    editable = typedArray.getBoolean(attr, true);
                    setEditable(editable);
                    break;
                case 5:
                    inputType = typedArray.getInt(attr, 0);
                    this.fieldInputType = inputType;
                    this.inputType = inputType;
                    setInputType(inputType);
                    // When digits were already read, setInputType has replaced their key listener,
                    // so it is set again; setRawInputType then applies the XML type to the
                    // keyboard without swapping the listener back.
                    if (digits != null) {
                        sdEditText.setKeyListener(DigitsKeyListener.getInstance(digits.toString()));
                        sdEditText.setRawInputType(inputType);
                    }
                    break;
                case 11:
                    hint = typedArray.getString(attr);
                    setHint(hint);
                    break;
                case 7:
                    textAllCaps = typedArray.getBoolean(attr, false);
                    setTextAllCaps(textAllCaps);
                    break;
                case 6:
                    imeOptions = typedArray.getInt(attr, 0);
                    setImeOptions(imeOptions);
                    break;
                default:
                    // Unhandled indexes are only logged, so those attributes have no effect.
                    Log.d("TAG", "Unknown attribute for " + this.getClass().toString() + ": " + attr);
                    break;
            }
        }
        typedArray.recycle();
        // This call applies the counter attributes; the earlier call in initComponents ran while
        // maxLength was still 0 and did nothing.
        showCounterView();
    }

    private void initComponents() {
        label = findViewById(R.id.hint);
        sdEditText = findViewById(R.id.edit_text);
        icon = findViewById(R.id.state_icon);
        // The icon starts hidden; focus, text and error changes decide when it appears.
        icon.setVisibility(View.INVISIBLE);

        sdEditText.setOnFocusChangeListener((view, focus) -> {
            hasFocus = focus;
            // A focus change caused by requestFocusOnView is consumed here and skips the look
            // update, but the caller's listener is still notified.
            if (setAsFocus)
                setAsFocus = false;
            else if (focus) {
                showIcon(isPasswordField());
                sdEditText.setSelectedState();
            } else {
                showIcon(isPasswordField());
                setDefaultState();
            }
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChange(view, focus);
            }
        });
        addTextChangedListener();
        // maxLength is still 0 at this point, and counterTextView is null, so nothing changes yet.
        showCounterView();

        setIconOnClickListener();
    }

    public void setImeOptions(int imeOptions) {
        sdEditText.setImeOptions(imeOptions);
    }

    /**
     * The flag is set before requestFocus so the focus callback skips the look update; if the
     * field is already focused, no callback fires and the next focus change is skipped instead.
     */
    public void requestFocusOnView() {
        setAsFocus = true;
        sdEditText.requestFocus();
    }

    public void setFocusState() {
    }

    public void enableCounter(boolean enable) {
        enableCounter = enable;
        showCounterView();
    }

    /**
     * Adds a trailing colon unless the hint already ends with one: Name becomes Name: and Name: is
     * kept as is. An empty hint clears the label, and hint must not be null.
     */
    public void setHint(CharSequence hint) {
        if(hint.length() == 0){
            label.setText("");
            return;
        }

        String lastChar = Character.toString(hint.charAt(hint.length() - 1));

        if(!lastChar.equals(":")){
            String newHint = hint.toString();
            newHint += ":";
            label.setText(newHint);
        }else{
            label.setText(hint);
        }
    }

    /**
     * Compares the whole XML type, so only text class plus the password variation counts; adding
     * any other flag makes this false.
     */
    private boolean isPasswordField() {
        return fieldInputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setPlaceholder(CharSequence placeholder) {
        sdEditText.setHint(placeholder);
    }

    /**
     * Forces a signed decimal number type and limits typing to the given characters; digits must
     * not be null.
     */
    public void setDigits(CharSequence digits) {
        sdEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        sdEditText.setKeyListener(DigitsKeyListener.getInstance(digits.toString()));
    }

    public void setTextAllCaps(boolean allCaps) {
        sdEditText.setAllCaps(allCaps);
    }

    public void setInputType(int input) {
        // For a password type the default look is applied at once, so the closed-eye icon is set
        // and made visible.
        if (input == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            sdEditText.setInputType(input);
            setDefaultState();
        } else {
            sdEditText.setInputType(input);
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        this.getEditView().setOnEditorActionListener(listener);
    }


    /**
     * Only turns editing off; passing true does not restore touch focus.
     */
    public void setEditable(boolean editable) {
        if (!editable) sdEditText.setFocusableInTouchMode(false);
    }

    /**
     * Replaces rather than adds: only one outside watcher is kept, and it is fed from the inner
     * listener below.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        this.watcher = watcher;
    }

    private void showCounterView() {
        // The counter shows only when maxLength is non-zero and the counter is enabled, and it
        // always restarts at 0, so maxLength 20 shows 0/20.
        if (maxLength == 0 || !enableCounter) {
            if (counterTextView != null) counterTextView.setVisibility(GONE);
        }
        else {
            counterTextView = findViewById(R.id.counter);
            counterTextView.setVisibility(VISIBLE);
            updateCounter(0);
        }
    }

    private void updateCounter(int count) {
        if (counterTextView != null) {
            counterTextView.setText(String.format("%s/%s", count, maxLength));
        }
    }

    private void addTextChangedListener() {
        this.sdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (watcher != null)
                    watcher.beforeTextChanged(charSequence, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                setFocusState();
                // For a password field the eye is forced visible: the open eye when inputType is
                // plain text (password shown), else the closed eye.
                showIcon(isPasswordField());
                if (isPasswordField()) {
                    showIcon(true);
                    setIcon(inputType == InputType.TYPE_CLASS_TEXT ? R.drawable.ic_password_showing : R.drawable.ic_password_not_show);
                }
                // Any non-empty text puts the inner field in the selected look, even without
                // focus.
                if (!charSequence.toString().equals("")) {
                    sdEditText.setSelectedState();
                }
                if (watcher != null)
                    watcher.onTextChanged(charSequence, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The outside watcher runs first, then the counter shows the new length; typing a
                // third character with maxLength 10 shows 3/10.
                if (watcher != null)
                    watcher.afterTextChanged(editable);
                if (counterTextView != null && maxLength != -1)
                    updateCounter(editable.length());
            }
        });
    }

    public Editable getText() {
        final Editable editable = sdEditText.getText();
        // Returns null when the inner field has no text object.
        if (editable == null) return null;
        if (editable instanceof Editable) {
            return sdEditText.getText();
        }
        sdEditText.setText(editable, TextView.BufferType.EDITABLE);
        return sdEditText.getText();
    }

    public void setText(CharSequence text) {
        sdEditText.setText(text);
    }

    public void setText(final CharSequence text, final boolean resetState) {
        // Setting text fires the text listener, which may switch to the selected look; resetState
        // then puts the default look back.
        sdEditText.setText(text);
        if (resetState) {
            setDefaultState();
        }
    }

    public void setTextColor(int color) {
        sdEditText.setTextColor(color);
    }

    private void setEditTextSelection() {
        String editTextText = getEditView().getText().toString();
        if (!editTextText.equals("")) getEditView().setSelection(editTextText.length());
    }

    /**
     * An error shows a red cross tinted red_dark and the error drawable state; clearing it goes
     * through setDefaultState.
     */
    public void setErrorEnabled(boolean hasError) {
        if (hasError) {
            icon.setVisibility(View.VISIBLE);
            setIcon(R.drawable.ic_close_red);
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(mContext.getResources().getColor(R.color.red_dark)));
            sdEditText.setErrorState();
        } else {
            setDefaultState();
        }
    }

    public void setDefaultState() {
        // Password fields always get the closed-eye icon, even while the password is shown, and
        // stay selected while focused; other fields get a green check tint, but the icon's
        // visibility is left as it was.
        if (isPasswordField()) {
            setIcon(R.drawable.ic_password_not_show);
            if (hasFocus) {
                sdEditText.setSelectedState();
            } else {
                sdEditText.setDefaultState();
            }
            icon.setVisibility(View.VISIBLE);
        } else {
            setIcon(R.drawable.ic_check);
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(mContext.getResources().getColor(R.color.green)));
            sdEditText.setDefaultState();
        }
    }

    private void setIconOnClickListener() {
        icon.setOnClickListener(view -> {
            // The tag holds the drawable id set by setIcon, because the icon is drawn as a
            // background; setIcon must have run before any click.
            int iconType = (int) icon.getTag();
            if (iconType == R.drawable.ic_password_not_show || iconType == R.drawable.ic_password_showing) {
                // Plain text means the password is visible, so a tap hides it: TYPE_CLASS_TEXT
                // becomes text plus password with the closed eye; any other value becomes plain
                // text with the open eye.
                if (inputType == InputType.TYPE_CLASS_TEXT) {
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    this.getEditView().setInputType(inputType);
                    setIcon(R.drawable.ic_password_not_show);
                } else {
                    inputType = InputType.TYPE_CLASS_TEXT;
                    this.getEditView().setInputType(inputType);
                    setIcon(R.drawable.ic_password_showing);
                }
                // When the field is not focused, it is put back in the default drawable state
                // after the toggle.
                if (!hasFocus) {
                    sdEditText.setDefaultState();
                }
            } else if (iconType == R.drawable.ic_close_red) {
                setFocusState();
                showIcon(isPasswordField());
                if (isPasswordField()) {
                    showIcon(true);
                    setIcon(R.drawable.ic_password_not_show);
                    setDefaultState();
                } else {
                    sdEditText.setSelectedState();
                }
            }
        });
    }

    private void setIcon(int src) {
        if (icon != null) {
            // The drawable goes on the background, not the image, and its id is kept in the tag
            // for the click listener.
            icon.setBackground(getAppDrawable(src));
            icon.setTag(src);
        }
    }

    public void showIcon(boolean show) {
        icon.setVisibility(show ? VISIBLE : View.INVISIBLE);
    }

    public EditText getEditView() {
        return sdEditText;
    }

    public void setEditTextToSelectedState() {
        sdEditText.setSelectedState();
    }

    public void setUIFocus() {
        KeyboardUtil.openKeyboard(mContext.getApplicationContext(), sdEditText);
    }

    public void setMaxLength(int length){
        // setMaxLength and setAllCaps each replace the whole filter array, so calling one removes
        // the filter the other set; neither changes the counter's maxLength.
        getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
    public void setAllCaps(){
        getEditView().setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    public boolean isEmpty() {
        return getText().toString().isEmpty();
    }

    public String getStringText() {
        return getText().toString();
    }

    @Override
    public void clearFocus() {
        // The default look is applied first; the blur that follows runs the focus callback, which
        // applies it again.
        setDefaultState();
        getEditView().clearFocus();
    }
}
