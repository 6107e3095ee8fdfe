/*
 * Fills a ListView with drawer link rows: an HTML-formatted title, an optional tinted icon, an
 * optional count badge and an optional disclosure arrow. Rows are reused through a holder stored
 * in the view tag. setContent swaps in the whole list, and getView styles each row from the item
 * at its position. The disclosure flag is fixed for each adapter when it is constructed.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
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
import androidx.core.widget.ImageViewCompat;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.Drawer;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {

	private Context mContext;
	private Boolean mShowDisclouse;
	private ArrayList<Drawer> mDataList;

	public DrawerAdapter(Context context) {
		super();
		mContext = context;
		// The one-argument constructor never shows the disclosure arrow.
		mShowDisclouse = false;
	}

	public DrawerAdapter(Context context, Boolean showDisclouse) {
		super();
		mContext = context;
		// The flag is unboxed in getView, so passing null here makes getView throw.
		mShowDisclouse = showDisclouse;
	}

	@Override
	public int getCount() {
		return (mDataList == null ? 0 : mDataList.size());
	}

	@Override
	public Drawer getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DrawerViewHolder drawerViewHolder;
		if (convertView == null) {
			convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_link, null);
			drawerViewHolder = new DrawerViewHolder();
			drawerViewHolder.linkTitle = (TextView)convertView.findViewById(R.id.txt_title);
			drawerViewHolder.linkSubtitle = (TextView)convertView.findViewById(R.id.txt_subtitle);
			// Subtitle and disclosure are hidden only when a row is first inflated; getView never
			// shows the subtitle again and shows the disclosure only when the fixed adapter flag
			// is set, so reused rows stay consistent.
			drawerViewHolder.linkSubtitle.setVisibility(View.GONE);
			drawerViewHolder.icon = (ImageView)convertView.findViewById(R.id.iv_link_item_icon);
			drawerViewHolder.disclosure = (ImageView)convertView.findViewById(R.id.img_disclosure);
			drawerViewHolder.disclosure.setVisibility(View.GONE);
			drawerViewHolder.countWrapper = (FrameLayout)convertView.findViewById(R.id.fl_wrapper_count);
			drawerViewHolder.count = (TextView)convertView.findViewById(R.id.txt_count);

			convertView.setTag(drawerViewHolder);
		}
		else
			drawerViewHolder = (DrawerViewHolder)convertView.getTag();

		Drawer dealItem = mDataList.get(position);

		drawerViewHolder.linkTitle.setText(Html.fromHtml(dealItem.getTitle()));

		// Active items get dark text and inactive ones light gray; the color is set on every bind
		// because rows are reused.
		if(dealItem.isActive()){
			drawerViewHolder.linkTitle.setTextColor(Color.parseColor("#333333"));
		} else {
			drawerViewHolder.linkTitle.setTextColor(Color.parseColor("#CECECE"));
		}

		// An icon id of 0 means no icon, and the image view is hidden; any other icon is tinted
		// the same light gray.
		if (dealItem.getIcon() != 0){
			drawerViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(mContext, dealItem.getIcon()));
			drawerViewHolder.icon.setVisibility(View.VISIBLE);
			ImageViewCompat.setImageTintList(drawerViewHolder.icon, ColorStateList.valueOf(Color.parseColor("#cecece")));
		}
		else {
			drawerViewHolder.icon.setVisibility(View.GONE);
		}

		// The badge shows only for counts above zero; 0 or a negative count hides the whole count
		// wrapper.
		if (dealItem.getBadge() > 0){
			drawerViewHolder.countWrapper.setVisibility(View.VISIBLE);
			drawerViewHolder.count.setText(String.valueOf(dealItem.getBadge()));
		} else {
			drawerViewHolder.countWrapper.setVisibility(View.GONE);
		}

		if (mShowDisclouse)
			drawerViewHolder.disclosure.setVisibility(View.VISIBLE);

		return convertView;
	}

	public void setContent(ArrayList<Drawer> data) {
		// Stores the caller's list itself, so getContent returns that same list.
		mDataList = data;
		notifyDataSetChanged();
	}

	public ArrayList<Drawer> getContent() {
		return mDataList;
	}

	private static class DrawerViewHolder {
		public TextView linkTitle;
		public TextView linkSubtitle;
		public ImageView icon;
		public ImageView disclosure;
		public FrameLayout countWrapper;
		public TextView count;
	}
}
