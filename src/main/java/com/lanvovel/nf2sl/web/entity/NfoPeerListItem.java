/*
 * One row of a peer listing: an NfoPeer with its error count, configuration tag state and device
 * count, bound to XML as "nfoPeerListItem". In JSON the peer's own fields are flattened into the
 * row, while XML nests them under a <peer> element.
 */
package com.lanvovel.nf2sl.web.entity;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.lanvovel.nf2sl.service.entity.NfoPeer;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "nfoPeerListItem")
@XmlType(name="nfoPeerListItem")
public class NfoPeerListItem {

    private NfoPeer peer;
    /**
     * This is a primitive, so it defaults to 0 and is always present in the output.
     */
    private int errorCount;
    private String currentConfigTag;
    private String configApplyFailedTag;
    private String configApplyFailedMessage;
    /**
     * No constructor sets this field; it stays null until setDeviceCount is called.
     */
    private Integer deviceCount;

    public NfoPeerListItem(){
    }

    /**
     * Leaves the three config strings and deviceCount null.
     */
    public NfoPeerListItem(NfoPeer peer, int errorCount) {
        this(peer, errorCount, null, null, null);
    }

    public NfoPeerListItem(NfoPeer peer, int errorCount, String currentConfigTag,
                           String configApplyFailedTag, String configApplyFailedMessage) {
        this.peer = peer;
        this.errorCount = errorCount;
        this.currentConfigTag = currentConfigTag;
        this.configApplyFailedTag = configApplyFailedTag;
        this.configApplyFailedMessage = configApplyFailedMessage;
    }

    /**
     * JsonUnwrapped merges the peer's properties into this object's JSON, so a peer property and a
     * property of this class with the same name would share one key. XML keeps them apart under
     * <peer>.
     */
    @JsonUnwrapped
    @XmlElement(name = "peer")
    public NfoPeer getPeer() {
        return peer;
    }

    public void setPeer(NfoPeer peer) {
        this.peer = peer;
    }

    @XmlElement
    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    @XmlElement
    public String getCurrentConfigTag() {
        return currentConfigTag;
    }

    public void setCurrentConfigTag(String currentConfigTag) {
        this.currentConfigTag = currentConfigTag;
    }

    @XmlElement
    public String getConfigApplyFailedTag() {
        return configApplyFailedTag;
    }

    public void setConfigApplyFailedTag(String configApplyFailedTag) {
        this.configApplyFailedTag = configApplyFailedTag;
    }

    @XmlElement
    public String getConfigApplyFailedMessage() {
        return configApplyFailedMessage;
    }

    public void setConfigApplyFailedMessage(String configApplyFailedMessage) {
        this.configApplyFailedMessage = configApplyFailedMessage;
    }

    @XmlElement
    public Integer getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(Integer deviceCount) {
        this.deviceCount = deviceCount;
    }
}
