package com.lanvovel.nf2sl.data.dto;

import com.lanvovel.nf2sl.service.entity.IModule;

import java.util.Date;
import java.util.List;

/**
 * Base of the module DTOs.
 */
public abstract class ModuleDto implements IModule {
    private long id;
    private int moduleId;
    private String name;
    private String fileName;
    private boolean enabled;
    private boolean sdk;
    private Date createDate;
    private Date modifiedDate;
    private Date enableDate;
    private List<WatchListDto> watchLists;
    private String version;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSdk() {
        return sdk;
    }

    public void setSdk(boolean sdk) {
        this.sdk = sdk;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Date getEnableDate() {
        return enableDate;
    }

    public void setEnableDate(Date enableDate) {
        this.enableDate = enableDate;
    }

    public List<WatchListDto> getWatchLists() {
        return watchLists;
    }

    public void setWatchLists(List<WatchListDto> watchLists) {
        this.watchLists = watchLists;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
