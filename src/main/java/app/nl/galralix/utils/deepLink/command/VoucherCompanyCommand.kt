package app.nl.galralix.utils.deepLink.command

import android.app.Activity
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class VoucherCompanyCommand(requiresAuthentication: Boolean) : DeepLinkCommand(requiresAuthentication) {
    /**
     * The deep-link params are never read, so every link opens the same vouchers screen with
     * the redeemed list and the account-activated alert off.
     */
    override fun execute(activity: Activity, params: DeepLinkParameters) {
        Navigate.goToVouchers(activity, true, false, false)
    }
}
