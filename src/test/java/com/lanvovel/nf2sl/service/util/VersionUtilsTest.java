/*
 * Checks version comparison, version compatibility and shared UID length. Versions compare
 * component by component as numbers, missing trailing components count as zero, and the result is
 * exactly -1, 0 or 1.
 */
package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VersionUtilsTest {

    @Test
    void versionsCompareByNumericComponents() {
        assertEquals(1, VersionUtils.compareVersions("1.10", "1.9"));
        assertEquals(-1, VersionUtils.compareVersions("1.2", "1.2.1"));
        assertEquals(0, VersionUtils.compareVersions("1.2.0.0", "1.2"));
        assertThrows(NumberFormatException.class, () -> VersionUtils.compareVersions("1.x", "1.2"));
    }

    /**
     * Only the first two components decide compatibility, and a non-numeric second component here
     * neither throws nor makes the versions incompatible.
     */
    @Test
    void onlyTheFirstTwoComponentsDecideCompatibility() {
        assertFalse(VersionUtils.versionIncompatible("1.2.9", "1.2.0"));
        assertTrue(VersionUtils.versionIncompatible("1.3", "1.2"));
        assertTrue(VersionUtils.versionIncompatible("2", "1.9.9"));
        assertFalse(VersionUtils.versionIncompatible("1.beta", "1.0"));
    }

    /**
     * A primary UID of the maximum allowed length, behind the "SHARED_" prefix, fills exactly the
     * maximum UID length.
     */
    @Test
    void sharedUidsFitTheUidLength() {
        String shared = UpdaterUidUtils.sharedUid("a".repeat(UpdaterUidUtils.maxPrimaryUidLength()));
        assertTrue(shared.startsWith("SHARED_a"));
        assertEquals(UpdaterUidUtils.MAX_UID_LENGTH, shared.length());
    }
}
