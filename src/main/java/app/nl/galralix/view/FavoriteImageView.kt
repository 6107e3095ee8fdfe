package app.nl.galralix.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.nl.galralix.R

/**
 * Heart icon of a deal: filled when the deal is a favourite, outlined otherwise.
 */
class FavoriteImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var isFavorite = false
        private set

    init {
        setState(false)
    }

    fun setState(favorite: Boolean) {
        isFavorite = favorite
        isSelected = favorite
        setImageResource(if (favorite) R.drawable.ic_slider_favorite else R.drawable.outlined_heart)
    }
}
