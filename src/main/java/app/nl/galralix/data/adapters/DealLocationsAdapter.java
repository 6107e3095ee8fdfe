/*
 * Supplies rows for a list of company locations to a ListView-style adapter. Each item_location
 * view is reused through a LocationHolder kept in its tag. Data arrives through setContent, which
 * replaces the list and notifies observers; until then the count is zero. Each row shows the city
 * and street parsed as HTML, a directions label translated once and cached, and an establishment
 * line that is hidden when empty.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;
import app.nl.galralix.models.resources.CompanyResource;

import java.util.ArrayList;

public class DealLocationsAdapter extends SDCustomBaseAdapter {

    private Context mContext;
    private ArrayList<CompanyResource.Location> mDataList;
    private String mRouteText;

    public DealLocationsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public CompanyResource.Location getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LocationHolder holder;

        // A null view means a fresh row. Otherwise its tag holds the holder built here, so the
        // view lookups run only once per row view.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Because it is inflated without a parent, the root's layout_ attributes from XML are
            // not applied.
            view = layoutInflater.inflate(R.layout.item_location, null);
            holder = new LocationHolder();
            holder.itemView = view.findViewById(R.id.item_location_wrapper);
            holder.establishment = view.findViewById(R.id.txt_establishment);
            holder.city = view.findViewById(R.id.txt_city);
            holder.street = view.findViewById(R.id.txt_street);
            holder.route = view.findViewById(R.id.txt_route);

            view.setTag(holder);
        } else {
            holder = (LocationHolder) view.getTag();
        }

        CompanyResource.Location item = mDataList.get(i);

        holder.city.setText(Html.fromHtml(item.getCityName()));
        holder.street.setText(Html.fromHtml(item.getStreet()));

        // The translation is fetched when the first row is bound and reused for every later row.
        if (mRouteText == null) {
            mRouteText = getTranslation("3908.App_directionsVoucherLinkItem");
        }
        holder.route.setText(mRouteText);

        // getEstablishment must not return null. An empty string hides the line with GONE, so it
        // takes no space.
        if (!item.getEstablishment().isEmpty()) {
            holder.establishment.setText(item.getEstablishment());
            holder.establishment.setVisibility(View.VISIBLE);
        } else {
            holder.establishment.setVisibility(View.GONE);
        }

        return view;
    }


    public void setContent(ArrayList<CompanyResource.Location> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0L;
    }


    private static class LocationHolder {
        LinearLayout itemView;
        TextView city;
        TextView establishment;
        TextView route;
        TextView street;
    }

}
