/*
 * Mutable bean holding an OID set's id, name and polling interval, with full, empty and copy
 * constructors.
 */
package com.lanvovel.nf2sl.service.entity;

import jakarta.xml.bind.annotation.XmlTransient;

/**
 * A named set of SNMP OIDs polled every interval. Transient for JAXB: its properties belong to
 * SnmpOidSetElement.
 */
@XmlTransient
public class SnmpOidSet {
    private long id;
    private String name;
    /**
     * interval is a plain int; it has no unit or range check here, and the empty constructor
     * leaves it at 0.
     */
    private int interval;

    public SnmpOidSet() {
    }

    public SnmpOidSet(long id, String name, int interval) {
        this.id = id;
        this.name = name;
        this.interval = interval;
    }

    /**
     * Copies all three fields; other must be non-null, or a NullPointerException follows.
     */
    public SnmpOidSet(SnmpOidSet other) {
        this.id = other.id;
        this.name = other.name;
        this.interval = other.interval;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
