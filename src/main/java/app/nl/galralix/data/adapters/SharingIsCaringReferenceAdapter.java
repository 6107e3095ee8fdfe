/*
 * Adapter for a fixed three-row list of references inside a deal card. Once content is set it
 * reports three rows and fills each one that has a matching reference. With no content set it
 * reports none.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.SharingIsCaringReferenceResource;

import java.util.ArrayList;

public class SharingIsCaringReferenceAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<SharingIsCaringReferenceResource> references;

    public SharingIsCaringReferenceAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list means content was never set, so no rows are shown.
        if (references == null) return 0;

        // Always three slots; missing references are shown as placeholders
        return 3;
    }

    @Override
    public SharingIsCaringReferenceResource getItem(int position) {
        // Reads the list directly, so positions past its size throw. getView checks the size
        // before calling this.
        return references.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused as they are, while fresh ones are inflated with no parent.
            LayoutInflater inf = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.item_sharing_is_caring_reference, null);
        }
        TextView indexTextView = (TextView) convertView.findViewById(R.id.txt_index);
        TextView nameTextView = (TextView) convertView.findViewById(R.id.txt_name);
        TextView dealTitleTextView = (TextView) convertView.findViewById(R.id.txt_deal_title);
        TextView priceTextView = (TextView) convertView.findViewById(R.id.txt_price);
        View dividerView = convertView.findViewById(R.id.divider);

        // Rows are numbered from one, so position 0 shows "1.".
        indexTextView.setText(String.valueOf(position + 1) + ".");

        // Position 2 is the last of the three rows, so it alone has no divider below it.
        if (position == 2) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        // With one reference, row 1 is filled and rows 2 and 3 get "..." with blank texts.
        // References beyond the third are never shown.
        if (references.size() > position) {
            SharingIsCaringReferenceResource reference = getItem(position);
            nameTextView.setText(reference.getName());
            dealTitleTextView.setText(reference.getDealTitle());
            priceTextView.setText(reference.getPrice());
        } else {
            nameTextView.setText("...");
            dealTitleTextView.setText("");
            priceTextView.setText("");
        }

        return convertView;
    }

    public void setContent(ArrayList<SharingIsCaringReferenceResource> references) {
        // The list is stored by reference, and notifyDataSetChanged then redraws the three rows.
        this.references = references;
        notifyDataSetChanged();
    }
}
