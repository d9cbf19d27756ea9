/*
 * Checks duration parsing and formatting and the date conversions. Durations are written as day,
 * hour, minute and second parts in that order, or as a bare number of seconds, and formatting
 * gives each nonzero part its own sign, so -90 prints as "-1m -30s" and parses back to -90.
 */
package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;

class TimeUtilsTest {

    @Test
    void durationsParseAndFormatBothWays() {
        assertEquals(93784L, TimeUtils.parseDurationSeconds("1d 2h 3m 4s"));
        assertEquals(90L, TimeUtils.parseDurationSeconds("90"));
        assertEquals("1d 2h 3m 4s", TimeUtils.formatDuration(93784));
        assertEquals("0s", TimeUtils.formatDuration(0));
        assertEquals("-1m -30s", TimeUtils.formatDuration(-90));
        assertEquals(-90L, TimeUtils.parseDurationSeconds(TimeUtils.formatDuration(-90)));
        assertEquals(3600L, TimeUtils.parseDurationSeconds("1H"));

        // Blank text and parts out of order are rejected, and so are totals beyond a long, whether
        // one part alone overflows or only the sum of parts does.
        assertThrows(IllegalArgumentException.class, () -> TimeUtils.parseDurationSeconds("  "));
        assertThrows(IllegalArgumentException.class, () -> TimeUtils.parseDurationSeconds("3m1h"));
        assertThrows(IllegalArgumentException.class, () -> TimeUtils.parseDurationSeconds("106751991167301d"));
        assertThrows(IllegalArgumentException.class, () -> TimeUtils.parseDurationSeconds("99999999999999999999s"));
        assertThrows(IllegalArgumentException.class,
                () -> TimeUtils.parseDurationSeconds("106751991167300d 9223372036854775807s"));
    }

    /**
     * A java.util.Date late in the day truncates to its calendar day in the system default zone,
     * an SQL date stays unchanged, and null maps to null.
     */
    @Test
    void datesAreCutToTheirDay() {
        LocalDate day = LocalDate.of(2026, 12, 17);
        Date evening = Date.from(LocalDateTime.of(2026, 12, 17, 23, 30).atZone(ZoneId.systemDefault()).toInstant());
        assertEquals(java.sql.Date.valueOf(day), TimeUtils.truncateToSqlDate(evening));
        java.sql.Date sqlDate = TimeUtils.toSqlDate(day);
        assertEquals(sqlDate, TimeUtils.truncateToSqlDate(sqlDate));
        assertEquals(day, TimeUtils.toLocalDate(evening));
        assertEquals(day, TimeUtils.toLocalDate(sqlDate));
        assertEquals(null, TimeUtils.toLocalDate(null));
        assertEquals(LocalDate.now().minusDays(3), TimeUtils.daysAgo(3).toLocalDate());
        // The RFC 5424 formatter keeps microseconds and the offset as given.
        assertEquals("2026-12-17T04:05:06.000007+02:00",
                TimeUtils.TIMESTAMP_RFC_5424.format(OffsetDateTime.parse("2026-12-17T04:05:06.000007+02:00")));
    }
}
