/*
 * Converts cron expressions between the six-field form, which has a leading seconds field, and the
 * five-field form, and computes the next run time.
 */
package com.lanvovel.nf2sl.web.util;

import java.time.ZonedDateTime;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.scheduling.support.CronExpression;

public class CronExprUtils {

    /**
     * Drops the field only from an exact six-field expression whose seconds are 0. For example, "0
     * 30 2 * * ?" becomes "30 2 * * ?", while "15 30 2 * * ?" is returned unchanged.
     */
    public static String trimCronSeconds(String cronExpr) {
        String[] tokens = StringUtils.split(cronExpr, " ");
        if (tokens.length == 6 && "0".equals(tokens[0])) {
            return StringUtils.join(tokens, ' ', 1, tokens.length);
        } else {
            return cronExpr;
        }
    }

    public static String addCronSeconds(String cronExpr) {
        String[] tokens = StringUtils.split(cronExpr, ' ');
        if (tokens.length == 5) {
            return "0 " + StringUtils.join(tokens, ' ');
        } else {
            return cronExpr;
        }
    }

    /**
     * Spring's CronExpression needs six fields, so five-field input must go through addCronSeconds
     * first. A parse failure, or the absence of any next match, returns null.
     */
    public static Date getNextExecTime(String cronExpr) {
        try {
            ZonedDateTime next = CronExpression.parse(cronExpr).next(ZonedDateTime.now());
            return (next == null) ? null : Date.from(next.toInstant());
        } catch (Exception excp) {
            return null;
        }
    }
}
