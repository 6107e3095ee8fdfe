/*
 * Fills a spinner with string items where item 0 serves as a hint: it is drawn in lighter gray
 * when shown as the selection and cannot be picked from the drop-down, while every other item is
 * dark gray. The mNewLayout flag, fixed by the chosen constructor, picks the row layouts for both
 * the closed spinner (getView) and the drop-down rows (getDropDownView). getView and the old
 * drop-down path reuse convertView through a ViewHolder stored as the view's tag, while the new
 * drop-down path inflates a fresh row on each call.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;

import java.util.List;

/**
 * An adapter to fill in the spinner
 */
public class SpinnerStringAdapter extends ArrayAdapter {

    /**
     * Picks the row layouts in both view methods; false means item_salutation is used for the
     * closed spinner and the drop-down alike.
     */
    public boolean mNewLayout;

    /**
     * mNewLayout keeps its Java default of false here, so rows use the old layout.
     */
    public SpinnerStringAdapter(Context context, int resource) {
        super(context, resource);
    }

    public SpinnerStringAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        mNewLayout = false;
    }


    public SpinnerStringAdapter(Context context, int resource, List objects, boolean newDesign) {
        super(context, resource, objects);
        mNewLayout = newDesign;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // This path ignores convertView and inflates on every call, and position 0 gets the blank
        // layout, so the hint never shows text as a drop-down row.
        if (mNewLayout) {
            ViewHolder holder;
            View view;
            if(position <= 0){
                holder = new ViewHolder();
                // The blank layout has no txt_salutation lookup, so holder.salutation stays null
                // on this branch.
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_salutation_dropview_blank, parent, false);
                view.setTag(holder);
            } else {
                holder = new ViewHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_salutation_dropview_new, parent, false);
                holder.salutation = (TextView) view.findViewById(R.id.txt_salutation);
                view.setTag(holder);
            }
            // Position 0 is skipped because its holder has no text view to write into.
            if(position != 0){
                holder.salutation.setText((String)getItem(position));
                holder.salutation.setTextColor(ContextCompat.getColor(getContext(), R.color.textDarkGray));
            }
            return view;
        } else {
            ViewHolder holder;
            View view;
            // A recycled row already carries its holder as a tag, so only new rows look up the
            // text view.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_salutation, parent, false);
                holder.salutation = (TextView) view.findViewById(R.id.txt_salutation);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            holder.salutation.setText((String) getItem(position));


            // check if header and  change color
            if (position == 0) {
                holder.salutation.setTextColor(ContextCompat.getColor(getContext(), R.color.textLighterGray));
            } else {
                holder.salutation.setTextColor(ContextCompat.getColor(getContext(), R.color.textDarkGray));
            }

            return view;
        }
    }


    /**
     * Draws the current selection, e.g. for ["Choose", "Mr", "Mrs"] the closed spinner shows
     * "Choose" in light gray until "Mr" is picked and then shows it in dark gray.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            if(mNewLayout)
                view =  LayoutInflater.from(getContext()).inflate(R.layout.item_salutation_new, parent, false);
            else
                view =  LayoutInflater.from(getContext()).inflate(R.layout.item_salutation, parent, false);
            // Both item_salutation_new and item_salutation must contain txt_salutation, since the
            // lookup is the same for either layout.
            holder.salutation = (TextView) view.findViewById(R.id.txt_salutation);
            view.setTag(holder);
        } else {
            // A recycled view keeps the layout it was inflated with; changing mNewLayout later
            // does not re-inflate it.
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.salutation.setText((String) getItem(position));


        // check if header and  change color
        if (position == 0) {
            holder.salutation.setTextColor(ContextCompat.getColor(getContext(), R.color.textLighterGray));
        } else {
            holder.salutation.setTextColor(ContextCompat.getColor(getContext(), R.color.textDarkGray));
        }

        return view;
    }


    @Override
    public boolean isEnabled(int position) {
        // Disable the first item from Spinner
        // First item will be hint
        return position != 0;
    }

    /**
     * Caches the single text view of a row so reused rows skip findViewById.
     */
    private static class ViewHolder {
        TextView salutation;
    }
}
