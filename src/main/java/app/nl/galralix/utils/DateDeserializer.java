/*
 * Gson adapter that parses a JSON string into a Date by trying three formats in turn and returning
 * the first success. When all of them fail it throws JsonParseException listing the formats.
 */
package app.nl.galralix.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class DateDeserializer implements JsonDeserializer<Date> {

    /**
     * Order matters: the space-separated microsecond form is tried first, then the T form with a
     * numeric offset. The form containing X goes to ISO8601DateParser instead of SimpleDateFormat.
     */
    private static final String[] DATE_FORMATS = new String[]{
            "yyyy-MM-dd HH:mm:ss.SSSSSS",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
    };


    @Override
    public Date deserialize(JsonElement jsonElement, Type typeOF, JsonDeserializationContext context) throws JsonParseException {
        for (String format : DATE_FORMATS) {
            try {
                if(format.contains("X")) {
                    return ISO8601DateParser.parse(jsonElement.getAsString());
                } else {
                    String value = jsonElement.getAsString();
                    if (format.contains("SSSSSS")) {
                        // SimpleDateFormat reads 'S' as milliseconds, so keep only three fraction digits.
                        value = toMillisPrecision(value);
                    }
                    return new SimpleDateFormat(format, Locale.US).parse(value);
                }

            } catch (ParseException e) {
                // The failure is printed and the loop moves on to the next format.
                e.printStackTrace();
            }
        }
        throw new JsonParseException("Unparseable date: \"" + jsonElement.getAsString()
                + "\". Supported formats: " + Arrays.toString(DATE_FORMATS));
    }

    /**
     * Cuts fractional seconds after the last dot to three digits and keeps what follows, so
     * "12:00:00.123456Z" becomes "12:00:00.123Z". Three or fewer digits, or no dot, leave the
     * value unchanged.
     */
    public static String toMillisPrecision(String value) {
        int dot = value.lastIndexOf('.');
        if (dot < 0) {
            return value;
        }
        int end = dot + 1;
        while (end < value.length() && Character.isDigit(value.charAt(end))) {
            end++;
        }
        return end - dot - 1 > 3 ? value.substring(0, dot + 4) + value.substring(end) : value;
    }
}
