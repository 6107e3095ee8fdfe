/*
 * Fills one Path, a rounded body plus a triangular arrow, with a single paint. Builder collects
 * the settings, which start from its defaults, and build() refuses to go on without a rect. The
 * constructor copies the settings into read-only fields. The path is rebuilt on every bounds
 * change, and draw builds it if it is still empty. Coordinates come from rect, not from the
 * drawable's bounds. setAlpha and setColorFilter change the shared paint.
 */
package nl.galralix.sdcalendar.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Speech-bubble background: a rounded rectangle inside rect with a triangular arrow on one side.
 * The arrow's base is arrowWidth wide and reaches arrowHeight out of the body; arrowPosition is
 * its offset along that side (from the left for TOP and BOTTOM, from the top for LEFT and RIGHT),
 * unless arrowCenter puts it in the middle.
 */
class SDTooltipDrawable private constructor(builder: Builder) : Drawable() {

    private val rect: RectF = builder.rect ?: RectF()
    private val arrowLocation = builder.arrowLocation
    private val bubbleType = builder.bubbleType
    /**
     * The corner radius, used for both x and y when the body is added.
     */
    private val angle = builder.angle
    private val arrowWidth = builder.arrowWidth
    private val arrowHeight = builder.arrowHeight
    private val arrowCenter = builder.arrowCenter
    private val arrowPosition = builder.arrowPosition
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = builder.bubbleColor
    }
    private val path = Path()

    /**
     * value is the integer that mapIntToValue matches.
     */
    enum class ArrowLocation(private val value: Int) {
        LEFT(0), RIGHT(1), TOP(2), BOTTOM(3);

        companion object {
            /**
             * Maps the arrowLocation attribute value; unknown values give LEFT.
             */
            fun mapIntToValue(value: Int): ArrowLocation = values().firstOrNull { it.value == value } ?: LEFT
        }
    }

    enum class BubbleType {
        COLOR
    }

    override fun onBoundsChange(bounds: android.graphics.Rect) {
        super.onBoundsChange(bounds)
        buildPath()
    }

    override fun draw(canvas: Canvas) {
        // Draws can come before any bounds change, and then the path has not been built yet.
        if (path.isEmpty) buildPath()
        when (bubbleType) {
            BubbleType.COLOR -> canvas.drawPath(path, paint)
        }
    }

    private fun buildPath() {
        path.reset()
        // The body is the rect less the arrow's height on the arrow side.
        val body = RectF(rect)
        // With a 200px-wide rect, arrow on LEFT and arrowHeight 25, the body runs from x = 25 to
        // 200, which leaves 25px for the arrow.
        when (arrowLocation) {
            ArrowLocation.LEFT -> body.left += arrowHeight
            ArrowLocation.RIGHT -> body.right -= arrowHeight
            ArrowLocation.TOP -> body.top += arrowHeight
            ArrowLocation.BOTTOM -> body.bottom -= arrowHeight
        }
        path.addRoundRect(body, angle, angle, Path.Direction.CW)

        val horizontal = arrowLocation == ArrowLocation.TOP || arrowLocation == ArrowLocation.BOTTOM
        val sideLength = if (horizontal) body.width() else body.height()
        val start = if (arrowCenter) (sideLength - arrowWidth) / 2 else arrowPosition
        // Keeps the arrow's base on the side. With TOP, a body 200 wide and arrowWidth 25,
        // centring gives 87.5, and arrowPosition 190 is clamped to 175. If the side is shorter
        // than arrowWidth, the upper bound becomes 0 and the arrow starts at the body's corner.
        val offset = start.coerceIn(0f, (sideLength - arrowWidth).coerceAtLeast(0f))

        // The triangle's base lies on the body edge and its tip on the matching rect edge, halfway
        // along the base.
        val arrow = Path()
        when (arrowLocation) {
            ArrowLocation.TOP -> {
                val x = body.left + offset
                arrow.moveTo(x, body.top)
                arrow.lineTo(x + arrowWidth / 2, rect.top)
                arrow.lineTo(x + arrowWidth, body.top)
            }
            ArrowLocation.BOTTOM -> {
                val x = body.left + offset
                arrow.moveTo(x, body.bottom)
                arrow.lineTo(x + arrowWidth / 2, rect.bottom)
                arrow.lineTo(x + arrowWidth, body.bottom)
            }
            ArrowLocation.LEFT -> {
                val y = body.top + offset
                arrow.moveTo(body.left, y)
                arrow.lineTo(rect.left, y + arrowWidth / 2)
                arrow.lineTo(body.left, y + arrowWidth)
            }
            ArrowLocation.RIGHT -> {
                val y = body.top + offset
                arrow.moveTo(body.right, y)
                arrow.lineTo(rect.right, y + arrowWidth / 2)
                arrow.lineTo(body.right, y + arrowWidth)
            }
        }
        arrow.close()
        // The arrow overlaps the body only along the shared edge, so filling both gives one shape.
        path.addPath(arrow)
    }

    /**
     * The intrinsic size is rect's size, truncated to whole pixels.
     */
    override fun getIntrinsicWidth(): Int = rect.width().toInt()

    override fun getIntrinsicHeight(): Int = rect.height().toInt()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * The corners and the area beside the arrow stay uncovered, so the drawable is never opaque.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Each setter returns the builder for chaining, and unset values keep the defaults below.
     */
    class Builder {
        internal var rect: RectF? = null
        internal var arrowWidth = DEFAULT_ARROW_WITH
        internal var angle = DEFAULT_ANGLE
        internal var arrowHeight = DEFAULT_ARROW_HEIGHT
        internal var arrowPosition = DEFAULT_ARROW_POSITION
        internal var bubbleColor = DEFAULT_BUBBLE_COLOR
        internal var bubbleType = BubbleType.COLOR
        internal var arrowLocation = ArrowLocation.LEFT
        internal var arrowCenter = false

        fun rect(rect: RectF) = apply { this.rect = rect }
        fun arrowWidth(arrowWidth: Float) = apply { this.arrowWidth = arrowWidth }
        fun angle(angle: Float) = apply { this.angle = angle }
        fun arrowHeight(arrowHeight: Float) = apply { this.arrowHeight = arrowHeight }
        fun arrowPosition(arrowPosition: Float) = apply { this.arrowPosition = arrowPosition }
        fun bubbleColor(bubbleColor: Int) = apply { this.bubbleColor = bubbleColor }
        fun bubbleType(bubbleType: BubbleType) = apply { this.bubbleType = bubbleType }
        fun arrowLocation(arrowLocation: ArrowLocation) = apply { this.arrowLocation = arrowLocation }
        fun arrowCenter(arrowCenter: Boolean) = apply { this.arrowCenter = arrowCenter }

        fun build(): SDTooltipDrawable {
            // Throws IllegalArgumentException with this message when rect() was never called.
            requireNotNull(rect) { "SDTooltipDrawable needs a rect" }
            return SDTooltipDrawable(this)
        }

        companion object {
            /**
             * Used unscaled, in the same units as rect.
             */
            const val DEFAULT_ARROW_WITH = 25f
            const val DEFAULT_ARROW_HEIGHT = 25f
            const val DEFAULT_ANGLE = 20f
            const val DEFAULT_ARROW_POSITION = 50f
            const val DEFAULT_BUBBLE_COLOR = Color.WHITE
        }
    }
}
