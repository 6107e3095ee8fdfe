/*
 * Shows a list of company locations as rows, one per entry, built from the item_location layout.
 * getView inflates a row only when no recycled view is given, keeps its child views in a holder
 * stored as the row's tag, and then fills in city and street as HTML, a shared route label and an
 * establishment line that is shown only when non-empty. setContent swaps in a new list and
 * notifies observers; until it is first called, getCount reports zero rows.
 */
package app.nl.galralix.features.details.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;
import app.nl.galralix.models.resources.CompanyResource;

import java.util.ArrayList;

public class LocationItemsAdapter extends SDCustomBaseAdapter {

    private Context mContext;
    private ArrayList<CompanyResource.Location> mDataList;
    /**
     * Loaded through getTranslation on the first getView call, then reused for every row for as
     * long as the adapter lives.
     */
    private String mRouteText;

    public LocationItemsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public CompanyResource.Location getItem(int position) {
        // No bounds or null check, so position must lie in 0 to getCount() - 1 and setContent must
        // already have been called.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report the same id of 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationHolder holder;
        View view = convertView;
        if (view == null) {
            LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.item_location, null);

            holder = new LocationHolder();

            holder.establishment = view.findViewById(R.id.txt_establishment);
            holder.city = view.findViewById(R.id.txt_city);
            holder.street = view.findViewById(R.id.txt_street);
            holder.route = view.findViewById(R.id.txt_route);
            holder.divider = view.findViewById(R.id.divider);

            // Storing the holder as the tag lets a recycled row skip the findViewById lookups when
            // getView hands it back.
            view.setTag(holder);
        } else {
            holder = (LocationHolder) view.getTag();
        }

        final CompanyResource.Location location = mDataList.get(position);
        holder.city.setText(Html.fromHtml(location.getCityName()));
        holder.street.setText(Html.fromHtml(location.getStreet()));

        if (mRouteText == null) {
            mRouteText = getTranslation("3908.App_directionsVoucherLinkItem");
        }
        holder.route.setText(mRouteText);

        // Both branches set the visibility because a recycled row may still carry the state of an
        // earlier location; GONE also removes the line's space.
        if (!location.getEstablishment().isEmpty()) {
            holder.establishment.setText(location.getEstablishment());
            holder.establishment.setVisibility(View.VISIBLE);
        } else {
            holder.establishment.setVisibility(View.GONE);
        }

        return view;
    }

    public void setContent(ArrayList<CompanyResource.Location> locations) {
        mDataList = locations;
        notifyDataSetChanged();
    }

    private static class LocationHolder {

        TextView establishment;
        TextView city;
        TextView street;
        TextView route;
        View divider;
    }
}
