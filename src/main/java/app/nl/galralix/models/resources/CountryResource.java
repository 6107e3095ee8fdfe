/*
 * Holds a country list from JSON in two sections, popular and all, whose Country items also serve
 * as bottom-sheet rows through ListItem. getFullList joins the sections, and getSelectedCountry
 * finds a name's index in that joined order.
 */
package app.nl.galralix.models.resources;

import android.view.View;

import app.nl.galralix.view.bottomsheet.listener.ListItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class CountryResource extends BaseResource {

    public class Country implements Serializable, ListItem<Country> {

        @SerializedName("country")
        private String country;

        @SerializedName("abbreviation")
        private String abbreviation;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        @Override
        public String getLabelOne() {
            // The row shows only the country name; the other labels are empty strings.
            return country;
        }

        @Override
        public String getLabelTwo() {
            return "";
        }

        @Override
        public String getLabelThree() {
            return "";
        }

        @Override
        public int getLabelVisibility(String data) {
            return data.isEmpty() ? View.GONE : View.VISIBLE;
        }

        @Override
        public int getIconResource() {
            return 0;
        }

        @Override
        public int getIconVisibility() {
            return View.GONE;
        }

        @Override
        public int getDisclosureIconVisibility() {
            return View.GONE;
        }
    }

    public ArrayList<Country> popular;

    public ArrayList<Country> all;

    public ArrayList<Country> getPopular() {
        return popular;
    }

    public ArrayList<Country> getAll() {
        return all;
    }

    private ArrayList<Country> fullList;

    public ArrayList<Country> getFullList() {
        // Clears and refills the same list object on every call, popular first then all. Unlike
        // the country-code resource, there is no null check, so a missing section makes addAll
        // throw NullPointerException.
        if (fullList == null)
            fullList = new ArrayList<>();
        else fullList.clear();

        fullList.addAll(getPopular());
        fullList.addAll(getAll());

        return fullList;
    }

    public int getSelectedCountry(String countryName) {
        // Matches by exact country name and returns the first index. No match returns 0, which
        // cannot be told apart from a match on the first row.
        for (int i = 0; i < getFullList().size(); i++) {
            if (getFullList().get(i).getCountry().equals(countryName)) return i;
        }
        return 0;
    }
}
