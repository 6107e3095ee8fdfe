/*
 * Binds a standard calendar day cell: its label, left and right halves, background, an optional
 * right triangle, an optional underline and an optional border. Each part is coloured from a named
 * slot on the day, resolved through the shared colour map. Each optional part is switched on when
 * the day names a colour for it and reset otherwise, because recycled holders keep whatever the
 * previous day set. The border step must run after the background drawable is assigned, because it
 * strokes that same drawable.
 */
package app.nl.galralix.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.extension.dpToPx

import java.util.HashMap

import nl.galralix.sdcalendar.extensions.getColor
import nl.galralix.sdcalendar.extensions.setBackgroundColor
import nl.galralix.sdcalendar.interfaces.DayViewHolderBinder
import nl.galralix.sdcalendar.models.SDCalendarColor
import nl.galralix.sdcalendar.models.SDCalendarDay

class CalendarDayViewHolder(itemView: View, private val context: Context): RecyclerView.ViewHolder(itemView), DayViewHolderBinder {

    private var view: FrameLayout = itemView.findViewById(R.id.day_view)
    var textView: TextView = itemView.findViewById(R.id.day_title_text_view)
    var backgroundView: View = itemView.findViewById(R.id.background_view)
    var leftView: View = itemView.findViewById(R.id.left_view)
    var rightView: View = itemView.findViewById(R.id.right_view)
    private var triangleRightView: AppCompatImageView = itemView.findViewById(R.id.right_triangle_view)
    var underline: View = itemView.findViewById(R.id.day_title_underline)

    override fun bind(day: SDCalendarDay, colors: HashMap<String, SDCalendarColor>) {
        textView.text = day.label
        textView.typeface = ResourcesCompat.getFont(context, R.font.roboto_black)

        val textColor = day.getColor("text")
        textView.setTextColor(colors.getColor(textColor))

        val backgroundLeftColor = day.getColor("background_left")
        leftView.setBackgroundColor(colors.getColor(backgroundLeftColor))

        val backgroundRightColor = day.getColor("background_right")
        rightView.setBackgroundColor(colors.getColor(backgroundRightColor))

        // Fetched on every bind, so the border stroke set below lands on this bind's drawable.
        val background = ContextCompat.getDrawable(context, R.drawable.calendar_default_day_background)
        val backgroundColor = day.getColor("background")
        background?.setBackgroundColor(
            colors.getColor(backgroundColor)
        )
        backgroundView.background = background

        // A triangle colour lifts the cell to elevation and Z 1 so it draws above neighbours at 0.
        day.getColor("triangle_right")?.let {triangleColor ->
            ViewCompat.setBackgroundTintList(
                triangleRightView,
                ColorStateList.valueOf(colors.getColor(triangleColor))
            )
            triangleRightView.visibility = View.VISIBLE
            ViewCompat.setElevation(view, 1.0f)
            ViewCompat.setTranslationZ(view, 1.0f)
        } ?: kotlin.run {
            triangleRightView.visibility = View.INVISIBLE
            // Resets to 0 rather than to captured layout values, unlike the price holder, which
            // restores its own defaults.
            ViewCompat.setElevation(view, 0f)
            ViewCompat.setTranslationZ(view, 0f)
        }

        // Without an underline colour the underline becomes GONE, not INVISIBLE, so it also gives
        // up its layout space.
        day.getColor("underline")?.let {underlineColor ->
            val underlineDrawable = ContextCompat.getDrawable(context, R.drawable.calender_rounded_underline)
            underlineDrawable?.setBackgroundColor(colors.getColor(underlineColor))
            underline.background = underlineDrawable
            underline.visibility = View.VISIBLE
        } ?: kotlin.run {
            underline.visibility = View.GONE
        }

        // Apply stroke color.
        day.getColor("border")?.let {borderColor ->
            val d = backgroundView.background
            // The stroke applies only when the background resource is a GradientDrawable;
            // otherwise the border colour is ignored. The 2 is passed through dpToPx because
            // setStroke takes pixels.
            if(d is GradientDrawable) {
                d.setStroke(2.dpToPx, colors.getColor(borderColor))
            }
        } ?: kotlin.run {
            val d = backgroundView.background
            if(d is GradientDrawable) {
                // Width 0 clears a border left by the previous day bound to this holder.
                d.setStroke(0, ContextCompat.getColor(context, R.color.white))
            }
        }
    }
}
