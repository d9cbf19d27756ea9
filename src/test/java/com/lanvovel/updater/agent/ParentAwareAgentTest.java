/*
 * Tests the defaults that a ParentAwareAgent subclass inherits: an empty default cron expression,
 * no custom parameters or list parameters, and no error when given an empty parameter update.
 */
package com.lanvovel.updater.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvovel.nf2sl.service.exception.WatchListException;

import java.io.Writer;
import java.util.List;

import org.junit.jupiter.api.Test;

class ParentAwareAgentTest {

    static class ChildAgent extends ParentAwareAgent {
        @Override
        public Integer getParentId() {
            return 42;
        }

        @Override
        public int getId() {
            return 43;
        }

        @Override
        public String getName() {
            return "Child";
        }

        @Override
        public int getModuleId() {
            return 7;
        }

        @Override
        public int getWatchListId() {
            return 4;
        }

        @Override
        public void readWatchList(Writer writer) {
            assertNotNull(writer);
        }
    }

    @Test
    void childHasNoScheduleParametersOrLists() {
        ChildAgent child = new ChildAgent();
        assertEquals("", child.getDefaultCronExpr());
        assertTrue(child.getCustomParams().isEmpty());
        assertTrue(child.getListParams().isEmpty());
        child.updateCustomParams(List.of());
        // A log service is attached before readWatchList is called with a null writer, a call the
        // test expects to end in a WatchListException.
        child.setLogService(new RecordingHost());
        assertThrows(WatchListException.class, () -> child.readWatchList(null));
    }
}
