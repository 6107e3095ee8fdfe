/*
 * Shows a vertical list of experience buttons inside one row of an outer list, using a single
 * EmoticonButtonAdapter owned by the holder. bind sets up the inner RecyclerView, routes button
 * clicks to the shared item listener, and submits the experiences. An empty list hides the section
 * whatever showSection says.
 */
package app.nl.galralix.features.search.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.features.search.models.search.Experience
import app.nl.galralix.features.search.ui.adapter.EmoticonButtonAdapter
import app.nl.galralix.view.interfaces.OnEmoticonButtonClickListener
import app.nl.galralix.view.interfaces.OnItemClickListener

class DealListExperiencesSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val experiencesList: RecyclerView = itemView.findViewById(R.id.section_recyclerview)
    private val experienceAdapter = EmoticonButtonAdapter<Experience>()

    /**
     * showSection only takes effect when experiences is non-empty, and it is applied after the
     * list has been submitted.
     */
    fun bind(experiences: List<Experience>, showSection: Boolean = true, listener: OnItemClickListener<Any>?) {
        if (experiences.isNotEmpty()) {
            // The layout manager and animator are recreated on every bind. Nested scrolling is
            // turned off so that the outer list handles scrolling.
            experiencesList.run {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                isNestedScrollingEnabled = false
                adapter = experienceAdapter
            }

            experienceAdapter.run {
                setOnClickListener(object : OnEmoticonButtonClickListener<Experience> {
                    override fun onItemClick(button: Experience) {
                        // Experience clicks pass no view and position 0, with the Experience
                        // itself as the payload.
                        listener?.onItemClick(null, 0, button)
                    }
                })
                submitList(experiences)
            }

            experiencesList.visibility = if (showSection) View.VISIBLE else View.GONE
        } else {
            experiencesList.gone()
        }
    }
}
