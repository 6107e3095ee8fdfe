/*
 * Shows planned deals in an inner list whose layout and adapter are set up once, at construction.
 * bind hides the list when the planning is empty or switched off. Otherwise it assigns
 * planningDeals, whose setter submits a copy to the adapter only when the list differs from the
 * last one, and shows the list in either case.
 */
package app.nl.galralix.features.search.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.search.ui.adapter.PlanningsItemAdapter
import app.nl.galralix.models.resources.planning.PlanningDeal

class PlanningSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val planningList = itemView.findViewById<RecyclerView>(R.id.section_recyclerview)
    private var planningsItemAdapter = PlanningsItemAdapter()

    init {
        with(planningList) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            isNestedScrollingEnabled = false

            adapter = planningsItemAdapter

            visible()
        }
    }

    /**
     * The property starts empty, so the first non-empty planning always counts as a change and is
     * submitted.
     */
    private var planningDeals = listOf<PlanningDeal>()
        set(value) {
            // Only resubmit when the planning actually changed
            if (field != value) {
                field = value
                // A new ArrayList is submitted, so the adapter holds a separate list instance from
                // the caller's.
                planningsItemAdapter.submitList(ArrayList(value))
            }
            // Visibility is restored even when nothing changed, because an earlier bind may have
            // hidden the list with gone().
            planningList.visible()
        }

    fun bind(showPlanning: Boolean, planning: List<PlanningDeal>) {
        // Either condition hides the list without touching planningDeals, so the last submitted
        // planning stays in the adapter.
        if (planning.isEmpty() || !showPlanning) {
            planningList.gone()
            return
        }

        planningDeals = planning
    }
}
