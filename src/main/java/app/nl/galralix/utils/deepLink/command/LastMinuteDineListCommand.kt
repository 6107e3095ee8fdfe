package app.nl.galralix.utils.deepLink.command

import android.text.TextUtils

import android.app.Activity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class LastMinuteDineListCommand(requiresAuthentication: Boolean) : DeepLinkCommand(
    requiresAuthentication){
    override fun execute(activity: Activity, params: DeepLinkParameters) {
        // A non-empty dealUnique opens that deal's details; a null or empty one falls back to the
        // restaurants screen.
        if(!TextUtils.isEmpty(params.dealUnique)){
            Navigate.goToRestaurantDealDetailsWithUnique(activity, params.dealUnique, null, null, null)
        }else
            Navigate.goToRestaurants(activity)
    }
}
