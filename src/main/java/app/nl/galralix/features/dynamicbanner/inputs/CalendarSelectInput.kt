/*
 * Represents the date input of the dynamic banner. It opens a calendar bottom sheet backed by
 * dynamicBannerCalendar and titled with drawerTitle. It passes the chosen value to
 * onDidSelectValue, or a cancel to onDismiss. The caller must set dynamicBannerCalendar and
 * fragmentActivity first.
 */
package app.nl.galralix.features.dynamicbanner.inputs

import androidx.fragment.app.FragmentActivity

import app.nl.galralix.features.dynamicbanner.bottomsheet.CalendarBottomSheetDialogFragment
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerCalendarPresentable
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.view.calendar.CalendarView

import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerInputPresentable

class CalendarSelectInput(
    val calendarFlow: String?,
    var calendarAmount: Int?,
) : DynamicBannerInputPresentable, LocaleHelper {

    companion object {
        const val TAG_BOTTOM_SHEET_FRAGMENT = "CalendarBottomSheetDialogFragment"
    }

    var dynamicBannerCalendar: DynamicBannerCalendarPresentable? = null

    lateinit var fragmentActivity: FragmentActivity

    var onDidSelectValue: ((CalendarView.SelectedValue) -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    override val index: Int = 1

    override var label: String = ""

    override var isVisibleInBanner = false

    /**
     * hint and drawerTitle are translated once, at construction.
     */
    override var hint: String =
        getTranslation("20251.DynamicBanner_HotelsDateDrawerTitle")

    override var drawerTitle: String =
        getTranslation("20248.DynamicBanner_HotelsDateInputTitle")

    var calendarParams: kotlin.collections.HashMap<String, String> = kotlin.collections.HashMap()

    override fun showBottomSheet() {
        // If no calendar is set, the method returns without showing a sheet or firing a callback.
        if (dynamicBannerCalendar == null) {
            return
        }

        // The null check above is what keeps the !! on the next call from throwing.
        var dynamicBannerCalendarService = dynamicBannerCalendar
        CalendarBottomSheetDialogFragment.newInstance(
            drawerTitle,
            dynamicBannerCalendarService!!,
            object : CalendarBottomSheetDialogFragment.OnDateSelectClickListener {
                override fun onSelectedDate(value: CalendarView.SelectedValue?) {
                    // A null selection is ignored, so the callback only receives a real value.
                    value?.let {
                        onDidSelectValue?.invoke(it)
                    }
                }

                override fun onCancelled() {
                    onDismiss?.invoke()
                }
            }
        ).also {
            // This throws if fragmentActivity was never assigned.
            it.show(fragmentActivity.supportFragmentManager, TAG_BOTTOM_SHEET_FRAGMENT)
        }
    }
}
