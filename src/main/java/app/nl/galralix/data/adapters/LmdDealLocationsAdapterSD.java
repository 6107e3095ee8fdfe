/*
 * Supplies location rows for a deal to a ListView-style adapter, reusing each item_location view
 * through a LocationHolder kept in its tag. Data arrives through setContent, which replaces the
 * list and notifies observers; until then the count is zero. Each row shows the street and city
 * parsed as HTML, a directions label translated once and cached for every row, and an
 * establishment line hidden when empty. The divider under the final row is hidden.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;
import app.nl.galralix.models.resources.LmdDealResource;

import java.util.ArrayList;

public class LmdDealLocationsAdapterSD extends SDCustomBaseAdapter {

    private Context mContext;
    private ArrayList<LmdDealResource.Location> mDataList;
    private String mRouteText;

    public LmdDealLocationsAdapterSD(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public LmdDealResource.Location getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LocationHolder holder;

        // A null view means a fresh row. Otherwise the holder is read back from the tag, so the
        // view lookups run once per row view.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Because it is inflated without a parent, the root's layout_ attributes from XML are
            // not applied.
            view = layoutInflater.inflate(R.layout.item_location, null);
            holder = new LocationHolder();
            holder.establishment = view.findViewById(R.id.txt_establishment);
            holder.street = view.findViewById(R.id.txt_street);
            holder.city = view.findViewById(R.id.txt_city);
            holder.route = view.findViewById(R.id.txt_route);
            holder.divider = view.findViewById(R.id.divider);

            view.setTag(holder);
        } else {
            holder = (LocationHolder) view.getTag();
        }

        LmdDealResource.Location item = mDataList.get(i);
        holder.street.setText(Html.fromHtml(item.getStreet()));
        holder.city.setText(Html.fromHtml(item.getCityName()));
        // The translation is fetched when the first row is bound and reused for every later row.
        if (mRouteText == null) {
            mRouteText = getTranslation("3908.App_directionsVoucherLinkItem");
        }
        holder.route.setText(mRouteText);

        // Because rows are recycled, the divider's visibility is set in both branches. In a list
        // of five rows, only position 4 hides it.
        if (i == mDataList.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // getEstablishment must not return null. An empty string hides the line with GONE, so the
        // row shrinks.
        if (!item.getEstablishment().isEmpty()) {
            holder.establishment.setText(item.getEstablishment());
            holder.establishment.setVisibility(View.VISIBLE);
        } else {
            holder.establishment.setVisibility(View.GONE);
        }

        return view;
    }


    public void setContent(ArrayList<LmdDealResource.Location> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0L;
    }


    private static class LocationHolder {
        TextView city;
        TextView street;
        TextView route;
        TextView establishment;
        View divider;
    }

}
