package com.lanvovel.nf2sl.service.validation;

import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.DataSetDto;
import com.lanvovel.nf2sl.service.IWatchListValidator;
import com.lanvovel.nf2sl.service.exception.WatchListException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * IWatchListValidator base class for Threat Feeds.
 * Supports beforeSave method to merge currently fetched feeds with the previous feeds data,
 * using {@link #FEED_NAME_IDX} of {@link DataSetDto#getDataRecords()} to determine whether a feed update succeeded.
 * A feed is considered failed when its {@link #FEED_NAME_IDX} value is wrapped by the "{{error}}" marker;
 * in that case the previous data of the feed with the same name is copied to the DataSet being saved.
 *
 */
public abstract class ThreatFeedsValidator implements IWatchListValidator {
    private final Log log = LogFactory.getLog(getClass());

    /**
     * Column positions in DataRecordDto values: the IP address and then the feed name.
     */
    protected static final int IP_IDX = 0;
    protected static final int FEED_NAME_IDX = 1;

    /**
     * Performs no validation by default.
     *
     * @param ds DataSet to validate
     * @throws WatchListException not thrown by this implementation
     */
    @Override
    public void validate(DataSetDto ds) throws WatchListException {
    }

    @Override
    public boolean supportBeforeSave() {
        return true;
    }

    /**
     * Called during saving of DataSet to DB.
     * Merges dataRecords of previous DataSet with newly fetched one by replacing only failed feed records.
     * In case of feed fetching error previous version of this feed data should be used.
     *
     * @param dsOld DataSet copy which had before update
     * @param dsNew Newly fetched version of DataSet which has to be saved to DB.
     */
    @Override
    public void beforeSave(DataSetDto dsOld, DataSetDto dsNew) {
        List<DataRecordDto> merged = null;
        List<DataRecordDto> recordsNew = dsNew.getDataRecords();
        // A missing old DataSet or missing old records counts as empty, so a failed feed then
        // contributes no records.
        List<DataRecordDto> recordsOld = dsOld != null && dsOld.getDataRecords() != null ? dsOld.getDataRecords() : Collections.<DataRecordDto>emptyList();
        for (int i = 0; i < recordsNew.size(); i++) {
            DataRecordDto rec = recordsNew.get(i);
            String name = rec.getValue(FEED_NAME_IDX);
            // The marker must wrap the name on both sides. A name with the marker on one side only
            // is kept as a normal record.
            if (name.startsWith("{{error}}") && name.endsWith("{{error}}")) {
                if (merged == null) {
                    // The merged list is created only on the first failed feed. If nothing failed,
                    // dsNew keeps its own list untouched.
                    merged = new ArrayList<DataRecordDto>(Math.max(recordsOld.size(), recordsNew.size()));
                    // Records before index i were passed over while merged was still null, so they
                    // are copied here to keep the original order.
                    for (int j = 0; j < i; j++) {
                        merged.add(recordsNew.get(j));
                    }
                }
                // Strips the markers. For example, "{{error}}abc{{error}}" becomes "abc".
                name = name.substring("{{error}}".length(), name.length() - "{{error}}".length());
                // The failed record itself is not added. It is replaced by every old record
                // carrying the same feed name.
                addByName(recordsOld, merged, name);
                log.debug("Feed " + name + " update failed, get previous data records");
            } else if (merged != null) {
                merged.add(rec);
            }
        }
        if (merged != null) {
            dsNew.setDataRecords(merged);
        }
    }

    /**
     * Copies to merged data records with selected feed name only
     *
     * @param from Data records from
     * @param to Destination data records
     * @param feedName Feed name to filter data records by
     */
    private static void addByName(List<DataRecordDto> from, List<DataRecordDto> to, String feedName) {
        for (DataRecordDto rec : from) {
            String name = rec.getValue(FEED_NAME_IDX);
            // Exact, case-sensitive match against the stripped name.
            if (name.equals(feedName)) {
                to.add(rec);
            }
        }
    }
}
