/*
 * Mutable holder of counters for one device, keyed by its IP string. The counters are a total and
 * a rate, the SNMP request count, and request and rate pairs for polling and enrichment. All
 * counters are plain longs that start at 0. Callers fill them either through the constructors or
 * one setter at a time. toString renders every field on one line for logging.
 */
package com.lanvovel.nf2sl.service.entity;

public class DeviceStatisticsItem {

    private String deviceIp;

    private long total;

    private long rate;

    private long snmpRequests;

    private long snmpPollRequests;

    private long snmpPollRate;

    private long snmpEnrichRequests;

    private long snmpEnrichRate;

    /**
     * Leaves deviceIp null and every counter at 0.
     */
    public DeviceStatisticsItem() {
    }

    /**
     * Only the device is set; all counters start at 0 until setters fill them.
     */
    public DeviceStatisticsItem(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * Sets only total, rate and snmpRequests; the poll and enrich requests and rates stay at 0 and
     * need their setters.
     */
    public DeviceStatisticsItem(String deviceIp, long total, long rate, long snmpRequests) {
        this.deviceIp = deviceIp;
        this.total = total;
        this.rate = rate;
        this.snmpRequests = snmpRequests;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getRate() {
        return rate;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }

    public long getSnmpRequests() {
        return snmpRequests;
    }

    public void setSnmpRequests(long snmpRequests) {
        this.snmpRequests = snmpRequests;
    }

    public long getSnmpPollRequests() {
        return snmpPollRequests;
    }

    public void setSnmpPollRequests(long snmpPollRequests) {
        this.snmpPollRequests = snmpPollRequests;
    }

    public long getSnmpPollRate() {
        return snmpPollRate;
    }

    public void setSnmpPollRate(long snmpPollRate) {
        this.snmpPollRate = snmpPollRate;
    }

    public long getSnmpEnrichRequests() {
        return snmpEnrichRequests;
    }

    public void setSnmpEnrichRequests(long snmpEnrichRequests) {
        this.snmpEnrichRequests = snmpEnrichRequests;
    }

    public long getSnmpEnrichRate() {
        return snmpEnrichRate;
    }

    public void setSnmpEnrichRate(long snmpEnrichRate) {
        this.snmpEnrichRate = snmpEnrichRate;
    }

    /**
     * Appends every field in declaration order, with deviceIp in single quotes, so a missing IP
     * prints as 'null' and a counter never set prints as 0.
     */
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("DeviceStatisticsItem{");
        sb.append("deviceIp='").append(this.deviceIp).append("'");
        sb.append(", total=").append(this.total);
        sb.append(", rate=").append(this.rate);
        sb.append(", snmpRequests=").append(this.snmpRequests);
        sb.append(", snmpPollRequests=").append(this.snmpPollRequests);
        sb.append(", snmpPollRate=").append(this.snmpPollRate);
        sb.append(", snmpEnrichRequests=").append(this.snmpEnrichRequests);
        sb.append(", snmpEnrichRate=").append(this.snmpEnrichRate);
        sb.append("}");
        return sb.toString();
    }

}
