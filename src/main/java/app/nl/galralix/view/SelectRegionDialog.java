/*
 * Shows the given cities as a vertical list in a dialog whose title and cancel texts come from the
 * locale handler's translations. A city tap first reports its row index to the listener, if one is
 * set, and then dismisses the dialog. Every dismissal runs the optional callback. Listener and
 * callback are read when the event happens, so they can be set after construction.
 */
package app.nl.galralix.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.nl.galralix.R;
import app.nl.galralix.data.adapters.NearbyCityAdapter;
import app.nl.galralix.models.resources.NearbyCityResource;
import app.nl.galralix.utils.constant.TranslationKey;
import app.nl.galralix.utils.localehandler.LocaleHandler;
import butterknife.ButterKnife;

/**
 * Lists the nearby cities as buttons; a tap reports the row index, cancel dismisses.
 */
public class SelectRegionDialog extends Dialog {

    public interface OnCityClickListener {
        void onCityClick(int position);
    }

    TextView titleTextView;
    TextView cancelTextView;
    RecyclerView buttonsRecyclerView;

    private OnCityClickListener onCityClickListener;
    private Runnable onDismissCallback;

    public SelectRegionDialog(Context context, ArrayList<NearbyCityResource> cities) {
        super(context);
        setContentView(R.layout.dialog_select_region);
        ButterKnife.bind(this);

        LocaleHandler localeHandler = LocaleHandler.Companion.getInstance();
        titleTextView.setText(localeHandler.getTranslation(TranslationKey.TRANSLATE_APP_SELECT_REGION_ALERT_TITLE));
        cancelTextView.setText(localeHandler.getTranslation(TranslationKey.TRANSLATE_APP_SELECT_REGION_ALERT_CANCEL_BUTTON_TITLE));

        buttonsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter's click callback passes the tapped row index through unchanged as the
        // listener's position.
        buttonsRecyclerView.setAdapter(new NearbyCityAdapter(cities, position -> {
            if (onCityClickListener != null) onCityClickListener.onCityClick(position);
            // Dismissing here fires the dismiss listener, so a city pick runs the click listener
            // first and then the dismiss callback.
            dismiss();
        }));
        setOnDismissListener(dialog -> {
            if (onDismissCallback != null) onDismissCallback.run();
        });
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        onCityClickListener = listener;
    }

    public void setOnDismissCallback(Runnable callback) {
        onDismissCallback = callback;
    }

    /**
     * Cancelling dismisses without a position, so only the dismiss callback runs and the city
     * listener does not.
     */
    void cancelButtonPressed() {
        dismiss();
    }
}
