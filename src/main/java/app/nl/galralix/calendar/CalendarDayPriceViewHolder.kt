/*
 * Binds one calendar day cell that shows a label and an optional price. Each part is coloured from
 * a named colour slot on the day, resolved against the shared colour map. The calendar library
 * calls bind for each day given to this holder, and bind reads the price through getPrice, which
 * turns the loosely typed property value into a Price with Gson. Holders are recycled, so every
 * branch resets what its other branch sets: the price text, the triangle visibility and the
 * elevation.
 */
package app.nl.galralix.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R

import com.google.gson.Gson

import java.util.HashMap

import nl.galralix.sdcalendar.extensions.getColor
import nl.galralix.sdcalendar.extensions.setBackgroundColor
import nl.galralix.sdcalendar.interfaces.DayViewHolderBinder
import nl.galralix.sdcalendar.models.SDCalendarColor
import nl.galralix.sdcalendar.models.SDCalendarDay

class CalendarDayPriceViewHolder(itemView: View, private val context: Context): RecyclerView.ViewHolder(itemView), DayViewHolderBinder {

    companion object {
        const val TEMPLATE = "price"
    }

    private var view: FrameLayout = itemView.findViewById(R.id.day_view)
    private var textView: TextView = itemView.findViewById(R.id.day_title_text_view)
    private var priceTextView: TextView = itemView.findViewById(R.id.day_price_text_view)
    private var backgroundView: View = itemView.findViewById(R.id.background_view)
    private var leftView: View = itemView.findViewById(R.id.left_view)
    private var rightView: View = itemView.findViewById(R.id.right_view)
    private var triangleRightView: AppCompatImageView = itemView.findViewById(R.id.right_triangle_view)
    /**
     * Captured at construction so that a day without a triangle can restore the layout's own
     * values after an earlier bind raised them to 1.
     */
    private val defaultElevation: Float = ViewCompat.getElevation(view)
    private val defaultTranslationZ: Float = ViewCompat.getTranslationZ(view)

    override fun bind(day: SDCalendarDay, colors: HashMap<String, SDCalendarColor>) {
        textView.text = day.label
        textView.typeface = ResourcesCompat.getFont(context, R.font.roboto_black)
        textView.setTextColor(colors.getColor(day.getColor("text")))
        leftView.setBackgroundColor(colors.getColor(day.getColor("background_left")))
        rightView.setBackgroundColor(colors.getColor(day.getColor("background_right")))

        val drawable = ContextCompat.getDrawable(context, R.drawable.calendar_default_day_background)
        drawable?.setBackgroundColor(
            colors.getColor(day.getColor("background"))
        )
        backgroundView.setBackground(drawable)

        priceTextView.setTextColor(colors.getColor(day.getColor(Property.PRICE)))
        // An empty string clears a price left from the previous day when this day has none.
        getPrice(day)?.let {
            priceTextView.text = it.priceString
        } ?: run {
            priceTextView.text = ""
        }

        // A triangle colour lifts the cell to elevation and Z 1, so it draws above neighbours that
        // keep default values.
        day.getColor("triangle_right")?.let {
            ViewCompat.setBackgroundTintList(
                triangleRightView,
                ColorStateList.valueOf(colors.getColor(it))
            )
            triangleRightView.visibility = View.VISIBLE
            ViewCompat.setElevation(view, 1.0f)
            ViewCompat.setTranslationZ(view, 1.0f)
        } ?: run {
            triangleRightView.visibility = View.INVISIBLE
            ViewCompat.setElevation(view, defaultElevation)
            ViewCompat.setTranslationZ(view, defaultTranslationZ)
        }
    }

    /**
     * Round-trips the raw property value through a Gson JSON tree, so a map-shaped value such as
     * one holding priceString becomes a Price. A missing key yields null, and Gson also yields
     * null for a key mapped to null.
     */
    private fun getPrice(day: SDCalendarDay): Price? {
        val value = day.properties
        return if (value.containsKey(Property.PRICE)) {
            val gson = Gson()
            gson.fromJson(gson.toJsonTree(value[Property.PRICE]), Price::class.java)
        } else {
            null
        }
    }

    /**
     * PRICE is also passed to getColor, so one name selects both the price value and the price
     * text colour.
     */
    class Property {
        companion object {
            const val PRICE = "price"
        }
    }
}
