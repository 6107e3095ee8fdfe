/*
 * Shows one coupon: either a single blocking message or one row per voucher code in a
 * RecyclerView, plus an optional transferred-info label. State comes from the fragment arguments
 * on first creation or from saved state after recreation; newInstance and onSaveInstanceState
 * write the same keys that onCreate reads before onCreateView uses the fields. Taps from the
 * adapter come back through handleAction, which either copies a code and shows a confirmation
 * dialog, or prints the voucher or opens reservations, depending on which block is active.
 */
package app.nl.galralix.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.databinding.FragmentVoucherItemBinding
import app.nl.galralix.features.voucher.VoucherInfoAdapter
import app.nl.galralix.features.voucher.VoucherInfoAdapterAction
import app.nl.galralix.features.voucher.VoucherInfoType
import app.nl.galralix.models.resources.Coupon
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.SpacingItemDecorator
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.localehandler.LocaleHandler

/**
 * Also acts as a touch listener, but onTouch never consumes events.
 */
class VoucherItemFragment: SDBaseFragment(), View.OnTouchListener {

    /**
     * These fields keep their defaults when neither saved state nor arguments are present.
     */
    private var coupon: Coupon? = null
    private var isBlockedOnMobile: Boolean = false
    private var printLink: String? = null
    private var voucherInfoLink: String? = null
    private var memberVoucherDetailLink: String? = null

    /**
     * Assigned in onCreateView, so configureTransferredInfo and the view setup can only run after
     * inflation.
     */
    private lateinit var binding: FragmentVoucherItemBinding

    companion object {
        private const val IS_BLOCKED_ON_MOBILE = "VoucherItemFragment.IS_BLOCKED_ON_MOBILE"
        private const val PRINT_VOUCHER_LINK = "VoucherItemFragment.PRINT_VOUCHER_LINK"

        /**
         * The five keys written here must match those read in onCreate and written in
         * onSaveInstanceState; two are constants and three are string literals repeated in each
         * place.
         */
        fun newInstance(
            coupon: Coupon?,
            isBlockedOnMobile: Boolean,
            voucherInfoLink: String?,
            printVoucherLink: String?,
            memberVoucherDetailLink: String?
        ): VoucherItemFragment {
            val fragment = VoucherItemFragment()
            val bundle = Bundle().apply {
                putSerializable("coupon", coupon)
                putBoolean(IS_BLOCKED_ON_MOBILE, isBlockedOnMobile)
                putString(PRINT_VOUCHER_LINK, printVoucherLink)
                putString("voucherInfoLink", voucherInfoLink)
                putString("memberVoucherDetailLink", memberVoucherDetailLink)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Saves the current field values so a recreated fragment reads them instead of the original
     * arguments; printLink is stored under the same key newInstance uses for printVoucherLink.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putSerializable("coupon", coupon)
            putBoolean(IS_BLOCKED_ON_MOBILE, isBlockedOnMobile)
            putString(PRINT_VOUCHER_LINK, printLink)
            putString("voucherInfoLink", voucherInfoLink)
            putString("memberVoucherDetailLink", memberVoucherDetailLink)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes precedence over arguments; a missing boolean key reads as false.
        val bundle = savedInstanceState ?: arguments
        bundle?.let {
            // A missing coupon entry yields null, and the view then shows no list.
            coupon = it.getSerializable("coupon") as Coupon?
            isBlockedOnMobile = it.getBoolean(IS_BLOCKED_ON_MOBILE)
            printLink = it.getString(PRINT_VOUCHER_LINK)
            voucherInfoLink = it.getString("voucherInfoLink")
            memberVoucherDetailLink = it.getString("memberVoucherDetailLink")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVoucherItemBinding.inflate(inflater, container, false)

        // With a null coupon no adapter is attached, and configureTransferredInfo leaves the label
        // as inflated.
        coupon?.also { coupon ->
            val voucherInfoAdapter = VoucherInfoAdapter()
            voucherInfoAdapter.onAction = ::handleAction

            // The order of checks sets precedence: blocked-on-mobile wins, then transferred, then
            // not reserved, and only otherwise are codes listed, each Code item carrying the
            // coupon's isRedeemed flag. A coupon that is both block-transferred and not reserved
            // shows only the transferred message.
            if (isBlockedOnMobile) {
                voucherInfoAdapter.items = listOf(getBlockMobileInfo())
            }
            else if (coupon.isBlockTransferred) {
                voucherInfoAdapter.items = listOf(getBlockTransferred())
            }
            else if (coupon.isBlockNotReserved) {
                voucherInfoAdapter.items = listOf(getBlockNotReserved())
            }
            else {
                voucherInfoAdapter.items = (coupon.codes.map { code ->
                    VoucherInfoType.Code(code, coupon.isRedeemed)
                })
            }

            binding.codesRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@VoucherItemFragment.context)
                // Converts 16 dp to pixels; at density 2.0 the spacing is 32 px.
                addItemDecoration(SpacingItemDecorator((this@VoucherItemFragment.resources.displayMetrics.density * 16).toInt()))
                adapter = voucherInfoAdapter
            }
        }
        configureTransferredInfo()
        return binding.root
    }

    private fun getBlockMobileInfo(): VoucherInfoType {
        return VoucherInfoType.Message(
            icon = R.drawable.ic_local_offer_grey_48dp,
            title = getTranslation("3947.App_printOnlyTitle"),
            message = getTranslation("5238.App_printVoucherMessage"),
            button = getTranslation("5070.App_printVoucherButton")
        )
    }


    /**
     * Passes no button text, and infoMessageButtonTapped has no branch for this case either.
     */
    private fun getBlockTransferred(): VoucherInfoType {
        return VoucherInfoType.Message(
            icon = R.drawable.ic_present,
            title = getTranslation("5967.App_claimedVoucherDetailsTitle"),
            message = getTranslation("5968.App_claimedVoucherDetailsMessage"),
            button = null
        )
    }

    private fun getBlockNotReserved(): VoucherInfoType {
        return VoucherInfoType.Message(
            icon = R.drawable.ic_local_offer_grey_48dp,
            title = getTranslation("5671.App_makeReservationToOpenVoucherTitle"),
            message = getTranslation("5672.App_makeReservationToOpenVoucherMessage"),
            button = getTranslation("5673.App_makeReservationToOpenVoucherButtonTitle")
        )
    }

    /**
     * Receives every adapter callback and dispatches on its type.
     */
    private fun handleAction(action: VoucherInfoAdapterAction) {
        when(action) {
            is VoucherInfoAdapterAction.OnCopyVoucherCode -> copyCode(action.code)
            is VoucherInfoAdapterAction.OnInfoMessageButtonTapped -> infoMessageButtonTapped()
        }
    }

    /**
     * When the fragment is detached, context is null and nothing is copied.
     */
    private fun copyCode(code: String) {
        context?.also { context ->
            Utils.copyToClipboard(context, code)
            showCopyConfirmation(context)
        }
    }

    /**
     * Uses the same precedence as onCreateView, so a mobile-blocked coupon prints even if it is
     * also not reserved.
     */
    private fun infoMessageButtonTapped() {
        coupon?.also { coupon ->
            if (isBlockedOnMobile) {
                printVoucher()
            } else if (coupon.isBlockNotReserved) {
                goToMakeReservation()
            }
        }
    }

    private fun goToMakeReservation() {
        voucherInfoLink ?: return
        // The last non-empty path segment of the link identifies the voucher
        val parts = voucherInfoLink!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // For a link "x/y/", split gives ["x", "y", ""], dropLastWhile removes the trailing "",
        // and the last part is "y".
        val url = parts[parts.size - 1]

        // A null activity is passed through as null by the nullable cast.
        Navigate.goToReservations(activity as AppCompatActivity?, url, true, false)
    }

    private fun printVoucher() {
        printLink?.also {
            // Runs only when both a print link and an attached activity exist, adding the
            // print-all=true query to the link.
            activity?.also { activity -> Utils.printPDF(it + "?print-all=true", activity) }
        }
    }

    private fun showCopyConfirmation(context: Context) {
        // Not cancelable, so only the OK button closes the dialog.
        val alertDialog = AlertDialog.Builder(context, R.style.AppTheme_Dialog)
            .setTitle(getTranslation("18556.App_VoucherCodeAlertTitle"))
            .setMessage(getTranslation("18557.App_VoucherCodeAlertMessage"))
            .setPositiveButton(
                LocaleHandler.getInstance().getTranslation("3921.App_dialogButtonOK")
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setCancelable(false)
            .create()
        alertDialog.show()
    }

    private fun configureTransferredInfo() {
        coupon?.also {
            if (it.isTransferred) {
                binding.transferredInfoTextView.visibility = View.VISIBLE
                binding.transferredInfoTextView.text = it.claimedText
                // claimedTextColor must be a string Color.parseColor accepts, such as "#RRGGBB",
                // or parseColor throws.
                binding.transferredInfoTextView.setTextColor(Color.parseColor(it.claimedTextColor))
            } else {
                // GONE also removes the label's space from the layout.
                binding.transferredInfoTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Returning false leaves the touch event unconsumed, so it keeps propagating.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }
}
