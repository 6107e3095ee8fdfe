/*
 * Holds a member response's list of deal categories, deserialized by Gson, and maps a category id
 * to a drawable icon. getIcon scans the list for the matching id and asks that category to resolve
 * its icon from a drawable name built from its key. An unknown id, a null list or a missing
 * drawable each fall back to the generic all-deals drawable.
 */
package app.nl.galralix.models.resources;

import android.content.Context;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.login.MemberResource;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DealsCategoriesResource extends MemberResource {

    public ArrayList<DealCategory> categories;

    public ArrayList<DealCategory> getCategories() {
        return categories;
    }

    /**
     * Linear search in list order, so with duplicate ids the first match wins.
     */
    public int getIcon(Context context, int categoryId) {
        if (categories != null) {
            for (DealCategory c : categories) {
                if (c.getCategoryId() == categoryId)
                    return c.getCategoryIcon(context);
            }
        }

        return R.drawable.ic_deal_all;
    }


    ///////////////////////// INNER MODEL

    public class DealCategory implements Serializable {
        @SerializedName("categoryId")
        private int categoryId = 0;
        @SerializedName("position")
        private int position = 0;
        @SerializedName("name")
        private String name;
        @SerializedName("key")
        private String key;
        @SerializedName("color")
        private String color;

        /**
         * Builds a category locally rather than from JSON. Key all makes its icon resolve to the
         * all-deals drawable, it gets a fixed color, and categoryId and position stay 0.
         */
        public DealCategory(String name) {
            this.name = name;
            this.key = "all";
            this.color = "#0081E9";
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getPosition() {
            return position;
        }

        public String getName() {
            return name;
        }

        public String getKey() { return key; }

        public int getCategoryIcon(Context context) {
            // getIdentifier returns 0 when no drawable with that name exists in the app package.
            // For example, key food looks up ic_deal_food, and a null key looks up ic_deal_null.
            int id = context.getResources().getIdentifier(String.format("ic_deal_%s", key), "drawable", context.getApplicationInfo().packageName);
            if (id == 0)
                id = R.drawable.ic_deal_all;

            return id;
        }

        /**
         * Falls back to a fixed hex color string when the server sent none.
         */
        public String getColor() {
            if (color != null) {
                return color;
            }

            return "#7C7C7C";
        }
    }

}
