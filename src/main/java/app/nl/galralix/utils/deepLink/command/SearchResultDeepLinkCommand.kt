/*
 * Opens search with params.searchResult through Navigate.goToSearch; the constructor flag is named
 * allowedToProceedWithFlow here but fills the same DeepLinkCommand parameter as its siblings.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

internal class SearchResultDeepLinkCommand (allowedToProceedWithFlow: Boolean) : DeepLinkCommand(allowedToProceedWithFlow) {
     override fun execute(
        activity: Activity,
        params: DeepLinkParameters
    ) {
        Navigate.goToSearch(activity, params.searchResult)
    }

}
