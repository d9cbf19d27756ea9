/*
 * Shared defaults, limits and configuration key names, declared as interface constants, which are
 * implicitly public, static and final. Several limits are defined in terms of others, so changing
 * one value can move another.
 */
package com.lanvovel.nf2sl.service;

public interface ConfigConst {
    byte[] NF_SRC_ID_DEFAULT = new byte[] {(byte)0xFF, (byte)0xFF, 0, 0x01};

    /**
     * Allowed range is 1 to 3600 inclusive; the default of 10 lies inside it.
     */
    int STAT_LOG_INTERVAL_MIN = 1;
    int STAT_LOG_INTERVAL_MAX = 3600;
    int STAT_LOG_INTERVAL_DEFAULT = 10;

    byte TRACING_LEVEL_DEFAULT = 0;

    byte[] SL_HDR_FORMAT_FLAGS_DEFAULT = new byte[] {
            0, 0, 0, 0x39,      // 0xFF field add
            0, 0, 0, (byte)0x83,  // System field replacement (SeverityId, RuleId, Flog)
            0, 0, 0, 0
    };

    int JSON_ORIGIN_FLOW_FMT_FLAGS_DEFAULT = 0x0022;    // 0x0022 - null, minify;   0x0002 - pretty print, null
    int JSON_CRON_FMT_FLAGS_DEFAULT = 0x0042;           // 0x0042 - zip, minify;    0x0002 - pretty print, null
    /**
     * Packs both JSON defaults into one long: the upper 32 bits hold 0x22, equal to
     * JSON_ORIGIN_FLOW_FMT_FLAGS_DEFAULT, and the lower 32 bits hold 0x42, equal to
     * JSON_CRON_FMT_FLAGS_DEFAULT.
     */
    long JSON_FMT_DEFAULT = 0x2200000042L;

    int DEF_CONVERTER_FLAGS_DEFAULT = 0;

    /**
     * Evaluates to 2 * 3600 * 1000 = 7,200,000.
     */
    int KEEP_ALIVE_IDLE_TIME_DEFAULT = 2 * 3600 * 1000;
    int KEEP_ALIVE_PROBES_NUM_DEFAULT = 9;
    int KEEP_ALIVE_PROBES_INTERVAL_DEFAULT = 75 * 1000;

    int NFC_ID_FILTER_PROP_ID = 1000;

    /**
     * The default is null, so readers of this value must handle a missing name.
     */
    String DEFAULT_SRV_NAME = null;
    int DEFAULT_NF_PORT = 9995;

    char SRV_CFG_SEPARATOR = ' ';

    String NF_PORT = "NF_PORT";
    String SRV_NAME = "SVR_ID";
    String LOG_DIR = "LOG_DIR";

    int MAX_LOG_SVRS_SIZE = 64;
    int MAX_NF_PORTS_CNT = 8;

    /**
     * Tied to MAX_LOG_SVRS_SIZE, so changing that limit from 64 changes this one too.
     */
    int MAX_LB_POOLS_SIZE = MAX_LOG_SVRS_SIZE;

    int TRANSACTION_TIMEOUT = 30;

    String AGENT_RUN_NOW = "now";
    String AGENT_DRY_RUN = "dryRun";
    String AGENT_STOP_EXEC = "stop";

    int CONFIG_AGENT_ID = 1;
    int AGENT_NO_MODULE = 0;
    int AGENT_NO_WL = 0;
    int AGENT_TASK_RESULT_ID = 1;
}
