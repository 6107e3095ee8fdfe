/*
 * Fills list rows from link resources, each with an HTML-formatted title, an optional subtitle, an
 * optional icon, an optional count badge and a disclosure arrow. Rows are recycled through a
 * holder kept as the row's tag, and every optional part is shown or hidden on each bind so a
 * reused row carries nothing over from its earlier position. Data arrives through setContent,
 * which swaps the list reference and asks the list to redraw; getContent returns that same
 * reference.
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

public class LinkAdapter extends BaseAdapter {

    /**
     * Null until setContent is called; getCount then reports zero rows.
     */
    private ArrayList<LinkResource> mDataList;
    private Context mContext;


    public LinkAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public LinkResource getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        LinkViewHolder holder;

        // Only a freshly inflated row does the findViewById lookups; recycled rows read the cached
        // holder from their tag.
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.item_link, null);

            holder = new LinkViewHolder();
            holder.linkTitle = (TextView) v.findViewById(R.id.txt_title);
            holder.linkSubtitle = (TextView) v.findViewById(R.id.txt_subtitle);
            holder.icon = (ImageView) v.findViewById(R.id.iv_link_item_icon);
            holder.countWrapper = (FrameLayout) v.findViewById(R.id.fl_wrapper_count);
            holder.count = (TextView) v.findViewById(R.id.txt_count);
            holder.imgDisclosure = (ImageView) v.findViewById(R.id.img_disclosure);

            v.setTag(holder);
        } else {
            holder = (LinkViewHolder) v.getTag();
        }

        LinkResource linkResource = mDataList.get(position);

        // Html.fromHtml turns markup in the title into styled text, so tags such as bold render
        // instead of showing literally.
        holder.linkTitle.setText(Html.fromHtml(linkResource.getTitle()));

        // A color of 0 means the item carries no color resource: the title then falls back to dark
        // gray when active or light gray when inactive. Any other value is used as a color
        // resource id for both the title and the arrow tint.
        if (linkResource.getColor() == 0) {
            // Clearing the filter matters for a recycled row that was tinted by a colored item
            // before.
            holder.imgDisclosure.clearColorFilter();
            if (linkResource.isActive()) {
                holder.linkTitle.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.linkTitle.setTextColor(Color.parseColor("#CECECE"));
            }
        } else {
            holder.linkTitle.setTextColor(mContext.getResources().getColor(linkResource.getColor()));
            holder.imgDisclosure.setColorFilter(mContext.getResources().getColor(linkResource.getColor()));
        }

        // A null subtitle hides the view; otherwise it is rendered as HTML like the title.
        if (linkResource.getSubtitle() != null) {
            holder.linkSubtitle.setText(Html.fromHtml(linkResource.getSubtitle()));
            holder.linkSubtitle.setVisibility(View.VISIBLE);
        } else {
            holder.linkSubtitle.setVisibility(View.GONE);
        }

        // An icon of 0 means no drawable resource and hides the view; mutate gives this row its
        // own drawable state so changes to it stay out of other users of the same resource.
        if (linkResource.getIcon() != 0) {
            holder.icon.setImageDrawable(ContextCompat.getDrawable(mContext, linkResource.getIcon()).mutate());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // A null count hides the whole badge wrapper; otherwise the number is shown as text, so a
        // count of 3 displays "3".
        if (linkResource.getCount() != null) {
            holder.countWrapper.setVisibility(View.VISIBLE);
            holder.count.setText(String.valueOf(linkResource.getCount()));
        } else {
            holder.countWrapper.setVisibility(View.GONE);
        }


        return v;
    }


    public void setContent(ArrayList<LinkResource> content) {
        this.mDataList = content;
        notifyDataSetChanged();
    }

    public ArrayList<LinkResource> getContent() {
        return mDataList;
    }

    private static class LinkViewHolder {


        public TextView linkTitle;
        public TextView linkSubtitle;
        public ImageView icon;
        public FrameLayout countWrapper;
        public TextView count;
        public ImageView imgDisclosure;

        public LinkViewHolder() {

        }
    }
}
