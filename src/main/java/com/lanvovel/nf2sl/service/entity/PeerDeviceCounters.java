/*
 * Carries a peer's per-device counter report: a list of items, each keyed by a device address
 * string, with message totals and rates and with SNMP, poll and enrichment request counts. Both
 * the class and its item type ignore unknown JSON properties, so a peer that sends extra fields
 * still parses. In XML the list is wrapped in a devices element, with one device element per item.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Peer-reported per-device counters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement(name = "peerDeviceCounters")
@XmlType(name = "peerDeviceCounters")
public class PeerDeviceCounters {

    /**
     * The list constructor and the setter both fall back to an empty list on null. getDevices
     * returns this live list, so callers adding to it change this object.
     */
    private List<Item> devices = new ArrayList<>();

    public PeerDeviceCounters() {
    }

    /**
     * The given list is stored as is, not copied, so later changes by the caller show through.
     */
    public PeerDeviceCounters(List<Item> devices) {
        if (devices != null) {
            this.devices = devices;
        }
    }

    @JsonProperty("devices")
    @XmlElementWrapper(name = "devices")
    @XmlElement(name = "device")
    public List<Item> getDevices() {
        return devices;
    }

    /**
     * Swaps null for a new empty list, so readers can iterate without a null check, for example
     * when a report sends "devices": null.
     */
    public void setDevices(List<Item> devices) {
        this.devices = devices != null ? devices : new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @XmlType(name = "peerDeviceCountersItem")
    public static class Item {
        private String address;
        private long messages;
        private long messageRate;
        private long snmpRequests;
        private long pollRequests;
        private long enrichRequests;

        public Item() {
        }

        /**
         * Arguments are taken in field order with no checks, so negative counts or a null address
         * are stored unchanged.
         */
        public Item(String address, long messages, long messageRate, long snmpRequests, long pollRequests, long enrichRequests) {
            this.address = address;
            this.messages = messages;
            this.messageRate = messageRate;
            this.snmpRequests = snmpRequests;
            this.pollRequests = pollRequests;
            this.enrichRequests = enrichRequests;
        }

        @JsonProperty("address")
        @XmlElement(name = "address")
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        @JsonProperty("messages")
        @XmlElement(name = "messages")
        public long getMessages() {
            return messages;
        }

        public void setMessages(long messages) {
            this.messages = messages;
        }

        @JsonProperty("messageRate")
        @XmlElement(name = "messageRate")
        public long getMessageRate() {
            return messageRate;
        }

        public void setMessageRate(long messageRate) {
            this.messageRate = messageRate;
        }

        @JsonProperty("snmpRequests")
        @XmlElement(name = "snmpRequests")
        public long getSnmpRequests() {
            return snmpRequests;
        }

        public void setSnmpRequests(long snmpRequests) {
            this.snmpRequests = snmpRequests;
        }

        @JsonProperty("pollRequests")
        @XmlElement(name = "pollRequests")
        public long getPollRequests() {
            return pollRequests;
        }

        public void setPollRequests(long pollRequests) {
            this.pollRequests = pollRequests;
        }

        @JsonProperty("enrichRequests")
        @XmlElement(name = "enrichRequests")
        public long getEnrichRequests() {
            return enrichRequests;
        }

        public void setEnrichRequests(long enrichRequests) {
            this.enrichRequests = enrichRequests;
        }
    }
}
