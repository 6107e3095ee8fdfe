/*
 * Lazily loads the Roboto Black typeface from the app context on first read and reuses that result
 * for all later reads.
 */
package app.nl.galralix.modules

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.nl.galralix.Application
import app.nl.galralix.R
import kotlin.LazyThreadSafetyMode

object Customfont {
    val robotoBlack: Typeface? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ResourcesCompat.getFont(Application.getAppContext(), R.font.roboto_black)
    }
}
