package com.lanvovel.nf2sl.service.util;

/**
 * Defines rules for auto generated WatchListUid.
 */
public final class UpdaterUidUtils {

    public static final String SHARED_PREFIX = "SHARED_";

    public static final int MAX_UID_LENGTH = 256;

    private UpdaterUidUtils() {
    }

    /**
     * Prefixes the uid with "SHARED_" substring.
     * As the result registry ids may be different from original.
     * @param uid source code uid
     * @return shared watch list uid
     */
    public static String sharedUid(String uid) {
        return SHARED_PREFIX + uid;
    }

    public static int maxPrimaryUidLength() {
        // 256 - 7 = 249. A primary uid no longer than this still fits MAX_UID_LENGTH after
        // sharedUid adds the prefix.
        return MAX_UID_LENGTH - SHARED_PREFIX.length();
    }

}
