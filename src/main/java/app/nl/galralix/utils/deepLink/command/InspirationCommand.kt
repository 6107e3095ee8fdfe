/*
 * Deep-link command that opens inspirations for the link's inspirationSlug and does nothing when
 * it is null. The slug reaches Navigate.goToInspirations twice: once as the smart-cast local and
 * once as the raw property.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class InspirationCommand(requiresAuthentication: Boolean) :
    DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, params: DeepLinkParameters) {
        val inspirationSlug = params.inspirationSlug

        if (inspirationSlug != null) {
            Navigate.goToInspirations(activity, inspirationSlug, params.inspirationSlug)
        }
    }
}
