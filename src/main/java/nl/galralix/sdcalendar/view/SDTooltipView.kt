/*
 * A text view that paints a speech-bubble drawable behind its text, with an arrow aimed at an
 * anchor view supplied through setView. The constructor reads the arrow size, angle and position
 * from styled attributes. Padding is widened on the arrow side during construction and on every
 * measure pass, so the text clears the arrow. After each size change or layout, setUp rebuilds a
 * one-layer LayerDrawable whose arrow side comes from getBubbleGravity and whose arrow offset
 * comes from the anchor's place in its parent RecyclerView, and onDraw paints that layer before
 * the text.
 */
package nl.galralix.sdcalendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import nl.galralix.sdcalendar.R
import nl.galralix.sdcalendar.extensions.getPx
import nl.galralix.sdcalendar.utils.ViewMeasurement

class SDTooltipView : AppCompatTextView {

    private var layerDrawable: LayerDrawable? = null
    private var mView: View? = null
    private var mArrowLocation: SDTooltipDrawable.ArrowLocation =
        SDTooltipDrawable.ArrowLocation.BOTTOM
    private var mArrowWidth = 0f
    private var mArrowHeight = 0f
    private var mAngle = 0f
    private var mArrowPosition = 0f
    private var bubbleColor = 0
    private var mArrowCenter = false

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // With no attributes, arrow width, height, angle and position keep their 0 field values,
        // not the builder defaults.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.BubbleView)
            mArrowWidth = array.getDimension(
                R.styleable.BubbleView_arrowWidth,
                SDTooltipDrawable.Builder.DEFAULT_ARROW_WITH
            )
            mArrowHeight = array.getDimension(
                R.styleable.BubbleView_arrowHeight,
                SDTooltipDrawable.Builder.DEFAULT_ARROW_HEIGHT
            )
            mAngle = array.getDimension(R.styleable.BubbleView_angle, SDTooltipDrawable.Builder.DEFAULT_ANGLE)
            mArrowPosition = array.getDimension(
                R.styleable.BubbleView_arrowPosition,
                SDTooltipDrawable.Builder.DEFAULT_ARROW_POSITION
            )
            bubbleColor =
                array.getColor(R.styleable.BubbleView_bubbleColor, SDTooltipDrawable.Builder.DEFAULT_BUBBLE_COLOR)

            // The stored integer is turned into an ArrowLocation by mapIntToValue, with 0 as the
            // fallback.
            val mLoc = array.getInt(
                R.styleable.BubbleView_arrowLocation,
                0
            )
            mArrowLocation = SDTooltipDrawable.ArrowLocation.mapIntToValue(mLoc)

            mArrowLocation = getBubbleGravity()

            mArrowCenter = array.getBoolean(R.styleable.BubbleView_arrowCenter, false)
            array.recycle()
        }

        setUpPadding()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setUpPadding()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero width or height is skipped, so no bubble is built for an empty rectangle.
        if (w > 0 && h > 0) {
            setUp(w, h)
        }
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)
        // Rebuilds after every layout because the anchor may have moved, which changes the arrow
        // side and offset.
        setUp()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            // The bubble is painted first, so the text drawn by super.onDraw lands on top of it.
            layerDrawable?.draw(it)
        }
        super.onDraw(canvas)
    }

    fun setView(view: View) {
        this.mView = view
    }

    private fun setUp(width: Int, height: Int) {
        setUp(0, width, 0, height)
    }

    private fun setUp() {
        setUp(width, height)
    }

    /**
     * The bubble rectangle is inset by getPx(2) on every side, so a 300 by 100 view gives a
     * rectangle from getPx(2) up to 300 - getPx(2) across and 100 - getPx(2) down.
     */
    private fun setUp(left: Int, right: Int, top: Int, bottom: Int) {
        val strokeOffset = 2
        val rect = RectF(
            getPx(strokeOffset).toFloat(),
            getPx(strokeOffset).toFloat(),
            right.toFloat() - getPx(strokeOffset),
            bottom.toFloat() - getPx(strokeOffset)
        )
        val bubbleDrawable =
            SDTooltipDrawable.Builder()
                .rect(rect)
                .bubbleType(SDTooltipDrawable.BubbleType.COLOR)
                .arrowLocation(getBubbleGravity())
                .angle(mAngle)
                .arrowHeight(mArrowHeight)
                .arrowWidth(mArrowWidth)
                .bubbleColor(Color.WHITE)
                .arrowPosition(calculateArrowTooltipPosition())
                .arrowCenter(false)
                .build()
        layerDrawable = LayerDrawable(arrayOf(bubbleDrawable))
    }

    private fun setUpPadding() {
        // paddingRight is the base for all four sides. getBubbleGravity only returns TOP or
        // BOTTOM, so the right padding is never enlarged, and repeated calls keep the same base.
        // For example, a base of 16 with an arrow height of 10 and BOTTOM gives a bottom padding
        // of 26.
        val padding = paddingRight
        var leftPadding = padding
        var rightPadding = padding
        var topPadding = padding
        var bottomPadding = padding
        val gravity = getBubbleGravity()
        when (gravity) {
            SDTooltipDrawable.ArrowLocation.RIGHT -> rightPadding = (padding + mArrowWidth.toInt())
            SDTooltipDrawable.ArrowLocation.LEFT -> leftPadding = (padding + mArrowWidth.toInt())
            SDTooltipDrawable.ArrowLocation.TOP -> topPadding = (padding + mArrowHeight.toInt())
            SDTooltipDrawable.ArrowLocation.BOTTOM -> bottomPadding = (padding + mArrowHeight.toInt())
            else -> {}
        }

        setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
    }

    fun getBubbleGravity(): SDTooltipDrawable.ArrowLocation {
        // With no anchor set, the arrow defaults to the bottom.
        val mView = mView ?: return SDTooltipDrawable.ArrowLocation.BOTTOM
        val parentLocation = IntArray(2)

        // Window coordinates are used, so the threshold below is measured from the top of the
        // window. For example, a bar height of 200 and an anchor height of 48 give 248, so an
        // anchor at y 150 gets TOP.
        mView.getLocationInWindow(parentLocation)
        val yPosition = parentLocation[1]

        // Anchors too close to the top of the window get the arrow on top, so the tooltip sits below them
        val arrowLocation: SDTooltipDrawable.ArrowLocation = if (yPosition < ViewMeasurement.calculateStatusBarToolbarHeight(context) + mView.measuredHeight) {
            SDTooltipDrawable.ArrowLocation.TOP
        } else {
            SDTooltipDrawable.ArrowLocation.BOTTOM
        }

        return arrowLocation
    }

    /**
     * Returns the arrow's horizontal offset inside the bubble, with mArrowWidth / 2 subtracted so
     * the value is where the arrow starts. With measuredWidth 200 and an arrow width of 20, the
     * centred case gives 100 - 10 = 90.
     */
    private fun calculateArrowTooltipPosition(): Float {
        val mView: View? = this.mView
        val tooltipRect = Rect()
        getGlobalVisibleRect(tooltipRect)

        val tooltipWidth = measuredWidth / 2
        val buttonRect = Rect()
        mView?.getGlobalVisibleRect(buttonRect)

        val recyclerView = mView?.parent as RecyclerView
        val recyclerViewWidth = recyclerView.width
        val recyclerViewLocation = IntArray(2)
        recyclerView.getLocationOnScreen(recyclerViewLocation)
        val mViewLocation = IntArray(2)
        mView!!.getLocationOnScreen(mViewLocation)

        // The anchor's x offset inside its parent list, in screen coordinates.
        val tooltipX = mViewLocation[0] - recyclerViewLocation[0]

        return when {
            // When the anchor starts at the list's left edge, the arrow sits under the anchor's
            // centre. A 40-wide anchor gives 20 - 10 = 10.
            tooltipX - tooltipWidth < 0L && tooltipX == 0 -> (mView.width / 2).toFloat() - mArrowWidth / 2
            // When the bubble would pass the list's right edge, the arrow is placed half an anchor
            // width in from the bubble's right side. With a width of 200 and a 40-wide anchor,
            // that is 180 - 10 = 170.
            tooltipX + tooltipWidth > recyclerViewWidth -> (measuredWidth - mView.width / 2).toFloat() - mArrowWidth / 2
            else -> tooltipWidth.toFloat() - mArrowWidth / 2
        }
    }
}
