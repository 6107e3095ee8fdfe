/*
 * Shows inspiration categories in a RecyclerView by inflating a row binding for each view holder
 * and passing each category, along with the shared click callback, to the holder's bind method.
 * Rows are indexed straight into the categories list, so its size is the item count.
 */
package app.nl.galralix.features.inspiration.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.databinding.ItemInspirationCategoryBinding
import app.nl.galralix.features.inspiration.viewholder.InspirationCategoryViewHolder
import app.nl.galralix.models.resources.inspirations.InspirationCategory

class InspirationCategoryAdapter(
    val onClickListener: (InspirationCategory) -> Unit
) : RecyclerView.Adapter<InspirationCategoryViewHolder>() {

    val categories = arrayListOf<InspirationCategory>()

    fun setCategories(categories: ArrayList<InspirationCategory>) {
        // Appends rather than replaces, so calling this twice with the same list shows every
        // category twice.
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspirationCategoryViewHolder {
        // The parent is passed only for layout parameters; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        val binding = ItemInspirationCategoryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return InspirationCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InspirationCategoryViewHolder, position: Int) {
        holder.bind(categories[position], onClickListener)
    }

    override fun getItemCount(): Int = categories.size
}
