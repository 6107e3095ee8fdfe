/*
 * Shows a list of addresses in a BaseAdapter, each row with street and number on one line, postal
 * code and city on another, plus the address name. Rows are inflated once and then recycled
 * through a view holder kept as the view's tag. setContent replaces the rows and triggers a
 * redraw.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.AddressResource;

import java.util.ArrayList;

public class AddressesAdapter extends BaseAdapter {
	
	/**
	 * Final and owned by the adapter: setContent copies into it rather than keeping the caller's
	 * list.
	 */
	private final ArrayList<AddressResource> mDataList = new ArrayList<AddressResource>();
	private Context mContext;
	
	public AddressesAdapter(Context context){
		mContext = context;
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	public boolean isListEmpty() {
		return mDataList.isEmpty();
	}

	@Override
	public AddressResource getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		AddressItemViewHolder holder = null;
		
		// A null convertView means there is no row to recycle, so one is inflated and its child
		// views are cached in a holder stored as the view's tag; later binds then skip the
		// findViewById lookups.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_address, null);
			holder = new AddressItemViewHolder();
			holder.disclosure = convertView.findViewById(R.id.img_disclosure);
			holder.street = convertView.findViewById(R.id.txt_address_part1);
			holder.city = convertView.findViewById(R.id.txt_address_part2);
			holder.name = convertView.findViewById(R.id.txt_address_name);
			holder.divider = convertView.findViewById(R.id.divider);

			convertView.setTag(holder);
		} else {
			holder = (AddressItemViewHolder) convertView.getTag();
		}

		AddressResource item = mDataList.get(position);

		holder.disclosure.setVisibility(View.VISIBLE);
		// Street and number are joined with a space, e.g. "Kerkstraat" and "12" give "Kerkstraat
		// 12", and the result is parsed as HTML so markup or entities in the fields render.
		holder.street.setText(Html.fromHtml(String.format("%s %s", item.getStreet(), item.getNumber())));
		holder.city.setText(Html.fromHtml(String.format("%s %s", item.getPostalCode(), item.getCity())));
		holder.name.setText(item.getName());
		convertView.setBackgroundColor(Color.WHITE);
		
		return convertView;
	}
	
	public void setContent(ArrayList<AddressResource> data) {
		// Clearing before addAll replaces the rows instead of appending to them; data must be
		// non-null.
		mDataList.clear();
		mDataList.addAll(data);
		notifyDataSetChanged();
	}
	
	private static class AddressItemViewHolder {
		ImageView disclosure;
		TextView street;
		TextView city;
		TextView name;
		View divider;
	}

}
