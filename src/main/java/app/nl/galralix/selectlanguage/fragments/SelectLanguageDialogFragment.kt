/*
 * Shows a dialog without a title, placed at the top-right of the screen, that lists the languages
 * through AvailableLanguageListAdapter. The properties object from the secondary constructor is
 * shared with the adapter: the fragment stores itself in it so a row can dismiss the dialog, and
 * its buttonHeight sets the dialog's vertical offset. The call order matters: the window feature
 * is requested in onCreateView before any content is added, and the list is wired up in
 * onActivityCreated once the view exists.
 */
package app.nl.galralix.selectlanguage.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.selectlanguage.adapters.AvailableLanguageListAdapter
import app.nl.galralix.selectlanguage.models.LanguageDialogFragmentProperties

class SelectLanguageDialogFragment() : DialogFragment() {

    private lateinit var languageListAdapter: AvailableLanguageListAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var properties: LanguageDialogFragmentProperties

    /**
     * Properties must be set through this constructor, because lateinit properties throw if they
     * are read before assignment, as happens in alignLayout.
     */
    constructor(properties: LanguageDialogFragmentProperties) : this() {
        this.properties = properties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The properties hold the caller's listener, which cannot be saved, so a dialog that the
        // system recreates closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureOption()
        return inflater.inflate(R.layout.fragment_select_language_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        alignLayout()

        if (activity != null) {
            // Lets a row click in the adapter dismiss this dialog.
            properties.languageFragment = this

            val context = activity!!.applicationContext

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            view!!.findViewById<RecyclerView>(R.id.available_language_recyclerview).layoutManager =
                layoutManager

            languageListAdapter = AvailableLanguageListAdapter(properties)

            view!!.findViewById<RecyclerView>(R.id.available_language_recyclerview).adapter =
                languageListAdapter

            languageListAdapter.notifyDataSetChanged()
        }
    }

    private fun setFeatureOption() {
        // requestFeature must be called before the window's content is added, which is why this
        // runs before the layout is inflated.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    private fun alignLayout() {
        if (dialog != null) {
            dialog!!.window?.setGravity(Gravity.RIGHT or Gravity.TOP)

            val lp: WindowManager.LayoutParams? =
                dialog!!.window?.attributes

            if (lp != null) {
                // With TOP gravity, y is measured down from the top edge; for example, a
                // buttonHeight of 120 px plus a 16 px margin places the dialog 136 px down, just
                // below the button.
                lp.y = (properties.buttonHeight) + (activity!!.resources.getDimension(R.dimen.select_lan_icon_margin_top)).toInt()
                // With RIGHT gravity, x is measured in from the right edge, and tablets use their
                // own margin dimension.
                if (Application.isTablet()) {
                    lp.x = activity!!.resources.getDimension(R.dimen.select_lan_icon_margin_right_tablet)
                        .toInt()
                } else {
                    lp.x =
                        activity!!.resources.getDimension(R.dimen.select_lan_icon_margin_right)
                            .toInt()
                }
                dialog!!.window?.attributes = lp

                // A transparent background hides the default dialog frame, so only the inflated
                // layout is drawn.
                dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
