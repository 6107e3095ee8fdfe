/*
 * Turns a choice in the voucher list's bottom sheets into an action once the sheet has closed.
 * AdapterSheetDismissListener handles a first-level drawer item: it shows the item's alert, or
 * runs the action for the fragment's selected voucher. For list actions it opens a sub sheet, or
 * runs a single sub-item at once through ItemSheetDismissListener. ItemSheetDismissListener opens
 * the chosen sub-item's value in the way the parent item's action calls for, and the touch
 * listeners at the end pass every touch through.
 */
package app.nl.galralix.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.data.events.VoucherSelectedEvent
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.models.resources.Drawer
import app.nl.galralix.services.BusProvider
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.WhatsAppService
import com.flipboard.bottomsheet.BottomSheetLayout
import com.flipboard.bottomsheet.OnSheetDismissedListener

/**
 * Runs the action of the drawer item chosen in the voucher list's sheet once the sheet is gone.
 * An item with an alert shows the alert instead; the listener removes itself, so it runs once.
 */
internal class AdapterSheetDismissListener(
    private val bottomSheet: BottomSheetLayout,
    private val drawerItem: Drawer,
    private val fragment: VoucherListFragment,
    private val activity: AppCompatActivity,
    private val context: Context
) : OnSheetDismissedListener, LocaleHelper {

    override fun onDismissed(bottomSheetLayout: BottomSheetLayout) {
        // Removed first, so the early returns below also leave no listener behind on the layout.
        bottomSheet.removeOnSheetDismissedListener(this)
        if (drawerItem.hasAlert()) {
            fragment.presentDrawerAlert(drawerItem)
            return
        }
        // Without a selected voucher nothing happens, even for actions below that don't read it,
        // such as REVIEW.
        val voucher = fragment.selectedVoucher ?: return
        val data = drawerItem.data
        when (drawerItem.action) {
            // The exception check comes first: a voucher with an exception gets the dialog even
            // when data is null.
            Drawer.DrawerItemAction.VOUCHER_DETAILS -> if (voucher.hasException()) {
                fragment.showExceptionDialog()
            } else if (data != null) {
                BusProvider.getInstance().post(VoucherSelectedEvent(voucher, data, voucher.voucherInfoLink))
            }
            // These three ignore data and leave the step to the fragment.
            Drawer.DrawerItemAction.RESERVATION_MAKE,
            Drawer.DrawerItemAction.RESERVATION_EDIT,
            Drawer.DrawerItemAction.RESERVATION_CAMPAIGN -> fragment.makeReservationIfNeeded()
            Drawer.DrawerItemAction.WEB,
            Drawer.DrawerItemAction.DIRECTIONS -> data?.let { Navigate.web(activity, it) }
            Drawer.DrawerItemAction.PHONE -> data?.let { Navigate.call(activity, it) }
            // The lambda handed to WhatsAppService places an ordinary call to the same number.
            Drawer.DrawerItemAction.WHATSAPP -> data?.let { openWhatsApp(it) }
            Drawer.DrawerItemAction.MAIL -> data?.let { mail(it, voucher.title) }
            Drawer.DrawerItemAction.SHARE -> data?.let { Navigate.shareIsCaring(activity, voucher.title, it) }
            Drawer.DrawerItemAction.PRINT -> data?.let { fragment.printVoucher(it) }
            Drawer.DrawerItemAction.DEAL_INFO -> data?.let { Navigate.goToDeal(activity, it) }
            Drawer.DrawerItemAction.REVIEW -> fragment.gotoAddReview()
            Drawer.DrawerItemAction.PAYMENT_FORM -> data?.let { fragment.gotoVoucherPaymentForm(it) }
            Drawer.DrawerItemAction.BANKRUPT -> data?.let { fragment.gotoCompanyBankrupt(it) }
            Drawer.DrawerItemAction.CLAIM_VOUCHER -> fragment.onClaimVoucherButtonClicked()
            // Two or more sub-items open a sub sheet to pick from, exactly one runs straight away,
            // and an empty or null list does nothing; e.g. one phone number is called at once,
            // while two are offered in a sub sheet.
            Drawer.DrawerItemAction.PHONE_LIST,
            Drawer.DrawerItemAction.MAIL_LIST,
            Drawer.DrawerItemAction.WEB_LIST,
            Drawer.DrawerItemAction.WHATSAPP_LIST,
            Drawer.DrawerItemAction.DIRECTIONS_LIST -> drawerItem.drawerSubItems?.let { subItems ->
                if (subItems.size > 1) {
                    fragment.showSubBottomSheet(subItems)
                } else {
                    subItems.singleOrNull()?.let {
                        // Called directly rather than added to the sheet, since the first sheet is
                        // already gone and no second one is shown.
                        ItemSheetDismissListener(bottomSheet, drawerItem, activity, it, fragment)
                            .onDismissed(bottomSheetLayout)
                    }
                }
            }
            else -> {}
        }
    }

    private fun openWhatsApp(phone: String) {
        WhatsAppService(context).openWhatsApp(phone) { Navigate.call(activity, phone) }
    }

    private fun mail(address: String, title: String?) {
        // The subject is the translated text with ":title" replaced by the voucher title, or by
        // nothing when the title is null; e.g. a text "About :title" and the title "Dinner" give
        // "About Dinner".
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            getTranslation("5436.App_subjectTitleReservationEmail").replace(":title", title ?: "")
        )
        // The chooser lets the user pick a mail app and has no title.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}

/**
 * Runs the chosen sub-item of a list action (phone, mail, web, WhatsApp, directions) once the sub
 * sheet is gone; the listener removes itself, so it runs once.
 */
internal class ItemSheetDismissListener(
    private val bottomSheet: BottomSheetLayout,
    private val drawerItem: Drawer,
    private val activity: AppCompatActivity,
    private val drawerSubItem: Drawer.DrawerSubItem,
    private val fragment: VoucherListFragment
) : OnSheetDismissedListener, LocaleHelper {

    override fun onDismissed(bottomSheetLayout: BottomSheetLayout) {
        bottomSheet.removeOnSheetDismissedListener(this)
        // A sub-item without a value does nothing.
        val value = drawerSubItem.value ?: return
        // The parent item's action, not the sub-item, picks how the value is opened; any other
        // action does nothing.
        when (drawerItem.action) {
            Drawer.DrawerItemAction.PHONE_LIST -> Navigate.call(activity, value)
            Drawer.DrawerItemAction.WEB_LIST,
            Drawer.DrawerItemAction.DIRECTIONS_LIST -> Navigate.web(activity, value)
            Drawer.DrawerItemAction.WHATSAPP_LIST ->
                WhatsAppService(activity).openWhatsApp(value) { Navigate.call(activity, value) }
            Drawer.DrawerItemAction.MAIL_LIST -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$value"))
                // The title is read from the fragment's selected voucher when this runs, not when
                // the listener was made.
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    getTranslation("5436.App_subjectTitleReservationEmail")
                        .replace(":title", fragment.selectedVoucher?.title ?: "")
                )
                activity.startActivity(Intent.createChooser(intent, null))
            }
            else -> {}
        }
    }
}

/**
 * Touch listener of the lists in the voucher screen: it never intercepts, so touches reach the
 * rows and scrolling works as usual.
 */
internal open class RecyclerTouchListener : RecyclerView.OnItemTouchListener {
    /**
     * Returning false leaves every touch to the rows and the list's own scrolling, so RecyclerView
     * never routes a gesture to onTouchEvent here.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = false

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

/**
 * Touch listener of the drawer list inside the voucher sheet; like the list's, it never
 * intercepts.
 */
internal class BottomSheetTouchListener : RecyclerTouchListener()
