package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.Application
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class LoyaltyCampaignCommand(requiresAuthentication: Boolean) :
    DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        // -1 means no id. The order is promotionId, then value parsed as an int ("12" gives 12),
        // then the current promotion setting.
        var id = params.promotionId

        if (id == -1 && params.value.isNotEmpty()) {
            id = params.value.toIntOrNull() ?: -1
        }

        if (id == -1) {
            id = Application.getSetting()?.currentPromotion?.id ?: -1
        }

        // If all three sources give -1, no screen opens.
        if (id != -1) {
            Navigate.goToLoyaltyCampaign(activity, id)
        }
    }
}
