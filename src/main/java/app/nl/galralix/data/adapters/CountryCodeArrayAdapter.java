/*
 * Adapts a list of dialing country codes for a spinner. Drop-down rows show the code in
 * parentheses, the country name and a flag, while the closed spinner shows the bare code with a
 * flag. A flag chosen at construction picks between two pairs of layouts; the two-argument
 * constructor leaves it false and so uses the pair without the "_new" suffix.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.CountryCodeResource;

import java.util.ArrayList;

public class CountryCodeArrayAdapter extends ArrayAdapter<CountryCodeResource.CountryCode> {

    private final LayoutInflater mInflater;
    private Context context;
    private ArrayList<CountryCodeResource.CountryCode> countryCodes;
    /**
     * When true, the "_new" layouts are used. It is fixed for the adapter's life, so reused views
     * always come from the same layout.
     */
    private boolean newLayout;

    public CountryCodeArrayAdapter(Context context, ArrayList<CountryCodeResource.CountryCode> countryCodes) {
        super(context, android.R.layout.simple_spinner_item, countryCodes);
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.countryCodes = countryCodes;
    }

    public CountryCodeArrayAdapter(Context context, ArrayList<CountryCodeResource.CountryCode> countryCodes, boolean newLayout) {
        super(context, android.R.layout.simple_spinner_item, countryCodes);
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.countryCodes = countryCodes;
        this.newLayout = newLayout;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getDropDownViewPosition(position, convertView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getImageForPosition(position, convertView);
    }

    private View getDropDownViewPosition(int position, View convertView) {
        if (convertView == null) {
            // Reused views must match the chosen drop-down layout, because every view found below
            // is used without a null check.
            convertView = mInflater.inflate(newLayout ? R.layout.dropdown_countrycode_spinner_item_new : R.layout.dropdown_countrycode_spinner_item, null);
        }
        CountryCodeResource.CountryCode country = countryCodes.get(position);
        TextView txt = convertView.findViewById(R.id.txt_country_code);
        // A code of 31 is shown as "(31)", with the country name in a separate text view.
        txt.setText("(" + country.getCode() + ")");
        TextView txt1 = convertView.findViewById(R.id.txt_country);
        txt1.setText(country.getCountry());
        ImageView imgFlag = convertView.findViewById(R.id.iv_flag);

        // An empty flag string means there is no flag image. The image is then cleared, so a
        // reused row does not keep the previous country's flag. getFlag must not return null.
        if (!country.getFlag().isEmpty()) {
            // mutate gives this drawable its own state, so later changes to it do not affect other
            // drawables loaded from the same resource.
            Drawable flag = ContextCompat.getDrawable(context, country.getFlagIcon()).mutate();
            imgFlag.setImageDrawable(flag);
        } else {
            imgFlag.setImageDrawable(null);
        }

        return convertView;
    }

    private View getImageForPosition(int position, View convertView) {
        if (convertView == null) {
            convertView = mInflater.inflate(newLayout ? R.layout.item_country_code_new : R.layout.item_country_code, null);
        }
        CountryCodeResource.CountryCode country = countryCodes.get(position);
        TextView txt = convertView.findViewById(R.id.txt_country_code);
        ImageView imgFlag = convertView.findViewById(R.id.img_flag);

        // The flag image and the code text are checked before use here, so a closed-view layout
        // that lacks either view still works.
        if (imgFlag != null) {
            if (!country.getFlag().isEmpty()) {
                Drawable flag = ContextCompat.getDrawable(context, country.getFlagIcon()).mutate();
                imgFlag.setImageDrawable(flag);
                imgFlag.setVisibility(View.VISIBLE);
            } else {
                imgFlag.setImageDrawable(null);
                // GONE removes the flag's space, so the code is left on its own.
                imgFlag.setVisibility(View.GONE);
            }
        }

        if (txt != null) {
            txt.setText(country.getCode());
        }
        return convertView;
    }
}
