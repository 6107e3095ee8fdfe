/*
 * Shows a list of image URLs, one image per row. Each bind first shows a placeholder drawable and
 * then hands the URL to ImageLoader, posting that call to the ImageView so it runs after the bind
 * has returned. setData replaces the list and redraws every row.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.utils.imageLoader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DealGalleryAdapter extends RecyclerView.Adapter<DealGalleryAdapter.DealGalleryViewHolder> {

    private List<String> mGalleryImages;
    private final Context mContext;

    public DealGalleryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull DealGalleryViewHolder holder, int position) {
        // Resets to the placeholder first, because a recycled holder would otherwise show the
        // previous row's image until the new one loads.
        holder.imgDealGallery.setImageDrawable(mContext.getResources().getDrawable(R.drawable.placeholder));
        final String imageUrl = mGalleryImages.get(position);
        // post() puts the load on the view's message queue, so it runs on the UI thread after the
        // current binding has finished.
        holder.imgDealGallery.post(() -> ImageLoader.INSTANCE.loadResizedImage(imageUrl, holder.imgDealGallery, true, true));
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list affect what
     * is shown after the next refresh.
     */
    public void setData(ArrayList<String> galleryImages) {
        mGalleryImages = galleryImages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, this has no null check, so setData must be called before the
        // RecyclerView asks for the item count.
        return mGalleryImages.size();
    }

    @NonNull
    @Override
    public DealGalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deal_gallery_image_item, parent, false);
        return new DealGalleryViewHolder(view);
    }

    static class DealGalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgDealGallery;

        DealGalleryViewHolder(View itemView) {
            super(itemView);
            imgDealGallery = itemView.findViewById(R.id.deal_gallery_img);
        }
    }
}
