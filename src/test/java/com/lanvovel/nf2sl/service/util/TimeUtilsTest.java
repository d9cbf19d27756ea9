package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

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

        assertThrows(IllegalArgumentException.class, () -> TimeUtils.parseDurationSeconds("  "));
        assertThrows(IllegalArgumentException.class, () -> TimeUtils.parseDurationSeconds("3m1h"));
        assertThrows(IllegalArgumentException.class, () -> TimeUtils.parseDurationSeconds("106751991167301d"));
        assertThrows(IllegalArgumentException.class, () -> TimeUtils.parseDurationSeconds("99999999999999999999s"));
        assertThrows(IllegalArgumentException.class,
                () -> TimeUtils.parseDurationSeconds("106751991167300d 9223372036854775807s"));
    }
}
