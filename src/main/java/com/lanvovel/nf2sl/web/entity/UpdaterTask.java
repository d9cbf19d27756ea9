/*
 * Envelope that pairs a task id with a payload of generic type T, so one root element named task
 * can carry many kinds of message. The payload's concrete class picks its XML element name from
 * the refs on getContent. In JSON, its type name goes into a sibling property. The no-arg
 * constructor and setters let JAXB and Jackson fill the envelope when reading.
 */
package com.lanvovel.nf2sl.web.entity;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.lanvovel.nf2sl.service.entity.ConfigurableAgent;
import com.lanvovel.nf2sl.service.entity.LoadBalancerPool;
import com.lanvovel.nf2sl.service.entity.UpdaterTargetPeer;

import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlElementRefs;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "task")
public class UpdaterTask<T> {

    /**
     * A boxed Long, so it may be null, unlike the primitive taskId in UpdaterTaskResponse.
     */
    private Long taskId;

    private T content;

    public UpdaterTask() {
    }

    public UpdaterTask(T content, Long taskId) {
        this.content = content;
        this.taskId = taskId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Jackson writes the payload's type name as a property named type beside content, not inside
     * it. In XML the element written depends on the payload's class: an UpdaterTargetsEvent
     * becomes updaterTargets and a CertificateDelete becomes certDelete.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property = "type")
    @XmlElementRefs({
        @XmlElementRef(name = "agent", type = ConfigurableAgent.class),
        @XmlElementRef(name = "action", type = ActionElement.class),
        @XmlElementRef(name = "serverStatus", type = ServerStatus.class),
        @XmlElementRef(name = "cert", type = CertificateUpload.class),
        @XmlElementRef(name = "certDelete", type = CertificateDelete.class),
        @XmlElementRef(name = "nfoNodeModeChanged", type = NfoNodeModeEvent.class),
        @XmlElementRef(name = "targetPeer", type = UpdaterTargetPeer.class),
        @XmlElementRef(name = "targetPeerDeleted", type = UpdaterTargetPeerDeleteEvent.class),
        @XmlElementRef(name = "lbPool", type = LoadBalancerPool.class),
        @XmlElementRef(name = "lbPoolDeleted", type = LoadBalancerPoolDeleteEvent.class),
        @XmlElementRef(name = "updaterTargets", type = UpdaterTargetsEvent.class),
        @XmlElementRef(name = "agentsAssigned", type = UpdaterAgentsAssignedEvent.class)
    })
    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

}
