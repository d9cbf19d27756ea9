/*
 * Lets callers read the dfs id from any DTO that carries one, such as CronPolicyDto.
 */
package com.lanvovel.nf2sl.data.dto;

public interface IDfsIdAware
{
    int getDfsId();
}
