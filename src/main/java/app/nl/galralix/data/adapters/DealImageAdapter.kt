/*
 * Shows one image per deal URL, with a placeholder first and then the remote image loaded into the
 * same view. Every tap goes to one shared callback that gets no position.
 */
package app.nl.galralix.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.utils.imageLoader.ImageLoader

class DealImageAdapter (
    private val context: Context,
    private val imageUrls: Array<String>,
    private val clickListener: () -> Unit
) : RecyclerView.Adapter<DealImageAdapter.ViewHolder>() {

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val imageView = view.findViewById(R.id.image_deal) as ImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_deal_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The placeholder is set on each bind so a recycled view does not keep showing the
        // previous URL's image while the new one loads.
        holder.imageView.setImageDrawable(context.resources.getDrawable(R.drawable.placeholder))
        // Posting defers the load until the view's queued work runs, after this bind returns; the
        // position used is the one captured at bind time.
        holder.imageView.post {
            ImageLoader.loadResizedImage(imageUrls[position], holder.imageView, false, true)
        }

        holder.imageView.setOnClickListener {
            clickListener.invoke()
        }
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

}
