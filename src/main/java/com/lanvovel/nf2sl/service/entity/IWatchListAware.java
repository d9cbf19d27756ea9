/*
 * Minimal contract giving a service name together with its watch lists.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.data.dto.WatchListDto;

import java.util.List;

public interface IWatchListAware {

    public String getServiceName();

    public List<WatchListDto> getWatchLists();
}
