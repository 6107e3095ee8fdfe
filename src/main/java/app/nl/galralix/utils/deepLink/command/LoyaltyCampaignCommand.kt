/*
 * Deep-link command that resolves a promotion id in up to three steps and opens that loyalty
 * campaign, or does nothing if every step leaves NO_PROMOTION.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.Application
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.constant.DefaultValue
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class LoyaltyCampaignCommand(requiresAuthentication: Boolean) :
    DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        var id = params.promotionId

        // Falls back to the value parameter when promotionId is unset; non-numeric text such as
        // "abc" keeps NO_PROMOTION.
        if (id == DefaultValue.NO_PROMOTION && params.value.isNotEmpty()) {
            id = params.value.toIntOrNull() ?: DefaultValue.NO_PROMOTION
        }

        if (id == DefaultValue.NO_PROMOTION) {
            // The last fallback is the current promotion from the app settings; a null setting or
            // promotion leaves NO_PROMOTION.
            id = Application.getSetting()?.currentPromotion?.id ?: DefaultValue.NO_PROMOTION
        }

        if (id != DefaultValue.NO_PROMOTION) {
            Navigate.goToLoyaltyCampaign(activity, id)
        }
    }
}
