/*
 * Holds one SNMP inventory snapshot (an epoch, a hash and three row tables) in a form Jackson and
 * JAXB can bind. Every row list is kept non-null by field defaults, the constructor and the
 * setters, so readers and toString can call list methods without checks.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the SNMP inventory payload. Rows are flat string lists: IPv4 and
 * IPv6 inventory rows, plus {@code credentialRows}. Null row lists are
 * replaced by empty ones.
 */
@XmlRootElement(name = "snmpInventory")
@XmlType(name = "snmpInventory")
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnmpInventoryPayload {

    private long epoch;
    private String hash;
    /**
     * Starting each list empty means a payload built with the no-argument constructor, or from
     * JSON missing a row key, still reports zero rows.
     */
    private List<List<String>> ipv4Rows = new ArrayList<List<String>>();
    private List<List<String>> ipv6Rows = new ArrayList<List<String>>();
    private List<List<String>> credentialRows = new ArrayList<List<String>>();

    public SnmpInventoryPayload() {
    }

    /**
     * Credential rows cannot be passed here and stay empty until setCredentialRows is called.
     * Non-null lists are stored as given, not copied, so later changes by the caller show through.
     */
    public SnmpInventoryPayload(long epoch, String hash,
                                List<List<String>> ipv4Rows, List<List<String>> ipv6Rows) {
        this.epoch = epoch;
        this.hash = hash;
        if (ipv4Rows != null) {
            this.ipv4Rows = ipv4Rows;
        }
        if (ipv6Rows != null) {
            this.ipv6Rows = ipv6Rows;
        }
    }

    @JsonProperty("epoch")
    public long getEpoch() {
        return epoch;
    }

    public void setEpoch(long epoch) {
        this.epoch = epoch;
    }

    @JsonProperty("hash")
    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    @JsonProperty("ipv4Rows")
    public List<List<String>> getIpv4Rows() {
        return ipv4Rows;
    }

    public void setIpv4Rows(List<List<String>> ipv4Rows) {
        // A null argument, such as an explicit JSON null, becomes a fresh empty list instead of
        // breaking the non-null rule.
        this.ipv4Rows = (ipv4Rows != null) ? ipv4Rows : new ArrayList<List<String>>();
    }

    @JsonProperty("ipv6Rows")
    public List<List<String>> getIpv6Rows() {
        return ipv6Rows;
    }

    public void setIpv6Rows(List<List<String>> ipv6Rows) {
        this.ipv6Rows = (ipv6Rows != null) ? ipv6Rows : new ArrayList<List<String>>();
    }

    @JsonProperty("credentialRows")
    public List<List<String>> getCredentialRows() {
        return credentialRows;
    }

    public void setCredentialRows(List<List<String>> credentialRows) {
        this.credentialRows = (credentialRows != null) ? credentialRows : new ArrayList<List<String>>();
    }

    @Override
    public String toString() {
        // Only row counts are printed, never row contents or the hash; for example, two IPv4 rows
        // and no others give ipv4=2, ipv6=0, credentials=0.
        return "SnmpInventoryPayload{epoch=" + epoch
               + ", ipv4=" + ipv4Rows.size()
               + ", ipv6=" + ipv6Rows.size()
               + ", credentials=" + credentialRows.size() + "}";
    }
}
