package com.lanvovel.nf2sl.coss;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Basic COSS message protocol Constants.
 */
public interface Const {

    int CONNECTION_TIMEOUT = 60_000;

    // +-- IDs (messages) ------------------------------------------------+
    int RECONNECTION_REQUEST_IPV4 = 1;
    /**
     * Both reconnection requests share RECONNECTION_RESPONSE (3), so a response ID alone does not
     * tell which of the two requests it answers.
     */
    int RECONNECTION_REQUEST_IPV6 = 2;
    int RECONNECTION_RESPONSE = 3;

    /**
     * The remaining responses use the request ID plus one: 4→5, 6→7, 10→11, 12→13, 14→15, 16→17.
     */
    int CONFIG_REQUEST = 4;
    int CONFIG_RESPONSE = 5;
    int CONFIG_UPDATE = 6;
    int CONFIG_UPDATE_RESPONSE = 7;
    int KEEP_ALIVE_REQUEST = 10;
    int KEEP_ALIVE_RESPONSE = 11;

    int REQ_STATE = 12;
    int RES_STATE = 13;

    int REQ_SNMP = 14;
    int RES_SNMP = 15;
    int SNMP_LEASE = 16;
    int SNMP_LEASE_ACK = 17;

    // +-- Error codes ---------------------------------------------------+
    int SUCCESS_CODE = 0;

    /**
     * Fields of nested interfaces are implicitly public static final. The int and long values are
     * compile-time constants inlined into callers, so changing one means recompiling every user.
     */
    interface Protocol {
        int PROTOCOL_VERSION = 1;
        /**
         * 0xC5F9 = 50681, which exceeds Short.MAX_VALUE. A 16-bit field read as a signed short
         * must be masked with 0xFFFF before it is compared with this value.
         */
        int PACKET_MAGIC = 0xC5F9;

        /**
         * String.getBytes with US-ASCII replaces each unmappable character with '?', so encoded
         * text always takes one byte per char.
         */
        Charset CHARSET = StandardCharsets.US_ASCII;

        /**
         * (1L << 32) - 1 = 4294967295, the largest unsigned 32-bit value. It needs a long because
         * it exceeds Integer.MAX_VALUE, so length checks against it must use long arithmetic.
         */
        long MAX_OBJ_LENGTH = (1L << 32) - 1;

        int TLV_HEADER_SIZE = 6;
        /**
         * Bound to TLV_HEADER_SIZE, so changing the TLV header size also changes the data record
         * header size.
         */
        int DATA_RECORD_HEADER_SIZE = TLV_HEADER_SIZE;
        int PACKET_HEADER_SIZE = 14;

        /**
         * IPV4_SIZE, IPV6_SIZE and MAC_ADDR_SIZE equal the TlvType IPV4, IPV6 and MAC_ADDR
         * lengths; keep them in step.
         */
        int IPV4_SIZE = 4;
        int IPV6_SIZE = 16;
        int MAC_ADDR_SIZE = 6;
        /**
         * Three bytes hold 24 bits, exactly the 20 label bits, 3 EXP bits and 1 S bit below.
         */
        int MPLS_LABEL_SIZE = 3;
        int MPLS_LABEL_SIZE_BITS = 20;
        int MPLS_EXP_SIZE_BITS = 3;
        int MPLS_S_SIZE_BITS = 1;
        /**
         * Three bytes hold 24 bits, of which the 20-bit flow label uses all but 4.
         */
        int IPV6_FLOW_LABEL_SIZE = 3;
        int IPV6_FLOW_LABEL_SIZE_BITS = 20;

        int LAST_DATA_RECORD_ID = 0;

        int LOG_SRV_ADDR_SIZE = 256;
        /**
         * Must equal the TlvType.LOG_SERVER length (290), which is 34 bytes more than
         * LOG_SRV_ADDR_SIZE.
         */
        int LOG_SRV_TLV_SIZE = 290;

        // Device stats sizes
        int DEVICE_RT_REC_SIZE = 36;
        int DEVICE_SNMP_REC_SIZE = 48;
        int LB_MAP_HDR_SIZE = 32;
        int LB_MAP_REC_SIZE = 40;
        int LB_MAP_FLAG_IN_EFFECT = 0x01;
    }

    /**
     * TLV tags.
     */
    interface Tlv {
        /**
         * All tags below share one numbering space, so a new tag must not reuse any value here.
         * The numbering has gaps and does not follow declaration order.
         */
        int CONF_MODIFICATION_RESULT = 0;
        int PCE_ID = 1;
        int POLICIES_DIR = 5;
        int CONVERTERS_DIR = 6;
        int NF_SRC_ID = 7;
        int STAT_LOG_INTERVAL = 8;
        int LOG_SRV_V4_ADD = 9;
        int LOG_SRV_V4_REMOVE = 10;
        int SL_HDR_FORMAT_FLAG = 15;
        int PCE_HOST_V4 = 16;
        int PCE_HOST_V6 = 17;
        int PCE_PORT = 18;
        int KEEP_ALIVE_COUNTER = 19;
        int LOG_DIR = 20;
        int LOG_ROTATION_FREQUENCY = 21;
        int TRACE_LEVEL = 24;
        int CONF_REQUEST = 25;
        int UNSUPPORTED_TLV = 26;
        int UNSUPPORTED_DATA_RECORD = 27;
        int LOAD_CONVERTER_MODULE = 28;
        int LOAD_POLICY_MODULE = 29;
        int UNLOAD_CONVERTER_MODULE = 30;
        int UNLOAD_POLICY_MODULE = 31;
        int DEFAULT_CONVERTER_FLAGS = 33;
        int EVENT_SEVERITY = 34;
        int EVENT_DESCRIPTION = 35;
        int UPDATE_POLICY_MODULE_CFG = 36;
        int MAX_QOS_QUEUE_SIZE = 37;
        int SHOW_POLICY_INFO = 38;
        int SHOW_KPOLICY_INFO = 39;
        int SET_POLICY_RANK = 40;
        int SHOW_RT_STATS = 41;
        int SHOW_CONVERTER_INFO = 42;
        int SHOW_LOGSERVER_INFO = 43;
        int SYSLOG_HDR_FMT = 44;
        int NFV9_SRC_ID = 45;
        int PROD_NAME_SET = 46;
        int LIC_NAME_SET = 47;
        int LIC_ISSUE_DATE_SET = 48;
        int LIC_EXP_DATE_SET = 49;
        int LIC_OPTIONS_SET = 50;
        int SHOW_SERVICES_INFO = 51;
        int SHOW_SERVICE_SNMP_MIB = 52;
        int UPDATE_CVT_MODULE_CFG = 54;
        int JSON_MSG_FMT_SET = 56;
        int JSON_MSG_FMT = 57;
        int SHOW_DEVICE_RT_STATS = 58;
        int SHOW_DEVICE_SNMP_STATS = 59;
        int SHOW_LB_MAP = 60;

        // Module configuration
        int MODCFG_MOD_LIB = 200;
        int MODCFG_PARA = 202;
        int MODCFG_PARA_ITEM = 203;
        int MODCFG_PARA_ITEM_ID = 204;
        int MODCFG_PARA_ITEM_TYPE = 205;
        int MODCFG_PARA_ITEM_INT32 = 206;
        int MODCFG_PARA_ITEM_STRING = 207;
        /**
         * 227 follows MODCFG_WATCHLIST_SLOT_ID (226) numerically, although it is declared with the
         * parameter item tags.
         */
        int MODCFG_PARA_ITEM_DURATION = 227;
        int MODCFG_WATCHLIST_GROUP = 208;
        int MODCFG_WATCHLIST = 209;
        int MODCFG_WATCHLIST_ATTR = 210;
        int MODCFG_WATCHLIST_ID = 211;
        int MODCFG_WATCHLIST_OP = 212;
        int MODCFG_WATCHLIST_ITEM_GROUP = 213;
        int MODCFG_WATCHLIST_ITEM = 214;
        int MODCFG_WATCHLIST_ITEM_NF_TYPE = 215;
        int MODCFG_WATCHLIST_ITEM_SIZE = 216;
        int MODCFG_KRON = 217;
        int MODCFG_KRON_ITEM = 218;
        int MODCFG_KRON_ITEM_ORDINAL = 219;
        int MODCFG_KRON_ITEM_INTERVAL = 220;
        int MODCFG_RANK = 221;
        int MODCFG_RANK_FPRINT = 222;
        int MODCFG_RANK_ITEM = 223;
        int MODCFG_RANK_ITEM_MOD_ID = 224;
        int MODCFG_RANK_ITEM_ORDINAL = 225;
        int MODCFG_WATCHLIST_SLOT_ID = 226;

        // Policy and converter information
        int POLICY_INFO = 300;
        int POLICY_INFO_FINGERPRINT = 301;
        int POLICY_INFO_MODULE_ID = 302;
        int POLICY_INFO_ORDINAL = 303;
        int POLICY_INFO_PRIORITY = 304;
        int POLICY_INFO_DESCRIPTION = 305;
        int KPOLICY_INFO = 310;
        int KPOLICY_INFO_MODULE_ID = 311;
        int KPOLICY_INFO_ORDINAL = 312;
        int KPOLICY_INFO_IMIN = 313;
        int KPOLICY_INFO_IMAX = 314;
        int KPOLICY_INFO_IDFLT = 315;
        int KPOLICY_INFO_INTERVAL = 316;
        int KPOLICY_INFO_DESCRIPTION = 317;
        int CONVERTER_INFO = 318;
        int CONVERTER_INFO_FINGERPRINT = 319;
        int CONVERTER_INFO_MODULE_ID = 320;
        int CONVERTER_INFO_DESCRIPTION = 321;
        int LOGSERVER_INFO = 322;
        int LOGSERVER_INFO_DESCRIPTION = 323;
        int STATS_INFO = 350;
        int STATS_INFO_DESCRIPTION = 351;
        int STATS_INFO_VALUE = 352;
        int COSS_TLV_LOG_SRV = 390;
        int COSS_TLV_LOG_SRV_PARA = 397;

        // Watch list item types
        int MODCFG_WATCHLIST_ITEM_UINT8 = 1001;
        int MODCFG_WATCHLIST_ITEM_UINT16 = 1002;
        int MODCFG_WATCHLIST_ITEM_UINT32 = 1003;
        int MODCFG_WATCHLIST_ITEM_UINT64 = 1004;
        int MODCFG_WATCHLIST_ITEM_IPV4_ADDR = 1005;
        int MODCFG_WATCHLIST_ITEM_IPV6_ADDR = 1006;
        int MODCFG_WATCHLIST_ITEM_IPV6_FLOW_LABEL = 1007;
        int MODCFG_WATCHLIST_ITEM_MAC_ADDR = 1008;
        int MODCFG_WATCHLIST_ITEM_MPLS_LABEL = 1009;
        int MODCFG_WATCHLIST_ITEM_STRING = 1010;
        int MODCFG_WATCHLIST_ITEM_OCTET_SEQUENCE = 1011;
        int MODCFG_WATCHLIST_ITEM_APP_TAG = 1012;

        // SNMP
        int SP_SEQ_NUM = 370;
        int SP_MOD_ID = 371;
        int SP_OID = 372;
        int SP_ACTION = 373;
        int SP_PAYLOAD = 374;
        int SP_RET_CODE = 375;
        int SP_ACTION_CTX = 376;
        int SP_PERMISSION = 377;
        int SNMP_MIB = 380;
        int SNMP_OID = 381;
        int SNMP_TYPE = 382;
        int SNMP_FLAGS = 383;
        int SNMP_NAME = 384;
        int SNMP_ACCESS = 385;
        int SNMP_AUGMENTS = 386;
        int SNMP_LEASE_EPOCH = 400;
        int SNMP_LEASE_TTL_MS = 401;
    }

    /**
     * Parameter types of module configuration parameters.
     */
    interface ParameterType {
        /**
         * These are parameter type values, not tags. INT32 is 1 here but MODCFG_PARA_ITEM_INT32 is
         * 206, so the two sets must not be mixed.
         */
        int INT32 = 1;
        int STRING = 2;
        int DURATION = 3;
    }

    /**
     * Operation types used for WatchListOp TLV.
     */
    interface WatchListOperation {
        int SET = 1;
        int UNSET = 2;
        int RESET = 3;
    }

    /**
     * Offsets and masks for Syslog header format.
     */
    interface SyslogHeader {
        int EXP_BYTE = 3;
        int KRON_BYTE = 7;
        /**
         * SYSLOG_ADD_CHECKSUM has the same value, 0x01, as SYSLOG_ADD_PRI, so the two cannot be
         * told apart within one flags value.
         */
        int CHECKSUM_BYTE = 11;

        /**
         * The header flags (0x01, 0x02, 0x04, 0x40, 0x80) and the exporter flags (0x08, 0x10,
         * 0x20) use distinct bits. OR-ing all eight gives 0xFF, one full byte.
         */
        int SYSLOG_ADD_PRI = 0x01;                      // Add <PRI>
        int SYSLOG_HDR_ADD_NFC_TS = 0x02;               // Add NetFlow Collector timestamp
        int SYSLOG_HDR_ADD_NFC_ID = 0x04;               // Add NetFlow Collector Id
        int SYSLOG_HDR_ADD_HOST_NAME = 0x40;            // Add host name into HEADER
        int SYSLOG_BODY_ADD_HOST_NAME = 0x80;           // Add host name into message BODY

        // Exporter flags.
        int SYSLOG_MSG_ADD_EXP_TS = 0x08;               // Add Exporter timestamp
        int SYSLOG_MSG_ADD_EXP_IP = 0x10;               // Add Exporter IP address
        int SYSLOG_MSG_ADD_EXP_ID = 0x20;               // Add Exporter Id

        // Kronos flags.
        int SYSLOG_ADD_CHECKSUM = 0x01;                 // Add invariant checksum
    }

    /**
     * Flags for JSON message format.
     */
    interface JsonMessage {
        // Common flags.
        int JSON_MSG_ADD_NFC_TS = 0x02;                 // Add NetFlow Collector timestamp
        /**
         * Each JSON flag uses the same bit as its syslog counterpart: timestamp 0x02, Id 0x04,
         * exporter timestamp 0x08, exporter Id 0x20, host name 0x40. Bits 0x01, 0x10 and 0x80 are
         * not defined here.
         */
        int JSON_MSG_ADD_NFC_HN = 0x40;                 // Add NetFlow Collector host name
        int JSON_MSG_ADD_NFC_ID = 0x04;                 // Add NetFlow Collector Id

        // Exporter flags.
        int JSON_MSG_ADD_EXP_TS = 0x08;                 // Add Exporter timestamp
        int JSON_MSG_ADD_EXP_ID = 0x20;                 // Add Exporter Id
    }

    /**
     * Default Converter exporting flags and options.
     */
    interface DefaultConverter {
        /**
         * Five distinct bits, 0x01 through 0x10, so any combination fits in one value without
         * overlap.
         */
        int DEFAULT_CVT_ENABLE = 0x01;
        int DEFAULT_CVT_OPTIONS = 0x02;

        int SFLOW_SAMPLE_RECORDS_ENABLE = 0x04;
        int SFLOW_COUNTER_RECORDS_ENABLE = 0x08;
        int SFLOW_INCLUDE_HEADER_INFO = 0x10;
    }

    /**
     * COSS message header error code (errno).
     */
    interface ErrorCode {
        /** Operation successful. */
        int SUCCESS = 0;
        /** Operation not permitted. */
        int EPERM = 1;
        /** No such file or directory. */
        int ENOENT = 2;
        /** No such process. */
        int ESRCH = 3;
        /** Operation interrupted. */
        int EINTR = 4;
        /** Input/output error. */
        int EIO = 5;
        /** Device not configured. */
        int ENXIO = 6;
        /** Argument list too long. */
        int E2BIG = 7;
        /** Exec format error. */
        int ENOEXE = 8;
        /** Bad file descriptor. */
        int EBADF = 9;
        /** No child processes. */
        int ECHILD = 10;
        /** Resource temporarily unavailable. */
        int EAGAIN = 11;
        /** Insufficient memory available to the process. */
        int ENOMEM = 12;
        /** Permission denied. */
        int EACCES = 13;
        /** Memory access violation. */
        int EFAULT = 14;
        /** Block device required. */
        int ENOTBL = 15;
        /** Resource busy - temporary blocking. */
        int EBUSY = 16;
        /** File exists. */
        int EEXIST = 17;
        /** Can't create a link to a file on another file system. */
        int EXDEV = 18;
        /** Operation not supported by device. */
        int ENODEV = 19;
        /** Not a directory. */
        int ENOTDI = 20;
        /** Is a directory. Operation not allowed on a directory. */
        int EISDIR = 21;
        /** Illegal argument in function. */
        int EINVAL = 22;
        /** Overflow of system file table (too many files open). */
        int ENFILE = 23;
        /** Overflow of process file table (too many files open). */
        int EMFILE = 24;
        /** Inappropriate ioctl for device - not a typewriter. */
        int ENOTTY = 25;
        /** Text file busy. */
        int ETXTBS = 26;
        /** File too large. */
        int EFBIG = 27;
        /** No more space on device. */
        int ENOSPC = 28;
        /** Cannot seek on a FIFO or pipe. */
        int ESPIPE = 29;
        /** Read-only file system. */
        int EROFS = 30;
        /** Too many links. */
        int EMLINK = 31;
        /** Broken pipe. */
        int EPIPE = 32;
        /** Argument out of domain of function. */
        int EDOM = 33;
        /**  Result too big. */
        int ERANGE = 34;
    }
}
