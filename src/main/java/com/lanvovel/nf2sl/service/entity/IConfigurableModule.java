/*
 * Read contract for a configurable unit. It exposes its service name, watch lists, custom
 * parameters and cron policies. It also gives an enabled flag, the IService it came from, and an
 * int type code used for configuration updates.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.data.dto.CronPolicyDto;
import com.lanvovel.nf2sl.data.dto.WatchListDto;

import java.util.List;

public interface IConfigurableModule {

    public String getServiceName();

    public List<WatchListDto> getWatchLists();

    public List<CustomParameter> getCustomParams();

    public List<CronPolicyDto> getCronPolicies();

    public IService getOrigin();

    public boolean isEnabled();

    public int getUpdateCfgTlvType();
}
