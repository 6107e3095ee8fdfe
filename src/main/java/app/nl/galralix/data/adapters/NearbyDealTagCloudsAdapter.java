/*
 * Shows deal tag clouds as rows with a label and a tinted icon, coloring the label of the selected
 * tag cloud in that cloud's own color while the rest use a default dark color. The selection
 * starts from the constructor value and is updated on tap, before the voucher listener hears which
 * position was clicked. Click handlers are attached once per created holder and read the holder's
 * layout position at tap time, so they stay correct after the holder is rebound. setContent
 * replaces the list and redraws all rows.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.listener.VoucherItemOnClickListener;
import app.nl.galralix.models.resources.planning.tag.TagCloud;

import java.util.ArrayList;

public class NearbyDealTagCloudsAdapter extends SDCustomRecyclerViewAdapter<NearbyDealTagCloudsAdapter.ItemViewHolder> {

    private ArrayList<TagCloud> mDataList;
    private Context mContext;
    private VoucherItemOnClickListener mVoucherItemOnClickListener;
    /**
     * Name of the tag cloud whose label is highlighted, compared with TagCloud.getName() while
     * binding; it is expected to be non-null because equals is called on it.
     */
    private String mSelectedTagCloud;

    public NearbyDealTagCloudsAdapter(Context mContext, VoucherItemOnClickListener voucherItemOnClickListener, String selectedTagCloud) {
        this.mContext = mContext;
        this.mVoucherItemOnClickListener = voucherItemOnClickListener;
        this.mSelectedTagCloud = selectedTagCloud;

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item_subtitle_beside, parent, false);

        ItemViewHolder holder = new ItemViewHolder(view);

        // Remember the tapped tag cloud and notify the listener
        view.setOnClickListener(v -> {
            // Updating the field alone does not recolor anything; rows pick up the new selection
            // only when they are next bound.
            mSelectedTagCloud = mDataList.get(holder.getLayoutPosition()).getName();
            mVoucherItemOnClickListener.onVoucherItemClicked(v, holder.getLayoutPosition());
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TagCloud tagCloud = this.mDataList.get(position);

        holder.titleTextView.setText(tagCloud.getLabel());

        // The name and the pattern "ic_deal_%s" go to getTagCloudIcon, whose result is used as a
        // drawable resource id; mutate gives this row its own drawable state before the tint
        // below.
        Drawable drawable = ContextCompat.getDrawable(mContext, tagCloud.getTagCloudIcon(mContext, tagCloud.getName(), "ic_deal_%s")).mutate();

        holder.iconImageView.setImageDrawable(drawable);
        // The color is parsed with Color.parseColor, so it must be a color string such as
        // "#FF8800"; other text makes parseColor throw.
        holder.iconImageView.setColorFilter(Color.parseColor(tagCloud.getColor()));
        holder.iconImageView.setVisibility(View.VISIBLE);
        int defaultColor = mContext.getResources().getColor(R.color.black_light);
        int color;
        // With selection "food", the row named "food" gets its cloud's color and every other row
        // gets black_light.
        if (mSelectedTagCloud.equals(tagCloud.getName())) {
            color = Color.parseColor(tagCloud.getColor());
        } else {
            color = defaultColor;
        }
        holder.titleTextView.setTextColor(color);


    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one view type covers all positions.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public TagCloud getItem(int position) {
        return this.mDataList.get(position);
    }

    public void setContent(ArrayList<TagCloud> content) {
        this.mDataList = content;
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView subtitleTextView;
        public ImageView iconImageView;

        public ItemViewHolder(View v) {
            super(v);

            titleTextView = (TextView) v.findViewById(R.id.txt_title);
            subtitleTextView = (TextView) v.findViewById(R.id.txt_subtitle);
            iconImageView = (ImageView) v.findViewById(R.id.iv_menu_item_icon);
            // Hidden once at creation, since no bind ever fills the subtitle.
            subtitleTextView.setVisibility(View.GONE);

        }
    }
}
