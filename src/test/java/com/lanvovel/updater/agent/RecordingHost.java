/*
 * Stands in for the updater host in the agent tests by implementing both the controller and the
 * log service. Each data set sent to the controller is stored as a "moduleId/dataSetId:" header
 * followed by the body text, and each warning or error is stored as one text line. Tests set
 * failure to make the send throw, and change config and serverAddress to steer exporter setup. The
 * remaining methods do nothing or return fixed empty values.
 */
package com.lanvovel.updater.agent;

import com.lanvovel.nf2sl.data.dto.LogLevel;
import com.lanvovel.nf2sl.data.dto.ModuleStateDto;
import com.lanvovel.nf2sl.service.entity.SnmpCredentials;
import com.lanvovel.nf2sl.web.entity.ConfigElement;
import com.lanvovel.updater.IControllerService;
import com.lanvovel.updater.ILogService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays the updater host in the tests: a controller that records the data sets it is sent and a
 * log service that records its warnings and errors.
 */
class RecordingHost implements IControllerService, ILogService {
    final List<String> updates = new ArrayList<>();
    final List<String> messages = new ArrayList<>();
    String serverAddress = "127.0.0.1";
    ConfigElement config = new ConfigElement();
    /**
     * When set, every updateDataSet call throws it before reading the stream, so nothing is
     * recorded.
     */
    RuntimeException failure;

    @Override
    public void updateDataSet(int modId, long dsId, InputStream ins) {
        if (failure != null) {
            throw failure;
        }
        try {
            // The whole stream is read as US-ASCII, which suits the quoted CSV the tests compare.
            updates.add(modId + "/" + dsId + ":\n" + new String(ins.readAllBytes(), StandardCharsets.US_ASCII));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void postState(ModuleStateDto state) {
    }

    @Override
    public String getServerAddress() {
        return serverAddress;
    }

    @Override
    public ConfigElement getServerConfig() {
        return config;
    }

    @Override
    public List<SnmpCredentials> getAllSnmpCredentials() {
        return List.of();
    }

    private void record(String kind, Object task, int modId, String msgCode, Object... params) {
        // The format is the kind, then the task id when one is given, then the module id, the code
        // and the bracketed parameters. For example, warn(500, "config.ds.failed", "Export agent",
        // "ds", "controller down") gives "warn 500 config.ds.failed [Export agent, ds, controller
        // down]".
        messages.add(kind + " " + (task != null ? task + " " : "") + modId + " " + msgCode + " " + Arrays.toString(params));
    }

    @Override
    public void error(int modId, String msgCode, Object... params) {
        record("error", null, modId, msgCode, params);
    }

    @Override
    public void error(Long taskId, int modId, String msgCode, Object... params) {
        record("error", taskId, modId, msgCode, params);
    }

    @Override
    public void warn(int modId, String msgCode, Object... params) {
        record("warn", null, modId, msgCode, params);
    }

    @Override
    public void warn(Long taskId, int modId, String msgCode, Object... params) {
        record("warn", taskId, modId, msgCode, params);
    }

    /**
     * info and sendMessage are not recorded, so tests only see warnings and errors in messages.
     */
    @Override
    public void info(String msg, Object... params) {
    }

    @Override
    public void info(Long taskId, String msg, Object... params) {
    }

    @Override
    public void sendMessage(Long taskId, int modId, LogLevel level, String msgCode, Object... params) {
    }

    @Override
    public void zipLogs(OutputStream output) {
    }

    @Override
    public File getLogDirectory() {
        return null;
    }
}
