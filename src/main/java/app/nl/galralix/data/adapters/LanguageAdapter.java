/*
 * Supplies rows for a list of language choices, each showing a label, a flag drawable and a check
 * mark that appears only on the row whose value matches the language given to the constructor. The
 * list stays empty until setContent hands it data, which also triggers a redraw. getView reuses
 * recycled rows by keeping their child views in a holder stored as the row's tag.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.features.menu.models.MenuOption;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter {

    /**
     * Null until setContent is called; getCount treats null as zero rows, while getItem, getIcon
     * and getView index it directly, so they are only reached once content is set.
     */
    private ArrayList<MenuOption> mLanguages;
    /**
     * Fixed at construction, so the check mark follows this value, not later taps on rows.
     */
    private final String mSelectedLanguage;
    private Context mContext;


    public LanguageAdapter(Context mContext, String mSelectedLanguage) {
        this.mContext = mContext;
        this.mSelectedLanguage = mSelectedLanguage;
    }

    @Override
    public int getCount() {
        return mLanguages == null ? 0 : mLanguages.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public String getItem(int i) {
        return mLanguages.get(i).getLabel();
    }

    /**
     * Returns the drawable resource id of the row's icon, where getItem returns the label.
     */
    public Integer getIcon(int i) {
        return mLanguages.get(i).getIcon().getResource();
    }


    @Override
    public View getView(int position, View v, ViewGroup parent) {

        LanguageViewHolder holder;

        // A null view means no recycled row is available, so the layout is inflated and its child
        // lookups cached once in a holder; recycled rows skip findViewById by reading that holder
        // back from the tag.
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.item_language, null);

            holder = new LanguageViewHolder();
            holder.languageTitle = (TextView) v.findViewById(R.id.txt_language);
            holder.icon = (ImageView) v.findViewById(R.id.img_flag);
            holder.selected = (ImageView) v.findViewById(R.id.img_selected);

            v.setTag(holder);
        } else {
            holder = (LanguageViewHolder) v.getTag();
        }

        MenuOption languageResource = mLanguages.get(position);

        // Both branches set visibility because a recycled row may still show the check mark from
        // its earlier position.
        if (isSelected(languageResource)) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }

        holder.languageTitle.setTextColor(ContextCompat.getColor(mContext, R.color.textDarkGray));
        holder.languageTitle.setText(languageResource.getLabel());
        holder.icon.setImageDrawable(ContextCompat.getDrawable(mContext, languageResource.getIcon().getResource()));

        return v;
    }

    private Boolean isSelected(MenuOption menuOption) {
        // Underscores become hyphens on both sides before comparing, so a value "en_GB" matches a
        // selected "en-GB"; the comparison is otherwise exact and case-sensitive.
        return menuOption.getValue().replace("_", "-").equals(mSelectedLanguage.replace("_", "-"));
    }

    public void setContent(ArrayList<MenuOption> languages) {
        this.mLanguages = languages;
        notifyDataSetChanged();
    }

    private static class LanguageViewHolder {


        public TextView languageTitle;
        public ImageView icon;
        public ImageView selected;

        public LanguageViewHolder() {

        }
    }
}
