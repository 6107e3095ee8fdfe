/*
 * Feeds a list of LinkResource rows to a list-style view through BaseAdapter. setContent stores
 * the list and calls notifyDataSetChanged, and the list view then asks getCount and getView for
 * rows. getView reuses recycled rows through a holder kept in the view's tag and fills title,
 * colours, subtitle, icon and count from the item. Until setContent is called the list is null,
 * getCount reports zero, and no rows are requested.
 */
package app.nl.galralix.features.details.adapters;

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

public class LinkItemsAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so changes made to it later show up after the next
     * notifyDataSetChanged.
     */
    private ArrayList<LinkResource> mDataList;
    private Context                 mContext;

    /**
     * The holder caches the row's child views so that a recycled row skips the findViewById calls.
     * It lives in the row's tag.
     */
    private static class LinkViewHolder {
        TextView      linkTitle;
        TextView      linkSubtitle;
        ImageView     icon;
        FrameLayout   countWrapper;
        TextView      count;
        ImageView     imgDisclosure;
    }

    public LinkItemsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which makes it safe to attach the adapter before any data
        // arrives.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public LinkResource getItem(int position) {
        // Reads the list directly, so it is valid only after setContent and for positions below
        // getCount.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinkViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // No parent is given, so the root of item_link is inflated without the list's layout
            // params.
            convertView = vi.inflate(R.layout.item_link, null);
            viewHolder = new LinkViewHolder();
            viewHolder.linkTitle = convertView.findViewById(R.id.txt_title);
            viewHolder.linkSubtitle = convertView.findViewById(R.id.txt_subtitle);
            viewHolder.icon = convertView.findViewById(R.id.iv_link_item_icon);
            viewHolder.countWrapper = convertView.findViewById(R.id.fl_wrapper_count);
            viewHolder.count = convertView.findViewById(R.id.txt_count);
            viewHolder.imgDisclosure = convertView.findViewById(R.id.img_disclosure);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row is assumed to carry the holder set when this adapter created it.
            viewHolder = (LinkViewHolder)convertView.getTag();
        }

        LinkResource linkItem = mDataList.get(position);

        // The title is parsed as HTML, so markup in it is rendered and not shown literally.
        viewHolder.linkTitle.setText(Html.fromHtml(linkItem.getTitle()));

        // A color of 0 means no color resource. The title then falls back to dark grey when active
        // and light grey when inactive. The disclosure tint is cleared.
        if (linkItem.getColor() == 0) {
            viewHolder.imgDisclosure.clearColorFilter();
            if (linkItem.isActive()) {
                viewHolder.linkTitle.setTextColor(Color.parseColor("#333333"));
            } else {
                viewHolder.linkTitle.setTextColor(Color.parseColor("#CECECE"));
            }
        } else {
            // The colour value is used as a colour resource id. Its colour is applied both to the
            // title and as the disclosure image's tint.
            viewHolder.linkTitle.setTextColor(mContext.getResources().getColor(linkItem.getColor()));
            viewHolder.imgDisclosure.setColorFilter(mContext.getResources().getColor(linkItem.getColor()));

        }

        // Each optional part is set in both branches because rows are recycled. Without the GONE
        // branch, a row reused for an item with no subtitle would still show the previous item's
        // subtitle.
        if (linkItem.getSubtitle() != null) {
            viewHolder.linkSubtitle.setText(Html.fromHtml(linkItem.getSubtitle()));
            viewHolder.linkSubtitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linkSubtitle.setVisibility(View.GONE);
        }

        if (linkItem.getIcon() != 0) {
            // mutate gives this drawable its own state, so later changes to it do not reach other
            // drawables loaded from the same resource.
            viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(mContext, linkItem.getIcon()).mutate());

            viewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.GONE);
        }

        // Only a null count hides the badge; a count of 0 is shown as "0".
        if (linkItem.getCount() != null) {
            viewHolder.countWrapper.setVisibility(View.VISIBLE);
            viewHolder.count.setText(String.valueOf(linkItem.getCount()));
        } else {
            viewHolder.countWrapper.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setContent(ArrayList<LinkResource> data){
        mDataList = data;
        // Tells the list view to re-query getCount and rebuild its visible rows from the new list.
        notifyDataSetChanged();
    }

    public ArrayList<LinkResource> getContent() { return mDataList; }
}
