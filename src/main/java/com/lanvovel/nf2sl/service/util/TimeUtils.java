/*
 * Converts durations between a count of seconds and a compact text form such as "1d 2h 30m 15s",
 * and converts between java.util.Date, java.sql.Date and LocalDate in the system default time
 * zone. parseDurationSeconds matches the text against one pattern and hands each captured unit to
 * parseNumber, which scales it to seconds with overflow checks. formatDuration walks the units
 * from days down to seconds through formatDurationGroup, carrying the remainder from one unit to
 * the next.
 */
package com.lanvovel.nf2sl.service.util;

import java.sql.Date;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class TimeUtils {

    private static final int SECONDS_PER_MINUTE = 60;
    private static final int SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    private static final int SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;

    /**
     * Every unit is optional, but units must come in the order d, h, m, s; a bare trailing number
     * counts as seconds and each number may carry its own sign, so "1h-30m" parses to 3600 - 1800
     * = 1800. Letters match in either case.
     */
    private static final Pattern DURATION_PATTERN = Pattern.compile(
            "(?:([-+]?[0-9]+)d)?(?:([-+]?[0-9]+)h)?(?:([-+]?[0-9]+)m)?(?:([-+]?[0-9]+)s?)?",
            Pattern.CASE_INSENSITIVE);

    // RFC-5424 timestamp format:
    // yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX
    public static final DateTimeFormatter TIMESTAMP_RFC_5424 = new DateTimeFormatterBuilder()
            .appendValue(ChronoField.YEAR, 4)
            .appendLiteral('-')
            .appendValue(ChronoField.MONTH_OF_YEAR, 2)
            .appendLiteral('-')
            .appendValue(ChronoField.DAY_OF_MONTH, 2)
            .appendLiteral('T')
            .appendValue(ChronoField.HOUR_OF_DAY, 2)
            .appendLiteral(':')
            .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
            .optionalStart()
            .appendLiteral(':')
            .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
            .optionalStart()
            .appendFraction(ChronoField.MICRO_OF_SECOND, 0, 6, true)
            .optionalEnd()
            .appendOffset("+HH:MM", "Z")
            .toFormatter();

    public static long parseDurationSeconds(String text) {
        // clean blanks
        text = StringUtils.remove(text, ' ');

        // Only spaces are stripped above; an empty result is rejected here because the
        // all-optional pattern would otherwise match it and yield 0.
        if (text.isEmpty()) {
            throw new IllegalArgumentException("Empty duration text");
        }
        Matcher matcher = DURATION_PATTERN.matcher(text);
        if (matcher.matches()) {
            long daysAsSecs = parseNumber(matcher.group(1), SECONDS_PER_DAY, "days");
            long hoursAsSecs = parseNumber(matcher.group(2), SECONDS_PER_HOUR, "hours");
            long minsAsSecs = parseNumber(matcher.group(3), SECONDS_PER_MINUTE, "minutes");
            long secs = parseNumber(matcher.group(4), 1, "seconds");
            try {
                // addExact makes a sum past Long.MAX_VALUE report overflow instead of wrapping to
                // a negative number.
                return Math.addExact(daysAsSecs, Math.addExact(hoursAsSecs, Math.addExact(minsAsSecs, secs)));
            } catch (ArithmeticException e) {
                throw new IllegalArgumentException("Duration overflow", e);
            }
        } else {
            throw new IllegalArgumentException("Duration \"" + text + "\" cannot be parsed, expected format: Nd Nh Nm Ns");
        }
    }

    private static long parseNumber(String group, int multiplier, String groupName) {
        // A unit absent from the text is captured as null and contributes 0.
        if (group == null) {
            return 0;
        }
        try {
            // Long.parseLong accepts the leading + or - that the pattern allows; a digit run
            // beyond the long range fails here and is reported as a parse failure, not as
            // overflow.
            long val = Long.parseLong(group);
            return Math.multiplyExact(val, multiplier);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Duration " + groupName + " parse failed: " + group, e);
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException("Duration " + groupName + " overflow", e);
        }
    }

    public static String formatDuration(long seconds) {
        // Zero needs its own case because every group below skips a zero count and would leave an
        // empty string.
        if (seconds == 0) {
            return "0s";
        }
        StringBuilder buf = new StringBuilder();
        seconds = formatDurationGroup(buf, seconds, SECONDS_PER_DAY, 'd');
        seconds = formatDurationGroup(buf, seconds, SECONDS_PER_HOUR, 'h');
        seconds = formatDurationGroup(buf, seconds, SECONDS_PER_MINUTE, 'm');
        seconds = formatDurationGroup(buf, seconds, 1, 's');
        return buf.toString();
    }

    /**
     * Appends the whole count of this unit and returns the remainder for the next unit, skipping
     * zero counts, so 90061 gives "1d 1h 1m 1s" and 3600 gives "1h". Division truncates toward
     * zero, so -90 gives "-1m -30s".
     */
    private static long formatDurationGroup(StringBuilder buf, long seconds, int multiplier, char suffix) {
        long n = seconds / multiplier;
        if (n != 0) {
            if (buf.length() > 0) {
                buf.append(' ');
            }
            buf.append(n).append(suffix);
            seconds %= multiplier;
        }
        return seconds;
    }

    /**
     * @param delta days ago
     * @return zeroed Date
     */
    public static Date daysAgo(int delta) {
        // Counts back from today's date in the system default zone; a negative delta gives a
        // future date.
        return toSqlDate(LocalDate.now().minusDays(delta));
    }

    public static Date truncateToSqlDate(java.util.Date date) {
        // A java.sql.Date or null is returned as is; java.sql.Date.toInstant() throws
        // UnsupportedOperationException, so sql dates must not reach the conversion below.
        if (date != null && !(date instanceof Date)) {
            // Any other date is cut to its calendar day in the system default zone, and valueOf
            // gives that day at local midnight.
            LocalDate ld = LocalDate.ofInstant(date.toInstant(), ZoneOffset.systemDefault());
            return toSqlDate(ld);
        }
        return (Date) date;
    }

    public static Date toSqlDate(final LocalDate date) {
        return Date.valueOf(date);
    }

    public static LocalDate toLocalDate(java.util.Date date) {
        if (date == null) {
            return null;
        }
        // A sql Date is read through its own toLocalDate because its toInstant() is unsupported.
        if (date instanceof Date) {
            return ((Date)date).toLocalDate();
        }
        return LocalDate.ofInstant(date.toInstant(), ZoneOffset.systemDefault());
    }
}
