package app.nl.galralix.utils.deepLink.command

import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class LastMinuteDineListCommand(requiresAuthentication: Boolean) : DeepLinkCommand(
    requiresAuthentication){
    override fun execute(activity: AppCompatActivity, params: DeepLinkParameters) {
        // A non-empty dealUnique opens that deal's details; a null or empty one falls back to the
        // last-minute dine screen.
        if(!TextUtils.isEmpty(params.dealUnique)){
            Navigate.goToLmdDealDetailsWithURL(activity, params.dealUnique)
        }else
            Navigate.goToLastMinuteDine(activity)
    }
}
