/*
 * Scheduled agent carrying watch lists, custom parameters and a data set. Setting custom
 * parameters converts plain entries to the agent-specific parameter class, but a list whose class
 * comes from a Hibernate package is stored unchanged.
 */
package com.lanvovel.nf2sl.data.dto;

import java.util.ArrayList;
import java.util.List;

public class ConfigurableAgentDto extends CronAgent implements IServiceDto {

  private List<WatchListDto> watchLists;
  private List<CustomParameterDto> customParams;
  private DataSetDto dataSet;

  @Override
  public List<WatchListDto> getWatchLists() {
    return watchLists;
  }

  @Override
  public void setWatchLists(List<WatchListDto> watchLists) {
    this.watchLists = watchLists;
  }

  @Override
  public List<CustomParameterDto> getCustomParams() {
    return customParams;
  }

  @Override
  public void setCustomParams(List<CustomParameterDto> customParams) {
    // A Hibernate-managed list is kept as the same instance so it is neither copied nor converted.
    if (customParams == null || customParams.getClass().getName().startsWith("org.hibernate.")) {
      this.customParams = customParams;
      return;
    }
    // Other lists are copied, so later changes to the caller's list do not reach this agent; null
    // entries are kept.
    List<CustomParameterDto> normalized = new ArrayList<>(customParams.size());
    for (CustomParameterDto p : customParams) {
      normalized.add(p == null || p instanceof AgentCustomParameterDto ? p : new AgentCustomParameterDto(p));
    }
    this.customParams = normalized;
  }

  public DataSetDto getDataSet() {
    return dataSet;
  }

  public void setDataSet(DataSetDto dataSet) {
    this.dataSet = dataSet;
  }

}
