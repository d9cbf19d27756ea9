/*
 * Carries the ids of assigned agents as the agentsAssigned message, one of the payloads
 * UpdaterTask can hold. In XML the ids sit in a wrapper element named after the property,
 * agentIds, with one agentId element per id. JSON uses the key agentIds. The list is stored by
 * reference, not copied.
 */
package com.lanvovel.nf2sl.web.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "agentsAssigned")
@XmlType(name = "agentsAssigned")
public class UpdaterAgentsAssignedEvent {

    private List<Integer> agentIds;

    public UpdaterAgentsAssignedEvent() {
    }

    public UpdaterAgentsAssignedEvent(List<Integer> agentIds) {
        this.agentIds = agentIds;
    }

    @JsonProperty("agentIds")
    @XmlElementWrapper
    @XmlElement(name = "agentId")
    public List<Integer> getAgentIds() {
        return agentIds;
    }

    public void setAgentIds(List<Integer> agentIds) {
        this.agentIds = agentIds;
    }

    @Override
    public String toString() {
        return "UpdaterAgentsAssignedEvent{" +
            "agentIds=" + agentIds +
            '}';
    }
}
