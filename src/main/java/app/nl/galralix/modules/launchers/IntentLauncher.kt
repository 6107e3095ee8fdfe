/*
 * Opens a non-blank URL through an ACTION_VIEW intent from the application context, and silently
 * ignores any exception from parsing or starting it.
 */
package app.nl.galralix.modules.launchers

import android.content.Intent
import android.net.Uri
import app.nl.galralix.Application
import app.nl.galralix.extension.asNewTask

object IntentLauncher {
  fun launchBrowser(url: String?) {
    if (!url.isNullOrBlank()) {
      try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.asNewTask()

        Application.getAppContext().startActivity(intent)
      } catch (_: Exception) {
      }
    }
  }
}
