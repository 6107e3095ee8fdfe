/*
 * Shows section headers and item rows in one RecyclerView. setContent flattens the top-level
 * resources into a single list, where a section contributes itself followed by its items, an item
 * stands alone, and any other resource type is dropped. getItemViewType picks header or item by
 * each entry's runtime class, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts back and binds, with item rows forwarding taps to the listener.
 * setContent is expected to run before the list is shown, as the fragment does.
 */
package app.nl.galralix.features.playground.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

import java.util.ArrayList;

public class PlaygroundMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Flattened rows in display order; null until setContent runs.
     */
    private ArrayList<PlaygroundMenuResource> mDataList;

    private Context mContext;
    private OnPlaygroundMenuItemClickListener mListener;

    /**
     * View-type codes from getItemViewType; onCreateViewHolder gives every code other than the
     * header code the item layout.
     */
    private static final int TYPE_SECTION_TITLE = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_SPACING = 2;

    public PlaygroundMenuAdapter(Context context, OnPlaygroundMenuItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Null-safe count that returns 0 before setContent has run.
     */
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_SECTION_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playground_menu_section_title, parent, false);
            return new MenuSectionViewHolder(view, mContext);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playground_menu_item, parent, false);
        return new MenuItemViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast relies on getItemViewType having chosen this holder from the class of the entry
        // at the same position.
        if (holder instanceof MenuSectionViewHolder) {
            MenuSectionViewHolder viewHolder = (MenuSectionViewHolder) holder;
            PlaygroundMenuSection menuSection = (PlaygroundMenuSection) mDataList.get(position);
            viewHolder.setTitle(menuSection.getTitle());

        }
        if (holder instanceof MenuItemViewHolder) {
            MenuItemViewHolder itemViewHolder = (MenuItemViewHolder) holder;
            PlaygroundMenuItem menuItem = (PlaygroundMenuItem) mDataList.get(position);
            itemViewHolder.setItem(menuItem);

            // Set again on every bind, so a recycled row reports the item now at its position, not
            // the one it showed before.
            itemViewHolder.itemView.setOnClickListener(v -> mListener.onClick(menuItem));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public PlaygroundMenuResource getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: [Section A with items x and y, item z] flattens to [A, x, y, z], giving type 0
        // at position 0 and type 1 at positions 1 to 3.
        if (mDataList.get(position) instanceof PlaygroundMenuSection) return TYPE_SECTION_TITLE;

        return TYPE_ITEM;
    }


    public void setContent(ArrayList<PlaygroundMenuResource> dataList) {
        // A fresh list on every call, so earlier content is replaced, not appended to.
        this.mDataList = new ArrayList<>();

        for (PlaygroundMenuResource playgroundMenuResource : dataList) {
            //section
            if (playgroundMenuResource instanceof PlaygroundMenuSection) {
                mDataList.add(playgroundMenuResource);
                // The section's items follow its header directly, in their stored order.
                for (PlaygroundMenuItem menuItem : ((PlaygroundMenuSection) playgroundMenuResource).getItems()) {
                    mDataList.add(menuItem);
                }
            }
            //item directly under menu
            else if (playgroundMenuResource instanceof PlaygroundMenuItem) {
                mDataList.add(playgroundMenuResource);
            }
        }

        // Refreshes every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it alter the rows without notifying
     * the RecyclerView.
     */
    public ArrayList<PlaygroundMenuResource> getContent() {
        return mDataList;
    }

    public static class MenuSectionViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private TextView sectionTitleTextView;

        MenuSectionViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;

            sectionTitleTextView = (TextView) itemView.findViewById(R.id.tv_section_title);
        }

        void setTitle(String title) {
            // A null title leaves whatever text the recycled view already showed.
            if (title == null) return;
            sectionTitleTextView.setText(title);
        }
    }

    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private TextView titleTextView;
        private TextView subtitleTextView;
        private ImageView iconImageView;
        private ImageView disclosureImageView;

        private View divider;

        MenuItemViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;

            titleTextView = (TextView) itemView.findViewById(R.id.txt_title);
            subtitleTextView = (TextView) itemView.findViewById(R.id.txt_subtitle);
            iconImageView = (ImageView) itemView.findViewById(R.id.img_icon);
            disclosureImageView = (ImageView) itemView.findViewById(R.id.img_disclosure);

            divider = itemView.findViewById(R.id.divider);

        }

        void setItem(PlaygroundMenuItem menuItem) {
            if (menuItem == null) return;

            // A null or empty title leaves the previous text of a recycled row in place.
            if (menuItem.getTitle() != null && !menuItem.getTitle().isEmpty()) {
                titleTextView.setText(menuItem.getTitle());
            }
        }
    }
}
