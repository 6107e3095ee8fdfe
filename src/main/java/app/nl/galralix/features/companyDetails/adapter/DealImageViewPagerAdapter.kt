/*
 * Gives a pager one page per image URL. setImageUrls swaps in a new list and refreshes every page,
 * and each page inflates its own binding and receives the URL at its position.
 */
package app.nl.galralix.features.companyDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.databinding.FragmentDealImageViewpager2Binding
import app.nl.galralix.features.companyDetails.viewholder.DealImageViewHolder

class DealImageViewPagerAdapter : RecyclerView.Adapter<DealImageViewHolder>() {
    private var imageUrls: ArrayList<String> = arrayListOf()
    fun setImageUrls(imageUrls: ArrayList<String>) {
        // Stores the caller's list itself, not a copy, so later edits to that list reach the
        // adapter without a refresh.
        this.imageUrls = imageUrls
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealImageViewHolder {
        return DealImageViewHolder(
            FragmentDealImageViewpager2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return this.imageUrls.size
    }

    override fun onBindViewHolder(holder: DealImageViewHolder, position: Int) {
        holder.bind(this.imageUrls[position])
    }
}
