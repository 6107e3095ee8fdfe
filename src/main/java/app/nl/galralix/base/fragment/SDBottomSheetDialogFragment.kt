package app.nl.galralix.base.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

/**
 * A Material Design base for [BottomSheetDialogFragment].
 *
 * Allows the construction of a [BottomSheetDialogFragment] with a simple implementation of [createChildView].
 * Also allows overriding [onCreateDialog] to allow more Dialog customization.
 *
 */
@Suppress("UNUSED","UNUSED_PARAMETER")
abstract class SDBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var title: String? = null
    private var subtitle: String? = null

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once here. A null title hides the header and a null subtitle hides its view.
        title = arguments?.getString(ARG_TITLE)
        subtitle = arguments?.getString(ARG_SUBTITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = inflater.inflate(R.layout.bottom_sheet_dialog, container, false)

        val tvTitle = content.findViewById<TextView>(R.id.tvTitle)

        if (title != null) {
            tvTitle.text = title
        } else {
            // Hides the whole header group, not just the title view.
            content.findViewById<ViewGroup>(R.id.bottom_sheet_header).gone()
        }

        val tvSubtitle = content.findViewById<TextView>(R.id.tvSubtitle)
        if (subtitle != null) {
            tvSubtitle.text = subtitle
        } else {
            tvSubtitle.gone()
        }

        val ivClose = content.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            closeButtonClicked()
        }

        // This container id comes from the inputs module's R class, not the app's.
        val containerChild = content.findViewById<FrameLayout>(nl.galralix.inputs.R.id.container)
        containerChild.addView(createChildView(inflater, container))

        return content
    }

    protected open fun closeButtonClicked() {
        this.dialog?.dismiss()
    }

    /**
     * Override this method to add your own custom View as a child of this dialog.
     */
    abstract fun createChildView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // Sheets shown without a tag all share TAG, so only one untagged sheet can be open at a
        // time.
        val finalTag = tag ?: TAG

        // Skips showing if a fragment with this tag already exists, so repeated calls don't stack
        // duplicate sheets.
        if (fragmentManager.findFragmentByTag(finalTag) == null) {
            super.show(fragmentManager, finalTag)
        }
    }

    /**
     * Does nothing until the dialog exists. Call it again after changing customHeight or on
     * rotation to reapply sizes.
     */
    fun configurationChanged() {
        val dialog = dialog as? BottomSheetDialog
        dialog?.behavior?.maxHeight = getMaxHeight()
        dialog?.behavior?.peekHeight = getPeekHeight()
        // A width far larger than any screen, so the sheet is never narrowed.
        dialog?.behavior?.maxWidth = MAX_WIDTH
        // An expanded sheet that is dragged down hides directly instead of stopping at the peek
        // height.
        dialog?.behavior?.skipCollapsed = true
    }

    protected fun setIsDraggable(isDraggable: Boolean) {
        val dialog: BottomSheetDialog? = dialog as? BottomSheetDialog
        dialog?.behavior?.isDraggable = isDraggable
    }

    /**
     * Overrides both the peek height and the max height with the same value.
     */
    var customHeight: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog exists by now, so the behavior can be sized.
        configurationChanged()
    }

    /**
     * Returns the peek height of the bottom sheet.
     *
     * @return - the height for which the bottom sheet peeks
     */
    private fun getPeekHeight(): Int {
        // If the user supplied a custom height,
        return customHeight ?:
        // Otherwise, calculate our own peek height.
        (DisplayMetrics().also {
            // With no activity the metrics stay 0, giving a peek of 0. Example: 2000 px × 0.70 =
            // 1400 px.
            activity?.windowManager?.defaultDisplay?.getMetrics(it)
        }.heightPixels * PEEK_RATIO).roundToInt()
    }

    /**
     * Returns the maximum view height of the bottom sheet.
     *
     * Without a custom height, the toolbar, status bar and an extra margin
     * are kept free above the bottom sheet.
     *
     * @return - the maximum height the bottom sheet can expand
     */
    private fun getMaxHeight(): Int {
        // If the user supplied a custom height,
        return customHeight ?:
        // Otherwise, calculate our own max height.
        (DisplayMetrics().also {
            // Example: a 2000 px display gives 2000 minus the buffer.
            activity?.windowManager?.defaultDisplay?.getMetrics(it)
        }.heightPixels) - getBufferPx()
    }

    private fun getBufferPx() =
            context?.let {
                // Margin, toolbar and status bar heights combined. This is 0 when detached.
                Utils.dp2px(it, EXTRA_MARGIN) + getToolBarHeightPx() + getStatusBarHeightPx()
            } ?: 0

    protected fun getToolBarHeightPx(): Int {
        var px = 0
        context?.run {
                val tv = obtainStyledAttributes(intArrayOf(
                        R.attr.actionBarSize))
                // Yields -1 if the theme has no actionBarSize.
                px = tv.getDimensionPixelSize(0, -1)
                // The TypedArray must be read before it is recycled.
                tv.recycle()
        }
        return px
    }

    protected fun getStatusBarHeightPx(): Int =
            resources.getIdentifier("status_bar_height", "dimen", "android").let {
                if (it > 0) resources.getDimensionPixelSize(it) else 0
            }

    companion object {
        const val ARG_TITLE = "SDBottomSheetDialogFragment.TITLE"
        const val ARG_SUBTITLE = "SDBottomSheetDialogFragment.SUBTITLE"
        const val TAG = "SDBottomSheetDialogFragment.TAG"

        /**
         * In dp, converted with Utils.dp2px.
         */
        private const val EXTRA_MARGIN = 16
        private const val MAX_WIDTH = 99999

        // Percentage of screen height shown when the bottom sheet is in a
        // collapsed state.
        private const val PEEK_RATIO = 0.70
    }
}
