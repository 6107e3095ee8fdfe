/*
 * OffsetDateTime does the parsing and only the instant is kept, so the original offset is lost. A
 * parse failure is rethrown as a checked ParseException with the input as its message and the
 * failing index.
 */
package app.nl.galralix.utils;

import java.text.ParseException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Date;

/** Parses ISO 8601 date-times with an offset, e.g. "2026-12-17T10:00:00+01:00" or "...Z". */
public final class ISO8601DateParser {
    private ISO8601DateParser() {
    }

    public static Date parse(String input) throws ParseException {
        try {
            return Date.from(OffsetDateTime.parse(input).toInstant());
        } catch (DateTimeParseException e) {
            throw new ParseException(input, e.getErrorIndex());
        }
    }
}
