/*
 * Holds the inputs to RoundedCornerImage.create. Values are set only by the constructors, and
 * omitted sizes stay 0, meaning the bitmap's own size.
 */
package app.nl.galralix.utils.roundedCornerImage.model

import android.graphics.Bitmap

class BorderRadiusProperty {
    var bitmap: Bitmap? = null
        private set
    var height: Int = 0
        private set
    var width: Int = 0
        private set
    var radius: Float = 0f
        private set

    constructor(bitmap: Bitmap, radius: Float) {
        this.bitmap = bitmap
        this.radius = radius
    }

    constructor(bitmap: Bitmap, height: Int, width: Int, radius: Float) {
        this.bitmap = bitmap
        this.height = height
        this.width = width
        this.radius = radius
    }

    /**
     * With no bitmap, create returns null. The plotter uses this form as a size template.
     */
    constructor(height: Int, width: Int, radius: Float) {
        this.height = height
        this.width = width
        this.radius = radius
    }

}
