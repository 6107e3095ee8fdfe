/*
 * Builds Picasso requests that load remote images into views. Each URL gets a webp format
 * parameter and, when known, a pixel width, so the server can send a fitting size.
 * loadResizedImage scales the width by screen density and greys out items that are not for sale.
 * loadImage waits until the view can be measured, and loadDealImageWithAttacher refreshes a zoom
 * attacher once the image arrives.
 */
package app.nl.galralix.utils.imageLoader

import android.net.Uri
import android.widget.ImageView
import app.nl.galralix.R
import app.nl.galralix.view.CircleTransform
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import jp.wasabeef.picasso.transformations.GrayscaleTransformation
import uk.co.senab.photoview.PhotoViewAttacher

object ImageLoader {

    private val DEAL_PLACEHOLDER = R.drawable.placeholder

    fun loadResizedImage(url: String, into: ImageView, width: Int, fit: Boolean, isForSale: Boolean) {
        // At a scaledDensity of 3, a width of 600 becomes 600 / 3 * 2 = 400 before it goes into
        // the URL.
        val scaledWidth = calculateScaledWidth(width, into)

        val scaledImageUrl = addWidthToURL(url, scaledWidth)

        val request = Picasso.get().load(scaledImageUrl)
        if (fit) {
            request.fit()
        }

        if (!isForSale) {
            request.transform(GrayscaleTransformation())
        }

        request.placeholder(DEAL_PLACEHOLDER)

        request.into(into)
    }

    /**
     * This reads into.width at call time. Before layout the width is 0, and then the URL gets no w
     * parameter.
     */
    fun loadResizedImage(url: String, into: ImageView, fit: Boolean, isForSale: Boolean) {
        loadResizedImage(url, into, into.width, fit, isForSale)
    }

    fun loadImage(url: String, into: ImageView, placeholder: Int?, shouldFit: Boolean, isRound: Boolean) {
        loadImage(url, into, placeholder, shouldFit, isRound, null, true)
    }

    fun loadImage(url: String,
                  into: ImageView,
                  placeholder: Int?,
                  shouldFit: Boolean,
                  isRound: Boolean,
                  drawableOnError: Int?,
                  useActualWidth: Boolean = true) {

        // Posting runs the block later on the view's UI queue, so into.width is read then rather
        // than at call time.
        into.post {
            val imageUrl = if (useActualWidth) addWidthToURL(url, into.width) else url
            val request = Picasso.get().load(imageUrl)

            placeholder?.let {
                request.placeholder(it)
            }

            if (shouldFit) {
                request.fit()
            }

            if (isRound) {
                request.transform(CircleTransform())
            }

            drawableOnError?.let {
                request.error(drawableOnError)
            }

            request.into(into)
        }
    }

    fun loadDealImageWithAttacher(url: String, into: ImageView, attacher: PhotoViewAttacher, width: Int, height: Int) {
        // The w parameter asks for that width, and resize with centerInside then fits the result
        // within width by height while keeping its aspect ratio.
        val startUrl = addWidthToURL(url, width)
        Picasso.get()
            .load(startUrl)
            .resize(width, height)
            .centerInside()
            .into(into, object : Callback {
                override fun onSuccess() {
                    attacher.update()
                }

                override fun onError(e: Exception) {
                }
            })
    }

    fun loadImage(url: String, into: Target) {
        Picasso.get().load(url).into(into)
    }

    /**
     * Existing query parameters stay. For example, img.jpg with a width of 300 becomes
     * img.jpg?fm=webp&w=300.
     */
    private fun addWidthToURL(url: String, width: Int): String {
        val builder = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("fm", "webp")
        if (width > 0) {
            builder.appendQueryParameter("w", width.toString())
        }
        return builder.toString()
    }

    private fun calculateScaledWidth(width: Int, view: ImageView): Int {
        val d = view.context.resources.displayMetrics.scaledDensity

        return if (d > 2) (width / d * 2).toInt()
        else width
    }

}
