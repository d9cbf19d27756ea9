/*
 * REST and XML view of an updater: the common updater fields from UpdaterCommon plus the
 * configurable agents it manages and a self-link. Jersey builds the link from updaterUID when the
 * entity is serialized.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvovel.nf2sl.data.dto.UpdaterCommon;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;
import java.util.List;

import org.glassfish.jersey.linking.Binding;
import org.glassfish.jersey.linking.InjectLink;

@XmlRootElement(name = "updater")
@XmlType(name = "updater")
public class Updater extends UpdaterCommon {

    
    private List<ConfigurableAgent> agents;
    
    /**
     * The link template takes the updaterUID property of this instance, so that value must be set
     * before serialization.
     */
    @InjectLink(
        value = "updaters/{updaterUID}",
        style = InjectLink.Style.ABSOLUTE,
        bindings = @Binding(name = "updaterUID", value = "${instance.updaterUID}")
    )
    public URI href;
    

    /**
     * Without a wrapper name JAXB uses the property name, giving an agents element with one agent
     * child per entry.
     */
    @JsonProperty("agents")
    @XmlElementWrapper
    @XmlElement(name = "agent")
    public List<ConfigurableAgent> getAgents() {
        return agents;
    }

    public void setAgents(List<ConfigurableAgent> agents) {
        this.agents = agents;
    }
}
