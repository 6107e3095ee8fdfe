/*
 * Adapts a list of countries for a spinner and shows only the country name, both in the closed
 * spinner and in its drop-down, with a separate layout for each. The same list is passed to
 * ArrayAdapter and also kept here, so the row views read the same items the superclass counts.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.CountryResource;

import java.util.ArrayList;

public class CountriesArrayAdapter extends ArrayAdapter<CountryResource.Country> {

    private final LayoutInflater mInflater;
    private Context context;
    private ArrayList<CountryResource.Country> countries;

    public CountriesArrayAdapter(Context context, ArrayList<CountryResource.Country> countries) {
        super(context, android.R.layout.simple_spinner_item, countries);
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.countries = countries;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use their own layout. A view passed in for reuse is assumed to come from
        // that same layout, because its text view is used without a check.
        return getDropDownViewPosition(position, convertView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getImageForPosition(position, convertView);
    }

    private View getDropDownViewPosition(int position, View convertView) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dropdown_country_spinner_item, null);
        }
        // The item is read from the kept list, which is the same object ArrayAdapter uses for its
        // count, so the positions line up.
        CountryResource.Country country = countries.get(position);
        TextView txt1 = convertView.findViewById(R.id.txt_country);
        txt1.setText(country.getCountry());
        return convertView;
    }

    /**
     * Builds the view for the closed spinner, which shows only the country name text.
     */
    private View getImageForPosition(int position, View convertView) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_country, null);
        }
        CountryResource.Country country = countries.get(position);
        TextView txt = convertView.findViewById(R.id.txt_country);

        txt.setText(country.getCountry());
        return convertView;
    }
}
