package nl.galralix.sdcalendar.extensions

import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import nl.galralix.sdcalendar.models.SDCalendarSettings

/**
 * Creates a 'checkIn - checkOut' title with the description on the next line,
 * styled with the tooltip settings.
 *
 * @param checkIn
 * @param checkOut
 * @param description
 * @param settings Styling settings for the tooltip
 * @return Returns the title and description string, centered, with the provided settings.
 */
fun createToolTipString(
    checkIn: String,
    checkOut: String,
    description: String,
    settings: SDCalendarSettings
): Spannable {
    // The title and description are split by " \n ". Each part gets its own color, size and style.
    val title = SpannableStringBuilder(checkIn + " - " + checkOut + " \n " + description)
    // This span covers everything except the description, including the separator. For checkIn
    // "Mon", checkOut "Tue" and description "Hi", the text is "Mon - Tue \n Hi", with length 14
    // and titleLength 12.
    val titleLength = title.length - description.length

    // Add title style
    title.setSpan(
        ForegroundColorSpan(settings.tooltipTitle.textColor),
        0,
        titleLength,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // AbsoluteSizeSpan reads its size in pixels by default.
    title.setSpan(
        AbsoluteSizeSpan(settings.tooltipTitle.textSize.px),
        0,
        titleLength,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    title.setSpan(
        StyleSpan(settings.tooltipTitle.typeFace),
        0,
        titleLength,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Add subtitle style
    title.setSpan(
        ForegroundColorSpan(settings.tooltipDescription.textColor),
        titleLength,
        title.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Description spans run from titleLength to the end, so they touch none of the title
    // characters.
    title.setSpan(
        AbsoluteSizeSpan(settings.tooltipDescription.textSize.px),
        titleLength,
        title.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    title.setSpan(
        StyleSpan(settings.tooltipDescription.typeFace),
        titleLength,
        title.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Align center
    title.setSpan(
        AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
        0,
        title.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return title
}
