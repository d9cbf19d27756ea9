/*
 * Holds per-exporter NetFlow state: the exporter address, a template count, a modification time
 * and two statistics kept as decimal strings. Statistics can be set either from strings, stored as
 * given, or from longs, which are read as unsigned values.
 */
package com.lanvovel.nf2sl.service.entity;

import java.util.Date;

public class NetFlowDevice {
    /** Constant specifies the default value for NetFlow Statistics methods */
    private static final String STAT_DEFAULT_VALUE = "0";

    private String expIp;
    private int templatesCount;
    private Date modifiedDate;
    private String statTotal;
    private String statRate;

    /**
     * The no-argument constructor starts both statistics at "0", while the address and date stay
     * null and the count stays zero.
     */
    public NetFlowDevice() {
        this.statTotal = STAT_DEFAULT_VALUE;
        this.statRate = STAT_DEFAULT_VALUE;
    }

    /**
     * Values are stored exactly as passed, so null statistics stay null here rather than falling
     * back to "0".
     */
    public NetFlowDevice(final String expIp, final int templatesCount, final Date modifiedDate, final String statTotal,
                         final String statRate) {
        this.expIp = expIp;
        this.templatesCount = templatesCount;
        this.modifiedDate = modifiedDate;
        this.statTotal = statTotal;
        this.statRate = statRate;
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
     * Returns the count before incrementing it: with templatesCount 3 this returns 3 and leaves
     * the field at 4.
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
     * The long is read as unsigned, so -1 is stored as "18446744073709551615".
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

    /**
     * Uses the same unsigned conversion as the total.
     */
    public void setStatRate(long statRate) {
        this.statRate = Long.toUnsignedString(statRate);
    }
}
