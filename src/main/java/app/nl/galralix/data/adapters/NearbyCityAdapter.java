/*
 * Binds nearby cities to button rows in a RecyclerView, each showing the city's name; tapping a
 * name tells the region-selection listener which position was chosen. The adapter keeps the list
 * reference passed to its constructor and offers no way to swap it later.
 */
package app.nl.galralix.data.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.listener.SelectRegionDialogOnClickListner;
import app.nl.galralix.models.resources.NearbyCityResource;

import java.util.ArrayList;

public class NearbyCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private SelectRegionDialogOnClickListner listner;
    private ArrayList<NearbyCityResource> cities;

    public NearbyCityAdapter(ArrayList<NearbyCityResource> cities, final SelectRegionDialogOnClickListner listner) {
        this.cities = cities;
        this.listner = listner;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the row itself
        // and the layout params follow the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_region_alert_button, parent, false);

        RecyclerView.ViewHolder holder = new SelectRegionAlertButtonViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder creates only this holder type, so every bound holder passes this
        // check.
        if (holder instanceof SelectRegionAlertButtonViewHolder) {
            SelectRegionAlertButtonViewHolder castedHolder = (SelectRegionAlertButtonViewHolder) holder;

            final NearbyCityResource city = cities.get(position);

            castedHolder.titleTextView.setText(city.getName());
            // The click handler captures the position of this bind; a null listener makes taps do
            // nothing.
            castedHolder.titleTextView.setOnClickListener(view -> {
                if (listner != null) listner.didSelectCity(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return cities == null ? 0 : cities.size();
    }


    public static class SelectRegionAlertButtonViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;

        SelectRegionAlertButtonViewHolder(View v) {
            super(v);
            this.titleTextView = v.findViewById(R.id.button_title_textview);
        }
    }
}
