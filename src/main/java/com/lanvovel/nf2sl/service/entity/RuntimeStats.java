/*
 * Bundles general counters, per-device statistics keyed by string, and an LbMapSnapshot. The
 * no-arg constructor uses immutable empty collections, so callers must not add to them, and the
 * two collections are final once constructed.
 */
package com.lanvovel.nf2sl.service.entity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Runtime statistics object
 */
public class RuntimeStats {

    private final List<StatisticsItem<Long>> commonStats;
    private final Map<String, DeviceStatisticsItem> deviceStats;
    /**
     * Defaults to LbMapSnapshot.EMPTY, and the setter maps null back to it, so getLbMap never
     * returns null.
     */
    private LbMapSnapshot lbMap = LbMapSnapshot.EMPTY;

    public RuntimeStats() {
        this(Collections.emptyList(), Collections.emptyMap());
    }

    public RuntimeStats(List<StatisticsItem<Long>> commonStats, Map<String, DeviceStatisticsItem> deviceStats) {
        this.commonStats = commonStats;
        this.deviceStats = deviceStats;
    }

    public LbMapSnapshot getLbMap() {
        return lbMap;
    }

    public void setLbMap(LbMapSnapshot lbMap) {
        this.lbMap = lbMap != null ? lbMap : LbMapSnapshot.EMPTY;
    }

    public List<StatisticsItem<Long>> getCommonStats() {
        return commonStats;
    }

    public Map<String, DeviceStatisticsItem> getDeviceStats() {
        return deviceStats;
    }

    /**
     * Leaves out lbMap, so the snapshot does not appear in logged output.
     */
    @Override
    public String toString() {
        return "RuntimeStats{" +
                "commonStats=" + commonStats +
                ", deviceStats=" + deviceStats +
                '}';
    }
}
