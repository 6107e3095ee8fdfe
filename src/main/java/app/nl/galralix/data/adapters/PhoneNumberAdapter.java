/*
 * Shows phone numbers as rows giving the complete number, the name and a disclosure arrow that is
 * always visible. setContent stores the list and refreshes. Until then the count is zero, and
 * every row reports id 0.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.PhoneNumberResource;

import java.util.ArrayList;

public class PhoneNumberAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setContent is called; getCount treats null as an empty list.
     */
    private ArrayList<PhoneNumberResource> mDataList;

    public PhoneNumberAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public PhoneNumberResource getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_phone_number, null);
        }

        final PhoneNumberResource item = mDataList.get(position);

        ImageView imgDisclosure = (ImageView) convertView.findViewById(R.id.img_disclosure);
        // Set visible on every bind, so each row shows the arrow whatever state a recycled row
        // had.
        imgDisclosure.setVisibility(View.VISIBLE);

        TextView txtPhoneNumber = (TextView) convertView.findViewById(R.id.txt_phone_number);
        // Shows the value from getCompletePhoneNumber rather than any separate parts of the
        // number.
        txtPhoneNumber.setText(item.getCompletePhoneNumber());

        TextView txtPhoneName = (TextView) convertView.findViewById(R.id.txt_phone_name);
        txtPhoneName.setText(item.getName());

        return convertView;
    }

    public void setContent(ArrayList<PhoneNumberResource> items) {
        this.mDataList = items;
        notifyDataSetChanged();
    }

}
