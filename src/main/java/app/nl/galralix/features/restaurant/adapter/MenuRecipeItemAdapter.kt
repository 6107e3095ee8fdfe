/*
 * Displays a list of menu items in a RecyclerView, binding each row through
 * MenuRecipeItemViewHolder with an inflated item layout. The adapter keeps its own copy of the
 * items. setMenuRecipeItems replaces that copy wholesale and then asks the view to redraw every
 * row.
 */
package app.nl.galralix.features.restaurant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.databinding.ItemMenuRecipeItemBinding
import app.nl.galralix.models.resources.MenuItemResource

class MenuRecipeItemAdapter : RecyclerView.Adapter<MenuRecipeItemViewHolder>() {
    private val menuRecipeItems = ArrayList<MenuItemResource.MenuItem>()

    /**
     * Clears before adding, so only the latest items remain, and an empty list empties the view.
     * Later changes to the caller's list are not seen here.
     */
    fun setMenuRecipeItems(items: ArrayList<MenuItemResource.MenuItem>) {
        menuRecipeItems.clear()
        menuRecipeItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuRecipeItemViewHolder {
        val binding  = ItemMenuRecipeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MenuRecipeItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return menuRecipeItems.size
    }

    override fun onBindViewHolder(holder: MenuRecipeItemViewHolder, position: Int) {
        val item = menuRecipeItems[position]
        holder.bind(item)
    }
}
