/*
 * Carries coupon codes from JSON and renders them as bitmaps: a QR code through QRGen and a bar
 * code through BarCode, each only when its data is present.
 */
package app.nl.galralix.models.resources

import android.content.res.Resources
import android.graphics.Bitmap

import app.nl.galralix.utils.BarCode

import com.google.gson.annotations.SerializedName
import com.google.zxing.EncodeHintType

import java.io.Serializable

import net.glxn.qrgen.android.QRCode

data class CouponCode(
    @SerializedName("qr_code") private val qrCode: String?,
    @SerializedName("bar_code") private val barCode: String?,
    @SerializedName("bar_code_type") private val barCodeType: String?,
    @SerializedName("copy_code") val copyCode: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("primary_label") val primaryLabel: String?,
    @SerializedName("primary_code") val primaryCode: String?,
    @SerializedName("secondary_code") val secondaryCode: String?
) : Serializable {

    /**
     * Rebuilt on every read, and null when there is no QR string.
     */
    val qrCodeBitmap: Bitmap?
        get() = qrCode?.let { QRCode.from(it).withColor(0xFF000000.toInt(), 0xFFFFFF).withHint(EncodeHintType.MARGIN, 2).bitmap() }

    /**
     * Null unless both barCode and barCodeType are set.
     */
    fun barCodeBitmap(resources: Resources): Bitmap? = barCode?.let { barCode -> barCodeType?.let { barCodeType ->
        val density = resources.displayMetrics.density
        // Width is the full screen width, and height is 105 dp converted to pixels and rounded, so
        // density 2.0 gives 210.5, truncated to 210.
        BarCode.getBitmap(
            barCode,
            barCodeType,
            resources.displayMetrics.widthPixels,
            (105 * density + 0.5f).toInt()
        )
    }
    }
}
