package nl.galralix.inputs

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import nl.galralix.inputs.extension.dpToPx
import nl.galralix.inputs.interfaces.TextInputListener
import nl.galralix.inputs.utils.SDInputType
import nl.galralix.inputs.views.SDTextInputEditText

/**
 * Compound input widget that inflates a TextInputLayout around an SDTextInputEditText and
 * configures it from XML attributes through one of the SDInputType modes. It acts as the focus,
 * click and touch listener of its inner edit text and stores the one TextWatcher that its own
 * watcher forwards to.
 */
@SuppressLint("CustomViewStyleable")
class TextInput(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnFocusChangeListener, View.OnClickListener, View.OnTouchListener {
    private lateinit var textInputLayout: TextInputLayout
    private lateinit var textInputEditText: SDTextInputEditText
    private lateinit var inputContainer: LinearLayoutCompat
    private var listener: TextInputListener? = null
    internal var textWatcherCallback: TextWatcher? = null
    /**
     * Holds the SDInputType mode read from the custom inputType attribute; onTouch and
     * toggleTextAppearance read it again after setup.
     */
    var type: Int = 0

    init {
        init(context, attrs)
    }

    @SuppressLint("Recycle")
    private fun init(context: Context, attrs: AttributeSet?) {
        // The layout is attached to this view, so the returned view is this widget and the child
        // lookups below search inside it.
        val inflate = inflate(context, R.layout.input_layout, this)
        initializeComponents(inflate)
        // Attributes must be read after the children are found, because applyType writes each
        // value straight into the edit text.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextInput)
        textInputLayout.isHelperTextEnabled = false
        applyType(typedArray)
        typedArray.recycle()
    }

    private fun initializeComponents(view: View) {
        inputContainer = view.findViewById(R.id.container_input)
        textInputLayout = view.findViewById(R.id.til_input)
        textInputEditText = view.findViewById(R.id.et_input)
    }

    private fun type(type: Int) {
        textInputEditText.inputType = type
    }

    private fun applyType(typedArray: TypedArray) {
        // This is the custom mode attribute, separate from the android inputType read further
        // down; it picks the when branch below.
        type = typedArray.getInteger(R.styleable.TextInput_inputType, SDInputType.DEFAULT)
        textInputEditText.onFocusChangeListener = this
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // An empty field uses the regular font and any text switches to semi-bold; a null
                // editable gives a null length, which is not 0, so it also gets semi-bold.
                textInputEditText.typeface = if (editable?.length == 0) {
                    getAppFont(R.font.manrope_regular)
                } else {
                    getAppFont(R.font.manrope_semi_bold)
                }
                // Typing clears a pending error, but deleting down to empty text leaves it in
                // place.
                if (textInputEditText.hasError && (editable == null || editable.isNotEmpty())) {
                    setErrorEnabled(false)
                }
                // hasFocus is true when this widget or any of its children holds focus, so the
                // focused background comes back while the user types, even after onFocusChange set
                // the error background.
                if (hasFocus())
                    textInputEditText.background = getDrawable(R.drawable.text_input_focused)
                // The caller's watcher runs only after the font, error and background updates
                // above.
                textWatcherCallback?.afterTextChanged(editable)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                textWatcherCallback?.beforeTextChanged(text, start, count, after)
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                textWatcherCallback?.onTextChanged(text, start, before, count)
            }

        })

        textInputEditText.setOnClickListener(this)
        textInputEditText.setOnTouchListener(this)
        // The hint is cleared so only the layout's floating title shows; setPlaceholder puts a
        // hint back.
        textInputEditText.hint = null
        textInputEditText.background = ContextCompat.getDrawable(textInputEditText.context, R.drawable.text_input_background)
        textInputEditText.maxLines = typedArray.getInteger(R.styleable.TextInput_android_maxLines, 1)
        textInputEditText.imeOptions = typedArray.getInteger(R.styleable.TextInput_android_imeOptions, 0)
        textInputEditText.isAllCaps = typedArray.getBoolean(R.styleable.TextInput_android_textAllCaps, false)
        // Defaults to capitalized text; setDigits and the mode branch below run later and can
        // replace this value.
        textInputEditText.inputType = typedArray.getInt(R.styleable.TextInput_android_inputType, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)


        // setDigits also forces a signed decimal number class, which a PASSWORD, DROPDOWN,
        // MULTILINE, PHONE or CUSTOM branch then overrides.
        typedArray.getString(R.styleable.TextInput_android_digits)?.let { setDigits(it) }

        when (type) {
            // Plain input keeps the attributes applied above
            SDInputType.DEFAULT -> {
            }

            SDInputType.PASSWORD -> type(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            SDInputType.DROPDOWN -> {
                // TYPE_NULL with no key listener opens no keyboard and allows no typing; the field
                // only reacts through onClick and focus.
                type(InputType.TYPE_NULL)
                setRightIcon(R.drawable.ic_arrow_drop_down)
                textInputEditText.isCursorVisible = false
                textInputEditText.keyListener = null
            }

            SDInputType.MULTILINE -> {
                type(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                // Uses the android maxLength attribute, or 150 when it is absent, as both the
                // counter limit and a hard length filter.
                this.setupTextInputCounter(true, typedArray.getInteger(R.styleable.TextInput_android_maxLength, DEFAULT_MAX_LENGTH))
                textInputEditText.minLines = typedArray.getInteger(R.styleable.TextInput_android_minLines, 2)
                textInputEditText.gravity = Gravity.TOP
            }

            SDInputType.PHONE -> {
                type(InputType.TYPE_CLASS_NUMBER)
                setLeftIcon(R.drawable.ic_arrow_drop_down)
                textInputLayout.setPrefixTextAppearance(R.style.AppTheme_GalraLix_Input_PrefixAppearance)
                textInputEditText.isCursorVisible = true
            }

            SDInputType.CUSTOM -> {
                type(InputType.TYPE_NULL)
                textInputEditText.isCursorVisible = true
                textInputEditText.keyListener = null
            }

            else -> {
                // For unrecognized modes the length filter is added only when maxLength was given,
                // so no default limit applies.
                if (typedArray.hasValue(R.styleable.TextInput_android_maxLength)) {
                    textInputEditText.filters = arrayOf(InputFilter.LengthFilter(typedArray.getInteger(R.styleable.TextInput_android_maxLength, DEFAULT_MAX_LENGTH)))
                }
            }
        }
    }

    fun setTitle(hint: CharSequence): TextInput {
        textInputLayout.hint = hint
        return this
    }

    /**
     * The stored listener is called when the field gains focus, when it is clicked, and when the
     * phone-mode left icon is pressed.
     */
    fun onClick(listener: TextInputListener): TextInput {
        this.listener = listener
        return this
    }

    fun setText(text: String): TextInput {
        textInputEditText.setText(text)
        return this
    }

    fun getText(): String {
        return textInputEditText.text.toString()
    }

    fun setPlaceholder(placeholder: CharSequence): TextInput {
        // With the expanded hint off, the title stays collapsed above the field so the placeholder
        // inside it stays visible.
        textInputLayout.isExpandedHintEnabled = false
        textInputEditText.hint = placeholder
        return this
    }

    private fun setLeftIcon(drawable: Drawable?, startIconTintMode: ColorStateList? = null) {
        textInputLayout.startIconDrawable = drawable
        textInputLayout.setStartIconTintList(startIconTintMode)
    }

    /**
     * Zero or negative values are ignored; a positive value replaces every filter already set,
     * including any from setFilters.
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength > 0) {
            textInputEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    /**
     * JvmOverloads creates a one-argument overload for Java callers.
     */
    @JvmOverloads
    fun setLeftIcon(resource: Int, alignWithInput: Boolean = false): TextInput {
        if (alignWithInput) {
            // With alignWithInput the icon is drawn as the edit text's left compound drawable,
            // which is what onTouch checks in phone mode.
            textInputEditText.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0)
            textInputEditText.compoundDrawablePadding = 16.dpToPx
        } else {
            context?.let {
                setLeftIcon(ContextCompat.getDrawable(it, resource))
            }
        }
        return this
    }

    fun setLeftCombineIcons(resource: Int): TextInput {
        // Copies the custom_drawable layer list and swaps the given resource into its drawableLeft
        // layer before showing it as the start icon.
        val layerDrawable: LayerDrawable = resources.getDrawable(R.drawable.custom_drawable) as LayerDrawable
        layerDrawable.setDrawableByLayerId(R.id.drawableLeft, resources.getDrawable(resource))
        setLeftIcon(layerDrawable)
        return this
    }

    private fun setRightIcon(resource: Int, alignWithInput: Boolean = false): TextInput {
        if (alignWithInput) {
            textInputEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resource, 0)
            textInputEditText.compoundDrawablePadding = 16.dpToPx
        } else {
            // END_ICON_CUSTOM lets the drawable below show.
            textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            textInputLayout.endIconDrawable = ContextCompat.getDrawable(textInputLayout.context, resource)
        }
        return this
    }

    /**
     * DigitsKeyListener is set after the input type so only the listed characters can be typed.
     */
    private fun setDigits(value: CharSequence?): TextInput {
        value?.let {
            textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            textInputEditText.keyListener = DigitsKeyListener.getInstance(value.toString())
        }
        return this
    }

    /**
     * Calling this with no argument sets an empty prefix.
     */
    fun setPrefix(prefix: String? = "") {
        textInputLayout.prefixText = prefix
    }

    fun getPrefix(): String {
        // When no prefix is set, prefixText is null and the result is the text "null".
        return textInputLayout.prefixText.toString()
    }

    fun setFilters(filter: Array<InputFilter?>): TextInput {
        // Replaces the whole filter array, so length limits from attributes or setMaxLength are
        // lost unless included here.
        textInputEditText.filters = filter
        return this
    }

    fun setImeOptions(option: Int) {
        textInputEditText.imeOptions = option
    }

    fun addTextChangedListener(listener: TextWatcher): TextInput {
        // Only one watcher is held, so a second call replaces the first.
        textWatcherCallback = listener
        return this
    }

    fun removeTextChangedListener(listener: TextWatcher) {
        // Only one watcher is held, so this clears whichever one is stored.
        textWatcherCallback = null
    }

    companion object {
        /**
         * Fallback length for multiline and other modes when the android maxLength attribute is
         * missing.
         */
        private const val DEFAULT_MAX_LENGTH = 150
    }

    /**
     * With maxLength of 0 or less, no counter and no filter are set; only the hint and
     * focused-rect settings change.
     */
    private fun setupTextInputCounter(enable: Boolean, maxLength: Int) {
        textInputLayout.isExpandedHintEnabled = false
        if (maxLength > 0) {
            textInputLayout.isCounterEnabled = enable
            textInputLayout.counterMaxLength = maxLength
        }
        if (maxLength > 0) {
            textInputEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        textInputEditText.setTextInputLayoutFocusedRectEnabled(false)
    }

    fun isErrorEnabled(): Boolean {
        return textInputLayout.isErrorEnabled
    }

    fun setErrorEnabled(enabled: Boolean) {
        // Both the edit text and the layout are updated; onFocusChange and the text watcher read
        // the edit text's hasError flag.
        textInputEditText.isErrorEnabled(enabled)
        textInputLayout.isErrorEnabled = enabled
    }

    fun setErrorMessage(errorMessage: String) {
        // Only the layout's message is set here; the edit text's hasError flag is left unchanged.
        textInputLayout.error = errorMessage
    }

    /**
     * Every TextInput inflates the same child ids, so the screen's id-keyed saved state would give
     * each input the last one's text. Each input keeps its children's state in its own instead.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Child states go into a private SparseArray inside a Bundle, so equal child ids in other
     * TextInputs cannot overwrite them.
     */
    override fun onSaveInstanceState(): Parcelable {
        val children = SparseArray<Parcelable>()
        inputContainer.saveHierarchyState(children)
        return Bundle().apply {
            putParcelable("superState", super.onSaveInstanceState())
            putSparseParcelableArray("children", children)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle was not made by onSaveInstanceState above, so it goes
        // straight to the superclass.
        if (state !is Bundle) return super.onRestoreInstanceState(state)
        super.onRestoreInstanceState(state.getParcelable("superState"))
        state.getSparseParcelableArray<Parcelable>("children")?.let { inputContainer.restoreHierarchyState(it) }
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner layout is enabled or disabled; isEnabled reads the same flag so both stay
        // in step.
        textInputLayout.isEnabled = enabled
    }

    override fun isEnabled(): Boolean = textInputLayout.isEnabled

    /**
     * Gaining focus with an error first shows the error background and then clears the error, so
     * the next text change switches to the focused background; losing focus shows the error or the
     * normal background depending on hasError.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val hasErrorMessage = textInputEditText.hasError
        if (hasFocus && hasErrorMessage) {
            textInputEditText.background = getDrawable(R.drawable.text_input_error)
            setErrorEnabled(false)
        } else if (hasFocus && !hasErrorMessage)
            textInputEditText.background = getDrawable(R.drawable.text_input_focused)
        else if (!hasFocus && !hasErrorMessage)
            textInputEditText.background = getDrawable(R.drawable.text_input_background)
        else if (!hasFocus && hasErrorMessage)
            textInputEditText.background = getDrawable(R.drawable.text_input_error)


        toggleTextAppearance(hasFocus)
    }

    /**
     * Any focus gain counts as a click for the listener, and password mode shows its visibility
     * toggle only while focused.
     */
    private fun toggleTextAppearance(hasFocus: Boolean) {
        if (hasFocus) {
            listener?.onClick()
        }
        if (type == SDInputType.PASSWORD) {
            textInputLayout.endIconMode = if (hasFocus) TextInputLayout.END_ICON_PASSWORD_TOGGLE else TextInputLayout.END_ICON_NONE
        }
    }

    internal fun getAppFont(fontId: Int): Typeface? {
        return ResourcesCompat.getFont(context, fontId)
    }

    fun getDrawable(resourceId: Int): Drawable? {
        return ResourcesCompat.getDrawable(context.resources, resourceId, null)
    }

    /**
     * A click always clears both error flags and the error message.
     */
    override fun onClick(v: View?) {
        listener?.onClick()
        setErrorEnabled(false)
        textInputLayout.error = null
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Multi-line input keeps its own scroll while touched
        if (view?.id == R.id.et_input &&
            type == SDInputType.MULTILINE
        ) {
            // Stops a scrolling parent from taking the drag while the multiline field scrolls;
            // ACTION_MASK strips the pointer index so ACTION_UP is matched and the parent gets
            // touch events back.
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event != null && event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP)
                view.parent.requestDisallowInterceptTouchEvent(false)
        }
        // A press on the left compound drawable is reported as an icon click
        if (view != null && type == SDInputType.PHONE && event != null && event.action == MotionEvent.ACTION_DOWN) {
            // Index 0 is the left compound drawable; a press whose x is within that drawable's
            // width from the view's left edge counts as an icon press.
            textInputEditText.compoundDrawables[0]?.let {
                if (event.x <= it.bounds.width()) {
                    listener?.onClick(true)
                    // Consuming ACTION_DOWN stops the edit text from taking focus or moving the
                    // cursor for this press.
                    return true
                }
            }
        }
        // Returning false lets the edit text handle the touch normally.
        return false
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        textInputEditText.setOnEditorActionListener(listener)
    }

    val editView: TextInputEditText
        get() = textInputEditText

    override fun performClick() = super.performClick()
    /**
     * The listener goes to the inner edit text and replaces this class's own onTouch, so the
     * multiline scroll handling and phone icon handling stop working.
     */
    override fun setOnTouchListener(listener: View.OnTouchListener) {
        textInputEditText.setOnTouchListener(listener)
    }
}
