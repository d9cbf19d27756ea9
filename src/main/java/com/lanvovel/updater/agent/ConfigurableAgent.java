/*
 * Base for agents that export data sets to the controller. The log and controller services arrive
 * through the IAgent setters and must be set before export runs. Subclasses supply their logger
 * categories, whose level setLogLevel changes together, and report through isClosed whether to
 * stop. getDataRecords resolves a data set id and records from a watch list in the form export
 * takes. export then sorts the records, writes them as CSV and passes the bytes to the
 * controller's updateDataSet under this agent's id.
 */
package com.lanvovel.updater.agent;

import com.lanvovel.nf2sl.coss.Const;
import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.DataRecordValuesComparator;
import com.lanvovel.nf2sl.data.dto.DataSetDto;
import com.lanvovel.nf2sl.data.dto.WatchListDto;
import com.lanvovel.nf2sl.service.entity.CustomParameter;
import com.lanvovel.updater.IControllerService;
import com.lanvovel.updater.ILogService;
import com.opencsv.CSVWriter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.io.output.StringBuilderWriter;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public abstract class ConfigurableAgent implements IAgent {

    protected final static Log globalLog = LogFactory.getLog("ConfAgent");
    protected final Log log = LogFactory.getLog(getClass());
    /**
     * Filled while ConfigurableAgent is being constructed, before a subclass's own fields are
     * initialized, so buildLoggerCategories must not read them.
     */
    private final Collection<String> loggerCategories = buildLoggerCategories();
    protected ILogService logService;
    protected IControllerService ctrlService;

    protected Level logLevel = Level.INFO;

    @Override
    public void setLogService(ILogService logService) {
        this.logService = logService;
    }
    
    @Override
    public void setControllerService(IControllerService ctrlService) {
        this.ctrlService = ctrlService;
    }
    
    protected abstract Collection<String> buildLoggerCategories();
    
	// Parameters are expected in id order, starting with id 1.
	protected static String getCustomParameterValue(List<CustomParameter> params, int id) {
		// Looks up by position: id 3 reads index 2, and that entry must carry id 3 or an
		// IllegalArgumentException is thrown. A blank or whitespace-only value comes back as null.
		var p = params.get(id - 1);
		if (p.getId() != id) {
			throw new IllegalArgumentException("Unexpected custom parameter: " + p.getId() + ", expected " + id);
		}
		return StringUtils.trimToNull(p.getValue());
	}

	protected void setLogLevel(String level) {
	    // Log4j maps an unknown or null name to DEBUG. Levels are shared constants, so == detects
	    // no change and skips reconfiguring.
	    var newLevel = Level.toLevel(level);
	    if (newLevel == logLevel) {
	        return;
	    }
	    setLog4jLevel(newLevel);
	}
	
    protected void setLog4jLevel(Level level) {
        logLevel = level;
        // Each category gets the same level through Log4j's Configurator, and the change is noted
        // in the ConfAgent log.
        loggerCategories.forEach(cat -> {
            globalLog.info(cat + ": " + logLevel);
            Configurator.setLevel(cat, level);
        });
    }
	
	/**
	 * The watch list's data set wins when it has a nonzero id: its id goes into dsId, and its
	 * records are returned unless they are null, in which case recs is returned. Without such a
	 * data set, dsId is left as it was and recs is returned, so a dsId still at 0 makes export
	 * send nothing.
	 */
	protected static List<DataRecordDto> getDataRecords(final WatchListDto wl, final AtomicLong dsId, final List<DataRecordDto> recs) {
        final DataSetDto ds = wl.getDataSet();
        if (ds != null && ds.getId() != 0L) {
            dsId.set(ds.getId());
            if (ds.getDataRecords() != null) {
                return ds.getDataRecords();
            }
        }
        return recs;
	}
	
    protected void export(final AtomicLong dataSetId, final String dataSetName, final List<DataRecordDto> records) {
        
        if (isClosed()) {
            log.info("Cancel configuration export: " + dataSetName);
            return;
        }
        
        if (records.isEmpty()) {
            log.info("Data set " + dataSetName + ": empty records, cancel export");
            return;
        }
        
        try {
            final long dsId = dataSetId.get();
            // With id 0, nothing is sent and nothing is logged.
            if (dsId != 0L) {
                
                final StringBuilderWriter buf = new StringBuilderWriter();
                // Closing the writer flushes it into buf, so the CSV text is read only after the
                // try block ends.
                try (var writer = new CSVWriter(buf)) {
                    records.stream().sorted(new DataRecordValuesComparator()).forEach(r -> writer.writeNext(r.getStringValues()));
                }
                final String csvStr = buf.toString();
                if (log.isTraceEnabled()) {
                    log.trace("Data set:\n" + csvStr);
                }
                byte[] data = csvStr.getBytes(Const.Protocol.CHARSET);
                
                if (data.length > 0) {
                    InputStream input = new ByteArrayInputStream(data);
                    log.debug("Updating data set " + dataSetName + ": " + records.size());
                    ctrlService.updateDataSet(getId(), dsId, input);
                } else {
                    log.info("Data set " + dataSetName + " is empty, nothing to update");
                }
            }
            
        } catch (Exception e) {
            // Failures in CSV writing, encoding or the controller call are not rethrown. They go
            // to the local log and to logService as a warning for module 500 with code
            // config.ds.failed, carrying the agent name, the data set name and the exception
            // message.
            log.warn("Data set update failed: " + dataSetName, e);
            logService.warn(500, "config.ds.failed", getName(), dataSetName, e.getMessage());
        }
    }
	
    /**
     * Checked once at the start of export; an export already under way is not stopped by it.
     */
    abstract protected boolean isClosed();

}
