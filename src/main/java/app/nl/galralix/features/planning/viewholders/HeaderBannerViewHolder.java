/*
 * Binds a HeaderBanner onto a banner card. It sets the caption text and colour, the container
 * tint, a background image and optional leading and trailing icons, plus a click handler that
 * opens the banner's link as an internal deep link. The constructor looks up the views once and
 * records the caption's original colours. bind then picks the mobile or default text and
 * background according to the flag fixed at construction. The click lambda reads this class's own
 * mContext, which hides the parent's field and is null until bind assigns it before wiring the
 * listener.
 */
package app.nl.galralix.features.planning.viewholders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.planning.banner.HeaderBanner;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.imageLoader.ImageLoader;

public class HeaderBannerViewHolder extends SDViewHolder {
    /**
     * Hides SDViewHolder.mContext and stays null until bind runs. The click listener casts it to
     * AppCompatActivity.
     */
    private Context mContext;
    /**
     * Fixed per holder: true selects the mobile label and background URL, false selects the
     * default ones.
     */
    private boolean shouldUseMobile;

    private CardView bannerContainerLayout;
    private LinearLayout bannerLinearLayout;
    private ImageView leadingImageView;
    private ImageView trailingImageView;
    private TextView bannerTextView;
    private ImageView bannerBackgroundImageView;
    /**
     * Caption colours taken from the inflated layout. They are restored when a banner has no label
     * colour, so a recycled holder does not keep a previous banner's colour.
     */
    private ColorStateList defaultTextColors;

    public HeaderBannerViewHolder(View view, boolean shouldUseMobile) {
        super(view);
        this.shouldUseMobile = shouldUseMobile;

        bannerContainerLayout = view.findViewById(R.id.header_banner_container);
        bannerLinearLayout = view.findViewById(R.id.header_banner_ll);

        // The icons and caption are looked up inside the linear layout, which is also the click
        // target.
        leadingImageView = bannerLinearLayout.findViewById(R.id.header_banner_leading_iv);
        trailingImageView = bannerLinearLayout.findViewById(R.id.header_banner_trailing_iv);
        bannerTextView = bannerLinearLayout.findViewById(R.id.header_banner_caption_tv);
        defaultTextColors = bannerTextView.getTextColors();
        bannerBackgroundImageView = view.findViewById(R.id.header_banner_background_iv);
    }

    public void bind(Context context, HeaderBanner headerBanner) {
        mContext = context;

        setOnClickListeners(headerBanner);

        // Banner text
        String label;
        if (shouldUseMobile) {
            label = headerBanner.getLabel().getMobile();
        } else {
            label = headerBanner.getLabel().getDefault();
        }

        if (label != null) {
            bannerTextView.setText(label);
        } else {
            bannerTextView.setText(null);
        }

        // Banner text color
        if (headerBanner.getLabel().getColor() != null) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, e.g. "#FF0000" gives
            // opaque red; other strings throw IllegalArgumentException.
            bannerTextView.setTextColor(Color.parseColor(headerBanner.getLabel().getColor().getHex()));
        } else {
            bannerTextView.setTextColor(defaultTextColors);
        }

        // Background tint
        if (headerBanner.getBackground().getColor() != null) {
            // With a colour, the card keeps its background drawable and is tinted. Without one, it
            // gets a transparent background colour instead.
            bannerContainerLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(headerBanner.getBackground().getColor().getHex())));
        } else {
            bannerContainerLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // Banner background
        String backgroundUrl;
        if (shouldUseMobile) {
            backgroundUrl = headerBanner.getBackground().getMobile();
        } else {
            backgroundUrl = headerBanner.getBackground().getDefault();
        }

        if (backgroundUrl != null) {
            ImageLoader.INSTANCE.loadImage(backgroundUrl, bannerBackgroundImageView, null, true, false);
        }

        // Leading icon
        if (headerBanner.getIcons().getLeading() != null) {
            leadingImageView.setVisibility(View.VISIBLE);

            // The icon is set as the view's background, not its image, so the colour below is
            // applied as a background tint. A null tint clears any tint left from a previous bind.
            leadingImageView.setBackgroundResource(headerBanner.getIcons().getLeading().getResource());

            if (headerBanner.getIcons().getLeading().getColor() != null) {
                leadingImageView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(headerBanner.getIcons().getLeading().getColor().getHex())));
            } else {
                leadingImageView.setBackgroundTintList(null);
            }
        } else {
            // GONE removes the icon from layout, so the caption takes its space.
            leadingImageView.setVisibility(View.GONE);
        }

        // Trailing icon
        if (headerBanner.getIcons().getTrailing() != null) {
            trailingImageView.setVisibility(View.VISIBLE);
            trailingImageView.setBackgroundResource(headerBanner.getIcons().getTrailing().getResource());

            if (headerBanner.getIcons().getTrailing().getColor() != null) {
                trailingImageView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(headerBanner.getIcons().getTrailing().getColor().getHex())));
            } else {
                trailingImageView.setBackgroundTintList(null);
            }
        } else {
            trailingImageView.setVisibility(View.GONE);
        }
    }

    public void setOnClickListeners(HeaderBanner headerBanner) {
        // getLink() must be non-null or this throws. An empty link clears the listener.
        if (!headerBanner.getLink().isEmpty()) {
            View.OnClickListener onClickListener = v -> {
                // The link is read again at click time from the HeaderBanner captured by the
                // lambda.
                Navigate.handleInternalDeepLink(headerBanner.getLink(), (AppCompatActivity) mContext);
            };

            bannerLinearLayout.setOnClickListener(onClickListener);
        } else {
            bannerLinearLayout.setOnClickListener(null);
        }
    }
}
