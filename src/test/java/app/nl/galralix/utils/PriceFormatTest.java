/*
 * Pins CurrencyFormatter's Dutch euro output: a comma before the cents, a dot for thousands, whole
 * amounts without cents, and an HTML form whose cents are bold.
 */
package app.nl.galralix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

/** Prices as deal cards and carts show them (Dutch format, the app's default locale). */
@RunWith(RobolectricTestRunner.class)
public class PriceFormatTest {
    @Test
    public void pricesShowEuroWithCommaAndDropWholeCents() {
        CurrencyFormatter.Companion f = CurrencyFormatter.Companion;
        // 24.95 keeps its cents, 20.0 drops them, and 1234.5 gets a dot for thousands and is
        // padded to two cents.
        assertEquals("€24,95", f.formatToString(24.95, null));
        assertEquals("€20", f.formatToString(20.0, null));
        assertEquals("€1.234,50", f.formatToString(1234.5, null));
        // getSubPrice gives only the comma and two cents, and an empty string for a whole amount.
        assertEquals(",20", f.getSubPrice(145.2));
        assertEquals("", f.getSubPrice(20.0));
        assertEquals(",20", f.formatOnlyDecimal(145.2).toString());

        Spanned cents = f.formatInHtml(145.2, null);
        assertEquals("€145,20", cents.toString());
        StyleSpan[] bold = cents.getSpans(0, cents.length(), StyleSpan.class);
        // In "€145,20", index 5 is the first digit after the comma, so the single bold span starts
        // at the cents and not at the comma.
        assertTrue(bold.length == 1 && bold[0].getStyle() == Typeface.BOLD && cents.getSpanStart(bold[0]) == 5);
        // A whole amount gets no bold span in its first three characters.
        assertEquals(0, f.formatInHtml(20.0, null).getSpans(0, 3, StyleSpan.class).length);
    }

}
