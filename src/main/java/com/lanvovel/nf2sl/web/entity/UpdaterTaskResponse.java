/*
 * Reply to an UpdaterTask. It echoes the task id, carries a log message and may carry a result
 * payload of type T, which XML writes as either a list or a taskResult element. As in UpdaterTask,
 * JSON carries the payload's type name in a sibling property named type.
 */
package com.lanvovel.nf2sl.web.entity;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.lanvovel.nf2sl.data.dto.UpdaterLogDto;

import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlElementRefs;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "taskResponse")
public class UpdaterTaskResponse<T> {

    private String updaterId;

    /**
     * Primitive, so a response read without a task id holds 0 rather than null.
     */
    private long taskId;
    private UpdaterLogDto logMessage;

    private T content;

    public UpdaterTaskResponse() {
    }

    /**
     * Reply with no result payload: content stays null.
     */
    public UpdaterTaskResponse(long taskId, UpdaterLogDto logMessage) {
        this(taskId, logMessage, null);
    }
    public UpdaterTaskResponse(long taskId, UpdaterLogDto logMessage, T content) {
        this.taskId = taskId;
        this.logMessage = logMessage;
        this.content = content;
    }

    @XmlTransient
    public String getUpdaterId() {
        return updaterId;
    }
    public void setUpdaterId(String updaterId) {
        this.updaterId = updaterId;
    }

    public long getTaskId() {
        return taskId;
    }
    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public UpdaterLogDto getLogMessage() {
        return logMessage;
    }
    public void setLogMessage(UpdaterLogDto logMessage) {
        this.logMessage = logMessage;
    }

    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property = "type")
    @XmlElementRefs({
        @XmlElementRef(name = "list", type = ListElement.class),
        @XmlElementRef(name = "taskResult", type = AgentTaskResult.class)
    })
    public T getContent() {
        return content;
    }
    public void setContent(T content) {
        this.content = content;
    }

}
