/*
 * Module contract that additionally exposes its content policies and cron policies as DTO lists.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.data.dto.ContentPolicyDto;
import com.lanvovel.nf2sl.data.dto.CronPolicyDto;

import java.util.List;

public interface IPolicyModule extends IModule {

    public List<ContentPolicyDto> getContentPolicies();

    public List<CronPolicyDto> getCronPolicies();

}
