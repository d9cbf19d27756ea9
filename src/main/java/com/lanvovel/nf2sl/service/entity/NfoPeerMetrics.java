/*
 * Holds a peer's performance readings as plain strings: host CPU and memory, the nfo-prefixed CPU
 * and memory, input and processing rates, and drops. Nothing here parses, validates or computes
 * them, so whatever text the caller sets is exactly what gets read back.
 */
package com.lanvovel.nf2sl.service.entity;

/**
 * Performance metrics of a nf2sl peer
 */
public class NfoPeerMetrics {
    /**
     * Values are kept as text, so a caller comparing or summing them must parse them first. Null
     * means the value was never set.
     */
    private String cpuLoadPct;
    private String memUsedPct;
    private String nfoCpuLoadPct;
    private String nfoMemUsedPct;
    private String inputRate;
    private String processRate;
    private String drops;

    public String getCpuLoadPct() {
        return cpuLoadPct;
    }

    public void setCpuLoadPct(String cpuLoadPct) {
        this.cpuLoadPct = cpuLoadPct;
    }

    public String getMemUsedPct() {
        return memUsedPct;
    }

    public void setMemUsedPct(String memUsedPct) {
        this.memUsedPct = memUsedPct;
    }

    public String getNfoCpuLoadPct() {
        return nfoCpuLoadPct;
    }

    public void setNfoCpuLoadPct(String nfoCpuLoadPct) {
        this.nfoCpuLoadPct = nfoCpuLoadPct;
    }

    public String getNfoMemUsedPct() {
        return nfoMemUsedPct;
    }

    public void setNfoMemUsedPct(String nfoMemUsedPct) {
        this.nfoMemUsedPct = nfoMemUsedPct;
    }

    public String getInputRate() {
        return inputRate;
    }

    public void setInputRate(String inputRate) {
        this.inputRate = inputRate;
    }

    public String getProcessRate() {
        return processRate;
    }

    public void setProcessRate(String processRate) {
        this.processRate = processRate;
    }

    public String getDrops() {
        return drops;
    }

    public void setDrops(String drops) {
        this.drops = drops;
    }
}
