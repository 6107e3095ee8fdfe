/*
 * Base holder for the planning lists that keeps a Context and offers shortcuts to the shared
 * LocaleHandler singleton for translations and the locale. Two constructors take the context from
 * the item view, one of them via a ComposeViewHolder's item view, and the third accepts an
 * explicit context.
 */
package app.nl.galralix.features.planning.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.features.inspiration.viewholder.ComposeViewHolder;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import java.util.Locale;

public class SDViewHolder extends RecyclerView.ViewHolder {
    public Context mContext;

    public SDViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public SDViewHolder(ComposeViewHolder composeViewHolder) {
        super(composeViewHolder.itemView);
        mContext = itemView.getContext();
    }

    /**
     * Here the given context may differ from the view's own context.
     */
    public SDViewHolder(View view, Context context) {
        super(view);
        this.mContext = context;
    }

    public String getTranslation(String key) {
        return LocaleHandler.Companion.getInstance().getTranslation(key);
    }

    public Locale getLocale() {
        return LocaleHandler.Companion.getInstance().getLocale();
    }

    public String getFilteredTranslation(String key, String filter) {
        return LocaleHandler.Companion.getInstance().getFilteredTranslation(key, filter);
    }
}
