/*
 * Shows cart balance lines in a BaseAdapter, one row per CartResource.BalanceItem with a label, a
 * formatted amount and an optional minus sign. Known item names are mapped to translation keys
 * before the inherited getTranslation lookup, and names missing from the map are looked up as they
 * are. setContent supplies both the rows and the index of the one row that shows a divider.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;
import app.nl.galralix.models.resources.CartResource;

import java.util.ArrayList;
import java.util.HashMap;

public class BalanceAdapterSD extends SDCustomBaseAdapter {

	private ArrayList<CartResource.BalanceItem> mDataList;
	private Context mContext;
	
	/**
	 * Keys are the item names sent with the cart; values are the translation keys passed to
	 * getTranslation for those names.
	 */
	private HashMap<String,String> mNameMap = new HashMap<String,String>() {{
	    put("item_price","3653.App_itemPrice");
	    put("credits","3654.App_memberCreditsCart");
	    put("credits_remaining","3657.App_creditsRemaining");
	    put("free_delivery","3679.App_shippingCosts");
	    put("administration_fee","3678.App_administrationCosts");
	    put("remainder","3620.App_amountToBePaid");
	    put("shipping_cost","4062.App_shippingCost");
	}};

	/**
	 * Index of the row whose divider is shown; a value outside the list range shows no divider.
	 */
	private int mDividerPosition;
	
	public BalanceAdapterSD(Context context){
		mContext = context;
	}

	@Override
	public int getCount() {
		if(mDataList == null) return 0;
		return mDataList.size();
	}

	@Override
	public CartResource.BalanceItem getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		BalanceItemViewHolder holder = null;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_balance, null);
			holder = new BalanceItemViewHolder();
			holder.name = convertView.findViewById(R.id.txt_name);
			holder.amount = convertView.findViewById(R.id.txt_amount);
			holder.negativeSign = convertView.findViewById(R.id.txt_negative_sign);
			holder.divider = convertView.findViewById(R.id.divider);

			convertView.setTag(holder);
		} else {
			holder = (BalanceItemViewHolder) convertView.getTag();
		}

		CartResource.BalanceItem item = mDataList.get(position);


		// For example, "remainder" is looked up by its mapped key, while a name missing from the
		// map is passed to getTranslation unchanged.
		if(mNameMap.containsKey(item.getName()))
			holder.name.setText(getTranslation(mNameMap.get(item.getName())));
		else
			holder.name.setText(getTranslation(item.getName()));

		// Drops a ",00" cents part so whole amounts show without decimals, e.g. "12,00" becomes
		// "12"; replace removes every occurrence in the string.
		String amount = item.getAmountFormatted().replace(",00","");
		holder.amount.setText(amount);

		// The sign is a separate view from the amount text, and INVISIBLE keeps its space so
		// amounts stay aligned. Both branches are needed because views are recycled.
		if (item.getAmount() < 0) {
			holder.negativeSign.setVisibility(View.VISIBLE);
		} else {
			holder.negativeSign.setVisibility(View.INVISIBLE);
		}

		if (mDividerPosition == position) {
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
		}
		
		// show the remainder row in a different color than the others
		int color = 0;
		// Item names must be non-null here, since equals is called on them.
		if (item.getName().equals("remainder")) {
			color = ContextCompat.getColor(mContext, R.color.textDarkGray);
		} else {
			color = ContextCompat.getColor(mContext, R.color.textLightGray);
		}

		holder.name.setTextColor(color);
		
		// The amount uses the same colour as the name, except for credits_remaining, which is
		// green.
		if (item.getName().equals("credits_remaining")) {
			color = ContextCompat.getColor(mContext, R.color.textGreen);
			holder.amount.setTextColor(color);
		} else {
			holder.amount.setTextColor(color);
		}
		
		return convertView;
	}
	
	public void setContent(ArrayList<CartResource.BalanceItem> data, int position) {
		// Stores the caller's list by reference.
		mDataList = data;
        
        mDividerPosition = position;
		
		notifyDataSetChanged();
	}
	
	private static class BalanceItemViewHolder {
		TextView name;
		TextView amount;
		TextView negativeSign;
		View divider;
	}

}
