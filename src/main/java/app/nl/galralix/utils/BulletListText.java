/*
 * Turns lists of text into one bulleted CharSequence for display. Each entry becomes a Spannable
 * made of a leading newline plus its text, with the newline shrunk by a RelativeSizeSpan and a
 * BulletSpanWithRadius over the text; entries are appended to one SpannableStringBuilder. The
 * ListItem variant also attaches a ClickableSpan chosen by item type, which on tap posts a bus
 * event or navigates from the given Activity. TagSpan is a separate ReplacementSpan that draws
 * text on a padded white box.
 */
package app.nl.galralix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.view.View;

import app.nl.galralix.Application;
import app.nl.galralix.LoginActivity;
import app.nl.galralix.data.events.DealMoreInfoEvent;
import app.nl.galralix.data.events.ExtraConditionsEventSD;
import app.nl.galralix.data.events.ViewReviewsEvent;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.ListItem;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.view.BulletSpanWithRadius;

import java.util.ArrayList;

public class BulletListText {


    /**
     * Reads a string array resource and hands it to the plain-text builder, so entries keep the
     * array's order.
     */
    public static CharSequence makeBulletListFromStringArrayResource(int leadingMarginPx, Context context, int resId) {
        return makeBulletList(leadingMarginPx, context, context.getResources().getStringArray(resId));
    }

    @Deprecated
    public static CharSequence makeBulletListFromStringResources(int leadingMarginPx, Context context, int... resourceIds) {
        CharSequence[] texts = new CharSequence[resourceIds.length];
        for (int i = 0; i < texts.length; i++)
            texts[i] = context.getString(resourceIds[i]);
        return makeBulletList(leadingMarginPx, context, texts);
    }

    @Deprecated
    public static CharSequence makeBulletList(int margin, Context context, CharSequence... sequences) {

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        final int color = Color.parseColor("#292929");

        final float density = context.getResources().getDisplayMetrics().density;
        // The bullet radius is 2dp in pixels, truncated, so density 1.5 gives 3. The gap passed to
        // the bullet span is margin * density / 2, so margin 16 at density 2.0 gives 16.
        final int radius = (int) (2 * density);

        for (int k = 0; k < sequences.length; k++) {
            // Every entry but the last gets a trailing newline, so the result has no blank line at
            // the end.
            CharSequence text = sequences[k] + (k < sequences.length - 1 ? "\n" : "");
            Spannable spannable = new SpannableString("\n" + text);

            // Index 0 is the added leading newline; scaling it to half size gives a shorter gap
            // between entries. The bullet span covers indices 1 to text.length(), which is the
            // entry itself.
            spannable.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 0);
            spannable.setSpan(new BulletSpanWithRadius(radius, (int) ((margin * density) / 2), color, 1), 1, text.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ssb.append(spannable);
        }

        return ssb;

    }

    public static CharSequence makeBulletList(int margin, final Activity activity, ArrayList<ListItem> list, String dealLink) {

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        final int color = Color.parseColor("#292929");

        final float density = activity.getResources().getDisplayMetrics().density;
        // The radius is 1.5dp here, truncated, so density 3.0 gives 4.
        final int radius = (int) (1.5 * density);

        for (final ListItem item : list) {

            // Items with null or empty text are skipped entirely and get no bullet.
            if (TextUtils.isEmpty(item.getText()))
                continue;

            // Unlike the plain variant, every item, the last included, ends with a newline.
            CharSequence text = item.getText() + "\n";
            Spannable spannable = new SpannableString("\n" + text);

            // internal and scroll items share one handler; the type only sets the scroll flag
            // carried by the deal event.
            if (item.getType() == ListItem.Type.internal || item.getType() == ListItem.Type.scroll) {

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {

                        // Without a target the tap does nothing.
                        if (item.getTarget() == null)
                            return;

                        final boolean isScroll = item.getType() == ListItem.Type.scroll;
                        // "reviews" and "deal" post bus events with the deal link. Any other
                        // target opens the item's URL as an internal deep link, or the deal link
                        // when the URL is null or empty.
                        switch (item.getTarget()) {
                            case "reviews":
                                BusProvider.getInstance().post(new ViewReviewsEvent(dealLink));
                                break;
                            case "deal":
                                BusProvider.getInstance().post(new DealMoreInfoEvent(dealLink, isScroll));
                                break;
                            default:
                                if (item.getUrl() != null && !item.getUrl().isEmpty()) {
                                    Navigate.handleInternalDeepLink(item.getUrl(), activity);
                                } else {
                                    Navigate.handleInternalDeepLink(dealLink, activity);
                                }
                        }
                    }

                    // Keeps the styling ClickableSpan applies but turns the underline off; the
                    // other handlers below do the same.
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                spannable.setSpan(clickableSpan, 0, spannable.length(), 0);

            } else if (item.getType() == ListItem.Type.phone) {

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {

                        // Uses the phone number from settings unless the item has a URL containing
                        // '+'. In that case it takes the URL from its last '+' onward, so "tel:+3112" gives
                        // "+3112".
                        String phoneNumber = Application.getSetting().getPhoneNumber();
                        if (item.getUrl() != null && !item.getUrl().isEmpty()) {
                            String url = item.getUrl();
                            int i = url.lastIndexOf('+');
                            if (i >= 0)
                                phoneNumber = url.substring(i);
                        }


                        // The WhatsApp text is the item's info when that is non-empty, otherwise
                        // the WhatsApp number from settings.
                        String whatsAppNumber = Application.getSetting().getWhatsApp();
                        String whatsAppText = item.getInfo() != null && !item.getInfo().isEmpty() ? item.getInfo() : whatsAppNumber;

                        Navigate.showSupportOptions(activity, phoneNumber, whatsAppText);
                    }

                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };

                spannable.setSpan(clickableSpan, 0, spannable.length(), 0);

            } else if (item.getType() == ListItem.Type.external && !TextUtils.isEmpty(item.getUrl())) {

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {

                        // Info "campaign" opens the stamp campaign of the stored "selectedCity"
                        // for a logged-in user and starts LoginActivity with 5 otherwise. Any
                        // other info opens the URL as a deep link.
                        if ("campaign".equals(item.getInfo())) {

                            CityResource city = Application.getModelObject("selectedCity", CityResource.class);

                            if (LoginManager.getInstance().isLoggedIn()) {
                                Navigate.goToStampCampaign(activity, city.getUnique());
                            } else {
                                LoginActivity.launch(activity, Integer.valueOf(5));
                            }

                        } else {
                            Navigate.handleInternalDeepLink(item.getUrl(), activity);
                        }
                    }

                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                spannable.setSpan(clickableSpan, 0, spannable.length(), 0);
            } else if (item.getType() == ListItem.Type.modal) {

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {

                        // Null or blank info is ignored; otherwise the target and info go out
                        // together in one bus event.
                        if (item.getInfo() == null || item.getInfo().equals(Constants.STRINGS_BLANK))
                            return;

                        ExtraConditionsEventSD event = new ExtraConditionsEventSD(item.getTarget(), item.getInfo());

                        BusProvider.getInstance().post(event);
                    }

                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                spannable.setSpan(clickableSpan, 0, spannable.length(), 0);
            }

            // Here the leading newline is scaled to zero, unlike the half size of the plain
            // variant, so entries sit without an extra gap.
            spannable.setSpan(new RelativeSizeSpan(0f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The item's depth is passed to the bullet span, where the plain variant passes 1.
            spannable.setSpan(new BulletSpanWithRadius(radius, (int) ((margin * density) / 2), color, item.getDepth()), 1, text.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The item color must be a string Color.parseColor accepts, such as "#RRGGBB";
            // anything else throws IllegalArgumentException while the list is built.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(item.getColor())), 1, text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (item.isBold())
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 1, text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.append(spannable);
        }

        return ssb;

    }

    /**
     * Draws its text in black on a white rectangle that is PADDING pixels wider than the text.
     * getSize adds the same PADDING so layout reserves the room, and draw starts the text PADDING
     * / 2 in, leaving 25 pixels on each side.
     */
    static class TagSpan extends ReplacementSpan {

        /**
         * Reused across draw calls instead of allocating a new rectangle each time.
         */
        private RectF mRect = new RectF();
        private static final float PADDING = 50;

        public TagSpan() {}

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            float width = paint.measureText(text, start, end);
            mRect.set(x, top, width + x + PADDING, bottom);
            paint.setColor(Color.WHITE);
            canvas.drawRect(mRect, paint);
            paint.setColor(Color.BLACK);
            // The baseline centers the text on the canvas height, not on the line. Example: canvas
            // height 100, ascent -20 and descent 5 give 50 + 7.5, truncated to 57.
            canvas.drawText(text, start, end, Math.round(x + PADDING / 2), (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)), paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(paint.measureText(text, start, end) + PADDING);
        }

    }
}
