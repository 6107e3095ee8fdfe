/*
 * Binds a CardBanner onto a card with a background image, an HTML-formatted caption, an optional
 * leading icon and an optional outlined button. The mobile flag chosen at construction decides
 * whether the mobile or default label and background URL are used. The button and the background
 * image share one listener, which opens the banner's link as an internal deep link. It uses the
 * context passed to bind, so that context must be an AppCompatActivity.
 */
package app.nl.galralix.features.planning.viewholders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.planning.banner.CardBanner;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.imageLoader.ImageLoader;

public class ImageWithTextBannerViewHolder extends SDViewHolder  {
    public FrameLayout rootView;
    public CardView banner;
    public ImageView bannerBackgroundImage;
    public TextView bannerTextView;
    public ImageView bannerLeadingIcon;
    public AppCompatButton bannerButton;

    private boolean shouldUseMobile;
    /**
     * Caption colours from the layout, reapplied when a banner has no label colour so that
     * recycled holders reset.
     */
    private final ColorStateList defaultTextColors;

    public ImageWithTextBannerViewHolder(View view, boolean shouldUseMobile) {
        super(view);
        this.shouldUseMobile = shouldUseMobile;

        rootView = view.findViewById(R.id.fl_rootview);
        banner = view.findViewById(R.id.rl_deal_banner);
        bannerBackgroundImage = view.findViewById(R.id.iv_banner_deal_background);
        bannerTextView = view.findViewById(R.id.tv_banner_deal_caption);
        defaultTextColors = bannerTextView.getTextColors();
        bannerLeadingIcon = view.findViewById(R.id.iv_banner_leading_icon);
        bannerButton = view.findViewById(R.id.btn_banner_deal);
    }

    public void bind(Context context, CardBanner cardBanner) {
        // Banner text
        String label;
        if (shouldUseMobile) {
            label = cardBanner.getLabel().getMobile();
        } else {
            label = cardBanner.getLabel().getDefault();
        }

        if (label != null) {
            // Newlines become <br> before HTML parsing, because HTML collapses raw line breaks;
            // e.g. "Deal\nToday" shows on two lines.
            bannerTextView.setText(Html.fromHtml(label.replace("\n", "<br>")));
        } else {
            // Empty text clears a caption left from a previously bound banner.
            bannerTextView.setText("");
        }

        // Banner text color
        if (cardBanner.getLabel().getColor() != null) {
            bannerTextView.setTextColor(Color.parseColor(cardBanner.getLabel().getColor().getHex()));
        } else {
            bannerTextView.setTextColor(defaultTextColors);
        }

        // Banner background
        String backgroundUrl;
        if (shouldUseMobile) {
            backgroundUrl = cardBanner.getBackground().getMobile();
        } else {
            backgroundUrl = cardBanner.getBackground().getDefault();
        }

        if (backgroundUrl != null) {
            ImageLoader.INSTANCE.loadImage(backgroundUrl, bannerBackgroundImage, null, false, false);
        } else {
            // Clearing the image keeps a recycled holder from showing the previous banner's
            // background.
            bannerBackgroundImage.setImageDrawable(null);
        }

        // Banner leading icon
        if (cardBanner.getIcons().getLeading() != null) {
            bannerLeadingIcon.setVisibility(View.VISIBLE);
            bannerLeadingIcon.setBackgroundResource(cardBanner.getIcons().getLeading().getResource());
        } else {
            bannerLeadingIcon.setVisibility(View.GONE);
        }

        // Banner button
        if (cardBanner.getButton() != null) {
            bannerButton.setVisibility(View.VISIBLE);
            bannerButton.setText(cardBanner.getButton().getLabel());

            if (cardBanner.getButton().getLabelColor()  != null) {
                bannerButton.setTextColor(Color.parseColor(cardBanner.getButton().getLabelColor().getHex()));
            }

            if (cardBanner.getButton().getBackgroundColor() != null) {
                // mutate() gives this button its own copy of the background, so changing the
                // stroke does not affect other views sharing the drawable. The cast requires the
                // layout's button background to be a GradientDrawable.
                GradientDrawable drawable = (GradientDrawable) bannerButton.getBackground().mutate();
                // The background colour is drawn as a 2-pixel outline, not as a fill.
                drawable.setStroke(2, Color.parseColor(cardBanner.getButton().getBackgroundColor().getHex()));

                bannerButton.setBackground(drawable);

            }
        } else {
            // INVISIBLE, unlike GONE, keeps the button's space in the layout.
            bannerButton.setVisibility(View.INVISIBLE);
        }

        // Set onClick listeners
        View.OnClickListener onClickListener = v -> {
            Navigate.handleInternalDeepLink(cardBanner.getLink(), (AppCompatActivity) context);
        };

        // The listener is set again on every bind, replacing the one that held the previous
        // banner's link.
        bannerButton.setOnClickListener(onClickListener);
        bannerBackgroundImage.setOnClickListener(onClickListener);
    }
}
