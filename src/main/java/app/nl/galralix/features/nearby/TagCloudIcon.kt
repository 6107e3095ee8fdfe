/*
 * Maps an icon name to a drawable id by formatting its resource name, for example "ic_deal_pizza",
 * and returns ic_deal_all when getIdentifier finds none (0).
 */
package app.nl.galralix.features.nearby

import android.content.Context
import app.nl.galralix.R

interface TagCloudIcon {
    fun getTagCloudIcon(context: Context, iconName: String, iconFormat: String = "ic_deal_%s"): Int {
        val icon = context.resources.getIdentifier(
            String.format(iconFormat, iconName),
            "drawable",
            context.applicationInfo.packageName
        )
        return when (icon == 0) {
            true -> R.drawable.ic_deal_all
            else -> icon
        }
    }
}
