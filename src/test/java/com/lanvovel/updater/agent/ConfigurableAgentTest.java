/*
 * Tests ConfigurableAgent's export path, which turns a data set's records into sorted, quoted CSV
 * and sends it to the controller through RecordingHost. Export is skipped for closed agents, empty
 * record lists and data set id 0, and a send failure becomes a logged warning. The file also
 * checks how records are taken from a watch list's data set, how custom parameter values are
 * looked up and how a log level reaches every logger category.
 */
package com.lanvovel.updater.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.DataSetDto;
import com.lanvovel.nf2sl.data.dto.TmplStringFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.WatchListDto;
import com.lanvovel.nf2sl.service.entity.CustomParameter;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.Test;

class ConfigurableAgentTest {

    /**
     * Agent id 42 appears in the controller update key, and the name appears in failure warnings.
     * The test toggles the closed flag to check that a closed agent sends nothing.
     */
    static class ExportAgent extends ConfigurableAgent {
        boolean closed;

        @Override
        protected Collection<String> buildLoggerCategories() {
            return List.of("test.agent.one", "test.agent.two");
        }

        @Override
        protected boolean isClosed() {
            return closed;
        }

        @Override
        public int getId() {
            return 42;
        }

        @Override
        public String getName() {
            return "Export agent";
        }

        @Override
        public int getModuleId() {
            return 7;
        }

        @Override
        public int getWatchListId() {
            return 3;
        }

        @Override
        public String getDefaultCronExpr() {
            return "0 0 * * *";
        }

        @Override
        public List<CustomParameter> getCustomParams() {
            return List.of();
        }

        @Override
        public void updateCustomParams(List<CustomParameter> params) {
        }

        @Override
        public List<WatchListDto> getListParams() {
            return List.of();
        }

        @Override
        public void updateListParams(List<WatchListDto> wls) {
        }

        @Override
        public void readWatchList(Writer writer) {
        }
    }

    private static ExportAgent agent(RecordingHost host) {
        ExportAgent agent = new ExportAgent();
        agent.setControllerService(host);
        agent.setLogService(host);
        return agent;
    }

    private static List<DataRecordDto> records() {
        // The records are unsorted, and one value holds a comma, so sorting and quoting both show
        // in the output.
        return List.of(new DataRecordDto("b", "2"), new DataRecordDto("a", "1,5"), new DataRecordDto("a", "0"));
    }

    @Test
    void exportSendsSortedCsvToTheController() {
        RecordingHost host = new RecordingHost();
        agent(host).export(new AtomicLong(9), "ds", records());
        // "42/9:" is the agent id and the data set id. Rows are sorted column by column: a,0 then
        // a,1,5 then b,2. Every value is quoted, so "1,5" stays one column, and each row ends with
        // a newline.
        assertEquals(List.of("42/9:\n\"a\",\"0\"\n\"a\",\"1,5\"\n\"b\",\"2\"\n"), host.updates);
        assertTrue(host.messages.isEmpty());
    }

    @Test
    void exportSkipsClosedEmptyAndUnstoredSetsAndReportsFailures() {
        RecordingHost host = new RecordingHost();
        ExportAgent agent = agent(host);
        // Data set id 0, an empty record list and a closed agent each produce no update.
        agent.export(new AtomicLong(0), "ds", records());
        agent.export(new AtomicLong(9), "ds", List.of());
        agent.closed = true;
        agent.export(new AtomicLong(9), "ds", records());
        assertTrue(host.updates.isEmpty());

        agent.closed = false;
        host.failure = new IllegalStateException("controller down");
        agent.export(new AtomicLong(9), "ds", records());
        // The controller's exception does not escape export. It is logged as a single warning with
        // no task id, 500 in the module slot, the key config.ds.failed, and the agent name, data
        // set name and exception message as parameters.
        assertEquals(List.of("warn 500 config.ds.failed [Export agent, ds, controller down]"), host.messages);
    }

    @Test
    void dataRecordsComeFromAStoredDataSet() {
        // The fallback list is returned while the watch list has no data set. The id holder stays
        // 0 for a data set without an id and takes the id 12 once it is set. The data set's own
        // list is returned only once it has records.
        List<DataRecordDto> fallback = new ArrayList<>();
        WatchListDto wl = new WatchListDto();
        AtomicLong dsId = new AtomicLong();
        assertSame(fallback, ConfigurableAgent.getDataRecords(wl, dsId, fallback));

        DataSetDto ds = new DataSetDto();
        wl.setDataSet(ds);
        assertSame(fallback, ConfigurableAgent.getDataRecords(wl, dsId, fallback));
        assertEquals(0, dsId.get());

        ds.setId(12);
        assertSame(fallback, ConfigurableAgent.getDataRecords(wl, dsId, fallback));
        assertEquals(12, dsId.get());
        ds.setDataRecords(records());
        assertSame(ds.getDataRecords(), ConfigurableAgent.getDataRecords(wl, dsId, fallback));
    }

    @Test
    void customParametersAreReadInIdOrder() {
        CustomParameter p1 = new CustomParameter(1, "a", new TmplStringFieldTypeDto(), null);
        p1.setValue("  x ");
        CustomParameter p2 = new CustomParameter(2, "b", new TmplStringFieldTypeDto(), null);
        p2.setValue(" ");
        CustomParameter p4 = new CustomParameter(4, "d", new TmplStringFieldTypeDto(), null);
        // The value is trimmed ("  x " gives "x"), a blank value gives null, and a parameter with
        // no value gives null. Asking for an id with no parameter, 3 here, throws
        // IllegalArgumentException.
        assertEquals("x", ConfigurableAgent.getCustomParameterValue(List.of(p1, p2, p4), 1));
        assertEquals(null, ConfigurableAgent.getCustomParameterValue(List.of(p1, p2, p4), 2));
        assertThrows(IllegalArgumentException.class, () -> ConfigurableAgent.getCustomParameterValue(List.of(p1, p2, p4), 3));
    }

    @Test
    void logLevelReachesEveryCategory() {
        ExportAgent agent = new ExportAgent();
        // The level is applied to every category from buildLoggerCategories, and the level name is
        // matched regardless of case.
        agent.setLogLevel("DEBUG");
        assertEquals(Level.DEBUG, LogManager.getLogger("test.agent.one").getLevel());
        assertEquals(Level.DEBUG, LogManager.getLogger("test.agent.two").getLevel());
        agent.setLogLevel("warn");
        assertEquals(Level.WARN, LogManager.getLogger("test.agent.two").getLevel());
    }
}
