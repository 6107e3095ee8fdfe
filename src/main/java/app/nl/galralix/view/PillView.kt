/*
 * Text view styled as a rounded, clickable pill whose colours and label come from a
 * PillPresentable item. The init block sets font, size, padding and margins once. setPill then
 * applies the label, the text colour and a state-based background built by
 * generateBackgroundDrawable, and it can be called again to restyle the same view.
 */
package app.nl.galralix.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.nl.galralix.R
import app.nl.galralix.interfaces.PillPresentable
import app.nl.galralix.utils.Utils

class PillView<T : PillPresentable> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        // Both spacings are read as pixels. The half spacing serves as horizontal padding, icon
        // gap, and top and end margin.
        val smallPadding = resources.getDimension(R.dimen.default_spacing_0_25x).toInt()
        val bigPadding = resources.getDimension(R.dimen.default_spacing_0_5x).toInt()

        isClickable = true

        typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.default_font_body))
        gravity = Gravity.CENTER
        setPadding(bigPadding, smallPadding, bigPadding, smallPadding)
        compoundDrawablePadding = bigPadding

        // Top and end margins of half spacing keep neighbouring pills apart when they wrap into
        // rows.
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(0, bigPadding, bigPadding, 0)
        }

    }

    fun setPill(pill: T) {
        background = generateBackgroundDrawable(pill)

        // Color.parseColor throws IllegalArgumentException for a malformed colour string, so the
        // hex values must be valid, such as "#FF0000".
        setTextColor(Color.parseColor(pill.textColorResponse.hex))
        text = pill.label
    }

    private fun generateBackgroundDrawable(pill: T): Drawable {
        val backgroundRadius: Float = resources.getDimension(R.dimen.corner_radius_2)
        // Draw normal shape
        val shapeDrawablePressed = GradientDrawable()
        // This shape is the wildcard fallback, shown whenever the view is not pressed: it has the
        // fill colour only and no border.
        shapeDrawablePressed.cornerRadius = backgroundRadius
        shapeDrawablePressed.setColor(Color.parseColor(pill.backgroundColorResponse.hex))
        // Draw pressed shape
        val shapeDrawableNormal = GradientDrawable()
        shapeDrawableNormal.cornerRadius = backgroundRadius

        // The pressed shape has the same fill and only looks different when a highlighted border
        // hex is present.
        shapeDrawableNormal.setColor(Color.parseColor(pill.backgroundColorResponse.hex))
        pill.highlightedBorderColorResponse?.let {
            it.hex?.let { hexColor ->
                val color: Int = Color.parseColor(hexColor)
                // The border is 2 dp converted to pixels.
                shapeDrawableNormal.setStroke(
                    Utils.dp2px(context, 2),
                    color
                )
            }
        }
        // Generate drawable
        val drawable = StateListDrawable()
        // StateListDrawable picks the first entry that matches, so the pressed entry must come
        // before the wildcard, which matches every state.
        drawable.addState(intArrayOf(android.R.attr.state_pressed), shapeDrawableNormal)
        drawable.addState(StateSet.WILD_CARD, shapeDrawablePressed)

        return drawable
    }
}
