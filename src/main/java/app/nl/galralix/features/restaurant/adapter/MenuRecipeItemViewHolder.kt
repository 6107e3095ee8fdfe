/*
 * Fills one menu row with the item's name, current price and original price, and draws the
 * original price struck through.
 */
package app.nl.galralix.features.restaurant.adapter

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.databinding.ItemMenuRecipeItemBinding
import app.nl.galralix.models.resources.MenuItemResource

class MenuRecipeItemViewHolder(private val binding: ItemMenuRecipeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(menuItem: MenuItemResource.MenuItem) {
        binding.tvMenuName.text = menuItem.name
        binding.tvMenuCurrent.text = menuItem.priceFormatted
        binding.tvMenuFrom.text = menuItem.originalPriceFormatted
        // ORs the flag into the existing paint flags, so other flags stay set and rebinding a
        // recycled holder leaves the result unchanged.
        binding.tvMenuFrom.paintFlags = binding.tvMenuFrom.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
