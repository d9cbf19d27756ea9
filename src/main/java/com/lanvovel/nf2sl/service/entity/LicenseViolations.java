/*
 * JAXB root carrying license limits alongside observed usage. It holds the licensed block and SNMP
 * block counts, a count of block violations, a maximum block figure and the SNMP block usage.
 * Values enter either through the five-argument constructor or through the setters. The
 * no-argument constructor, which JAXB needs for unmarshalling, leaves every number at 0. toString
 * gives a compact line for logs.
 */
package com.lanvovel.nf2sl.service.entity;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name="licenseViolations")
@XmlType(name="licenseViolations")
public class LicenseViolations {

    private long licensedBlocks;

    private long licensedSnmpBlocks;

    /**
     * The only int field; the other counts are long.
     */
    private int blocksViolationTimes;

    private long maxBlocks;

    private long snmpBlocksUsage;

    public LicenseViolations() {}

    /**
     * The argument order matches the field order; the two leading longs are easy to swap by
     * mistake because they share a type.
     */
    public LicenseViolations(long licensedBlocks, long licensedSnmpBlocks,
        int blocksViolationTimes, long maxBlocks, long snmpBlocksUsage) {
        this.licensedBlocks = licensedBlocks;
        this.licensedSnmpBlocks = licensedSnmpBlocks;
        this.blocksViolationTimes = blocksViolationTimes;
        this.maxBlocks = maxBlocks;
        this.snmpBlocksUsage = snmpBlocksUsage;
    }

    public long getLicensedBlocks() {
        return licensedBlocks;
    }

    public long getLicensedSnmpBlocks() {
        return licensedSnmpBlocks;
    }

    public int getBlocksViolationTimes() {
        return blocksViolationTimes;
    }

    public long getMaxBlocks() {
        return maxBlocks;
    }

    public long getSnmpBlocksUsage() {
        return snmpBlocksUsage;
    }

    public void setLicensedBlocks(long licensedBlocks) {
        this.licensedBlocks = licensedBlocks;
    }

    public void setLicensedSnmpBlocks(long licensedSnmpBlocks) {
        this.licensedSnmpBlocks = licensedSnmpBlocks;
    }

    public void setBlocksViolationTimes(int blocksViolationTimes) {
        this.blocksViolationTimes = blocksViolationTimes;
    }

    public void setMaxBlocks(long maxBlocks) {
        this.maxBlocks = maxBlocks;
    }

    public void setSnmpBlocksUsage(long snmpBlocksUsage) {
        this.snmpBlocksUsage = snmpBlocksUsage;
    }

    /**
     * The labels differ from the field names: licensedBlocks prints as blocks and
     * licensedSnmpBlocks as snmpBlocks.
     */
    @Override
    public String toString() {
        return "{" +
            "blocks=" + licensedBlocks +
            ", snmpBlocks=" + licensedSnmpBlocks +
            ", blocksViolationTimes=" + blocksViolationTimes +
            ", maxBlocks=" + maxBlocks +
            ", snmpBlocksUsage=" + snmpBlocksUsage +
            '}';
    }
}
