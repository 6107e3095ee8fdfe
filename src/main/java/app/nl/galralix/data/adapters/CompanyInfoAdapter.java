/*
 * Fills a list view with company address cards, one for each resource in the list given at
 * construction. Each card shows the name, street, postal code and city, country and phone number,
 * plus the btw and kvk identification values and a flag image when these are present. Row views
 * are reused through a holder kept in the view's tag, so child views are looked up only once per
 * inflated row. Each optional field sets its visibility in both branches, so a reused row never
 * shows leftovers from the company it showed before.
 */
package app.nl.galralix.data.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.customerservice.CompanyInfoAddresss;
import app.nl.galralix.models.resources.customerservice.CompanyInfoIdentification;
import app.nl.galralix.models.resources.customerservice.CompanyInfoResource;

import java.util.ArrayList;

public class CompanyInfoAdapter extends BaseAdapter {

    /**
     * Held by reference; its size and items are read again on each getCount and getView call.
     */
    private final ArrayList<CompanyInfoResource> companyInfoList;
    private final Context context;

    public CompanyInfoAdapter(ArrayList<CompanyInfoResource> companyInfoList, Context context) {
        this.companyInfoList = companyInfoList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return companyInfoList.size();
    }

    @Override
    public CompanyInfoResource getItem(int position) {
        return companyInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyInfoViewHolder viewHolder;

        // With no view to reuse, a new row is inflated, its child views are looked up once and
        // saved in a holder attached as the view's tag. Reused rows read that holder back instead
        // of searching the layout again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_company_address, null);
            viewHolder = new CompanyInfoViewHolder();

            viewHolder.companyName = convertView.findViewById(R.id.txt_company_name);
            viewHolder.street = convertView.findViewById(R.id.txt_street);
            viewHolder.postalCodeCity = convertView.findViewById(R.id.txt_postalcode_city);
            viewHolder.country = convertView.findViewById(R.id.txt_country);
            viewHolder.phoneNumber = convertView.findViewById(R.id.txt_phone_number);
            viewHolder.vat = convertView.findViewById(R.id.txt_vat);
            viewHolder.kvk = convertView.findViewById(R.id.txt_kvk);
            viewHolder.imgFlag = convertView.findViewById(R.id.img_flag);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CompanyInfoViewHolder) convertView.getTag();
        }

        CompanyInfoResource companyInfoResource = getItem(position);
        // The address and identification objects are used without null checks, so every resource
        // must carry both of them.
        CompanyInfoAddresss companyInfoAddresss = companyInfoResource.getAddress();
        CompanyInfoIdentification companyInfoIdentification = companyInfoResource.getIdentification();

        viewHolder.companyName.setText(companyInfoResource.getCompanyName());
        viewHolder.street.setText(companyInfoAddresss.getStreet());
        viewHolder.postalCodeCity.setText(companyInfoAddresss.getPostalCodeAndCity());
        viewHolder.country.setText(companyInfoAddresss.getCountry());
        viewHolder.phoneNumber.setText(companyInfoResource.getPhoneNumber());

        // An empty btw value hides its line with GONE, so it takes no space. Otherwise the line is
        // made visible again and filled, which matters for reused rows.
        if (companyInfoIdentification.getBtw().isEmpty())
            viewHolder.vat.setVisibility(View.GONE);
        else {
            viewHolder.vat.setVisibility(View.VISIBLE);
            viewHolder.vat.setText(companyInfoIdentification.getBtw());
        }

        // The kvk line follows the same show-or-hide rule as the btw line above.
        if (companyInfoIdentification.getKvk().isEmpty())
            viewHolder.kvk.setVisibility(View.GONE);
        else {
            viewHolder.kvk.setVisibility(View.VISIBLE);
            viewHolder.kvk.setText(companyInfoIdentification.getKvk());
        }

        // When present, the flag is used as a drawable resource id. A null flag hides the image
        // view and leaves no gap.
        if (companyInfoResource.getFlag() != null) {
            Drawable image = ContextCompat.getDrawable(context, companyInfoResource.getFlag());
            viewHolder.imgFlag.setImageDrawable(image);
            viewHolder.imgFlag.setVisibility(View.VISIBLE);
        } else
            viewHolder.imgFlag.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Holds the child views of one inflated row, so getView does not search the layout again when
     * the row is reused.
     */
    private static class CompanyInfoViewHolder {
        public TextView companyName;
        public TextView street;
        public TextView postalCodeCity;
        public TextView country;
        public TextView phoneNumber;
        public TextView vat;
        public TextView kvk;
        public ImageView imgFlag;
    }
}
