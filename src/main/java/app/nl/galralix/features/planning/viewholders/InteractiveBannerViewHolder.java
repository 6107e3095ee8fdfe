/*
 * Binds a CardBanner into an interactive search banner. Its action row lets the user pick a person
 * count and a date before pressing the button, which navigates to the URL the banner builds from
 * those two choices. The selection lives in the holder: selectedPersonCount starts at 2 and
 * selectedDate at construction time, and bind does not reset either. The person and date buttons
 * open a bottom-sheet list whose callback gets the chosen index, which is mapped back to a count
 * or a date. The action row, including the search button's listener, is wired only when the
 * application settings exist.
 */
package app.nl.galralix.features.planning.viewholders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.features.planning.dialogfragment.TextListSelectBottomSheetDialogFragment;
import app.nl.galralix.models.resources.SettingResource;
import app.nl.galralix.models.resources.planning.banner.CardBanner;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.date.DateStringRetriever;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

public class InteractiveBannerViewHolder extends SDViewHolder {
    public FrameLayout rootView;
    public CardView banner;
    public RelativeLayout bannerBackground;
    public ImageView bannerLeadingIcon;
    public TextView bannerButton;
    public TextView bannerTextView;
    public TextView btnActionPerson;
    public TextView btnActionDate;

    /**
     * Used for dimension lookups, and cast to AppCompatActivity to show dialogs and to navigate.
     */
    private final Context context;
    private boolean shouldUseMobile;

    private CardBanner cardBanner;
    private LocaleHandler localeHandler = LocaleHandler.Companion.getInstance();
    /**
     * Read once at construction; if null, bind stops before setting up the action row.
     */
    private SettingResource settingResource = Application.getSetting();
    /**
     * Default count shown on the person button until the user picks another one.
     */
    private int selectedPersonCount = 2;
    private Date selectedDate;

    public InteractiveBannerViewHolder(View view, Context context, boolean shouldUseMobile) {
        super(view);
        this.context = context;
        this.shouldUseMobile = shouldUseMobile;

        rootView = view.findViewById(R.id.fl_rootview);
        banner = view.findViewById(R.id.rl_deal_responsive_banner);
        bannerBackground = view.findViewById(R.id.interactive_banner_background);
        bannerLeadingIcon = view.findViewById(R.id.iv_banner_interactive_leading_icon);
        bannerButton = view.findViewById(R.id.btn_banner_interactive);
        bannerTextView = view.findViewById(R.id.tv_banner_interactive_caption);
        btnActionPerson = view.findViewById(R.id.btn_action_people);
        btnActionDate = view.findViewById(R.id.btn_action_date);
        // The initial date is the current moment, not midnight, whereas dates picked from the list
        // are at midnight.
        selectedDate = Calendar.getInstance().getTime();
    }

    public void bind(CardBanner cardBanner) {
        // Kept so that the search click builds its URL from the most recently bound banner.
        this.cardBanner = cardBanner;

        // Banner text
        String label;
        if (shouldUseMobile) {
            label = cardBanner.getLabel().getMobile();
        } else {
            label = cardBanner.getLabel().getDefault();
        }

        if (label != null) {
            bannerTextView.setText(label);
        }

        // Banner text color
        if (cardBanner.getLabel().getColor() != null) {
            bannerTextView.setTextColor(Color.parseColor(cardBanner.getLabel().getColor().getHex()));
        }

        // Banner Background color
        if (cardBanner.getBackground().getColor() != null) {
            bannerBackground.setBackgroundColor(Color.parseColor(cardBanner.getBackground().getColor().getHex()));
        }

        // Banner leading icon
        if (cardBanner.getIcons().getLeading() != null) {
            bannerLeadingIcon.setImageResource(cardBanner.getIcons().getLeading().getResource());

            if (cardBanner.getIcons().getLeading().getColor() != null) {
                ImageViewCompat.setImageTintList(bannerLeadingIcon, ColorStateList.valueOf(Color.parseColor(cardBanner.getIcons().getLeading().getColor().getHex())));
            }
        }

        // Banner button
        if (cardBanner.getButton() != null) {
            bannerButton.setText(cardBanner.getButton().getLabel());

            if (cardBanner.getButton().getLabelColor()  != null) {
                bannerButton.setTextColor(Color.parseColor(cardBanner.getButton().getLabelColor().getHex()));
            }

            if (cardBanner.getButton().getBackgroundColor() != null) {

                int backgroundColor = Color.parseColor(cardBanner.getButton().getBackgroundColor().getHex());

                // A new filled rectangle replaces the button background, with corner radius taken
                // from a dimension resource.
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setCornerRadius(context.getResources().getDimension(R.dimen.default_spacing_0_25x));
                shape.setColor(backgroundColor);

                bannerButton.setBackground(shape);
            }
        }

        // Setup the actions row
        if (settingResource == null) return;

        // Keys run from 1 to getLmdMaxPeople() in insertion order, so list index i maps to count i
        // + 1. E.g. with a maximum of 4, the values are the singular text, then the plural text
        // with :num replaced by 2, 3 and 4. A maximum below 1 leaves the map empty.
        LinkedHashMap<Integer, String> peopleMap = new LinkedHashMap<>();

        String translationOne = localeHandler.getTranslation("4248.App_numPersonEmail");
        String translationMultiple = localeHandler.getTranslation("4249.App_numPersons");

        for (int i = 1; i <= settingResource.getLmdMaxPeople(); i++) {
            if (i == 1) {
                peopleMap.put(i, translationOne);
            } else {
                String title = translationMultiple.replace(":num", String.valueOf(i));
                peopleMap.put(i, title);
            }
        }

        // The label is built directly rather than read from the map, so it is set even when the
        // count lies outside the map's keys.
        btnActionPerson.setText(selectedPersonCount == 1 ? translationOne : translationMultiple.replace(":num", String.valueOf(selectedPersonCount)));
        btnActionDate.setText(DateStringRetriever.getDateString(selectedDate));

        // Each bind rebuilds the map and replaces the listeners, so the person list follows the
        // current settings' maximum.
        btnActionPerson.setOnClickListener(v -> onActionPersonClicked(peopleMap));
        btnActionDate.setOnClickListener(v -> onActionDateClicked());
        bannerButton.setOnClickListener(v -> handleSearchButtonClicked());
    }

    private void onActionPersonClicked(LinkedHashMap<Integer, String> peopleMap) {
        TextListSelectBottomSheetDialogFragment dialogFragment = TextListSelectBottomSheetDialogFragment.Companion.newInstance(localeHandler.getTranslation("3877.App_bookingTitleDealSelection"),
                new ArrayList<>(peopleMap.values()));
        dialogFragment.setCallback(index -> {
            if (selectedPersonCount == (1 + index)) { //user may select same item twice
                return;
            }
            // Index 0 is one person, so the count is index + 1, matching the map's keys.
            selectedPersonCount = 1 + index;
            // The label comes from the map built in bind.
            btnActionPerson.setText(peopleMap.get(selectedPersonCount));
        });

        dialogFragment.show(((AppCompatActivity)context).getSupportFragmentManager(), null);
    }

    private void onActionDateClicked() {
        ArrayList<Date> availableDateList = new ArrayList<>();
        ArrayList<String> availableDateStringList = new ArrayList<>();

        // Starts at today's midnight, so every listed date has zero time fields.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Seven days are offered when no settings exist, otherwise the configured number. Zero or
        // a negative value gives an empty list.
        int daysToLook = 7;
        if (Application.getSetting() != null) {
            daysToLook = Application.getSetting().getLmdDays();
        }

        for (int i = 0; i < daysToLook; i++) {
            Date date = calendar.getTime();
            String dateString = DateStringRetriever.getDateString(calendar.getTime());

            availableDateList.add(date);
            availableDateStringList.add(dateString);

            // Calendar.add rolls over month and year boundaries, e.g. 31 January plus one day is 1
            // February.
            calendar.add(Calendar.DATE, 1);
        }

        TextListSelectBottomSheetDialogFragment dialogFragment = TextListSelectBottomSheetDialogFragment.Companion.newInstance(null,
                availableDateStringList);
        dialogFragment.setCallback(index -> {
            // Both lists were filled in step, so the same index gives the date and its label.
            selectedDate = availableDateList.get(index);
            btnActionDate.setText(availableDateStringList.get(index));
        });

        dialogFragment.show(((AppCompatActivity)context).getSupportFragmentManager(), null);
    }

    private void handleSearchButtonClicked() {
        // Uses the latest selections; if neither was changed, this is a count of 2 and the
        // construction-time date.
        Navigate.handleInternalDeepLink(cardBanner.getLmdUrl(selectedPersonCount, selectedDate), (AppCompatActivity) context);
    }
}
