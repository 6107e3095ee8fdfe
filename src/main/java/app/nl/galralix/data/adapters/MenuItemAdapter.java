/*
 * Renders list rows for menu entries, each showing the entry's name, a nested RecyclerView of its
 * recipe items and a plus icon that reports the row position to a listener. Two translated labels
 * are fetched once at construction through the base adapter's getTranslation. Content comes in
 * through setContent and goes out unchanged through getContent, so positions passed to the
 * listener index that same list.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;
import app.nl.galralix.features.restaurant.adapter.MenuRecipeItemAdapter;
import app.nl.galralix.models.resources.MenuItemResource;

import java.util.ArrayList;

public class MenuItemAdapter extends SDCustomBaseAdapter {

    private ArrayList<MenuItemResource> mDataList;
    private Context mContext;
    private MenuItemClickedListener mMenuItemClickedListener;
    private final String mFrom;
    private final String mCurrent;

    public MenuItemAdapter(Context mContext, MenuItemClickedListener menuItemClickedListener) {
        this.mContext = mContext;
        mMenuItemClickedListener = menuItemClickedListener;
        // Both labels are translated once here, so rows never repeat the lookup.
        mFrom = getTranslation("4437.App_chefMenuLabelFrom");
        mCurrent = getTranslation("4438.App_chefMenuLabelFor");
    }

    @Override
    public int getCount() {
        // A null list, before setContent runs, counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public MenuItemResource getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        LinkViewHolder holder;

        // A fresh row is inflated and its children cached in a holder on its tag; recycled rows
        // read the holder back instead of searching again.
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.item_menu_item, null);

            holder = new LinkViewHolder();
            holder.menuLabel = (TextView) v.findViewById(R.id.tv_menu_label);
            holder.listViewMenuRecipe = (RecyclerView) v.findViewById(R.id.lv_menu_recipes);
            holder.icon = (ImageView) v.findViewById(R.id.iv_menu_item_plus_icon);
            holder.divider = v.findViewById(R.id.divider);

            v.setTag(holder);
        } else {
            holder = (LinkViewHolder) v.getTag();
        }

        MenuItemResource menuItemResource = mDataList.get(position);

        holder.menuLabel.setText(menuItemResource.getName());

        // A new recipe adapter is made on every bind, so a recycled row never keeps the previous
        // entry's recipes; it is attached to the RecyclerView before its items are set.
        MenuRecipeItemAdapter menuRecipeItemAdapter = new MenuRecipeItemAdapter();
        holder.listViewMenuRecipe.setAdapter(menuRecipeItemAdapter);
        menuRecipeItemAdapter.setMenuRecipeItems(menuItemResource.getMenuItems());

        // The listener is replaced on every bind so the captured position matches the entry now
        // shown; with no listener given, taps do nothing.
        holder.icon.setOnClickListener(view -> {
            if (mMenuItemClickedListener != null) {
                mMenuItemClickedListener.onMenuItemClicked(position);
            }
        });
        return v;
    }


    public void setContent(ArrayList<MenuItemResource> content) {
        this.mDataList = content;
        notifyDataSetChanged();
    }

    public ArrayList<MenuItemResource> getContent() {
        return mDataList;
    }

    private static class LinkViewHolder {


        public TextView menuLabel;
        public RecyclerView listViewMenuRecipe;

        public ImageView icon;
        public View divider;

        public LinkViewHolder() {

        }
    }

    /**
     * Implemented by the host to react to the plus icon; the position indexes the list from
     * getContent.
     */
    public interface MenuItemClickedListener {

        void onMenuItemClicked(int position);
    }
}
