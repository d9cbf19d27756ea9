package com.lanvovel.nf2sl.service.entity;

import java.util.Collections;
import java.util.List;

/**
 * Immutable snapshot of a load-balancing map: header fields plus the list of
 * pool entries.
 */
public class LbMapSnapshot {

    /**
     * One endpoint: a (poolId, deviceIp, peerIp) candidate with its in-effect flag.
     */
    public record Entry(int poolId, String deviceIp, String peerIp, boolean inEffect) {
    }

    /**
     * EMPTY is not ready and has no entries, so isUsable() returns false for it.
     */
    public static final LbMapSnapshot EMPTY = new LbMapSnapshot(0, false, 0L, 0L, 0L,
            Collections.emptyList());

    private final int version;
    private final boolean ready;
    private final long generation;
    private final long bootId;
    private final long snapshotTime;
    private final List<Entry> entries;

    public LbMapSnapshot(int version, boolean ready, long generation, long bootId,
                         long snapshotTime, List<Entry> entries) {
        this.version = version;
        this.ready = ready;
        this.generation = generation;
        this.bootId = bootId;
        this.snapshotTime = snapshotTime;
        // A null list becomes an empty list, so getEntries() and isUsable() never see null.
        this.entries = (entries != null) ? entries : Collections.emptyList();
    }

    public int getVersion() {
        return version;
    }

    public boolean isReady() {
        return ready;
    }

    public long getGeneration() {
        return generation;
    }

    public long getBootId() {
        return bootId;
    }

    public long getSnapshotTime() {
        return snapshotTime;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    /**
     * A snapshot is usable only when it is marked ready and carries entries.
     */
    public boolean isUsable() {
        return ready && !entries.isEmpty();
    }

    @Override
    public String toString() {
        // Prints only the number of entries, not the entries themselves, which keeps log lines
        // short.
        return "LbMapSnapshot{version=" + version + ", ready=" + ready
                + ", generation=" + generation + ", bootId=" + bootId
                + ", snapshotTime=" + snapshotTime + ", entries=" + entries.size() + "}";
    }

}
