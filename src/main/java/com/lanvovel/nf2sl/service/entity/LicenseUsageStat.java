/*
 * JAXB/Jackson response wrapper pairing a list of license peers with a list of DayLicenseUsage
 * entries. Under XML each list is wrapped in an element named after it, with items named peer and
 * usage. The constructor stores the given lists themselves, so changes the caller makes later show
 * up in the response.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvovel.nf2sl.data.dto.LicensePeerDto;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;
import java.util.List;

import org.glassfish.jersey.linking.InjectLink;

@XmlRootElement(name="licenseUsageStat")
@XmlType(name="licenseUsageStat")
public class LicenseUsageStat {

    private List<LicensePeerDto> peerList;

    private List<DayLicenseUsage> usageList;

    /**
     * Jersey writes the absolute link for server/license_usage_stat here when the object is
     * returned.
     */
    @InjectLink(value="server/license_usage_stat", style= InjectLink.Style.ABSOLUTE)
    public URI href;

    public LicenseUsageStat() {
    }

    public LicenseUsageStat(List<LicensePeerDto> peerList, List<DayLicenseUsage> usageList) {
        this.peerList = peerList;
        this.usageList = usageList;
    }

    /**
     * The wrapper element keeps the list name and each item is written as peer; the usage getter
     * below follows the same pattern with usage.
     */
    @JsonProperty("peerList")
    @XmlElementWrapper(name="peerList")
    @XmlElement(name="peer")
    public List<LicensePeerDto> getPeerList() {
        return peerList;
    }

    public void setPeerList(List<LicensePeerDto> peerList) {
        this.peerList = peerList;
    }

    @JsonProperty("usageList")
    @XmlElementWrapper(name="usageList")
    @XmlElement(name="usage")
    public List<DayLicenseUsage> getUsageList() {
        return usageList;
    }

    public void setUsageList(List<DayLicenseUsage> usageList) {
        this.usageList = usageList;
    }
}
