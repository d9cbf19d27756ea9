/*
 * Checks the data-set validators for duplicate class ids, duplicate IPs, duplicate leading tuples
 * and invalid domain names, plus the SNMP engine id check. Rows come from comma-separated text,
 * and a row whose first cell starts with "@@@" is skipped yet counted in reported row numbers.
 * When a data set carries a template, messages take the field name from its option at the checked
 * column.
 */
package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.DataSetDto;
import com.lanvovel.nf2sl.data.dto.WLFieldOption;
import com.lanvovel.nf2sl.data.dto.WatchListTemplate;
import com.lanvovel.nf2sl.service.exception.WatchListException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ValidationUtilsTest {

    /**
     * The split limit of -1 keeps trailing empty cells, so each row keeps its full column count.
     */
    private static DataSetDto dataSet(String... rows) {
        DataSetDto ds = new DataSetDto();
        List<DataRecordDto> records = new ArrayList<>();
        for (String row : rows) {
            records.add(new DataRecordDto(row.split(",", -1)));
        }
        ds.setDataRecords(records);
        return ds;
    }

    private static WLFieldOption option(String name) {
        WLFieldOption opt = new WLFieldOption();
        opt.setName(name);
        return opt;
    }

    @Test
    void duplicateClassIdsNameTheRow() {
        ValidationUtils.validateClassIDUniqueness(dataSet("1,a", "@@@1,comment", "2,b"));
        WatchListException e = assertThrows(WatchListException.class,
                () -> ValidationUtils.validateClassIDUniqueness(dataSet("1,a", "@@@1,c", "01,b")));
        assertEquals("Duplicate Class Id 1 (row 3)", e.getMessage());
    }

    @Test
    void duplicateIpsTakeTheFieldNameFromTheTemplate() {
        // Column 1 holds the address; without a template the message calls the field "IP".
        ValidationUtils.validateIPUniqueness(dataSet("x,10.0.0.1", "x,10.0.0.2"), 1);
        WatchListException e = assertThrows(WatchListException.class,
                () -> ValidationUtils.validateIPUniqueness(dataSet("x,10.0.0.1", "y,10.0.0.1"), 1));
        assertEquals("Duplicate IP 10.0.0.1 (row 2)", e.getMessage());

        DataSetDto ds = dataSet("x,10.0.0.1", "@@@y,10.0.0.1", "y,10.0.0.1");
        ds.setTemplate(new WatchListTemplate(null, List.of(option("Name"), option("Source address"))));
        e = assertThrows(WatchListException.class, () -> ValidationUtils.validateIPUniqueness(ds, 1));
        assertEquals("Duplicate Source address 10.0.0.1 (row 3)", e.getMessage());
    }

    /**
     * Only the first two cells form the tuple, so rows differing only in the third still clash,
     * and this message names the tuple but no row.
     */
    @Test
    void duplicateTuplesOfTheFirstValues() {
        ValidationUtils.validateUniqueRecords(dataSet("a,1,x", "a,2,x", "b,1,x"), 2);
        WatchListException e = assertThrows(WatchListException.class,
                () -> ValidationUtils.validateUniqueRecords(dataSet("b,1,x", "a,2,x", "b,1,y"), 2));
        assertEquals("Duplicate tuple: b, 1", e.getMessage());

        DataSetDto ds = dataSet("a,1", "b,2", "a,3");
        ds.setTemplate(new WatchListTemplate(null, List.of(option("Host"), option("Port"))));
        // With a template and a one-cell tuple, the field name replaces the word "tuple".
        e = assertThrows(WatchListException.class, () -> ValidationUtils.validateUniqueRecords(ds, 1));
        assertEquals("Duplicate Host: a", e.getMessage());
    }

    /**
     * A trailing root dot is allowed, a label may not end with a hyphen or be empty, and the
     * column validator accepts a leading underscore but not a space.
     */
    @Test
    void domainNamesAndEngineIds() {
        assertTrue(ValidationUtils.isValidDomainName("mail.example.com."));
        assertFalse(ValidationUtils.isValidDomainName("bad-.example.com"));
        assertFalse(ValidationUtils.isValidDomainName("a..b"));
        ValidationUtils.validateDomainName(dataSet("x,example.org", "y,_srv.example.org"), 1);
        ValidationUtils.validateDomainName(dataSet("@@@old.example.org", "example.org"), 0);
        WatchListException e = assertThrows(WatchListException.class,
                () -> ValidationUtils.validateDomainName(dataSet("x,example.org", "y,exa mple.org"), 1));
        assertEquals("Invalid domain name: exa mple.org", e.getMessage());

        // Engine ids are hex pairs with or without spaces; four bytes is too short and
        // single-digit groups are rejected.
        assertTrue(ValidationUtils.isValidSnmpEngineID("80 00 13 70 01"));
        assertTrue(ValidationUtils.isValidSnmpEngineID("800013700102"));
        assertFalse(ValidationUtils.isValidSnmpEngineID("80001370"));
        assertFalse(ValidationUtils.isValidSnmpEngineID("8 0 00 13 70 01"));
    }
}
