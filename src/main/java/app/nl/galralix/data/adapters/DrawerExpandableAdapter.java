/*
 * Backs a two-level animated expandable drawer: each top-level DrawerItem is a group, and the
 * DrawerItem objects in its items list are that group's children. setData stores the group list,
 * the count and lookup methods index into it, and group and child rows both use the item_drawer
 * layout. Group rows show a notification count and an expand arrow, whose icon and title color
 * follow the expanded state; child rows show only a title and an icon. Ids are the positions
 * themselves and are declared stable.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.view.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class DrawerExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

	private LayoutInflater mInflater;
	private List<DrawerItem> items;
	private final Context mContext;

	public DrawerExpandableAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	public void setData(List<DrawerItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public DrawerItem getChild(int groupPosition, int childPosition) {
		// Indexes the group first, then its child list; both positions must be in range.
		return items.get(groupPosition).items.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child and group ids are just positions, so the same index in different groups gives the
		// same id.
		return childPosition;
	}

	@Override
	public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		DrawerItem item = getChild(groupPosition, childPosition);

		View view;
		if (convertView != null)
			view = convertView;
		else
			view = mInflater.inflate(R.layout.item_drawer, parent, false);
		((TextView) view.findViewById(R.id.txt_title)).setText(item.getTitle());
		((ImageView) view.findViewById(R.id.iv_drawer_item_icon)).setImageDrawable(ContextCompat.getDrawable(mContext, item.getIcon()));
		((ImageView) view.findViewById(R.id.img_expand)).setVisibility(View.GONE);

		return view;
	}

	@Override
	public int getRealChildrenCount(int groupPosition) {
		return items.get(groupPosition).items.size();
	}

	@Override
	public DrawerItem getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// Zero before setData is called, because the list starts out null.
		return items == null ? 0 : items.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		DrawerItem item = getGroup(groupPosition);

		View view;
		if (convertView != null)
			view = convertView;
		else
			view = mInflater.inflate(R.layout.item_drawer, parent, false);
		TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
		txtTitle.setText(item.getTitle());
		((ImageView) view.findViewById(R.id.iv_drawer_item_icon)).setImageDrawable(ContextCompat.getDrawable(mContext, item.getIcon()));

		TextView txtNumber = (TextView) view.findViewById(R.id.txt_notification_number);
		// Counts of zero or less hide the number; visibility is set either way so a reused row
		// does not keep an old count.
		if (item.getNotificationNumber() > 0){
			txtNumber.setText(String.valueOf(item.getNotificationNumber()));
			txtNumber.setVisibility(View.VISIBLE);
		} else
			txtNumber.setVisibility(View.GONE);

		ImageView imgExpand = ((ImageView) view.findViewById(R.id.img_expand));

		// Only groups with children get an arrow: a blue title with the expand-less arrow when
		// expanded, a dark gray title with the expand-more arrow when collapsed. Groups without
		// children get dark gray text and no arrow.
		if (item.hasItems()) {
			if (isExpanded) {
				txtTitle.setTextColor(Color.parseColor("#0F8DF1"));
				imgExpand.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_expand_less_blue_24dp));
			} else {
				txtTitle.setTextColor(ContextCompat.getColor(mContext, R.color.textDarkGray));
				imgExpand.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_expand_more_grey_600_24dp));
			}

			imgExpand.setVisibility(View.VISIBLE);
		} else {
			txtTitle.setTextColor(ContextCompat.getColor(mContext, R.color.textDarkGray));
			imgExpand.setVisibility(View.GONE);
		}

		// Checked last so the orange color for the app-update reference overrides any color set
		// above, expanded or not.
		if ("APP_UPDATE".equals(item.getReference())){
			txtTitle.setTextColor(ContextCompat.getColor(mContext, R.color.textOrange));
		}

		return view;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public static class DrawerItem {
		protected String title;
		protected Integer icon;
		protected Type type;
		protected String reference;
		protected long notificationNumber;
		/**
		 * Starts empty so hasItems is false until children are added; setDrawerItems replaces this
		 * list with the one passed, which must not be null for hasItems to work.
		 */
		public List<DrawerItem> items = new ArrayList<>();

		public DrawerItem(String title, int icon, Type type, String reference, long notificationNumber) {
			this.title = title;
			// The int icon is boxed here and unboxed again when the views pass it to getDrawable.
			this.icon = icon;
			this.type = type;
			this.reference = reference;
			this.notificationNumber = notificationNumber;
		}

		public void setDrawerItems(ArrayList<DrawerItem> drawerItems) {
			items = drawerItems;
		}

		public String getTitle() {
			return title;
		}

		public Integer getIcon() {
			return icon;
		}

		public Type getType() {
			return type;
		}

		public String getReference() {
			return reference;
		}

		public boolean hasItems() {
			return items.size() > 0;
		}

		public long getNotificationNumber() {
			return notificationNumber;
		}
	}

	public enum Type {
		ACCOUNT,
		DEALS,
		LMD,
		VOUCHERS,
		REGISTER,
		LOGIN,
		LOGOUT,
		CHANGE_LOCATION,
		NOTIFICATIONS,
		STAMP_CAMPAIGN,
		GIFT_CARD,
		COSTUMER_SERVICE,
		RESERVATIONS,
		SHARING_IS_CARING,
		RECRUITMENT,
		FAQ,
		MAIL,
		CALL,
		LANG_NL_NL,
		LANG_DE,
		LANG_EN,
		LANG_FR,
		LANG_NL_BE,
		LANG_DV_MV,
		APP_UPDATE
	}
}
