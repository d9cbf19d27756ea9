/*
 * Holds one day's license usage as two arrays of per-block counts, one general and one SNMP,
 * together with their sums. The three-argument constructor works out both totals from the arrays.
 * The setters each assign a single field, so replacing an array later leaves its total as it was.
 * Getters expose the arrays to JSON by property name and to XML as wrapped lists of nillable b
 * elements, which keeps null slots in the output.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.time.LocalDate;

@XmlRootElement(name="dayLicUsage")
@XmlType(name="dayLicUsage")
public class DayLicenseUsage {

    private LocalDate date;
    private long total;
    private long snmpTotal;
    private Long[] blocks;
    private Long[] snmpBlocks;

    public DayLicenseUsage() {}

    public DayLicenseUsage(LocalDate date, Long[] blocks, Long[] snmpBlocks) {

        // The two arrays are meant to line up index by index; the check runs only when the JVM has
        // assertions enabled.
        assert blocks.length == snmpBlocks.length;

        this.date = date;
        this.blocks = blocks;
        this.snmpBlocks = snmpBlocks;
        this.total = DayLicenseUsage.sum(blocks);
        this.snmpTotal = DayLicenseUsage.sum(snmpBlocks);
    }

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getSnmpTotal() {
        return snmpTotal;
    }

    public void setSnmpTotal(long snmpTotal) {
        this.snmpTotal = snmpTotal;
    }

    @JsonProperty("blocks")
    @XmlElementWrapper(name="blocks")
    @XmlElement(name="b", nillable=true)
    public Long[] getBlocks() {
        return blocks;
    }

    public void setBlocks(Long[] blocks) {
        this.blocks = blocks;
    }

    @JsonProperty("snmpBlocks")
    @XmlElementWrapper(name="snmpBlocks")
    @XmlElement(name="b", nillable=true)
    public Long[] getSnmpBlocks() {
        return snmpBlocks;
    }

    public void setSnmpBlocks(Long[] snmpBlocks) {
        this.snmpBlocks = snmpBlocks;
    }

    /**
     * Null arrays count as zero and null slots are skipped; for {3, null, 5} the sum is 8.
     */
    private static long sum(Long[] blocks) {
        long sum = 0;
        if (blocks != null) {
            for (Long b : blocks) {
                if (b != null) {
                    sum += b;
                }
            }
        }
        return sum;
    }
}
