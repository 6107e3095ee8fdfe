/*
 * Feeds a two-level expandable list in which each top-level NotificationItem is a group and the
 * NotificationItems in its nested list are that group's children. Group rows and child rows
 * inflate the same layout. Group rows hide the checkbox and show an arrow and a title colour that
 * follow the expanded state. Child rows hide the arrow and show a checkbox bound to the city's
 * following flag. Clicking a child checkbox writes the new flag onto the CityResource and posts a
 * CityFollowStatusChangedEvent on the shared bus. getGroupCount reports zero until setData
 * supplies a list.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.data.events.CityFollowStatusChangedEvent;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.view.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class NotificationExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private final Context mContext;
    private LayoutInflater mInflater;
    /**
     * Null until setData is called; setData stores the caller's list itself, so later changes to
     * that list show up here after the next refresh.
     */
    private List<NotificationItem> items;

    public NotificationExpandableAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<NotificationItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public NotificationItem getChild(int groupPosition, int childPosition) {
        // Assumes both indexes are in range; no bounds handling is done here.
        return items.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within one group, so children of different groups repeat the same
        // values 0, 1, 2 and so on.
        return childPosition;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return items.get(groupPosition).items.size();
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        final NotificationItem notificationItem = getChild(groupPosition, childPosition);

        // Rows are recycled between groups and children, so every view touched below is set on
        // each bind rather than only when the row is inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_notification_enable, viewGroup, false);
        }

        TextView txtTitle = (TextView) convertView.findViewById(R.id.txt_title);

        txtTitle.setText(notificationItem.getTitle());

        ImageView imageView = (ImageView) convertView.findViewById(R.id.img_expand);
        // Hidden explicitly because a recycled group row may have left the arrow visible.
        imageView.setVisibility(View.GONE);

        final AppCompatCheckBox checkBox = (AppCompatCheckBox) convertView.findViewById(R.id.checkbox_notification_enable);
        checkBox.setVisibility(View.VISIBLE);
        // The state is set before the listener is attached, and a click listener does not fire on
        // setChecked, so binding never posts an event.
        checkBox.setChecked(notificationItem.getCity().getFollowing());

        // A new listener is attached on every bind so a recycled checkbox acts on the item it
        // currently shows, not on the one it showed before.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CityResource city = notificationItem.getCity();
                // By the time a checkbox's click listener runs, the box has already toggled, so
                // isChecked gives the state the user just chose.
                city.setFollowing(checkBox.isChecked());
                BusProvider.getInstance().post(new CityFollowStatusChangedEvent(city, false));
            }
        });


        return  convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public NotificationItem getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, which keeps the list from asking for any group before
        // setData.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        NotificationItem item = getGroup(groupPosition);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_notification_enable, viewGroup, false);
        }

        TextView txtTitle = (TextView) convertView.findViewById(R.id.txt_title);
        txtTitle.setText(item.getTitle());

        ImageView imageView = (ImageView) convertView.findViewById(R.id.img_expand);

        // Groups with children are blue with the "less" arrow when open, black with the "more"
        // arrow when closed. Groups without children are black with no arrow.
        if (!item.hasItems()) {
            txtTitle.setTextColor(Color.parseColor("#000000"));
            imageView.setVisibility(View.GONE);
        } else {
            if (isExpanded) {
                txtTitle.setTextColor(Color.parseColor("#0F8DF1"));
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_expand_less_blue_24dp));
                imageView.setVisibility(View.VISIBLE);

            } else {
                txtTitle.setTextColor(Color.parseColor("#000000"));
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_expand_more_grey_600_24dp));
                imageView.setVisibility(View.VISIBLE);
            }
        }

        AppCompatCheckBox checkBox = (AppCompatCheckBox) convertView.findViewById(R.id.checkbox_notification_enable);
        // Group rows never show the checkbox, even though the shared layout contains one.
        checkBox.setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public List<NotificationItem> getItems() {
        return items;
    }

    /**
     * One entry in the list. Only child rows read the city, so a group entry's city is never used
     * by this adapter.
     */
    public static class NotificationItem {
        protected String title;
        protected CityResource city;

        /**
         * Starts empty, so an entry without children reports hasItems false and a child count of
         * zero.
         */
        public List<NotificationItem> items = new ArrayList<>();

        public NotificationItem(String title, CityResource city) {
            this.title = title;
            this.city = city;
        }

        /**
         * Replaces the nested list; hasItems calls size on it, so it must not be null.
         */
        public void setDrawerItems(ArrayList<NotificationItem> items) {
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        public CityResource getCity() {
            return this.city;
        }

        public boolean hasItems() {
            return items.size() > 0;
        }

        public List<NotificationItem> getItems() {
            return items;
        }
    }
}
