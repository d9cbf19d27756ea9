/*
 * Wraps a list of UpdaterTarget objects as the updaterTargets message, which UpdaterTask can carry
 * as its content. In XML the list sits in a wrapper element named after the property, targets,
 * with each entry written as a target element. JSON uses the key targets. The list is stored by
 * reference, not copied.
 */
package com.lanvovel.nf2sl.web.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvovel.nf2sl.data.dto.UpdaterTarget;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "updaterTargets")
@XmlType(name = "updaterTargets")
public class UpdaterTargetsEvent {

    private List<UpdaterTarget> targets;

    public UpdaterTargetsEvent() {
    }

    public UpdaterTargetsEvent(List<UpdaterTarget> targets) {
        this.targets = targets;
    }

    @JsonProperty("targets")
    @XmlElementWrapper
    @XmlElement(name = "target")
    public List<UpdaterTarget> getTargets() {
        return targets;
    }

    public void setTargets(List<UpdaterTarget> targets) {
        this.targets = targets;
    }

    @Override
    public String toString() {
        return "UpdaterTargetsEvent{" +
            "targets=" + targets +
            '}';
    }

}
