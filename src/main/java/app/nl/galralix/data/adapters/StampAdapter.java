/*
 * Shows a stamp card as slots built from a list of booleans, one per stamp the campaign needs;
 * stamped slots show an image, open slots show their 1-based number on a background tinted with
 * the campaign color. Tapping an open slot either posts NoStampsEvent on the shared bus when the
 * card has no usable stamps, or marks the slot stamped in the local list, redraws all slots and
 * posts StampPlacedEvent with the slot number. The adapter itself only reads the card's
 * usable-stamp count.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.data.events.NoStampsEvent;
import app.nl.galralix.data.events.StampPlacedEvent;
import app.nl.galralix.models.resources.StampCampaignResource;
import app.nl.galralix.models.resources.StampCardResource;
import app.nl.galralix.services.BusProvider;

import java.util.ArrayList;

public class StampAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private StampCampaignResource mStampCampaign;
    private StampCardResource mCurrentStampCard;
    /**
     * One entry per slot, true once stamped; its size is the item count.
     */
    private ArrayList<Boolean> mStamps;
    private Context mContext;

    private final int mStampBackgroundColor;
    private final int mStampTextColor;
    private final Drawable mDrawable;

    public StampAdapter(Context context, StampCampaignResource stampCampaign, StampCardResource stampCard) {
        super();

        mContext = context;
        mCurrentStampCard = stampCard;
        mStampCampaign = stampCampaign;
        // The list is requested for the number of stamps the campaign needs.
        mStamps = stampCard.getStamps(mStampCampaign.getStampsNeeded());

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // campaign colors must be valid color strings such as "#RRGGBB".
        mStampBackgroundColor = Color.parseColor(mStampCampaign.getStampBackgroundColor());
        mStampTextColor = Color.parseColor(mStampCampaign.getStampTextColor());
        // One drawable instance, tinted once here, is set as background on every open slot.
        mDrawable = ContextCompat.getDrawable(mContext, R.drawable.stamp_background);

        if (mDrawable != null) {
            // SRC_ATOP paints the campaign color over the drawable's opaque pixels while keeping
            // its shape.
            mDrawable.setColorFilter(new PorterDuffColorFilter(mStampBackgroundColor, PorterDuff.Mode.SRC_ATOP));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View stampView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stamp, parent, false);
        return new StampViewHolder(stampView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final StampViewHolder stampHolder = (StampViewHolder) holder;
        final Boolean isStamped = mStamps.get(position);
        // The click listener reads the slot from the holder rather than the bound position.
        stampHolder.index = position;

        // Stamped slots hide the number and clear the background to transparent; open slots show
        // the number on the tinted drawable.
        if (isStamped) {
            stampHolder.stamp.setVisibility(View.GONE);
            stampHolder.image.setVisibility(View.VISIBLE);
            stampHolder.rlStamp.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        } else {
            stampHolder.stamp.setVisibility(View.VISIBLE);
            stampHolder.image.setVisibility(View.GONE);
            // Numbers are 1-based, so position 3 shows "4".
            stampHolder.stamp.setText(String.valueOf(position + 1));
            stampHolder.stamp.setTextColor(mStampTextColor);
            stampHolder.stamp.setBackground(mDrawable);
        }

        // The listener sits on the number view, which is GONE for stamped slots.
        stampHolder.stamp.setOnClickListener(v -> {
            if (mCurrentStampCard.getUsableStamps().intValue() <= 0) {
                BusProvider.getInstance().post(new NoStampsEvent());
            } else {
                int index = stampHolder.index;

                // Ignores taps on a slot that is already stamped, so each slot posts
                // StampPlacedEvent at most once.
                if (!mStamps.get(index)) {
                    mStamps.set(index, true);
                    // Redraws every slot so the tapped one switches from number to image.
                    notifyDataSetChanged();

                    // Posts the 1-based slot number, e.g. tapping the third slot posts 3.
                    BusProvider.getInstance().post(new StampPlacedEvent(position + 1));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStamps.size();
    }

    public static class StampViewHolder extends RecyclerView.ViewHolder {
        TextView stamp;
        ImageView image;
        RelativeLayout rlStamp;
        int index;

        StampViewHolder(View itemView) {
            super(itemView);
            stamp = itemView.findViewById(R.id.txt_stamp_number);
            image = itemView.findViewById(R.id.img_stamp);
            rlStamp = itemView.findViewById(R.id.rl_stamp);
        }
    }
}
