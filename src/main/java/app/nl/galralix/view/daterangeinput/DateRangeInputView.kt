package app.nl.galralix.view.daterangeinput

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import nl.galralix.sdcalendar.models.SDCalendarBoxCheckInOut

class DateRangeInputView : ConstraintLayout {

    private var mDateRangeInput: ConstraintLayout? = null
    private var dateRangeTitleCheckIn: TextInputLayout? = null
    private var dateRangeTitleCheckOut: TextInputLayout? = null
    private var dateRangeLabelCheckIn: TextInputEditText? = null
    private var dateRangeLabelCheckOut: TextInputEditText? = null

    /**
     * Only this AttributeSet constructor exists, so the view can only be built with attributes, as
     * in XML. The layout is inflated into this view before the lookups, so the IDs resolve.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_date_range_input, this)

        mDateRangeInput = findViewById(R.id.ll_date_range_input_container)
        dateRangeTitleCheckIn = findViewById(R.id.title_date_range_check_in)
        dateRangeTitleCheckOut = findViewById(R.id.title_date_range_check_out)
        dateRangeLabelCheckIn = findViewById(R.id.label_date_range_check_in)
        dateRangeLabelCheckOut = findViewById(R.id.label_date_range_check_out)
    }

    /**
     * Setup
     *
     * sets item data and callback method for onclick events. when boxCheckInCheckOut is null component will be hidden
     *
     * @param boxCheckInCheckCheckOut set item data, when null the component is hidden
     * @param callback callback method for click events
     */
    fun setup(boxCheckInCheckCheckOut: SDCalendarBoxCheckInOut?, callback: (() -> Unit)? = null) {
        // A null box hides the whole container. Otherwise the texts, fonts and listeners are
        // reapplied on every call.
        if (boxCheckInCheckCheckOut != null) {
            dateRangeTitleCheckOut?.hint = boxCheckInCheckCheckOut.checkOut.title
            dateRangeTitleCheckIn?.hint = boxCheckInCheckCheckOut.checkIn.title

            dateRangeLabelCheckOut?.let { dateRangeInput ->
                dateRangeInput.setText(boxCheckInCheckCheckOut.checkOut.value)
                dateRangeInput.hint = boxCheckInCheckCheckOut.checkOut.placeholder
                // The font follows the value: light while it is null or empty, semi-bold once a
                // value is set.
                dateRangeInput.typeface = ResourcesCompat.getFont(dateRangeInput.context, getFont(boxCheckInCheckCheckOut.checkOut.value))

                // Setting a listener replaces the previous one, so calling setup again with a new
                // callback stops the old one from firing.
                setDateRangeOnFocusAndOnClickListener(dateRangeInput, callback)
            }

            dateRangeLabelCheckIn?.let { dateRangeInput ->
                dateRangeInput.setText(boxCheckInCheckCheckOut.checkIn.value)
                dateRangeInput.hint = boxCheckInCheckCheckOut.checkIn.placeholder
                dateRangeInput.typeface = ResourcesCompat.getFont(dateRangeInput.context, getFont(boxCheckInCheckCheckOut.checkIn.value))

                setDateRangeOnFocusAndOnClickListener(dateRangeInput, callback)
            }

            // Shown again here because an earlier call with null may have hidden it.
            mDateRangeInput?.visible()
        } else {
            mDateRangeInput?.gone()
        }
    }

    /**
     * Set date range on focus and on click listener
     *
     * @param dateRangeInput input that triggers the callback
     * @param callback invoked on click or when the input gains focus
     */
    private fun setDateRangeOnFocusAndOnClickListener(dateRangeInput: TextInputEditText, callback: (() -> Unit)?) {
        // Gaining focus also fires the callback, so focus moved by keyboard or code opens it, not
        // only a tap.
        dateRangeInput.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (hasFocus) {
                callback?.invoke()
            }
        }
        dateRangeInput.setOnClickListener {
            callback?.invoke()
        }
    }

    /**
     * Get font
     *
     * detect font based on given value
     *
     * @param value font based on value
     * @return font
     */
    private fun getFont(value: String?): Int {
        // Null and empty both count as no value.
        return if (value.isNullOrEmpty()) {
            R.font.manrope_light
        } else {
            R.font.manrope_semi_bold
        }
    }
}
