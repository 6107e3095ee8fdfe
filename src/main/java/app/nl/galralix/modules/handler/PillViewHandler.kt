/*
 * Fills a pill-shaped label from a Pill model. It looks up the child with id pill_label inside the
 * given view and hides it when there is no pill. Otherwise it shows the label with the pill's text
 * and, where set, its background tint, text color and tinted left icon. makeDiscountPill builds a
 * red pill from a preformatted label and sends it through the same path.
 */
package app.nl.galralix.modules.handler

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.nl.galralix.R
import app.nl.galralix.extension.color
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.setBackgoundTintList
import app.nl.galralix.extension.visible
import app.nl.galralix.models.resources.Pill
import app.nl.galralix.models.resources.PillLabel
import app.nl.galralix.utils.Utils

object PillViewHandler {
    fun setPill(context: Context?, pill: Pill?, view: AppCompatTextView) {
        // A null context leaves the view untouched, so a pill shown earlier is not hidden.
        if (context == null) return
        if (pill == null) {
            view.findViewById<AppCompatTextView>(R.id.pill_label)?.let { it.gone() }
            return
        }

        view.findViewById<AppCompatTextView>(R.id.pill_label)?.let { pillLabel ->
            pillLabel.visible()
            // An empty hex means no color was given, so the label keeps its current tint. A
            // nonempty value goes to Color.parseColor, which throws on text it cannot read.
            if (pill.backgroundColorResponse.hex != "") {
                pillLabel.setBackgoundTintList(Color.parseColor(pill.backgroundColorResponse.hex))
            }
            pillLabel.text = pill.label.label
            if (pill.label.colorResponse.hex != "") {
                pillLabel.setTextColor(Color.parseColor(pill.label.colorResponse.hex))
            }
            // The left icon is added only when the icon has a name. It is drawn from the icon's
            // resource id and tinted with the icon's hex color.
            if (pill.icon.name != "") {
                Utils.setTintedCompoundDrawableLeft(context,
                        pillLabel,
                        ContextCompat.getDrawable(context, pill.icon.resource),
                        Color.parseColor(pill.icon.color.hex))
            }
        }
    }

    /**
     * This method is used for creating a red discount pill with a text.
     * @param label this needs to be formatted. Pill will be shown with the same percentage value as you gave. Example shows the 30% pill. (-30%).
     */
    fun makeDiscountPill(context: Context?, label: String, view: AppCompatTextView) {
        context?.let {
            setPill(context, getDiscountPill(it, label), view)
        }
    }

    private fun getDiscountPill(context: Context, discount: String): Pill {
        // Arguments are positional: null first, then the label carrying the darker red text color,
        // then the lighter red.
        return Pill(
                null,
                PillLabel(
                        discount,
                        R.color.red_darker.color(context)),
                R.color.red_lighter.color(context)
        )
    }
}
