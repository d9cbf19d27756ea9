/*
 * Visitor over policy DTOs; CronPolicyDto.accept calls the cron branch.
 */
package com.lanvovel.nf2sl.data.dto;

public interface IPolicyVisitor<R, D>
{
    R visitCronPolicy(CronPolicyDto policy, D data);

    R visitContentPolicy(ContentPolicyDto policy, D data);
}
