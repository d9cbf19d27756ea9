/*
 * Carries the SNMP workload counters a peer reports: poll and enrichment request totals and rates,
 * device counts, an inventory hash, the assignment and inventory epochs the peer has applied, and
 * two assignment flags. Getters carry both Jackson and JAXB annotations, so the same names appear
 * in JSON and XML. @JsonPropertyOrder fixes the JSON order of the nine counter fields, and the two
 * boolean flags, which are not listed there, follow them. Setters are plain, so deserialization
 * binds through the names declared on the getters.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Peer-reported SNMP workload counters.
 */
@XmlRootElement(name = "peerSnmpStats")
@XmlType(name = "peerSnmpStats")
@JsonPropertyOrder({"pollRequests", "pollRate", "enrichRequests", "enrichRate", "polledDeviceCount", "inventoryDeviceCount", "inventoryHash", "appliedAssignmentEpoch", "appliedInventoryEpoch"})
public class NfoPeerSnmpStats {

    // These are primitives and a String with no initializer, so a report that omits a counter
    // leaves it at 0 and leaves the hash null.
    private long pollRequests;
    private long pollRate;
    private long enrichRequests;
    private long enrichRate;
    private int polledDeviceCount;
    private int inventoryDeviceCount;
    private String inventoryHash;
    // Epochs are stored as reported. Nothing here checks them against each other or against any
    // value the server holds.
    private long appliedAssignmentEpoch;
    private long appliedInventoryEpoch;
    // Both flags default to false, so a report without them reads as no lease support and polling
    // not stopped.
    private boolean assignmentLeaseSupported;
    private boolean assignmentPollingStopped;


    // The getter uses the is prefix. The explicit @JsonProperty and @XmlElement pin the element
    // name to assignmentLeaseSupported in both formats.
    @JsonProperty("assignmentLeaseSupported")
    @XmlElement(name = "assignmentLeaseSupported")
    public boolean isAssignmentLeaseSupported() {
        return assignmentLeaseSupported;
    }
    public void setAssignmentLeaseSupported(boolean assignmentLeaseSupported) {
        this.assignmentLeaseSupported = assignmentLeaseSupported;
    }

    @JsonProperty("assignmentPollingStopped")
    @XmlElement(name = "assignmentPollingStopped")
    public boolean isAssignmentPollingStopped() {
        return assignmentPollingStopped;
    }
    public void setAssignmentPollingStopped(boolean assignmentPollingStopped) {
        this.assignmentPollingStopped = assignmentPollingStopped;
    }

    @JsonProperty("pollRequests")
    @XmlElement(name = "pollRequests")
    public long getPollRequests() {
        return pollRequests;
    }

    public void setPollRequests(long pollRequests) {
        this.pollRequests = pollRequests;
    }

    @JsonProperty("pollRate")
    @XmlElement(name = "pollRate")
    public long getPollRate() {
        return pollRate;
    }

    public void setPollRate(long pollRate) {
        this.pollRate = pollRate;
    }

    @JsonProperty("enrichRequests")
    @XmlElement(name = "enrichRequests")
    public long getEnrichRequests() {
        return enrichRequests;
    }

    public void setEnrichRequests(long enrichRequests) {
        this.enrichRequests = enrichRequests;
    }

    @JsonProperty("enrichRate")
    @XmlElement(name = "enrichRate")
    public long getEnrichRate() {
        return enrichRate;
    }

    public void setEnrichRate(long enrichRate) {
        this.enrichRate = enrichRate;
    }

    @JsonProperty("polledDeviceCount")
    @XmlElement(name = "polledDeviceCount")
    public int getPolledDeviceCount() {
        return polledDeviceCount;
    }

    public void setPolledDeviceCount(int polledDeviceCount) {
        this.polledDeviceCount = polledDeviceCount;
    }

    @JsonProperty("inventoryDeviceCount")
    @XmlElement(name = "inventoryDeviceCount")
    public int getInventoryDeviceCount() {
        return inventoryDeviceCount;
    }

    public void setInventoryDeviceCount(int inventoryDeviceCount) {
        this.inventoryDeviceCount = inventoryDeviceCount;
    }

    @JsonProperty("inventoryHash")
    @XmlElement(name = "inventoryHash")
    public String getInventoryHash() {
        return inventoryHash;
    }

    public void setInventoryHash(String inventoryHash) {
        this.inventoryHash = inventoryHash;
    }

    @JsonProperty("appliedAssignmentEpoch")
    @XmlElement(name = "appliedAssignmentEpoch")
    public long getAppliedAssignmentEpoch() {
        return appliedAssignmentEpoch;
    }

    public void setAppliedAssignmentEpoch(long appliedAssignmentEpoch) {
        this.appliedAssignmentEpoch = appliedAssignmentEpoch;
    }

    @JsonProperty("appliedInventoryEpoch")
    @XmlElement(name = "appliedInventoryEpoch")
    public long getAppliedInventoryEpoch() {
        return appliedInventoryEpoch;
    }

    public void setAppliedInventoryEpoch(long appliedInventoryEpoch) {
        this.appliedInventoryEpoch = appliedInventoryEpoch;
    }

    // Leaves out the two assignment flags, so log lines built from this string do not show them.
    @Override
    public String toString() {
        return "NfoPeerSnmpStats{" +
                "pollRequests=" + pollRequests +
                ", pollRate=" + pollRate +
                ", enrichRequests=" + enrichRequests +
                ", enrichRate=" + enrichRate +
                ", polledDeviceCount=" + polledDeviceCount +
                ", inventoryDeviceCount=" + inventoryDeviceCount +
                ", inventoryHash='" + inventoryHash + '\'' +
                ", appliedAssignmentEpoch=" + appliedAssignmentEpoch +
                ", appliedInventoryEpoch=" + appliedInventoryEpoch +
                '}';
    }
}
