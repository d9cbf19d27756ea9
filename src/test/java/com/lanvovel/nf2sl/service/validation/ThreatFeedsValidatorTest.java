/*
 * Tests ThreatFeedsValidator.beforeSave, which repairs the rows of a feed that failed to download,
 * and the Feed name collector. Each row holds an address and a feed name, separated by a comma. A
 * feed cell wrapped in {{error}} on both sides marks a failed feed. By the assertions, that marker
 * row is replaced in place by the stored rows of the same feed, or dropped when there is no stored
 * data set.
 */
package com.lanvovel.nf2sl.service.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.DataSetDto;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ThreatFeedsValidatorTest {

    /**
     * Fixes the ids the abstract validator requires; no test reads them.
     */
    static class Feeds extends ThreatFeedsValidator {
        @Override
        public int getModuleId() {
            return 3;
        }

        @Override
        public int getWatchListId() {
            return 1;
        }
    }

    /**
     * Each row string is split on commas into the record's columns.
     */
    private static DataSetDto dataSet(String... rows) {
        DataSetDto ds = new DataSetDto();
        List<DataRecordDto> records = new ArrayList<>();
        for (String row : rows) {
            records.add(new DataRecordDto(row.split(",")));
        }
        ds.setDataRecords(records);
        return ds;
    }

    /**
     * Joins each record back with commas, so results can be compared as plain strings.
     */
    private static List<String> rows(DataSetDto ds) {
        List<String> res = new ArrayList<>();
        for (DataRecordDto rec : ds.getDataRecords()) {
            res.add(String.join(",", rec.getStringValues()));
        }
        return res;
    }

    @Test
    void failedFeedIsReplacedByItsStoredRows() {
        DataSetDto old = dataSet("1.1.1.1,alpha", "2.2.2.2,beta", "3.3.3.3,beta", "4.4.4.4,gamma");
        DataSetDto fresh = dataSet("5.5.5.5,alpha", "0.0.0.0,{{error}}beta{{error}}", "6.6.6.6,gamma", "7.7.7.7,{{error}}beta");
        ThreatFeedsValidator validator = new Feeds();
        assertTrue(validator.supportBeforeSave());
        validator.beforeSave(old, fresh);
        assertEquals(List.of("5.5.5.5,alpha", "2.2.2.2,beta", "3.3.3.3,beta", "6.6.6.6,gamma", "7.7.7.7,{{error}}beta"), rows(fresh));

        DataSetDto noOld = dataSet("0.0.0.0,{{error}}beta{{error}}", "8.8.8.8,delta");
        validator.beforeSave(null, noOld);
        // With no stored data set, the failed feed's marker row is simply removed.
        assertEquals(List.of("8.8.8.8,delta"), rows(noOld));
    }

    @Test
    void nothingChangesWhenNoFeedFailed() {
        DataSetDto fresh = dataSet("5.5.5.5,alpha", "6.6.6.6,gamma");
        List<DataRecordDto> records = fresh.getDataRecords();
        new Feeds().beforeSave(dataSet("1.1.1.1,alpha"), fresh);
        // When no feed failed, the record list is the same instance, not a rebuilt copy.
        assertSame(records, fresh.getDataRecords());
        assertEquals(List.of("5.5.5.5,alpha", "6.6.6.6,gamma"), rows(fresh));
    }

    @Test
    void feedNamesOfAnAddressAreJoinedSortedWithoutRepeats() {
        // A Feed holds the feed names for one address. add splits on ';', drops empty pieces and
        // duplicates, and getFeeds returns the names sorted and joined with ';'.
        Feed feed = new Feed("zeta");
        assertEquals("zeta", feed.getFeeds());
        feed.add("zeta");
        assertEquals("zeta", feed.getFeeds());
        feed.add("beta;;alpha;zeta");
        assertEquals("alpha;beta;zeta", feed.getFeeds());
    }
}
