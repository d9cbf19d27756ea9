/*
 * Service DTO made of a name, its watch lists and its custom parameters, each of which can be read
 * and replaced.
 */
package com.lanvovel.nf2sl.data.dto;

import java.util.List;

public interface IServiceDto
{
    String getName();

    void setName(String name);

    List<WatchListDto> getWatchLists();

    void setWatchLists(List<WatchListDto> watchLists);

    List<CustomParameterDto> getCustomParams();

    void setCustomParams(List<CustomParameterDto> customParams);
}
