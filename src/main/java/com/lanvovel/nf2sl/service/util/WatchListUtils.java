package com.lanvovel.nf2sl.service.util;

import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.DataSetDto;
import com.lanvovel.nf2sl.data.dto.ITemplate;
import com.lanvovel.nf2sl.data.dto.TemplateField;
import com.lanvovel.nf2sl.data.dto.TmplPasswordFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.WatchListDto;
import com.lanvovel.nf2sl.service.exception.NfiException;
import com.lanvovel.nf2sl.service.exception.WatchListException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class WatchListUtils {

    /**
     * Sent in place of stored passwords. When a value equal to this string comes back,
     * restoreHiddenPasswords replaces it with the old value, so this exact text can never be saved
     * as a password.
     */
    public static final String HIDDEN_PASSWORD = "**********";
    public static final String ERROR_TAG = "{{error}}";
    public static final String COMMENT_PREFIX = "@@@";

    public static final int APP_ID_CATALOG_ID = -1;

    private WatchListUtils() {}

    public static void hidePasswords(Collection<WatchListDto> wLists) {
        for (WatchListDto wl : wLists) {
            if(wl.getDataSet() == null) continue;
            hidePasswords(wl.getDataSet().getDataRecords(), wl.getTemplate());
        }
    }

    public static void hidePasswords(Collection<DataRecordDto> records, ITemplate tmpl) {
        if (CollectionUtils.isEmpty(records)) {
            return;
        }
        List<Integer> pwdIndexes = getPasswordIndexes(tmpl);
        if (pwdIndexes != null) {
            for (DataRecordDto rec : records) {
                String[] values = rec.getStringValues();
                for (Integer pwdIdx : pwdIndexes) {
                    // Empty passwords stay empty, so a missing password is not shown as a set one.
                    if(StringUtils.isNotEmpty(values[pwdIdx])) {
                        values[pwdIdx] = HIDDEN_PASSWORD;
                    }
                }
                // Written back through the setter so the masked values reach the record.
                rec.setStringValues(values);
            }
        }
    }

    /**
     * Validates Watch Lists
     *
     * @param wListsOld old Watch Lists
     * @param wListsNew new Watch Lists
     * @param changeAction
     * @return { true if changes was applied, false otherwise }
     * @throws WatchListException if Watch Lists do not correspond to the pattern old Watch List by new one. The reason is not specified.
     */
    public static boolean validateWatchLists(List<WatchListDto> wListsOld, List<WatchListDto> wListsNew,
                                             IWatchListChangeAction changeAction) {

        // Nothing to apply, so the old list is not checked at all.
        if (CollectionUtils.isEmpty(wListsNew)) {
            return false;
        }

        // Lists are paired by position, so counts must match. validateWatchList then requires
        // equal ids in each pair.
        if (wListsOld == null || wListsOld.size() != wListsNew.size()) {
            throw new WatchListException("Old and new configuration lists count are different");
        }

        boolean changed = false;
        Iterator<WatchListDto> oldWlIter = wListsOld.iterator();
        for (WatchListDto wlNew : wListsNew) {
            if (!oldWlIter.hasNext()) {
                throw new WatchListException("Wrong configuration list size");
            }
            final WatchListDto wlOld = oldWlIter.next();

            if (validateWatchList(wlOld, wlNew)) {
                if (changeAction != null) {
                    // Called while iterating. If a later pair throws, earlier new lists are
                    // already modified and their callbacks already made.
                    changeAction.onChange(wlNew);
                }
                changed = true;
            }
        }

        return changed;
    }

    /**
     * Updates "dsNew" by "wlOld" representation
     * Checks names, ids, and passwords match.
     *
     * @param wlOld old Watch List
     * @param wlNew new Watch List
     * @return { true if changes was applied, false otherwise }
     * @throws WatchListException if Watch Lists do not correspond to the pattern old Watch List by new one. The reason is not specified.
     */
    public static boolean validateWatchList(WatchListDto wlOld, WatchListDto wlNew) {

        // The first pair out of order aborts the whole update.
        if (wlOld.getId() != wlNew.getId()) {
            throw new WatchListException("Wrong configuration list order");
        }

        //do not allow to change template and name by an updater
        wlNew.setName(wlOld.getName());
        // Name, template and enabled state are copied from the old list even when this method
        // returns false.
        wlNew.setTemplate(wlOld.getTemplate());
        //do not allow to change 'enabled' state by an updater
        wlNew.setEnabled(wlOld.isEnabled());

        DataSetDto dsNew = wlNew.getDataSet();

        // True whenever the new data set has a record list, even an empty one. A null data set or
        // null list means no data change.
        if (dsNew != null && dsNew.getDataRecords() != null) {

            // Set template for new DS
            dsNew.setTemplate(wlOld.getTemplate());

            DataSetDto dsOld = wlOld.getDataSet();
            if (dsOld != null) {
                // Set ID of the DataSet
                dsNew.setId(dsOld.getId());

                //do not allow to change name by an updater
                dsNew.setName(dsOld.getName());

                // Runs only when an old data set exists; otherwise placeholders are kept as sent.
                restoreHiddenPasswords(wlOld.getTemplate(), dsNew, dsOld);
            }
            return true;
        } else {
            return false;
        }
    }

    private static void restoreHiddenPasswords(ITemplate tmpl, DataSetDto dsNew, DataSetDto dsOld) {
        if (CollectionUtils.isNotEmpty(dsNew.getDataRecords()) &&
                CollectionUtils.isNotEmpty(dsOld.getDataRecords())) {

            // Record ids are 1-based positions in the old list; only the first record is checked.
            if (dsOld.getDataRecords().get(0).getId() != 1) {
                throw new NfiException("Internal error: data record IDs doesn't start from 1.");
            }

            List<Integer> pwdIndexes = getPasswordIndexes(tmpl);
            if (pwdIndexes != null) {
                for (DataRecordDto rec : dsNew.getDataRecords()) {
                    // Records with no matching old row, such as id 0 or beyond the old size, keep
                    // their values as sent, placeholder included.
                    if(rec.getId() <= 0 || rec.getId() > dsOld.getDataRecords().size()) {
                        continue;
                    }
                    // Id n refers to old row n - 1.
                    DataRecordDto recOld = dsOld.getDataRecords().get(rec.getId() - 1);
                    String valuesOld[] = recOld.getStringValues();
                    String valuesNew[] = rec.getStringValues();
                    boolean changed = false;
                    for (Integer idx : pwdIndexes) {
                        if (HIDDEN_PASSWORD.equals(valuesNew[idx])) {
                            valuesNew[idx] = valuesOld[idx];
                            changed = true;
                        }
                    }
                    if (changed) {
                        rec.setStringValues(valuesNew);
                    }
                }
            }
        }
    }

    /**
     * Returns list of indexes for fields with type "Password"
     * @param tmpl
     * @return null if no 'Password' fields
     */
    public static List<Integer> getPasswordIndexes(ITemplate tmpl) {
        // Returns null rather than an empty list when there are no password fields; callers test
        // for null.
        List<Integer> pwdIndexes = null;
        int idx = 0;
        // Indexes are template field positions, the same positions used in record value arrays.
        for (TemplateField field : tmpl.getFields()) {
            if (field.getField().getType() instanceof TmplPasswordFieldTypeDto) {
                if (pwdIndexes == null) {
                    pwdIndexes = new ArrayList<>();
                }
                pwdIndexes.add(idx);
            }
            idx++;
        }
        return pwdIndexes;
    }

    public static boolean hasPasswords(ITemplate tmpl) {
        for (TemplateField field : tmpl.getFields()) {
            if (field.getField().getType() instanceof TmplPasswordFieldTypeDto) {
                return true;
            }
        }
        return false;
    }

    public static boolean isComment(String[] values) {
        return isComment(values[0]);
    }

    public static boolean isComment(String v) {
        // A row is a comment when its first value starts with "@@@". A null value throws
        // NullPointerException.
        return v.startsWith(COMMENT_PREFIX);
    }

    public static void comment(String[] values) {
        values[0] = comment(values[0]);
    }

    public static String comment(String v) {
        return COMMENT_PREFIX + v;
    }

    public static void uncomment(String[] values) {
        values[0] = uncomment(values[0]);
    }

    public static String uncomment(String v) {
        // Strips three characters without checking them, so call it only on commented values.
        return v.substring(COMMENT_PREFIX.length());
    }
}
