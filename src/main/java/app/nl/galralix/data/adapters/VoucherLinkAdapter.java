/*
 * Fills a list of link rows from LinkResource items for a BaseAdapter list view, reusing inflated
 * rows through a tagged holder. Each row shows an HTML-formatted title coloured by the item's
 * active flag, plus an icon and a count badge that are hidden when absent. setContent replaces the
 * data and refreshes the list.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.LinkResource;

import java.util.ArrayList;

/**
 * The type Voucher link adapter.
 */
public class VoucherLinkAdapter extends BaseAdapter {

    /**
     * The Data list.
     */
    private ArrayList<LinkResource> mDataList;
    private Context mContext;
    private Integer count;
    private boolean mForceHideDivider;
    private boolean mShowArrow;

    /**
     * Instantiates a new Voucher link adapter.
     *
     * @param context the context
     */
    public VoucherLinkAdapter(Context context, boolean hideDivider, boolean showArrow) {
        this.mContext = context;
        this.mForceHideDivider = hideDivider;
        this.mShowArrow = showArrow;
    }

    /**
     * Same as the three-argument constructor with the divider hidden and no arrow.
     */
    public VoucherLinkAdapter(Context context) {
        this.mContext = context;
        this.mForceHideDivider = true;
        this.mShowArrow = false;
    }


    @Override
    public int getCount() {
        // Returns 0 until setContent has supplied a list.
        if (mDataList == null) {
            return 0;
        } else {
            return mDataList.size();
        }
    }

    @Override
    public LinkResource getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns 0 for every row.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinkViewHolder holder;

        // Inflates and caches the child views only for a new row; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_link, null);
            holder = new LinkViewHolder();
            holder.linkTitle = (TextView) convertView.findViewById(R.id.txt_title);
            holder.linkSubtitle = (TextView) convertView.findViewById(R.id.txt_subtitle);
            // The subtitle is hidden once per row and is not set anywhere in binding.
            holder.linkSubtitle.setVisibility(View.GONE);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_link_item_icon);
            holder.disclosure = (ImageView) convertView.findViewById(R.id.img_disclosure);
            // Arrow visibility is fixed when the row is inflated, from the constructor's showArrow
            // flag.
            holder.disclosure.setVisibility(mShowArrow ? View.VISIBLE : View.GONE);
            holder.countWrapper = (FrameLayout) convertView.findViewById(R.id.fl_wrapper_count);
            holder.count = (TextView) convertView.findViewById(R.id.txt_count);
            convertView.setTag(holder);
        } else {
            holder = (LinkViewHolder) convertView.getTag();
        }

        final LinkResource linkResource = mDataList.get(position);

        // Active links get a dark title colour and inactive ones a light gray, so both branches
        // reset the colour on recycled rows.
        if (linkResource.isActive()) {
            holder.linkTitle.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.linkTitle.setTextColor(Color.parseColor("#CECECE"));
        }

        holder.linkTitle.setText(Html.fromHtml(linkResource.getTitle()));

        // An icon id of 0 means no icon; otherwise the drawable is mutated so changes to it do not
        // reach other users of the same resource.
        if (linkResource.getIcon() != 0) {
            holder.icon.setImageDrawable(ContextCompat.getDrawable(mContext, linkResource.getIcon()).mutate());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }


        // A null count hides the whole badge wrapper, not just its text.
        if (linkResource.getCount() != null) {
            holder.countWrapper.setVisibility(View.VISIBLE);
            holder.count.setText(String.valueOf(linkResource.getCount()));
        } else {
            holder.countWrapper.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Sets content.
     *
     * @param dataList the list to set as data list
     */
    public void setContent(ArrayList<LinkResource> dataList) {
        // Keeps the caller's list itself, so later changes to it show up on the next refresh.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Gets content.
     *
     * @return the content
     */
    public ArrayList<LinkResource> getContent() {
        return mDataList;
    }


    private static class LinkViewHolder {
        public ImageView disclosure;
        public ImageView icon;
        public TextView linkTitle, linkSubtitle, count;
        public FrameLayout countWrapper;
    }
}
