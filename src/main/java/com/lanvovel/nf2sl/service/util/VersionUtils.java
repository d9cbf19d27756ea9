package com.lanvovel.nf2sl.service.util;

import java.util.StringTokenizer;

public class VersionUtils {


    /**
     * Only the first two components decide. "1.2.9" vs "1.2.0" is compatible, while "1.3" vs "1.2"
     * is not. Non-numeric versions are treated as compatible.
     */
    public static boolean versionIncompatible(String ver1, String ver2) {
        try {
            return compareVersions(ver1, ver2, 2) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static int compareVersions(String ver1, String ver2) throws NumberFormatException {
        return compareVersions(ver1, ver2, Integer.MAX_VALUE);
    }

    // return 1 if ver1 > ver2, -1 if ver1 < ver2 and 0 if equals
    static int compareVersions(String ver1, String ver2, int depth) throws NumberFormatException {
        StringTokenizer tokenizer1 = new StringTokenizer(ver1, ".");
        StringTokenizer tokenizer2 = new StringTokenizer(ver2, ".");

        // compare while having a tokens, and depth wasn't reached
        while (tokenizer1.hasMoreTokens() && tokenizer2.hasMoreTokens() && depth > 0) {
            int t1 = Integer.parseInt(tokenizer1.nextToken());
            int t2 = Integer.parseInt(tokenizer2.nextToken());
            if (t1 < t2) {
                // older than reference
                return -1;
            }
            if (t1 > t2) {
                // newer than reference
                return 1;
            }
            // equal, next or return 0
            depth--;
        }
        // token1 has more or non zero tokens && depth left
        if (hasNonZeroTokens(tokenizer1, depth)) {
            // newer than reference
            return 1;
        }

        // token2 has more or non zero tokens && depth left
        if (hasNonZeroTokens(tokenizer2, depth)) {
            // older than reference
            return -1;
        }

        // just equal
        return 0;
    }

    /**
     * Consumes at most depth remaining tokens. A non-numeric token throws NumberFormatException.
     */
    private static boolean hasNonZeroTokens(StringTokenizer tokenizer, int depth) {
        while (tokenizer.hasMoreTokens() && depth > 0) {
            int t = Integer.parseInt(tokenizer.nextToken());
            if (t != 0) {
                // non-zero token within depth
                return true;
            }
            depth--;
        }
        return false;
    }
}
