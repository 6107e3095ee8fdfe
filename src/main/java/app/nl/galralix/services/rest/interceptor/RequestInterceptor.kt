/*
 * Adds client, language, device and feature headers to each outgoing request, sends it on, then
 * reads version and language signals from the response. Header values are read from app-wide
 * singletons at send time, and the optional jwt becomes a Bearer Authorization header. Responses
 * update version flags in Application, pass content-language to LocaleHandler, and report bodiless
 * successes to RestService.
 */
package app.nl.galralix.services.rest.interceptor

import android.content.pm.PackageManager
import android.os.Build

import app.nl.galralix.Application
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.services.rest.service.headers.AcceptHeaderHandler
import app.nl.galralix.services.rest.service.headers.SupportedFeatures
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.utils.localehandler.constants.LocaleConstant

import java.io.IOException
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

/**
 * A null jwt leaves any Authorization header the caller set untouched.
 */
class RequestInterceptor(private val jwt: String?) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Stays empty if the package lookup fails, giving "Android-<release>/GalraLix-" with
        // nothing after the dash.
        var versionName = ""

        try {
            val packageInfo = Application.getAppContext().packageManager
                .getPackageInfo(Application.getAppContext().packageName, 0)
            versionName = packageInfo.versionName
        } catch (ignored: PackageManager.NameNotFoundException) {
            // the version name stays empty
        }

        val userAgent = String.format(
            "Android-%s/GalraLix-%s",
            Build.VERSION.RELEASE,
            versionName
        )

        // header() replaces any caller value, while Accept and X-Supports are derived from the
        // original request so caller choices pass through those helpers.
        val newRequest = request
            .newBuilder()
            .header("User-Agent", userAgent)
            .header("Accept-Language", LocaleConstant.getInstalledLanguageList())
            .header("Accept", AcceptHeaderHandler.setRequestHeader(request))
            .header("X-Supports", SupportedFeatures.getSupportedFeatures(request))
            .header("X-Device-Model", deviceModel)
            .method(request.method, request.body)

        val localeKey = LocaleHandler.getInstance().localeKeyString

        // addHeader appends rather than replaces, so an existing Locale, Device or Geo-Point value
        // stays alongside the new one.
        if (localeKey != null) {
            newRequest.addHeader("Locale", localeKey)
        }

        val device = Application.getString("device")
        if (device != null) {
            newRequest.addHeader("Device", device)
        }

        if (RestService.geoPoint != "") {
            newRequest.addHeader("Geo-Point", RestService.geoPoint)
        }

        if (jwt != null) {
            val authorization = String.format("Bearer %s", jwt)
            // Replaces any caller Authorization; jwt "abc" gives "Bearer abc".
            newRequest.header("Authorization", authorization)
        }

        val builtRequest = newRequest.build()
        val response = chain.proceed(builtRequest)

        // Only header presence counts, and every response overwrites both flags.
        Application.set(Application.IS_LATEST_VERSION_AVAILABLE, response.headers["X-Latest-Version"] != null)
        Application.set(Application.IS_MINIMUM_VERSION_AVAILABLE, response.headers["X-Minimum-Required-Version"] != null)


        // OkHttp header lookup ignores case; null is passed when the header is absent.
        LocaleHandler.getInstance().handleContentLanguage(response.headers["content-language"])

        if (response.isSuccessful && response.body == null) {
            RestService.postEmptyResponseMightBeBug(builtRequest.url.toString())
        }

        return response
    }

    private val deviceModel: String
        get() {
            // MANUFACTURER "acme" and MODEL "x1" give "Acme x1"; only the first character is
            // title-cased.
            var model = Build.MANUFACTURER + " " + Build.MODEL
            if (model.isNotEmpty()) {
                model = model.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                }
            }
            return model
        }
}
