/*
 * Lists stamp cards in a list-style adapter, one row per card showing a numbered title, status
 * text, an optional address, a status icon, a payout countdown and a disclosure arrow. Each
 * inflated row's holder is also stored in mHolders, so cancelTimers can stop every countdown,
 * while getView cancels a reused row's timer before binding the new card. Content arrives through
 * setContent, and until then getCount reports 0. Title text comes from getTranslation of the base
 * adapter.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;
import app.nl.galralix.models.resources.StampCardResource;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Constants;

import java.util.ArrayList;

public class StampDeliveryAdapterSD extends SDCustomBaseAdapter {

    /**
     * Null until setContent; getCount treats null as empty, while getItem and getView read it
     * directly.
     */
    private ArrayList<StampCardResource> mDataList;
    private Context mContext;
    /**
     * Entries are only added, one for each newly inflated row, so it reaches every row the list
     * has created.
     */
    private final ArrayList<StampCardHolder> mHolders = new ArrayList<>();

    public StampDeliveryAdapterSD(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        if (mDataList == null) return 0;
        else return mDataList.size();
    }

    @Override
    public StampCardResource getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        StampCardHolder stampCardHolder;

        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the layout params on the row's root are not applied
            // from a parent.
            rowView = inflater.inflate(R.layout.item_stamp_delivery_status, null);
            stampCardHolder = new StampCardHolder();

            stampCardHolder.icon = rowView.findViewById(R.id.img_status);
            stampCardHolder.title = rowView.findViewById(R.id.txt_title);
            stampCardHolder.subtitle = rowView.findViewById(R.id.txt_subtitle);
            stampCardHolder.divider = rowView.findViewById(R.id.divider);
            stampCardHolder.address = rowView.findViewById(R.id.txt_address);
            stampCardHolder.counter = rowView.findViewById(R.id.txt_counter);
            stampCardHolder.disclosure = rowView.findViewById(R.id.img_disclosure);
            rowView.setTag(stampCardHolder);
            // Registered once, at inflation, so cancelTimers also reaches rows that are later
            // reused.
            mHolders.add(stampCardHolder);
        } else {
            stampCardHolder = (StampCardHolder) rowView.getTag();
        }

        final StampCardHolder holder = stampCardHolder;
        final StampCardResource stampCard = mDataList.get(position);
        // Title is the translated text followed by the 1-based row number, so position 0 shows
        // "<text> 1".
        holder.title.setText(String.format("%s %d", getTranslation("4067.App_spaarkaart"), (position + 1)));
        holder.subtitle.setText(String.format("%s %s", stampCard.getStatusMessage(), stampCard.getTranslatedMessage()));

        // The address shows only when the card both uses and needs an address.
        if (stampCard.useAddress() && stampCard.needsAddress()) {
            holder.address.setText(stampCard.getAddress());
            holder.address.setVisibility(View.VISIBLE);
        } else {
            holder.address.setVisibility(View.GONE);
        }

        holder.icon.setImageDrawable(stampCard.getIcon(mContext));

        // Cancelling before any branch means a row rebound to a SENT card or a card without a
        // payout message stops the old card's countdown.
        if (holder.mCountDownTimer != null) {
            holder.mCountDownTimer.cancel();
            holder.mCountDownTimer = null;
        }

        if (stampCard.showPayOutMessage()) {
            // SENT cards hide the counter even when they have a payout message.
            if (stampCard.getStampCardStatus() == StampCardResource.Status.SENT) {
                holder.counter.setVisibility(View.GONE);
            } else {
                // A holder runs at most one timer; any earlier timer of the same holder is
                // cancelled above before a new one is started for the bound card.
                if (holder.mCountDownTimer == null) {
                    // The duration is the payout time minus the current time, with a tick every
                    // 1000 ms. A payout 90,000 ms later gives about 90 ticks, and a value of zero
                    // or less goes straight to onFinish.
                    CountDownTimer timer = new CountDownTimer(stampCard.getPayOutDateInTime() - Utils.getCurrentTimeMillis(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The callback captures this bind's holder and card, so a
                            // still-running timer would write the old card's text into a reused
                            // row.
                            holder.counter.setText(String.format("%s %s", stampCard.getPayOutMessage(), Utils.getStampCardCounterFormat(millisUntilFinished)));
                        }

                        @Override
                        public void onFinish() {
                            // At the end the payout message is followed by the fixed finished
                            // text.
                            holder.counter.setText(String.format("%s %s",stampCard.getPayOutMessage(),Constants.DEFAULT_FINISHED_TIMER));
                        }
                    };
                    timer.start();
                    holder.mCountDownTimer = timer;
                }
                // The counter becomes visible at once, before the first tick writes its text.
                holder.counter.setVisibility(View.VISIBLE);
            }
        } else {
            holder.counter.setVisibility(View.GONE);
        }

        // no divider on last item
        if (position == mDataList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The disclosure arrow appears only for cards that are not SENT and still need an address.
        if (stampCard.getStampCardStatus() == StampCardResource.Status.SENT) {
            holder.disclosure.setVisibility(View.GONE);
        } else {
            if (stampCard.needsAddress()) {
                holder.disclosure.setVisibility(View.VISIBLE);
            } else {
                holder.disclosure.setVisibility(View.GONE);
            }
        }

        return rowView;
    }

    /**
     * The list is kept by reference.
     */
    public void setContent(ArrayList<StampCardResource> content) {
        // Visible rows are rebound, which cancels their timers and starts new ones for the new
        // cards.
        mDataList = content;
        notifyDataSetChanged();
    }

    /**
     * Stops the countdown of every row, for when the list is replaced or the screen closes.
     */
    public void cancelTimers() {
        // Only holders with a timer are touched, and they are reset to null so the next getView
        // starts a fresh timer.
        for (StampCardHolder holder : mHolders) {
            if (holder.mCountDownTimer != null) {
                holder.mCountDownTimer.cancel();
                holder.mCountDownTimer = null;
            }
        }
    }

    /**
     * Holds a row's views and its countdown, reused through the view tag.
     */
    private static class StampCardHolder {
        public ImageView icon;
        public TextView title;
        public TextView subtitle;
        public View divider;
        public TextView address;
        public TextView counter;
        public ImageView disclosure;
        /**
         * Remembers this row's timer so a reused row cancels it before starting another.
         */
        private CountDownTimer mCountDownTimer;
    }
}
