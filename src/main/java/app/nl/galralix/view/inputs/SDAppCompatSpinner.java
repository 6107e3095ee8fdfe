/*
 * Compound input that inflates a layout holding a title, a dropdown spinner, a static text view
 * and a divider line. A layout flag decides whether the spinner or the static text is shown.
 * Adapter and selection calls are passed to the inner SDBaseSpinner. The look has three states
 * (focus, default, error), each set through the spinner's drawable state and the divider colour,
 * and for focus and default also the divider height. Losing focus on the spinner always goes back
 * to the default look, which clears any error colour.
 */
package app.nl.galralix.view.inputs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.interfaces.ViewInitializable;
import app.nl.galralix.utils.Utils;

public class SDAppCompatSpinner extends RelativeLayout implements ViewInitializable {
    /**
     * When true the spinner is hidden and the static text shown instead; read from the attribute
     * at index 0.
     */
    private boolean disableDropDown;
    private TextView staticTextView, titleTextView;
    private View viewDivider;
    private SDBaseSpinner spinner;

    public SDAppCompatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attributeSet) {
        // Inflation must come first so that initComponents can find the child views by id.
        inflate(context, R.layout.view_app_compat_spinner, this);
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SDAppCompatSpinner);
        final int attributesCount = typedArray.getIndexCount();
        for (int i = 0; i < attributesCount; i++) {
            final int attr = typedArray.getIndex(i);
            switch (attr) {
                // Index 0 of the SDAppCompatSpinner styleable; any other attribute is ignored.
                case 0:
                    disableDropDown = typedArray.getBoolean(attr, false);
                    break;
            }
        }
        typedArray.recycle();
        // Runs after the attribute loop so disableDropDown is already known when visibility is
        // set.
        initComponents();
    }

    private void initComponents() {
        titleTextView = findViewById(R.id.hint);
        staticTextView = findViewById(R.id.static_text_view);
        viewDivider = findViewById(R.id.static_text_divider);
        spinner = findViewById(R.id.ac_spinner);
        if(isViewInitialized(spinner)) {
            spinner.setVisibility(disableDropDown ? View.GONE : View.VISIBLE);
        }
        if (isViewInitialized(staticTextView)) {
            staticTextView.setVisibility(disableDropDown ? View.VISIBLE : View.GONE);
        }
        if (isViewInitialized(spinner)) {
            // Gaining focus shows the focus look; losing it calls setErrorEnabled(false), so an
            // error shown earlier is cleared once the user leaves the spinner.
            spinner.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus)
                    setFocusState();
                else {
                    setErrorEnabled(false);
                }
            });
        }
    }

    public void setTitle(CharSequence title){
        titleTextView.setText(title);
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        spinner.setBackgroundTintList(colorStateList);
    }

    public int getSelectedItemPosition() {
        return spinner.getSelectedItemPosition();
    }

    public Object getSelectedItem() {
        return spinner.getSelectedItem();
    }

    public void setAdapter(SpinnerAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    /**
     * Focus look: the spinner's drawable state is selected, the divider uses the accent colour,
     * and the divider height is 2 dp converted to pixels.
     */
    public void setFocusState() {
        spinner.setSelectdState();
        setDividerBackgroundColor(R.color.colorNavAccentSelected);
        if(getContext() != null) {
            final ViewGroup.LayoutParams layoutParams = viewDivider.getLayoutParams();
            layoutParams.height = Utils.dp2px(getContext(), 2);
            viewDivider.setLayoutParams(layoutParams);
        }
    }

    /**
     * Default look uses a 1 dp divider, so switching between focus and default makes the line
     * thicker or thinner.
     */
    public void setDefaultState() {
        spinner.setDefaultState();
        setDividerBackgroundColor(R.color.divider);
        if(getContext() != null) {
            final ViewGroup.LayoutParams layoutParams = viewDivider.getLayoutParams();
            layoutParams.height = Utils.dp2px(getContext(), 1);
            viewDivider.setLayoutParams(layoutParams);
        }
    }

    /**
     * Unlike the focus and default looks, the error look keeps whatever divider height is
     * currently set.
     */
    public void setErrorState() {
        spinner.setErrorState();
        setDividerBackgroundColor(R.color.red_dark);
    }
    public void setErrorEnabled(boolean hasError){
        if(hasError)
            setErrorState();
        else
            setDefaultState();
    }

    /**
     * performClick opens the spinner's dropdown once focus has been requested.
     */
    public void setUIFocus() {
        setFocusState();
        spinner.requestFocus();
        spinner.performClick();
    }

    /**
     * Null text is ignored; real text is shown in dark grey, while setPlaceholder uses light grey,
     * so the colour tells a value apart from a placeholder.
     */
    public void setText(final String text) {
        if(text != null) {
            if (isViewInitialized(staticTextView)) {
                setTextColor(R.color.textDarkGray);
                staticTextView.setText(text);
            }
        }
    }

    public void setPlaceholder(final String placeholder) {
        if(placeholder != null) {
            if (isViewInitialized(staticTextView)) {
                setTextColor(R.color.textLightGray);
                staticTextView.setText(placeholder);
            }
        }
    }

    /**
     * A resource id of 0 is skipped, so passing 0 leaves the current colour.
     */
    public void setTextColor(final int colorRes) {
        if(colorRes != 0) {
            if (isViewInitialized(staticTextView)) {
                staticTextView.setTextColor(getResources().getColor(colorRes));
            }
        }
    }

    public void setDividerBackgroundColor(final int colorRes) {
        if(colorRes != 0) {
            if (isViewInitialized(viewDivider)) {
                viewDivider.setBackgroundColor(getResources().getColor(colorRes));
            }
        }
    }
    /**
     * Returns an empty string when isViewInitialized rejects the static view.
     */
    public String getStaticText() {
        return isViewInitialized(staticTextView) ? staticTextView.getText().toString() : "";
    }
}
