/*
 * Read-only, serializable view of a module. It offers two identifiers, a long and an int, name and
 * file name, enabled and SDK flags, and create, modify and enable dates. It also lists watch lists
 * and inherits the version accessors.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.data.dto.WatchListDto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface IModule extends IVersionAware, Serializable {

    public long getId();

    public int getModuleId();

    public String getName();

    public String getFileName();

    public boolean isEnabled();

    public boolean isSdk();

    public Date getCreateDate();

    public Date getModifiedDate();

    public Date getEnableDate();

    public List<WatchListDto> getWatchLists();

}
