/*
 * Loads a URL with Picasso at the property's width and height and shows the result with rounded
 * corners. A Picasso Target gets the decoded bitmap and pairs it with the original size and radius
 * in a new BorderRadiusProperty. It passes that to RoundedCornerImage.create and sets the result
 * on the ImageView. A failed load leaves the view untouched, because onBitmapFailed is empty.
 */
package app.nl.galralix.utils.roundedCornerImage.imageplotter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import app.nl.galralix.R
import app.nl.galralix.utils.roundedCornerImage.RoundedCornerImage
import app.nl.galralix.utils.roundedCornerImage.model.BorderRadiusProperty

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class BorderRadiusImagePlotter {
    companion object {
        fun plot(imageView: ImageView, url: String, property: BorderRadiusProperty) {
            val target = object : Target {
                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

                    override fun onBitmapFailed(
                        e: java.lang.Exception?,
                        errorDrawable: Drawable?
                    ) {
                    }

                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        // run returns setImageBitmap's Unit for a non-null bitmap, so the elvis
                        // branch runs only when bitmap is null.
                        bitmap?.run {
                            imageView.setImageBitmap(
                                RoundedCornerImage.create(
                                    BorderRadiusProperty(
                                        this,
                                        property.height,
                                        property.width,
                                        property.radius
                                    )

                                )
                            )
                        } ?: imageView.setImageResource(R.drawable.placeholder)
                    }

                }
            // The view keeps the target reachable until the load completes.
            imageView.tag = target
            // into(target) sends the result to the callbacks above instead of straight into
            // imageView, which is why the target draws the rounded copy itself.
            Picasso.get().load(url).placeholder(R.drawable.placeholder)
                .resize(property.width, property.height)
                .into(target)
        }
    }

}
