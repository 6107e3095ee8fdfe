/*
 * Warns that the test node named by the custom domain prefix is not available, offering to stay on
 * it, return to live, or ignore the notice. onCreate hands in a callback that finishes the
 * activity and restarts the app, which the stay and live buttons run.
 */
package app.nl.galralix.view.errorDialogView

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.services.ApiHostService

class NodeNotAvailableActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error_dialog)

        showNodeNotActiveAlert(this) {
            this.finish()
            Application.restartApp(true)
        }
    }

    private fun showNodeNotActiveAlert(
        context: Context,
        customCallback: (() -> Unit)? = null
    ) {
        val builder = AlertDialog.Builder(context, R.style.AppTheme_Dialog)

        builder.setTitle("Test node `${ApiHostService.getCustomDomainPrefix()?.lowercase()}` niet beschikbaar")
            .setMessage("Waarschijnlijk staat de test node uit of moet deze nog geconfigureerd worden.")
            .setNegativeButton("Blijf op node") { dialog, _ ->
                dialog.dismiss()
                customCallback?.invoke()
            }
            .setPositiveButton("Terug naar live") { dialog, _ ->
                dialog.dismiss()
                // The custom host is cleared before the callback runs, so it is already gone when
                // the app restarts.
                ApiHostService.clearCustomHost()
                customCallback?.invoke()
            }
            .setNeutralButton("Melding nergeren") { _, _ ->
                ApiHostService.disableNodeNotAvailableMessage()
                // Only disables the notice and finishes; no callback runs, so the app is not
                // restarted.
                this@NodeNotAvailableActivity.finish()
            }
            .show()
    }
}
