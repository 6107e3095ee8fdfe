/*
 * Holds a list of country codes from JSON in two sections, popular and all. Its CountryCode items
 * also act as bottom-sheet list rows through ListItem. getFullList joins the sections into one
 * list, and getSelectedCountryCode searches that joined order, so the index it returns lines up
 * with rows built from getFullList.
 */
package app.nl.galralix.models.resources;

import android.view.View;

import app.nl.galralix.R;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.view.bottomsheet.listener.ListItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class CountryCodeResource extends BaseResource {

    public class CountryCode implements Serializable, ListItem<CountryCode> {

        @SerializedName("country")
        private String country;

        @SerializedName("flag")
        private String flag;

        @SerializedName("code")
        private String code;

        public String getCountry() {
            return country;
        }

        public String getFlag() {
            // A null flag becomes Constants.STRINGS_BLANK, so the null check in getFlagIcon only
            // matters if that constant is itself null.
            return flag == null ? Constants.STRINGS_BLANK : flag;
        }

        public String getCode() {
            return code;
        }

        public int getFlagIcon() {
            if (getFlag() == null) return R.drawable.ic_blank_placeholder;
            // Maps a flag code to a drawable: "be" uses ic_flag_nl_be and "gb" uses ic_flag_en,
            // and any value not listed gets the placeholder.
            switch (getFlag()) {
                case "be":
                    return R.drawable.ic_flag_nl_be;
                case "de":
                    return R.drawable.ic_flag_de;
                case "fr":
                    return R.drawable.ic_flag_fr;
                case "gb":
                    return R.drawable.ic_flag_en;
                case "nl":
                    return R.drawable.ic_flag_nl;
                default:
                    return R.drawable.ic_blank_placeholder;
            }
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public String getLabelOne() {
            // Shows the country followed by its code in parentheses, for example "Belgium (32)"
            // for country Belgium and code 32.
            return country + " (" + getCode() + ")";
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
            // Hides the label for an empty string; a null string throws NullPointerException.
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

    public ArrayList<CountryCode> popular;

    public ArrayList<CountryCode> all;

    public ArrayList<CountryCode> getPopular() {
        return popular;
    }

    public ArrayList<CountryCode> getAll() {
        return all;
    }

    private ArrayList<CountryCode> fullList;

    public ArrayList<CountryCode> getFullList() {
        // Reuses one list object: each call clears it and refills it with popular then all, so a
        // list held from an earlier call changes too. A null section is skipped, and an entry
        // present in both sections appears twice.
        if (fullList == null)
            fullList = new ArrayList<>();
        else fullList.clear();

        if (getPopular() != null) fullList.addAll(getPopular());
        if (getAll() != null) fullList.addAll(getAll());

        return fullList;
    }

    public int getSelectedCountryCode(String code) {
        // Returns the first index whose code equals the argument, so a code in both sections
        // resolves to its popular position. No match returns 0, the same as a match on the first
        // row.
        for (int i = 0; i < getFullList().size(); i++) {
            if (getFullList().get(i).getCode().equals(code)) return i;
        }
        return 0;
    }
}
