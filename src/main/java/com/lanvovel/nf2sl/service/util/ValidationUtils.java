/*
 * Checks the records of a DataSetDto for duplicate keys and checks the format of domain names and
 * SNMP engine IDs. Each validate method returns at once when the data set has no records and
 * otherwise throws on the first problem it finds. isValidDomainName and isValidSnmpEngineID return
 * a boolean instead. The class ID and IP checks skip comment rows, while validateUniqueRecords
 * sorts a copy of all records and compares neighbours byte by byte through equalsFirstN. Error
 * texts name the column after the template's field options when there are any.
 */
package com.lanvovel.nf2sl.service.util;

import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.DataRecordValuesComparator;
import com.lanvovel.nf2sl.data.dto.DataSetDto;
import com.lanvovel.nf2sl.data.dto.WLFieldOption;
import com.lanvovel.nf2sl.service.exception.WatchListException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;

public class ValidationUtils {

    /**
     * The whole name must be 1 to 253 characters plus an optional trailing dot. Each label is 1 to
     * 63 letters, digits or hyphens, may start with an underscore and may not end with a hyphen,
     * so "a-b.example.com." passes and "a-.com" fails.
     */
    private static final String DOMAIN_NAME_REGEX = "^(?=.{1,253}\\.?$)(?:[A-Za-z0-9_][A-Za-z0-9-]{0,62}(?<!-)(?:\\.|$))+$";

    /**
     * Allows 5 to 32 pairs of hex digits with spaces before or after any pair, so "80 00 13 70 01"
     * passes as five octets, while an odd number of digits fails.
     */
    private static final String SNMP_ENGINE_ID_REGEX = " *(\\p{XDigit}\\p{XDigit} *){5,32}";

    public static void validateClassIDUniqueness(DataSetDto ds) throws WatchListException {
        if (CollectionUtils.isEmpty(ds.getDataRecords())) {
            return;
        }
        Set<Long> classIdSet = new HashSet<>();
        for (int i = 0, size = ds.getDataRecords().size(); i < size; i++) {
            DataRecordDto rec = ds.getDataRecords().get(i);
            if (!rec.isComment()) {
                // Column 0 must hold a decimal number; otherwise Long.valueOf throws
                // NumberFormatException instead of WatchListException.
                final Long classId = Long.valueOf(rec.getValue(0));
                if(!classIdSet.add(classId)) {
                    // Row numbers are 1-based and count comment rows too, so a duplicate in the
                    // third record is reported as row 3.
                    throw new WatchListException(String.format("Duplicate Class Id %d (row %d)", classId, i + 1));
                }
            }
        }
    }

    public static void validateIPUniqueness(DataSetDto ds, int index) throws WatchListException {
        if (CollectionUtils.isEmpty(ds.getDataRecords())) {
            return;
        }
        Set<String> ipSet = new HashSet<>();
        for (int i = 0, size = ds.getDataRecords().size(); i < size; i++) {
            DataRecordDto rec = ds.getDataRecords().get(i);
            if (!rec.isComment()) {
                String ip = rec.getValue(index);
                // Values are compared as exact strings, so values that differ only in spelling,
                // such as leading zeros, count as distinct.
                if(!ipSet.add(ip)) {
                    String name = getFieldName(ds, index, "IP");
                    throw new WatchListException(String.format("Duplicate %s %s (row %d)", name, ip, i + 1));
                }
            }
        }
    }

    /**
     * Compares and fails (by params count)
     * @param ds
     * @param n first n params to compare
     * @throws WatchListException
     */
    public static void validateUniqueRecords(DataSetDto ds, int n) throws WatchListException {
        if (CollectionUtils.isEmpty(ds.getDataRecords())) {
            return;
        }
        // toArray returns a new array, so sorting leaves the data set's record order as it was.
        // Records are compared only with their neighbour, so this depends on the sort placing
        // records with equal leading values next to each other.
        DataRecordDto [] records = ds.getDataRecords().toArray(new DataRecordDto[ds.getDataRecords().size()]);

        Arrays.sort(records, new DataRecordValuesComparator());

        // records[0] exists because the empty case returned above.
        DataRecordDto prevRec = records[0];
        for (int i = 1; i < records.length; i++) {
            DataRecordDto rec = records[i];
            if(equalsFirstN(prevRec, rec, n)) {
                // With n of 1 the message is labelled with the name of field 0, otherwise as a
                // tuple; either way it lists the first n values of the later record.
                StringBuilder err = new StringBuilder(n > 1
                        ? "Duplicate tuple: "
                        : "Duplicate " + getFieldName(ds, 0, "value") + ": ");

                err.append(rec.getValue(0));
                for (int j = 1; j < n; j++) {
                    err.append(", ").append(rec.getValue(j));
                }
                throw new WatchListException(err.toString());
            }
            prevRec = rec;
        }
    }

    private static String getFieldName(DataSetDto ds, int idx, String defaultName) {
        // The name of the field option at idx is used only when the template has field options;
        // otherwise the given default is returned.
        return ds.getTemplate() != null && CollectionUtils.isNotEmpty(ds.getTemplate().getFieldOptions())
                ? ds.getTemplate().getFieldOptions().get(idx).getName()
                : defaultName;
    }

    /**
     * Each zero byte ends one value, and the loop stops once n values have matched in full; with n
     * = 2, the bytes a 0 b 0 c 0 and a 0 b 0 d 0 count as equal. If one array runs out with no
     * difference found, the result is true, and n of 0 acts like 1.
     */
    private static boolean equalsFirstN(DataRecordDto rec1, DataRecordDto rec2, int n) {
        byte[] v1 = rec1.getValues();
        byte[] v2 = rec2.getValues();
        int lMin = Math.min(v1.length, v2.length);
        for (int i = 0; i < lMin; i++) {
            byte b1 = v1[i];
            if (b1 != v2[i]) {
                return false;
            }
            if(b1 == 0) {
                n--;
                if(n <= 0) {
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Validate whether the passed string is a valid domain name.
     *
     * @param domain a string containing a purported domain name
     * @return true if valid, false otherwise
     */
    public static boolean isValidDomainName(String domain) {
        // String.matches compiles the pattern again on every call.
        return domain.matches(DOMAIN_NAME_REGEX);
    }

    public static void validateDomainName(DataSetDto ds, int dnIndex) {
        if (ds.getDataRecords() == null || ds.getDataRecords().isEmpty()) {
            return;
        }

        // Compiled once per call and applied to every record but comment rows; the first failure
        // throws.
        Pattern p = Pattern.compile(DOMAIN_NAME_REGEX);

        for (DataRecordDto rec : ds.getDataRecords()) {
            if (!rec.isComment() && !p.matcher(rec.getValue(dnIndex)).matches()) {
                throw new WatchListException("Invalid domain name: " + rec.getValue(dnIndex));
            }
        }
    }

    /**
     * Validate whether the passed string is a valid SNMP Engine ID (variable length 5-32 octets in Hex notation) 
     *
     * @param engineID a string containing a purported SNMP Engine ID
     * @return true if valid, false otherwise
     */
    public static boolean isValidSnmpEngineID(String engineID) {
        // The whole string must match, so any character after the last pair other than a space
        // makes it fail.
        return engineID.matches(SNMP_ENGINE_ID_REGEX);
    }

}
