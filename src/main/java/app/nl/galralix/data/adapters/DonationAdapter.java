/*
 * Fills a ListView with donation rows, each showing a name, the amount formatted by the item's
 * price object, and a formatted date. Rows are inflated once and reused through a holder stored in
 * the view tag, and appendContent is the only way the list gets filled.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.DonationResource;

import java.util.ArrayList;

public class DonationAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<DonationResource> mDataList;

	public DonationAdapter(Context context) {
		super();
		mContext = context;
	}

	@Override
	public int getCount() {
		// Zero until the first appendContent call, because the list starts out null.
		return (mDataList == null ? 0 : mDataList.size());
	}

	@Override
	public DonationResource getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BalanceItemViewHolder balanceItemViewHolder;
		if (convertView == null) {
			// convertView is null only for a brand-new row; reused rows skip inflation and take
			// their holder from the tag.
			convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_donation, null);
			balanceItemViewHolder = new BalanceItemViewHolder();
			balanceItemViewHolder.name = (TextView)convertView.findViewById(R.id.txt_name);
			balanceItemViewHolder.amount = (TextView)convertView.findViewById(R.id.txt_amount);
			balanceItemViewHolder.date = (TextView)convertView.findViewById(R.id.txt_date);
			balanceItemViewHolder.divider = convertView.findViewById(R.id.divider);

			convertView.setTag(balanceItemViewHolder);
		}
		else
			balanceItemViewHolder = (BalanceItemViewHolder)convertView.getTag();

		DonationResource donationItem = mDataList.get(position);

		balanceItemViewHolder.name.setText(donationItem.getName());

		donationItem.getPrices().configureCurrentPrice(balanceItemViewHolder.amount);
		balanceItemViewHolder.date.setText(donationItem.getDateFormatted());

		return convertView;
	}

	public void appendContent(ArrayList<DonationResource> data) {
		// The first call adopts the passed list itself as the backing list; later calls copy their
		// entries onto its end.
		if (mDataList == null)
			mDataList = data;
		else
			mDataList.addAll(data);

		notifyDataSetChanged();
	}

	private static class BalanceItemViewHolder {
		TextView name;
		TextView amount;
		TextView date;
		View divider;
	}
}
