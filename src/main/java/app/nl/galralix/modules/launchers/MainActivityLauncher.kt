/*
 * Builds an explicit MainActivity intent, copies each field of an optional bundle into named
 * extras, and starts it. When instance holds an activity, that activity starts the intent.
 * Otherwise the applicationGlobalContext from GlobalContext starts it. The static language-refresh
 * flag is set before either start.
 */
package app.nl.galralix.modules.launchers

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import app.nl.galralix.MainActivity
import app.nl.galralix.extension.asNewTask
import app.nl.galralix.interfaces.GlobalContext
import app.nl.galralix.models.bundle.MainActivityBundle
import java.io.Serializable

object MainActivityLauncher : GlobalContext {
  /**
   * Never assigned in this object; whether it is null decides which context starts the intent.
   */
  var instance: MainActivity? = null

  fun launch(bundle: MainActivityBundle?) {
    val intent = Intent(applicationGlobalContext, MainActivity::class.java)

    if (bundle != null) {
      intent.putExtra("tag_cloud", bundle.tagCloud)
      intent.putExtra("url", bundle.url)
      // The safe cast yields null for a notification that is not Parcelable, so the extra is
      // stored as null instead of throwing.
      intent.putExtra("notification", bundle.notification as? Parcelable)
      // These casts pick the Serializable overload of putExtra; a non-null value that is not
      // Serializable throws ClassCastException here.
      intent.putExtra("mustRefresh", bundle.mustRefresh as Serializable?)
      intent.putExtra("cities", bundle.cities as Serializable?)
      intent.putExtra("city", bundle.city as Serializable?)
      intent.putExtra("goToTab", bundle.goToTab)
      intent.putExtra("goToView", bundle.goToView)
      intent.putExtra("search_results_deeplink", bundle.searchResultDeeplink as Serializable?)
      intent.putExtra("query", bundle.query)
      intent.putExtra("inspirationCategorySlug", bundle.inspirationCategorySlug)
      intent.putExtra("tagCloudViewType", bundle.tagCloudViewType)
      intent.putExtra("nearbyIdentifier", bundle.nearbyIdentifier)
      intent.putExtra("nearbyLabel", bundle.nearbyLabel)

      // A null mustRefresh sets the flag to false, while a null bundle leaves it untouched.
      MainActivity.shouldRefreshLanguage = bundle.mustRefresh ?: false
    }

    if (instance != null) {
      // Reorder-to-front is added only on API levels above M (23).
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
      }

      instance?.startActivity(intent)
    } else {
      intent.asNewTask()

      applicationGlobalContext.startActivity(intent)
    }
  }
}
