/*
 * Holds one pending deep-linkable resource and a command key, both kept in this singleton, so one
 * pending link exists app-wide. Callers set them with the chained setters setResource and command,
 * then call execute. execute builds parameters, may switch the key to the opening-soon screen, and
 * runs the matching command from a fixed key table; an unknown key runs nothing and posts a
 * MightBeBug log instead. After that it may update search history. It resets the state only when
 * the command does not require authentication or the user is logged in, so otherwise hasResource
 * stays true and a later execute call runs the same link again.
 */
package app.nl.galralix.utils.deepLink

import android.app.Activity
import app.nl.galralix.extension.updateSearchHistoryIfNecessary
import app.nl.galralix.interfaces.CitySelectHelper
import app.nl.galralix.models.resources.MightBeBugType
import app.nl.galralix.models.resources.PushNotification
import app.nl.galralix.services.LoginManager
import app.nl.galralix.utils.MightBeBug
import app.nl.galralix.utils.deepLink.command.ActivateAccountCommand
import app.nl.galralix.utils.deepLink.command.CollaborationFormCommand
import app.nl.galralix.utils.deepLink.command.CompanyDetailsCommand
import app.nl.galralix.utils.deepLink.command.CompanyInfoCommand
import app.nl.galralix.utils.deepLink.command.ContactCommand
import app.nl.galralix.utils.deepLink.command.CostumerServiceCommand
import app.nl.galralix.utils.deepLink.command.DealDetailsCommand
import app.nl.galralix.utils.deepLink.command.DealsCommand
import app.nl.galralix.utils.deepLink.command.ExternalCommand
import app.nl.galralix.utils.deepLink.command.FaqCommand
import app.nl.galralix.utils.deepLink.command.FeedbackCommand
import app.nl.galralix.utils.deepLink.command.GiftBoxCommand
import app.nl.galralix.utils.deepLink.command.GiftCardCommand
import app.nl.galralix.utils.deepLink.command.HomeCommand
import app.nl.galralix.utils.deepLink.command.HotelDetailsCommand
import app.nl.galralix.utils.deepLink.command.HotelNearbyCommand
import app.nl.galralix.utils.deepLink.command.InAppBrowserCommand
import app.nl.galralix.utils.deepLink.command.InboxCommand
import app.nl.galralix.utils.deepLink.command.InspirationCommand
import app.nl.galralix.utils.deepLink.command.LoginCommand
import app.nl.galralix.utils.deepLink.command.LoyaltyCampaignCommand
import app.nl.galralix.utils.deepLink.command.MenuCommand
import app.nl.galralix.utils.deepLink.command.NearbyCommand
import app.nl.galralix.utils.deepLink.command.OpeningSoonCommand
import app.nl.galralix.utils.deepLink.command.PrivacyPolicyCommand
import app.nl.galralix.utils.deepLink.command.PromoCampaignCommand
import app.nl.galralix.utils.deepLink.command.PushDeepLinkCommand
import app.nl.galralix.utils.deepLink.command.ReservationCommand
import app.nl.galralix.utils.deepLink.command.ResetPasswordCommand
import app.nl.galralix.utils.deepLink.command.RestaurantCommand
import app.nl.galralix.utils.deepLink.command.RestaurantDetailsCommand
import app.nl.galralix.utils.deepLink.command.RpsCampaignCommand
import app.nl.galralix.utils.deepLink.command.SearchResultDeepLinkCommand
import app.nl.galralix.utils.deepLink.command.SharingIsCaringCommand
import app.nl.galralix.utils.deepLink.command.StampCampaignCommand
import app.nl.galralix.utils.deepLink.command.TermsConditionsCommand
import app.nl.galralix.utils.deepLink.command.VouchersCommand

/**
 * Deep Link Singleton handle
 */

object DeepLinkHandler : CitySelectHelper {

    /**
     * Keys are matched exactly and case-sensitively. Several keys map to the same command class as
     * separate instances, for example "promos" and "promotions", "external" and "web", or "deal"
     * and "deal-details". The "default" entry also serves as the fallback in invoke for the clear
     * check.
     */
    private val commands = hashMapOf<String, DeepLinkCommand>(
        "default" to HomeCommand(requiresAuthentication = false),
        "faq" to FaqCommand(requiresAuthentication = false),
        "company-info" to CompanyInfoCommand(requiresAuthentication = false),
        "contact" to ContactCommand(requiresAuthentication = false),
        "customer-service" to CostumerServiceCommand(requiresAuthentication = false),
        "hotelsnearby" to HotelNearbyCommand(requiresAuthentication = false),
        "nearby" to NearbyCommand(requiresAuthentication = false),
        "my-reservations" to ReservationCommand(requiresAuthentication = true),
        "my-vouchers" to VouchersCommand(requiresAuthentication = true),
        "company" to CompanyDetailsCommand(requiresAuthentication = true),
        "rps" to RpsCampaignCommand(requiresAuthentication = true),
        "loyalty-win" to LoyaltyCampaignCommand(requiresAuthentication = true),
        "promos" to PromoCampaignCommand(requiresAuthentication = true),
        "promotions" to PromoCampaignCommand(requiresAuthentication = true),
        "feedback" to FeedbackCommand(requiresAuthentication = true),
        "gift-box" to GiftBoxCommand(requiresAuthentication = false),
        "giftcard" to GiftCardCommand(requiresAuthentication = true),
        "sharing-is-caring" to SharingIsCaringCommand(requiresAuthentication = true),
        "saving-cards" to StampCampaignCommand(requiresAuthentication = true),
        "stampcampaign" to StampCampaignCommand(requiresAuthentication = true),
        "opening-soon" to OpeningSoonCommand(requiresAuthentication = false),
        "deals" to DealsCommand(requiresAuthentication = false),
        "deal-details" to DealDetailsCommand(requiresAuthentication = false),
        "hotel-details" to HotelDetailsCommand(requiresAuthentication = false),
        "account-activate" to ActivateAccountCommand(requiresAuthentication = false),
        "reset-password" to ResetPasswordCommand(requiresAuthentication = false),
        "external" to ExternalCommand(requiresAuthentication = false),
        "web" to ExternalCommand(requiresAuthentication = false),
        "deal" to DealDetailsCommand(requiresAuthentication = false),
        "login" to LoginCommand(requiresAuthentication = false),
        "policy" to PrivacyPolicyCommand(requiresAuthentication = false),
        "terms" to TermsConditionsCommand(requiresAuthentication = false),
        "deeplink" to PushDeepLinkCommand(requiresAuthentication = false),
        "search_results" to SearchResultDeepLinkCommand(allowedToProceedWithFlow = false),
        "inspirations" to InspirationCommand(requiresAuthentication = false),
        "in-app-browser" to InAppBrowserCommand(requiresAuthentication = false),
        "restaurants" to RestaurantCommand(requiresAuthentication = false),
        "restaurant-details" to RestaurantDetailsCommand(requiresAuthentication = false),
        "inbox" to InboxCommand(requiresAuthentication = false),
        "menu" to MenuCommand(),
        "collaboration-form" to CollaborationFormCommand()
    )

    /**
     * Each source carries its lowercase string form in value.
     */
    enum class Source(val value: String) {
        EXTERNAL("external"),
        INTERNAL("internal"),
        PUSH("push"),
        ANALYTICS("analytics"),
    }

    /**
     * Shared between setResource and execute; null means no link is pending, and execute then does
     * nothing.
     */
    private var resource: DeepLinkable? = null
    /**
     * Starts at "default" and is reset to it by clear; any key given to command replaces it until
     * then.
     */
    private var type = "default"

    /**
     * Set deep linkable resource
     */
    fun setResource(resource: DeepLinkable): DeepLinkHandler {

        this.resource = resource
        // Returning the handler allows chaining, e.g.
        // setResource(r).command("faq").execute(activity).
        return this
    }

    /**
     * Set Deep Link command type
     * if not, default command is setup
     */
    fun command(type: String): DeepLinkHandler {

        this.type = type
        // Only stores the key; it is not checked against the table until execute runs.
        return this
    }

    /**
     * Execute deep link logic
     */
    fun execute(activity: Activity) {
        resource?.let {

            // Built fresh on each execute from the resource's params, url and trigger, plus the
            // activity.
            val parameters = DeepLinkParameters(activity, it.params, it.url, it.trigger)
            // Runs before the opening-soon check and before any command receives the parameters.
            parameters.syncWithSharedPreferences()

            /**
             * Override type so the opening soon screen is shown when the parameters require it.
             */
            type = if (parameters.isOpeningSoon) {
                "opening-soon"
            } else {
                // The result is written back to the field, so an "opening-soon" override stays in
                // place until clear resets it.
                this.type
            }

            // Gives null for a key that is not in the table; no default is substituted here,
            // unlike invoke.
            val command = commands.get(type)
            // The run block runs only when command is null, because a successful execute returns
            // non-null Unit. So an unknown key shows no screen and only logs.
            command?.execute(activity, parameters) ?: run {
                postUnknownViewMightBeBug()
            }

            // Checked against the possibly overridden type, so an opening-soon override always
            // allows the update.
            if (allowedToUpdateSearchHistory()) {
                // Passes the city held through CitySelectHelper.
                parameters.updateSearchHistoryIfNecessary(this.selectedCity)
            }

            // An unknown type falls back to the default command for the clear check
            val resolvedCommand = invoke(type)
            // Example: "my-vouchers" while logged out requires authentication, so nothing is
            // cleared and the link stays pending. "faq" clears at once, and an unknown key such as
            // "foo" resolves to the default HomeCommand, which does not require authentication, so
            // it also clears.
            if (resolvedCommand != null &&
                (!resolvedCommand.requiresAuthentication || LoginManager.getInstance().isLoggedIn())
            ) {
                clear()
            }
        }
    }

    /**
     * Invoke command by key, falling back to the default command
     */
    private operator fun invoke(key: String): DeepLinkCommand? {

        // Declared as an operator so execute can write invoke(type); it returns null only if the
        // "default" entry is also missing.
        return commands.get(key) ?: commands.get("default")
    }

    /**
     * Check if any resource has been set
     */
    val hasResource: Boolean
        get() = resource != null

    /**
     * Clear values after execution
     */
    private fun clear() {
        // After this, hasResource is false and a later execute call is a no-op until a new
        // resource is set.
        this.resource = null
        // Without this reset, the next link set without calling command would reuse the previous
        // key.
        this.type = "default"
    }

    /**
     * The search history is not updated for the deeplink and search_results types.
     */
    private fun allowedToUpdateSearchHistory(): Boolean {
        // Returns false only for the exact keys "deeplink" and "search_results"; every other key,
        // including unknown ones, allows the update.
        return !(type == "deeplink" || type == "search_results")
    }

    /**
     * Called only when the key has no entry in the table; the key is still in type at this point.
     */
    private fun postUnknownViewMightBeBug() {
        // A push notification is logged with the unknown key as its target, while every other
        // resource logs its url together with the key as the view.
        if (this.resource is PushNotification) {
            MightBeBug.Log(MightBeBugType.UNKNOWN_PUSH_TARGET)
                .setTarget(type)
                .post()
        } else {
           /** Log event when the deep link resolves to an unexisting SD view. */
            MightBeBug.Log(MightBeBugType.UNKNOWN_DEEPLINK_VIEW)
                .setLink(this.resource?.url)
                .setView(type)
                .post()
        }
    }
}
