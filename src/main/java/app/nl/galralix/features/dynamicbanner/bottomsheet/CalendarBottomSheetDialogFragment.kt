/*
 * Shows a calendar in a bottom sheet and passes the picked value or a cancel to a listener. The
 * calendar model comes from the fragment arguments and is read in onCreateView before the super
 * call, while newInstance sets the listener directly. An inner listener given to CalendarView
 * forwards its events and stores the pick in selectedValue first, so the dismiss path can tell a
 * pick from a cancel.
 */
package app.nl.galralix.features.dynamicbanner.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBottomSheetDialogFragment
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerCalendarPresentable
import app.nl.galralix.view.calendar.CalendarView

class CalendarBottomSheetDialogFragment : SDBottomSheetDialogFragment() {
    var dynamicBannerCalendar: DynamicBannerCalendarPresentable? = null
    var selectedValue: CalendarView.SelectedValue? = null
    var callback: OnDateSelectClickListener? = null
    private var cancelReported = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Non-null cast: creating the fragment without this argument, rather than through
        // newInstance, throws here.
        dynamicBannerCalendar =
            arguments?.getSerializable(ARG_DYNAMIC_BANNER_CALENDAR) as DynamicBannerCalendarPresentable

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createChildView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view: View = inflater.inflate(R.layout.calendar_bottom_sheet, container, false)

        view.findViewById<CalendarView>(R.id.calendarView).setup(
            dynamicBannerCalendar,
            object : OnDateSelectClickListener {

                override fun onSelectedDate(value: CalendarView.SelectedValue?) {
                    selectedValue = value
                    // A pick dismisses the sheet before the outer callback runs, and because
                    // selectedValue is already set, onDismiss reports nothing. A null value counts
                    // as a cancel and keeps the sheet open.
                    if (selectedValue != null) {
                        dialog?.dismiss()
                        callback?.onSelectedDate(selectedValue) ?: callback?.onCancelled()
                    } else {
                        callback?.onCancelled()
                    }
                }

                // Cancels raised by the calendar itself go straight out and do not set
                // cancelReported.
                override fun onCancelled() {
                    callback?.onCancelled()
                }
            })

        return view
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Marked before notifying so the dismiss that follows a back press or outside touch does
        // not send a second cancel.
        cancelReported = true
        callback?.onCancelled()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports a cancel only when no date was picked and onCancel has not already reported it,
        // so a dismiss after a pick does not undo it.
        super.onDismiss(dialog)
        if (selectedValue == null && !cancelReported) {
            callback?.onCancelled()
        }
    }

    /**
     * Serves both as the CalendarView hook and as the outer callback, so both carry the same two
     * events.
     */
    interface OnDateSelectClickListener {
        fun onSelectedDate(value: CalendarView.SelectedValue?)
        fun onCancelled()
    }

    companion object {
        const val ARG_DYNAMIC_BANNER_CALENDAR =
            "CalendarBottomSheetDialogFragment.ARG_DYNAMIC_BANNER_CALENDAR"

        fun newInstance(
            title: String?,
            dynamicBannerCalendar: DynamicBannerCalendarPresentable,
            listener: OnDateSelectClickListener,
        ): CalendarBottomSheetDialogFragment {
            val args = Bundle()
            args.putString("SDBottomSheetDialogFragment.TITLE", title)
            args.putSerializable(ARG_DYNAMIC_BANNER_CALENDAR, dynamicBannerCalendar)

            val fragment: CalendarBottomSheetDialogFragment = CalendarBottomSheetDialogFragment()
            fragment.callback = listener
            fragment.arguments = args
            return fragment
        }
    }
}
