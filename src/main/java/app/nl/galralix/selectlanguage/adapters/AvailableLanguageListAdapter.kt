/*
 * Shows the languages from the shared properties as RecyclerView rows and turns a tap into a
 * selection. Each row shows the language's icon and label, and only the row at position 0 shows
 * the check mark. A tap reports the language to the properties' listener and then dismisses the
 * dialog fragment that the properties hold. Item count and binding both read properties.languages,
 * so that list must not change without notifying the adapter.
 */
package app.nl.galralix.selectlanguage.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.features.language.Language
import app.nl.galralix.selectlanguage.fragments.SelectLanguageDialogFragment
import app.nl.galralix.selectlanguage.models.LanguageDialogFragmentProperties

class AvailableLanguageListAdapter (private val properties: LanguageDialogFragmentProperties) :
    RecyclerView.Adapter<AvailableLanguageListAdapter.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, so it is only set once a row has been created.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder (LayoutInflater.from (context).inflate (R.layout.item_selected_language_cell_layout, parent, false), this.properties)
    }

    override fun getItemCount () : Int {
        return properties.languages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull skips binding for a position past the list's end instead of throwing.
        properties.languages.getOrNull(position)?.let { holder.bind(it, position) }
    }

    class ViewHolder (itemView: View, val properties: LanguageDialogFragmentProperties) : RecyclerView.ViewHolder(itemView) {

        private val languageIcon : ImageView = itemView.findViewById(R.id.language_icon_imageView)
        private val languageText : TextView = itemView.findViewById(R.id.language_text)
        private val languageCheckIcon : ImageView = itemView.findViewById(R.id.check_icon_imageView)
        private val mainCellView : LinearLayout = itemView.findViewById(R.id.language_cell_main_view)


fun bind(language: Language, position: Int) {
    languageIcon.setImageResource(R.drawable.ic_flag_nl)
    languageIcon.setImageResource(language.getIconResource())

    languageText.text = language.label

    languageCheckIcon.setImageResource(R.drawable.ic_check_green_24dp)
    // INVISIBLE rather than GONE keeps the space for the check icon, so labels line up in every
    // row.
    languageCheckIcon.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE

    mainCellView.setOnClickListener {
        this.properties.listener.onLanguageSelected(language)
        // The dialog stores itself in languageFragment; if none is set, only the listener is
        // called.
        properties.languageFragment?.dismiss()

    }
}
}
}
