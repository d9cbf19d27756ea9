/*
 * Extends CronAgent with watch lists, custom parameters, previous and next execution times, a
 * shared-feeder flag and a list of effective targets, bound as XML element "agent" and as JSON.
 * clone gives the copy its own lists of cloned custom parameters and watch lists, so editing those
 * on the copy does not reach the original. The Dates, the flag and the effectiveTargets list stay
 * as set by the superclass clone. List properties are written in XML inside wrapper elements named
 * after the property.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvovel.nf2sl.data.dto.CronAgent;
import com.lanvovel.nf2sl.data.dto.UpdaterTarget;
import com.lanvovel.nf2sl.data.dto.WatchListDto;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement(name = "agent")
@XmlType(name = "agent")
public class ConfigurableAgent extends CronAgent implements IService, Cloneable {

    private List<WatchListDto> watchLists;
    private List<CustomParameter> customParams;
    private Date prevExecTime;
    private Date nextExecTime;
    private boolean sharedFeeder;
    private List<UpdaterTarget> effectiveTargets;

    /**
     * Unlike the other entities, there is no InjectLink here, so href holds only what is assigned
     * to it.
     */
    public URI href;


    @Override
    @JsonProperty("watchLists")
    @XmlElementWrapper
    @XmlElement(name="wl")
    public List<WatchListDto> getWatchLists() {
        return watchLists;
    }

    @Override
    public void setWatchLists(List<WatchListDto> watchLists) {
        this.watchLists = watchLists;
    }

    @Override
    @JsonProperty("customParams")
    @XmlElementWrapper
    @XmlElement(name="param")
    public List<CustomParameter> getCustomParams() {
        return customParams;
    }

    @Override
    public void setCustomParams(List<CustomParameter> customParams) {
        this.customParams = customParams;
    }

    public Date getPrevExecTime() {
        return prevExecTime;
    }

    public void setPrevExecTime(Date prevExecTime) {
        this.prevExecTime = prevExecTime;
    }

    public Date getNextExecTime() {
        return nextExecTime;
    }

    public void setNextExecTime(Date nextExecTime) {
        this.nextExecTime = nextExecTime;
    }

    public boolean isSharedFeeder() {
        return sharedFeeder;
    }

    public void setSharedFeeder(boolean sharedFeeder) {
        this.sharedFeeder = sharedFeeder;
    }

    /**
     * READ_ONLY makes Jackson write this list but ignore it on input; in XML each entry is a
     * "target" element inside "effectiveTargets".
     */
    @JsonProperty(value = "effectiveTargets", access = JsonProperty.Access.READ_ONLY)
    @XmlElementWrapper
    @XmlElement(name = "target")
    public List<UpdaterTarget> getEffectiveTargets() {
        return effectiveTargets;
    }

    public void setEffectiveTargets(List<UpdaterTarget> effectiveTargets) {
        this.effectiveTargets = effectiveTargets;
    }

    @Override
    public ConfigurableAgent clone() throws CloneNotSupportedException {
        // Starts from the superclass copy; the two lists are then replaced so they are not shared.
        ConfigurableAgent newAgent = (ConfigurableAgent) super.clone();

        // A null list stays null in the copy; a list is presized to the original's size.
        if (customParams != null) {
            newAgent.customParams = new ArrayList<>(customParams.size());
            for (CustomParameter p : customParams)
                newAgent.customParams.add(p.clone());
        }

        if (watchLists != null) {
            newAgent.watchLists = new ArrayList<>(watchLists.size());
            for (WatchListDto wl : watchLists)
                newAgent.watchLists.add(wl.clone());
        }

        return newAgent;
    }
}
