/*
 * Serializable, mutable description of a service: its name, watch lists and custom parameters,
 * each with a getter and setter. IConfigurableModule returns one of these from getOrigin.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.data.dto.WatchListDto;

import java.io.Serializable;
import java.util.List;

public interface IService extends Serializable {

    public String getName();

    public void setName(String name);

    public List<WatchListDto> getWatchLists();

    public void setWatchLists(List<WatchListDto> watchLists);

    public List<CustomParameter> getCustomParams();

    public void setCustomParams(List<CustomParameter> customParams);
}
