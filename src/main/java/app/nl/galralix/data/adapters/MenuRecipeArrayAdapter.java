/*
 * Renders menu items as rows showing the name, a struck-through original price and the current
 * price. It reuses a recycled row view when one is given and inflates the layout only when
 * convertView is null.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.MenuItemResource;

import java.util.ArrayList;

/**
 * Adapter to show menus
 *
 */

public class MenuRecipeArrayAdapter extends ArrayAdapter<MenuItemResource.MenuItem> {
    private ArrayList<MenuItemResource.MenuItem> recipes;

    public MenuRecipeArrayAdapter(Context context, ArrayList<MenuItemResource.MenuItem> menuResources) {
        super(context, 0, menuResources);
        // The same list is handed to ArrayAdapter and kept here, so getView reads the items that
        // the base adapter counts.
        this.recipes = menuResources;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItemResource.MenuItem menuItem = recipes.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_menu_recipe_item, parent, false);
        }

        TextView name = convertView.findViewById(R.id.tv_menu_name);

        // The original price
        TextView from = convertView.findViewById(R.id.tv_menu_from);

        // The current price
        TextView current = convertView.findViewById(R.id.tv_menu_current);

        // Set on every bind; OR-ing the flag keeps it applied exactly once, whether the row is new
        // or recycled.
        from.setPaintFlags(from.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        name.setText(menuItem.getName());
        from.setText(menuItem.getOriginalPriceFormatted());
        current.setText(menuItem.getPriceFormatted());


        return convertView;
    }
}
