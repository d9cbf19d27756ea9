/*
 * Mutable per-exporter record holding a template count, a modification date and three statistics
 * kept as strings. Each statistic can be set from text or from a long. The long overloads format
 * the value as unsigned, so the stored string is never negative. A freshly built default instance
 * reports "0" for all three statistics rather than null.
 */
package com.lanvovel.nf2sl.service.entity;

import java.util.Date;

public class DeviceStat {

    /**
     * Default shown for every statistic until a real value is set.
     */
    private static final String STAT_DEFAULT_VALUE = "0";

    private String expIp;

    private int templatesCount;

    private Date modifiedDate;

    private String statTotal;

    private String statRate;

    private String statSnmpRequests;

    public DeviceStat() {
        this.statTotal = STAT_DEFAULT_VALUE;
        this.statRate = STAT_DEFAULT_VALUE;
        this.statSnmpRequests = STAT_DEFAULT_VALUE;
    }

    /**
     * Stores all values as given, with no "0" defaulting, so null statistics stay null here.
     */
    public DeviceStat(String expIp,
                      int templatesCount,
                      Date modifiedDate,
                      String statTotal,
                      String statRate,
                      String statSnmpRequests) {
        this.expIp = expIp;
        this.templatesCount = templatesCount;
        this.modifiedDate = modifiedDate;
        this.statTotal = statTotal;
        this.statRate = statRate;
        this.statSnmpRequests = statSnmpRequests;
    }

    public String getExpIp() {
        return expIp;
    }

    public void setExpIp(String expIp) {
        this.expIp = expIp;
    }

    public int getTemplatesCount() {
        return templatesCount;
    }

    public void setTemplatesCount(int templatesCount) {
        this.templatesCount = templatesCount;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Post-increment returns the count from before the increment: with templatesCount 4, the call
     * returns 4 and leaves 5.
     */
    public int incrementTemplatesCounter() {
        return this.templatesCount++;
    }

    public String getStatTotal() {
        return statTotal;
    }

    public void setStatTotal(String statTotal) {
        this.statTotal = statTotal;
    }

    /**
     * Formats as unsigned, so -1 is stored as "18446744073709551615" rather than "-1"; the same
     * holds for the rate and SNMP overloads below.
     */
    public void setStatTotal(long statTotal) {
        this.statTotal = Long.toUnsignedString(statTotal);
    }

    public String getStatRate() {
        return statRate;
    }

    public void setStatRate(String statRate) {
        this.statRate = statRate;
    }

    public void setStatRate(long statRate) {
        this.statRate = Long.toUnsignedString(statRate);
    }

    public String getStatSnmpRequests() {
        return statSnmpRequests;
    }

    public void setStatSnmpRequests(String statSnmpRequests) {
        this.statSnmpRequests = statSnmpRequests;
    }

    public void setStatSnmpRequests(long statSnmpRequests) {
        this.statSnmpRequests = Long.toUnsignedString(statSnmpRequests);
    }
}
