/*
 * Renders text as a one-dimensional barcode Bitmap with ZXing. getBitmap maps a format name to a
 * ZXing format, and encodeAsBitmap encodes the text into a bit matrix and paints it as opaque
 * black and white pixels.
 */
package app.nl.galralix.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * This class creates the graphical code
 */
public class BarCode {
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    /**
     * Returns null when contents is null or ZXing rejects the input. A WriterException is printed
     * and also yields null, so callers must check the result.
     */
    public static Bitmap getBitmap(String contents, String format, int width, int height) {

        BarcodeFormat zxingFormat = convertToZXingFormat(format);

        Bitmap bitmap = null;
        try {
            bitmap = encodeAsBitmap(contents, zxingFormat, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static BarcodeFormat convertToZXingFormat(String sbFormat) {
        // Only "128" and "39" are recognised; any other name falls back to CODE_128. The name must
        // not be null, since a String switch on null throws NullPointerException.
        switch(sbFormat) {
            case "128" : return BarcodeFormat.CODE_128;
            case "39" : return BarcodeFormat.CODE_39;
            default : return BarcodeFormat.CODE_128;
        }
    }

    private static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int img_width, int img_height) throws WriterException {
        if (contents == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = null;
        // A character-set hint is passed only when some character lies above 0xFF. Otherwise hints
        // stays null and ZXing uses its default encoding.
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(contents, format, img_width, img_height, hints);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        // The matrix size can differ from the requested size, so the pixel buffer follows the
        // result. It is filled row by row at index y * width + x, which matches the stride given
        // to setPixels.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static String guessAppropriateEncoding(CharSequence contents) {
        // Very crude at the moment
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
