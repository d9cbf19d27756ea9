/*
 * Pairs a license peer record with its list of usage sums for one response. Both are stored by
 * reference with no checks, so either may be null.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvovel.nf2sl.data.dto.LicensePeerDto;
import com.lanvovel.nf2sl.data.dto.LicenseUsageSum;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

/**
 * nf2sl peer license usage details
 */
@XmlRootElement(name = "peerLicenseUsage")
@XmlType(name = "peerLicenseUsage")
public class PeerLicenseUsage {

    private LicensePeerDto peer;
    private List<LicenseUsageSum> usage;

    public PeerLicenseUsage() {
    }

    public PeerLicenseUsage(LicensePeerDto peer, List<LicenseUsageSum> usage) {
        this.peer = peer;
        this.usage = usage;
    }

    public LicensePeerDto getPeer() {
        return peer;
    }

    public void setPeer(LicensePeerDto peer) {
        this.peer = peer;
    }

    /**
     * Exposed as usageList in JSON and, in XML, as a usageList wrapper holding one usage element
     * per entry, so the serialized names differ from the field name.
     */
    @JsonProperty("usageList")
    @XmlElementWrapper(name = "usageList")
    @XmlElement(name = "usage")
    public List<LicenseUsageSum> getUsage() {
        return usage;
    }

    public void setUsage(List<LicenseUsageSum> usage) {
        this.usage = usage;
    }
}
