/*
 * Shows one category of a member's vouchers (active, tentative or redeemed) as a list, with an
 * empty-state message and an optional promo banner, and opens a bottom sheet of drawer actions for
 * a tapped voucher. The list and category come from the arguments built by newInstance, or from
 * saved state, in onCreate. onCreateView wires the adapter and onResume fills it, finishing the
 * host activity when no list exists. Tapping a voucher stores it in selectedVoucher and fills the
 * host's bottom sheet with its drawers; tapping a drawer or sub-drawer item dismisses the sheet
 * and hands the action to a dismiss listener. Other screens are reached through Navigate or
 * through events posted on BusProvider, and the banner data sits in a companion field shared by
 * every instance.
 */
package app.nl.galralix.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.VoucherActivity
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.adapters.SDDrawerAdapter
import app.nl.galralix.data.adapters.SubDrawerRecyclerViewAdapterSD
import app.nl.galralix.data.adapters.VouchersRecyclerAdapterSD
import app.nl.galralix.data.events.ClaimVoucherEvent
import app.nl.galralix.data.events.CompanyBankruptEvent
import app.nl.galralix.data.events.ReloadDataEvent
import app.nl.galralix.data.events.ReviewAddSelectedEvent
import app.nl.galralix.data.events.VoucherPaymentEvent
import app.nl.galralix.databinding.FragmentVoucherlistBinding
import app.nl.galralix.listener.DrawerItemOnClickListener
import app.nl.galralix.listener.VoucherItemOnClickListener
import app.nl.galralix.models.resources.Drawer
import app.nl.galralix.models.resources.MemberVoucherResource
import app.nl.galralix.models.resources.OldBoughtResource
import app.nl.galralix.models.resources.VoucherAbstractResource
import app.nl.galralix.services.BusProvider
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.constant.Constants
import app.nl.galralix.utils.imageLoader.ImageLoader
import app.nl.galralix.view.SDBottomSheetLayout
import java.io.Serializable

/**
 * Implements both click interfaces so the voucher list adapter (onVoucherItemClicked) and the
 * sub-drawer adapter (onItemClick(Int)) can call back into this fragment.
 */
class VoucherListFragment : SDBaseFragment(), VoucherItemOnClickListener, DrawerItemOnClickListener {
    private var loadingDialog: Dialog? = null
    /**
     * Cached in onCreate and cleared in onDestroy; most methods below return early when it is
     * null.
     */
    private var activity: AppCompatActivity? = null
    private var onVoucherSelectListener: OnVoucherSelectListener? = null
    private lateinit var binding: FragmentVoucherlistBinding

    /**
     * Points at the RecyclerView inside whatever sheet view showBottomSheet last inflated, so it
     * is replaced on every voucher tap.
     */
    private var voucherListView: RecyclerView? = null
    /**
     * Borrowed from the host VoucherActivity's binding rather than owned here; it is null only
     * while activity is null.
     */
    private var bottomSheet: SDBottomSheetLayout? = null
    private var drawerAdapter: SDDrawerAdapter? = null
    private var subDrawerRecyclerViewAdapter: SubDrawerRecyclerViewAdapterSD? = null

    /**
     * Null means no list was passed or saved, which makes showVouchersRecyclerView finish the host
     * activity.
     */
    private var vouchers: ArrayList<VoucherAbstractResource>? = null

    /**
     * Chooses the empty-state text, which banner flag applies, and whether the adapter runs in
     * tentative mode.
     */
    private var voucherType: VoucherType? = null

    // The selected voucher from the voucher list.
    var selectedVoucher: VoucherAbstractResource? = null
    /**
     * Last drawer item tapped in the main sheet; the sub-drawer handler needs it to still be set.
     */
    private var drawerItem: Drawer? = null
    private var recyclerViewAdapter: VouchersRecyclerAdapterSD? = null

    interface OnVoucherSelectListener : Serializable {
        /**
         * New deal is selected.
         * @param voucher Selected deal.
         * @param sharedView The clicked view in deal intent.
         */
        fun onVoucherSelected(voucher: OldBoughtResource, sharedView: View?)
    }

    interface OnFinishedLoading {
        fun finished()
    }

    /**
     * Values are stored in the Bundle through putSerializable and read back with a cast in
     * onCreate.
     */
    enum class VoucherType {
        ACTIVE, TENTATIVE, REDEEMED
    }

    /**
     * Saved state wins over arguments, so after recreation the list last saved (possibly replaced
     * by updateVouchers) is used instead of the list given to newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null || arguments != null) {
            val args = savedInstanceState ?: arguments
            if (args != null) {
                val vouchersObject = args.getSerializable(KEY_VOUCHERS)
                // The type check only rejects a missing or non-list value; the element type is not
                // checked, so the cast is unchecked.
                if (vouchersObject is ArrayList<*>) {
                    vouchers = (vouchersObject as ArrayList<VoucherAbstractResource>)
                }
                // A missing key yields null, which later leaves the empty-state text unset and
                // skips the banner.
                voucherType = args.getSerializable(KEY_VOUCHER_TYPE) as VoucherType?
            }
        }
        // cast the Fragment's host activity as AppCompatActivity
        activity = getActivity() as AppCompatActivity?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVoucherlistBinding.inflate(inflater, container, false)
        // Must follow inflation because initializeAdapter reads binding.voucherRecyclerView.
        initializeAdapter()
        bottomSheet = (activity as VoucherActivity?)?.binding?.bottomsheet

        // gift Card Title
        binding.giftCardTitleTextView.setText(getTranslation("3708.App_voucherGiftTitle"))

        // ACTIVE and TENTATIVE share one empty-state message; only REDEEMED uses its own.
        when (voucherType) {
            VoucherType.ACTIVE, VoucherType.TENTATIVE -> {
                binding.noVoucherDescriptionTextView.setText(getTranslation("3713.App_vouchersNoActiveVouchersMessage"))
                binding.buyVouchersButton.setText(getTranslation("3710.App_vouchersBuyVoucher"))
                setBannerView()
            }

            VoucherType.REDEEMED -> {
                binding.noVoucherDescriptionTextView.setText(getTranslation("3714.App_vouchersNoRedeemedVouchersMessage"))
                binding.buyVouchersButton.setText(getTranslation("3710.App_vouchersBuyVoucher"))
                setBannerView()
            }

            else -> {}
        }
        return binding.root
    }

    /**
     * Uses only the first banner item. When resources are missing or the list is empty it returns
     * before touching visibility, so promoContainer keeps its layout default.
     */
    private fun setBannerView() {
        val res = voucherResources ?: return
        val bannerItems = res.bannerItem ?: return
        if (bannerItems.isEmpty()) {
            return
        }
        val bannerItem = bannerItems.first()
        val showBanner = when (voucherType) {
            VoucherType.ACTIVE -> bannerItem.show_in_active
            VoucherType.TENTATIVE -> bannerItem.show_in_tentative
            VoucherType.REDEEMED -> bannerItem.show_in_redeemed
            else -> false
        }
        // Hidden first so a false flag for this category leaves the banner hidden.
        binding.promoContainer.visibility = View.GONE
        if (showBanner) {
            binding.promoContainer.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the indicator's space in the layout.
            binding.bannerIndicatorImageView.visibility =
                if (bannerItem.show_indicator) View.VISIBLE else View.INVISIBLE
            binding.giftCardPromoTextView.text = bannerItem.text
            // Color.parseColor throws on text it cannot parse. Blank values are skipped, and
            // getColorCode adds a missing "#" to the text color before parsing.
            if (bannerItem.textColor.isNotBlank()) {
                binding.giftCardPromoTextView.setTextColor(Color.parseColor(getColorCode(bannerItem.textColor)))
            }
            ImageLoader.loadImage(
                bannerItem.imageURL,
                binding.giftBoxPromoImageView,
                R.drawable.placeholder,
                false,
                false
            )
            if (bannerItem.indicator_color.isNotBlank()) {
                binding.bannerIndicatorImageView.setColorFilter(
                    Color.parseColor(
                        getColorCode(bannerItem.indicator_color)
                    )
                )
            }

            // The click hands the whole banner item to Navigate, which decides the in-app
            // destination.
            binding.promoButton.setOnClickListener {
                Navigate.bannerInternalDeepLink(activity, bannerItem)
            }
        }
    }

    /**
     * Prefixes a missing "#", e.g. "FF0000" becomes "#FF0000" while "#00FF00" is returned
     * unchanged.
     */
    private fun getColorCode(rawValue: String): String {
        var colorCode = rawValue
        if (!rawValue.startsWith("#")) {
            colorCode = String.format("%s%s", "#", rawValue)
        }
        return colorCode
    }

    /**
     * Does nothing before onCreateView has built the adapter or when given null. Example: an empty
     * list shows NoVoucherContainer and hides the RecyclerView.
     */
    fun updateVouchers(vouchers: ArrayList<VoucherAbstractResource>?) {
        val adapter = recyclerViewAdapter ?: return
        if (vouchers != null) {
            this.vouchers = vouchers
            adapter.setContent(vouchers)
            binding.NoVoucherContainer.visibility = if (vouchers.isEmpty()) View.VISIBLE else View.GONE
            binding.voucherRecyclerView.visibility = if (vouchers.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Runs on every resume, so the adapter is refilled from the current list each time the
     * fragment returns to the foreground.
     */
    private fun showVouchersRecyclerView() {
        val vouchers = this.vouchers
        if (vouchers != null) {
            binding.NoVoucherContainer.visibility = if (vouchers.isEmpty()) View.VISIBLE else View.GONE
            binding.voucherRecyclerView.visibility = if (vouchers.isEmpty()) View.GONE else View.VISIBLE
            if (recyclerViewAdapter != null) {
                recyclerViewAdapter!!.setContent(vouchers)
            }
        } else {
            // No list means there is nothing to show, so the whole host screen closes instead.
            activity?.finish()
            return
        }
        // Reached only with a non-null list, so a pending deep link is matched against loaded
        // vouchers.
        openBottomDrawerIfNeeded()
    }

    /**
     * The stored unique is cleared before matching, so a deep link is consumed once even when no
     * voucher matches or the value is blank.
     */
    private fun openBottomDrawerIfNeeded() {
        val vouchers = this.vouchers ?: return
        val voucherUniqueId = Application.getString("deeplink_voucher_unique") ?: return
        Application.clear("deeplink_voucher_unique")

        if (voucherUniqueId.isBlank()) return

        for (voucherResource in vouchers) {
            // open the first one with match
            if (voucherResource.dealUnique == voucherUniqueId) {
                showBottomSheet(voucherResource)
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs before the title is set, so a null list finishes the activity and the isFinishing
        // check below then skips the title.
        showVouchersRecyclerView()

        val activity = activity ?: return
        if (!activity.isFinishing) {
            activity.setTitle(getTranslation("3914.App_myVouchersTitle"))
        }

        hideLoadingDialog()

        // Click listeners are reattached on each resume; setting them replaces the previous ones.
        binding.buyVouchersButton.setOnClickListener { onBuyButtonClicked() }

        binding.claimButtonContainer.setOnClickListener { onClaimVoucherButtonClicked() }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity = null
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard through the activity so it does not stay open after leaving the
        // screen.
        KeyboardUtil.hideKeyboard(activity)
    }

    private fun onBuyButtonClicked() {
        Navigate.goToDeals()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the current list and type under the same keys onCreate reads.
        outState.putSerializable(KEY_VOUCHERS, vouchers)
        outState.putSerializable(KEY_VOUCHER_TYPE, voucherType)
        super.onSaveInstanceState(outState)
    }

    /**
     * Ignores taps whose position has no item in the adapter.
     */
    override fun onVoucherItemClicked(v: View, position: Int) {
        val vouchersRecyclerAdapter = recyclerViewAdapter ?: return
        val voucherAbstractResource = vouchersRecyclerAdapter.getItem(position) ?: return

        showBottomSheet(voucherAbstractResource)
    }

    /**
     * Handles taps in the sub-drawer sheet. It needs drawerItem from an earlier main-sheet tap;
     * without it the tap is ignored.
     */
    override fun onItemClick(position: Int) {
        val adapter = subDrawerRecyclerViewAdapter ?: return
        val drawerSubItem = adapter.getItem(position) ?: return

        val bottomSheet = bottomSheet ?: return
        val drawerItem = drawerItem ?: return
        val act = activity ?: return

        // The sheet is dismissed first and the listener added afterwards; the listener receives
        // the drawer item, sub-item, activity and this fragment.
        if (bottomSheet.isSheetShowing) {
            bottomSheet.dismissSheet()
        }

        bottomSheet.addOnSheetDismissedListener(
            ItemSheetDismissListener(
                bottomSheet,
                drawerItem,
                act,
                drawerSubItem,
                this@VoucherListFragment
            )
        )
    }

    /**
     * With a button text the positive button runs the drawer action and the negative one only
     * closes; without it a single OK button only closes.
     */
    fun presentDrawerAlert(drawerItem: Drawer?) {
        val act = activity ?: return
        drawerItem ?: return
        val drawerAlert = drawerItem.alert ?: return
        val alertDialog = AlertDialog.Builder(act, R.style.AppTheme_Dialog)
            .setTitle(drawerAlert.title)
            .setMessage(drawerAlert.message)

        if (drawerAlert.button != null) {
            alertDialog.setPositiveButton(drawerAlert.button) { dialog: DialogInterface?, which: Int ->
                handleDrawerActionAfterAlert(
                    drawerItem
                )
            }
            alertDialog.setNegativeButton(getTranslation("3922.App_dialogButtonBack"), null)
        } else {
            alertDialog.setNegativeButton(getTranslation("3921.App_dialogButtonOK"), null)
        }

        alertDialog.show()
    }

    /**
     * Returns early when there is no selected voucher or when data is null, including for
     * reservation actions that do not read data.
     */
    private fun handleDrawerActionAfterAlert(drawerItem: Drawer?) {
        val activity = activity ?: return
        drawerItem ?: return
        val voucherAbstractResource = this.selectedVoucher ?: return
        val data = drawerItem.data ?: return

        when (drawerItem.action) {
            Drawer.DrawerItemAction.PAYMENT_FORM -> {
                gotoVoucherPaymentForm(data)
            }

            // Opens reservations with three arguments, while the edit and campaign cases go
            // through makeReservationIfNeeded, which also passes false.
            Drawer.DrawerItemAction.RESERVATION_MAKE -> {
                Navigate.goToReservations(
                    activity, voucherAbstractResource.unique, true
                )
            }

            Drawer.DrawerItemAction.RESERVATION_EDIT,
            Drawer.DrawerItemAction.RESERVATION_CAMPAIGN -> {
                makeReservationIfNeeded()
            }

            else -> {}
        }
    }

    fun printVoucher(link: String) {
        val activity = activity ?: return
        Utils.printPDF(link, activity as Context)
    }

    /**
     * Sets selectedVoucher before building the sheet so later drawer handlers and alerts act on
     * this voucher.
     */
    private fun showBottomSheet(voucherAbstractResource: VoucherAbstractResource) {
        val context = context ?: return
        val bottomSheet = bottomSheet ?: return

        selectedVoucher = voucherAbstractResource

        bottomSheet.showWithSheetView(
            LayoutInflater.from(context).inflate(
                R.layout.sheet_voucher, bottomSheet, false
            )
        )

        // Looked up on the sheet after showWithSheetView has attached the newly inflated view.
        voucherListView = bottomSheet.findViewById(R.id.rv_vouchers)

        // Each call builds a new adapter whose callback forwards the tapped position to the
        // private onItemClick.
        val drawerAdapter = SDDrawerAdapter(context) { parent, view, position, id ->
            onItemClick(
                position, view, parent, id
            )
        }
        this.drawerAdapter = drawerAdapter
        val linearLayoutManager = LinearLayoutManager(context.applicationContext)

        val voucherListView = voucherListView ?: return
        voucherListView.layoutManager = linearLayoutManager
        voucherListView.itemAnimator = DefaultItemAnimator()
        voucherListView.isNestedScrollingEnabled = false
        voucherListView.addOnItemTouchListener(BottomSheetTouchListener())
        voucherListView.adapter = drawerAdapter

        // The sheet lists the drawers carried by the tapped voucher itself.
        drawerAdapter.setContent(voucherAbstractResource.drawers)

        bottomSheet.setPeekSheetTranslation(10000F)
        bottomSheet.setInterceptContentTouch(true)
        bottomSheet.setPeekOnDismiss(false)
        bottomSheet.expandSheet()
    }

    /**
     * drawerItem is stored even when null, clearing an earlier selection before the early return.
     */
    private fun onItemClick(position: Int, view: View, parent: AdapterView<*>?, id: Long) {
        val bottomSheet = bottomSheet ?: return
        val context = context ?: return
        val act = activity ?: return
        val drawerAdapter = drawerAdapter ?: return

        val drawerItem = drawerAdapter.getItem(position)
        this.drawerItem = drawerItem
        if (drawerItem == null) return

        if (bottomSheet.isSheetShowing) {
            bottomSheet.dismissSheet()
        }

        // The adapter listener gets this fragment so it can call back into methods such as
        // presentDrawerAlert or showSubBottomSheet.
        bottomSheet.addOnSheetDismissedListener(
            AdapterSheetDismissListener(
                bottomSheet, drawerItem, this, act, context
            )
        )
    }

    /**
     * Taps on the sub-items come back through onItemClick(Int) because this fragment is passed as
     * the adapter's listener.
     */
    fun showSubBottomSheet(subItems: ArrayList<Drawer.DrawerSubItem>) {
        val activity = activity ?: return
        val context = activity

        val subDrawerRecyclerViewAdapter = SubDrawerRecyclerViewAdapterSD(context, subItems, this)
        this.subDrawerRecyclerViewAdapter = subDrawerRecyclerViewAdapter

        val rootView =
            LayoutInflater.from(context).inflate(R.layout.sheet_sub_drawer, bottomSheet, false)

        val voucherListView = rootView.findViewById<RecyclerView>(R.id.rv_voucher)
        voucherListView.layoutManager = LinearLayoutManager(activity.applicationContext)
        voucherListView.itemAnimator = DefaultItemAnimator()
        voucherListView.adapter = subDrawerRecyclerViewAdapter

        // Assumes the list's layout params are margin params; the bottom margin is a share of the
        // device height set by DRAWER_TOP_PERCENTAGE.
        val params = (voucherListView.layoutParams) as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, Utils.getDeviceHeightPercentageInPx(context, Constants.DRAWER_TOP_PERCENTAGE))
        voucherListView.layoutParams = params

        // With no bottom sheet the view is built but never shown.
        bottomSheet?.let {
            it.showWithSheetView(rootView)
            it.setInterceptContentTouch(true)
            it.setPeekOnDismiss(false)
            it.expandSheet()
        }
    }

    /**
     * A null exception message becomes an empty string before translation; pressing OK posts
     * ReloadDataEvent.
     */
    fun showExceptionDialog() {
        val activity = activity ?: return
        val selectedVoucher = this.selectedVoucher ?: return
        AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
            .setTitle(getTranslation(selectedVoucher.exception.message ?: ""))
            .setMessage(getTranslation(selectedVoucher.exception.detail))
            .setPositiveButton(getTranslation("3921.App_dialogButtonOK")) { dialog: DialogInterface?, which: Int ->
                BusProvider.getInstance().post(ReloadDataEvent())
            }.show()
    }

    /**
     * Offline, the user gets an alert and no event is posted; online, the claim is handled by
     * whoever listens for ClaimVoucherEvent.
     */
    fun onClaimVoucherButtonClicked() {
        val act = activity ?: return
        val app: Application = act.application as Application
        if (!app.isNetworkAvailable) {
            Navigate.showAlertDialog(
                act,
                getTranslation("4090.App_noNetwerkConnectionTitle"),
                getTranslation("5062.App_dialogNetworkMessage")
            )
        } else {
            BusProvider.getInstance().post(ClaimVoucherEvent())
        }
    }

    fun setOnDealSelectListener(listener: OnVoucherSelectListener?) {
        onVoucherSelectListener = listener
    }

    /**
     * Tentative mode is passed to the adapter as a flag; the other two types share the default
     * mode.
     */
    private fun initializeAdapter() {
        recyclerViewAdapter = VouchersRecyclerAdapterSD(
            context, voucherType == VoucherType.TENTATIVE, this
        )

        val linearLayoutManager = LinearLayoutManager(activity?.applicationContext)

        val voucherRecyclerView = binding.voucherRecyclerView
        voucherRecyclerView.layoutManager = linearLayoutManager
        voucherRecyclerView.itemAnimator = DefaultItemAnimator()
        voucherRecyclerView.isNestedScrollingEnabled = false
        voucherRecyclerView.addOnItemTouchListener(RecyclerTouchListener())
        voucherRecyclerView.adapter = recyclerViewAdapter
    }

    /**
     * selectedVoucher may be null here, in which case the event carries null.
     */
    fun gotoAddReview() {
        BusProvider.getInstance().post(ReviewAddSelectedEvent(selectedVoucher))
    }

    fun gotoVoucherPaymentForm(link: String) {
        BusProvider.getInstance().post(VoucherPaymentEvent(link))
    }

    fun gotoCompanyBankrupt(link: String) {
        // The company name comes from the selected voucher and is null when none is selected.
        BusProvider.getInstance().post(CompanyBankruptEvent(link, selectedVoucher?.companyName))
    }

    /**
     * Dismisses any dialog still shown and always drops the reference.
     */
    private fun hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = null
    }

    fun makeReservationIfNeeded() {
        // Returns quietly without a selected voucher; otherwise opens reservations for its unique
        // with the extra false flag.
        val selectedVoucher = this.selectedVoucher ?: return
        Navigate.goToReservations(
            activity, selectedVoucher.unique, true, false
        )
    }

    companion object {
        /**
         * Static, so the last newInstance call wins for every instance. Example: three fragments
         * built with different resources all read the third. It is not saved in the Bundle, so it
         * is null once the process restarts and the banner is then skipped.
         */
        private var voucherResources: MemberVoucherResource? = null

        private const val KEY_VOUCHERS = "key_vouchers"
        private const val KEY_VOUCHER_TYPE = "key_voucherType"

        /**
         * Puts the list and type into the arguments read by onCreate; the listener and banner
         * resources are set directly instead.
         */
        fun newInstance(
            vouchers: ArrayList<VoucherAbstractResource>?,
            voucherType: VoucherType?,
            onVoucherSelectListener: OnVoucherSelectListener?,
            voucherResource: MemberVoucherResource?
        ): VoucherListFragment {
            val fragment = VoucherListFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_VOUCHERS, vouchers)
            bundle.putSerializable(KEY_VOUCHER_TYPE, voucherType)
            fragment.arguments = bundle
            fragment.setOnDealSelectListener(onVoucherSelectListener)
            voucherResources = voucherResource
            return fragment
        }
    }
}
