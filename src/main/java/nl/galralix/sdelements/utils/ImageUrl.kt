/*
 * Builds an image URL from a source URL, always adding fm=webp and, when the width is known, a
 * pixel width w.
 */
package nl.galralix.sdelements.utils

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import nl.galralix.extension.toPx

object ImageUrl {
    @Composable
    fun getImageUrlWithDesiredWidth(constraintMaxWidth : Dp, src : String) : String {
        val imageUri =
            Uri.parse(src).buildUpon().appendQueryParameter("fm", "webp")

        // A width that rounds down to 0 px, such as 0 dp, adds no w parameter.
        val widthPx = constraintMaxWidth.toPx().toInt()
        if(widthPx > 0){
               imageUri.appendQueryParameter("w", widthPx.toString())
        }

        return imageUri.toString()
    }
}
