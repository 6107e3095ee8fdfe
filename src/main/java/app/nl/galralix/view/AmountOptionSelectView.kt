/*
 * Stepper-style picker over a list of AmountOption values: the minus and plus icons move one
 * position through the list, and a tap elsewhere on the view opens a bottom sheet listing every
 * option. The current choice is held twice, as selectedAmountOption and as selectedIndex, and each
 * path that changes it updates both, reports the new keyInt through onAmountOptionChanged and then
 * calls refresh. Callers are expected to call setAmountOptions before setInitialAmount, so the
 * index lookup has a list to search, and to set fragmentManager before the drawer can appear.
 */
package app.nl.galralix.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.nl.galralix.R
import app.nl.galralix.extension.setColorTint
import app.nl.galralix.fragment.AmountOptionBottomSheetDialogFragment
import app.nl.galralix.interfaces.AmountOption

class AmountOptionSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Receives the keyInt of the newly chosen option; setInitialAmount does not call it.
     */
    var onAmountOptionChanged: ((Int) -> Unit)? = null
    var fragmentManager: FragmentManager? = null

    private var amountOptions = ArrayList<AmountOption>()
    var selectedAmountOption: AmountOption? = null
    private var selectedIndex = 0
    var drawerTitle: String = ""

    private lateinit var tvAmountValue: TextView
    private lateinit var tvAmountLabel: TextView
    private lateinit var ivSubtract: ImageView
    private lateinit var ivAdd: ImageView
    private var bottomSheet: AmountOptionBottomSheetDialogFragment? = null

    init {
        inflate(context, R.layout.view_availability_element, this)
        tvAmountValue = findViewById(R.id.tv_amount_value)
        tvAmountLabel = findViewById(R.id.tv_amount_label)
        ivSubtract = findViewById(R.id.iv_subtract_button)
        ivAdd = findViewById(R.id.iv_add_button)

        // Listeners are skipped in the layout editor preview, where only the inflated layout is
        // drawn.
        if(!isInEditMode) {
            ivSubtract.setOnClickListener {
                selectedAmountOption?.let {
                    // Reaching the first option stops here, and the index check below is a second
                    // guard. Example: with three options at index 1, a tap moves to index 0,
                    // reports that option's keyInt and turns the minus icon gray.
                    if (it == amountOptions.first()) return@setOnClickListener
                    if (selectedIndex > 0) {
                        selectedIndex--
                        selectedAmountOption = amountOptions[selectedIndex]
                        onAmountOptionChanged?.invoke(amountOptions[selectedIndex].keyInt)
                        refresh()
                    }
                }
            }

            ivAdd.setOnClickListener {
                selectedAmountOption?.let {
                    if (it == amountOptions.last()) return@setOnClickListener
                    if (selectedIndex < amountOptions.size - 1) {
                        selectedIndex++
                        selectedAmountOption = amountOptions[selectedIndex]
                        onAmountOptionChanged?.invoke(amountOptions[selectedIndex].keyInt)
                        refresh()
                    }
                }
            }

            setOnClickListener { openBottomDrawer() }
        }
    }

    private fun openBottomDrawer() {
        // A new sheet is built on every open and kept in bottomSheet so that configuration changes
        // can be forwarded to it.
        bottomSheet =
            AmountOptionBottomSheetDialogFragment.newInstance(drawerTitle, amountOptions)
        fragmentManager?.let {
            bottomSheet?.show(it, "AMOUNT_OPTION_BOTTOM_SHEET")
        }

        val lifecycleOwner = findViewTreeLifecycleOwner()
        // A lifecycle owner is found only once the view is attached to a tree that has one. Each
        // open registers again under the same request key, which replaces the earlier listener.
        if (lifecycleOwner != null) {
            fragmentManager?.setFragmentResultListener(
                "AmountOptionBottomSheetDialogFragment.RESULT_REQUEST_KEY",
                lifecycleOwner
            ) { _, bundle ->
                selectedIndex =
                    bundle.getInt("AmountOptionBottomSheetDialogFragment.RESULT_BUNDLE_VALUE")
                // The index from the bundle is used as is, so it must be a position in the list
                // handed to the sheet; Bundle.getInt gives 0 when the key is absent.
                selectedAmountOption = amountOptions[selectedIndex]
                onAmountOptionChanged?.invoke(amountOptions[selectedIndex].keyInt)
                refresh()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheet?.configurationChanged()
    }

    /** @param list options the user can step through or pick from the drawer. */
    fun <T : AmountOption> setAmountOptions(list: ArrayList<T>) {
        // The cast does not copy, so the caller's list object is the one kept here.
        this.amountOptions = list as ArrayList<AmountOption>
    }

    fun setInitialAmount(amountOption: AmountOption) {
        this.selectedAmountOption = amountOption

        // Matches on valueAmountString rather than on the object. With duplicates the last match
        // wins, and with no match selectedIndex keeps its previous value.
        amountOptions.forEachIndexed { index, item ->
            if (item.valueAmountString == amountOption.valueAmountString) {
                selectedIndex = index
            }
        }
        refresh()
    }

    private fun refresh() {
        selectedAmountOption?.let { selectedAmount ->
            tvAmountLabel.text = selectedAmount.valueLabelString
            tvAmountValue.text = selectedAmount.valueAmountString

            // The ends are found by comparing the selected option with == (equals). An icon at a
            // reached end turns gray; otherwise minus is red and plus is green.
            ivSubtract.setColorTint(
                if (selectedAmount == amountOptions.first()) R.color.gray_radio_button else R.color.red
            )
            ivAdd.setColorTint(
                if (selectedAmount == amountOptions.last()) R.color.gray_radio_button else R.color.green
            )
        }
    }
}
