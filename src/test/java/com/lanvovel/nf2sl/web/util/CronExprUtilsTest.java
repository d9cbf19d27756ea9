/*
 * Tests the cron helpers of CronExprUtils. trimCronSeconds drops a leading seconds field of 0 from
 * a six-field expression, addCronSeconds puts "0 " in front of a five-field one, and
 * getNextExecTime gives the next run only for a six-field expression.
 */
package com.lanvovel.nf2sl.web.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;

import org.junit.jupiter.api.Test;

class CronExprUtilsTest {

    @Test
    void secondsFieldIsTrimmedAndAdded() {
        // The doubled space after the seconds field is absorbed. A seconds value of 30 is kept,
        // because removing it would change when the job fires.
        assertEquals("0 12 * * ?", CronExprUtils.trimCronSeconds("0  0 12 * * ?"));
        assertEquals("30 0 12 * * ?", CronExprUtils.trimCronSeconds("30 0 12 * * ?"));
        assertEquals("0 12 * * *", CronExprUtils.trimCronSeconds("0 12 * * *"));
        assertEquals("0 0 12 * * *", CronExprUtils.addCronSeconds("0 12 * * *"));
        assertEquals("0 0 12 * * *", CronExprUtils.addCronSeconds("0 0 12 * * *"));
    }

    @Test
    void nextExecutionTimeOrNullForABadExpression() {
        // The result is read in the system time zone and must be the next 04:30 still in the
        // future.
        Date next = CronExprUtils.getNextExecTime("0 30 4 * * *");
        ZonedDateTime at = next.toInstant().atZone(ZoneId.systemDefault());
        assertEquals(4, at.getHour());
        assertEquals(30, at.getMinute());
        assertTrue(next.after(new Date()));
        // A five-field expression and text that is not cron both give null, not an exception.
        assertNull(CronExprUtils.getNextExecTime("0 12 * * *"));
        assertNull(CronExprUtils.getNextExecTime("not a cron"));
    }
}
